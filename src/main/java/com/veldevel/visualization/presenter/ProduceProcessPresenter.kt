/*
 * Loads the production processing list and its status counts for an IProduceProcessView.
 * requestProduceProcessList pages through the split-process list. requestProduceProcessStatus
 * reads unfinished, finished and delayed counts into the nested ProduceProcessStatusBean. Both
 * send a GET carrying the session token, parse "data" on success, and pass a null payload plus a
 * message on failure or exception.
 */
package com.veldevel.visualization.presenter

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.veldevel.visualization.bean.ProduceProcessBean
import com.veldevel.visualization.interfaces.IProduceProcessView
import com.veldevel.visualization.request.RequestSingleton
import com.veldevel.visualization.util.ToolUtils

import java.net.URLEncoder

import org.json.JSONObject

/**
 * @description: 生产加工
 */
class ProduceProcessPresenter(context: Context, val iView: IProduceProcessView) :
    BasePresenter(context) {

    /**
     * Page size is fixed at 10 and pageNum is passed through unchanged; type is sent as
     * processType. The keyword is URL-encoded as UTF-8 so spaces and Chinese characters survive in
     * the query string.
     */
    fun requestProduceProcessList(type: Int, keyword: String, pageNum: Int) {
        getRequest().onRequestGet(
            getContext(),
            "https://iot.example/veldevel/order/listSplitProcess?token=${getToken()}&pageSize=10&pageNum=$pageNum&processType=$type&appSearchStr=${URLEncoder.encode(keyword, "utf-8")}",
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject?) {
                    // The TypeToken subclass keeps the List<ProduceProcessBean> element type at
                    // runtime, which the list parser needs to build typed items.
                    val type1 = object : TypeToken<List<ProduceProcessBean>>() {}.type
                    val data = ToolUtils.json2BeanList<ProduceProcessBean>(jsonObject?.getString("data"), type1)
                    iView.resultProduceProcessList(true, data, ToolUtils.getMessage(jsonObject))
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    iView.resultProduceProcessList(false, null, ToolUtils.getMessage(jsonObject))
                }

                override fun onException() {
                    iView.resultProduceProcessList(false, null, "数据请求失败")
                }

            }
        )
    }

    fun requestProduceProcessStatus() {
        getRequest().onRequestGet(
            getContext(),
            "https://iot.example/veldevel/order/listSplitProcessStatus?token=${getToken()}",
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject?) {
                    // Only the first element of the "data" array is parsed; an empty array passes
                    // null on to the parser.
                    val data = ToolUtils.json2Bean<ProduceProcessStatusBean>(jsonObject?.getJSONArray("data")?.opt(0)?.toString(), ProduceProcessStatusBean::class.java)
                    iView.resultProduceProcessStatus(true, data, ToolUtils.getMessage(jsonObject))
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    iView.resultProduceProcessStatus(false, null, ToolUtils.getMessage(jsonObject))
                }

                override fun onException() {
                    iView.resultProduceProcessStatus(false, null, "数据请求失败")
                }

            }
        )
    }

    /**
     * Holds the counts parsed from the first status entry. Every field is nullable, so the view
     * has to handle a count that was not set.
     */
    data class ProduceProcessStatusBean(
        var noFinishedAmount: Int?,
        var finishedAmount: Int?,
        var delayAmount: Int?
    )

}
