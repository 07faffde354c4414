// Stand-in for XPopup's list popups (the library is not served): the items of asCenterList
// (Gravity.CENTER), asBottomList (Gravity.BOTTOM) or asAttachList (Gravity.NO_GRAVITY: under or
// over its atView, wherever there is more room) under an optional title. A tap on an item dismisses
// the popup and hands the item's position and text to the OnSelectListener.
package com.lxj.xpopup.impl;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lxj.xpopup.R;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnSelectListener;

/**
 * Unlike XPopup, which has separate CenterListPopupView, BottomListPopupView and
 * AttachListPopupView classes, this stub uses one class for all three and picks the layout from
 * the gravity passed in: CENTER or NO_GRAVITY without an atView falls back to the base placement.
 */
public class ListPopupView extends BasePopupView {
    private final CharSequence title;
    private final String[] data;
    private final OnSelectListener listener;
    private final int gravity;

    public ListPopupView(Context context, CharSequence title, String[] data, OnSelectListener listener, int gravity) {
        super(context);
        this.title = title;
        this.data = data != null ? data : new String[0];
        this.listener = listener;
        this.gravity = gravity;
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.xpopup_list;
    }

    @Override
    protected void onCreate() {
        if (gravity != Gravity.NO_GRAVITY) getChildAt(0).getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        TextView titleView = findViewById(R.id.xpopup_title);
        titleView.setText(title);
        titleView.setVisibility(title == null ? GONE : VISIBLE);
        LinearLayout items = findViewById(R.id.xpopup_items);
        for (int i = 0; i < data.length; i++) {
            TextView item = (TextView) LayoutInflater.from(getContext())
                    .inflate(android.R.layout.simple_list_item_1, items, false);
            item.setText(data[i]);
            int position = i;
            item.setOnClickListener(v -> {
                dismiss();
                if (listener != null) listener.onSelect(position, data[position]);
            });
            items.addView(item);
        }
    }

    @Override
    protected void place(WindowManager.LayoutParams lp, DisplayMetrics dm) {
        View at = popupInfo.atView;
        if (gravity == Gravity.BOTTOM) {
            lp.gravity = Gravity.BOTTOM;
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        } else if (gravity == Gravity.CENTER || at == null) {
            super.place(lp, dm);
        } else {
            int[] location = new int[2];
            at.getLocationOnScreen(location);
            int bottom = location[1] + at.getHeight();
            boolean below = dm.heightPixels - bottom >= location[1];
            boolean centre = popupInfo.isCenterHorizontal;
            lp.gravity = (below ? Gravity.TOP : Gravity.BOTTOM) | (centre ? Gravity.CENTER_HORIZONTAL : Gravity.START);
            lp.y = below ? bottom : dm.heightPixels - location[1];
            lp.x = centre ? location[0] + at.getWidth() / 2 - dm.widthPixels / 2 : location[0];
        }
    }
}
