/*
 * Navigation argument holder with one required, non-null String appType. fromBundle validates it
 * and copies it from a Bundle into the arguments map that every other method reads.
 */
package app.ui;

import android.os.Bundle;

import java.util.HashMap;

public class AppTalesListFragmentArgs implements androidx.navigation.NavArgs {
    public final HashMap arguments = new HashMap<>();

    public static AppTalesListFragmentArgs fromBundle(Bundle bundle) {
        AppTalesListFragmentArgs args = new AppTalesListFragmentArgs();
        bundle.setClassLoader(AppTalesListFragmentArgs.class.getClassLoader());
        // A missing key and a null value throw separately, each with its own message, so the
        // caller can tell which check failed.
        if (!bundle.containsKey("appType")) {
            throw new IllegalArgumentException("Required argument \"appType\" is missing and does not have an android:defaultValue");
        }
        String appType = bundle.getString("appType");
        if (appType == null) {
            throw new IllegalArgumentException("Argument \"appType\" is marked as non-null but was passed a null value.");
        }
        args.arguments.put("appType", appType);
        return args;
    }

    public String getAppType() {
        return (String) arguments.get("appType");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || AppTalesListFragmentArgs.class != object.getClass()) {
            return false;
        }
        AppTalesListFragmentArgs that = (AppTalesListFragmentArgs) object;
        // Compares key presence first; two instances that both lack appType then compare equal,
        // because both getters return null.
        if (arguments.containsKey("appType") != that.arguments.containsKey("appType")) {
            return false;
        }
        if (getAppType() != null ? !getAppType().equals(that.getAppType()) : that.getAppType() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A null appType gives 31; otherwise the result is 31 plus the string's hash code.
        return 31 + (getAppType() != null ? getAppType().hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("AppTalesListFragmentArgs{appType=").append(getAppType()).append("}").toString();
    }
}
