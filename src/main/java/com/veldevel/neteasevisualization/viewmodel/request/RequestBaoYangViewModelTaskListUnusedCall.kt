/*
 * Binds a task list query map into a suspend function value whose invoke makes the list request,
 * in the same way as RequestBaoYangViewModelTaskListCall.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.data.model.bean.BaoYangListBean
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * Suspending request for one page of the task list, using the captured query map.
 */
internal class RequestBaoYangViewModelTaskListUnusedCall(
    private val map: Map<String, Any>
) : suspend () -> BaseResponse<BaoYangListBean> {
    override suspend fun invoke(): BaseResponse<BaoYangListBean> = apiService.baoYangTaskList(map)
}
