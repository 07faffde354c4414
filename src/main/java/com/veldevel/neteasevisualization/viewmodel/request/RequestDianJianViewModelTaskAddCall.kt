/*
 * Wraps adding a DianJian task as a suspend function object that keeps the request body.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import me.hgj.jetpackmvvm.network.BaseResponse
import java.util.HashMap

//添加点检任务
internal class RequestDianJianViewModelTaskAddCall(
    private val body: HashMap<String, Any>
) : suspend () -> BaseResponse<String> {
    /**
     * The map is only read when invoked, so entries changed before then are what gets sent.
     */
    override suspend fun invoke(): BaseResponse<String> =
            apiService.dianJianTaskAdd(body)
}
