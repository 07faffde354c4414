/*
 * Holds one page of alarm records together with its paging data, such as the page number and size,
 * totals, row range and neighbouring pages.
 */
package com.veldevel.neteasevisualization.data.model.bean

/**
 * Only records may be null, so readers must handle a page that carries no record list.
 */
data class AlarmListBean(
    val endRow: Long,
    val hasNextPage: Boolean,
    val hasPreviousPage: Boolean,
    val isFirstPage: Boolean,
    val isLastPage: Boolean,
    val records: ArrayList<AlarmListDetailBean>?,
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
