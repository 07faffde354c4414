/*
 * Reports a batch of cage cards to the server and tells the view whether it worked. requestSubmit
 * forwards the caller's body map unchanged through the base presenter's request helper. Each
 * listener branch calls submitResult once, with a flag and a message.
 */
package com.veldevel.neteasevisualization.presenter.ymkd

import android.content.Context
import com.veldevel.neteasevisualization.interfaces.ymkd.ICageCardReport
import com.veldevel.neteasevisualization.presenter.BasePresenter
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils
import org.json.JSONObject

class CageCardReportPresenter(context: Context, val iView: ICageCardReport) : BasePresenter(context) {

    //笼卡批量上报
    fun requestSubmit(body: HashMap<String, Any>) {
        val url = "http://203.0.113.10/api/device/hardware/multipleCagesBindingGateway"
        getRequest().onRequest(getContext(), url, body, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // The fallback text is used only when the reply object itself is null.
                iView.submitResult(true, jsonObject?.getString("msg") ?: "成功")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.submitResult(false, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.submitResult(false, "数据请求失败")
            }
        })
    }
}
