/*
 * Fetches shared lookup data from the server (device lists grouped by type, a device behind a QR
 * code address, a production order by split-print id, workshops and materials) and publishes each
 * result through its own LiveData field. Each request method builds a URL, usually with the
 * inherited token added, and issues a GET through getRequest(). Its listener turns a success, a
 * server failure or an exception into a CommonDataResult and sets it on the matching field. Each
 * field keeps only its latest value, so when two calls of the same method overlap, observers end
 * up with whichever finished last.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.veldevel.neteasevisualization.bean.CommonOrderInfoBean
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.WorkShopBean
import com.veldevel.neteasevisualization.data.model.bean.DeviceBean
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils
import org.json.JSONObject

/**
 * 描述：网络请求公共数据的类
 */
class CommonDataPresenter(context: Context) : BasePresenter(context) {
    /**
     * Holds the latest grouped device list: every key of the response's data object is mapped to
     * its list of devices. On failure it receives an empty map, not null.
     */
    val deviceListData1: MutableLiveData<CommonDataResult<Map<String, List<DeviceBean>>>> =
        MutableLiveData()
    /**
     * Holds the latest device resolved from a QR code address; its data is null when the request
     * fails.
     */
    val deviceBeanData: MutableLiveData<CommonDataResult<DeviceBean>> = MutableLiveData()
    /**
     * Holds the latest production order looked up by split-print id; its data is null when the
     * request fails.
     */
    val orderInfoData: MutableLiveData<CommonDataResult<CommonOrderInfoBean>> = MutableLiveData()
    val workShopListData = MutableLiveData<CommonDataResult<List<WorkShopBean>>>()
    /**
     * Holds the latest workshop list (field above) and material list; both carry null data when
     * the request fails.
     */
    val materialListData = MutableLiveData<CommonDataResult<List<MaterialInfoBean>>>()

    /**
     * 网络请求按类型分组的设备及其状态数据
     */
    fun getDeviceListData1(map: MutableMap<String, Any>) {
        // Writes the token into the caller's own map, so the map passed in is changed and any
        // existing "token" entry is replaced.
        map["token"] = token
        val url = "http://203.0.113.10/api/select/app/list-device-by-type-with-status"
        // The base path and the whole map, including the caller's entries, go to getUrl to form
        // the request address.
        val urlFull = getUrl(url, map)
        getRequest().onRequestGet(
            this.getContext(),
            urlFull,
            object : RequestSingleton.OnRequestListener {
                // setValue is LiveData's main-thread setter and throws on other threads, so these
                // callbacks must be delivered on the main thread.
                override fun onSuccess(response: JSONObject?) {
                    // Builds a Map<String, List<DeviceBean>> type so Gson keeps the element types
                    // that erasure would lose; a data object {"A":[...],"B":[...]} becomes two
                    // keys, each holding its device list.
                    val type = GsonUtils.getMapType(
                        String::class.java,
                        GsonUtils.getListType(DeviceBean::class.java)
                    )
                    // getString throws JSONException if the response has no "data" key, and
                    // nothing in this listener catches it.
                    val data: Map<String, List<DeviceBean>>? =
                        GsonUtils.fromJson(response?.getString("data"), type)
                    val successMsg = ToolUtils.getMessage(response)
                    deviceListData1.setValue(CommonDataResult(true, successMsg, data))
                }

                override fun onFailed(response: JSONObject?) {
                    val errorMsg = ToolUtils.getMessage(response)
                    // Failure posts an empty map rather than null, so data is non-null here even
                    // on error, unlike the other fields.
                    deviceListData1.setValue(CommonDataResult(false, errorMsg, mapOf()))
                }

                // An exception carries no server response, so a fixed message asking the user to
                // check the network or contact the administrator is used instead.
                override fun onException() {
                    deviceListData1.setValue(
                        CommonDataResult(
                            false,
                            "请求失败、请检查网络或者咨询管理员",
                            mapOf()
                        )
                    )
                }
            })
    }

