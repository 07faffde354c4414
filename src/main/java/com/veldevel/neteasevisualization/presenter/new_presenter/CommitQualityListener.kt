/*
 * Reports the outcome of a commit request to the presenter's view. Each of the three callbacks
 * calls resultCommit exactly once, passing true and a fixed success text only when the request
 * succeeds.
 */
package com.veldevel.neteasevisualization.presenter.new_presenter

import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import org.json.JSONObject

class CommitQualityListener(private val presenter: QCTaskPresenter) :
    RequestSingleton.OnRequestListener {
    override fun onSuccess(jsonObject: JSONObject) {
        presenter.iView.resultCommit(true, "操作成功")
    }

    override fun onFailed(jsonObject: JSONObject) {
        presenter.iView.resultCommit(false, ToolUtils.getMessage(jsonObject))
    }

    override fun onException() {
        presenter.iView.resultCommit(false, "请求失败、请检查网络或者咨询管理员")
    }

}
