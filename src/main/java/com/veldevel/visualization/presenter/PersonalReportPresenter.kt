/*
 * Fetches the salary calculation from one endpoint in two shapes. requestPersonalReport reads
 * data.list as PersonalReportBean together with data.totalAmount, while
 * requestPersonalReportDetail reads data.list as PersonalReportNewBean. Unlike the other
 * presenters, it creates its own request object and reads its token at construction. Each method
 * reports to its own IPersonalReportView callback, with null data on failure.
 */
package com.veldevel.visualization.presenter

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.veldevel.visualization.bean.PersonalReportBean
import com.veldevel.visualization.bean.PersonalReportNewBean
import com.veldevel.visualization.db.UserDataHelper
import com.veldevel.visualization.interfaces.IPersonalReportView
import com.veldevel.visualization.request.RequestSingleton
import com.veldevel.visualization.util.ToolUtils
import org.json.JSONObject

class PersonalReportPresenter(private val context: Context, private val iView:IPersonalReportView){
    private val request = RequestSingleton.getInstance(context)
    /**
     * Read once when the presenter is created, so a later change of lastUser is not seen by this
     * instance; only a new presenter picks up a new token.
     */
    private val token = UserDataHelper.getInstance().lastUser.token
    fun requestPersonalReport(calculateType: Int?)
    {
        // calculateType is declared nullable, but !! throws NullPointerException while the URL is
        // built, before any request is sent, so callers must pass a value.
        request.onRequestGet(context,"https://iot.example/veldevel/user/calculateSalary?token=$token&calculateType="+calculateType!!,object :
            RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val type = object : TypeToken<List<PersonalReportBean>>() {}.type
                val list: List<PersonalReportBean>? =
                    ToolUtils.json2BeanList(jsonObject?.getJSONObject("data")?.getString("list"), type)
                var totalAmount = 0.0f
                // The 0.0f default applies only when jsonObject is null; if data or totalAmount is
                // missing, getJSONObject or getDouble throws instead. A total of 1234.5 reaches
                // the view as the Float 1234.5.
                totalAmount = jsonObject?.getJSONObject("data")?.getDouble("totalAmount")?.toFloat() ?:0.0f

                // calculateType is passed back on every path, so the view can match each result to
                // the calculation it asked for.
                iView.resultPersonalReport(true,list,totalAmount, ToolUtils.getMessage(jsonObject), calculateType)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultPersonalReport(false, null,0.0f, ToolUtils.getMessage(jsonObject), calculateType)
            }

            override fun onException() {
                iView.resultPersonalReport(false, null,0.0f, "数据请求失败", calculateType)
            }
        })
    }

    /**
     * Uses the same endpoint and parameters as requestPersonalReport but parses list items as
     * PersonalReportNewBean and passes neither the total nor calculateType to the view.
     */
    fun requestPersonalReportDetail(calculateType: Int?)
    {
        request.onRequestGet(context,"https://iot.example/veldevel/user/calculateSalary?token=$token&calculateType="+calculateType!!,object :
            RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val type = object : TypeToken<List<PersonalReportNewBean>>() {}.type
                val list: List<PersonalReportNewBean>? =
                    ToolUtils.json2BeanList(jsonObject?.getJSONObject("data")?.getString("list"), type)
                var totalAmount = 0.0f
                totalAmount = jsonObject?.getJSONObject("data")?.getDouble("totalAmount")?.toFloat() ?:0.0f

                iView.resultPersonalReportDetail(true,list, ToolUtils.getMessage(jsonObject))
            }

            override fun onFailed(jsonObject: JSONObject?) {
                // Failures are reported through resultPersonalReportDetail with a null list.
                iView.resultPersonalReportDetail(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.resultPersonalReportDetail(false, null, "数据请求失败")
            }
        })
    }
}
