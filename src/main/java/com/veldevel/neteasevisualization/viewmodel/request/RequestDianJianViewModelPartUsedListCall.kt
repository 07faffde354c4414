/*
 * Asks for the usage records of one spare part on one device as a suspend function value, with the
 * token taken from the DianJian view model.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.bean.SparePartsBean
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * The call passes its arguments in this order: the token first, then sparePartId, then deviceId.
 */
internal class RequestDianJianViewModelPartUsedListCall(
    private val viewModel: RequestDianJianViewModel,
    private val sparePartId: Long,
    private val deviceId: Long
) : suspend () -> BaseResponse<ArrayList<SparePartsBean>> {
    /**
     * The token is read only when invoked, so a token refreshed after construction is still used;
     * both ids go through unchanged.
     */
    override suspend fun invoke(): BaseResponse<ArrayList<SparePartsBean>> =
        apiService.partUsedList(viewModel.token, sparePartId, deviceId)
}
