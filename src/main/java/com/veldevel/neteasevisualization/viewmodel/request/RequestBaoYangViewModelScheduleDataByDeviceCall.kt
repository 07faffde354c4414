/*
 * Suspend call object that returns apiService.maintenanceScheduleDataByDevice's list of
 * BaoYangScheduleBean. That call takes deviceId then token, the reverse of partUsedList, and this
 * constructor likewise takes deviceId before the model.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.data.model.bean.BaoYangScheduleBean
import me.hgj.jetpackmvvm.network.BaseResponse

internal class RequestBaoYangViewModelScheduleDataByDeviceCall(
    private val deviceId: Long,
    private val model: RequestBaoYangViewModel
) : suspend () -> BaseResponse<ArrayList<BaoYangScheduleBean>> {
    /**
     * deviceId is fixed at construction, but the token is taken from the model on each invoke, so
     * a changed token is used on the next call.
     */
    override suspend fun invoke(): BaseResponse<ArrayList<BaoYangScheduleBean>> =
        apiService.maintenanceScheduleDataByDevice(deviceId, model.token)
}
