/*
 * Pairs optional seconds and nanoseconds; either part may be null.
 */
package com.veldevel.visualization.bean

data class Time(
    val epochSecond: Long?,
    val nano: Int?
)
