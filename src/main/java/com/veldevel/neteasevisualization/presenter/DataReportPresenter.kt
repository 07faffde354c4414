/*
 * Fetches two report datasets from the server with GET requests and publishes each outcome into
 * its own LiveData, so screens observe results rather than receive callbacks. Each request method
 * builds a URL from the session token and one query value, then hands a listener to the request
 * object supplied by BasePresenter. The listener maps its three outcomes to a Result: the parsed
 * bean on success, the server message on failure, and a fixed fallback text on exception.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.GsonUtils
import com.veldevel.neteasevisualization.bean.MyOutputBean
import com.veldevel.neteasevisualization.bean.MyPerformanceBean
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils
import org.json.JSONObject

class DataReportPresenter(context: Context): BasePresenter(context) {

    /**
     * Each request overwrites the previous value, so an observer sees only the latest outcome;
     * data is null whenever the success flag is false.
     */
    val myPerformanceData = MutableLiveData<Result<MyPerformanceBean>>()
    val myOutputData = MutableLiveData<Result<MyOutputBean>>()

    //请求我的绩效指标数据
    fun requestMyPerformanceData(year: String) {
        val url = "http://203.0.113.10/api/production-plan-detail/app/my-performance?token=${getToken()}&year=$year"
        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // The data field is parsed into a single bean, not a list, and the message is read
                // separately from the same response object.
                val bean = GsonUtils.fromJson(jsonObject?.getString("data"), MyPerformanceBean::class.java)
                val message = ToolUtils.getMessage(jsonObject)
                myPerformanceData.value = Result(true, msg = message, data = bean)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                myPerformanceData.value = Result(false, msg = message, data = null)
            }

            override fun onException() {
                myPerformanceData.value = Result(false, msg = "请求失败、请检查网络或者咨询管理员", data = null)
            }

        })
    }

    //请求我的产量数据
    fun requestMyOutputData(searchTime: String) {
        // searchTime is inserted into the query as given, and the same token, listener and
        // three-way mapping are used as in the performance request.
        val url = "http://203.0.113.10/api/production-plan-detail/app/my-output?token=${getToken()}&searchTime=$searchTime"
        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val bean = GsonUtils.fromJson(jsonObject?.getString("data"), MyOutputBean::class.java)
                val message = ToolUtils.getMessage(jsonObject)
                myOutputData.value = Result(true, msg = message, data = bean)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                val message = ToolUtils.getMessage(jsonObject)
                myOutputData.value = Result(false, msg = message, data = null)
            }

            override fun onException() {
                myOutputData.value = Result(false, msg = "请求失败、请检查网络或者咨询管理员", data = null)
            }

        })
    }
}
