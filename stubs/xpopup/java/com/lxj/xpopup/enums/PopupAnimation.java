// Stand-in for XPopup's PopupAnimation (the library is not served): the way a popup comes in.
// ScaleAlphaFromCenter grows it from 80% to full size while it fades in.
package com.lxj.xpopup.enums;

public enum PopupAnimation {
    ScaleAlphaFromCenter
}
