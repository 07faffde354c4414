/*
 * Carries temporary storage credentials with bucket and endpoint details; every field is nullable,
 * so callers must handle missing values.
 */
package com.veldevel.neteasevisualization.bean

data class OSSTokenBean(
    val stsToken: String?,
    val accessKeySecret: String?,
    val baseURL: String?,
    val bucket: String?,
    val region: String?,
    val accessKeyId: String?,
    val endpoint: String?,
    val date: String?
)
