/*
 * Singleton wrapper over one private SharedPreferences file named tapsell_plus. init must run
 * before any get or put; until then preferences is null and every access throws
 * NullPointerException.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's key-value store on SharedPreferences; the SDK start gives it the app context.
 */
public class PreferenceStore {
    private static final PreferenceStore instance = new PreferenceStore();
    private SharedPreferences preferences;

    public static PreferenceStore getInstance() {
        return instance;
    }

    public void init(Context context) {
        // Uses the application context, so the store does not keep an Activity alive.
        preferences = context.getApplicationContext().getSharedPreferences("tapsell_plus", Context.MODE_PRIVATE);
    }

    public String getString(String key) {
        // Missing keys give null from getString and readString, and 0 from getInt.
        return getString(key, null);
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public String readString(String key) {
        return getString(key, null);
    }

    public int getInt(String key) {
        return getInt(key, 0);
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putString(String key, String value) {
        // apply writes to disk asynchronously, but the new value is visible to reads at once.
        preferences.edit().putString(key, value).apply();
    }

    public void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
