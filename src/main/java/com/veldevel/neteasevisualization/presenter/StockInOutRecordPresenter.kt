/*
 * Loads a material's stock-in or stock-out history and pushes the parsed list to
 * IStockInOutRecordView.resultList. The request goes through the shared helper from BasePresenter.
 * Each listener branch calls resultList once with a success flag, the list, a message and a total
 * page count, which is 0 on any failure.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context

import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.StockInOutRecordBean
import com.veldevel.neteasevisualization.interfaces.IStockInOutRecordView
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import org.json.JSONObject

class StockInOutRecordPresenter(context: Context, val iView: IStockInOutRecordView) :
    BasePresenter(context) {

    fun requestInOutRecordList(type: Int, materialId: Int) {
        // Defaults to the stock-out history endpoint; only type 2 switches to stock-in, so type 1
        // or 3 both query out records.
        var url =
            "http://203.0.113.10/api/stockInOut/listMaterialStockOutHis?token=${getToken()}&materialId=$materialId"
        // 2 查入库记录，其余查出库记录
        if (type == 2) {
            url = "http://203.0.113.10/api/stockInOut/listMaterialStockInHis?token=${getToken()}&materialId=$materialId"
        }
        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                // This local type is the Gson list Type and shadows the Int parameter of the same
                // name.
                val type = object : TypeToken<List<StockInOutRecordBean>>() {}.type
                val data =
                    ToolUtils.json2BeanList<StockInOutRecordBean>(jsonObject?.getString("data"), type)
                // A null response gives 0 pages, while a response without "totalPages" makes
                // getInt throw JSONException.
                val totalPages = jsonObject?.getInt("totalPages") ?: 0
                iView.resultList(true, data, ToolUtils.getMessage(jsonObject), totalPages)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.resultList(false, null, ToolUtils.getMessage(jsonObject), 0)
            }

            override fun onException() {
                iView.resultList(false, null, "请求失败、请检查网络或者咨询管理员", 0)
            }
        })
    }
}
