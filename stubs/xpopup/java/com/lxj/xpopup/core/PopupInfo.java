// Stand-in for XPopup's popup options (the library is not served): what XPopup.Builder sets and the
// popup reads when it shows.
package com.lxj.xpopup.core;

import android.view.View;

import com.lxj.xpopup.enums.PopupAnimation;

public class PopupInfo {
    public View atView;
    public boolean hasShadowBg = true;
    public boolean isRequestFocus = true;
    public boolean isClickThrough;
    public boolean isCenterHorizontal;
    public boolean autoFocusEditText = true;
    public PopupAnimation popupAnimation;
}
