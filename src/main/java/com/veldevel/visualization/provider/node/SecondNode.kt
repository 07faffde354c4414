/*
 * Second-level expandable row with a title, two optional ids and mutable children, which also
 * starts collapsed.
 */
package com.veldevel.visualization.provider.node

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class SecondNode(override val childNode: MutableList<BaseNode>?,val title: String, val id: Int?,val factoryModelId: Int?) :
    BaseExpandNode() {

    init {
        isExpanded = false
    }

}
