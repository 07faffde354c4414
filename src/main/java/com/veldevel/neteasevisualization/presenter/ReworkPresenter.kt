/*
 * Loads and submits rework-entry data over HTTP and reports each outcome through its own LiveData
 * holding a Result. Most request methods build a URL that carries the token from BasePresenter and
 * pass it to the shared request object. Their listener's three callbacks then turn the JSON reply
 * into beans, through ToolUtils or gson, and set the matching LiveData. Observers check isSuccess.
 * The msg comes from the server reply, or from a fixed network-error text when the request throws.
 * Values are assigned with setValue, so the listener callbacks must run on the main thread.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.DeviceInfo
import com.veldevel.neteasevisualization.bean.ProcedureInfoBean
import com.veldevel.neteasevisualization.bean.WorkerBean
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils
import org.json.JSONObject

/**
 * 返修录入管理类。继承BasePresenter。
 * 管理返修录入有关的逻辑和数据
 */
class ReworkPresenter(context: Context) : BasePresenter(context) {

    /**
     * Outcome of one request. On failure, data is null for single-bean results and an empty list
     * for list results. msg holds the server message or the fixed error text.
     */
    data class Result<T>(var isSuccess: Boolean, var data: T?, var msg: String)

    /**
     * Set only by requestPlanInfoByPlanId. It is kept apart from materialInfoResult, so an
     * observer of one lookup never receives the other lookup's result.
     */
    val materialInfoResult1 = MutableLiveData<Result<ProcedureInfoBean>>()
    val materialInfoResult = MutableLiveData<Result<ProcedureInfoBean>>()
    val procedureListDataResult = MutableLiveData<Result<List<ProcedureInfoBean>>>()
    val reworkExecutorDataResult = MutableLiveData<Result<List<WorkerBean>>>()
    val reworkDeviceListDataResult = MutableLiveData<Result<List<DeviceInfo>>>()
    val reworkProcedureListDataResult = MutableLiveData<Result<List<ProcedureInfoBean>>>()
    val reworkDeviceDataResult = MutableLiveData<Result<DeviceInfo>>()
    val submitDataResult = MutableLiveData<Result<String>>()

    //根据an码或者工作指令号查询物料信息
    fun requestWorkOrderInfo(queryType: Int, id: String) {
        //queryType:1表示an码查询，否则按工作指令号查询
        val url = if (queryType == 1) {
            "http://203.0.113.10/api/production-plan/app/query-by-split-print-id?token=$token&splitPrintId=$id"
        } else {
            //根据工作指令号查询
            "http://203.0.113.10/api/productionPlan/getPlanOrProceduresByProductionPlanId?token=$token&productionPlanId=$id"
        }
        /**
         * Both query types share this listener. Whichever endpoint answers, its "data" field is
         * parsed as one ProcedureInfoBean and set on materialInfoResult.
         */
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val m = ToolUtils.getMessage(jsonObject)
                // org.json's getString throws if the reply has no "data" key. A null reply passes
                // null on to json2Bean.
                val bean = ToolUtils.json2Bean(jsonObject?.getString("data"), ProcedureInfoBean::class.java)
                materialInfoResult.value = Result(true, bean, m)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val m = ToolUtils.getMessage(jsonObject)
                materialInfoResult.value = Result(false, null, m)
            }

