/*
 * Drives the add-material screen. It looks up material by split-print id, by material code or by
 * scanned arrival-notice code, then confirms a material against a plan and submits the feeding
 * batch. Every method sends one request through the inherited `request` and maps the three
 * listener callbacks onto one `IAddMaterialView` result method. That method gets true with parsed
 * data and the server message on success, or false with null and a message on failure. The calls
 * are independent, and nothing is stored between them.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context
import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IAddMaterialView
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils
import java.util.ArrayList
import org.json.JSONException
import org.json.JSONObject

// 添加物料 p 层
class AddMaterialPresenter(context: Context, val iView: IAddMaterialView) : BasePresenter(context) {

	// 根据拆分打印 id 查询物料信息
	fun requestMaterialInfo(splitPrintId: String) {
		// Sent as a GET, with the split-print id placed in the query unencoded.
		val url = "http://203.0.113.10/api/production-plan/app/query-by-split-print-id?token=" + token + "&splitPrintId=" + splitPrintId
		request!!.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
			@Throws(JSONException::class)
			override fun onSuccess(jsonObject: JSONObject?) {
				val materialInfoBean = ToolUtils.json2Bean(jsonObject?.getString("data"), MaterialInfoBean::class.java)
				val message = ToolUtils.getMessage(jsonObject)
				iView.resultMaterialInfo(true, materialInfoBean, message)
			}

			override fun onFailed(jsonObject: JSONObject?) {
				iView.resultMaterialInfo(false, null, ToolUtils.getMessage(jsonObject))
			}

			override fun onException() {
				iView.resultMaterialInfo(false, null, "请求失败、请检查网络或者咨询管理员")
			}
		})
	}

	//@param materialCode	物料 二维码
	fun requestListMaterial(materialCode: String) {
		// Unlike `requestSubmit`, the token travels only in the URL here, while the material code
		// goes in the POST body.
		val url = "http://203.0.113.10/api/stockInOut/listMaterial?token=" + token
		val map = HashMap<String, Any>()
		map["materialCode"] = materialCode
		request!!.onRequest(context, url, map, object : RequestSingleton.OnRequestListener {
			override fun onSuccess(jsonObject: JSONObject?) {
				// A `JSONException` from a missing `data` field is only printed here, so in that
				// case the view receives no result at all.
				try {
					val gson = gson
					// Gson returns a list of `MaterialInfoBean`, since a scanned code may match
					// several materials.
					val materialInfoBeanList = gson.fromJson<List<MaterialInfoBean>>(jsonObject!!.getString("data"), object : TypeToken<List<MaterialInfoBean?>?>() {}.getType())
					val message = ToolUtils.getMessage(jsonObject)
					iView.resultListMaterial(true, materialInfoBeanList, message)
				} catch (e: JSONException) {
					e.printStackTrace()
				}
			}

			override fun onFailed(jsonObject: JSONObject?) {
				iView.resultListMaterial(false, null, ToolUtils.getMessage(jsonObject))
			}

			override fun onException() {
				iView.resultListMaterial(false, null, "请求失败、请检查网络或者咨询管理员")
			}
		})
	}

	// 解析 行车单号条形码
	//@param id	物料 二维码
	fun getDecodeArrivalNotice(id: String) {
		// The scanned arrival-notice code is posted in the body under the key `id`. The result is
		// parsed as a single `MaterialInfoBean`, the same bean used for material lookups.
		val url = "http://203.0.113.10/api/arrivalNotice/decodeArrivalNotice?token=" + token
		val map = HashMap<String, Any>()
		map["id"] = id
		request!!.onRequest(context, url, map, object : RequestSingleton.OnRequestListener {
			@Throws(JSONException::class)
			override fun onSuccess(jsonObject: JSONObject?) {
				val materialInfoBean = ToolUtils.json2Bean(jsonObject?.getString("data"), MaterialInfoBean::class.java)
				val message = ToolUtils.getMessage(jsonObject)
				iView.resultDecodeArrivalNotice(true, materialInfoBean, message)
			}

			override fun onFailed(jsonObject: JSONObject?) {
				iView.resultDecodeArrivalNotice(false, null, ToolUtils.getMessage(jsonObject))
			}

			override fun onException() {
				iView.resultDecodeArrivalNotice(false, null, "请求失败、请检查网络或者咨询管理员")
			}
		})
	}

	// 物料确认
	fun verifyFeedingMaterial(materialId: String, planId: Int) {
		// The GET response body is not parsed; only its message and which callback fires decide
		// what `resultVerify` gets.
		val url = "http://203.0.113.10/api/productionPlan/verifyFeedingMaterial?token=" + token + "&materialId=" + materialId + "&planId=" + planId
		request!!.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
			override fun onSuccess(jsonObject: JSONObject?) {
				val message = ToolUtils.getMessage(jsonObject)
				iView.resultVerify(true, message)
			}

			override fun onFailed(jsonObject: JSONObject?) {
				val message = ToolUtils.getMessage(jsonObject)
				iView.resultVerify(false, message)
			}

			override fun onException() {
				iView.resultVerify(false, "请求失败、请检查网络或者咨询管理员")
			}
		})
	}

	// 投料计划内提交投料
	fun requestSubmit(planId: Int, materialProductionBatchVOS: List<Map<String, String>>) {
		val url = "http://203.0.113.10/api/productionPlan/appFeedingMaterial?token=" + token
		val map = HashMap<String, Any>()
		// The token is sent in the body as well as in the URL.
		map["token"] = token
		map["planId"] = planId
		// Each map in the list is one batch entry, passed to `onRequest` unchanged.
		map["materialProductionBatchVOS"] = materialProductionBatchVOS
		request!!.onRequest(context, url, map, object : RequestSingleton.OnRequestListener {
			override fun onSuccess(jsonObject: JSONObject?) {
				val message = ToolUtils.getMessage(jsonObject)
				iView.resultSubmit(true, message)
			}

			override fun onFailed(jsonObject: JSONObject?) {
				val message = ToolUtils.getMessage(jsonObject)
				iView.resultSubmit(false, message)
			}

			override fun onException() {
				iView.resultSubmit(false, "请求失败、请检查网络或者咨询管理员")
			}
		})
	}
}
