/*
 * Fetches reserved, communal or batch animal lists and submits animal replacement updates over the
 * shared `request` helper, reporting every outcome to `iView`. Each method builds an endpoint URL,
 * sends it with a body map and passes an anonymous listener. On success the listener parses the
 * reply, on failure it takes the message from `ToolUtils`, and on exception it sends a fixed error
 * text.
 */
package com.veldevel.neteasevisualization.presenter.ymkd

import android.content.Context
import android.net.Uri
import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.ymkd.SpareAnimalBean
import com.veldevel.neteasevisualization.interfaces.ymkd.ISpareAnimal
import com.veldevel.neteasevisualization.presenter.BasePresenter
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils
import org.json.JSONObject

/**
 * 修改预留、库存、批次动物
 */
class SpareAnimalPresenter(context: Context, val iView: ISpareAnimal) : BasePresenter(context) {

    /**
     * 获取预留、库存、批次动物
     *
     * @param studyNo  项目号(项目预留必传)
     * @param type 预留动物类型(0-项目预留,1-共用预留,2-项目(批次)号动物列表)
     */
    fun requestSpareAnimal(studyNo: String, type: Int) {
        // The study number is percent-encoded only for the URL query string; the body map below
        // keeps the raw value.
        val encode = Uri.encode(studyNo)
        // `type` picks the endpoint: 0 gives project reserve, 1 gives communal reserve, and 2
        // gives the project or batch animal list.
        val method = when (type) {
            0 -> {
                "http://203.0.113.10/api/device/animal/getProjectReserveAnimal?studyNo=$encode"
            }
            1 -> {
                "http://203.0.113.10/api/device/animal/getCommunalReserveAnimal?studyNo=$encode"
            }
            2 -> {
                "http://203.0.113.10/api/device/animal/getProjectAnimal?studyNo=$encode"
            }
            else -> {
                ""
            }
        }
        val map = mutableMapOf<String, Any>().apply {
            this["studyNo"] = studyNo
        }
        request.onRequest(context, method, map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val msg = jsonObject?.getString("msg")
                // `data` holds a JSON string that Gson parses, with a `TypeToken` that keeps the
                // `List<SpareAnimalBean>` element type.
                val data: List<SpareAnimalBean>? = gson.fromJson(
                    jsonObject?.getString("data"),
                    (object : TypeToken<List<SpareAnimalBean>>() {}).type
                )
                val totalPages = jsonObject?.getInt("totalPages")
                // A null `msg` falls back to "成功" and a null `totalPages` falls back to 0.
                iView.spareAnimalResult(true, data, msg ?: "成功", totalPages ?: 0)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                // The failure text comes from `ToolUtils` reading the response, sent with no data
                // and 0 pages.
                ToolUtils.getMessage(jsonObject).apply {
                    iView.spareAnimalResult(false, null, this, 0)
                }
            }

            override fun onException() {
                iView.spareAnimalResult(false, null, "数据请求失败", 0)
            }
        })
    }

    /**
     * 修改预留、库存、批次动物 replace
     */
    fun requestReplace(body: Map<String?, Any?>) {
        val method = "http://203.0.113.10/api/device/hardware/updateProCodeAnimal"
        // The caller's body map is sent unchanged to the update endpoint.
        request.onRequest(context, method, body, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val msg = jsonObject?.getString("msg")
                iView.replaceResult(true, msg ?: "成功")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                ToolUtils.getMessage(jsonObject).apply {
                    iView.replaceResult(false, this)
                }
            }

            override fun onException() {
                iView.replaceResult(false, "数据请求失败")
            }
        })
    }
}