            override fun onException() {
                // The fixed text tells the user that the request failed and asks them to check the
                // network or contact the administrator. It is used when no server reply is
                // available.
                materialInfoResult.value = Result(false, null, "请求失败、请检查网络或者咨询管理员")
            }
        })
    }

    //工单信息查询
    fun requestPlanInfoByPlanId(id: Long) {
        // The plan id is sent with fromQRCode fixed to false.
        val url = "http://203.0.113.10/api/production-plan/app/query-bos-detail?token=$token&id=$id&fromQRCode=false"
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val m = ToolUtils.getMessage(jsonObject)
                val bean = ToolUtils.json2Bean(jsonObject?.getString("data"), ProcedureInfoBean::class.java)
                materialInfoResult1.value = Result(true, bean, m)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val m = ToolUtils.getMessage(jsonObject)
                materialInfoResult1.value = Result(false, null, m)
            }

            override fun onException() {
                materialInfoResult1.value = Result(false, null, "请求失败、请检查网络或者咨询管理员")
            }
        })
    }

    //执行人列表查询
    fun requestExecutor( ) {
        val url = "http://203.0.113.10/api/pull/list/app/user?token=$token"
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // The anonymous TypeToken subclass keeps the generic List<WorkerBean> type at
                // runtime. Gson can then build WorkerBean elements instead of generic maps.
                val type = object : TypeToken<List<WorkerBean>>() {}.type
                val list: List<WorkerBean> = ToolUtils.json2BeanList(jsonObject?.getString("data"), type)
                val m = ToolUtils.getMessage(jsonObject)
                reworkExecutorDataResult.value = Result(true, list, m)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val m = ToolUtils.getMessage(jsonObject)
                // List results carry emptyList() on failure, unlike the single-bean results above,
                // which carry null.
                reworkExecutorDataResult.value = Result(false, emptyList(), m)
            }

            override fun onException() {
                reworkExecutorDataResult.value = Result(false, emptyList(), "请求失败、请检查网络或者咨询管理员")
            }
        })
    }

    //设备列表查询
    fun requestDeviceData() {
        val url = "http://203.0.113.10/api/pull/list/app/device?token=$token"
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val type = object : TypeToken<List<DeviceInfo>>() {}.type
                val list: List<DeviceInfo> = ToolUtils.json2BeanList(jsonObject?.getString("data"), type)
                val m = ToolUtils.getMessage(jsonObject)
                reworkDeviceListDataResult.value = Result(true, list, m)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val m = ToolUtils.getMessage(jsonObject)
                reworkDeviceListDataResult.value = Result(false, emptyList(), m)
            }

            override fun onException() {
                reworkDeviceListDataResult.value = Result(false, emptyList(), "请求失败、请检查网络或者咨询管理员")
            }
        })
    }

    //设备信息
    fun requestDeviceInfo(url: String) {
        // The URL is used exactly as the caller gives it, so no token is appended here. The caller
        // must build a complete query.
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                val m = ToolUtils.getMessage(jsonObject)
                // The device sits one level deeper, under data.device. It is parsed with gson
                // directly rather than through ToolUtils. A missing "data" or "device" key makes
                // org.json throw.
                val info = gson.fromJson(jsonObject.getJSONObject("data").getString("device"), DeviceInfo::class.java)
                reworkDeviceDataResult.value = Result(true, info, m)
            }

            override fun onFailed(jsonObject: JSONObject) {
                val m = ToolUtils.getMessage(jsonObject)
                reworkDeviceDataResult.value = Result(false, null, m)
            }

            override fun onException() {
                reworkDeviceDataResult.value = Result(false, null, "请求失败、请检查网络或者咨询管理员")
            }
        })
    }

    //根据拆分id查询物料工序列表
    fun requestProcedureList(splitId: Long) {
        val url = "http://203.0.113.10/api/select/app/material-procedure?token=$token&splitId=$splitId"
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val type = object : TypeToken<List<ProcedureInfoBean>>() {}.type
                // The list is nested under data.procedureList. The ?. only covers a null reply:
                // getJSONObject throws when "data" is absent.
                val list: List<ProcedureInfoBean> = ToolUtils.json2BeanList(jsonObject?.getJSONObject("data")?.getString("procedureList"), type)
                val m = ToolUtils.getMessage(jsonObject)
                reworkProcedureListDataResult.value = Result(true, list, m)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val m = ToolUtils.getMessage(jsonObject)
                reworkProcedureListDataResult.value = Result(false, emptyList(), m)
            }

            override fun onException() {
                reworkProcedureListDataResult.value = Result(false, emptyList(), "请求失败、请检查网络或者咨询管理员")
            }
        })
    }

    //提交
    fun requestSubmit(body: HashMap<String, Any?>) {
        // This writes into the caller's own map, so the map holds the token after the call. Any
        // "token" entry the caller set is overwritten.
        body["token"] = token
        // Unlike the queries, this sends the body through onRequest rather than a GET, with the
        // token inside the body instead of the URL.
        request.onRequest(context, "http://203.0.113.10/api/rework-record/app/create", body, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val m = ToolUtils.getMessage(jsonObject)

                // A submission carries no payload, only an empty string. Observers should use
                // isSuccess and msg.
                submitDataResult.value = Result(true, "", m)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val m = ToolUtils.getMessage(jsonObject)
                submitDataResult.value = Result(false, "", m)
            }

            override fun onException() {
                submitDataResult.value = Result(false, "", "请求失败、请检查网络或者咨询管理员")
            }
        })
    }

}
