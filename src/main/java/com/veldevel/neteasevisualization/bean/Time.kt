/*
 * Pairs an epoch-second value with a nano part; either may be null.
 */
package com.veldevel.neteasevisualization.bean

data class Time(
    val epochSecond: Long?,
    val nano: Int?
)
