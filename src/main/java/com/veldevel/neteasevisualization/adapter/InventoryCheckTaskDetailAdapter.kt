/*
 * A two-level tree adapter for an inventory task's details. FirstNode rows get item type 1 and
 * SecondNode rows get type 2, and the library picks the provider registered in init whose own item
 * type matches. First-level rows use a full-span provider, so in a grid they take the whole row
 * width.
 */
package com.veldevel.neteasevisualization.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.veldevel.neteasevisualization.provider.InventoryCheckTaskFirstProvider
import com.veldevel.neteasevisualization.provider.InventoryCheckTaskSecondProvider
import com.veldevel.neteasevisualization.provider.node.FirstNode
import com.veldevel.neteasevisualization.provider.node.SecondNode

class InventoryCheckTaskDetailAdapter : BaseNodeAdapter() {
    val EXPAND_COLLAPSE_PAYLOAD = 110

    init {
        addFullSpanNodeProvider(InventoryCheckTaskFirstProvider())
        addNodeProvider(InventoryCheckTaskSecondProvider())


    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        return when (val node = data[position]) {
            is FirstNode -> {
                1
            }
            is SecondNode -> {
                2
            }
            else -> -1
        }

    }
}
