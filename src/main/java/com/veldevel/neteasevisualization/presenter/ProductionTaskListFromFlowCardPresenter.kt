/*
 * Loads production task lists and procedure lists for a flow card or device, and deletes plans,
 * publishing each outcome into LiveData instead of calling a view. Each request writes a Result
 * into one of four MutableLiveData fields: both task-list methods feed productionTaskList, and
 * both procedure methods feed procedureList and, on success, productionTaskInfo. Where two methods
 * share a field, the later response replaces the earlier one. Callbacks assign value directly,
 * which LiveData permits only on the main thread, so RequestSingleton must deliver them there.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.veldevel.neteasevisualization.bean.ProcedureBean
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils
import org.json.JSONObject
import java.net.URLEncoder

class ProductionTaskListFromFlowCardPresenter(context: Context): BasePresenter(context){

    /**
     * The fields are var, so replacing one with a new MutableLiveData after observers attach would
     * leave those observers on the old instance.
     */
    var productionTaskList = MutableLiveData<Result<List<ProductionPlanBean2>>>()
    var procedureList = MutableLiveData<Result<List<ProcedureBean>>>()
    var productionTaskInfo = MutableLiveData<Result<ProductionPlanInfo>>()
    var removePlanResult = MutableLiveData<Result<String>>()

    /**
     * Shared envelope for every published outcome: msg is always set, and data is null on every
     * failure and exception path.
     */
    data class Result<T>(
        val isSuccess: Boolean,
        val msg: String,
        val data: T?
    )

    fun getProductionTaskListBySplitPrintId(splitPrintId: Long){
        // splitPrintId is a Long, so its digits need no URL encoding, unlike the batch code below.
        val url = "http://203.0.113.10/api/production-plan/app/query-task-list?token=$token&splitPrintId=$splitPrintId"
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                // getListType builds a List<ProductionPlanBean2> type so Gson can rebuild the
                // generic list, which a plain class token would lose to erasure.
                val type = GsonUtils.getListType(ProductionPlanBean2::class.java)
                val data: List<ProductionPlanBean2>? = GsonUtils.fromJson(jsonObject?.getString("data"), type)
                productionTaskList.value = Result(true, msg, data)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                productionTaskList.value = Result(false, msg, null)
            }

            override fun onException() {
                productionTaskList.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
            }
        })
    }

    fun getProcedureListBySplitPrintId(splitPrintId: Long){
        // isMine=false, hasDone=false and interfaceType=1 are fixed filters sent by both procedure
        // queries.
        val url = "http://203.0.113.10/api/production-plan/app/query-by-split-print-id?token=$token&splitPrintId=$splitPrintId&isMine=false&hasDone=false&" +
                "interfaceType=1"
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                val type = GsonUtils.getListType(ProcedureBean::class.java)
                // Procedures sit nested under data.procedures, while the whole data object is
                // parsed again below as ProductionPlanInfo, so one response fills two LiveData
                // fields; procedureList is set first.
                val data: List<ProcedureBean>? = GsonUtils.fromJson(jsonObject?.getJSONObject("data")?.getString("procedures"), type)
                procedureList.value = Result(true, msg, data)

                val productionPlanInfo = GsonUtils.fromJson(jsonObject?.getString("data"), ProductionPlanInfo::class.java)
                productionTaskInfo.value = Result(true, msg, productionPlanInfo)
            }

            // Failure updates only procedureList; productionTaskInfo keeps whatever a previous
            // success stored.
            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                procedureList.value = Result(false, msg, null)
            }

            override fun onException() {
                procedureList.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
            }
        })
    }

    fun getProcedureListByProductionBatchCode(productionBatchCode: String){
        // Same endpoint as the split print lookup but keyed by batch code, which is form-encoded;
        // "B 12/3" is sent as "B+12%2F3".
        val url = "http://203.0.113.10/api/production-plan/app/query-by-split-print-id?token=$token&productionBatchCode=${URLEncoder.encode(productionBatchCode, "UTF-8")}&isMine=false&hasDone=false&" +
                "interfaceType=1"
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                val type = GsonUtils.getListType(ProcedureBean::class.java)
                val data: List<ProcedureBean>? = GsonUtils.fromJson(jsonObject?.getJSONObject("data")?.getString("procedures"), type)
                procedureList.value = Result(true, msg, data)

                val productionPlanInfo = GsonUtils.fromJson(jsonObject?.getString("data"), ProductionPlanInfo::class.java)
                productionTaskInfo.value = Result(true, msg, productionPlanInfo)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                procedureList.value = Result(false, msg, null)
            }

            override fun onException() {
                procedureList.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
            }
        })
    }

    fun getProductionTaskListByDeviceId(deviceId: Long){
        // Results share productionTaskList with the split print query, so observers can only tell
        // which query produced a list by which one was last called.
        val url = "http://203.0.113.10/api/production-plan/app/query-device-arrange-list?token=$token&deviceId=$deviceId"
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                val type = GsonUtils.getListType(ProductionPlanBean2::class.java)
                val data: List<ProductionPlanBean2>? = GsonUtils.fromJson(jsonObject?.getString("data"), type)
                productionTaskList.value = Result(true, msg, data)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                productionTaskList.value = Result(false, msg, null)
            }

            override fun onException() {
                productionTaskList.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
            }
        })
    }

    fun requestRemovePlan(planId: Long){
        // Unlike the queries, the token travels in requestMap alongside planId rather than in the
        // URL.
        val url = "http://203.0.113.10/api/production-plan/app/delete"
        val requestMap: Map<String, Any> = mapOf(
            "token" to token,
            "planId" to planId
        )
        request.onRequest(context, url, requestMap, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                // An empty string rather than null marks a successful removal, so here data is
                // non-null exactly when isSuccess is true.
                removePlanResult.value = Result(true, msg, "")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val msg = ToolUtils.getMessage(jsonObject)
                removePlanResult.value = Result(false, msg, null)
            }

            override fun onException() {
                removePlanResult.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
            }
        })
    }
}