    /**
     * 网络请求获取二维码地址对应的设备数据
     */
    fun getDeviceInfoByQrCode(url: String) {
        // The address is used exactly as given, with no token added, so the caller must supply a
        // complete URL.
        getRequest().onRequestGet(
            this.getContext(),
            url,
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(response: JSONObject?) {
                    // The device sits one level down, under data.device; a missing "data" or
                    // "device" key throws JSONException here.
                    val deviceJson = response?.getJSONObject("data")?.getString("device")
                    val device = GsonUtils.fromJson(deviceJson, DeviceBean::class.java)
                    val successMsg = ToolUtils.getMessage(response)
                    deviceBeanData.setValue(CommonDataResult(true, successMsg, device))
                }

                override fun onFailed(response: JSONObject?) {
                    val errorMsg = ToolUtils.getMessage(response)
                    deviceBeanData.setValue(CommonDataResult(false, errorMsg, null))
                }

                override fun onException() {
                    deviceBeanData.setValue(
                        CommonDataResult(
                            false,
                            "请求失败、请检查网络或者咨询管理员",
                            null
                        )
                    )
                }
            })
    }

    /**
     * 网络请求获取分单打印ID对应的生产单数据
     */
    fun requestOrderInfoByQrCode(splitPrintId: String) {
        val url = "http://203.0.113.10/api/production-plan/app/query-by-split-print-id"
        val urlMap = mutableMapOf<String, Any>()
        urlMap["token"] = token
        // Both the token and the split-print id go into the map handed to getUrl.
        urlMap["splitPrintId"] = splitPrintId
        val urlFull = getUrl(url, urlMap)
        getRequest().onRequestGet(
            this.getContext(),
            urlFull,
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(response: JSONObject?) {
                    val orderInfo = GsonUtils.fromJson(
                        response?.getString("data"),
                        CommonOrderInfoBean::class.java
                    )
                    val successMsg = ToolUtils.getMessage(response)
                    orderInfoData.setValue(CommonDataResult(true, successMsg, orderInfo))
                }

                override fun onFailed(response: JSONObject?) {
                    val errorMsg = ToolUtils.getMessage(response)
                    orderInfoData.setValue(CommonDataResult(false, errorMsg, null))
                }

                override fun onException() {
                    orderInfoData.setValue(
                        CommonDataResult(
                            false,
                            "请求失败、请检查网络或者咨询管理员",
                            null
                        )
                    )
                }
            })
    }

    fun getWorkShopList() {
        // The workshop list needs no filter, so the token is the only map entry.
        val url = "http://203.0.113.10/api/select/app/workshop"
        val urlMap = mutableMapOf<String, Any>()
        urlMap["token"] = token
        val urlFull = getUrl(url, urlMap)
        getRequest().onRequestGet(
            this.getContext(),
            urlFull,
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(response: JSONObject?) {
                    // This is the server's message, passed along even on success; the variable
                    // name does not mean an error occurred.
                    val errorMsg = ToolUtils.getMessage(response)
                    val data: List<WorkShopBean>? = GsonUtils.fromJson(
                        response?.getString("data"),
                        GsonUtils.getListType(WorkShopBean::class.java)
                    )
                    workShopListData.setValue(CommonDataResult(true, errorMsg, data))
                }

                override fun onFailed(response: JSONObject?) {
                    val errorMsg = ToolUtils.getMessage(response)
                    workShopListData.setValue(CommonDataResult(false, errorMsg, null))
                }

                override fun onException() {
                    workShopListData.setValue(
                        CommonDataResult(
                            false,
                            "请求失败、请检查网络或者咨询管理员",
                            null
                        )
                    )
                }
            })
    }

    /**
     * With the default empty search text, codeOrName is still sent, with an empty value.
     */
    fun requestMaterialList(searchText: String = "") {
        val url = "http://203.0.113.10/api/select/listMaterialNameOfAPP"
        val urlMap = mutableMapOf<String, Any>()
        urlMap["token"] = token
        urlMap["codeOrName"] = searchText
        val urlFull = getUrl(url, urlMap)
        getRequest().onRequestGet(
            this.getContext(),
            urlFull,
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(response: JSONObject?) {
                    val errorMsg = ToolUtils.getMessage(response)
                    val data: List<MaterialInfoBean>? = GsonUtils.fromJson(
                        response?.getString("data"),
                        GsonUtils.getListType(MaterialInfoBean::class.java)
                    )
                    materialListData.setValue(CommonDataResult(true, errorMsg, data))
                }

                override fun onFailed(response: JSONObject?) {
                    val errorMsg = ToolUtils.getMessage(response)
                    materialListData.setValue(CommonDataResult(false, errorMsg, null))
                }

                override fun onException() {
                    materialListData.setValue(
                        CommonDataResult(
                            false,
                            "请求失败、请检查网络或者咨询管理员",
                            null
                        )
                    )
                }
            })
    }
}
