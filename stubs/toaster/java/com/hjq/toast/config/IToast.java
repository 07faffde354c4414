// Stand-in for Toaster's IToast (the library is not served): a toast that ToastStrategy makes.
package com.hjq.toast.config;

public interface IToast {
    void setText(CharSequence text);

    /** Toast.LENGTH_SHORT or Toast.LENGTH_LONG. */
    void setDuration(int duration);

    void show();
}
