/*
 * Presenter for material requisition screens: it fetches one order's BOM by split id, fetches a
 * paged order list, looks up a production plan by split print id, submits a return or get form,
 * and requests warehouse data. Each method builds a URL, sends it through the request object from
 * the base presenter, and turns the three listener callbacks into a Result on its own LiveData
 * field. Views observe those fields rather than reading return values. Failures carry either the
 * server message from ToolUtils.getMessage or a fixed network-error text.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.veldevel.neteasevisualization.bean.ProcedureInfoBean
import com.veldevel.neteasevisualization.bean.ReturnOrGetMaterialOrderInfoBean
import com.veldevel.neteasevisualization.bean.WarehouseInfoBean
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils
import org.json.JSONObject

class ReturnOrGetMaterialPresenter(context: Context) : BasePresenter(context) {

    //提交
    val submitResult = MutableLiveData<Result<String>>()
    //分批打印单号查计划id
    val planIdResult = MutableLiveData<Result<ProcedureInfoBean>>()
    //订单信息
    val orderInfoData = MutableLiveData<Result<ReturnOrGetMaterialOrderInfoBean>>()
    //订单列表
    val orderListData = MutableLiveData<Result<List<ReturnOrGetMaterialOrderInfoBean>>>()
    //仓库
    val warehouseData = MutableLiveData<Result<List<WarehouseInfoBean>>>()

    /**
     * Parses the response's "data" entry as a single order bean, not a list, and publishes it on
     * orderInfoData with an empty message.
     */
    fun requestGetBomInfoById(splitId: Long) {
        val url =
            "http://203.0.113.10/api/production-material-requisition/app/bom?token=${getToken()}&splitId=${splitId}"
        getRequest().onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            // getString throws if "data" is absent, because it is a plain org.json call, so the
            // callback needs a response that has that key.
            override fun onSuccess(jsonObject: JSONObject?) {
                //json解析
                val list = GsonUtils.fromJson(
                    jsonObject?.getString("data"),
                    ReturnOrGetMaterialOrderInfoBean::class.java
                )
                // Setting LiveData.value directly must happen on the main thread, so this relies
                // on the listener being called there.
                orderInfoData.value = Result(true, list, "")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                orderInfoData.value = Result(false, null, msg)
            }

            override fun onException() {
                orderInfoData.value = Result(false, null, "请求失败、请检查网络或者咨询管理员")
            }
        })
    }

    /**
     * The caller chooses the endpoint, so one method serves both the return and the get
     * submission.
     */
    fun requestReturnOrGetMaterialSubmit(url: String, hashMap: HashMap<String, Any>) {
        // Writes the token into the caller's map, so that map changes and keeps the token after
        // the call.
        hashMap["token"] = token
        getRequest().onRequest(context, url, hashMap, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // A successful submit carries only the server message, and data stays null.
                val msg = ToolUtils.getMessage(jsonObject)
                submitResult.value = Result(true, null, msg)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                submitResult.value = Result(false, null, msg)
            }

            override fun onException() {
                submitResult.value = Result(false, null, "请求失败、请检查网络或者咨询管理员")
            }
        })
    }

    /**
     * The map must hold "requisitionType", "state" and "pageNum". A missing key is put into the
     * query as the text "null", and the page size is fixed at 10.
     */
    fun requestListData(hashMap: HashMap<String, Any>) {
        val url =
            "http://203.0.113.10/api/production-material-requisition/app/query-page?token=${getToken()}" +
                    "&requisitionType=${hashMap["requisitionType"]}" +
                    "&state=${hashMap["state"]}" +
                    "&pageNum=${hashMap["pageNum"]}" +
                    "&pageSize=10"
        getRequest().onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            // The list is read from data.records inside the paged response.
            override fun onSuccess(jsonObject: JSONObject?) {
                //json解析
                val list = GsonUtils.fromJson<List<ReturnOrGetMaterialOrderInfoBean>>(
                    jsonObject?.getJSONObject("data")?.getString("records"),
                    GsonUtils.getListType(ReturnOrGetMaterialOrderInfoBean::class.java)
                )
                val msg = ToolUtils.getMessage(jsonObject)
                // pageNum is sent back in the Result, so an observer can tell a first page from a
                // later page. For example, a request with pageNum 2 yields a Result with pageNum 2
                // on success, failure or exception. The cast throws if the value is not an Int.
                orderListData.value = Result(
                    true,
                    list,
                    msg,
                    hashMap["pageNum"] as Int
                )
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                orderListData.value = Result(false, null, msg, hashMap["pageNum"] as Int)
            }

            override fun onException() {
                orderListData.value =
                    Result(
                        false,
                        null,
                        "请求失败、请检查网络或者咨询管理员",
                        hashMap["pageNum"] as Int
                    )
            }
        })
    }

    //分批打印单号查询 计划id和名称
    fun requestPlanIdBy(splitPrintId: String) {
        val url =
            "http://203.0.113.10/api/production-plan/app/query-by-split-print-id?token=${getToken()}&splitPrintId=${splitPrintId}"
        getRequest().onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // Unlike the BOM request, this one parses through ToolUtils.json2Bean and keeps
                // the server message.
                val info = ToolUtils.json2Bean(
                    jsonObject?.getString("data"),
                    ProcedureInfoBean::class.java
                )
                val msg = ToolUtils.getMessage(jsonObject)
                planIdResult.value = Result(true, info, msg)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                planIdResult.value = Result(false, null, msg)
            }

            override fun onException() {
                planIdResult.value = Result(false, null, "请求失败、请检查网络或者咨询管理员")
            }
        })
    }

    fun requestWarehouseData() {
        val url = ""
        getRequest().onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // Success publishes only the message, with no warehouse list attached.
                val msg = ToolUtils.getMessage(jsonObject)
                warehouseData.value = Result(true, null, msg)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                warehouseData.value = Result(false, null, msg)
            }

            override fun onException() {
                warehouseData.value = Result(false, null, "请求失败、请检查网络或者咨询管理员")
            }
        })
    }

    /**
     * Shared result wrapper for every LiveData here. pageNum defaults to 0 and is only set by the
     * list request.
     */
    data class Result<T>(var isSuccess: Boolean, var data: T?, var msg: String, var pageNum: Int = 0)
}
