package com.veldevel.neteasevisualization.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's default preferences, set up once by the application. "ip" holds the server address
 * that replaces the default prefix in every request.
 */
public class PrefUtil {
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    public static SharedPreferences getDefault() {
        return preferences;
    }
}
