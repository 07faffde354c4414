/*
 * Packages the spare part usage lookup for the WeiXiu view model as a suspend function value that
 * returns a list of SparePartsBean.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.bean.SparePartsBean
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * Deferred call fetching usage records of one spare part on one device; the token is read from the
 * model when invoked, not when built.
 */
internal class RequestWeiXiuViewModelPartUsedListCall(
    private val model: RequestWeiXiuViewModel,
    private val sparePartId: Long,
    private val deviceId: Long
) : suspend () -> BaseResponse<ArrayList<SparePartsBean>> {
    /**
     * The arguments go as token, then sparePartId, then deviceId, in the same order as
     * RequestDianJianViewModelPartUsedListCall.
     */
    override suspend fun invoke(): BaseResponse<ArrayList<SparePartsBean>> = apiService.partUsedList(model.token, sparePartId, deviceId)
}
