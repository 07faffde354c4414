package com.veldevel.neteasevisualization.app.weight.recyclerview

import android.content.res.Resources
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing for a vertical list: [leftRight] px on both sides of each item and [topBottom] px above
 * it; the first item gets no top space when [firstNeedTop] is false.
 */
class SpaceItemDecoration(
    private val leftRight: Int,
    private val topBottom: Int,
    private val firstNeedTop: Boolean = true
) : RecyclerView.ItemDecoration() {

    /** Only a gap of [dp] dp between the rows. */
    constructor(dp: Float = 10f) : this(0, (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt(), false)

    /**
     * These offsets add to each item's own margins. With the dp constructor, 10 dp at density 2.75
     * gives 27.5 + 0.5 = 28 px after truncation.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        outRect.left = leftRight
        outRect.right = leftRight
        // An item being removed has adapter position -1, so it keeps its top space.
        if (firstNeedTop || parent.getChildAdapterPosition(view) != 0) outRect.top = topBottom
    }
}
