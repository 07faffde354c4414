/*
 * Builds HTTP requests for production plans, split orders, devices, materials, SOP files and
 * procedure records, sends them through the shared request helper, and passes each outcome back to
 * the caller. Most methods report through IProductionTaskView callbacks that take a success flag,
 * the parsed data or null, and a message. Three methods post a Result into the LiveData fields
 * instead, so those outcomes reach only observers of those fields. Every request carries the
 * shared token: GET calls put it in the query string, and the two POST calls put it in the URL or
 * in the body map.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.CountBean
import com.veldevel.neteasevisualization.bean.DeviceInfo
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.ProcedureRecordInfo
import com.veldevel.neteasevisualization.bean.ProductDetailStatusBean
import com.veldevel.neteasevisualization.bean.ProductPlanDetailBean
import com.veldevel.neteasevisualization.bean.PropertyExtendBean
import com.veldevel.neteasevisualization.bean.ProductionPlanBean
import com.veldevel.neteasevisualization.bean.SOPFileInfoBean
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IProductionTaskView
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import java.net.URI
import java.net.URISyntaxException
import java.net.URLEncoder

import org.json.JSONObject

/**
 * The context goes to BasePresenter; token, request and gson are used here without being declared
 * in this class.
 */
class ProductionTaskPresenter(context: Context, val iView: IProductionTaskView) : BasePresenter(context) {
    /**
     * Written only by requestPropertyExtend; on success the message slot is empty.
     */
    val propertyData = MutableLiveData<Result<List<PropertyExtendBean>>>()
    /**
     * Written only by getProcedureRecordOfApp; on success the message slot holds processCount, not
     * an error text.
     */
    val procedureRecordData = MutableLiveData<Result<List<ProcedureRecordInfo>>>()
    val planCount = MutableLiveData<Result<CountBean>>()

    /**
     * 获取生产计划列表
     * @param status 生产任务状态
     */
    fun requestPlanList(status: Int, appSearchStr: String?, page: Int) {
        // Page size is fixed at 10 and pageNum is page unchanged. A null appSearchStr becomes an
        // empty string, then is URL-encoded as UTF-8, so "A B" is sent as "A+B". status is sent as
        // the finished parameter.
        val url = "http://203.0.113.10/api/production-plan/app/query-bos-page?pageSize=10&pageNum=" + page + "&token=" + token + "&finished=" + status + "&appSearchStr=" + URLEncoder.encode(appSearchStr ?: "", "utf-8")

        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                val resultData = jsonObject.getJSONObject("data")
                val message = ToolUtils.getMessage(jsonObject)
                // The plan list is read from data.list and parsed with the PlanListType token.
                val list = gson.fromJson<List<ProductionPlanBean>>(resultData.getString("list"), PlanListType().type)

                // This endpoint's total page count is not read, so 0 is passed; page is echoed
                // back with every outcome.
                iView.resultProductPlan(true, message, list, 0, page)
            }

