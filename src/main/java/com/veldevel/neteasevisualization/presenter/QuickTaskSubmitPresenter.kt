/*
 * Builds GET and POST calls for the quick task submit screen and adds the token from getToken() to
 * every call. Procedure, plan detail, submit, device and execution-group-user replies go straight
 * to the view's result methods. Property extends, the already-reported count, back-fill records
 * and back-fill creation are posted as Result objects into the public MutableLiveData fields. In
 * each listener, onSuccess, onFailed and onException each lead to one outcome, and every
 * onException sends the same fixed message. The only state kept between calls is those LiveData
 * fields, so a later reply replaces the value left by an earlier one.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context
import android.net.Uri

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.BackFillRecordBean
import com.veldevel.neteasevisualization.bean.DeviceInfo
import com.veldevel.neteasevisualization.bean.ProcedureInfoBean
import com.veldevel.neteasevisualization.bean.ProductPlanDetailBean
import com.veldevel.neteasevisualization.bean.PropertyExtendBean
import com.veldevel.neteasevisualization.bean.UserInfoBean
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IQuickTaskSubmitView
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import org.json.JSONObject

/**
 * The BasePresenter base takes the context and supplies getToken, getRequest, getContext and
 * getGson, which every request method here uses.
 */
class QuickTaskSubmitPresenter(context: Context, iView: IQuickTaskSubmitView) :
    BasePresenter(context) {

    /**
     * This field is public so that listeners outside the class, such as
     * ExecutionGroupRequestListener, can report to the same view.
     */
    val iView: IQuickTaskSubmitView = iView

    //属性附加内容的数据
    val propertyData = MutableLiveData<Result<List<PropertyExtendBean>>>()

    //已报工内容
    val alreadyReportCountData = MutableLiveData<Result<String>>()

    //查询绑卡流程单卡与流程单回显付信息
    val backFillRecordDetailData = MutableLiveData<Result<List<BackFillRecordBean>>>()

    //拆分流程单卡号绑定
    val addBusinessOrderSplitBackFillResult = MutableLiveData<Result<String>>()

    /**
     * Looks up procedure info by split print id. The data field of the reply goes through
     * ToolUtils.json2Bean, and the resulting ProcedureInfoBean may be null.
     */
    fun requestProcedureInfo(splitPrintId: String) {
        val url =
            "http://203.0.113.10/api/production-plan/app/query-by-split-print-id?token=" + getToken() + "&splitPrintId=" + splitPrintId
        getRequest().onRequestGet(getContext(), url, object :
            RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val result: ProcedureInfoBean? = ToolUtils.json2Bean(jsonObject?.getString("data"),ProcedureInfoBean::class.java )
                val message = ToolUtils.getMessage(jsonObject);
                iView.resultProcedureInfo(true, result, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultProcedureInfo(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultProcedureInfo(false, null, "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458")
            }

        })
    }

    /**
     * Uses the same endpoint and the same reply handling as requestProcedureInfo, but sends the
     * key as productionBatchCode. Both methods report through resultProcedureInfo, so the view
     * cannot tell which lookup produced a result.
     */
    fun requestProcedureInfoBy(productionBatchCode: String) {
        val url =
            "http://203.0.113.10/api/production-plan/app/query-by-split-print-id?token=" + getToken() + "&productionBatchCode=" + productionBatchCode
        getRequest().onRequestGet(getContext(), url, object :
            RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val result: ProcedureInfoBean? = ToolUtils.json2Bean(jsonObject?.getString("data"),ProcedureInfoBean::class.java)
                val message = ToolUtils.getMessage(jsonObject);
                iView.resultProcedureInfo(true, result, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultProcedureInfo(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultProcedureInfo(false, null, "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458")
            }

        })
    }

    /**
     * Calls a different endpoint, keyed by production plan id. The reply is handled the same way
     * as in the two lookups above and also ends in resultProcedureInfo.
     */
    fun requestProcedureInfoByPlanId(productionPlanId: String) {
        val url =
            "http://203.0.113.10/api/productionPlan/getPlanOrProceduresByProductionPlanId?token=" + getToken() + "&productionPlanId=" + productionPlanId
        getRequest().onRequestGet(getContext(), url, object :
            RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val result = ToolUtils.json2Bean(jsonObject?.getString("data"),ProcedureInfoBean::class.java)
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultProcedureInfo(true, result, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultProcedureInfo(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultProcedureInfo(false, null, "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458")
            }

        })
    }

    /**
     * Fetches the plan detail for a task id and sends fromQRCode along with it.
     */
    fun requestTaskDetail(id: Int, fromQRCode: Boolean, splitPrintId: Long?) {
        var url =
            "http://203.0.113.10/api/production-plan/app/query-bos-detail?token=" + getToken() + "&id=" + id + "&fromQRCode=" + fromQRCode
        // Both null and -1 mean there is no split print id. For example, splitPrintId=42 adds
        // &splitPrintId=42, while -1 leaves the URL ending at the fromQRCode parameter.
        if (splitPrintId != null && splitPrintId != -1L) {
            url += "&splitPrintId=$splitPrintId"
        }
        getRequest().onRequestGet(getContext(), url, object :
            RequestSingleton.OnRequestListener {
            // Unlike most listeners here, this one takes a non-null JSONObject and reads data and
            // message directly. It turns data back into a string before mapping it with json2Bean.
            override fun onSuccess(jsonObject: JSONObject) {
                val result = jsonObject.getJSONObject("data")
                val message = jsonObject.getString("message")
                val bean: ProductPlanDetailBean? =
                    ToolUtils.json2Bean(result.toString(), ProductPlanDetailBean::class.java)
                iView.resultPlanDetailInfo(true, bean, message)
            }

            override fun onFailed(jsonObject: JSONObject) {
                val message = jsonObject.getString("message")
                iView.resultPlanDetailInfo(false, null, message)
            }

            override fun onException() {
                iView.resultPlanDetailInfo(false, null, "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458")
            }

        })
    }


    /**
     * Writes the token into the caller's own map and then POSTs that map as the body. A caller
     * that reuses the map will find the token entry already in it.
     */
    fun requestSutmit(hashMap: HashMap<String, Any?>) {
        hashMap["token"] = getToken()
        val url: String = "http://203.0.113.10/api/production-plan-detail/app/create/proxy"
        getRequest().onRequest(getContext(), url, hashMap, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultSubmit(true, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultSubmit(false, message)
            }

            override fun onException() {
                iView.resultSubmit(false, "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458")
            }

        })
    }

    /**
     * This is the gate for requestDeviceInfoByUrl. The scheme must be http or https in any letter
     * case, the host must match the fixed server ignoring case, and the port must match too.
     * Uri.getPort returns -1 when no port is written, so a URL with an explicit :80 does not
     * match, even though 80 is the default port.
     */
    private fun isServerUrl(url: String): Boolean {
        val target = Uri.parse(url)
        val server = Uri.parse("http://203.0.113.10/")
        val scheme = target.scheme?.lowercase()
        return (scheme == "http" || scheme == "https") &&
                target.host.equals(server.host, ignoreCase = true) &&
                target.port == server.port
    }

    fun requestDeviceInfoByUrl(deviceUrl: String) {
        // A URL for any other host gets the fixed message and no request is made, so the token is
        // appended only to URLs that passed isServerUrl.
        if (!isServerUrl(deviceUrl)) {
            iView.resultDeviceInfo(false, null, "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458")
            return
        }
        // The parameters are joined with &, so deviceUrl must already contain a query string. For
        // example, a path ending in ?id=5 becomes ?id=5&token=…&platform=IMASTER.
        val url =
            deviceUrl + "&token=" + getToken() + "&platform=IMASTER"
        getRequest().onRequestGet(getContext(), url, object :
            RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                // The device object is read as a string from data.device and then mapped with
                // getGson() into a DeviceInfo.
                val data = jsonObject.getJSONObject("data")
                // 获取设备信息
                val deviceObj = data.getString("device")
                // 组装设备信息
                val device = getGson().fromJson(deviceObj, DeviceInfo::class.java)
                // A success reports an empty message, not the server's message.
                iView.resultDeviceInfo(true, device, "")
            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultDeviceInfo(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultDeviceInfo(false, null, "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458")
            }

        })
    }

    fun requestExecutionGroupUser(groupId: Long) {
        val url =
            "http://203.0.113.10/api/execution-group/app/user?token=" + getToken() + "&groupId=" + groupId
        getRequest().onRequestGet(getContext(), url, object :
            RequestSingleton.OnRequestListener {
            // The user list is parsed straight from data, whereas ExecutionGroupRequestListener
            // reads its list from data.records.
            override fun onSuccess(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject);
                val executionUserListType = GsonUtils.getListType(UserInfoBean::class.java)
                val result =
                    GsonUtils.fromJson<List<UserInfoBean>>(
                        jsonObject?.getString("data"),
                        executionUserListType
                    )
                iView.resultExecutionGroupUser(true, result, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultExecutionGroupUser(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultExecutionGroupUser(false, null, "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458")
            }

        })
    }

    fun requestPropertyExtend(splitId: Long) {
        val url =
            "http://203.0.113.10/api/business-order-split-property-extend/app/query-list?token=" + getToken() + "&businessOrderSplitId=" + splitId
        getRequest().onRequestGet(getContext(), url, object :
            RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // An anonymous TypeToken subclass keeps the generic List<PropertyExtendBean> type
                // available to Gson at runtime.
                val propertyExtendType = object : TypeToken<List<PropertyExtendBean>>() {}.type
                val result =
                    getGson().fromJson<List<PropertyExtendBean>>(
                        jsonObject?.getString("data"),
                        propertyExtendType
                    )
                // A success carries an empty message. LiveData.setValue must run on the main
                // thread, so this callback has to be delivered there.
                propertyData.value = Result(true, "", result)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                propertyData.value = Result(false, message, null)
            }

            override fun onException() {
                propertyData.value = Result(false, "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458", null)
            }

        })
    }

    /**
     * Adds each filter only when it holds a real value: ids must be positive and procedureId must
     * be non-empty. For example, splitId=7, workerId=null, deviceId=3 and procedureId="" produce
     * only the token, splitId=7 and deviceId=3.
     */
    fun requestAlreadyReportCount(
        splitId: Long,
        workerId: Long?,
        executionUserId: Long?,
        deviceId: Long?,
        procedureId: String?
    ) {
        var url =
            "http://203.0.113.10/api/production-plan-detail/app/query-already-report-count?token=" + getToken()
        // splitId cannot be null, but zero or a negative value still leaves it out of the query.
        if (splitId > 0) {
            url += "&splitId=$splitId"
        }
        if (workerId != null && workerId > 0) {
            url += "&workerId=$workerId"
        }
        if (executionUserId != null && executionUserId > 0) {
            url += "&executionUserId=$executionUserId"
        }
        if (deviceId != null && deviceId > 0) {
            url += "&deviceId=$deviceId"
        }
        if (procedureId != null && procedureId.isNotEmpty()) {
            url += "&procedureId=$procedureId"
        }
        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // The count is passed on as the string form of data and is not parsed into a
                // number.
                val data = jsonObject?.getString("data")
                alreadyReportCountData.value = Result(true, "", data)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                alreadyReportCountData.value = Result(false, message, null)
            }

            override fun onException() {
                alreadyReportCountData.value = Result(false, "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458", null)
            }

        })
    }

    //获取拆分流程单卡号绑定的详情内容（绑卡信息）
    fun getBusinessOrderSplitBackFillRecordDetail(splitId: Long) {
        val url =
            "http://203.0.113.10/api/business-order-split-back-fill/app/query-list?token=" + getToken() + "&businessOrderSplitId=" + splitId
        getRequest().onRequestGet(getContext(), url, object :
            RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // Uses the named BackFillRecordBeanListType instead of an anonymous TypeToken.
                // Both give Gson the same List<BackFillRecordBean> type.
                val propertyExtendType = BackFillRecordBeanListType().type
                val result =
                    getGson().fromJson<List<BackFillRecordBean>>(
                        jsonObject?.getString("data"),
                        propertyExtendType
                    )
                backFillRecordDetailData.value = Result(true, "", result)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                // On failure the list is null and the server message is passed on, so observers
                // should check the success flag before reading the data.
                backFillRecordDetailData.value = Result(false, ToolUtils.getMessage(jsonObject), null)
            }

            override fun onException() {
                backFillRecordDetailData.value = Result(false, "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458", null)
            }

        })
    }

    //拆分流程单卡号绑定
    fun addBusinessOrderSplitBackFill(splitId: Long, procedureId: Long) {
        // The token goes into both the query string and the POST body, along with the split id and
        // the binder procedure id.
        val url = "http://203.0.113.10/api/business-order-split-back-fill/app/create?token=" + getToken()
        val paramsObject : MutableMap<String, Any?> = HashMap<String, Any?>()
        paramsObject["token"] = getToken()
        paramsObject["businessOrderSplitId"] = splitId
        paramsObject["binderProcedureId"] = procedureId
        getRequest().onRequest(getContext(), url,paramsObject, object :
            RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // The payload is an empty string in every outcome, so observers can only learn
                // whether the request succeeded from the success flag.
                addBusinessOrderSplitBackFillResult.value = Result(true, "", "")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                addBusinessOrderSplitBackFillResult.value = Result(false, ToolUtils.getMessage(jsonObject), "")
            }

            override fun onException() {
                addBusinessOrderSplitBackFillResult.value = Result(false, "\u8bf7\u6c42\u5931\u8d25\u3001\u8bf7\u68c0\u67e5\u7f51\u7edc\u6216\u8005\u54a8\u8be2\u7ba1\u7406\u5458", "")
            }

        })
    }

}
