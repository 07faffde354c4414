/*
 * Loads the workers that can be chosen as support and a production summary for a search type, base
 * date and user. Each request reads the data field of a success response into beans and forwards
 * it, with the server message, to its own IMyOutputMainView callback. Failures and exceptions
 * forward null instead.
 */
package com.veldevel.visualization.presenter

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.veldevel.visualization.bean.MyOutputMainBean
import com.veldevel.visualization.bean.WorkerBean
import com.veldevel.visualization.interfaces.IMyOutputMainView
import com.veldevel.visualization.request.RequestSingleton
import com.veldevel.visualization.util.ToolUtils
import org.json.JSONObject

class MyOutputMainPresenter(context: Context,
                            private val iView: IMyOutputMainView) : BasePresenter(context) {

    /**
     * 获取支援人员
     */
    fun requestSupportWorkerList() {
        val url = "https://iot.example/veldevel/select/listWorker?token=$token"
        request.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {

                val arrayType = object : TypeToken<List<WorkerBean>>() {}.type
                // The list is typed as nullable, so the view's success path must also accept a
                // null list.
                val data: List<WorkerBean>? = ToolUtils.json2BeanList(
                        jsonObject.getString("data"), arrayType)
                iView.resultSupportList(true, data, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject) {
                iView.resultSupportList(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultSupportList(false, null, "数据请求失败")
            }
        })
    }

    /**
     * 获取生产信息
     */
    fun requestGetProductionInfo(searchType: Int,baseDate: String,searchUserId: Long){
        // Values are joined into the query as given; searchType 1 and searchUserId 5 give
        // searchType=1&baseDate=…&searchUserId=5, so baseDate must already be in the form the
        // server expects.
        val url ="https://iot.example/veldevel/productionPlan/getProduction?token=$token&searchType="+searchType+"&baseDate="+baseDate+"&searchUserId="+searchUserId
        request.onRequestGet(context, url,object :RequestSingleton.OnRequestListener{
            override fun onSuccess(jsonObject: JSONObject?) {
                // A single bean is read from data, not a list; getString throws if data is absent,
                // so the success path requires that field.
                val result = ToolUtils.json2Bean(jsonObject?.getString("data"),
                    MyOutputMainBean::class.java)
                val message = ToolUtils.getMessage(jsonObject)
                iView.resultProductionInfo(true, result, message)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultProductionInfo(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultProductionInfo(false, null, "数据请求失败")
            }
        })
    }
}
