/*
 * Links a support user to a tool work order; only supportUserId and supportUserName are non-null.
 */
package com.veldevel.visualization.bean

data class SupportUser(
        val gmtCreate: Long?,
        val gmtModified: Long?,
        val subscriptionId: Long?,
        val supportUserId: Long,
        val supportUserName: String,
        val toolWorkOrderId: Long?

)
