/*
 * Packages the task count query map as a suspend function value that returns a WeiXiuTaskCount
 * inside a BaseResponse.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.data.model.bean.WeiXiuTaskCount
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * Deferred task-count query; all filters travel in the string map, so non-string values must be
 * converted first.
 */
internal class RequestWeiXiuViewModelTaskCountCall(
    private val map: Map<String, Any>
) : suspend () -> BaseResponse<WeiXiuTaskCount> {
    /**
     * The map's values may be of any type, and the map is passed on unchanged.
     */
    override suspend fun invoke(): BaseResponse<WeiXiuTaskCount> = apiService.weiXiuTaskCount(map)
}
