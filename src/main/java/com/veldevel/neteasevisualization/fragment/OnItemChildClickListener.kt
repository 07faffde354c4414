/*
 * Callback receiving a clicked child view together with its section title.
 */
package com.veldevel.neteasevisualization.fragment

import android.view.View

interface OnItemChildClickListener {
    fun subItemClick(sectionTitle: String, view: View)
}
