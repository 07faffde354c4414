/*
 * Sends the workshop call and delivery requests to the server and posts each answer as a Result on
 * one LiveData field per kind of answer. Each request method builds a URL, and for writes a body,
 * with the token from BasePresenter, then hands it to the shared request object. Its listener maps
 * the three outcomes (success, server failure, exception) to a Result with a flag and a message. A
 * type of 1 routes to the call endpoints and any other value routes to the delivery ones. The
 * methods return nothing, so views must observe the fields.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.CallAndDeliveryBean
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.WorkshopCanvasBean
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import org.json.JSONObject

/**
 * The only state is the LiveData fields, so each field holds the answer of whichever request of
 * that kind finished last.
 */
class CallAndDeliveryPresenter(context: Context) : BasePresenter(context) {

    /**
     * The fourth Result argument marks a later page: pageNum 1 gives false and pageNum 3 gives
     * true, which separates first-page answers from appended ones.
     */
    val listData: MutableLiveData<Result<List<CallAndDeliveryBean>?>> = MutableLiveData()
    val materialData = MutableLiveData<Result<MaterialInfoBean>>()
    val workshopData = MutableLiveData<Result<List<WorkshopCanvasBean>>>()
    /**
     * Both confirm and close write here, so the Result does not say which of the two actions it
     * answers.
     */
    val closeOrAffirmResult = MutableLiveData<Result<String?>>()
    val workOrderData = MutableLiveData<Result<MaterialInfoBean?>>()
    /**
     * Carries the same bean type as materialData and workOrderData, but is filled from the detail
     * endpoint.
     */
    val detailData = MutableLiveData<Result<MaterialInfoBean?>>()
    /**
     * Both requestSubmit and requestEditSubmit write here, so an observer sees creates and edits
     * on one stream.
     */
    val submitResult = MutableLiveData<Result<String?>>()

    //region 车间叫料
    fun requestWIPCallList(body: Map<String, Any>) {
        // body["type"] is compared with a boxed Int 1, so only an Int 1 picks the call list; a
        // Long 1L or the string "1" falls through to the delivery list. The page size is fixed at
        // 10, and a missing tabType or pageNum key is written into the query as the text null.
        val url = (if (body["type"] == 1)
            "http://203.0.113.10/api/process-call/app/query-page"
        else
            "http://203.0.113.10/api/process-delivery/app/query-page") +
                "?tabType=${body["tabType"]}" +
                "&token=$token" +
                "&pageNum=${body["pageNum"]}" +
                "&pageSize=10"
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val type = object : TypeToken<List<CallAndDeliveryBean>>() {}.type
                // If jsonObject is null, the data string is null and Gson returns null, which the
                // nullable list type allows. getString throws JSONException when the response has
                // no data key.
                val list = gson.fromJson<List<CallAndDeliveryBean>>(jsonObject?.getString("data"), type)
                // pageNum is parsed from its string form here and in both failure branches, so it
                // must be present and numeric, or toInt throws NumberFormatException inside the
                // callback.
                listData.value = Result(true, "", list,"${body["pageNum"]}".toInt()>1)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                listData.value = Result(false, ToolUtils.getMessage(jsonObject), null, "${body["pageNum"]}".toInt()>1)
            }

