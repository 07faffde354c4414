/*
 * Submits a login token to the server and hands the outcome to the view through resultTokenLogin.
 * requestSubmit builds a form map and sends it through the shared request singleton. The listener
 * turns each kind of reply into one callback: success parses the data field into a
 * LoginOrTokenLoginBean, failure passes the server message with no bean, and an exception passes a
 * fixed error text.
 */
package com.veldevel.neteasevisualization.presenter.ymkd

import android.content.Context
import com.veldevel.neteasevisualization.bean.LoginOrTokenLoginBean
import com.veldevel.neteasevisualization.interfaces.ymkd.IADFSLoginView
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils
import org.json.JSONObject

class ADFSLoginPresenter(val context: Context, val iView: IADFSLoginView) {
    /**
     * Obtained once per presenter, and every submit reuses it.
     */
    private var request = RequestSingleton.getInstance(context)

    //登录申请，提交获取到的token
    fun requestSubmit(token: String) {
        val dataMap = HashMap<String, Any>().apply {
            put("token", token)
            put("loginType", "2")
        }
        val url = "http://203.0.113.10/api/user/auth/loginOfAzure"
        request.onRequest(context, url, dataMap, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject) {
                val data = ToolUtils.json2Bean(jsonObject.getString("data"), LoginOrTokenLoginBean::class.java)
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultTokenLogin(true, data, msg)
            }

            override fun onFailed(jsonObject: JSONObject) {
                val msg = ToolUtils.getMessage(jsonObject)
                iView.resultTokenLogin(false, null, msg)
            }

            override fun onException() {
                iView.resultTokenLogin(false, null, "数据请求失败")
            }
        })
    }
}
