/*
 * Packages the task count query, whose values may be of any type, as a suspend function value that
 * returns a DianJianTaskCount in a BaseResponse.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.data.model.bean.DianJianTaskCount
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * 任务统计接口
 */
internal class RequestDianJianViewModelTaskCountCall(
    private val map: Map<String, Any>
) : suspend () -> BaseResponse<DianJianTaskCount> {
    /**
     * Same call as the other count closure; the map is read when invoked, not when this object is
     * built.
     */
    override suspend fun invoke(): BaseResponse<DianJianTaskCount> {
        // A new request goes out on every invoke.
        return apiService.dianJianTaskCount(map)
    }
}
