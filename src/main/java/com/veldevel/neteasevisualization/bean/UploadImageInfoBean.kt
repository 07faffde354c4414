/*
 * Holds an uploaded image's file id, file name, full URL and compressed URL.
 */
package com.veldevel.neteasevisualization.bean

class UploadImageInfoBean(
    val uploadFileId: Long,
    val fileName: String,
    val url: String,
    val compressUrl: String,
)
