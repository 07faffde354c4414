/*
 * Holds one page of BaoYangTaskBean records together with paging data such as page number, page
 * size, totals and neighbouring page numbers.
 */
package com.veldevel.neteasevisualization.data.model.bean

/**
 * Because records is nullable, readers must handle a page with no list as well as an empty list.
 */
data class BaoYangListBean(
    val endRow: Long,
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val isFirstPage: Boolean,
    val isLastPage: Boolean,
    val records: ArrayList<BaoYangTaskBean>?,
    val navigateFirstPage: Long,
    val navigateLastPage: Long,
    val navigatePages: Long,
    val navigatepageNums: List<Long>,
    val nextPage: Long,
    val pageNum: Long,
    val pageSize: Long,
    val pages: Long,
    val prePage: Long,
    val size: Long,
    val startRow: Long,
    val total: Long
)
