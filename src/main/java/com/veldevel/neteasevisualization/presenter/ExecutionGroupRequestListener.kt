/*
 * Handles the reply to an execution-group request for a QuickTaskSubmitPresenter and passes every
 * outcome to that presenter's view through resultExecutionGroup. On success it parses a list and
 * sends the server message with it. On failure it sends the server message with a null list. On an
 * exception it sends a fixed message with a null list.
 */
package com.veldevel.neteasevisualization.presenter

import com.blankj.utilcode.util.GsonUtils
import com.veldevel.neteasevisualization.bean.ExecutionGroupBean
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import org.json.JSONObject

// 获取执行班组数据返回
class  ExecutionGroupRequestListener(private val presenter: QuickTaskSubmitPresenter) :
    RequestSingleton.OnRequestListener {
    override fun onSuccess(jsonObject: JSONObject?) {
        val message = ToolUtils.getMessage(jsonObject);
        val executionGroupListType = GsonUtils.getListType(ExecutionGroupBean::class.java)
        // The records are read from data.records rather than from data itself, so the list is
        // expected one level deeper than in the presenter's other list replies.
        val string = jsonObject?.getJSONObject("data")?.getString("records")
        val result = GsonUtils.fromJson<List<ExecutionGroupBean>>(string, executionGroupListType)
        presenter.iView.resultExecutionGroup(true, result, message)
    }

    override fun onFailed(jsonObject: JSONObject?) {
        presenter.iView.resultExecutionGroup(false, null, ToolUtils.getMessage(jsonObject))
    }

    override fun onException() {
        presenter.iView.resultExecutionGroup(false, null, "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458")
    }
}
