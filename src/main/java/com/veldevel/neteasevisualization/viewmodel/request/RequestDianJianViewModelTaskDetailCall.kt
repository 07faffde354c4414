/*
 * Binds one task id and the DianJian view model into a suspend function value that fetches that
 * task's detail as a DianJianTaskDetailBean.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.data.model.bean.DianJianTaskDetailBean
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * 任务详情接口
 */
internal class RequestDianJianViewModelTaskDetailCall(
    private val id: Long,
    private val model: RequestDianJianViewModel
) : suspend () -> BaseResponse<DianJianTaskDetailBean> {
    /**
     * The id is fixed at construction, so querying another task needs a new instance.
     */
    override suspend fun invoke(): BaseResponse<DianJianTaskDetailBean> {
        // Reads model.token at invoke time, so a retry after the token changes sends the newer
        // token with the same id.
        return apiService.dianJianTaskDetail(id, model.token)
    }
}
