// Stand-in for XPopup's BasePopupView (the library is not served): a FrameLayout that on its first
// show() inflates getImplLayoutId() into itself, runs onCreate() and puts itself in a Dialog window,
// which place() sizes and positions. onShow() and onDismiss() run as the window shows and goes.
package com.lxj.xpopup.core;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupAnimation;

public class BasePopupView extends FrameLayout {
    public PopupInfo popupInfo = new PopupInfo();
    private Dialog dialog;

    public BasePopupView(Context context) {
        super(context);
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    /** Centred, 85% of the screen wide. */
    protected void place(WindowManager.LayoutParams lp, DisplayMetrics dm) {
        lp.gravity = Gravity.CENTER;
        lp.width = dm.widthPixels * 85 / 100;
    }

    public BasePopupView show() {
        if (dialog == null) {
            if (getImplLayoutId() != 0) LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this);
            View content = getChildAt(0);
            if (content != null && content.getBackground() == null) content.setBackgroundColor(Color.WHITE);
            // a non-floating, see-through window: no theme minimum width, positions in screen coordinates
            dialog = new Dialog(getContext(), android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(this);
            dialog.setCanceledOnTouchOutside(true);
            dialog.setOnDismissListener(d -> onDismiss());
            onCreate();
        }
        Window window = dialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.x = 0;
        lp.y = 0;
        lp.dimAmount = 0.5f;
        if (popupInfo.hasShadowBg) lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        else lp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        if (!popupInfo.isRequestFocus) lp.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        if (popupInfo.isClickThrough) {
            lp.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL | WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
        }
        place(lp, getResources().getDisplayMetrics());
        window.setAttributes(lp);
        dialog.show();
        if (popupInfo.popupAnimation == PopupAnimation.ScaleAlphaFromCenter) {
            setScaleX(0.8f);
            setScaleY(0.8f);
            setAlpha(0f);
            animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(200);
        }
        // This runs as soon as the window shows, before the scale animation ends. XPopup calls
        // onShow only once its show animation has finished.
        onShow();
        return this;
    }

    public void dismiss() {
        if (dialog != null) dialog.dismiss();
    }
}
