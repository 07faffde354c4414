/*
 * Stocks a tool into a factory position: requestSubmit sends toolId and factoryPositionId with the
 * inherited token and reports to IMouldStorageView.resultSubmitData. That callback never receives
 * data, only a success flag and either the server message or a fixed message when the request
 * throws.
 */
package com.veldevel.visualization.presenter

import android.content.Context
import com.veldevel.visualization.interfaces.new_interfaces.IMouldStorageView
import com.veldevel.visualization.request.RequestSingleton
import com.veldevel.visualization.util.ToolUtils
import org.json.JSONObject

class MouldStoragePresenter(context: Context,
                            private val iView: IMouldStorageView) : BasePresenter(context) {

    fun requestSubmit(toolId: Int, factoryPositionId: Int) {
        val url =
            "https://iot.example/veldevel/tool/stockIn?token=$token"
        // Both ids go into the map exactly as given, with no range check here, so zero or negative
        // ids reach the server unchanged.
        val map = HashMap<String, Any>()
        map["toolId"] = toolId
        map["factoryPositionId"] = factoryPositionId
        request.onRequest(context, url, map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {

                val message = ToolUtils.getMessage(jsonObject)
                iView.resultSubmitData(true, null, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultSubmitData(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultSubmitData(false, null, "数据请求失败")
            }
        })
    }
}
