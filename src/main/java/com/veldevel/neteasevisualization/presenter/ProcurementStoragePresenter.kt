/*
 * Wraps six stock-in requests for purchased materials: paging arrival notices that can be stocked
 * in, resolving a scanned QR code to a factory position, decoding an arrival notice, checking a
 * location inside a warehouse, loading a notice's detail, and submitting the stock-in. Each method
 * builds a URL carrying the token from getToken(), sends it through getRequest(), and reports to
 * exactly one matching callback on iView. Every callback follows the same three paths: onSuccess
 * parses the reply and passes true, onFailed passes false with the server message, and onException
 * passes false with a fixed network-error text. Apart from context and iView the methods share no
 * state, so they may be called in any order.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context
import android.net.Uri

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.bean.ProcurementStorageDetailBean
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IProcurementStorageView
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import org.json.JSONObject

/**
 * 采购物资入库
 */
class ProcurementStoragePresenter(
    context: Context,
    val iView: IProcurementStorageView
) : BasePresenter(context) {

    /**
     * numPage never goes into the URL; it is only echoed back to resultData so the view can tell
     * which page a reply belongs to. taskType is sent as taskStatus, and searchStr is encoded with
     * Uri.encode so spaces or ampersands stay inside searchText; the default empty string sends an
     * empty searchText.
     */
    fun requestData(numPage: Int, taskType: Int, searchStr: String = "") {
        getRequest().onRequestGet(
            context,
            "http://203.0.113.10/api/purchase/selectMayInStockListOfAPP?token=" + getToken() + "&taskStatus=$taskType&searchText=${Uri.encode(searchStr)}",
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject?) {

                    // A TypeToken is used because a plain class literal cannot carry the list's
                    // element type. If "data" is absent, JSONObject.getString throws instead of
                    // returning null.
                    val beanList: List<ProcurementStorageDetailBean> = ToolUtils.json2BeanList(
                        jsonObject?.getString(
                            "data"
                        ),
                        object : TypeToken<List<ProcurementStorageDetailBean>>() {}.type
                    )

                    val message: String = ToolUtils.getMessage(jsonObject)

                    // 读取总页数，缺少该字段时为0
                    val totalPage = jsonObject?.optInt("totalPages")
                    // The parsed list and the server message go out together, and numPage is
                    // passed back unchanged.
                    iView.resultData(true, beanList, message, numPage)
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    val message: String = ToolUtils.getMessage(jsonObject)
                    // On failure null stands in for the list, so the view must not assume a list
                    // whenever it receives a result.
                    iView.resultData(false, null, message, numPage)
                }

                // No JSON exists on this path, so a fixed message is shown instead of a server
                // message.
                override fun onException() {
                    iView.resultData(
                        false, null,
                        "请求失败、请检查网络或者咨询管理员",
                        numPage
                    )
                }
            })
    }

    /**
     * Turns an id read from a QR code into a NewWarehouseInfoBean and reports it through
     * resultFactoryPosition.
     */
    fun getFactoryPositionOfQRCode(id: String) {
        getRequest().onRequestGet(
            context,
            "http://203.0.113.10/api/factoryModel/getFactoryPositionOfQRCode?token=" + getToken() + "&id=$id",
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject?) {


                    val bean: NewWarehouseInfoBean? = ToolUtils.json2Bean(
                        jsonObject?.getString(
                            "data"
                        ),
                        NewWarehouseInfoBean::class.java
                    )

                    val message: String = ToolUtils.getMessage(jsonObject)

                    // success is true even if json2Bean returned null, so the view has to check
                    // the bean as well as the flag.
                    iView.resultFactoryPosition(true, bean, message)
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    val message: String = ToolUtils.getMessage(jsonObject)
                    iView.resultFactoryPosition(false, null, message)
                }

                override fun onException() {
                    iView.resultFactoryPosition(
                        false, null,
                        "请求失败、请检查网络或者咨询管理员"
                    )
                }
            })
    }

    /**
     * Unlike the GET methods, this one uses onRequest with a body map, so the id travels in the
     * map under "id" and only the token is in the URL. The reply is parsed into
     * ProcurementStorageDetailBean, the same type requestDetail returns.
     */
    fun getDecodeArrivalNotice(id: String) {
        val requestMap = HashMap<String, Any>()
        requestMap["id"] = id

        getRequest().onRequest(
            context,
            "http://203.0.113.10/api/arrivalNotice/decodeArrivalNotice?token=" + getToken(),
            requestMap,
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject?) {
                    val bean: ProcurementStorageDetailBean? = ToolUtils.json2Bean(
                        jsonObject?.getString(
                            "data"
                        ),
                        ProcurementStorageDetailBean::class.java
                    )

                    val message: String = ToolUtils.getMessage(jsonObject)
                    iView.resultDecodeArrivalNotice(true, bean, message)
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    val message: String = ToolUtils.getMessage(jsonObject)
                    iView.resultDecodeArrivalNotice(false, null, message)
                }

                override fun onException() {
                    iView.resultDecodeArrivalNotice(
                        false,
                        null,
                        "请求失败、请检查网络或者咨询管理员"
                    )
                }
            })
    }

    /**
     * warehouseId is sent as factoryModelParentId and locationId as factoryModelId; for example
     * warehouseId 3 and locationId 17 end the URL with &factoryModelParentId=3&factoryModelId=17.
     */
    fun requestCheckLocationInTheWarehouse(warehouseId: Int, locationId: Int) {
        getRequest().onRequestGet(
            context,
            "http://203.0.113.10/api/factoryModel/checkLocationInTheWarehouse?token=" + getToken() +
                    "&factoryModelParentId=" + warehouseId + "&factoryModelId=$locationId",
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject?) {
                    val message: String = ToolUtils.getMessage(jsonObject)
                    // No "data" is parsed here; the integer "code" is forwarded, so the view
                    // decides from that code, and getInt throws if the field is missing or not a
                    // number.
                    val code = jsonObject?.getInt("code")
                    iView.resultCheck(true, code, message)
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    val message: String = ToolUtils.getMessage(jsonObject)
                    // Failure passes a null code, which the view can tell apart from any code
                    // returned on success.
                    iView.resultCheck(false, null, message)
                }

                override fun onException() {
                    iView.resultCheck(
                        false,
                        null,
                        "请求失败、请检查网络或者咨询管理员"
                    )
                }
            })
    }

    /**
     * id is sent as arrivalNoticeId, the same key requestSubmit uses for the notice.
     */
    fun requestDetail(
        id: Int
    ) {
        getRequest().onRequestGet(
            context,
            "http://203.0.113.10/api/purchase/getInStockDetail?token=" + getToken() + "&arrivalNoticeId=$id",
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject?) {
                    val bean: ProcurementStorageDetailBean? = ToolUtils.json2Bean(
                        jsonObject?.getString(
                            "data"
                        ), ProcurementStorageDetailBean::class.java
                    )

                    val message: String = ToolUtils.getMessage(jsonObject)
                    iView.resultDetail(true, bean, message)
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    val message: String = ToolUtils.getMessage(jsonObject)
                    iView.resultDetail(false, null, message)
                }

                override fun onException() {
                    iView.resultDetail(
                        false,
                        null,
                        "请求失败、请检查网络或者咨询管理员"
                    )
                }
            })
    }

    // 点击入库提交
    fun requestSubmit(
        id: Int,
        factoryId: Int,
        materialStockInOutVOList: List<Map<String, String>>
    ) {
        // The body holds three keys: arrivalNoticeId, factoryModelId and materialList. Each
        // material entry is a string-to-string map that is passed through unchanged, so the caller
        // must already give its keys and values the form the request should send.
        val requestMap = HashMap<String, Any>()
        requestMap["arrivalNoticeId"] = id
        requestMap["factoryModelId"] = factoryId
        requestMap["materialList"] = materialStockInOutVOList

        getRequest().onRequest(
            context,
            "http://203.0.113.10/api/purchase/inStock?token=" + getToken(),
            requestMap,
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject?) {

                    val message: String = ToolUtils.getMessage(jsonObject)
                    // A successful submit carries no data, only the server message, so null is
                    // passed in place of a result.
                    iView.resultSubmit(true, null, message)
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    val message: String = ToolUtils.getMessage(jsonObject)
                    iView.resultSubmit(false, null, message)
                }

                override fun onException() {
                    // The same fixed network-error text as in the other methods is reported when
                    // the request throws.
                    iView.resultSubmit(
                        false,
                        null,
                        "请求失败、请检查网络或者咨询管理员"
                    )
                }
            })
    }
}
