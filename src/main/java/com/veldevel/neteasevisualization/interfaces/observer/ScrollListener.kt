package com.veldevel.neteasevisualization.interfaces.observer

// 监听 滑动到底部，向上滑动，让向上返回顶部的按钮显示
interface ScrollListener {

	// 隐藏到顶按钮
	fun onScroll2TopButtonHide()

	// 显示到顶按钮
	fun onScroll2TopButtonShow()
}
