/*
 * Reads app settings through one shared instance. Every call fetches the preferences from
 * App.getInstance() afresh, so App must exist before the first read. Values written to the same
 * file elsewhere, as Jobs.settings does in the tests, are seen on the next read.
 */
package com.garnemex.jiaxiaotingche.vivo.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.garnemex.jiaxiaotingche.vivo.App;

/**
 * The app's settings (ad position ids, media id, splash timeout, ...) read from the "setting"
 * SharedPreferences. Each read returns the caller's default when the key is absent.
 */
public class SettingSp {
    private static final SettingSp instance = new SettingSp();

    public static SettingSp getInstance() {
        return instance;
    }

    private SharedPreferences sp() {
        return App.getInstance().getSharedPreferences("setting", Context.MODE_PRIVATE);
    }

    public String getStringValue(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public boolean getBooleanValue(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    /**
     * A key stored under another type throws ClassCastException instead of returning the default.
     */
    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }
}
