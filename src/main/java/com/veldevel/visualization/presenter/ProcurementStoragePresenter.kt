/*
 * Drives the procurement in-stock screens against the purchase, arrival-notice and factory-model
 * endpoints and reports back to an IProcurementStorageView. Each public method fires one request
 * through the shared RequestSingleton with the session token in the URL. Its listener maps the
 * three outcomes onto one view callback: success with the parsed payload, onFailed with the
 * server's message, and onException with a fixed failure text. The presenter keeps no fields
 * beyond the view, so it enforces no order between its calls.
 */
package com.veldevel.visualization.presenter

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.veldevel.visualization.bean.NewWarehouseInfoBean
import com.veldevel.visualization.bean.ProcurementStorageDetailBean
import com.veldevel.visualization.interfaces.new_interfaces.IProcurementStorageView
import com.veldevel.visualization.request.RequestSingleton
import com.veldevel.visualization.util.ToolUtils

import org.json.JSONObject

/**
 * @description: 采购入库
 */
class ProcurementStoragePresenter(context: Context, val iView: IProcurementStorageView) :
    BasePresenter(context) {

    /**
     * Loads the arrival notices that may be put in stock, filtered by taskType (sent as
     * taskStatus) and by searchStr. The "data" array is parsed into ProcurementStorageDetailBean
     * items, using a TypeToken to supply the generic list type.
     */
    fun requestData(numPage: Int, taskType: Int, searchStr: String = "") {
        getRequest().onRequestGet(
            getContext(),
            "https://iot.example/veldevel/purchase/selectMayInStockListOfAPP?token=${getToken()}&taskStatus=$taskType&searchText=$searchStr",
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject?) {
                    val type1 = object : TypeToken<List<ProcurementStorageDetailBean>>() {}.type
                    val data = ToolUtils.json2BeanList<ProcurementStorageDetailBean>(jsonObject?.getString("data"), type1)
                    val totalPages: Int? = jsonObject?.getInt("totalPages")
                    iView.resultData(true, data, ToolUtils.getMessage(jsonObject))
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    iView.resultData(false, null, ToolUtils.getMessage(jsonObject))
                }

                override fun onException() {
                    iView.resultData(false, null, "数据请求失败")
                }

            }
        )
    }

    /**
     * Resolves a scanned QR code id to a factory position. The "data" object is parsed into a
     * single NewWarehouseInfoBean, and null takes its place on both failure paths.
     */
    fun getFactoryPositionOfQRCode(id: String) {
        getRequest().onRequestGet(
            getContext(),
            "https://iot.example/veldevel/factoryModel/getFactoryPositionOfQRCode?token=${getToken()}&id=$id",
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject?) {
                    val data = ToolUtils.json2Bean<NewWarehouseInfoBean>(jsonObject?.getString("data"), NewWarehouseInfoBean::class.java)
                    iView.resultFactoryPosition(true, data, ToolUtils.getMessage(jsonObject))
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    iView.resultFactoryPosition(false, null, ToolUtils.getMessage(jsonObject))
                }

                override fun onException() {
                    iView.resultFactoryPosition(false, null, "数据请求失败")
                }

            }
        )
    }

    /**
     * Unlike the GET methods, this one passes the id in a parameter map to onRequest and leaves
     * only the token in the URL. The decoded arrival notice is parsed into the same
     * ProcurementStorageDetailBean type that requestDetail returns.
     */
    fun getDecodeArrivalNotice(id: String) {
        val url = "https://iot.example/veldevel/arrivalNotice/decodeArrivalNotice?token=${getToken()}"
        val map = HashMap<String, Any>()
        map["id"] = id
        getRequest().onRequest(
            getContext(),
            url,
            map,
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject?) {
                    val data = ToolUtils.json2Bean<ProcurementStorageDetailBean>(jsonObject?.getString("data"), ProcurementStorageDetailBean::class.java)
                    iView.resultDecodeArrivalNotice(true, data, ToolUtils.getMessage(jsonObject))
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    iView.resultDecodeArrivalNotice(false, null, ToolUtils.getMessage(jsonObject))
                }

                override fun onException() {
                    iView.resultDecodeArrivalNotice(false, null, "数据请求失败")
                }

            }
        )
    }

    /**
     * Asks the server whether locationId lies inside warehouseId; they are sent as factoryModelId
     * and its parent, factoryModelParentId. No payload is parsed on success. Instead the response
     * code goes to resultCheck alongside the message, so the check's verdict travels in the code
     * rather than in the success flag. A null code marks both failure paths.
     */
    fun requestCheckLocationInTheWarehouse(warehouseId: Int, locationId: Int) {
        getRequest().onRequestGet(
            getContext(),
            "https://iot.example/veldevel/factoryModel/checkLocationInTheWarehouse?token=${getToken()}&factoryModelParentId=$warehouseId&factoryModelId=$locationId",
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject?) {
                    val message: String = ToolUtils.getMessage(jsonObject)
                    val code: Int? = jsonObject?.getInt("code")
                    iView.resultCheck(true, code, message)
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    iView.resultCheck(false, null, ToolUtils.getMessage(jsonObject))
                }

                override fun onException() {
                    iView.resultCheck(false, null, "数据请求失败")
                }

            }
        )
    }

    /**
     * Fetches one in-stock detail by arrival notice id. This is the same id that requestSubmit
     * later sends back as arrivalNoticeId.
     */
    fun requestDetail(id: Int) {
        getRequest().onRequestGet(
            getContext(),
            "https://iot.example/veldevel/purchase/getInStockDetail?token=${getToken()}&arrivalNoticeId=$id",
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject?) {
                    val data = ToolUtils.json2Bean<ProcurementStorageDetailBean>(jsonObject?.getString("data"), ProcurementStorageDetailBean::class.java)
                    iView.resultDetail(true, data, ToolUtils.getMessage(jsonObject))
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    iView.resultDetail(false, null, ToolUtils.getMessage(jsonObject))
                }

                override fun onException() {
                    iView.resultDetail(false, null, "数据请求失败")
                }

            }
        )
    }

    /**
     * Sends the stock-in request. The arrival notice id, the target factory model id and the list
     * of material maps go in the parameter map, not the URL. resultSubmit receives null data in
     * all three outcomes, so only the flag and the message tell them apart.
     */
    fun requestSubmit(id: Int, factoryId: Int, materialStockInOutVOList: ArrayList<Map<String, String>>) {
        val url = "https://iot.example/veldevel/purchase/inStock?token=${getToken()}"
        val map = HashMap<String, Any>()
        map["arrivalNoticeId"] = id
        map["factoryModelId"] = factoryId
        map["materialList"] = materialStockInOutVOList
        getRequest().onRequest(
            getContext(),
            url,
            map,
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject?) {
                    iView.resultSubmit(true, null, ToolUtils.getMessage(jsonObject))
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    iView.resultSubmit(false, null, ToolUtils.getMessage(jsonObject))
                }

                override fun onException() {
                    iView.resultSubmit(false, null, "数据请求失败")
                }

            }
        )
    }

}
