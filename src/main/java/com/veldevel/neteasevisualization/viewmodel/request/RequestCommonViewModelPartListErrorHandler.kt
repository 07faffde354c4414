/*
 * Bridges a request helper's error callback to the common view model, turning each AppException
 * into a part list failure state stored in partListResult.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.stateCallback.ListDataUiState
import com.veldevel.neteasevisualization.data.model.bean.PartBean
import me.hgj.jetpackmvvm.network.AppException

/**
 * Error callback for a part list request: publishes a failed state instead of throwing. It carries
 * the request's isRefresh so observers can tell a failed refresh from a failed next-page load.
 */
class RequestCommonViewModelPartListErrorHandler(private val isRefresh: Boolean, private val model: RequestCommonViewModel) :
    (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // listData is an empty list rather than null, and flags not named here, such as hasMore
        // and isEmpty, take the defaults that ListDataUiState declares.
        model.partListResult.value = ListDataUiState(
            isSuccess = false,
            errMessage = it.errorMsg,
            isRefresh = isRefresh,
            listData = arrayListOf<PartBean>()
        )
    }
}
