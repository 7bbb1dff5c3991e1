/*
 * Checks the fromBundle readers of three fragments' arguments. Values from a well-formed Bundle
 * come back through the getters, while a missing key or a null string value makes fromBundle throw
 * IllegalArgumentException.
 */
package app.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FragmentArgsTest {
    /**
     * Takes alternating key and value arguments, so they must come in pairs. Integer values are
     * stored with putInt and every other value, null included, with putString, so a null string
     * argument is present but null.
     */
    private static Bundle bundle(Object... pairs) {
        Bundle b = new Bundle();
        for (int i = 0; i < pairs.length; i += 2) {
            if (pairs[i + 1] instanceof Integer) b.putInt((String) pairs[i], (Integer) pairs[i + 1]);
            else b.putString((String) pairs[i], (String) pairs[i + 1]);
        }
        return b;
    }

    @Test
    public void goodBundlesGiveTheirValues() {
        assertEquals("TALES", AppTalesListFragmentArgs.fromBundle(bundle("appType", "TALES")).getAppType());
        // appTalesId is stored as an int and appTalesTitle as a string.
        AppTalesItemFragmentArgs item = AppTalesItemFragmentArgs.fromBundle(bundle("appTalesId", 3, "appTalesTitle", "t"));
        assertEquals(3, item.getAppTalesId());
        assertEquals("t", item.getAppTalesTitle());
        ListenSongFragmentArgs song = ListenSongFragmentArgs.fromBundle(bundle("songId", "SONG", "title", "Song"));
        assertEquals("SONG", song.getSongId());
        assertEquals("Song", song.getTitle());
    }

    @Test
    public void missingOrNullArgumentsThrow() {
        // Every argument is required: leaving one out, or giving a string one as null, throws.
        assertThrows(IllegalArgumentException.class, () -> AppTalesListFragmentArgs.fromBundle(bundle()));
        assertThrows(IllegalArgumentException.class, () -> AppTalesListFragmentArgs.fromBundle(bundle("appType", null)));
        assertThrows(IllegalArgumentException.class, () -> AppTalesItemFragmentArgs.fromBundle(bundle("appTalesTitle", "t")));
        // A missing title throws even when the id is present, so every argument is checked, not
        // only the first.
        assertThrows(IllegalArgumentException.class, () -> AppTalesItemFragmentArgs.fromBundle(bundle("appTalesId", 3)));
        assertThrows(IllegalArgumentException.class, () -> AppTalesItemFragmentArgs.fromBundle(bundle("appTalesId", 3, "appTalesTitle", null)));
        assertThrows(IllegalArgumentException.class, () -> ListenSongFragmentArgs.fromBundle(bundle("title", "Song")));
        assertThrows(IllegalArgumentException.class, () -> ListenSongFragmentArgs.fromBundle(bundle("songId", null, "title", "Song")));
        assertThrows(IllegalArgumentException.class, () -> ListenSongFragmentArgs.fromBundle(bundle("songId", "SONG")));
        assertThrows(IllegalArgumentException.class, () -> ListenSongFragmentArgs.fromBundle(bundle("songId", "SONG", "title", null)));
    }
}
