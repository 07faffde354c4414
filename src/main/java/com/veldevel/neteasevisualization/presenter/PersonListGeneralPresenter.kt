/*
 * Loads person lists, execution groups and the members of one execution group, and hands every
 * result straight to the `IPersonListGeneralView` it was built with instead of holding state. Each
 * request goes through the inherited `request` helper, and on success parses the "data" field of
 * the response with GsonUtils. Each callback passes a success flag, the payload and a message.
 * Failure and exception paths pass an empty map or list rather than null, so the view can iterate
 * without a null check. The message comes from the server response through `ToolUtils.getMessage`,
 * or is a fixed network-error text when the request throws.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context

import com.blankj.utilcode.util.GsonUtils
import com.veldevel.neteasevisualization.bean.ExecutionGroupBean
import com.veldevel.neteasevisualization.bean.UserInfoBean
import com.veldevel.neteasevisualization.interfaces.IPersonListGeneralView
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import org.json.JSONObject

class PersonListGeneralPresenter  (context: Context, val iView: IPersonListGeneralView) : BasePresenter(context) {

    /**
     * GET variant: the address comes from the inherited `getUrl(host, map)`, and `map` is not sent
     * separately.
     */
    fun requestPersonData(host: String, map: MutableMap<String, Any>) {
        val basePath = getUrl(host, map)
        request.onRequestGet(
            context,
            basePath,
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject?) {
                    // The type is built at runtime as string keys, each mapped to a list of
                    // UserInfoBean. For example, data `{"A":[{..},{..}],"B":[]}` gives key "A"
                    // with two users and key "B" with an empty list.
                    val typeForUser =
                        GsonUtils.getMapType(
                            String::class.java,
                            GsonUtils.getListType(
                                UserInfoBean::class.java
                            )
                        )
                    // This local `map` shadows the method parameter, so from here on `map` means
                    // the parsed response, not the request arguments.
                    val map = GsonUtils.fromJson<Map<String, List<UserInfoBean>>>(
                        jsonObject?.getString("data"),
                        typeForUser
                    )
                    val msg = ToolUtils.getMessage(jsonObject)
                    iView.resultPersonListData(true, map, msg)
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    val msg = ToolUtils.getMessage(jsonObject)
                    // `mapOf()` gives the view an empty, non-null map, so the failure and success
                    // paths share one callback signature.
                    iView.resultPersonListData(false, mapOf(), msg)
                }

                override fun onException() {
                    iView.resultPersonListData(false, mapOf(), "请求失败、请检查网络或者咨询管理员")
                }
            })
    }

    /**
     * Same parsing and callbacks as `requestPersonData`, but the token is written into the
     * caller's map (mutating it) and the map goes to `onRequest` as parameters instead of being
     * turned into a URL.
     */
    fun requestPersonDataType4(host: String, map: MutableMap<String, Any>) {
        map["token"] = token
        request.onRequest(
            context,
            host,
            map,
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject?) {
                    val typeForUser =
                        GsonUtils.getMapType(
                            String::class.java,
                            GsonUtils.getListType(
                                UserInfoBean::class.java
                            )
                        )
                    val map = GsonUtils.fromJson<Map<String, List<UserInfoBean>>>(
                        jsonObject?.getString("data"),
                        typeForUser
                    )
                    val msg = ToolUtils.getMessage(jsonObject)
                    iView.resultPersonListData(true, map, msg)
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    val msg = ToolUtils.getMessage(jsonObject)
                    iView.resultPersonListData(false, mapOf(), msg)
                }

                override fun onException() {
                    iView.resultPersonListData(false, mapOf(), "请求失败、请检查网络或者咨询管理员")
                }
            })
    }



    /**
     * `map + mapOf(...)` builds a new map, so the caller's map is left unchanged. On a key clash
     * the right-hand side wins, so caller values for "token" or "pageSize" are replaced. For
     * example, `{"pageSize":10,"x":1}` is sent as `{"pageSize":-1,"x":1,"token":token}`.
     */
    fun requestExecutionGroupData(map: Map<String, Any>) {
        request.onRequest(
            context,
            "http://203.0.113.10/api/pull/list/app/workshop/execution-group",
            map + mapOf(
                "token" to token,
                "pageSize" to -1
            ),
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject?) {
                    val type =
                        GsonUtils.getMapType(
                            String::class.java,
                            GsonUtils.getListType(
                                ExecutionGroupBean::class.java
                            )
                        )
                    // The data is string-keyed lists of ExecutionGroupBean, parsed the same way as
                    // the person map above.
                    val map = GsonUtils.fromJson<Map<String, List<ExecutionGroupBean>>>(
                        jsonObject?.getString("data"), type
                    )
                    val msg = ToolUtils.getMessage(jsonObject)
                    iView.resultExecutionGroupListData(true, map, msg)
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    val msg = ToolUtils.getMessage(jsonObject)
                    iView.resultExecutionGroupListData(false, mapOf(), msg)
                }

                override fun onException() {
                    iView.resultExecutionGroupListData(
                        false,
                        mapOf(),
                        "请求失败、请检查网络或者咨询管理员"
                    )
                }

            }
        )
    }

    /**
     * `groupId` and the token go into the query string, and the response data is a plain list of
     * users rather than a keyed map.
     */
    fun requestExecutionGroupUser(groupId: Long) {
        val url =
            "http://203.0.113.10/api/execution-group/app/user?token=$token&groupId=$groupId"
        request.onRequestGet(
            context,
            url,
            object : RequestSingleton.OnRequestListener {
                override fun onSuccess(jsonObject: JSONObject?) {
                    // The message is read before parsing and passed on success too, so the view
                    // receives whatever text the server included.
                    val msg = ToolUtils.getMessage(jsonObject)
                    val listType =
                        GsonUtils.getListType(UserInfoBean::class.java)
                    val list = GsonUtils.fromJson<List<UserInfoBean>>(
                        jsonObject?.getString("data"), listType
                    )
                    iView.resultExecutionGroupUser(true, list, msg)
                }

                override fun onFailed(jsonObject: JSONObject?) {
                    // On failure the view gets an empty list plus the server message, matching the
                    // empty-collection rule of the other callbacks.
                    iView.resultExecutionGroupUser(false, listOf(), ToolUtils.getMessage(jsonObject))
                }

                override fun onException() {
                    iView.resultExecutionGroupUser(false, listOf(), "请求失败、请检查网络或者咨询管理员")
                }
            }

        )
    }

}
