/*
 * Holds a finish body as a HashMap and exposes the finish request as a suspend function value for
 * a coroutine request helper.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * 任务完成接口
 */
internal class RequestDianJianViewModelTaskFinishCall(
    private val body: HashMap<String, Any>
) : suspend () -> BaseResponse<String> {
    /**
     * Posts the body map as given; the caller must fill every field before invoking.
     */
    override suspend fun invoke(): BaseResponse<String> {
        return apiService.dianJianTaskFinish(body)
    }
}
