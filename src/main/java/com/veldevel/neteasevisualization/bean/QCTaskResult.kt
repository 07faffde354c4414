package com.veldevel.neteasevisualization.bean

/**
 * One self-check result of a production plan detail: the QC task id, its check time and result
 * text.
 */
data class QCTaskResult(val id: Long, val checkDate: Long?, val result: String?)
