package com.veldevel.neteasevisualization.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Shows a short message. A duration of 2000 ms or more gives a long toast.
 */
public class CustomToast {

    public static void showToast(Context context, String message) {
        showToast(context, message, 1500);
    }

    public static void showToast(Context context, String message, int duration) {
        Toast.makeText(context, message, duration >= 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }
}
