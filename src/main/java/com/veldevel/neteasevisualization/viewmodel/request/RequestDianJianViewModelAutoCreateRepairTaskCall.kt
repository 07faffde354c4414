/*
 * Holds a request body and, when invoked as a suspend function, asks the API to create a repair
 * task.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * 自动创建维修工单
 */
internal class RequestDianJianViewModelAutoCreateRepairTaskCall(
    private val body: Map<String, Any>
) : suspend () -> BaseResponse<String> {
    /**
     * Each invocation sends the stored map again.
     */
    override suspend fun invoke(): BaseResponse<String> =
            apiService.autoCreateRepairTask(body)
}
