/*
 * Holds one integer jump type as an immutable value with generated equality.
 */
package com.veldevel.neteasevisualization.util

data class PushJumpActivity(
    val jumpType:Int
)
