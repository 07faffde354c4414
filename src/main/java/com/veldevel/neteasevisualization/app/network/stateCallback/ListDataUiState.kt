/*
 * One list-load outcome for the UI: success or error message, refresh, empty and paging flags, and
 * the loaded items.
 */
package com.veldevel.neteasevisualization.app.network.stateCallback

data class ListDataUiState<T>(
    val isSuccess: Boolean,
    val errMessage: String = "",
    val isRefresh:Boolean = false,
    val isEmpty:Boolean = false,
    val hasMore:Boolean = false,
    val isFirstEmpty:Boolean = false,
    val listData: ArrayList<T> = ArrayList(),
)
