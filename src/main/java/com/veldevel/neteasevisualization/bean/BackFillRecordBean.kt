/*
 * Holds one record's creation time as a Long, with procedure and creator names.
 */
package com.veldevel.neteasevisualization.bean

data class BackFillRecordBean(
    val gmtCreate: Long,
    val procedureName: String,
    val createByName: String
)
