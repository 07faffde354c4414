/*
 * Top-level expandable row with a title, two optional ids and mutable library `BaseNode` children,
 * which starts collapsed.
 */
package com.veldevel.visualization.provider.node

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class FirstNode(
    override val childNode: MutableList<BaseNode>?,
    val title: String,
    val id: Int?,
    val factoryModelId: Int?,
) : BaseExpandNode() {
    //初始的时候一级列表全部都是不扩展的
    init {
        // Starting collapsed means the first full bind sets the arrow to 180°.
        isExpanded = false
    }
}
