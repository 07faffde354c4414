/*
 * Second-level expandable node with the same fields as FirstNode: children, title, nullable id and
 * factoryModelId. It starts collapsed.
 */
package com.veldevel.neteasevisualization.provider.node

import com.chad.library.adapter.base.entity.node.BaseExpandNode
import com.chad.library.adapter.base.entity.node.BaseNode

class SecondNode( override val childNode: MutableList<BaseNode>?,val title:String,val id:Int?,val factoryModelId:Int?) :
    BaseExpandNode() {
    //是否展开
    init {
        isExpanded = false
    }
}
