/*
 * Holds one output record's batch, material, part, procedure and contract fields with its finished
 * amount and hours, all as strings.
 */
package com.veldevel.neteasevisualization.bean

data class MyOutputSubBean(
        val gmtCreate:String,
        val productionBatchCode:String,
        val materialCode:String,
        val materialName:String,
        val actualFinishedAmount:String,
        val workingHours:String,
        val partNumber:String,
        val procedureIndex:String,
        val contractNumber:String
)
