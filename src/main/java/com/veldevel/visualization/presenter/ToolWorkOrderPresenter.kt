/*
 * Calls the workshop service's tool work-order endpoints and reports each outcome to the view.
 * Every method builds a URL with the session token from getToken() as a query parameter and sends
 * it through getRequest(). Each listener callback then calls one matching method on iView, passing
 * a success flag, the parsed data or null, and a message. The lookup methods parse the response's
 * "data" field into beans with ToolUtils, while the order actions send a HashMap of fields and
 * report only a fixed text. The methods share nothing but context and iView, so they can be called
 * in any order, and each result arrives through its own listener.
 */
package com.veldevel.visualization.presenter

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.veldevel.visualization.bean.DepartmentBean
import com.veldevel.visualization.bean.DeviceToolBindBean
import com.veldevel.visualization.bean.ToolWorkOrderDetailBean
import com.veldevel.visualization.bean.WorkerBean
import com.veldevel.visualization.interfaces.IToolWorkOrderView
import com.veldevel.visualization.request.RequestSingleton
import com.veldevel.visualization.util.ToolUtils
import java.net.URLEncoder
import org.json.JSONException
import org.json.JSONObject

/**
 * iView receives every result this presenter produces, and context goes to BasePresenter and to
 * every request call.
 */
class ToolWorkOrderPresenter(context: Context, val iView: IToolWorkOrderView) : BasePresenter(context) {

