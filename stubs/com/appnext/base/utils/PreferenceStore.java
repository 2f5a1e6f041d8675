/*
 * Stand-in for the Appnext SDK's preference store: the SDK's values in the app's shared
 * preferences ("appnext_base").
 */
package com.appnext.base.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {
    private static final PreferenceStore instance = new PreferenceStore();

    private SharedPreferences preferences;

    public static PreferenceStore getInstance() {
        return instance;
    }

    public synchronized void init(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("appnext_base", Context.MODE_PRIVATE);
    }

    public synchronized void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public synchronized void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    public synchronized long getLong(String key, long defaultValue) {
        return preferences.getLong(key, defaultValue);
    }
}
