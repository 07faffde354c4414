/*
 * Holds a template query body and exposes the template list request as a suspend function value
 * for a coroutine request helper.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.data.model.bean.BaoYangTemplateBean
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * Supplies the template list request as a suspend function value, passing the body map through as
 * given; an empty list is still a normal result.
 */
internal class RequestBaoYangViewModelTemplateListCall(
    private val body: Map<String, Any>
) : suspend () -> BaseResponse<ArrayList<BaoYangTemplateBean>> {
    /**
     * Each invoke issues a new request, and nothing from an earlier run is reused.
     */
    override suspend fun invoke(): BaseResponse<ArrayList<BaoYangTemplateBean>> =
        apiService.baoYangTemplateList(body)
}
