// Stand-in for XPopup's OnSelectListener (the library is not served): gets the position and text of
// the item tapped in a list popup.
package com.lxj.xpopup.interfaces;

public interface OnSelectListener {
    void onSelect(int position, String text);
}
