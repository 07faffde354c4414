/*
 * Wraps a task list query map as a suspend function value whose invoke makes the same list request
 * as RequestDianJianViewModelTaskListCall.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.data.model.bean.DianJianListBean
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * 任务列表
 */
internal class RequestDianJianViewModelTaskListUnusedCall(
    private val map: Map<String, Any>
) : suspend () -> BaseResponse<DianJianListBean> {
    /**
     * Map is held by reference and read when invoked, so page values must be set before the call.
     */
    override suspend fun invoke(): BaseResponse<DianJianListBean> {
        // Returns the BaseResponse as received and leaves the success check to the caller.
        return apiService.dianJianTaskList(map)
    }
}
