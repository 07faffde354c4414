/*
 * Requests the worker list and the production figures for an output screen, and hands each result
 * straight to an IMyOutputMainView callback instead of LiveData. Both methods build the full GET
 * URL by string interpolation with the token. Each then calls one view method with a success flag,
 * the parsed data or null, and a message.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.MyOutputMainBean
import com.veldevel.neteasevisualization.bean.WorkerBean
import com.veldevel.neteasevisualization.interfaces.IMyOutputMainView
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils
import org.json.JSONObject

class MyOutputMainPresenter(context: Context, val iView: IMyOutputMainView): BasePresenter(context) {

    /**
     * 请求获取支持列表
     */
    fun requestSupportWorkerList() {
        // The token goes in only through the query string; this method takes no parameter map.
        val url = "http://203.0.113.10/api/select/listWorker?token=$token"
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                // An anonymous TypeToken subclass keeps the List<WorkerBean> element type that
                // erasure would otherwise drop, so the JSON array converts to WorkerBean objects.
                val type = object : TypeToken<List<WorkerBean>>() {

                }.type
                val list = ToolUtils.json2BeanList<WorkerBean>(jsonObject.getString("data"), type)
                iView.resultSupportList(true, list, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultSupportList(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultSupportList(false, null, "请求失败、请检查网络或者咨询管理员")
            }

        })
    }

    /**
     * 请求获取生产信息
     * @param searchType 查询类型
     * @param baseDate 查询基准日期
     * @param searchUserId 搜索用户id
     */
    fun requestGetProductionInfo(searchType: Int, baseDate: String, searchUserId: Long) {
        // All four values go into the query string as they are, so baseDate must already be in a
        // form the server accepts inside a URL.
        val url = "http://203.0.113.10/api/productionPlan/getProduction?token=$token&searchType=$searchType&baseDate=$baseDate&searchUserId=$searchUserId"
        request.onRequestGet(context, url, object: RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // data is parsed as one MyOutputMainBean; the ?. only handles a null jsonObject,
                // and a missing data key makes org.json throw.
                iView.resultProductionInfo(true, ToolUtils.json2Bean(jsonObject?.getString("data"), MyOutputMainBean::class.java), ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultProductionInfo(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultProductionInfo(false, null, "请求失败、请检查网络或者咨询管理员")
            }

        })
    }
}