            override fun onFailed(jsonObject: JSONObject) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultProductPlan(false, message, null, 0, page)
            }

            override fun onException() {
                // Reached when the request itself fails, so there is no server message and a fixed
                // network-error text is used.
                iView.resultProductPlan(false, "请求失败、请检查网络或者咨询管理员", null, 0, page)
            }
        })
    }

    /**
     * 获取拆分单数量
     */
    fun getAppProductionPlanCount(appSearchStr: String?) {
        // Same empty-string and UTF-8 encoding rule for appSearchStr as requestPlanList.
        val url = "http://203.0.113.10/api/icon-prompt/app/business-order-split-count?token=" + token + "&appSearchStr=" + URLEncoder.encode(appSearchStr ?: "", "utf-8")
        // Calls RequestSingleton.getInstance(context) directly rather than the shared request
        // field.
        RequestSingleton.getInstance(context).onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val bean = GsonUtils.fromJson(jsonObject?.getString("data"), CountBean::class.java)
                // Only this path writes planCount, with an empty message.
                planCount.value = Result(true, "", bean)
            }

            // Neither failure path posts anything, so observers of planCount get no update on
            // failure.
            override fun onException() {

            }

            override fun onFailed(jsonObject: JSONObject?) {

            }
        })
    }

    /**
     * 请求任务详情
     * @param id 生产拆分单id
     * @param fromQRCode 是否是从二维码界面跳转过来（清单码）
     * @param splitPrintId 拆分单打印任务Id
     */
    fun requestTaskDetail(dispatchGroupId: Long, id: Long, fromQRCode: Boolean, splitPrintId: Long?, buttonType: Int) {
        var url: String
        // A nonzero dispatchGroupId selects the device-dispatch endpoint. In that case id,
        // fromQRCode, splitPrintId and buttonType are all ignored.
        if (dispatchGroupId.toInt() != 0) {
            url = "http://203.0.113.10/api/production-plan/app/query-device-dispatch?token=" + token + "&dispatchGroupId=" + dispatchGroupId
        } else {
            url = "http://203.0.113.10/api/production-plan/app/query-bos-detail?token=" + token + "&id=" + id + "&fromQRCode=" + fromQRCode
            // splitPrintId is appended unless it is null or -1, so 0 is still sent.
            if (splitPrintId != null && splitPrintId != -1L) {
                url += "&splitPrintId=$splitPrintId"
            }
            // buttonType is added only when positive; 0 and negative values leave it off.
            if (buttonType > 0) {
                url += "&buttonType=" + buttonType
            }
        }

        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                val message = ToolUtils.getMessage(jsonObject)
                // Both endpoints' data is parsed into the same ProductPlanDetailBean.
                val bean = ToolUtils.json2Bean(jsonObject.getString("data"), ProductPlanDetailBean::class.java)
                iView.resultPlanDetailInfo(true, bean, message)
            }

            override fun onFailed(jsonObject: JSONObject) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultPlanDetailInfo(false, null, message)
            }

            override fun onException() {
                iView.resultPlanDetailInfo(false, null, "请求失败、请检查网络或者咨询管理员")
            }
        })
    }

    /**
     * 根据计划任务详情Id获取最新的计划状态
     * @param id 任务详情id
     */
    fun requestPlanDetailStatus(id: Long) {
        // Fetches the latest status of one plan detail by its id.
        val url = "http://203.0.113.10/api/production-plan-detail/app/last-plan-status?token=" + token + "&id=" + id
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                // data holds a single ProductDetailStatusBean object.
                val bean = gson.fromJson(jsonObject.getString("data"), ProductDetailStatusBean::class.java)
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultPlanDetailStatus(true, bean, message)
            }

            override fun onFailed(jsonObject: JSONObject) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultPlanDetailStatus(false, null, message)
            }

            override fun onException() {
                iView.resultPlanDetailStatus(false, null, "请求失败、请检查网络或者咨询管理员")
            }
        })
    }

    /**
     * 获取物料信息
     */
    fun requestMaterialInfo(splitPrintId: Long) {
        val url = "http://203.0.113.10/api/production-plan/app/split-print?token=" + token + "&splitPrintId=" + splitPrintId
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // The listener's JSONObject is taken as nullable here, so the data string may be
                // null when it reaches json2Bean.
                val bean = ToolUtils.json2Bean(jsonObject?.getString("data"), MaterialInfoBean::class.java)
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultMaterialData(true, bean, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultMaterialData(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultMaterialData(false, null, "请求失败、请检查网络或者咨询管理员")
            }

        })
    }

    /**
     * 二维码绑定拆分单，即请求MES去扫码
     * planId 任务ID
     * splitPrintId 物料的二维码，请先扫码相机返回的数据转换为JSONObject后取id即可得到对应的拆分单ID
     */
    fun requestBindScanCode(id: Long, splitPrintId: Long) {
        // The token goes in the URL while the ids go in the map passed to request.onRequest, not
        // in the query string.
        val url = "http://203.0.113.10/api/productionPlan/scanCode?token=" + token
        val map = HashMap<String, Any>()
        map["planId"] = id
        // A splitPrintId of -1 is left out of the map; any other value, including 0, is sent.
        if (splitPrintId != -1L) {
            map["splitPrintId"] = splitPrintId
        }
        request.onRequest(context, url, map, object : RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject) {
                iView.resultBindSplitPrint(true, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultBindSplitPrint(false, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultBindSplitPrint(false, "请求失败、请检查网络或者咨询管理员")
            }
        })

    }

    /**
     * 根据设备的地址获取设备信息
     * @param deviceUrl 设备的地址
     */
    fun requestDeviceInfoByUrl(deviceUrl: String) {
        // Rejects an address that is not on the API server before the token is appended, reporting
        // a fixed invalid-address message.
        if (!isApiServerUrl(deviceUrl)) {
            iView.resultDeviceInfo(false, null, "设备地址无效")
            return
        }
        // The token and platform are added with "&", so deviceUrl must already carry a query
        // string. For example, ".../device?id=5" becomes
        // ".../device?id=5&token=...&platform=IMASTER".
        val url = deviceUrl +
                "&token=" + token + "&platform=IMASTER"

        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                val resultData = jsonObject.getJSONObject("data")
                // The device object is nested as data.device; the success message is empty.
                val device = gson.fromJson(resultData.getString("device"), DeviceInfo::class.java)

                iView.resultDeviceInfo(true, device, "")
            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultDeviceInfo(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultDeviceInfo(false, null, "请求失败、请检查网络或者咨询管理员")
            }
        })
    }

    /**
     * Parses url and compares scheme and host case-insensitively, and the port exactly, against
     * the fixed API base. The base has no explicit port, so its getPort() is -1. A target with any
     * explicit port, even ":80", therefore returns false, and so does one whose scheme is https.
     */
    private fun isApiServerUrl(url: String): Boolean {
        val target = try {
            URI(url)
        } catch (e: URISyntaxException) {
            // A string URI cannot parse counts as not being an API server address.
            return false
        }
        val base = URI("http://203.0.113.10")
        return base.scheme.equals(target.scheme, ignoreCase = true) &&
                base.host.equals(target.host, ignoreCase = true) &&
                base.port == target.port
    }

    /**
     * 请求开始任务
     * @param isNewPlan 是否数据新的计划，true：不管是系统创建的空gl任务还是非计划任务都是新的可操作的计划
     */
    fun requestStartTask(
        id: Long,
        isNewPlan: Boolean,
        splitPrintId: Long?,
        scanDeviceId: Long?,
        dispatchGroupId: Long?,
        buttonEnumType: Int,
    ) {
        // The token, the user and all ids go in the body map rather than the URL.
        val url = "http://203.0.113.10/api/production-plan-detail/app/create"
        val map = HashMap<String, Any?>()
        map["token"] = token
        // The user list always holds exactly one id: the last user stored by UserDataHelper.
        map["userIdList"] = listOf(UserDataHelper.getInstance().lastUser.userId)
        // productionPlanId is sent only when id is positive, which allows starting a task without
        // an existing plan.
        if (id > 0) {
            map["productionPlanId"] = id
        }
        // workerAction is always 1 for this call.
        map["workerAction"] = 1
        map["isNewPlan"] = isNewPlan
        map["buttonEnumType"] = buttonEnumType
        // splitPrintId is normalized and sent as a string. A null, 0 or negative value becomes
        // "-1", and 42 becomes "42".
        map["splitPrintId"] = (if (splitPrintId == null || splitPrintId <= 0) -1L else splitPrintId).toString()
        // scanDeviceId and dispatchGroupId are added only when non-null; a value of 0 is still
        // sent.
        if (scanDeviceId != null) {
            map["scanDeviceId"] = scanDeviceId
        }
        if (dispatchGroupId != null) {
            map["dispatchGroupId"] = dispatchGroupId
        }
        request.onRequest(context, url, map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                // newPlanId is read from the top level of the response, not from data. A missing
                // key throws JSONException here.
                val newPlanId = jsonObject.getLong("newPlanId")
                iView.resultStartTask(true, newPlanId, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultStartTask(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultStartTask(false, null, "请求失败、请检查网络或者咨询管理员")
            }
        })
    }

    /**
     * 刷新Sop文件列表
     */
    fun requestSOPDocList(url: String) {
        // The caller supplies the complete URL; no token or other parameter is added.
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                // data is the list itself and is parsed with the SopFileListType token.
                val list = gson.fromJson<List<SOPFileInfoBean>>(jsonObject.getString("data"), SopFileListType().type)
                iView.resultSOPFileList(true, list, "")
            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultSOPFileList(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultSOPFileList(false, null, "请求失败、请检查网络或者咨询管理员")
            }
        })
    }

    fun requestPlanListByDeviceId(appSearchStr: String?, page: Int, deviceId: Long) {
        // This endpoint names the search parameter appSearchText rather than appSearchStr. Paging
        // uses the same fixed size of 10.
        var url = "http://203.0.113.10/api/production-plan/app/query-device-dispatch-list?pageSize=10&pageNum=" + page + "&token=" + token + "&appSearchText=" + URLEncoder.encode(appSearchStr ?: "", "utf-8")
        // deviceId is added only when positive, so 0 or a negative value requests the list without
        // a device filter.
        if (deviceId > 0) {
            url += "&deviceId=${deviceId}"
        }

        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                val text = jsonObject.getString("data")
                val message = ToolUtils.getMessage(jsonObject)
                // Here data is the list itself, and totalPages is read from the top level. This
                // differs from requestPlanList, where the list sits under data.list.
                val list = gson.fromJson<List<ProductionPlanBean>>(text, DevicePlanListType().type)
                val totalPages = jsonObject.getInt("totalPages")

                iView.resultProductPlan(true, message, list, totalPages, page)
            }

            override fun onFailed(jsonObject: JSONObject) {
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultProductPlan(false, message, null, 0, page)
            }

            override fun onException() {
                iView.resultProductPlan(false, "请求失败、请检查网络或者咨询管理员", null, 0, page)
            }
        })
    }

    /**
     * 根据计划Id和投产数量，返回是否提示超产，即执行超生产计划数量
     * @param executeCount 投产数量
     * @param planId 计划Id
     */
    fun getTaskRemindMessage(executeCount: Double, planId: Long) {
        // executeCount is concatenated as a Double, so 5 is sent as "5.0".
        val url = "http://203.0.113.10/api/production-plan/app/is-remind?token=" + token + "&executeCount=" + executeCount + "&planId=" + planId

        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                // data is a bare boolean telling whether to warn about exceeding the planned
                // quantity.
                val remind = jsonObject.getBoolean("data")
                iView.resultTaskMessage(true, remind, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultTaskMessage(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultTaskMessage(false, null, "请求失败、请检查网络或者咨询管理员")
            }

        })
    }

    /**
     * 获取拓展属性信息
     */
    fun requestPropertyExtend(splitId: Long) {
        val url = "http://203.0.113.10/api/business-order-split-property-extend/app/query-list?token=" + token + "&businessOrderSplitId=" + splitId
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // The anonymous TypeToken subclass keeps the generic List element type for Gson at
                // runtime.
                val type = object : TypeToken<List<PropertyExtendBean?>?>() {}.type
                val list = gson.fromJson<List<PropertyExtendBean>>(jsonObject?.getString("data"), type)
                propertyData.value = Result(true, "", list)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                propertyData.value = Result(false, ToolUtils.getMessage(jsonObject), null)
            }

            override fun onException() {
                propertyData.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
            }
        })
    }

    /**
     * 根据id获取工序列表
     */
    fun getProcedureRecordOfApp(id: Long) {
        val url = "http://203.0.113.10/api/production-plan/app/procedure-record?token=" + token + "&planId=" + id
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val type = object : TypeToken<List<ProcedureRecordInfo?>?>() {}.type
                // The records are nested as data.procedureList.
                val list = gson.fromJson<List<ProcedureRecordInfo>>(jsonObject?.getJSONObject("data")?.getString(
                    "procedureList"), type)
                // processCount is passed through the message slot. Because toString is called on
                // the nullable chain, a null jsonObject yields the text "null".
                procedureRecordData.value = Result(true, jsonObject?.getJSONObject("data")?.getString("processCount").toString(), list)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                // On failure the message slot carries the server's error message, so observers
                // must check the success flag before reading it as processCount.
                procedureRecordData.value = Result(false, ToolUtils.getMessage(jsonObject), null)
            }

            override fun onException() {
                procedureRecordData.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
            }
        })
    }

}
