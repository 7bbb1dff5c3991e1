/*
 * Navigation argument holder for a song screen with two required, non-null Strings, songId and
 * title. fromBundle validates both and stores them in the arguments map, and the getters, equals,
 * hashCode and toString read from it.
 */
package app.ui;

import android.os.Bundle;

import java.util.HashMap;

public class ListenSongFragmentArgs implements androidx.navigation.NavArgs {
    public final HashMap arguments = new HashMap<>();

    public static ListenSongFragmentArgs fromBundle(Bundle bundle) {
        ListenSongFragmentArgs args = new ListenSongFragmentArgs();
        // The app class loader is set before reading, so app-defined values in the bundle can be
        // unmarshalled.
        bundle.setClassLoader(ListenSongFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("songId")) {
            throw new IllegalArgumentException("Required argument \"songId\" is missing and does not have an android:defaultValue");
        }
        // songId is checked for key presence and then for null, so each failure throws
        // IllegalArgumentException with its own message; title gets the same two checks only after
        // songId passes.
        String songId = bundle.getString("songId");
        if (songId == null) {
            throw new IllegalArgumentException("Argument \"songId\" is marked as non-null but was passed a null value.");
        }
        args.arguments.put("songId", songId);
        if (!bundle.containsKey("title")) {
            throw new IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue");
        }
        String title = bundle.getString("title");
        if (title == null) {
            throw new IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.");
        }
        args.arguments.put("title", title);
        return args;
    }

    public String getSongId() {
        return (String) arguments.get("songId");
    }

    public String getTitle() {
        return (String) arguments.get("title");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || ListenSongFragmentArgs.class != object.getClass()) {
            return false;
        }
        ListenSongFragmentArgs that = (ListenSongFragmentArgs) object;
        if (arguments.containsKey("songId") != that.arguments.containsKey("songId")) {
            return false;
        }
        // Null-safe string comparison: two null songIds match, while a null and a non-null do not.
        if (getSongId() != null ? !getSongId().equals(that.getSongId()) : that.getSongId() != null) {
            return false;
        }
        if (arguments.containsKey("title") != that.arguments.containsKey("title")) {
            return false;
        }
        if (getTitle() != null ? !getTitle().equals(that.getTitle()) : that.getTitle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: with both values null the result is (0 + 31) * 31 + 0 = 961; each non-null
        // string adds its hash code in its position.
        return ((getSongId() != null ? getSongId().hashCode() : 0) + 31) * 31 + (getTitle() != null ? getTitle().hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("ListenSongFragmentArgs{songId=").append(getSongId())
                .append(", title=").append(getTitle()).append("}")
                .toString();
    }
}
