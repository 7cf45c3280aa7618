/*
 * Static typed get and put helpers over one private shared-preferences file named after the
 * package; each call looks the file up again through the app instance, and puts use apply, so the
 * disk write happens later while reads in the process see the value at once.
 */
package unnamed;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.lorvaria.base.CommonApp;

/**
 * The app's one key-value store: the application's shared preferences.
 */
public final class SpHelper {
    private static SharedPreferences prefs() {
        Application application = CommonApp.Companion.getInstance().getApplication();
        return application.getSharedPreferences(application.getPackageName(), Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static int getInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public static void putInt(String key, int value) {
        prefs().edit().putInt(key, value).apply();
    }

    public static long getLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public static void putLong(String key, long value) {
        prefs().edit().putLong(key, value).apply();
    }

    /**
     * The default comes back only for an absent key; a key stored under another type makes the
     * platform throw ClassCastException.
     */
    public static String getString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
