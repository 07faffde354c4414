/*
 * Wraps the machine task and split-task endpoints for a screen that observes LiveData instead of
 * receiving callbacks. Each public method adds the shared token to the caller's map and then sends
 * the request in one of two ways: as URL query parameters through getUrl and onRequestGet, or by
 * passing the map to request.onRequest. Each request then writes exactly one Result into a
 * LiveData field from its success, failure or exception callback. Success results carry the server
 * message and the parsed data. Failure results carry the server message and null, and exceptions
 * carry a fixed network-error text.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.veldevel.neteasevisualization.bean.MultitaskBean
import com.veldevel.neteasevisualization.bean.MultitaskOperationRecordBean
import com.veldevel.neteasevisualization.bean.MultitaskOrderBean
import com.veldevel.neteasevisualization.bean.ProcedureBean
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils
import org.json.JSONObject

class MultitaskPresenter(context: Context) : BasePresenter(context) {


    /**
     * Holds one page of task records from getTaskList; unlike the other fields, its Result also
     * gets the loadMore flag as a fourth argument.
     */
    val taskListData = MutableLiveData<Result<MutableList<MultitaskBean>>>()
    /**
     * Shared by addOrUpdateMultitask, deleteMultitaskOrder and closeMultitask, so a value here
     * does not say which of the three calls produced it.
     */
    val commonData = MutableLiveData<Result<String>>()
    val procedureListData = MutableLiveData<Result<List<ProcedureBean>>>()
    val submitData = MutableLiveData<Result<List<String>>>()
    val taskDetailData = MutableLiveData<Result<MultitaskBean>>()
    val alreadySubmitQuantityData = MutableLiveData<Result<List<MultitaskOrderBean>>>()
    val operationRecord = MutableLiveData<Result<List<MultitaskOperationRecordBean>>>()
    val otherDeviceData = MutableLiveData<Result<List<MultitaskOrderBean>>>()

    /**
     * The map must hold pageNum with a numeric value: it is read with toString().toInt(), so a
     * missing key becomes the text "null" and throws NumberFormatException before any request is
     * sent.
     */
    fun getTaskList(map: MutableMap<String, Any>) {
        // Writes the token into the caller's own map, so the map is changed by the call and keeps
        // the token entry if it is reused.
        map["token"] = token
        var url = "http://203.0.113.10/api/machine-task/app/query-page"
        // getUrl builds the query from the map, so the token has to be added before this line to
        // be sent.
        url = getUrl(url, map)
        val pageNum = map["pageNum"].toString()
        // pageNum 1 gives loadMore false and pageNum 3 gives true; the flag is computed before the
        // request, so every callback, failures included, reports it.
        val loadMore = pageNum.toInt() > 1
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                // The paged response nests the list under data.records; org.json getJSONObject
                // throws if data is absent or is not an object.
                val recordStr = jsonObject?.getJSONObject("data")?.getString("records")
                val data =
                    GsonUtils.fromJson<MutableList<MultitaskBean>>(
                        recordStr,
                        GsonUtils.getListType(MultitaskBean::class.java)
                    )
                // Setting value directly, not with postValue, requires this callback to run on the
                // main thread; the same holds for every callback in this class.
                taskListData.value = Result(true, message, data, loadMore)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                taskListData.value = Result(false, message, null, loadMore)
            }

            override fun onException() {
                taskListData.value =
                    Result(false, "请求失败、请检查网络或者咨询管理员", null, loadMore)
            }

        })
    }

    /**
     * Passes the map to request.onRequest instead of encoding it into the URL; only the outcome
     * and the message are reported, with no data.
     */
    fun addOrUpdateMultitask(map: MutableMap<String, Any>) {
        map["token"] = token
        val url = "http://203.0.113.10/api/machine-task/app/save-batch"
        request.onRequest(context, url, map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                commonData.value = Result(true, message, null)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                commonData.value = Result(false, message, null)
            }

            override fun onException() {
                commonData.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
            }

        })
    }

    /**
     * Targets the split-task endpoint but reports through commonData, like task saves and closes.
     */
    fun deleteMultitaskOrder(map: MutableMap<String, Any>) {
        map["token"] = token
        val url = "http://203.0.113.10/api/machine-split-task/app/delete-by-id"
        request.onRequest(context, url, map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                commonData.value = Result(true, message, null)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                commonData.value = Result(false, message, null)
            }

            override fun onException() {
                commonData.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
            }
        })
    }

    /**
     * Unlike getTaskList, the list is read straight from data, with no records wrapper, and is
     * parsed into ProcedureBean items.
     */
    fun getMachineTaskProcedureList(map: MutableMap<String, Any>) {
        map["token"] = token
        val url = "http://203.0.113.10/api/machine-split-task/app/filter-procedure-info"
        request.onRequest(context, url, map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                val dataStr = jsonObject?.getString("data")
                val processDataList = GsonUtils.fromJson<List<ProcedureBean>>(dataStr, GsonUtils.getListType(ProcedureBean::class.java))
                procedureListData.value = Result(true, message, processDataList)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                procedureListData.value = Result(false, message, null)
            }

            override fun onException() {
                procedureListData.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
            }
        })
    }

    /**
     * Parses data as a plain list of strings and publishes it in submitData; the list contents are
     * not checked here.
     */
    fun getMachineTaskSubmitData(map: MutableMap<String, Any>) {
        map["token"] = token
        val url = "http://203.0.113.10/api/machine-split-task/app/pre-produce-quantity"
        request.onRequest(context, url, map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                val dataStr = jsonObject?.getString("data")
                submitData.value = Result(
                    true, message,
                    GsonUtils.fromJson<List<String>>(
                        dataStr,
                        GsonUtils.getListType(String::class.java)
                    )
                )
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                submitData.value = Result(false, message, null)
            }

            override fun onException() {
                submitData.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
            }

        })
    }

    /**
     * Builds a GET URL like getTaskList but parses data as one MultitaskBean rather than a list.
     */
    fun getMachineTaskDetail(map: MutableMap<String, Any>) {
        map["token"] = token
        var url = "http://203.0.113.10/api/machine-task/app/query-detail"
        url = getUrl(url, map)
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                val recordStr = jsonObject?.getString("data")
                val data = GsonUtils.fromJson(
                    recordStr,
                    MultitaskBean::class.java
                )
                taskDetailData.value = Result(true, message, data)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                taskDetailData.value = Result(false, message, null)
            }

            override fun onException() {
                taskDetailData.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
            }

        })
    }

    /**
     * Sends the map to the split-task quantity endpoint and parses data as a list of
     * MultitaskOrderBean for alreadySubmitQuantityData.
     */
    fun requestAlreadySubmitQuantity(map: MutableMap<String, Any>) {
        map["token"] = token
        val url = "http://203.0.113.10/api/machine-split-task/app/query-produce-quantity"
        request.onRequest(context, url, map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                val recordStr = jsonObject?.getString("data")
                val data = GsonUtils.fromJson<List<MultitaskOrderBean>>(recordStr,
                    GsonUtils.getListType(MultitaskOrderBean::class.java))
                alreadySubmitQuantityData.value = Result(true, message, data)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                alreadySubmitQuantityData.value = Result(false, message, null)
            }

            override fun onException() {
                alreadySubmitQuantityData.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
            }

        })
    }

    /**
     * Fetches the log entries for a task through GET query parameters and parses data as a list of
     * operation records.
     */
    fun getMultitaskOperationRecord(map: MutableMap<String, Any>) {
        map["token"] = token
        var url = "http://203.0.113.10/api/machine-task-log/app/query-detail"
        url = getUrl(url, map)
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                val recordStr = jsonObject?.getString("data")
                val data = GsonUtils.fromJson<List<MultitaskOperationRecordBean>>(recordStr,
                    GsonUtils.getListType(MultitaskOperationRecordBean::class.java))
                operationRecord.value = Result(true, message, data)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                operationRecord.value = Result(false, message, null)
            }

            override fun onException() {
                operationRecord.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
            }

        })
    }

    /**
     * Closing reports through the same commonData field as saving and deleting, so an observer
     * must know which of these calls it made last to read a success correctly.
     */
    fun closeMultitask(map: MutableMap<String, Any>) {
        map["token"] = token
        val url = "http://203.0.113.10/api/machine-task/app/close-task"
        request.onRequest(context, url, map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                commonData.value = Result(true, message, null)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                commonData.value = Result(false, message, null)
            }

            override fun onException() {
                commonData.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
            }
        })
    }


}
