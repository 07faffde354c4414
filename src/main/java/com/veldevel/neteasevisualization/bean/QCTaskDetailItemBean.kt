/*
 * Holds one detail item's pass flag, index and optional sub-results, all defaulting to null; only
 * isPass can be reassigned.
 */
package com.veldevel.neteasevisualization.bean

data class QCTaskDetailItemBean(
    var isPass: Int? = null,
    val itemIndex: Int? = null,
    val resultList: List<QCTaskDetailItemSubItemBean>? = null
)
