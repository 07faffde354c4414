/*
 * Wraps the department member lookup as a suspend function value that returns a list of
 * PersonBean, with the token taken from the DianJian view model.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.data.model.bean.PersonBean
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * The department id stays the string it was given.
 */
internal class RequestDianJianViewModelUserByDepartmentCall(
    private val id: String,
    private val viewModel: RequestDianJianViewModel
) : suspend () -> BaseResponse<ArrayList<PersonBean>> {
    /**
     * The token is read from the view model at call time, not at construction, so a retried call
     * picks up the current token.
     */
    override suspend fun invoke(): BaseResponse<ArrayList<PersonBean>> {
        return apiService.userByDepartment(id, viewModel.token)
    }
}
