/*
 * Sends the app's spare-part network requests and publishes each outcome as a Result in a LiveData
 * field that the UI observes. The requests cover paged lists, detail lookups, and submissions for
 * stock in, stock out, stock-taking and part replacement. Every method adds the token to its
 * parameter map and passes it to request, either directly through onRequest or after getUrl
 * combines it with an address for onRequestGet. One of three callbacks then fills the field:
 * onSuccess parses the JSON with GsonUtils, onFailed keeps only the server message, and
 * onException posts a fixed message. Nothing is returned, so callers read results only through the
 * matching field.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.GsonUtils
import com.veldevel.neteasevisualization.bean.MessageBean
import com.veldevel.neteasevisualization.bean.PartMessageBean
import com.veldevel.neteasevisualization.bean.SparePartTakeStockBean
import com.veldevel.neteasevisualization.bean.SparePartsBean
import com.veldevel.neteasevisualization.bean.SparePartsReplaceBean
import com.veldevel.neteasevisualization.bean.WarehouseOutOrEnterRecordBean
import com.veldevel.neteasevisualization.data.model.bean.DeviceBean
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import org.json.JSONObject

/**
 * context, token and request are not declared here; they come from BasePresenter, and every method
 * below relies on token being set before it is called.
 */
class SparePartsPresenter(context: Context) : BasePresenter(context) {
    /**
     * Shared by the four submit methods (inbound, outbound, stock-taking and replacement create);
     * its data is always null, and a value carries nothing that tells which of the four calls
     * produced it.
     */
    var commonResult: MutableLiveData<Result<String>> = MutableLiveData()
    /**
     * Written by both getSparePartsData and getSparePartsDataByDeviceId, so one observer sees
     * results from either call in the order their responses arrive.
     */
    var sparePartsData: MutableLiveData<Result<List<SparePartsBean>>> = MutableLiveData()
    /**
     * Filled only by sparePartDetailBySparePartId with a single parsed object.
     */
    var sparePartsDetail: MutableLiveData<Result<SparePartsBean>> = MutableLiveData()

    /**
     * A function below has this same name; inside its callbacks, outOrEnterWarehouseData.value
     * resolves to this property, not to the function.
     */
    var outOrEnterWarehouseData: MutableLiveData<Result<List<WarehouseOutOrEnterRecordBean>>> = MutableLiveData()
    /**
     * Filled by outOrEnterWarehouseDetail; the record list itself lives in
     * outOrEnterWarehouseData.
     */
    var outOrEnterWarehouseDetailData: MutableLiveData<Result<List<SparePartsBean>>> = MutableLiveData()
    /**
     * Same name as the takeStockListData function, which writes here.
     */
    var takeStockListData: MutableLiveData<Result<List<SparePartTakeStockBean>>> = MutableLiveData()
    /**
     * Same name as the takeStockDetailData function, which writes here.
     */
    var takeStockDetailData: MutableLiveData<Result<List<SparePartsBean>>> = MutableLiveData()
    var partReplacementListData: MutableLiveData<Result<List<SparePartsReplaceBean>>> = MutableLiveData()
    /**
     * Same name as the partDeviceListData function, which writes here.
     */
    var partDeviceListData: MutableLiveData<Result<List<DeviceBean>>> = MutableLiveData()
    var partUsedListData: MutableLiveData<Result<List<SparePartsBean>>> = MutableLiveData()
    /**
     * Paged list from getSparePartsNoticeMessageData; the matching detail goes to
     * noticeMessageDetailData.
     */
    var noticeMessageListData: MutableLiveData<Result<List<MessageBean>>> = MutableLiveData()
    var noticeMessageDetailData: MutableLiveData<Result<PartMessageBean>> = MutableLiveData()

