package com.veldevel.neteasevisualization.util

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.core.content.ContextCompat
import com.veldevel.neteasevisualization.R

/**
 * 侧边字母索引栏：自上而下画出索引（默认A-Z），按下或滑动时回调手指所在的索引
 */
class WaveSideBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var indexItems: Array<String> = Array(26) { ('A' + it).toString() }
    private var listener: ((String) -> Unit)? = null
    private var currentIndex = -1
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { textAlign = Paint.Align.CENTER }
    private val textColor = ContextCompat.getColor(context, R.color.title3)
    private val selectColor = ContextCompat.getColor(context, R.color.blue1)

    fun setIndexItemsArray(items: Array<String>) {
        indexItems = items
        currentIndex = -1
        invalidate()
    }

    fun setOnSelectIndexItemListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (indexItems.isEmpty()) return
        val itemHeight = height.toFloat() / indexItems.size
        paint.textSize = minOf(itemHeight, width.toFloat()) * 0.8f
        val baseline = (itemHeight - paint.ascent() - paint.descent()) / 2
        indexItems.forEachIndexed { i, item ->
            paint.color = if (i == currentIndex) selectColor else textColor
            canvas.drawText(item, width / 2f, itemHeight * i + baseline, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (indexItems.isEmpty()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                parent?.requestDisallowInterceptTouchEvent(true)
                val index = (event.y / height * indexItems.size).toInt().coerceIn(0, indexItems.size - 1)
                if (index != currentIndex) {
                    currentIndex = index
                    invalidate()
                    listener?.invoke(indexItems[index])
                }
            }
            else -> {
                currentIndex = -1
                invalidate()
            }
        }
        return true
    }
}
