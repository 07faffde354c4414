/*
 * Submits a tool pick request carrying a split id, a tool id and a device id as request
 * parameters, and reports the outcome to the IMouldGetView given at construction. The token rides
 * in the URL. Success, failure and exception each call resultSubmitData, with a fixed local
 * message on exception.
 */
package com.veldevel.visualization.presenter

import android.content.Context

import com.veldevel.visualization.interfaces.new_interfaces.IMouldGetView
import com.veldevel.visualization.request.RequestSingleton
import com.veldevel.visualization.util.ToolUtils

import org.json.JSONObject

class MouldGetMainPresenter(context: Context, val iView: IMouldGetView) : BasePresenter(context) {


    fun requestSubmit(splitId: Int, toolId: Int, deviceId: Int) {
        val url = "https://iot.example/veldevel/tool/pickTool" +
                "?token=${getToken()}"
        val params = HashMap<String, Any>()
        params["splitId"] = splitId
        params["toolId"] = toolId
        params["deviceId"] = deviceId
        getRequest().onRequest(context, url, params, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                // The success path passes null as the data argument, so the view learns only the
                // outcome and the server message.
                iView.resultSubmitData(true, null, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultSubmitData(false, null, message)
            }

            override fun onException() {
                iView.resultSubmitData(false, null, "数据请求失败")
            }

        })
    }

}
