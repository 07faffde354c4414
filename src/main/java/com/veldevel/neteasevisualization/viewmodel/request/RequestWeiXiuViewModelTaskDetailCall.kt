/*
 * Binds a task id and the WeiXiu view model into a suspend function value that fetches one
 * WeiXiuTaskBean.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.data.model.bean.WeiXiuTaskBean
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * Deferred detail lookup for task id; the token comes from the model when the coroutine runs, not
 * earlier.
 */
internal class RequestWeiXiuViewModelTaskDetailCall(
    private val id: Long,
    private val model: RequestWeiXiuViewModel
) : suspend () -> BaseResponse<WeiXiuTaskBean> {
    /**
     * The id is fixed at construction, so another task needs a new instance.
     */
    override suspend fun invoke(): BaseResponse<WeiXiuTaskBean> = apiService.weiXiuTaskDetail(id, model.token)
}