    /**
     * The id is a Long, so it is appended without encoding; for example, id 42 yields "...&id=42".
     */
    fun getToolDetail(id: Long) {
        val string = "https://workshop.example/veldevel/toolWorkOrder/getRepairRecordById?token=" +
                "${getToken()}&id=" + id
        getRequest().onRequestGet(this.context, string, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // Only the "data" field is parsed, into a single detail bean rather than a list.
                val data = ToolUtils.json2Bean(jsonObject?.getString("data"), ToolWorkOrderDetailBean::class.java)
                // A successful detail load always reports an empty message instead of the server's
                // message.
                iView.resultToolWOrkOrderDetail(true, data, "")
            }

            // onFailed forwards the server's own message as read by ToolUtils.getMessage, while
            // onException below passes a fixed failure text because no response body is available;
            // every other method follows this same pattern.
            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultToolWOrkOrderDetail(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultToolWOrkOrderDetail(false, null, "数据请求失败")
            }
        })
    }

    /**
     * The keyword is URL-encoded as UTF-8 so that spaces, "&" or non-ASCII characters cannot break
     * the query; for example, "a b" is sent as "a+b".
     */
    fun getToolListSelect(keyword: String) {
        val string: String = "https://workshop.example/veldevel/tool/listToolSelect?token=" +
                "${getToken()}&appSearchStr=" + URLEncoder.encode(keyword, "utf-8")
        getRequest().onRequestGet(this.context, string, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // json2BeanList needs this runtime Type object because the element type of
                // List<DeviceToolBindBean> is erased at runtime.
                val type = ToolWorkOrderPresenterToolBindListType().type
                val data: List<DeviceToolBindBean> =
                    ToolUtils.json2BeanList(jsonObject?.getString("data"), type)
                // Unlike the detail call, the success path here passes along the server's message.
                iView.resultToolSelectList(true, data, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultToolSelectList(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultToolSelectList(false, null, "数据请求失败")
            }
        })
    }

    /**
     * Picks one of two endpoints based on groupId, where 0 means no group was chosen.
     */
    fun getFirstWorkerList(keyword: String, groupId: Long) {
        var string = "https://workshop.example/veldevel/select/listToolAboutUser?token=" +
                getToken()
        // With groupId 5 and an empty keyword, the URL ends with "&repairOrganizationId=5" and has
        // no userName parameter. A non-empty keyword adds an encoded userName.
        if (groupId != 0L) {
            string = "https://workshop.example/veldevel/toolWorkOrder/listDepartmentRepairer?token=" + getToken() +
                    "&repairOrganizationId=" + groupId
            if (keyword.isNotEmpty()) {
                string = "$string&userName=" + URLEncoder.encode(keyword, "utf-8")
            }
        } else {
            // In the group-less branch, searchStr is always appended, even when the keyword is
            // empty (which produces "&searchStr=").
            string = "$string&searchStr=" + URLEncoder.encode(keyword, "utf-8")
        }
        getRequest().onRequestGet(this.context, string, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // An inline anonymous TypeToken subclass captures List<WorkerBean> so that Gson
                // can rebuild the generic list type.
                val type = object : TypeToken<List<WorkerBean>>() {
                }.type
                val data: List<WorkerBean> = ToolUtils.json2BeanList(jsonObject?.getString("data"), type)
                iView.resultFirstWorkerList(true, data, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultFirstWorkerList(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultFirstWorkerList(false, null, "数据请求失败")
            }
        })
    }

    /**
     * Lists the members of one organization. isRepairUser is always sent as false.
     */
    fun requestDepartmentMemberList(groupId: Long) {
        val url = "https://workshop.example/veldevel/select/listOrgUser?token=" +
                "${getToken()}&groupId=" + groupId + "&isRepairUser=false"
        getRequest().onRequestGet(this.context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                // Another list Type holder, used the same way as in the tool search.
                val type = ToolWorkOrderPresenterDepartmentMemberListType().type
                val data: List<WorkerBean> =
                    ToolUtils.json2BeanList(jsonObject.getString("data"), type)
                iView.resultDepartmentWorkerList(true, data, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultDepartmentWorkerList(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultDepartmentWorkerList(false, null, "数据请求失败")
            }
        })
    }

    /**
     * Takes no filter and fetches the full worker list used for support staff.
     */
    fun requestSupportWorkerList() {
        val url = "https://workshop.example/veldevel/select/listWorker?token=" + "${getToken()}"
        getRequest().onRequestGet(this.context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                val type = ToolWorkOrderPresenterSupportWorkerListType().type
                val data: List<WorkerBean> =
                    ToolUtils.json2BeanList(jsonObject.getString("data"), type)
                iView.resultSupportList(true, data, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultSupportList(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultSupportList(false, null, "数据请求失败")
            }
        })
    }

    fun requestDepartmentList() {
        // hasResUser=true is always sent with this request.
        val url = "https://workshop.example/veldevel/select/listOrg?token=" + "${getToken()}&hasResUser=true"
        getRequest().onRequestGet(this.context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                // JSONObject.getString throws JSONException when "data" is missing or null. Only
                // in this method is that exception caught, and in that case it is printed and the
                // view gets no callback at all.
                try {
                    val type = ToolWorkOrderPresenterDepartmentListType().type
                    val data: List<DepartmentBean> = ToolUtils.json2BeanList(jsonObject.getString("data"), type)
                    // As in the detail call, success reports an empty message.
                    iView.resultDepartmentList(true, data, "")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultDepartmentList(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultDepartmentList(false, null, "数据请求失败")
            }
        })
    }

    /**
     * Only toolId is required. The other fields are optional and are mapped onto server field
     * names before the request is sent.
     */
    fun requestCreateOrder(
        toolId: Long,
        deadline: String?,
        desc: String?,
        repairUserId: Long?,
        advice: String?,
        remark: String?,
        maintenanceWorkOrderId: Long?,
        arrayType: Int?,
        responsibleOrganizationId: Long?,
        support: Set<Long>?,
        creatorImages: Array<Long>?
    ) {
        val url = "https://workshop.example/veldevel/toolWorkOrder/addRepairWorkOrder?token=" + "${getToken()}"
        // A HashMap<String, Any> cannot hold nulls, which is why every nullable argument is either
        // defaulted or added only when it is present.
        val map = HashMap<String, Any>()
        map["toolId"] = toolId
        // deadline, description, advice and remark are always sent, and a null value becomes "".
        map["deadline"] = deadline ?: ""
        map["description"] = desc ?: ""
        map["advice"] = advice ?: ""
        map["remark"] = remark ?: ""
        map["workOrderType"] = 1//工单类型固定为1
        // The remaining fields are omitted entirely when null. Each one is renamed: creatorImages
        // becomes creatorPictureIds, support becomes supportUsers, arrayType becomes despatchType,
        // responsibleOrganizationId becomes repairOrganizationId, and maintenanceWorkOrderId
        // becomes toolMaintenanceWorkOrderId.
        creatorImages?.let {
            map["creatorPictureIds"] = it
        }
        support?.let {
            map["supportUsers"] = it
        }
        arrayType?.let {
            map["despatchType"] = it
        }
        repairUserId?.let {
            map["repairUserId"] = it
        }
        responsibleOrganizationId?.let {
            map["repairOrganizationId"] = it
        }
        maintenanceWorkOrderId?.let {
            map["toolMaintenanceWorkOrderId"] = it
        }
        // onRequest carries the map as the request fields, while the token stays in the URL.
        getRequest().onRequest(this.context, url, map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                // A created order reports only a fixed text; the server's response body is not
                // read.
                iView.resultCreateOrder(true, "创建成功")
            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultCreateOrder(false, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultCreateOrder(false, "数据请求失败")
            }
        })

    }

    /**
     * Follows the same mapping as creation, except that the order is addressed by "id". It sends
     * neither toolId nor a maintenance order id.
     */
    fun requestUpdateOrder(
        orderId: Long,
        deadline: String?,
        desc: String?,
        repairUserId: Long?,
        advice: String?,
        remark: String?,
        arrayType: Int?,
        responsibleOrganizationId: Long?,
        support: Set<Long>?,
        creatorImages: Array<Long>?
    ) {
        val url = "https://workshop.example/veldevel/toolWorkOrder/updateRepairWorkOrder?token=" + "${getToken()}"
        val map = HashMap<String, Any>()
        map["id"] = orderId
        // As in creation, a null deadline, description, advice or remark becomes "" and is still
        // sent, so it overwrites any stored value with an empty one.
        map["deadline"] = deadline ?: ""
        map["description"] = desc ?: ""
        repairUserId?.let {
            map["repairUserId"] = it
        }
        map["advice"] = advice ?: ""
        map["remark"] = remark ?: ""
        map["workOrderType"] = 1//工单类型固定为1
        creatorImages?.let {
            map["creatorPictureIds"] = creatorImages
        }
        support?.let {
            map["supportUsers"] = it
        }
        arrayType?.let {
            map["despatchType"] = it
        }
        responsibleOrganizationId?.let {
            map["repairOrganizationId"] = it
        }
        // Results go to resultCreateOrder with the same success text used for creation, so the
        // view handles both outcomes through one callback.
        getRequest().onRequest(this.context, url, map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                iView.resultCreateOrder(true, "创建成功")
            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultCreateOrder(false, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultCreateOrder(false, "数据请求失败")
            }
        })

    }

    /**
     * repairUserId is required here, and supportUsers is added only when a set is given.
     */
    fun requestAssignOrder(orderId: Long, repairUserId: Long, support: Set<Long>?) {
        val url = "https://workshop.example/veldevel/toolWorkOrder/distributeToolWorkOrder?token=" + "${getToken()}"
        val map = HashMap<String, Any>()
        map["toolWorkOrderId"] = orderId
        map["repairUserId"] = repairUserId
        support?.let {
            map["supportUsers"] = it
        }
        getRequest().onRequest(this.context, url, map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                iView.resultAssignOrder(true, "派发成功")
            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultAssignOrder(false, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultAssignOrder(false, "数据请求失败")
            }
        })
    }

    /**
     * The pauseRecordId argument is sent under the key toolRepairRecordId alongside the order id.
     */
    fun requestStartOrder(orderId: Long, pauseRecordId: Long) {
        val url = "https://workshop.example/veldevel/toolWorkOrder/executeToolWorkOrder?token=" + "${getToken()}"
        val map = HashMap<String, Any>()
        map["toolWorkOrderId"] = orderId
        map["toolRepairRecordId"] = pauseRecordId
        getRequest().onRequest(this.context, url, map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                iView.resultStartOrder(true, "开始成功")
            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultStartOrder(false, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultStartOrder(false, "数据请求失败")
            }
        })
    }

    /**
     * reason and remark are non-null and are always sent, as pauseReason and remark.
     */
    fun requestPauseOrder(orderId: Long, pauseRecordId: Long, reason: String, remark: String) {
        val url = "https://workshop.example/veldevel/toolWorkOrder/pauseToolWorkOrder?token=" + "${getToken()}"
        val map = HashMap<String, Any>()
        map["toolWorkOrderId"] = orderId
        map["toolRepairRecordId"] = pauseRecordId
        map["pauseReason"] = reason
        map["remark"] = remark
        getRequest().onRequest(this.context, url, map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                iView.resultPauseOrder(true, "暂停成功")
            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultPauseOrder(false, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultPauseOrder(false, "数据请求失败")
            }
        })
    }

    /**
     * The image ids go out as repairPictureIds and step as measure. The outcome is reported
     * through resultExecuteOrder.
     */
    fun requestFinishOrder(orderId: Long, executeImages: Array<Long>, step: String) {
        val url = "https://workshop.example/veldevel/toolWorkOrder/completedToolWorkOrder?token=" + "${getToken()}"
        val map = HashMap<String, Any>()
        map["id"] = orderId
        map["repairPictureIds"] = executeImages
        map["measure"] = step
        getRequest().onRequest(this.context, url, map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                iView.resultExecuteOrder(true, "执行成功")
            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultExecuteOrder(false, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultExecuteOrder(false, "数据请求失败")
            }
        })
    }

    /**
     * Needs only the order id. The outcome is reported through resultCloseOrder with a fixed
     * success text.
     */
    fun requestCloseOrder(orderId: Long) {
        val url = "https://workshop.example/veldevel/toolWorkOrder/shutdownToolWorkOrder?token=" + "${getToken()}"
        val map = HashMap<String, Any>()
        map["id"] = orderId
        getRequest().onRequest(this.context, url, map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                iView.resultCloseOrder(true, "关闭成功")
            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultCloseOrder(false, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultCloseOrder(false, "数据请求失败")
            }
        })
    }
}
