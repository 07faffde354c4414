/*
 * Suspend call object that returns the BaseResponse holding apiService.partUsedList's list of
 * SparePartsBean. It keeps the RequestBaoYangViewModel itself rather than a token string, so the
 * model stays referenced for as long as this object lives.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.bean.SparePartsBean
import me.hgj.jetpackmvvm.network.BaseResponse

internal class RequestBaoYangViewModelPartUsedListCall(
    private val model: RequestBaoYangViewModel,
    private val sparePartId: Long,
    private val deviceId: Long
) : suspend () -> BaseResponse<ArrayList<SparePartsBean>> {
    /**
     * The token is read from the model only when invoke runs; sparePartId and deviceId are fixed
     * when this object is built and sent in that order.
     */
    override suspend fun invoke(): BaseResponse<ArrayList<SparePartsBean>> =
        apiService.partUsedList(model.token, sparePartId, deviceId)
}
