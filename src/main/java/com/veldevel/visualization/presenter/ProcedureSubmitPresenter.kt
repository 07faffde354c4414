/*
 * Fetches the plan and procedure list for one split print record and hands the parsed result to an
 * IProcedureSubmitView. The single request method builds a GET URL carrying the session token and
 * three filters. Its listener unpacks the "data" object into a plan flag, material name, operate
 * flag, plan bean and procedure list. Each listener branch ends in a resultProcedureList call,
 * with false, empty or null defaults in place of the parsed values when the request did not
 * succeed.
 */
package com.veldevel.visualization.presenter

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.veldevel.visualization.bean.ProcedureBean
import com.veldevel.visualization.bean.ProductPlanDetailBean
import com.veldevel.visualization.interfaces.IProcedureSubmitView
import com.veldevel.visualization.request.RequestSingleton
import com.veldevel.visualization.util.ToolUtils

import org.json.JSONObject

class ProcedureSubmitPresenter(context: Context, val iView: IProcedureSubmitView) :
    BasePresenter(context) {

    fun requestProcedureList(splitPrintId: Long, isMine: Boolean, hasDone: Boolean) {
        getRequest().onRequestGet(
            getContext(),
            "https://iot.example/veldevel/productionPlan/getPlanOrProceduresBySplitPrintId?token=${getToken()}&splitPrintId=$splitPrintId&isMine=$isMine&hasDone=$hasDone",
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject?) {
                    val showPlan: Boolean = jsonObject?.getJSONObject("data")?.getBoolean("showPlan") ?: false
                    val materialName: String = jsonObject?.getJSONObject("data")?.getString("materialName") ?: ""
                    // couldOperate is true only when the raw value is a JSON boolean true. A
                    // string such as "true" fails the is-Boolean check and gives false, unlike
                    // showPlan, whose getBoolean also accepts such strings.
                    val couldOperate: Boolean = jsonObject?.getJSONObject("data")?.get("couldOperate") is Boolean
                            && jsonObject.getJSONObject("data")?.getBoolean("couldOperate")!!

                    val keyJson1 = "planVO"
                    // The planVO value is read back as JSON text and then parsed by json2Bean into
                    // a ProductPlanDetailBean.
                    val planVOJson: String? = jsonObject?.getJSONObject("data")?.getString(keyJson1)
                    val planVO: ProductPlanDetailBean? = ToolUtils.json2Bean(planVOJson, ProductPlanDetailBean::class.java)

                    // The anonymous TypeToken subclass keeps List<ProcedureBean> as a runtime
                    // type, which a plain class literal cannot carry; the list parser needs it to
                    // build typed items.
                    val type1 = object : TypeToken<List<ProcedureBean>>() {

                    }.type
                    val keyJson2 = "procedures"
                    val procedures =
                        ToolUtils.json2BeanList<ProcedureBean>(jsonObject?.getJSONObject("data")?.getString(keyJson2), type1)
                    iView.resultProcedureList(true, showPlan, materialName, couldOperate, planVO, procedures, ToolUtils.getMessage(jsonObject))
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    iView.resultProcedureList(false, false, "", false, null, null, ToolUtils.getMessage(jsonObject))
                }

                override fun onException() {
                    // onException receives no JSON to take a server message from, so a fixed
                    // failure text is passed instead.
                    iView.resultProcedureList(false, false, "", false, null, null, "数据请求失败")
                }

            }
        )
    }
}
