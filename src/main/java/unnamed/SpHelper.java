/*
 * Every call fetches the private SharedPreferences file named punch from the application context;
 * reads give the passed default for a missing key.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.melrilin.punch.app.App;

/**
 * The app's stored values.
 */
public class SpHelper {
    public static SharedPreferences prefs() {
        return App.getContext().getSharedPreferences("punch", Context.MODE_PRIVATE);
    }

    public static int getInt(String key, int defValue) {
        return prefs().getInt(key, defValue);
    }

    public static void putInt(String key, int value) {
        // apply changes memory at once and writes to disk in the background, so a get right after
        // a put sees the new value.
        prefs().edit().putInt(key, value).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return prefs().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        prefs().edit().putBoolean(key, value).apply();
    }

    public static String getString(String key, String defValue) {
        return prefs().getString(key, defValue);
    }

    public static void putString(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }
}
