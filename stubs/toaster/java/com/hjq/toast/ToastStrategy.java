// Stand-in for Toaster's ToastStrategy (the library is not served): makes the toast for each message
// ToastUtils shows; the app overrides createToast to set its durations.
package com.hjq.toast;

import android.app.Application;

import com.hjq.toast.config.IToast;

public class ToastStrategy {
    public IToast createToast(Application application) {
        return new ActivityToast(application);
    }
}
