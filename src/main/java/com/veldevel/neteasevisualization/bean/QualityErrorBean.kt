package com.veldevel.neteasevisualization.bean

/**
 * A quality error definition: its id and the text shown for it.
 */
data class QualityErrorBean(
    val id: Long? = null,
    val value: String? = null
)
