/*
 * Wraps a task list query map as a suspend function value that returns one DianJianListBean, for a
 * coroutine request helper to run.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.data.model.bean.DianJianListBean
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * 任务列表
 */
internal class RequestDianJianViewModelTaskListCall(
    private val map: Map<String, Any>
) : suspend () -> BaseResponse<DianJianListBean> {
    /**
     * Same list call as the other list closure, reading the map only when invoked.
     */
    override suspend fun invoke(): BaseResponse<DianJianListBean> {
        // Each invoke makes a fresh request.
        return apiService.dianJianTaskList(map)
    }
}
