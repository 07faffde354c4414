/*
 * Abstract tree node whose subclasses supply a nullable list of children.
 */
package com.veldevel.neteasevisualization.provider.node

abstract class BaseNode {
    //保存子节点的数据
    abstract val childNode: MutableList<BaseNode>?

}
