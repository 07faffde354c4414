/*
 * Callback receiving the child view clicked inside a list item.
 */
package com.veldevel.visualization.fragment

import android.view.View

interface OnItemChildClickListener {

    fun subItemClick(childView: View)

}
