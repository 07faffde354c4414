/*
 * Handles a successful task list page by advancing the view model's page counter, building a list
 * state from the page's records and publishing that state through taskListResult.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.stateCallback.ListDataUiState
import com.veldevel.neteasevisualization.data.model.bean.BaoYangListBean
import com.veldevel.neteasevisualization.data.model.bean.BaoYangTaskBean

internal class RequestBaoYangViewModelTaskListSuccessHandler(
    private val viewModel: RequestBaoYangViewModel,
    private val isRefresh: Boolean
) : (BaoYangListBean) -> Unit {
    /**
     * Example: a refresh with 10 records sets hasMore to true, while a refresh with null records
     * sends an empty list with isEmpty and isFirstEmpty true and hasMore false.
     */
    override fun invoke(it: BaoYangListBean) {
        // Advances the page counter before publishing, so the next load asks for the following
        // page.
        viewModel.pageNum++
        val state = ListDataUiState<BaoYangTaskBean>(
            isSuccess = true,
            isRefresh = isRefresh,
            isEmpty = it.records.isNullOrEmpty(),
            // a full page of 10 means more pages may follow
            hasMore = (it.records?.size ?: 0) >= 10,
            isFirstEmpty = isRefresh && it.records.isNullOrEmpty(),
            listData = it.records ?: arrayListOf()
        )
        viewModel.taskListResult.value = state
    }
}