    /**
     * Paged list request: the caller supplies pageNum and any filters in map, and the result lands
     * in sparePartsData with a load-more flag.
     */
    fun getSparePartsData(map: MutableMap<String, Any>) {
        // The token is written into the caller's own map, so that map still holds it after the
        // call returns.
        map["token"] = token
        // pageNum 1 gives false (first page) and 2 or more gives true; if pageNum is absent,
        // toString yields "null" and parseInt throws NumberFormatException before any request is
        // sent.
        val isLoadMore = Integer.parseInt(map["pageNum"].toString()) > 1
        request.onRequest(context, "http://203.0.113.10/api/spare-part/app-list-page", map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                val type = GsonUtils.getListType(SparePartsBean::class.java)
                // Paged responses keep the list under data.records; getJSONObject and getString
                // throw JSONException when either key is missing, and nothing here catches it.
                val json = if (jsonObject != null) jsonObject.getJSONObject("data").getString("records") else null
                val listData = GsonUtils.fromJson<List<SparePartsBean>>(json, type)
                // The fourth Result argument carries isLoadMore, captured before the request, so
                // the observer knows whether this page extends or starts the list.
                sparePartsData.value = Result(true, message, listData, isLoadMore)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                // On failure the list is null but isLoadMore is still passed, so the observer can
                // tell which page failed.
                sparePartsData.value = Result(false, message, null, isLoadMore)
            }

            override fun onException() {
                // The fixed Chinese text reads roughly as a request failure, asking the user to
                // check the network or consult an administrator; it is used when the request did
                // not produce a server reply to read.
                sparePartsData.value = Result(false, "请求失败、请检查网络或者咨询管理员", null, isLoadMore)
            }
        })
    }

    /**
     * 入库提交
     */
    fun enterWarehouseSubmit(map: MutableMap<String, Any>) {
        // The submitted fields come entirely from the caller's map; only the token is added here.
        map["token"] = token
        request.onRequest(context, "http://203.0.113.10/api/inventory-record/app-inbound", map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                // Submissions parse no payload: observers act on the success flag and the server
                // message alone.
                commonResult.value = Result(true, message, null)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                commonResult.value = Result(false, message, null)
            }

            override fun onException() {
                commonResult.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
            }
        })
    }

    /**
     * 出库提交
     */
    fun outWarehouseSubmit(map: MutableMap<String, Any>) {
        // Outbound counterpart of enterWarehouseSubmit, with the same map handling and the same
        // shared commonResult.
        map["token"] = token
        request.onRequest(context, "http://203.0.113.10/api/inventory-record/app-outbound", map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                commonResult.value = Result(true, message, null)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                commonResult.value = Result(false, message, null)
            }

            override fun onException() {
                commonResult.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
            }
        })
    }

    fun outOrEnterWarehouseData(map: MutableMap<String, Any>) {
        map["token"] = token
        // Same pageNum rule as getSparePartsData: a missing or non-numeric pageNum throws here.
        val isLoadMore = Integer.parseInt(map["pageNum"].toString()) > 1
        request.onRequest(context, "http://203.0.113.10/api/inventory-record/app-list-page", map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                val type = GsonUtils.getListType(WarehouseOutOrEnterRecordBean::class.java)
                // Reads data.records, the paged shape; the detail call below reads data directly.
                val json = if (jsonObject != null) jsonObject.getJSONObject("data").getString("records") else null
                val listData = GsonUtils.fromJson<List<WarehouseOutOrEnterRecordBean>>(json, type)
                outOrEnterWarehouseData.value = Result(true, message, listData, isLoadMore)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                outOrEnterWarehouseData.value = Result(false, message, null, isLoadMore)
            }

            override fun onException() {
                outOrEnterWarehouseData.value = Result(false, "请求失败、请检查网络或者咨询管理员", null, isLoadMore)
            }
        })
    }

    /**
     * Fetches the part lines of one inbound or outbound record, as identified by whatever keys the
     * caller puts in map.
     */
    fun outOrEnterWarehouseDetail(map: MutableMap<String, Any>) {
        map["token"] = token
        // getUrl receives the map after the token is added, so the token is included in what it
        // builds; that value then goes to onRequestGet.
        val urlGet = getUrl("http://203.0.113.10/api/inventory-record/app-item-list", map)
        request.onRequestGet(context, urlGet, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                val type = GsonUtils.getListType(SparePartsBean::class.java)
                // Here the whole data value is the list, with no records wrapper and no paging, so
                // Result is built with three arguments.
                val json = if (jsonObject != null) jsonObject.getString("data") else null
                val listData = GsonUtils.fromJson<List<SparePartsBean>>(json, type)
                outOrEnterWarehouseDetailData.value = Result(true, message, listData)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                outOrEnterWarehouseDetailData.value = Result(false, message, null)
            }

            override fun onException() {
                outOrEnterWarehouseDetailData.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
            }
        })
    }

    /**
     * 盘点提交
     */
    fun takeStockSubmit(map: MutableMap<String, Any>) {
        // Stock-taking submission: the map is sent as given plus the token, and the outcome goes
        // to the shared commonResult.
        map["token"] = token
        request.onRequest(context, "http://203.0.113.10/api/stock-tacking/app-submit", map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                commonResult.value = Result(true, message, null)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                commonResult.value = Result(false, message, null)
            }

            override fun onException() {
                commonResult.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
            }
        })
    }

    fun takeStockListData(map: MutableMap<String, Any>) {
        map["token"] = token
        // The load-more flag again depends on pageNum in the caller's map.
        val isLoadMore = Integer.parseInt(map["pageNum"].toString()) > 1
        request.onRequest(context, "http://203.0.113.10/api/stock-tacking/app-list-page", map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                val type = GsonUtils.getListType(SparePartTakeStockBean::class.java)
                val json = if (jsonObject != null) jsonObject.getJSONObject("data").getString("records") else null
                val listData = GsonUtils.fromJson<List<SparePartTakeStockBean>>(json, type)
                takeStockListData.value = Result(true, message, listData, isLoadMore)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                takeStockListData.value = Result(false, message, null, isLoadMore)
            }

            override fun onException() {
                takeStockListData.value = Result(false, "请求失败、请检查网络或者咨询管理员", null, isLoadMore)
            }
        })
    }

    fun takeStockDetailData(map: MutableMap<String, Any>) {
        map["token"] = token
        // Item list for one stock-taking entry; the response is read as an unwrapped array, as in
        // outOrEnterWarehouseDetail.
        val urlGet = getUrl("http://203.0.113.10/api/stock-tacking/app-item-list", map)
        request.onRequestGet(context, urlGet, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                val type = GsonUtils.getListType(SparePartsBean::class.java)
                val json = if (jsonObject != null) jsonObject.getString("data") else null
                val listData = GsonUtils.fromJson<List<SparePartsBean>>(json, type)
                takeStockDetailData.value = Result(true, message, listData)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                takeStockDetailData.value = Result(false, message, null)
            }

            override fun onException() {
                takeStockDetailData.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
            }
        })
    }

    fun sparePartDetailBySparePartId(id: String) {
        // A fresh map is built from the id, so unlike the map-taking methods no caller map is
        // modified.
        val map = mutableMapOf<String, Any>()
        map["sparePartId"] = id
        map["token"] = token
        val urlGet = getUrl("http://203.0.113.10/api/spare-part/app-detail", map)
        request.onRequestGet(context, urlGet, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                val json = if (jsonObject != null) jsonObject.getString("data") else null
                // Parsed as one SparePartsBean rather than a list, since data holds a single
                // object here.
                val bindBarParam = GsonUtils.fromJson<SparePartsBean>(json, SparePartsBean::class.java)
                sparePartsDetail.value = Result(true, message, bindBarParam)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                sparePartsDetail.value = Result(false, message, null)
            }

            override fun onException() {
                sparePartsDetail.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
            }
        })
    }

    /**
     * Creates a replacement entry; the outcome shares commonResult with the warehouse and
     * stock-taking submissions.
     */
    fun partReplacementCreate(map: MutableMap<String, Any>) {
        map["token"] = token
        request.onRequest(context, "http://203.0.113.10/api/device-part-replacement/app-create", map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                commonResult.value = Result(true, message, null)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                commonResult.value = Result(false, message, null)
            }

            override fun onException() {
                commonResult.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
            }
        })
    }

    fun partReplacementList(map: MutableMap<String, Any>) {
        map["token"] = token
        // pageNum decides isLoadMore exactly as in the other paged lists.
        val isLoadMore = Integer.parseInt(map["pageNum"].toString()) > 1
        request.onRequest(context, "http://203.0.113.10/api/device-part-replacement/app-list-page", map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                val type = GsonUtils.getListType(SparePartsReplaceBean::class.java)
                // Replacement records are read from data.records, the paged shape.
                val json = if (jsonObject != null) jsonObject.getJSONObject("data").getString("records") else null
                val listData = GsonUtils.fromJson<List<SparePartsReplaceBean>>(json, type)
                partReplacementListData.value = Result(true, message, listData, isLoadMore)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                partReplacementListData.value = Result(false, message, null, isLoadMore)
            }

            override fun onException() {
                partReplacementListData.value = Result(false, "请求失败、请检查网络或者咨询管理员", null, isLoadMore)
            }
        })
    }

    /**
     * 查询当前设备
     */
    fun partDeviceListData(sparePartId: Long) {
        // Builds its own map from the Long id, so the caller passes only the part id.
        val map = mutableMapOf<String, Any>()
        map["sparePartId"] = sparePartId
        map["token"] = token
        val urlGet = getUrl("http://203.0.113.10/api/select/app-part-device-list", map)
        request.onRequestGet(context, urlGet, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                val type = GsonUtils.getListType(DeviceBean::class.java)
                // The list is read straight from data, with no records wrapper.
                val listData = GsonUtils.fromJson<List<DeviceBean>>(if (jsonObject != null) jsonObject.getString("data") else null, type)
                partDeviceListData.value = Result(true, message, listData)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                partDeviceListData.value = Result(false, message, null)
            }

            override fun onException() {
                partDeviceListData.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
            }
        })
    }

    /**
     * Both ids go into a fresh map, and the response is read as an unwrapped list for that part
     * and device pair.
     */
    fun partUsedList(sparePartId: Long, deviceId: Long) {
        val map = mutableMapOf<String, Any>()
        map["sparePartId"] = sparePartId
        map["deviceId"] = deviceId
        map["token"] = token
        val urlGet = getUrl("http://203.0.113.10/api/select/app-device-part-used-list", map)
        request.onRequestGet(context, urlGet, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                val type = GsonUtils.getListType(SparePartsBean::class.java)
                val listData = GsonUtils.fromJson<List<SparePartsBean>>(if (jsonObject != null) jsonObject.getString("data") else null, type)
                partUsedListData.value = Result(true, message, listData)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                partUsedListData.value = Result(false, message, null)
            }

            override fun onException() {
                partUsedListData.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
            }
        })
    }

    fun getSparePartsNoticeMessageData(map: MutableMap<String, Any>) {
        map["token"] = token
        // categoryType is forced to 3 and overwrites any value the caller put under that key.
        map["categoryType"] = 3
        // This list is requested through getUrl and onRequestGet, yet it is still paged and read
        // from data.records.
        val isLoadMore = Integer.parseInt(map["pageNum"].toString()) > 1
        val urlGet = getUrl("http://203.0.113.10/api/message-notification/selectMessageNotificationPage", map)
        request.onRequestGet(context, urlGet, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                val type = GsonUtils.getListType(MessageBean::class.java)
                val json = if (jsonObject != null) jsonObject.getJSONObject("data").getString("records") else null
                val listData = GsonUtils.fromJson<List<MessageBean>>(json, type)
                noticeMessageListData.value = Result(true, message, listData, isLoadMore)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                noticeMessageListData.value = Result(false, message, null, isLoadMore)
            }

            override fun onException() {
                noticeMessageListData.value = Result(false, "请求失败、请检查网络或者咨询管理员", null, isLoadMore)
            }
        })
    }

    /**
     * type selects the address: 3 picks the inventory-reminder address and any other value the
     * lifetime-reminder one; map carries the remaining query keys.
     */
    fun getSparePartsNoticeMessageDataDetail(type: Int, map: MutableMap<String, Any>) {
        map["token"] = token
        val urlGet = getUrl(if (type == 3) "http://203.0.113.10/api/select/app-reminder-inventory" else "http://203.0.113.10/api/select/app-reminder-lifetime", map)
        request.onRequestGet(context, urlGet, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                val json = if (jsonObject != null) jsonObject.getString("data") else null
                // The detail is a single PartMessageBean parsed from data.
                val bindBarParam = GsonUtils.fromJson<PartMessageBean>(json, PartMessageBean::class.java)
                noticeMessageDetailData.value = Result(true, message, bindBarParam)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                noticeMessageDetailData.value = Result(false, message, null)
            }

            override fun onException() {
                noticeMessageDetailData.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
            }
        })
    }

    /**
     * Unpaged lookup that writes into sparePartsData, the same field as the paged
     * getSparePartsData.
     */
    fun getSparePartsDataByDeviceId(map: MutableMap<String, Any>) {
        map["token"] = token
        // Callers put the filter keys, such as a device id, in map; nothing is added except the
        // token.
        val urlGet = getUrl("http://203.0.113.10/api/select/app-spare-part-list", map)
        request.onRequestGet(context, urlGet, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                val type = GsonUtils.getListType(SparePartsBean::class.java)
                val listData = GsonUtils.fromJson<List<SparePartsBean>>(if (jsonObject != null) jsonObject.getString("data") else null, type)
                // isLoadMore is always false here, so this result always reads as a first page to
                // observers of sparePartsData.
                sparePartsData.value = Result(true, message, listData, false)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message: String = ToolUtils.getMessage(jsonObject)
                // The failure keeps the false flag so it is handled as a first-page failure.
                sparePartsData.value = Result(false, message, null, false)
            }

            override fun onException() {
                // The same fixed network-failure text as elsewhere, again flagged as not
                // load-more.
                sparePartsData.value = Result(false, "请求失败、请检查网络或者咨询管理员", null, false)
            }
        })
    }
}
