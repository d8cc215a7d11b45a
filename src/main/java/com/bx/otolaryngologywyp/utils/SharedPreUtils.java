/*
 * Wraps the private preferences file named otolaryngology in getters and setters for booleans,
 * ints and strings, reached through one shared instance.
 */
package com.bx.otolaryngologywyp.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.bx.otolaryngologywyp.OtolaryngologyApplication;

/**
 * The app's saved settings; a missing string reads as "".
 */
public class SharedPreUtils {
    private static final String NAME = "otolaryngology";
    private static SharedPreUtils instance;

    /**
     * Synchronized lazy creation keeps a single instance.
     */
    public static synchronized SharedPreUtils getInstance() {
        if (instance == null) {
            instance = new SharedPreUtils();
        }
        return instance;
    }

    private SharedPreferences preferences() {
        // Fetched from the application context on every call rather than held, so the instance
        // needs no context of its own.
        return OtolaryngologyApplication.getContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates the values in memory at once and writes to disk in the background, without
        // a result.
        preferences().edit().putBoolean(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return preferences().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }

    public String getString(String key) {
        return preferences().getString(key, "");
    }

    public void putString(String key, String value) {
        preferences().edit().putString(key, value).apply();
    }
}
