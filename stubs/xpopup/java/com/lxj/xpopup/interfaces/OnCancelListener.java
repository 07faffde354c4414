// Stand-in for XPopup's OnCancelListener (the library is not served): told when a confirm popup's
// cancel button is tapped.
package com.lxj.xpopup.interfaces;

public interface OnCancelListener {
    void onCancel();
}
