/*
 * Pairs a plan ID with a production batch code for one search entry.
 */
package com.veldevel.neteasevisualization.bean

data class SearchProductionCodeListBean(
    val planId: Long,
    val productionBatchCode: String
)
