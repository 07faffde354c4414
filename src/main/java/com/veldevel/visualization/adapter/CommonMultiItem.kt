/*
 * Row model for CommonMultiAdapter; HEAD rows use headText, and BODY rows use the key, value and
 * line flag.
 */
package com.veldevel.visualization.adapter

import com.chad.library.adapter.base.entity.MultiItemEntity

class CommonMultiItem(
    private var multiType: Int?,
    var headText: String? = null,
    var bodyKey: String? = null,
    var bodyValue: String? = null,
    var bodyShowLine: Boolean = false
) : MultiItemEntity {
    companion object {
        const val HEAD = 0x11
        const val BODY = 0x12
    }

    override fun getItemType(): Int {
        // A null type throws when the adapter asks for it.
        return multiType!!
    }

}
