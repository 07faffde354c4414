/*
 * Wraps one task list query map as a suspend function value, so a request helper can run the list
 * request inside a coroutine.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.data.model.bean.BaoYangListBean
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * Suspending task list request with the captured map, same call as the other list closure.
 */
internal class RequestBaoYangViewModelTaskListCall(
    private val map: Map<String, Any>
) : suspend () -> BaseResponse<BaoYangListBean> {
    /**
     * Each invoke makes a new request with the map as it stands then.
     */
    override suspend fun invoke(): BaseResponse<BaoYangListBean> = apiService.baoYangTaskList(map)
}
