/*
 * Event payload holding a jump type, such as MAIN_ACTIVITY.
 */
package com.veldevel.visualization.util

data class PushJumpActivity(
    val jumpType: Int
)
