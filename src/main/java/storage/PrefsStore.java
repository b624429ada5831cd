package storage;

import android.content.SharedPreferences;

/**
 * Integer counters kept in the app's shared preferences; a missing key reads as 0.
 */
public class PrefsStore {
    public final SharedPreferences sharedPreferences;

    public PrefsStore(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    public final int getInt(String key) {
        return sharedPreferences.getInt(key, 0);
    }

    public final void putInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }
}
