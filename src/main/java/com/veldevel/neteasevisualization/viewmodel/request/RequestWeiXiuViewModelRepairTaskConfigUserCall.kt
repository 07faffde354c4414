/*
 * Turns the repair task configuration request into a suspend function value whose only input is
 * the token held by the WeiXiu view model.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.bean.RepairTaskConfig
import me.hgj.jetpackmvvm.network.BaseResponse

//请求当前用户的维修任务配置
class RequestWeiXiuViewModelRepairTaskConfigUserCall(private val model: RequestWeiXiuViewModel) :
    suspend () -> BaseResponse<RepairTaskConfig> {
    /**
     * Runs as the suspend block of a request, reading the token from the given model when invoked.
     */
    override suspend fun invoke():
            BaseResponse<RepairTaskConfig> {
        // Nothing is cached, so each invoke makes a new request.
        return apiService.repairTaskConfigUser(model.token)
    }
}
