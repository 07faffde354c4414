/*
 * Wraps the task add request as a suspend function value bound to one HashMap body, returning the
 * server's string result in ApiResponse.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.data.model.bean.ApiResponse

/**
 * Deferred task-add call; the body map is sent as given, so callers must fill every required
 * field.
 */
internal class RequestWeiXiuViewModelTaskAddCall(
    private val body: HashMap<String, Any>
) : suspend () -> ApiResponse<String> {
    override suspend fun invoke(): ApiResponse<String> = apiService.weiXiuTaskAdd(body)
}
