/*
 * Handles a failed task list request by building a failure state and publishing it through the
 * view model's taskListResult, the same field the success handler publishes to.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.stateCallback.ListDataUiState
import com.veldevel.neteasevisualization.data.model.bean.BaoYangTaskBean
import me.hgj.jetpackmvvm.network.AppException

internal class RequestBaoYangViewModelTaskListErrorHandler(
    private val isRefresh: Boolean,
    private val viewModel: RequestBaoYangViewModel
) : (AppException) -> Unit {
    /**
     * Failure publishes an empty list with the error message; the page counter stays unchanged so
     * a retry asks for the same page.
     */
    override fun invoke(it: AppException) {
        // listData is an empty list rather than null, so observers can read it without a null
        // check; flags not named here take ListDataUiState's defaults.
        val state = ListDataUiState<BaoYangTaskBean>(
            isSuccess = false,
            errMessage = it.errorMsg,
            isRefresh = isRefresh,
            listData = arrayListOf()
        )
        viewModel.taskListResult.value = state
    }
}
