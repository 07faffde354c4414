/*
 * Holds a support user record where only the id and name are always non-null.
 */
package com.veldevel.neteasevisualization.bean

data class SupportUser(
        val gmtCreate: Long?,
        val gmtModified: Long?,
        val subscriptionId: Long?,
        val supportUserId: Long,
        val supportUserName: String,
        val toolWorkOrderId: Long?
)
