/*
 * Static helpers over one private preferences file, opened by name on each call. The setters write
 * with apply, which updates the in-memory copy at once, so a read straight after a write in the
 * same process sees the new value.
 */
package info.welbeno.com.Utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored session: isLogin, User_Id and Api_Token.
 */
public class Prefs {
    private static final String PREFS_NAME = "welbeno_prefs";

    /**
     * The context serves only to open the file, so any context of the app reaches the same store.
     */
    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static String getPrefString(Context context, String key, String defValue) {
        return get(context).getString(key, defValue);
    }

    public static void setPrefString(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    public static boolean getPrefBoolean(Context context, String key, boolean defValue) {
        return get(context).getBoolean(key, defValue);
    }

    public static void setPrefBoolean(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }

    /**
     * The push device token, stored under key.
     */
    public static String getDeviceToken(Context context, String key, String defValue) {
        // The device token sits in the same file as the session keys, so Logout's clear removes it
        // too.
        return getPrefString(context, key, defValue);
    }

    /**
     * Clears the stored session.
     */
    public static void Logout(Context context) {
        get(context).edit().clear().apply();
    }
}
