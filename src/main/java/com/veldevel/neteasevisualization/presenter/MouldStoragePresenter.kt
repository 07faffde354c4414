/*
 * Books a tool into a factory position with a single request. The outcome goes to
 * IMouldStorageView via resultSubmitData, and its data argument is null on every path, so the view
 * sees only the flag and the text.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context

import com.veldevel.neteasevisualization.interfaces.new_interfaces.IMouldStorageView
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import org.json.JSONObject

class MouldStoragePresenter(context: Context, val iView: IMouldStorageView) : BasePresenter(context) {
    /**
     * 模具入库
     */
    fun requestSubmit(toolId: Int, factoryPositionId: Int) {
        val requestCode = "http://203.0.113.10/api/tool/stockIn?token=${getToken()}"
        // toolId and factoryPositionId are put into the params map without checks here, while the
        // token rides in the query string.
        val params: MutableMap<String, Any> = HashMap()
        params["toolId"] = toolId
        params["factoryPositionId"] = factoryPositionId
        getRequest().onRequest(getContext(), requestCode, params, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                iView.resultSubmitData(true, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultSubmitData(false, null, ToolUtils.getMessage(jsonObject))
            }

            // With no reply to read, a fixed network-error text takes the place of the server
            // message.
            override fun onException() {
                iView.resultSubmitData(false, null, "请求失败、请检查网络或者咨询管理员")
            }

        })
    }

}
