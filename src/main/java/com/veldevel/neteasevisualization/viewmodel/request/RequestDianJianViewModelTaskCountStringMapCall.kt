/*
 * Packages the task count query with string-only values as a suspend function value, using the
 * same count request as RequestDianJianViewModelTaskCountCall.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.data.model.bean.DianJianTaskCount
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * 任务统计接口
 */
internal class RequestDianJianViewModelTaskCountStringMapCall(
    private val map: Map<String, String>
) : suspend () -> BaseResponse<DianJianTaskCount> {
    /**
     * Sends the captured query map unchanged on every invoke, so later edits to the source map can
     * change what a retry sends.
     */
    override suspend fun invoke(): BaseResponse<DianJianTaskCount> {
        // Both count calls return BaseResponse<DianJianTaskCount>.
        return apiService.dianJianTaskCount(map)
    }
}
