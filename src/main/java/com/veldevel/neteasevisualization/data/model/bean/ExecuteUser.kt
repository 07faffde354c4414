/*
 * Pairs a user's numeric id with a name.
 */
package com.veldevel.neteasevisualization.data.model.bean

data class ExecuteUser(
    val userId: Long,
    val name: String
)
