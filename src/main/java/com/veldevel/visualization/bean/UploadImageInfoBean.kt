/*
 * Carries an uploaded image's file id, name, URL and compressed URL.
 */
package com.veldevel.visualization.bean

class UploadImageInfoBean(
    val uploadFileId: Long,
    val fileName: String,
    val url: String,
    val compressUrl: String,
)
