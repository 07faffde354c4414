/*
 * Immutable file record whose url is nullable but whose fileName is not.
 */
package com.veldevel.visualization.bean

data class SOPFileInfoBean(
    val id: Int,
    val fileId: Int,
    val url: String?,
    val fileName: String,
    val gmtModified: Long
)
