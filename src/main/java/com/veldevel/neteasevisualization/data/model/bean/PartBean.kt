/*
 * Part record whose selected flag, its only var, can change in place.
 */
package com.veldevel.neteasevisualization.data.model.bean

data class PartBean(
    val id:Long,
    val partName:String,
    val subscriptionId:Long,
    val deleted:Boolean,
    var selected:Boolean,
)
