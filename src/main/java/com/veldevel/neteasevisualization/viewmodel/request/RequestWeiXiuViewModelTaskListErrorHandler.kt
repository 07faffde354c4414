/*
 * Turns a failed task-list request into a failure state on the view model's taskListResult, so the
 * screen receives errors through the same field as loaded pages.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.stateCallback.ListDataUiState
import com.veldevel.neteasevisualization.data.model.bean.WeiXiuTaskBean
import me.hgj.jetpackmvvm.network.AppException

/**
 * Error callback for the task list: publishes a failed state with an empty list so observers can
 * clear or keep rows based on isRefresh.
 */
internal class RequestWeiXiuViewModelTaskListErrorHandler(private val isRefresh: Boolean, private val model: RequestWeiXiuViewModel) : (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // The false flag marks failure, errorMsg becomes the shown message, and isRefresh is
        // passed through unchanged.
        model.taskListResult.value = ListDataUiState<WeiXiuTaskBean>(
            false,
            it.errorMsg,
            isRefresh,
            listData = arrayListOf())
    }

}
