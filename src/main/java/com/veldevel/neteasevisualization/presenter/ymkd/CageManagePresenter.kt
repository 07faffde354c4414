/*
 * Queries and edits the cage positions bound in a room, and binds or unbinds cage cards, for the
 * view behind ICageManage. Each method builds a map that includes the token from the base
 * presenter and posts it through the shared request helper. Each listener branch calls one view
 * method once. Success passes the server msg, or a default when the reply is null. Failure passes
 * the text from ToolUtils.getMessage, and an exception passes a fixed error text. Only
 * requestCageList parses a payload; the other calls return just a flag and a message.
 */
package com.veldevel.neteasevisualization.presenter.ymkd

import android.content.Context
import com.veldevel.neteasevisualization.bean.ymkd.CageManageRowBean
import com.veldevel.neteasevisualization.bean.ymkd.RoomCageBindInfoBean
import com.veldevel.neteasevisualization.interfaces.ymkd.ICageManage
import com.veldevel.neteasevisualization.presenter.BasePresenter
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils
import org.json.JSONObject

class CageManagePresenter(context: Context, val iView: ICageManage) : BasePresenter(context) {

    /**
     * 笼位绑定查询
     */
    fun requestCageList(roomId: Long) {
        val url = "http://203.0.113.10/api/device/cageNoBind/selectCageNoList"
        // The token is sent in the body rather than as a header, next to the room id being
        // queried.
        val dataMap = mapOf("token" to getToken(), "roomId" to roomId)
        getRequest().onRequest(getContext(), url, dataMap, object : RequestSingleton.OnRequestListener {

            override fun onSuccess(jsonObject: JSONObject?) {
                val msg = jsonObject?.getString("msg")
                // The data object holds two parts: bottom is the list of row beans and top is the
                // room's bind summary. bottom is parsed through CageListTypeToken because a plain
                // class literal would lose the element type. When the reply object is null the
                // whole chain yields null and Gson returns null for a null string. In that case
                // both list and top reach the view as null while the success flag is still true.
                val listData = getGson().fromJson(jsonObject?.getJSONObject("data")?.getString("bottom"), CageListTypeToken().type) as List<CageManageRowBean>?
                val dataTop = getGson().fromJson(jsonObject?.getJSONObject("data")?.getString("top"), RoomCageBindInfoBean::class.java)
                iView.cageListResult(true, dataTop, listData, msg ?: "成功")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.cageListResult(false, null, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.cageListResult(false, null, null, "数据请求失败")
            }
        })
    }

    //添加新行
    fun requestAddRow(roomId: Long, lineNumber: Int, cageNoStrList: List<String>) {
        val url = "http://203.0.113.10/api/device/cageNoBind/saveCageNoList"
        // lineNumber names the row to create, and cageNoStrList carries the cage numbers for it as
        // a list inside the body.
        val dataMap = mapOf("token" to getToken(), "roomId" to roomId, "lineNumber" to lineNumber, "cageNoStrList" to cageNoStrList)
        getRequest().onRequest(getContext(), url, dataMap, object : RequestSingleton.OnRequestListener {

            override fun onSuccess(jsonObject: JSONObject?) {
                iView.addRowResult(true, jsonObject?.getString("msg") ?: "成功")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.addRowResult(false, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.addRowResult(false, "数据请求失败")
            }
        })
    }

    //删除所在行
    fun requestDeleteRow(roomId: Long, lineNumber: Int) {
        val url = "http://203.0.113.10/api/device/cageNoBind/deleteLineNumber"
        // Deletion is keyed by the room id and line number pair, the same pair requestAddRow uses
        // to create a row.
        val dataMap = mapOf("token" to getToken(), "roomId" to roomId, "lineNumber" to lineNumber)
        getRequest().onRequest(getContext(), url, dataMap, object : RequestSingleton.OnRequestListener {

            override fun onSuccess(jsonObject: JSONObject?) {
                iView.deleteRowResult(true, jsonObject?.getString("msg") ?: "成功")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.deleteRowResult(false, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.deleteRowResult(false, "数据请求失败")
            }
        })
    }

    //判断笼卡是否可用
    fun requestCheckCageCardState(cageCard: String, roomId: Long) {
        val url = "http://203.0.113.10/api/device/cageNoBind/selectCageCardIsBindCageNo"
        // Checks one card against the room; the answer is only the success flag and the server
        // message, and no payload is parsed.
        val dataMap = mapOf("token" to getToken(), "cageCard" to cageCard, "roomId" to roomId)
        getRequest().onRequest(getContext(), url, dataMap, object : RequestSingleton.OnRequestListener {

            override fun onSuccess(jsonObject: JSONObject?) {
                iView.checkCageCardStateResult(true, jsonObject?.getString("msg") ?: "成功")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.checkCageCardStateResult(false, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.checkCageCardStateResult(false, "数据请求失败")
            }
        })
    }

    //解绑
    fun requestUnBind(cageNoList: List<Map<String, String>>) {
        val url = "http://203.0.113.10/api/device/cageNoBind/removeBindCageNoList"
        // Each map in cageNoList is passed as it is, so one call can unbind several cage positions
        // at once.
        val dataMap = mapOf("token" to getToken(), "cageNoList" to cageNoList)
        getRequest().onRequest(getContext(), url, dataMap, object : RequestSingleton.OnRequestListener {

            override fun onSuccess(jsonObject: JSONObject?) {
                iView.unBindResult(true, jsonObject?.getString("msg") ?: "成功")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.unBindResult(false, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.unBindResult(false, "数据请求失败")
            }
        })
    }

    //绑定
    fun requestBind(cageNoId: String, cageCard: String) {
        val url = "http://203.0.113.10/api/device/cageNoBind/bindCageNo"
        // Binding names the cage position by its id and the card by its string, without a room id,
        // unlike the check call.
        val dataMap = mapOf("token" to getToken(), "cageNoId" to cageNoId, "cageCard" to cageCard)
        getRequest().onRequest(getContext(), url, dataMap, object : RequestSingleton.OnRequestListener {

            override fun onSuccess(jsonObject: JSONObject?) {
                iView.bindResult(true, jsonObject?.getString("msg") ?: "成功")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.bindResult(false, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.bindResult(false, "数据请求失败")
            }
        })
    }
}
