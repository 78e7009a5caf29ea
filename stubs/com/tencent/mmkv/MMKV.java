// Stands in for Tencent MMKV's com.tencent.mmkv.MMKV (its native library does not load on the JVM):
// the called members, backed by Android's SharedPreferences (file "mmkv.default"). Doubles are kept
// as their long bits, as SharedPreferences has no double.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

public class MMKV {
    private static Context appContext;

    private MMKV() {
    }

    // Looked up on each call, so that an instance follows the context of the latest initialize().
    private static SharedPreferences prefs() {
        return appContext.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE);
    }

    public static String initialize(Context context) {
        appContext = context.getApplicationContext();
        return new File(context.getFilesDir(), "mmkv").getAbsolutePath();
    }

    public static MMKV defaultMMKV() {
        if (appContext == null) {
            throw new IllegalStateException("You should Call MMKV.initialize() first.");
        }
        return new MMKV();
    }

    public boolean encode(String key, boolean value) {
        return prefs().edit().putBoolean(key, value).commit();
    }

    public boolean encode(String key, int value) {
        return prefs().edit().putInt(key, value).commit();
    }

    public boolean encode(String key, long value) {
        return prefs().edit().putLong(key, value).commit();
    }

    public boolean encode(String key, double value) {
        return prefs().edit().putLong(key, Double.doubleToRawLongBits(value)).commit();
    }

    public boolean encode(String key, String value) {
        return prefs().edit().putString(key, value).commit();
    }

    /**
     * A key written with another type makes SharedPreferences throw ClassCastException here, while
     * MMKV itself keeps no type with a value.
     */
    public boolean decodeBool(String key, boolean defaultValue) {
        return prefs().getBoolean(key, defaultValue);
    }

    public int decodeInt(String key, int defaultValue) {
        return prefs().getInt(key, defaultValue);
    }

    public long decodeLong(String key, long defaultValue) {
        return prefs().getLong(key, defaultValue);
    }

    public double decodeDouble(String key, double defaultValue) {
        return prefs().contains(key)
                ? Double.longBitsToDouble(prefs().getLong(key, 0L)) : defaultValue;
    }

    public String decodeString(String key, String defaultValue) {
        return prefs().getString(key, defaultValue);
    }

    public void remove(String key) {
        prefs().edit().remove(key).commit();
    }

    // Every write above is committed at once, so there is nothing left to write out here.
    public void sync() {
    }
}
