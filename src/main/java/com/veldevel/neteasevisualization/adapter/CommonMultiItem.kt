/*
 * Row model for CommonMultiAdapter: HEAD rows use headText, and BODY rows use bodyKey, bodyValue
 * and bodyShowLine.
 */
package com.veldevel.neteasevisualization.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity

class CommonMultiItem(
    private val multiType: Int?, var headText: String? = null, var bodyKey: String? = null,
    var bodyValue: String? = null, var bodyShowLine: Boolean = false
) :
    MultiItemEntity {
    override val itemType: Int
        get() {
            // A null multiType throws when the adapter reads the type.
            return multiType!!
        }

    companion object {
        const val HEAD = 17
        const val BODY = 18
    }
}
