/*
 * Expandable tree node that carries a title, two nullable ids and its children; every instance
 * starts collapsed.
 */
package com.veldevel.neteasevisualization.provider.node

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class FirstNode(override val childNode: MutableList<BaseNode>?, val title:String,val  id:Int?,val factoryModelId:Int?) :
    BaseExpandNode() {
    //是否展开
    init {
        isExpanded = false
    }
}
