// Stand-in for XPopup's CenterPopupView (the library is not served): a popup in the middle of the
// screen, 85% of its width.
package com.lxj.xpopup.core;

import android.content.Context;

public class CenterPopupView extends BasePopupView {
    public CenterPopupView(Context context) {
        super(context);
    }
}
