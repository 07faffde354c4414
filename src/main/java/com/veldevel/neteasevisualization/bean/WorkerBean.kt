package com.veldevel.neteasevisualization.bean

/**
 * A worker from the user pull lists. Department and support lists fill id and name (with pinyin
 * for searching), the first-worker list without a group value and label, the permission list
 * workerId and workerName.
 */
data class WorkerBean(
    val id: Long,
    val name: String?,
    val value: Long,
    val label: String?,
    val workerId: Long,
    val workerName: String?,
    val pinyinAllName: String?,
    val pinyinInitialName: String?
)
