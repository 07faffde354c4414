/*
 * Draws a progress ring with the current percentage in its centre, on top of the standard
 * ProgressBar drawing. Styled attributes read once at construction override the dp and sp defaults
 * held in the fields. onDraw then reuses a single Paint, switching its style and colour for the
 * background circle, the progress arc and the text in turn.
 */
package com.veldevel.neteasevisualization.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.widget.ProgressBar

import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.util.ToolUtils

/**
 * 带百分比数字的圆环进度条
 */
class CircleProgressBarWithNumber : ProgressBar {
    private val valuePaint = Paint()

    /**
     * 圆环宽度
     */
    private var circleWidth: Float = ToolUtils.dp2px(context, DEFAULT_CIRCLE_WIDTH).toFloat()

    /**
     * 圆环颜色
     */
    private var circleColor = DEFAULT_COLOR

    /**
     * 圆环内百分比的字体大小
     */
    private var percentTextSize: Float = ToolUtils.sp2px(context, DEFAULT_TEXT_SIZE).toFloat()

    /**
     * 圆环内百分比的字体颜色
     */
    private var percentTextColor = DEFAULT_COLOR

    /**
     * 圆环背景颜色
     */
    private var bgColor = DEFAULT_BG_COLOR

    /**
     * 圆环半径
     */
    private var circleRadius: Float = ToolUtils.dp2px(context, DEFAULT_RADIUS).toFloat()

    /**
     * Property initializers run before this body, so the converted defaults are already set when
     * the styled attributes are read over them.
     */
    constructor(context: Context, attributeSet: AttributeSet, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {
        obtainStyledAttrs(attributeSet)
    }

    companion object {
        const val DEFAULT_RADIUS = 36
        const val DEFAULT_BG_COLOR = 0xFFCCCCCC.toInt()
        const val DEFAULT_COLOR = 0xFF589EF8.toInt()
        const val DEFAULT_CIRCLE_WIDTH = 4
        const val DEFAULT_TEXT_SIZE = 12
    }

    constructor(context: Context, attributeSet: AttributeSet) : this(context, attributeSet, 0)

    private fun obtainStyledAttrs(attrSet: AttributeSet) {
        // Attributes are read by fixed styleable index; dimensions fall back to the current field
        // values, colours to the constants.
        val array = context.obtainStyledAttributes(attrSet, R.styleable.CircleProgressBarWithNumber)
        // 按 styleable 下标读取属性
        circleWidth = array.getDimension(3, circleWidth)
        circleColor = array.getColor(1, DEFAULT_COLOR)
        percentTextColor = array.getColor(5, DEFAULT_COLOR)
        percentTextSize = array.getDimension(6, percentTextSize)
        bgColor = array.getColor(0, DEFAULT_BG_COLOR)
        circleRadius = array.getDimension(2, circleRadius)
        array.recycle()
        valuePaint.textSize = percentTextSize
        valuePaint.color = percentTextColor
        valuePaint.isDither = true // 防抖动
        valuePaint.style = Paint.Style.STROKE
        valuePaint.isAntiAlias = true // 抗锯齿
        valuePaint.strokeCap = Paint.Cap.ROUND
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        val text = "$progress%"
        val textWidth = valuePaint.measureText(text)
        // The ascent is negative, so this sum is negative, and subtracting half of it below moves
        // the baseline down to centre the text vertically.
        val textHeight = valuePaint.descent() + valuePaint.ascent()
        canvas?.save()
        // Shifting by half the stroke width puts the circle centre at padding plus circleRadius,
        // so the stroke's outer edge meets the padding; with a 36dp radius and a 4dp width the
        // path radius is 34dp.
        canvas?.translate((paddingLeft + circleWidth / 2).toFloat(), (paddingTop + circleWidth / 2).toFloat())
        // The style is reset here because the text pass at the end of the previous draw left it as
        // FILL.
        valuePaint.style = Paint.Style.STROKE
        valuePaint.color = bgColor
        valuePaint.strokeWidth = circleWidth
        canvas?.drawCircle((circleRadius - circleWidth / 2), (circleRadius - circleWidth / 2), (circleRadius - circleWidth / 2),
                valuePaint)
        valuePaint.color = circleColor
        // Example: progress 25 of max 100 gives 0.25 * 360 = 90 degrees, drawn clockwise from -90,
        // the top of the ring.
        val sweepAngle = 1.0f * progress / max * 360
        canvas?.drawArc(RectF(0f, 0f, (circleRadius - circleWidth / 2) * 2.toFloat(), (circleRadius - circleWidth / 2) * 2.toFloat()), -90f, sweepAngle, false, valuePaint)
        valuePaint.style = Paint.Style.FILL
        valuePaint.color = percentTextColor
        canvas?.drawText(text, (circleRadius - circleWidth / 2 - textWidth / 2), (circleRadius - circleWidth / 2 - textHeight / 2), valuePaint)
        canvas?.restore()
    }
}
