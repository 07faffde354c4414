/*
 * Holds one repair problem template's text value, its subscription id and its Long timestamps.
 */
package com.veldevel.neteasevisualization.bean

data class RepairProblemTemplateBean(
    val gmtCreate: Long,
    val gmtModified: Long,
    val id: Long,
    val subscriptionId: Long,
    val value: String
)
