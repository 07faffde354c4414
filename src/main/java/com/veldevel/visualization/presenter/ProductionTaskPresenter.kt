/*
 * Backs the worker's production task screens. It covers paged card lists by worker or by device,
 * task detail by plan or by dispatch group, the latest plan step status, split-print material,
 * binding a scanned code, starting a task, device lookup from a scanned URL and the SOP document
 * list. Every public method sends one request through getRequest() and reports to one
 * IProductionTaskView callback with a success flag, data and a message. Failures carry null data.
 * Both list methods report through resultProductPlan and echo the page number back.
 * requestDeviceInfoByUrl filters its URL through isServerUrl before sending anything.
 */
package com.veldevel.visualization.presenter

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.veldevel.visualization.bean.DeviceInfo
import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.bean.ProductDetailStatusBean
import com.veldevel.visualization.bean.ProductPlanDetailBean
import com.veldevel.visualization.bean.ProductionPlanBean
import com.veldevel.visualization.bean.SOPFileInfoBean
import com.veldevel.visualization.interfaces.new_interfaces.IProductionTaskView
import com.veldevel.visualization.request.RequestSingleton
import com.veldevel.visualization.util.ToolUtils
import org.json.JSONObject
import java.net.URI
import java.net.URLEncoder

class ProductionTaskPresenter(
    context: Context,
    val iView: IProductionTaskView
) : BasePresenter(context) {

    /**
     * 获取流转卡列表
     *
     * @param status 0：未完成/1：已完成
     * @param appSearchStr 查询关键字
     */
    fun requestPlanList(status: Int, appSearchStr: String, page: Int) {
        // Page size is fixed at 10 and pageNum is the caller's page. The keyword is form-encoded
        // as UTF-8, so "A B" becomes "A+B", and an empty keyword sends an empty appSearchStr.
        val url = "https://mes.example/api/productionPlan/listProductionPlanByWorker" +
                "?pageSize=10&pageNum=$page" + "&" +
                "token=" + getToken() +
                "&finished=$status" + "&appSearchStr=" + URLEncoder.encode(appSearchStr, "utf-8")
        val request = getRequest()
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                // The list sits under data.list and the count under data.total. total is forwarded
                // in the totalPage argument unchanged, not divided by the page size: a total of 25
                // arrives as 25, not 3.
                val dataJson = jsonObject.getJSONObject("data")
                val errorInfo: String = jsonObject.getString("message")
                // The anonymous TypeToken subclass keeps the generic element type at runtime. Gson
                // needs it to build ProductionPlanBean items rather than plain maps.
                val list: List<ProductionPlanBean> =
                    gson.fromJson<List<ProductionPlanBean>>(
                        dataJson.getString("list"),
                        object : TypeToken<List<ProductionPlanBean>>() {}.type
                    )
                val totalPage: Int = dataJson.getInt("total")
                iView.resultProductPlan(true, errorInfo, list, totalPage, page)
            }

            override fun onFailed(jsonObject: JSONObject) {
                val errorInfo: String = jsonObject.getString("message")
                // page is echoed even on failure, so the view knows which page request failed.
                iView.resultProductPlan(false, errorInfo, null, 0, page)
            }

            override fun onException() {
                iView.resultProductPlan(false, "数据请求失败", null, 0, page)
            }
        })
    }

    /**
     * 通过二维码扫描信息获取任务详情
     */
    fun requestTaskDetail(
        dispatchGroupId: Long,
        id: Int,
        fromQRCode: Boolean,
        splitPrintId: Long?
    ) {
        // A dispatchGroupId that is non-zero after conversion to Int selects the dispatch-group
        // endpoint and ignores id, fromQRCode and splitPrintId. Zero falls back to the plan-detail
        // endpoint.
        val url: String = if (dispatchGroupId.toInt() != 0) {
            "https://mes.example/api/productionPlan/getDeviceDispatchGroup?token=" + getToken() +
                    "&dispatchGroupId=" + dispatchGroupId
        } else {
            var urlT = "https://mes.example/api/productionPlan/getProductionPlanDetailOfApp?token=" +
                    getToken() + "&id=" + id + "&fromQRCode=" + fromQRCode
            // Both null and -1 mean no split print. For example, id 5, fromQRCode true and
            // splitPrintId 12 give "...&id=5&fromQRCode=true&splitPrintId=12", while -1 leaves the
            // last parameter off.
            if (splitPrintId != null && splitPrintId != -1L) {
                urlT = "$urlT&splitPrintId=$splitPrintId"
            }
            urlT
        }

        val request = getRequest()
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                val errorInfo: String? = ToolUtils.getMessage(jsonObject)
                val bean: ProductPlanDetailBean? =
                    ToolUtils.json2Bean(jsonObject.getString("data"), ProductPlanDetailBean::class.java)
                // Both endpoints are decoded into ProductPlanDetailBean, so the callback looks the
                // same whichever branch built the URL.
                iView.resultPlanDetailInfo(true, bean, errorInfo)
            }

            override fun onFailed(jsonObject: JSONObject) {
                val errorInfo: String? = ToolUtils.getMessage(jsonObject)
                iView.resultPlanDetailInfo(false, null, errorInfo)
            }

            override fun onException() {
                iView.resultPlanDetailInfo(false, null, "数据请求失败")
            }
        })
    }

    /**
     * 获取其他工种任务状态信息
     */
    fun requestPlanDetailStatus(id: Int) {
        val url = "https://mes.example/api/productionPlanDetail/getLastestPlanStatus?token=" + getToken() +
                "&id=" + id
        val request = getRequest()
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                // Unlike the json2Bean calls, this decodes data with Gson directly into
                // ProductDetailStatusBean.
                val bean: ProductDetailStatusBean =
                    gson.fromJson<ProductDetailStatusBean>(
                        jsonObject.getString("data"),
                        ProductDetailStatusBean::class.java
                    )
                val errorInfo: String? = ToolUtils.getMessage(jsonObject)
                iView.resultPlanDetailStatus(true, bean, errorInfo)
            }

            override fun onFailed(jsonObject: JSONObject) {
                val errorInfo: String? = ToolUtils.getMessage(jsonObject)
                iView.resultPlanDetailStatus(false, null, errorInfo)
            }

            override fun onException() {
                iView.resultPlanDetailStatus(false, null, "数据请求失败")
            }
        })
    }

    /**
     * 获取拆单信息
     */
    fun requestMaterialInfo(splitPrintId: Long) {
        // This shares its name with the storage presenter's method but uses a different endpoint,
        // takes a Long id and reports a MaterialInfoBean through resultMaterialData.
        val url = "https://mes.example/api/productionPlan/getSplitPrint?token=" + getToken() +
                "&splitPrintId=" + splitPrintId
        val request = getRequest()
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val bean: MaterialInfoBean? =
                    ToolUtils.json2Bean(jsonObject?.getString("data"), MaterialInfoBean::class.java)
                val errorInfo = ToolUtils.getMessage(jsonObject)
                iView.resultMaterialData(true, bean, errorInfo)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val errorInfo = ToolUtils.getMessage(jsonObject)
                iView.resultMaterialData(false, null, errorInfo)
            }

            override fun onException() {
                iView.resultMaterialData(false, null, "数据请求失败")
            }
        })
    }

    /**
     * 绑定被扫描的二维码，返回true说明绑定成功，接下来可以进行操作任务，false表示不能操作任务
     */
    fun requestBindScanCode(id: Int, splitPrintId: Long) {
        val url = "https://mes.example/api/productionPlan/scanCode?token=" + getToken()
        val paramsMap = HashMap<String, Any>()
        paramsMap["planId"] = id
        // -1 marks no split print, in which case only planId is posted. The token travels in the
        // URL, not the map.
        if (splitPrintId != -1L) {
            paramsMap["splitPrintId"] = splitPrintId
        }
        val request = getRequest()
        request.onRequest(context, url, paramsMap, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                val errorInfo: String? = ToolUtils.getMessage(jsonObject)
                // Only the flag and message reach the view. Per the method's contract, a true flag
                // is what allows the task to be operated next.
                iView.resultBindSplitPrint(true, errorInfo)
            }

            override fun onFailed(jsonObject: JSONObject) {
                val errorInfo: String? = ToolUtils.getMessage(jsonObject)
                iView.resultBindSplitPrint(false, errorInfo)
            }

            override fun onException() {
                iView.resultBindSplitPrint(false, "数据请求失败")
            }
        })
    }

    /**
     * 根据设备的url地址获取设备信息
     */
    fun requestDeviceInfoByUrl(deviceUrl: String) {
        // A URL that does not match the API base in scheme, host and port is refused before any
        // request, with the generic failure text. The token is therefore never appended to it.
        if (!isServerUrl(deviceUrl)) {
            iView.resultDeviceInfo(false, null, "数据请求失败")
            return
        }
        // The extra parameters are joined with "&", so deviceUrl is expected to carry its own
        // query string already. platform is fixed to IMASTER.
        val url = "$deviceUrl&token=${getToken()}&platform=IMASTER"
        val requestSingleton = getRequest()
        requestSingleton.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                // The device object is nested at data.device. Success passes an empty message.
                val deviceInfo = gson.fromJson(
                    jsonObject.getJSONObject("data").getString("device"),
                    DeviceInfo::class.java
                )
                iView.resultDeviceInfo(true, deviceInfo, "")
            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultDeviceInfo(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultDeviceInfo(false, null, "数据请求失败")
            }
        })
    }

    private fun isServerUrl(url: String): Boolean {
        val server = URI("https://mes.example/api/")
        // Trimming strips whitespace around a scanned value. A string that URI cannot parse makes
        // runCatching yield null, and the method returns false.
        val target = runCatching { URI(url.trim()) }.getOrNull() ?: return false
        return server.scheme.equals(target.scheme, ignoreCase = true) &&
                server.host.equals(target.host, ignoreCase = true) &&
                server.port == target.port
    }

    /**
     * 开始任务
     */
    fun requestStartTask(
        id: Int,
        isNewPlan: Boolean,
        splitPrintId: Long?,
        scanDeviceId: Long?,
        dispatchGroupId: Long?
    ) {
        val requestParams = HashMap<String, Any>()
        // This request carries the token inside the parameter map rather than in the URL.
        requestParams["token"] = getToken()
        // A zero or negative id leaves productionPlanId out of the body entirely.
        if (id > 0) {
            requestParams["productionPlanId"] = id
        }
        requestParams["workerAction"] = 1
        requestParams["isNewPlan"] = isNewPlan

        // The three optional ids are included only when non-null. No sentinel value is stripped,
        // so whatever non-null value the caller passes is sent.
        splitPrintId?.let { requestParams["splitPrintId"] = it }
        scanDeviceId?.let { requestParams["scanDeviceId"] = it }
        dispatchGroupId?.let { requestParams["dispatchGroupId"] = it }

        val request = getRequest()
        request.onRequest(
            context,
            "https://mes.example/api/productionPlanDetail/save",
            requestParams,
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject) {
                    // The response body is ignored on success; only a failure forwards the server
                    // message.
                    iView.resultStartTask(true, null)
                }

                override fun onFailed(jsonObject: JSONObject) {
                    iView.resultStartTask(false, ToolUtils.getMessage(jsonObject))
                }

                override fun onException() {
                    iView.resultStartTask(false, "数据请求失败")
                }
            })
    }

    /**
     * 获取SOP文件列表
     */
    fun requestSOPDocList(procedureId: Int, procedureType: Int) {
        // procedureId and procedureType are Ints, so they are interpolated without encoding.
        val url = "https://mes.example/api/sopDoc/list?token=" + getToken() +
                "&procedureId=$procedureId" +
                "&procedureType=$procedureType"
        val request = getRequest()
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                // data is a JSON array, decoded through a TypeToken into SOPFileInfoBean items. An
                // empty message accompanies success.
                val bean = gson.fromJson<List<SOPFileInfoBean>>(
                    jsonObject.getString("data"),
                    object : TypeToken<List<SOPFileInfoBean>>() {}.type
                )
                iView.resultSOPFileList(true, bean, "")
            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultSOPFileList(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultSOPFileList(false, null, "数据请求失败")
            }
        })
    }

    /**
     * 获取流转卡列表
     *
     * @param appSearchStr 查询关键字
     */
    fun requestPlanListByDeviceId(appSearchStr: String, page: Int, deviceId: Long) {
        // This differs from requestPlanList in the query key appSearchText, the deviceId filter
        // and the absence of a finished flag. It keeps the page size of 10.
        val url = "https://mes.example/api/productionPlan/listDeviceDispatchGroup" +
                "?pageSize=10&pageNum=$page" + "&" +
                "token=" + getToken() +
                "&deviceId=$deviceId" +
                "&appSearchText=" + URLEncoder.encode(appSearchStr, "utf-8")
        val request = getRequest()
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                // Here data is the array itself and the count is the top-level totalPages, unlike
                // data.list and data.total in requestPlanList. Both feed the same
                // resultProductPlan callback.
                val dataJson = jsonObject.getString("data")
                val errorInfo: String? = ToolUtils.getMessage(jsonObject)
                val list: List<ProductionPlanBean> =
                    gson.fromJson<List<ProductionPlanBean>>(
                        dataJson,
                        object : TypeToken<List<ProductionPlanBean>>() {}.type
                    )
                val totalPage: Int = jsonObject.getInt("totalPages")
                iView.resultProductPlan(true, errorInfo, list, totalPage, page)
            }

            override fun onFailed(jsonObject: JSONObject) {
                val errorInfo: String? = ToolUtils.getMessage(jsonObject)
                iView.resultProductPlan(false, errorInfo, null, 0, page)
            }

            override fun onException() {
                iView.resultProductPlan(false, "数据请求失败", null, 0, page)
            }
        })
    }
}
