/*
 * Navigation argument holder for an AppTales item screen. fromBundle checks that an int appTalesId
 * and a non-null String appTalesTitle are present, then stores them in the arguments map. The
 * getters, equals, hashCode and toString all read back from that map.
 */
package app.ui;

import android.os.Bundle;

import java.util.HashMap;

public class AppTalesItemFragmentArgs implements androidx.navigation.NavArgs {
    public final HashMap arguments = new HashMap<>();

    public static AppTalesItemFragmentArgs fromBundle(Bundle bundle) {
        AppTalesItemFragmentArgs args = new AppTalesItemFragmentArgs();
        // Sets the app class loader before any read, so values of app-defined classes in the
        // bundle can be unmarshalled.
        bundle.setClassLoader(AppTalesItemFragmentArgs.class.getClassLoader());
        if (!bundle.containsKey("appTalesId")) {
            throw new IllegalArgumentException("Required argument \"appTalesId\" is missing and does not have an android:defaultValue");
        }
        // containsKey is checked first, so a missing id throws instead of silently reading
        // getInt's default of 0.
        int appTalesId = bundle.getInt("appTalesId");
        args.arguments.put("appTalesId", appTalesId);
        if (!bundle.containsKey("appTalesTitle")) {
            throw new IllegalArgumentException("Required argument \"appTalesTitle\" is missing and does not have an android:defaultValue");
        }
        String appTalesTitle = bundle.getString("appTalesTitle");
        if (appTalesTitle == null) {
            throw new IllegalArgumentException("Argument \"appTalesTitle\" is marked as non-null but was passed a null value.");
        }
        args.arguments.put("appTalesTitle", appTalesTitle);
        return args;
    }

    public int getAppTalesId() {
        // Unboxes the stored Integer, so it throws NullPointerException on an instance whose map
        // lacks appTalesId, such as one made with the plain constructor.
        return (Integer) arguments.get("appTalesId");
    }

    public String getAppTalesTitle() {
        return (String) arguments.get("appTalesTitle");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || AppTalesItemFragmentArgs.class != object.getClass()) {
            return false;
        }
        AppTalesItemFragmentArgs that = (AppTalesItemFragmentArgs) object;
        if (arguments.containsKey("appTalesId") != that.arguments.containsKey("appTalesId")) {
            return false;
        }
        if (getAppTalesId() != that.getAppTalesId()) {
            return false;
        }
        if (arguments.containsKey("appTalesTitle") != that.arguments.containsKey("appTalesTitle")) {
            return false;
        }
        if (getAppTalesTitle() != null ? !getAppTalesTitle().equals(that.getAppTalesTitle()) : that.getAppTalesTitle() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Example: appTalesId 5 with a null title gives (5 + 31) * 31 + 0 = 1116.
        return (getAppTalesId() + 31) * 31 + (getAppTalesTitle() != null ? getAppTalesTitle().hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("AppTalesItemFragmentArgs{appTalesId=").append(getAppTalesId())
                .append(", appTalesTitle=").append(getAppTalesTitle())
                .append("}").toString();
    }
}
