/*
 * Lays out items as a vertical list but reports that vertical scrolling is impossible, so drags
 * never scroll the list.
 */
package com.veldevel.neteasevisualization.util

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager

/**
* @Description: 解绑RecyclerView的滚动功能
**/
class ScrollLinearLayoutManager: LinearLayoutManager {
    //高度是否能滚动
    override fun canScrollVertically(): Boolean {
        return false
    }
    constructor(context: Context) : super(context)
}