            override fun onException() {
                // An exception carries a fixed message rather than anything from the response, and
                // it keeps the same page flag so a failed later page can be told apart.
                listData.value = Result(false, "请求失败、请检查网络或者咨询管理员", null, "${body["pageNum"]}".toInt()>1)
            }
        })
    }
    //endregion

    //region 物料信息
    fun requestMaterialInfo(id: String) {
        // The split-print id is placed in the query exactly as given.
        val url = "http://203.0.113.10/api/production-plan/app/split-print" +
                "?token=$token" +
                "&splitPrintId=$id"
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val materialInfo = ToolUtils.json2Bean(
                        jsonObject?.getString("data"),
                        MaterialInfoBean::class.java)
                // Unlike the list request, a success here also carries the server message.
                // json2Bean receives a null data string when jsonObject is null.
                materialData.value = Result(true, ToolUtils.getMessage(jsonObject), materialInfo)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                materialData.value = Result(false, ToolUtils.getMessage(jsonObject), null)
            }

            override fun onException() {
                materialData.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
            }
        })
    }
    //endregion

    //region 车间画面数据
    fun requestWorkspaceData(){
        val url = "http://203.0.113.10/api/workshop/getDataModelList?token=$token"
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                val type = object : TypeToken<List<WorkshopCanvasBean>>() {}.type
                // The whole data array is parsed into the list in one step, with no paging.
                val list = gson.fromJson<List<WorkshopCanvasBean>>(jsonObject.getString("data"), type)
                workshopData.value = Result(true, "", list)
            }

            override fun onFailed(jsonObject: JSONObject) {
                // This failure branch posts an empty message, so the observer has no server text
                // to show.
                workshopData.value = Result(false, "", null)
            }

            override fun onException() {
                workshopData.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
            }
        })
    }
    //endregion

    //region 新增提交
    fun requestSubmit(type: Int, body: HashMap<String, Any?>) {
        // The token is written into the caller's own map, so that map still holds it after the
        // call.
        body["token"] = token
        val url = if (type == 1) "http://203.0.113.10/api/process-call/app/create"
        else "http://203.0.113.10/api/process-delivery/app/create"
        request.onRequest(context, url, body, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                submitResult.value = Result(true, ToolUtils.getMessage(jsonObject), null)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                submitResult.value = Result(false, ToolUtils.getMessage(jsonObject), null)
            }

            override fun onException() {
                submitResult.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
            }
        })
    }
    //endregion

    //region 确认或关闭
    fun requestAffirmOrClose(type: Int, isClose: Boolean, id: Long) {
        // Two flags choose among four endpoints. For example, type 1 with isClose true gives the
        // call close endpoint, and type 2 with isClose false gives the delivery affirm endpoint.
        val url = if (type == 1) {
            if (isClose)
                "http://203.0.113.10/api/process-call/app/close"
            else
                "http://203.0.113.10/api/process-call/app/affirm"
        } else {
            if (isClose)
                "http://203.0.113.10/api/process-delivery/app/close"
            else
                "http://203.0.113.10/api/process-delivery/app/affirm"
        }
        // Only id and token are sent, in a map built fresh on each call, so no caller data is
        // changed.
        request.onRequest(
                context,
                url,
                mapOf(
                        "id" to id,
                        "token" to token
                ), object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                closeOrAffirmResult.value = Result(true, ToolUtils.getMessage(jsonObject), null)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                closeOrAffirmResult.value = Result(false, ToolUtils.getMessage(jsonObject), null)
            }

            override fun onException() {
                closeOrAffirmResult.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
            }
        })
    }
    //endregion

    //region 获取工单信息
    fun requestWorkOrderInfo(splitId: String) {
        // The answer is parsed into the same bean as the material info, but it is posted to
        // workOrderData.
        val url = "http://203.0.113.10/api/select/app/process-plan-split-info" +
                "?splitId=$splitId" +
                "&token=$token"
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val materialInfo = ToolUtils.json2Bean(
                        jsonObject?.getString("data"),
                        MaterialInfoBean::class.java)
                workOrderData.value = Result(true, ToolUtils.getMessage(jsonObject), materialInfo)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                workOrderData.value = Result(false, ToolUtils.getMessage(jsonObject), null)
            }

            override fun onException() {
                workOrderData.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
            }
        })
    }
    //endregion

    //region 获取详情
    fun requestDetail(type: Int, id: Long) {
        // The id and token are written straight into each URL string, with the same type-1 routing
        // as the other methods.
        val url = if (type == 1)
            "http://203.0.113.10/api/process-call/app/query-detail?id=$id&token=$token"
        else
            "http://203.0.113.10/api/process-delivery/app/query-detail?id=$id&token=$token"
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val materialInfo = ToolUtils.json2Bean(
                        jsonObject?.getString("data"),
                        MaterialInfoBean::class.java)
                detailData.value = Result(true, ToolUtils.getMessage(jsonObject), materialInfo)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                detailData.value = Result(false, ToolUtils.getMessage(jsonObject), null)
            }

            override fun onException() {
                detailData.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
            }
        })
    }
    //endregion

    //region 编辑提交
    fun requestEditSubmit(type: Int, body: HashMap<String, Any?>) {
        // This works like requestSubmit, adding the token to the caller's map and routing by type,
        // but it targets the update endpoints.
        body["token"] = token
        val url = if (type == 1) "http://203.0.113.10/api/process-call/app/update"
        else "http://203.0.113.10/api/process-delivery/app/update"
        request.onRequest(context, url, body, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // Success and failure land on submitResult, the same field that creation uses.
                submitResult.value = Result(true, ToolUtils.getMessage(jsonObject), null)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                submitResult.value = Result(false, ToolUtils.getMessage(jsonObject), null)
            }

            override fun onException() {
                submitResult.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
            }
        })
    }
    //endregion
}
