/*
 * Tree adapter for an inventory check task. First-level nodes render through a full-span provider
 * and second-level nodes through a normal one. getItemType maps each node class to the view type
 * that selects its provider.
 */
package com.veldevel.visualization.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.veldevel.visualization.provider.InventoryCheckTaskFirstProvider
import com.veldevel.visualization.provider.InventoryCheckTaskSecondProvider
import com.veldevel.visualization.provider.node.FirstNode
import com.veldevel.visualization.provider.node.SecondNode

class InventoryCheckTaskDetailAdapter : BaseNodeAdapter() {
    init {
        addFullSpanNodeProvider(InventoryCheckTaskFirstProvider())
        addNodeProvider(InventoryCheckTaskSecondProvider())
    }

    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val node = data[position]
        if (node is FirstNode) {
            return 1
        } else if (node is SecondNode) {
            return 2
        }
        return -1
    }
    
    /**
     * Declared on the instance rather than in a companion, so callers need an adapter reference to
     * read it.
     */
    val EXPAND_COLLAPSE_PAYLOAD = 110
}
