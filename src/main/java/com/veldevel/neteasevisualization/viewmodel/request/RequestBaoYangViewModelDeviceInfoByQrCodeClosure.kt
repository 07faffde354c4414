package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.data.model.bean.DeviceBean
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * The scanned QR content goes through as the url, unparsed and unchecked, so callers must pass the
 * exact string the endpoint expects.
 */
internal class RequestBaoYangViewModelDeviceInfoByQrCodeClosure(
    private val url: String
) : suspend () -> BaseResponse<DeviceBean> {
    override suspend fun invoke(): BaseResponse<DeviceBean> =
        apiService.deviceInfoByQrCode(url)
}
