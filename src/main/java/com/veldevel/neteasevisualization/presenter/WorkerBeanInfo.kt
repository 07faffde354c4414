package com.veldevel.neteasevisualization.presenter

/**
 * A worker who can be inspected for a split print and procedure (select/getWorker).
 */
data class WorkerBeanInfo(
    val workerId: String?,
    val workerName: String?
)
