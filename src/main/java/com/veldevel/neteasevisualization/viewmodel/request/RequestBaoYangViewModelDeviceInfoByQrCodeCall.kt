/*
 * Suspend call object that fetches a DeviceBean for the held url.
 */
package com.veldevel.neteasevisualization.viewmodel.request

import com.veldevel.neteasevisualization.app.network.ApiService
import com.veldevel.neteasevisualization.app.network.apiService
import com.veldevel.neteasevisualization.data.model.bean.DeviceBean
import me.hgj.jetpackmvvm.network.BaseResponse

/**
 * The url built from the scanned code goes to the saved server address; the code itself is not
 * checked here.
 */
internal class RequestBaoYangViewModelDeviceInfoByQrCodeCall(
    private val url: String
) : suspend () -> BaseResponse<DeviceBean> {
    /**
     * removePrefix strips SERVER_URL only when the url starts with it. For example, SERVER_URL
     * followed by a/b becomes a/b, while any other url is sent unchanged.
     */
    override suspend fun invoke(): BaseResponse<DeviceBean> =
        apiService.deviceInfoByQrCode(url.removePrefix(ApiService.SERVER_URL))
}
