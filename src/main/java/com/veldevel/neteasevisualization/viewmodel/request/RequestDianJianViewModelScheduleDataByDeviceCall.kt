/*
 * Fetches the schedule entries for one device id as a suspend function value, returning a list of
 * DianJianScheduleBean inside a BaseResponse.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.data.model.bean.DianJianScheduleBean
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * The device id is fixed at construction, so querying another device means building a new
 * instance.
 */
internal class RequestDianJianViewModelScheduleDataByDeviceCall(
    private val deviceId: Long,
    private val viewModel: RequestDianJianViewModel
) : suspend () -> BaseResponse<ArrayList<DianJianScheduleBean>> {
    /**
     * Reading viewModel.token inside invoke, rather than storing it in the constructor, means each
     * run uses the token current at that moment.
     */
    override suspend fun invoke(): BaseResponse<ArrayList<DianJianScheduleBean>> =
        apiService.dianJianScheduleDataByDevice(deviceId, viewModel.token)
}
