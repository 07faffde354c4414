/*
 * Fetches drug-feeding task data for a view: each method sends a GET through the inherited request
 * helper and reports the outcome to the IDrugFeedingTask callback given at construction. Each
 * listener path (success, failure, exception) calls the same view method, with a boolean telling
 * which. On success the "data" field is parsed with the inherited Gson instance. On failure and on
 * exception the payload is null and the page count is 0.
 */
package com.veldevel.neteasevisualization.presenter.ymkd

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.ymkd.AnimalBean
import com.veldevel.neteasevisualization.bean.ymkd.DrugFeedingTaskBean
import com.veldevel.neteasevisualization.interfaces.ymkd.IDrugFeedingTask
import com.veldevel.neteasevisualization.presenter.BasePresenter
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import org.json.JSONObject

class DrugFeedingTaskPresenter(context: Context, val iView: IDrugFeedingTask) : BasePresenter(context) {
    /**
     * 请求给药任务列表
     * @param type 给药类型
     * @param status 任务状态
     * @param numPage 当前页码
     */
    fun requestTaskList(status: String, type: Int, numPage: Int) {
        request.onRequestGet(context, "", object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // On org.json, getString and getInt throw if the key is missing, so only a null
                // jsonObject reaches the fallbacks: msg becomes null and then "成功", and totalPages
                // becomes null and then 0.
                val msg = jsonObject?.getString("msg")
                // An anonymous TypeToken subclass keeps the DrugFeedingTaskBean element type. A
                // plain List class literal loses it to erasure, and Gson would then build generic
                // maps.
                val dtList: List<DrugFeedingTaskBean>? = gson.fromJson(jsonObject?.getString("data"),
                        object : TypeToken<List<DrugFeedingTaskBean>>() {}.type)
                val totalPages = jsonObject?.getInt("totalPages")
                iView.taskListResult(true, dtList, msg ?: "成功", totalPages ?: 0)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.taskListResult(false, null, ToolUtils.getMessage(jsonObject), 0)
            }

            override fun onException() {
                iView.taskListResult(false, null, "数据请求失败", 0)
            }
        })
    }

    /**
     * 请求任务大纲
     */
    fun requestTaskDetailOutline(id: Long) {
        // This method reports through taskInfoResult, as requestTaskDetail does, so a view that
        // issues both cannot tell from the callback which request answered.
        request.onRequestGet(context, "", object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val msg = jsonObject?.getString("msg")
                // The data is parsed as one object, not a list. A null data string makes Gson
                // return null, which reaches the view as a successful result with null info.
                val info: DrugFeedingTaskBean? = gson.fromJson(jsonObject?.getString("data"),
                        DrugFeedingTaskBean::class.java)
                iView.taskInfoResult(true, info, msg ?: "成功")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.taskInfoResult(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.taskInfoResult(false, null, "数据请求失败")
            }
        })
    }

    /**
     * 请求任务详情
     */
    fun requestTaskDetail(id: Long) {
        request.onRequestGet(context, "", object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val msg = jsonObject?.getString("msg")
                val info: DrugFeedingTaskBean? = gson.fromJson(jsonObject?.getString("data"),
                        DrugFeedingTaskBean::class.java)
                iView.taskInfoResult(true, info, msg ?: "成功")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.taskInfoResult(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.taskInfoResult(false, null, "数据请求失败")
            }
        })
    }

    /**
     * 请求备用动物
     */
    fun requestSpareAnimal(id: Long) {
        request.onRequestGet(context, "", object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val msg = jsonObject?.getString("msg")
                // This follows the same paging pattern as requestTaskList, but with AnimalBean
                // elements reported through spareAnimalResult.
                val aList: List<AnimalBean>? = gson.fromJson(jsonObject?.getString("data"),
                        object : TypeToken<List<AnimalBean>>() {}.type)
                val totalPages = jsonObject?.getInt("totalPages")
                iView.spareAnimalResult(true, aList, msg ?: "成功", totalPages ?: 0)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.spareAnimalResult(false, null, ToolUtils.getMessage(jsonObject), 0)
            }

            override fun onException() {
                iView.spareAnimalResult(false, null, "数据请求失败", 0)
            }
        })
    }
}
