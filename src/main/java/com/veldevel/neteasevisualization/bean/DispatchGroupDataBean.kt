package com.veldevel.neteasevisualization.bean

/**
 * What a scanned dispatch group leads to: a plan (planId) or, without one, the device's list of
 * dispatch groups.
 */
data class DispatchGroupDataBean(
    val planId: Long?,
    val deviceId: Long?,
    val dispatchGroupId: Long?,
    val productionBatchCode: String?
)
