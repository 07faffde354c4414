/*
 * Wraps the DianJian template list query as a suspend function object; invoking it sends the
 * stored body map and returns the templates as an ArrayList.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.data.model.bean.DianJianTemplateBean
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * 点检任务模板列表
 */
internal class RequestDianJianViewModelTemplateListCall(
    private val body: Map<String, Any>
) : suspend () -> BaseResponse<ArrayList<DianJianTemplateBean>> {
    /**
     * Nothing is sent until invocation, and every invocation makes a new request.
     */
    override suspend fun invoke(): BaseResponse<ArrayList<DianJianTemplateBean>> =
            apiService.dianJianTemplateList(body)
}
