/*
 * Fetches the procedure list for a split print id with one GET request and reports the outcome to
 * the view. Each of the three callbacks calls resultProcedureList once: success with true and the
 * parsed data, failure and exception with false, empty defaults and a message.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.ProcedureBean
import com.veldevel.neteasevisualization.bean.ProductPlanDetailBean
import com.veldevel.neteasevisualization.interfaces.IProcedureSubmitView
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import org.json.JSONObject

/**
 * 工序提交
 */
class ProcedureSubmitPresenter(context: Context, val iView: IProcedureSubmitView) :
    BasePresenter(context) {

    /**
     * Booleans and the id are joined by string concatenation, so splitPrintId 42, isMine true,
     * hasDone false give "&splitPrintId=42&isMine=true&hasDone=false"; the token comes from
     * getToken().
     */
    fun requestProcedureList(splitPrintId: Long, isMine: Boolean, hasDone: Boolean) {
        getRequest()
            .onRequestGet(
                context, "http://203.0.113.10/api/production-plan/app/query-by-split-print-id?token=" +
                        getToken() + "&splitPrintId=" + splitPrintId + "&isMine=" + isMine + "&hasDone=" + hasDone
                ,
                object : RequestSingleton.OnRequestListener {
                    override fun onSuccess(jsonObject: JSONObject?) {
                        val handleInfo = jsonObject?.getJSONObject("data")
                        val showPlan = handleInfo?.getBoolean("showPlan") ?: false
                        val materialName = handleInfo?.getString("materialName") ?: ""
                        val couldOperate =
                            if (handleInfo?.get("couldOperate") is Boolean)
                                handleInfo.getBoolean("couldOperate") else false

                        val planVO =
                            ToolUtils.json2Bean(
                                jsonObject?.getJSONObject("data")?.getString("planVO"),
                                ProductPlanDetailBean::class.java
                            )

                        // The anonymous TypeToken subclass keeps the generic List<ProcedureBean>
                        // type, which erasure would otherwise drop before Gson parses the
                        // "procedures" string.
                        var beanList = ToolUtils.json2BeanList<ProcedureBean>(
                            jsonObject?.getJSONObject("data")
                                ?.getString("procedures")
                            , object : TypeToken<List<ProcedureBean>>() {}.type
                        )
                        // The server message is passed on success as well, so the view can show it
                        // either way.
                        val message: String = ToolUtils.getMessage(jsonObject)
                        iView.resultProcedureList(
                            true, showPlan, materialName, couldOperate,
                            planVO, beanList,
                            message
                        )
                    }

                    override fun onFailed(jsonObject: JSONObject?) {
                        val message: String = ToolUtils.getMessage(jsonObject)
                        iView.resultProcedureList(
                            false, false, "", false,
                            null, null, message
                        )
                    }

                    override fun onException() {
                        // No JSONObject is available here, so a fixed network-error text stands in
                        // for the server message.
                        iView.resultProcedureList(
                            false, false, "", false,
                            null, null, "请求失败、请检查网络或者咨询管理员"
                        )
                    }
                })
    }
}
