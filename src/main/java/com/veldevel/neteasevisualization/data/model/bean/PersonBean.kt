/*
 * Person with id and name; the mutable selected flag starts false.
 */
package com.veldevel.neteasevisualization.data.model.bean

data class PersonBean(
    val id:Long,
    val name:String,
    var selected:Boolean = false
)
