package com.dallavan.weather.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.dallavan.weather.MyApplication;

/**
 * The app's settings, kept in its default SharedPreferences. Writes are applied at once in memory
 * and saved in the background.
 */
public class Preferences {
    private final SharedPreferences sharedPreferences;

    private Preferences(SharedPreferences sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }

    /**
     * Needs MyApplication.onCreate to have run. The context caches the store, so every instance
     * reads and writes the same values.
     */
    public static Preferences getInstance() {
        return new Preferences(PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance()));
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return sharedPreferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        sharedPreferences.edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defaultValue) {
        return sharedPreferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        sharedPreferences.edit().putInt(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return sharedPreferences.getString(key, defaultValue);
    }
}
