/*
 * Immutable template entry: one text value tied to a subscription id.
 */
package com.veldevel.visualization.bean

data class RepairProblemTemplateBean(
    val gmtCreate: Long,
    val gmtModified: Long,
    val id: Long,
    val subscriptionId: Long,
    val value: String
)
