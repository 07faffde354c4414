/*
 * Pairs a plan id with a production batch code.
 */
package com.veldevel.visualization.bean

data class SearchProductionCodeListBean(
    val planId: Long,
    val productionBatchCode: String
)
