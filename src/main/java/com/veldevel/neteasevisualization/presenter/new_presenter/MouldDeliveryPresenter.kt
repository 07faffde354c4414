/*
 * Sends a tool stock-out request and reports the outcome to the view. requestSubmit puts the three
 * ids into a map and sends it with the shared request helper. Each of the three listener callbacks
 * calls iView.resultSubmitData once, passing a success flag, null and a message.
 */
package com.veldevel.neteasevisualization.presenter.new_presenter

import android.content.Context

import com.veldevel.neteasevisualization.interfaces.new_interfaces.IMouldDeliveryView
import com.veldevel.neteasevisualization.presenter.BasePresenter
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import org.json.JSONObject

class MouldDeliveryPresenter(context: Context, val iView: IMouldDeliveryView) :
    BasePresenter(context) {

    fun requestSubmit(splitId: Int, toolId: Int, factoryPositionId: Int) {
        // The token goes in the query string, while the ids go in the request map.
        val url =
            "http://203.0.113.10/api/tool/stockOut?token=${getToken()}"
        val map = hashMapOf<String, Any>()
        map["splitId"] = splitId
        map["toolId"] = toolId
        map["factoryPositionId"] = factoryPositionId
        getRequest().onRequest(getContext(), url, map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultSubmitData(true, null, message)
            }

            // A failure reply still carries a body, so its message is shown.
            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultSubmitData(false, null, ToolUtils.getMessage(jsonObject))
            }

            // No response exists here, so a fixed Chinese text is passed asking the user to check
            // the network or contact an administrator.
            override fun onException() {
                iView.resultSubmitData(false, null, "请求失败、请检查网络或者咨询管理员")
            }
        })
    }

}
