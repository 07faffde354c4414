/*
 * Declares an abstract tree node that exposes an optional list of children.
 */
package com.veldevel.visualization.provider.node

abstract class BaseNode {
    abstract val childNode: List<BaseNode>?
}
