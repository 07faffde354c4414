/*
 * Holds a workshop's id and name; as a data class it compares by both.
 */
package com.veldevel.neteasevisualization.bean

data class WorkShopBean(
    val id:Long,
    val name:String
)
