/*
 * Fetches a user's salary report from one endpoint and hands the parsed result to the view
 * interface. Both request methods build the same GET query from the stored token and a calculation
 * type. They differ only in which bean type the "list" field is parsed into and which view
 * callback receives it. Success, server failure and exception each end in a view callback carrying
 * an outcome flag and a message.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.PersonalReportBean
import com.veldevel.neteasevisualization.bean.PersonalReportNewBean
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.interfaces.IPersonalReportView
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import org.json.JSONObject

class PersonalReportPresenter(private val context: Context, private val iView: IPersonalReportView) {

    private val request = RequestSingleton.getInstance(context)
    /**
     * The token is read once, when the presenter is built, so later requests keep using that
     * user's token even if the stored last user changes.
     */
    private val token = UserDataHelper.getInstance().lastUser.token

    /**
     * calculateType must be non-null, because the !! in the URL throws NullPointerException before
     * any request is sent. The same value is passed back to the view so it can tell which type a
     * result belongs to.
     */
    fun requestPersonalReport(calculateType: Int?) {
        request.onRequestGet(
            context,
            "http://203.0.113.10/api/user/calculateSalary?token=$token&calculateType=${calculateType!!}",
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject?) {
                    // The anonymous TypeToken subclass keeps the List element type at runtime,
                    // which Gson needs despite type erasure.
                    val type =
                        object : TypeToken<List<PersonalReportBean>>() {}.type
                    val json = jsonObject?.getJSONObject("data")?.getString("list")
                    val list = ToolUtils.json2BeanList<PersonalReportBean>(json, type)
                    // The 0f fallback covers only a null response; org.json throws JSONException
                    // if "data" or "totalAmount" is absent.
                    val total =
                        jsonObject?.getJSONObject("data")?.getDouble("totalAmount")?.toFloat() ?: 0f
                    iView.resultPersonalReport(true, list, total, ToolUtils.getMessage(jsonObject), calculateType)
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    iView.resultPersonalReport(false, null, 0f, ToolUtils.getMessage(jsonObject), calculateType)
                }

                override fun onException() {
                    // This path has no response body, so a fixed network-error message is sent
                    // instead.
                    iView.resultPersonalReport(false, null, 0f, "请求失败、请检查网络或者咨询管理员", calculateType)
                }
            }
        )
    }

    fun requestPersonalReportDetail(calculateType: Int?) {
        request.onRequestGet(
            context,
            "http://203.0.113.10/api/user/calculateSalary?token=$token&calculateType=${calculateType!!}",
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject?) {
                    // Same parsing as the summary request, but entries become
                    // PersonalReportNewBean and only the list and message reach the view.
                    val type =
                        object : TypeToken<List<PersonalReportNewBean>>() {}.type
                    val json = jsonObject?.getJSONObject("data")?.getString("list")
                    val list = ToolUtils.json2BeanList<PersonalReportNewBean>(json, type)
                    val total =
                        jsonObject?.getJSONObject("data")?.getDouble("totalAmount")?.toFloat() ?: 0f
                    iView.resultPersonalReportDetail(
                        true,
                        list,
                        ToolUtils.getMessage(jsonObject)
                    )
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    iView.resultPersonalReportDetail(false, null, ToolUtils.getMessage(jsonObject))
                }

                override fun onException() {
                    iView.resultPersonalReportDetail(false, null, "请求失败、请检查网络或者咨询管理员")
                }
            }
        )
    }
}
