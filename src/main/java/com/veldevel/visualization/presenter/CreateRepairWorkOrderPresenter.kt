/*
 * Loads the support worker list and submits a repair work order, reporting each outcome to an
 * ICreateRepairWorkOrderView as a success flag, optional data and a message. Both requests follow
 * the same pattern: on a server failure the view gets the reply's message, and on an exception it
 * gets a fixed failure text.
 */
package com.veldevel.visualization.presenter

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.veldevel.visualization.bean.WorkerBean
import com.veldevel.visualization.interfaces.new_interfaces.ICreateRepairWorkOrderView
import com.veldevel.visualization.request.RequestSingleton
import com.veldevel.visualization.util.ToolUtils

import org.json.JSONObject

class CreateRepairWorkOrderPresenter(
    context: Context,
    val iView: ICreateRepairWorkOrderView
) : BasePresenter(context) {

    /**
     * 请求 支援人员名单 列表
     *
     */
    fun requestSupportWorkerList() {
        val url = "https://api.example/veldevel/select/listWorker?token=$token"
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                // An anonymous TypeToken subclass keeps the list's element type, so json2BeanList
                // can build WorkerBean items.
                val type = object : TypeToken<List<WorkerBean?>?>() {}.type
                val workers: List<WorkerBean>? = ToolUtils.json2BeanList(jsonObject.getString("data"), type)
                iView.resultSupportList(true, workers, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultSupportList(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultSupportList(false, null, "数据请求失败")
            }
        })
    }

    /**
     * 提交
     *
     */
    fun requestSubmit(toolId: Int, createUserId: Int, deadline: String, content: String, uploadFileIdList: ArrayList<Long>?) {
        val url = "https://api.example/veldevel/toolWorkOrder/addRepairWorkOrder?token=$token"
        val params: MutableMap<String, Any> = HashMap()
        params["toolId"] = toolId
        params["createUserId"] = createUserId
        params["deadline"] = deadline
        params["content"] = content
        // Without attachments the key is left out entirely, so the request carries no
        // uploadFileIdList field rather than a null.
        if (uploadFileIdList != null) {
            params["uploadFileIdList"] = uploadFileIdList
        }
        request.onRequest(context, url, params, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // The submit reply's data is never read; the view gets null data even on success
                // and relies on the message alone.
                iView.resultSubmitData(true, null, ToolUtils.getMessage(jsonObject))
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
