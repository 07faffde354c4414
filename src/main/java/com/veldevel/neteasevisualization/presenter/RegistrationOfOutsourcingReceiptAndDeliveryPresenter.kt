/*
 * Fetches order details and a supplier list, and sends a creation request built from a caller's
 * map. Each request method passes an anonymous listener to the shared request helper. That
 * listener's three callbacks (success, failure, exception) each set one Result on the LiveData
 * that belongs to that method. The token is added to every request, either in the URL or in the
 * caller's parameter map.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.GsonUtils
import com.veldevel.neteasevisualization.bean.ProcedureInfoBean
import com.veldevel.neteasevisualization.bean.SupplierBean
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import java.lang.reflect.Type

import org.json.JSONObject

class RegistrationOfOutsourcingReceiptAndDeliveryPresenter(context: Context) :
    BasePresenter(context) {

    /**
     * Holds the latest order lookup outcome; on success msg is always an empty string, so
     * observers should not expect a server message.
     */
    val orderInfoData = MutableLiveData<Result<ProcedureInfoBean>>()

    /**
     * The lookup key goes into the splitPrintId query parameter, next to the token from
     * getToken().
     */
    fun requestOrderInfoBy(id: Long) {
        getRequest().onRequestGet(
            context,
            "http://203.0.113.10/api/production-plan/app/query-by-split-print-id?token=" + getToken() + "&splitPrintId=" + id,
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject?) {
                    // Only the response's data field is parsed into a ProcedureInfoBean;
                    // org.json's getString throws if that key is absent.
                    val procedureInfoBean = GsonUtils.fromJson(
                        jsonObject?.getString(
                            "data"
                        ), ProcedureInfoBean::class.java
                    )
                    // Assigning value goes through LiveData.setValue, which must be called on the
                    // main thread.
                    orderInfoData.value = Result(true, procedureInfoBean, "")
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    val message: String = ToolUtils.getMessage(jsonObject)
                    orderInfoData.value = Result(false, null, message)
                }

                override fun onException() {
                    // Network or transport errors get a fixed user-facing message instead of
                    // server text.
                    orderInfoData.value = Result(false, null, "请求失败、请检查网络或者咨询管理员")
                }
            }
        )
    }

    val supplierData = MutableLiveData<Result<List<SupplierBean>>>()

    /**
     * Writes the token into the caller's own map, so a reused map keeps it; the map is then handed
     * to getUrl to build the request address.
     */
    fun requestSupplierData(hashMap: HashMap<String, Any>) {
        hashMap["token"] = token
        getRequest().onRequestGet(
            context,
            getUrl("http://203.0.113.10/api/select/app/supplier", hashMap),
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject?) {
                    val message: String = ToolUtils.getMessage(jsonObject)
                    // Gson needs a runtime List<SupplierBean> type, because a class literal alone
                    // cannot carry the element type.
                    val listType: Type = GsonUtils.getListType(SupplierBean::class.java)
                    val bean: MutableList<SupplierBean> =
                        GsonUtils.fromJson(jsonObject?.getString("data"), listType)
                    // Unlike the order lookup, a success here also carries the server message.
                    supplierData.value = Result(true, bean, message)
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    val message: String = ToolUtils.getMessage(jsonObject)
                    supplierData.value = Result(false, null, message)
                }

                override fun onException() {
                    supplierData.value = Result(false, null, "请求失败、请检查网络或者咨询管理员")
                }
            }
        )
    }

    val submitResult = MutableLiveData<Result<String>>()

    /**
     * The map, with the token added, goes to onRequest as parameters rather than into a hand-built
     * URL.
     */
    fun requestSubmit(hashMap: HashMap<String, Any>) {
        hashMap["token"] = token
        getRequest().onRequest(
            context,
            "http://203.0.113.10/api/external-cooperation/app/create",
            hashMap,
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject?) {
                    val message: String = ToolUtils.getMessage(jsonObject)
                    // Success carries no data, only the server message.
                    submitResult.value = Result(true, null, message)
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    val message: String = ToolUtils.getMessage(jsonObject)
                    submitResult.value = Result(false, null, message)
                }

                override fun onException() {
                    submitResult.value = Result(false, null, "请求失败、请检查网络或者咨询管理员")
                }
            }
        )
    }

    /**
     * Inside this class this nested Result is used instead of the package-level one. Its
     * constructor order is (isSuccess, data, msg), not (isSuccess, msg, data).
     */
    data class Result<T>(
        var isSuccess: Boolean,
        var data: T?,
        var msg: String
    )
}
