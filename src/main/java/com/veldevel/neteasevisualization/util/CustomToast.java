package com.veldevel.neteasevisualization.util;

import android.content.Context;

import com.hjq.toast.ToastUtils;

/**
 * Shows a short message through Toaster, for as long as App's toast set-up (the ToastDuration
 * setting) gives.
 */
public class CustomToast {

    public static void showToast(Context context, String message) {
        showToast(context, message, 1500);
    }

    public static void showToast(Context context, String message, int duration) {
        ToastUtils.show(message);
    }
}
