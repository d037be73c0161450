/*
 * Static get and set helpers over one private SharedPreferences file named "videostatus". Every
 * call looks the file up again from the given Context, so any Context of the app reaches the same
 * values.
 */
package com.ki.videostatus.helper;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored values: favourite lists, the daily pick and the sound setting.
 */
public class LocalData {
    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("videostatus", Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defvalue) {
        return prefs(context).getString(key, defvalue);
    }

    public static void setString(Context context, String key, String value) {
        // apply() writes to disk in the background but updates the in-memory values at once, so a
        // get right after a set already sees the new value.
        prefs(context).edit().putString(key, value).apply();
    }

    public static int getInteger(Context context, String key, int defvalue) {
        return prefs(context).getInt(key, defvalue);
    }

    public static void setInteger(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }
}
