/*
 * Drives the cage-card lookup: verifying one card, starting a whole inventory and switching cage
 * lights. Each call goes through the inherited request helper's onRequest, with results sent to
 * the ILookingForCageCard view. Only verification returns parsed data, a single
 * SingleCheckResultBean; the other four report just the success flag and a message. The three
 * light methods build the same two-key map from room ID and card number and differ only in
 * endpoint and in the view method they call. The class holds no state of its own beyond the view.
 */
package com.veldevel.neteasevisualization.presenter.ymkd

import android.content.Context

import com.veldevel.neteasevisualization.bean.ymkd.SingleCheckResultBean
import com.veldevel.neteasevisualization.interfaces.ymkd.ILookingForCageCard
import com.veldevel.neteasevisualization.presenter.BasePresenter
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import org.json.JSONObject

/**
 * @Description: 寻笼卡
 */
class LookingForCageCardPresenter(context: Context, val iView: ILookingForCageCard) : BasePresenter(context) {
    /**
     * 请求验证笼卡
     * @param body  请求参数
     */
    fun requestVerification(body: HashMap<String, Any>) {
        // The caller's HashMap is passed through unchanged; this method adds no token or other
        // keys.
        request.onRequest(context, "http://203.0.113.10/api/device/cageDevice/singleCheck", body, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val msg = jsonObject?.getString("msg")
                // A null data string gives a null bean, which still arrives at the view with
                // success set to true.
                val info: SingleCheckResultBean? = gson.fromJson(jsonObject?.getString("data"),
                        SingleCheckResultBean::class.java)
                iView.verificationResult(true, info, msg ?: "成功")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.verificationResult(false, null, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.verificationResult(false, null, "数据请求失败")
            }
        })
    }

    /**
     * 请求盘点
     */
    fun requestCheck() {
        // The inventory request sends an empty map and reports through inventoryResults, which
        // receives only the flag and the message.
        request.onRequest(context,
                "http://203.0.113.10/api/device/gateway/wholePoint", HashMap<String, Any>(),
                object : RequestSingleton.OnRequestListener {
                    override fun onSuccess(jsonObject: JSONObject?) {
                        val msg = jsonObject?.getString("msg")
                        iView.inventoryResults(true, msg ?: "成功")
                    }

                    override fun onFailed(jsonObject: JSONObject?) {
                        iView.inventoryResults(false, ToolUtils.getMessage(jsonObject))
                    }

                    override fun onException() {
                        iView.inventoryResults(false, "数据请求失败")
                    }
                })
    }

    /**
     * 根据笼卡点亮灯
     * @param roomId    实验房间ID
     * @param cageCard  笼卡编号
     */
    fun requestLightUp(roomId: Long?, cageCard: String?) {
        val params: MutableMap<String, Any?> = HashMap()
        // Nulls are replaced before sending, so both keys are always present: a missing room ID
        // becomes -1L and a missing card becomes an empty string. Example: requestLightUp(null,
        // "A12") sends roomId -1 and cageCard "A12".
        params["roomId"] = roomId ?: -1L//实验房间ID
        params["cageCard"] = cageCard ?: ""//笼卡编号
        request.onRequest(context,
                "http://203.0.113.10/api/device/animalPosition/pda/cageLights", params,
                object : RequestSingleton.OnRequestListener {
                    override fun onSuccess(jsonObject: JSONObject?) {
                        // Success carries no data; the view gets only the flag and the message,
                        // which defaults to "成功" when jsonObject is null.
                        val msg = jsonObject?.getString("msg")
                        iView.lightUpResult(true, msg ?: "成功")
                    }

                    override fun onFailed(jsonObject: JSONObject?) {
                        iView.lightUpResult(false, ToolUtils.getMessage(jsonObject))
                    }

                    override fun onException() {
                        iView.lightUpResult(false, "数据请求失败")
                    }
                })
    }

    /**
     * 长亮绿灯
     * @param roomId    实验房间ID
     * @param cageCard  笼卡编号
     */
    fun requestLightUpLastingGreen(roomId: Long?, cageCard: String?) {
        val map: MutableMap<String, Any?> = HashMap()
        // This uses the same map shape and null defaults as requestLightUp; only the endpoint and
        // the lightUpGreenResult callback differ.
        map["roomId"] = roomId ?: -1L//实验房间ID
        map["cageCard"] = cageCard ?: ""//笼卡编号
        request.onRequest(context, "http://203.0.113.10/api/device/animalPosition/pda/cageLightsGreenContinue", map, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val msg = jsonObject?.getString("msg")
                iView.lightUpGreenResult(true, msg ?: "成功")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.lightUpGreenResult(false, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.lightUpGreenResult(false, "数据请求失败")
            }
        })
    }

    /**
     * 长亮红灯
     * @param roomId    实验房间ID
     * @param cageCard  笼卡编号
     */
    fun requestLightUpLastingRed(roomId: Long?, cageCard: String?) {
        val params: MutableMap<String, Any?> = HashMap()
        // The map is built the same way again, so any change to the key names or null defaults has
        // to be repeated in all three light methods.
        params["roomId"] = roomId ?: -1L//实验房间ID
        params["cageCard"] = cageCard ?: ""//笼卡编号
        request.onRequest(context, "http://203.0.113.10/api/device/animalPosition/pda/redContinue", params, object : RequestSingleton.OnRequestListener {
            override fun onSuccess(jsonObject: JSONObject?) {
                val msg = jsonObject?.getString("msg")
                // A missing msg key throws inside onSuccess before lightUpRedResult is called;
                // only a null jsonObject falls back to "成功".
                iView.lightUpRedResult(true, msg ?: "成功")
            }

            override fun onFailed(jsonObject: JSONObject?) {
                iView.lightUpRedResult(false, ToolUtils.getMessage(jsonObject))
            }

            override fun onException() {
                iView.lightUpRedResult(false, "数据请求失败")
            }
        })
    }
}
