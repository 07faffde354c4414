/*
 * Wraps the server calls behind the preparation-task screens and reports each result to an
 * IPreparationTask view. Every method builds a URL, and for body-carrying calls a map, and sends
 * it through getRequest() with either onRequest or onRequestGet. It then turns the three listener
 * outcomes into one view callback that carries a success flag, any parsed data and a message. On
 * failure the message always comes from ToolUtils.getMessage; on exception a fixed request-failed
 * text is passed with null data. The class keeps no state of its own between calls beyond iView.
 */
package com.veldevel.neteasevisualization.presenter.ymkd

import android.content.Context
import com.veldevel.neteasevisualization.bean.ymkd.AddressBean
import com.veldevel.neteasevisualization.bean.ymkd.PreparationTaskBean
import com.veldevel.neteasevisualization.bean.ymkd.ReportLogBean
import com.veldevel.neteasevisualization.interfaces.ymkd.IPreparationTask
import com.veldevel.neteasevisualization.presenter.BasePresenter
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils
import org.json.JSONObject

/**
 * iView receives every result; the context is handed to BasePresenter.
 */
class PreparationTaskPresenter(context: Context, val iView: IPreparationTask) :
    BasePresenter(context) {

    //type 0:查看全部，其他:查看个人
    fun requestTaskList(
        status: Int,
        type: Int,
        numPage: Int,
        proCode: String?,
        nodeType: Int,
        startTime: String,
        address: String
    ) {
        // Only the endpoint depends on type; both endpoints receive the same body built below.
        val url = if (type == 0) {
            "http://203.0.113.10/api/device/projectTaskOperationInfo/pda/searchAllByExeStatus"
        } else {
            "http://203.0.113.10/api/device/projectTaskOperationInfo/pda/searchIndividualByExeStatus"
        }
        // status and nodeType are always sent, under the keys exeStatus and type; the body key
        // type carries nodeType, not the type parameter that picked the URL.
        val body = HashMap<String, Any>()
        body["exeStatus"] = status
        body["type"] = nodeType
        // An empty startTime means no start-time filter, so the key is left out rather than sent
        // as an empty string.
        if (startTime.isNotEmpty()) {
            body["startTime"] = startTime
        }
        // Only null omits proCode; an empty string is still sent as a filter value.
        if (proCode != null) {
            body["proCode"] = proCode
        }
        // Address is dropped both when empty and when it equals the literal 全部 option. Example:
        // address "全部", startTime "" and proCode null leave only exeStatus and type in the body.
        if (address.isNotEmpty() && address != "全部") {
            body["address"] = address
        }

        getRequest().onRequest(getContext(), url, body, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // msg falls back to the fixed success text when jsonObject is null; the data array
                // is parsed through PreparationTaskListType, so Gson builds PreparationTaskBean
                // elements instead of plain maps.
                val msg = jsonObject?.getString("msg")
                val listBean: List<PreparationTaskBean>? =
                    getGson().fromJson(jsonObject?.getString("data"), PreparationTaskListType().type)

                // totalPages is read from the response root, not from data; a null response gives
                // 0, so the view always receives a non-null page count.
                val pageNum: Int? = jsonObject?.getInt("totalPages")
                iView.taskListResult(true, listBean, msg ?: "成功", pageNum ?: 0)
            }

            // Failure and exception both report no list and 0 pages, so listBean is null whenever
            // the flag is false.
            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.taskListResult(false, null, message, 0)
            }

            override fun onException() {
                iView.taskListResult(false, null, "数据请求失败", 0)
            }
        })
    }

    /**
     * Fetches one task by its operation-info id and parses data as a single PreparationTaskBean
     * object, not a list; the result goes through taskInfoResult, the same callback
     * requestTaskDetail uses.
     */
    fun requestTaskDetailOutline(id: Long) {
        val url =
            "http://203.0.113.10/api/device/proTaskAnimalOperInfo/pda/searchByProTaskOperInfoId?projectTaskOperationInfoId=${id}"
        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val msg = jsonObject?.getString("msg")
                val taskBean: PreparationTaskBean? =
                    getGson().fromJson(jsonObject?.getString("data"), PreparationTaskBean::class.java)
                iView.taskInfoResult(true, taskBean, msg ?: "成功")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.taskInfoResult(false, null, message)
            }

            override fun onException() {
                iView.taskInfoResult(false, null, "数据请求失败")
            }
        })
    }

    /**
     * 根据任务操作ID和日给药ID查询详情
     * @param id 任务操作ID
     * @param dailyMedicationId 日给药ID
     */
    fun requestTaskDetail(id: Long, dailyMedicationId: Long) {
        // This call differs from requestTaskDetailOutline only in its endpoint and the extra
        // dailyMedicationId parameter; parsing and callbacks are identical.
        val url =
            "http://203.0.113.10/api/device/proTaskAnimalOperInfo/pda/searchDetailByProTaskOperInfoId?projectTaskOperationInfoId=${id}&dailyMedicationId=${dailyMedicationId}"
        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val msg = jsonObject?.getString("msg")
                val taskBean: PreparationTaskBean? =
                    getGson().fromJson(jsonObject?.getString("data"), PreparationTaskBean::class.java)
                iView.taskInfoResult(true, taskBean, msg ?: "成功")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.taskInfoResult(false, null, message)
            }

            override fun onException() {
                iView.taskInfoResult(false, null, "数据请求失败")
            }
        })
    }

    /**
     * The cancellation list is sent under taskCancelAnimalDTOList; a null list still sends the
     * request, with an empty body.
     */
    fun requestTaskRevoke(taskCancelAnimalDTOList: List<Map<String, Any>>?) {
        val body = HashMap<String, Any>()
        if (taskCancelAnimalDTOList != null) {
            body["taskCancelAnimalDTOList"] = taskCancelAnimalDTOList
        }
        val url = "http://203.0.113.10/api/device/projectTask/pda/taskAnimalCancel"
        getRequest().onRequest(getContext(), url, body, object : RequestSingleton.OnRequestListener {
            // Revocation returns no data to the view, only the flag and message.
            override fun onSuccess(jsonObject: JSONObject?) {
                val msg = jsonObject?.getString("msg")
                iView.revokeResult(true, msg ?: "成功")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.revokeResult(false, message)
            }

            override fun onException() {
                iView.revokeResult(false, "数据请求失败")
            }
        })
    }

    /**
     * The caller assembles the whole body, which is forwarded unchanged; only the flag and message
     * come back through executionResult.
     */
    fun requestExecution(body: HashMap<String, Any>) {
        val url = "http://203.0.113.10/api/device/dailyMedication/pda/updateStatus"
        getRequest().onRequest(getContext(), url, body, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val msg = jsonObject?.getString("msg")
                iView.executionResult(true, msg ?: "成功")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.executionResult(false, message)
            }

            override fun onException() {
                iView.executionResult(false, "数据请求失败")
            }
        })
    }

    /**
     * As in requestExecution, the caller builds the body and it is sent as is; the outcome goes to
     * addAbnormalResult.
     */
    fun requestAddAbnormal(body: HashMap<String, Any>) {
        val url = "http://203.0.113.10/api/device/projectTaskAbnormalInfo/add"
        getRequest().onRequest(getContext(), url, body, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val msg = jsonObject?.getString("msg")
                iView.addAbnormalResult(true, msg ?: "成功")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.addAbnormalResult(false, message)
            }

            override fun onException() {
                iView.addAbnormalResult(false, "数据请求失败")
            }
        })
    }

    /**
     * Loads all abnormal records with a request that takes no parameters; the data array is parsed
     * with AbnormalRecordListType.
     */
    fun requestAbnormalRecord() {
        val url = "http://203.0.113.10/api/device/projectTaskAbnormalInfo/searchAll"

        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // Unlike the other success handlers, this one takes its message from
                // ToolUtils.getMessage instead of the msg key; the fallback text applies only if
                // that call yields null.
                val msg = ToolUtils.getMessage(jsonObject)
                val listReport: List<ReportLogBean>? =
                    getGson().fromJson(jsonObject?.getString("data"), AbnormalRecordListType().type)
                iView.abnormalRecordResult(true, listReport, msg ?: "成功")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.abnormalRecordResult(false, null, message)
            }

            override fun onException() {
                iView.abnormalRecordResult(false, null, "数据请求失败")
            }

        })
    }

    /**
     * Sends a caller-built body and reports only the flag and message through animalReplaceResult.
     */
    fun requestAnimalReplaceResult(body: Map<String, Any>) {
        val url = "http://203.0.113.10/api/device/hardware/pda/groupReplace"
        getRequest().onRequest(getContext(), url, body, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val msg = jsonObject?.getString("msg")
                iView.animalReplaceResult(true, msg ?: "成功")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.animalReplaceResult(false, message)
            }

            override fun onException() {
                iView.animalReplaceResult(false, "数据请求失败")
            }
        })
    }

    /**
     * This call is shaped like requestAnimalReplaceResult and reports through the same
     * animalReplaceResult callback, so the view handles both outcomes in one handler.
     */
    fun requestAnimalSplitResult(body: Map<String, Any>) {
        val url = "http://203.0.113.10/api/device/hardware/pda/groupBreak"
        getRequest().onRequest(getContext(), url, body, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val msg = jsonObject?.getString("msg")
                iView.animalReplaceResult(true, msg ?: "成功")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.animalReplaceResult(false, message)
            }

            override fun onException() {
                iView.animalReplaceResult(false, "数据请求失败")
            }
        })
    }

    fun requestAddressData() {
        // The body carries the token from getToken plus dropKey site; page and pageSize are sent
        // as strings, and only page 1 at size 100 is requested, with no follow-up for later pages.
        val body = mapOf("token" to getToken(), "dropKey" to "site", "page" to "1", "pageSize" to "100")
        val url = "http://203.0.113.10/api/device/dropConfig/select"

        getRequest().onRequest(getContext(), url, body, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val msg = jsonObject?.getString("msg")
                // The data array is parsed into AddressBean items through AddressListType; on
                // failure or exception the view gets a null list.
                val listAddress: List<AddressBean>? =
                    getGson().fromJson(jsonObject?.getString("data"), AddressListType().type)
                iView.addressDataResult(true, listAddress, msg ?: "成功")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.addressDataResult(false, null, message)
            }

            override fun onException() {
                iView.addressDataResult(false, null, "数据请求失败")
            }
        })

    }
}
