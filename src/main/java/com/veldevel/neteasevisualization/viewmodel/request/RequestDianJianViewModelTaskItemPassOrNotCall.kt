/*
 * Binds one item's pass-or-not body into a suspend function value that sends it and returns the
 * server's string result.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * 任务步骤项通过/不通过接口
 */
internal class RequestDianJianViewModelTaskItemPassOrNotCall(
    private val body: HashMap<String, Any>
) : suspend () -> BaseResponse<String> {
    /**
     * Posts the body map as given; pass/not-pass is decided by its contents.
     */
    override suspend fun invoke(): BaseResponse<String> {
        return apiService.dianJianTaskItemPassOrNot(body)
    }
}
