package com.veldevel.neteasevisualization.bean

/**
 * The user's latest state on a plan detail: workerAction 1 report work, 2 or 3 start work.
 */
data class ProductDetailStatusBean(
    val workerAction: Int?
)
