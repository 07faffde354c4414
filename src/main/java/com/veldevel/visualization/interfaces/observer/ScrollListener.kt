/*
 * Callbacks telling a listener to show or hide the back-to-top button.
 */
package com.veldevel.visualization.interfaces.observer

interface ScrollListener {
    /**
     * 滑动显示回到顶部向上的按钮
     */
    fun onScroll2TopButtonShow()

    /**
     * 滑动隐藏回到顶部向上的按钮
     */
    fun onScroll2TopButtonHide()
}
