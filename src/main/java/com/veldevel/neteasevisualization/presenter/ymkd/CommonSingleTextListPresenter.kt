/*
 * Loads room lists for a single-text picker and passes them to ICommonSingleTextList. Both methods
 * issue a GET through the base presenter's request helper, parse data into a list of RoomBean with
 * a Gson type token, and read totalPages. Both also report through the same roomListResult
 * callback, so the call alone does not tell the view which list arrived.
 */
package com.veldevel.neteasevisualization.presenter.ymkd

import android.content.Context
import com.veldevel.neteasevisualization.bean.ymkd.RoomBean
import com.veldevel.neteasevisualization.interfaces.ymkd.ICommonSingleTextList
import com.veldevel.neteasevisualization.presenter.BasePresenter
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils
import org.json.JSONObject

class CommonSingleTextListPresenter(context: Context, val iView: ICommonSingleTextList) : BasePresenter(context) {

    //房间列表
    fun requestRoomList(searchText: String?, numPage: Int?) {
        var url = "http://203.0.113.10/api/device/addressFourLevel/searchAllRoom"

        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener {

            override fun onSuccess(jsonObject: JSONObject?) {
                val msg = jsonObject?.getString("msg")
                val dataList = getGson().fromJson(jsonObject?.getString("data"), RoomListTypeToken().type) as List<RoomBean>?
                val totalPages = jsonObject?.getInt("totalPages")   //总页数
                // If the reply object is null, the list is null and totalPages falls back to 0;
                // getInt throws instead when the key itself is missing.
                iView.roomListResult(true, dataList, msg ?: "成功", totalPages ?: 0)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                // Failures and exceptions always report zero pages and no list.
                iView.roomListResult(false, null, ToolUtils.getMessage(jsonObject), 0)
            }

            override fun onException() {
                iView.roomListResult(false, null, "数据请求失败", 0)
            }
        })
    }

    //房间号下拉列表
    fun requestRoomAndGWCodeList(searchText: String?, numPage: Int?) {
        val url = "http://203.0.113.10/api/device/gateway/searchAll"
        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener {

            override fun onSuccess(jsonObject: JSONObject?) {
                val msg = jsonObject?.getString("msg")
                // RoomAndGWCodeListTypeToken resolves to the same List<RoomBean> type as the room
                // list token.
                val dataList = getGson().fromJson(jsonObject?.getString("data"), RoomAndGWCodeListTypeToken().type) as List<RoomBean>?
                val totalPages = jsonObject?.getInt("totalPages")   //总页数
                iView.roomListResult(true, dataList, msg ?: "成功", totalPages ?: 0)
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.roomListResult(false, null, ToolUtils.getMessage(jsonObject), 0)
            }

            override fun onException() {
                iView.roomListResult(false, null, "数据请求失败", 0)
            }
        })
    }
}
