/*
 * Fetches production-progress data from a server and passes it to an IProduceProcessView. Each
 * request builds a GET URL with the token from getToken() and sends it through getRequest(). It
 * then turns the listener's three outcomes into one view callback: success passes parsed data,
 * failure passes the server message, and an exception passes a fixed message with null data.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.ProduceProcessBean
import com.veldevel.neteasevisualization.interfaces.IProduceProcessView
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils
import java.net.URLEncoder
import org.json.JSONObject

class ProduceProcessPresenter constructor(
    context: Context,
    val iView: IProduceProcessView
) : BasePresenter(context) {

    /**
     * 生产进度列表
     */
    fun requestProduceProcessList(type: Int, keyword: String, pageNum: Int) {
        // The keyword is URL-encoded as UTF-8 so spaces or non-ASCII text stay inside one query
        // parameter. pageSize is fixed at 10, so pageNum picks which block of ten rows comes back,
        // and type is sent as processType.
        val url =
            "http://203.0.113.10/api/order/app/split-rate-list?token=${getToken()}&pageSize=10&pageNum=$pageNum&processType=$type&appSearchStr=${
                URLEncoder.encode(
                    keyword,
                    "utf-8"
                )
            }"
        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // TypeToken captures the generic List<ProduceProcessBean> type, which a plain
                // class literal cannot express, so json2BeanList can build a typed list.
                val type = object : TypeToken<List<ProduceProcessBean>>() {}.type
                val list = ToolUtils.json2BeanList<ProduceProcessBean>(
                    jsonObject?.getString("data"),
                    type
                )
                iView.resultProduceProcessList(true, list, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultProduceProcessList(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultProduceProcessList(false, null, "请求失败、请检查网络或者咨询管理员")
            }
        })
    }

    /**
     *  生产进度订单状态
     * */
    fun requestProduceProcessStatus() {
        val url =
            "http://203.0.113.10/api/order/app/split-rate-status-list?token=${getToken()}"
        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {

                // Only the first element of the "data" array is parsed; an empty array makes
                // opt(0) null, so json is null when passed on.
                val json = jsonObject?.getJSONArray("data")?.opt(0)?.toString()
                val bean = ToolUtils.json2Bean(json, ProduceProcessStatusBean::class.java)
                iView.resultProduceProcessStatus(true, bean, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultProduceProcessStatus(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultProduceProcessStatus(false, null, "请求失败、请检查网络或者咨询管理员")
            }
        })
    }

    /**
     * Holds the unfinished, finished and delayed counts read from the status endpoint's first data
     * element; each may be null.
     */
    data class ProduceProcessStatusBean(
        var noFinishedAmount:Int?,
        var finishedAmount:Int?,
        var delayAmount:Int?
    )

}
