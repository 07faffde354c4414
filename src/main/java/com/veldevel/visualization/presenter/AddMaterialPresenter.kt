/*
 * Fetches material information, checks it and submits it for a production plan, passing each
 * server reply to an IAddMaterialView. Each public method builds a URL that carries the token from
 * BasePresenter. It sends the request through the shared RequestSingleton, either as a GET with
 * query parameters or with a params map. The three listener outcomes all go to one view callback:
 * onSuccess passes true with the parsed data and the server message, onFailed passes false with
 * the server message, and onException passes false with a fixed failure text. The presenter keeps
 * no state between calls beyond what BasePresenter sets up, so the methods can be called in any
 * order.
 */
package com.veldevel.visualization.presenter

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.interfaces.new_interfaces.IAddMaterialView
import com.veldevel.visualization.request.RequestSingleton
import com.veldevel.visualization.util.ToolUtils

import org.json.JSONException
import org.json.JSONObject

/**
 * The view is held for the presenter's lifetime and receives every result callback from the
 * methods below.
 */
class AddMaterialPresenter(context: Context, val iView: IAddMaterialView) :
    BasePresenter(context) {

    /**
     * 获取 物料信息
     *
     */
    fun requestMaterialInfo(splitPrintId: String) {
        // splitPrintId goes into the query string unchanged, next to the token; no params map is
        // used for this GET.
        val url = "https://api.example/veldevel/productionPlan/getPlanOrProceduresBySplitPrintId" +
                "?token=$token&splitPrintId=$splitPrintId"
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // The data field becomes a single MaterialInfoBean; with org.json, getString
                // throws JSONException when the data key is absent.
                val materialInfoBean = ToolUtils.json2Bean(
                    jsonObject?.getString("data"),
                    MaterialInfoBean::class.java
                )
                val msg = ToolUtils.getMessage(jsonObject) // 反馈信息
                iView.resultMaterialInfo(true, materialInfoBean, msg)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultMaterialInfo(false, null, msg)
            }

            // No reply is available here, so the view gets a fixed failure text instead of a
            // server message.
            override fun onException() {
                iView.resultMaterialInfo(false, null, "数据请求失败")
            }
        })
    }

    /**
     * 获取已录入的物料
     *
     */
    fun requestListMaterial(materialCode: String) {
        // The material code travels in the params map, while the token stays in the query string.
        val url = "https://api.example/veldevel/stockInOut/listMaterial?token=$token"
        val params: MutableMap<String, Any> = HashMap()
        params["materialCode"] = materialCode
        request.onRequest(context, url, params, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                try {
                    // Gson needs the TypeToken to keep the List<MaterialInfoBean> element type at
                    // runtime, because a plain class literal would lose the generic argument to
                    // erasure.
                    val list = gson.fromJson<List<MaterialInfoBean>>(
                        jsonObject!!.getString("data"),
                        object : TypeToken<List<MaterialInfoBean>>() {}.type
                    )
                    val msg = ToolUtils.getMessage(jsonObject) // 反馈信息
                    iView.resultListMaterial(true, list, msg)
                } catch (e: JSONException) {
                    // When the data field is absent, the exception is only printed and the view
                    // receives no callback for this request.
                    e.printStackTrace()
                }
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultListMaterial(false, null, msg)
            }

            override fun onException() {
                iView.resultListMaterial(false, null, "数据请求失败")
            }
        })
    }

    /**
     * 解析物料信息
     *
     * @param id
     */
    fun getDecodeArrivalNotice(id: String) {
        // The id is sent in the params map, and the reply's data is parsed into one
        // MaterialInfoBean, as in requestMaterialInfo.
        val url = "https://api.example/veldevel/arrivalNotice/decodeArrivalNotice?token=$token"
        val params: MutableMap<String, Any> = HashMap()
        params["id"] = id
        request.onRequest(context, url, params, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val materialInfoBean = ToolUtils.json2Bean(
                    jsonObject?.getString("data"),
                    MaterialInfoBean::class.java
                )
                val msg = ToolUtils.getMessage(jsonObject) // 反馈信息
                iView.resultDecodeArrivalNotice(true, materialInfoBean, msg)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultDecodeArrivalNotice(false, null, msg)
            }

            override fun onException() {
                iView.resultDecodeArrivalNotice(false, null, "数据请求失败")
            }
        })
    }

    /**
     * 验证 编码 个数
     *
     */
    fun verifyFeedingMaterial(materialId: String, planId: Int) {
        // Both materialId and planId go in the query string; only the reply's message is used, so
        // the view gets a flag and text with no data.
        val url = "https://api.example/veldevel/productionPlan/verifyFeedingMaterial" +
                "?token=$token&materialId=$materialId&planId=$planId"

        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject) // 反馈信息
                iView.resultVerify(true, msg)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultVerify(false, msg)
            }

            override fun onException() {
                iView.resultVerify(false, "数据请求失败")
            }
        })
    }

    /**
     * 提交
     *
     */
    fun requestSubmit(planId: Int, materialProductionBatchVOS: ArrayList<Map<String, String>>) {
        val url = "https://api.example/veldevel/productionPlan/appFeedingMaterial?token=$token"
        val params: MutableMap<String, Any> = HashMap()
        // The token is sent twice here, in the query string and again as a params entry.
        params["token"] = token
        params["planId"] = planId
        // The batch list is added whole as a nested list of string maps; how it is serialized
        // depends on RequestSingleton.
        params["materialProductionBatchVOS"] = materialProductionBatchVOS
        request.onRequest(context, url, params, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject) // 反馈信息

                iView.resultSubmit(true, msg)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultSubmit(false, msg)
            }

            override fun onException() {
                iView.resultSubmit(false, "数据请求失败")
            }
        })
    }
}
