// Stand-in for XPopup's PartShadowPopupView (the library is not served): a full-width popup that
// drops down from under its atView; the rest of the screen below is shaded, and a tap there
// dismisses it.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.lxj.xpopup.core.BasePopupView;

public class PartShadowPopupView extends BasePopupView {
    public PartShadowPopupView(Context context) {
        super(context);
    }

    @Override
    protected void place(WindowManager.LayoutParams lp, DisplayMetrics dm) {
        int top = 0;
        View at = popupInfo.atView;
        if (at != null) {
            int[] location = new int[2];
            at.getLocationOnScreen(location);
            // Always below atView; XPopup opens above when room below is short.
            top = location[1] + at.getHeight();
        }
        lp.gravity = Gravity.TOP;
        lp.y = top;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = dm.heightPixels - top;
        lp.flags &= ~WindowManager.LayoutParams.FLAG_DIM_BEHIND;
        setBackgroundColor(popupInfo.hasShadowBg ? 0x80000000 : Color.TRANSPARENT);
        if (getChildCount() > 0) getChildAt(0).setClickable(true);
        setOnClickListener(v -> dismiss());
    }
}
