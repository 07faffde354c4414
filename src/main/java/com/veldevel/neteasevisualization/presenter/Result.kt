/*
 * Request outcome with message, nullable data and a load-more flag that defaults to false.
 */
package com.veldevel.neteasevisualization.presenter

data class Result<T>(
    val isSuccess: Boolean,
    val msg: String,
    val data: T?,
    val isLoadMore: Boolean = false
)
