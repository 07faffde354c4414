/*
 * Binds a task id and a view model into a suspend function value that fetches that task's detail
 * when a coroutine runs it.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.data.model.bean.BaoYangTaskDetailBean
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * Detail request for one task by id; reads the view model's token at call time, not at
 * construction.
 */
internal class RequestBaoYangViewModelTaskDetailCall(
    private val id: Long,
    private val viewModel: RequestBaoYangViewModel
) : suspend () -> BaseResponse<BaoYangTaskDetailBean> {
    /**
     * The id is fixed at construction, so the token is the only input that can differ between two
     * invokes.
     */
    override suspend fun invoke(): BaseResponse<BaoYangTaskDetailBean> =
        apiService.baoYangTaskDetail(id, viewModel.token)
}
