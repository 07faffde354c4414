/*
 * Tree node in which each position holds its child positions, recursively, in factoryPositionList.
 */
package com.veldevel.neteasevisualization.bean

data class FactoryPosition (
        val id :Int,
        val factoryModelId : Int,
        val name : String,
        val finishedAmount :String,
        val factoryPositionList : List<FactoryPosition>
)
