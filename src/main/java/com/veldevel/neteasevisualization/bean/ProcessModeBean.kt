/*
 * Pairs an anomaly code with its process mode.
 */
package com.veldevel.neteasevisualization.bean

/**
 * Equality compares id as well as both strings.
 */
data class ProcessModeBean(
    val id: Int,
    val anomalyCode: String,
    val processMode: String
)
