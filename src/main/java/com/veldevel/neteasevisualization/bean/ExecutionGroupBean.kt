/*
 * Immutable record pairing a numeric id with a group name.
 */
package com.veldevel.neteasevisualization.bean

data class ExecutionGroupBean(
        val id:Long,
        val groupName:String
)
