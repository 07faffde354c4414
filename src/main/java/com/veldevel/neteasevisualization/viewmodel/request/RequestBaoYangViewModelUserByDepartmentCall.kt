/*
 * Wraps the department member lookup, keyed by a string id, as a suspend function value for a
 * coroutine request helper.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.data.model.bean.PersonBean
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * The department id is passed on as the string it was given, with no conversion.
 */
internal class RequestBaoYangViewModelUserByDepartmentCall(
    private val id: String,
    private val model: RequestBaoYangViewModel
) : suspend () -> BaseResponse<ArrayList<PersonBean>> {
    /**
     * model.token is read each time invoke runs, not when this object is built, so a retry sends
     * whatever token the view model holds then.
     */
    override suspend fun invoke(): BaseResponse<ArrayList<PersonBean>> =
        apiService.userByDepartment(id, model.token)
}
