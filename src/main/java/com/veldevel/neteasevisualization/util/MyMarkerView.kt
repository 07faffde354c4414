package com.veldevel.neteasevisualization.util

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView

import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.veldevel.neteasevisualization.R

/**
 * Chart marker showing the highlighted value in the layout's tvContent.
 */
@SuppressLint("ViewConstructor")
class MyMarkerView(context: Context, layoutResource: Int) : MarkerView(context, layoutResource) {
    private val content: TextView = findViewById(R.id.tvContent)

    override fun refreshContent(e: Entry, highlight: Highlight) {
        content.text = MyValueFormatter("").getFormattedValue(e.y)
    }
}
