/*
 * Groups token credentials with bucket, region and endpoint as nullable strings, so any field may
 * be missing.
 */
package com.veldevel.visualization.bean

data class OSSTokenBean constructor(val stsToken: String?,
val accessKeySecret: String?,
val baseURL: String?,
val bucket: String?,
val region: String?,
val accessKeyId: String?,
val endpoint: String?,
val date: String?
) {
}
