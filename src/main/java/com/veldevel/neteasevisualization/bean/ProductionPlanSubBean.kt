package com.veldevel.neteasevisualization.bean

/**
 * One attribute (name and value) of an order part, from the JSON list in its optional field.
 */
data class ProductionPlanSubBean(
    val attrName: String?,
    val attrValue: String
)
