/*
 * Holds a list query map and sends it through weiXiuTaskList each time the wrapper is invoked,
 * returning the server response as it comes.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.data.model.bean.WeiXiuListBean
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * Deferred list query; paging and filters come only from the map, and no token is appended here.
 */
internal class RequestWeiXiuViewModelTaskListCall(
    private val map: Map<String, Any>
) : suspend () -> BaseResponse<WeiXiuListBean> {
    /**
     * A second invocation makes a second request.
     */
    override suspend fun invoke(): BaseResponse<WeiXiuListBean> = apiService.weiXiuTaskList(map)
}
