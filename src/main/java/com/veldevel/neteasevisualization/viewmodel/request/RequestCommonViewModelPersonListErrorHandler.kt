/*
 * Bridges a request helper's error callback to the common view model, storing each AppException as
 * a person list failure state in personListResult.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.stateCallback.ListDataUiState
import com.veldevel.neteasevisualization.data.model.bean.PersonBean
import me.hgj.jetpackmvvm.network.AppException

/**
 * Error callback for a person list request: posts a failed state with an empty list, so observers
 * always get a non-null list, plus isRefresh and the exception's message.
 */
class RequestCommonViewModelPersonListErrorHandler(private val isRefresh: Boolean, private val model: RequestCommonViewModel) :
    (AppException) -> Unit {
    override fun invoke(it: AppException) {
        // Flags not named here, such as hasMore and isEmpty, take the defaults that
        // ListDataUiState declares.
        model.personListResult.value = ListDataUiState(
            isSuccess = false,
            errMessage = it.errorMsg,
            isRefresh = isRefresh,
            listData = arrayListOf<PersonBean>()
        )
    }
}
