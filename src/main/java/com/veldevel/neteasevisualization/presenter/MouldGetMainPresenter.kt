/*
 * Sends one request that records a tool being taken for a split and a device. The outcome goes to
 * IMouldGetView through resultSubmitData, whose data argument is null in every callback, so the
 * view learns only success and a message.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context

import com.veldevel.neteasevisualization.interfaces.new_interfaces.IMouldGetView
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import org.json.JSONObject

class MouldGetMainPresenter(context: Context, val iView: IMouldGetView) : BasePresenter(context){
    /**
     * 模具领用
     */
    fun requestSubmit(splitId:Int,toolId:Int,deviceId:Int) {
        val requestCode = "http://203.0.113.10/api/tool/pickTool?token=${getToken()}"
        // The three ids go into the params map as given, with no range checks here. The token
        // travels in the query string, not in the params.
        val params: MutableMap<String, Any> = HashMap()
        params["splitId"] = splitId
        params["toolId"] = toolId
        params["deviceId"] = deviceId
        getRequest().onRequest(getContext(), requestCode, params ,object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                iView.resultSubmitData(true,null,ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultSubmitData(false,null,ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                // onException has no reply, so a fixed network-error text is used instead of a
                // server message.
                iView.resultSubmitData(false,null,"请求失败、请检查网络或者咨询管理员")
            }

        })
    }
}
