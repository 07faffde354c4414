/*
 * Turns the error-definition list response into one resultQualityErrorList call. The data string
 * is parsed with QualityErrorListTypeToken through the presenter's gson, and failures pass a null
 * list with a message.
 */
package com.veldevel.neteasevisualization.presenter.new_presenter

import com.veldevel.neteasevisualization.bean.QualityErrorBean
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import org.json.JSONException
import org.json.JSONObject

class QualityErrorListListener(private val presenter: QCTaskPresenter) :
    RequestSingleton.OnRequestListener {
    override fun onSuccess(jsonObject: JSONObject) {
        try {
            val bean: List<QualityErrorBean?>? = presenter.gson.fromJson(
                jsonObject.getString("data"),
                QualityErrorListTypeToken().type
            )
            presenter.iView.resultQualityErrorList(true, bean, "")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onFailed(jsonObject: JSONObject) {
        presenter.iView
            .resultQualityErrorList(false, null, ToolUtils.getMessage(jsonObject))
    }

    override fun onException() {
        presenter.iView.resultQualityErrorList(false, null, "请求失败、请检查网络或者咨询管理员")
    }

}
