/*
 * Handles a failed task list request by publishing a failure state through the view model's
 * taskListResult, the same field the success handler writes to.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.stateCallback.ListDataUiState
import com.veldevel.neteasevisualization.data.model.bean.DianJianTaskBean
import me.hgj.jetpackmvvm.network.AppException

internal class RequestDianJianViewModelTaskListErrorHandler(
    private val isRefresh: Boolean,
    private val model: RequestDianJianViewModel
) : (AppException) -> Unit {
    /**
     * Failure state keeps isRefresh, so the screen can tell a failed refresh from a failed
     * load-more.
     */
    override fun invoke(it: AppException) {
        // listData is an empty list rather than null, and the message comes from the exception's
        // errorMsg.
        val listDataUiState = ListDataUiState<DianJianTaskBean>(
            isSuccess = false,
            errMessage = it.errorMsg,
            isRefresh = isRefresh,
            listData = arrayListOf(),
        )
        // pageNum is not advanced here, so retrying requests the same page again.
        model.taskListResult.value = listDataUiState
    }
}
