/*
 * Keeps flags in the "sp_util" file, apart from the "setting" file that SettingSp reads. init sets
 * the file handle once, and every later get and put shares it.
 */
package com.garnemex.jiaxiaotingche.vivo.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's own flags, such as "privacyPass", kept in SharedPreferences so they outlive a restart.
 * init must run first; App.onCreate does it.
 */
public class SpUtil {
    private static final SpUtil instance = new SpUtil();
    private SharedPreferences sp;

    public static SpUtil getInstance() {
        return instance;
    }

    public void init(Context context) {
        this.sp = context.getSharedPreferences("sp_util", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return this.sp.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        // apply updates memory at once and disk later, so an immediate getBoolean already sees the
        // value.
        this.sp.edit().putBoolean(key, value).apply();
    }
}
