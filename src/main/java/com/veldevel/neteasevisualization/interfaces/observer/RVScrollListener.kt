/*
 * Hides the back-to-top button whenever the list cannot scroll further up, and shows it on any
 * upward scroll; downward scrolls leave it as it is.
 */
package com.veldevel.neteasevisualization.interfaces.observer

import androidx.recyclerview.widget.RecyclerView

// 向上滑动时显示回到顶部的按钮，回到顶部后隐藏
class RVScrollListener(private val listener: ScrollListener) : RecyclerView.OnScrollListener() {

	override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
		if (!recyclerView.canScrollVertically(-1)) {
			listener.onScroll2TopButtonHide()
		} else if (dy < 0) {
			listener.onScroll2TopButtonShow()
		}
	}
}
