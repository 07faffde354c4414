/*
 * Turns a task-detail response into a single resultQualityDetail call. On success, the data string
 * is parsed into a QualityBean with the presenter's gson. On failure, a null bean is passed along
 * with either the server's message or a fixed network-error text.
 */
package com.veldevel.neteasevisualization.presenter.new_presenter

import com.veldevel.neteasevisualization.bean.QualityBean
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import org.json.JSONException
import org.json.JSONObject

class QualityDetailListener(private val presenter: QCTaskPresenter) :
    RequestSingleton.OnRequestListener {
    override fun onSuccess(jsonObject: JSONObject) {
        try {
            val bean: QualityBean? =
                presenter.gson.fromJson(jsonObject.getString("data"), QualityBean::class.java)
            presenter.iView.resultQualityDetail(true, bean, "")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    override fun onFailed(jsonObject: JSONObject) {
        presenter.iView
            .resultQualityDetail(
                false,
                null,
                ToolUtils.getMessage(jsonObject)
            )
    }

    override fun onException() {
        presenter.iView
            .resultQualityDetail(
                false,
                null,
                "请求失败、请检查网络或者咨询管理员"
            )
    }

}
