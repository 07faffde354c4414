// Stand-in for XPopup's OnInputConfirmListener (the library is not served): gets the text typed
// into an input popup when its confirm button is tapped.
package com.lxj.xpopup.interfaces;

public interface OnInputConfirmListener {
    void onConfirm(String text);
}
