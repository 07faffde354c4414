/*
 * Holds one handling entry for an event, with its submitter, handlers and attached files.
 */
package com.veldevel.neteasevisualization.bean

/**
 * Only fileList is var, so it can be reassigned after construction.
 */
data class ProcessList(
    val eventReason: String,
    val processMode: String,
    val submitterName: String,
    val gmtModified: Long,
    val handlersName: String,
    val action: Long,
    val remark: String,
    var fileList: List<File>
)
