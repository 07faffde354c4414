// Stand-in for Toaster's ActivityToast (the library is not served): an android.widget.Toast hidden
// after the short or long duration set here. The platform ends a toast after 3.5 s, so a longer
// duration ends there.
package com.hjq.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import com.hjq.toast.config.IToast;

public class ActivityToast implements IToast {
    private final Toast toast;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int shortDuration = 2000;
    private int longDuration = 3500;
    private int duration = Toast.LENGTH_SHORT;

    public ActivityToast(Context context) {
        toast = Toast.makeText(context, "", Toast.LENGTH_LONG);
    }

    public void setShortDuration(int milliseconds) {
        shortDuration = milliseconds;
    }

    public void setLongDuration(int milliseconds) {
        longDuration = milliseconds;
    }

    @Override
    public void setText(CharSequence text) {
        toast.setText(text);
    }

    @Override
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @Override
    public void show() {
        handler.removeCallbacksAndMessages(null);
        toast.show();
        handler.postDelayed(toast::cancel, duration == Toast.LENGTH_LONG ? longDuration : shortDuration);
    }
}
