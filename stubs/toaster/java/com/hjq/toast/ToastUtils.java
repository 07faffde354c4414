// Stand-in for Toaster's ToastUtils (the library is not served): init() keeps the strategy, and
// show() has it make and show a toast on the main thread (at once when called there).
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.hjq.toast.config.IToast;

public final class ToastUtils {
    private static Application application;
    private static ToastStrategy strategy;

    private ToastUtils() {
    }

    public static void init(Application application, ToastStrategy strategy) {
        ToastUtils.application = application;
        ToastUtils.strategy = strategy;
    }

    public static void show(CharSequence text) {
        Runnable show = () -> {
            IToast toast = strategy.createToast(application);
            toast.setText(text);
            toast.show();
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            show.run();
        } else {
            new Handler(Looper.getMainLooper()).post(show);
        }
    }
}
