// Stand-in for XPopup's OnConfirmListener (the library is not served): told when a confirm popup's
// confirm button is tapped.
package com.lxj.xpopup.interfaces;

public interface OnConfirmListener {
    void onConfirm();
}
