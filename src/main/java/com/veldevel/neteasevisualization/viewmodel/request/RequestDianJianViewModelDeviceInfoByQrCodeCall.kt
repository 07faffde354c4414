package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.ApiService
import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.data.model.bean.DeviceBean
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * 通过二维码获取设备信息
 */
internal class RequestDianJianViewModelDeviceInfoByQrCodeCall(
    private val url: String
) : suspend () -> BaseResponse<DeviceBean> {
    /**
     * The url built from the scanned code is sent relative to the saved server address, and the
     * result wraps one DeviceBean.
     */
    override suspend fun invoke(): BaseResponse<DeviceBean> =
            apiService.deviceInfoByQrCode(url.removePrefix(ApiService.SERVER_URL))
}
