/*
 * Loads anomaly-event pages, details, handler lists and process modes from a fixed HTTP server,
 * and submits event updates, reporting every result to the `IAbnormalEventView` passed in. Each
 * method builds a URL that carries the inherited `token`, then sends it through `request`: a GET
 * via `onRequestGet`, or a POST via `onRequest` with a parameter map. It gets back one of three
 * callbacks. `onSuccess` parses the `data` field into beans, while `onFailed` and `onException`
 * pass null data. Each callback calls exactly one matching view method with a success flag, the
 * data and a message, and the methods keep no state between calls.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context
import android.net.Uri
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.activity.ExceptionReportActivity
import com.veldevel.neteasevisualization.activity.SingleNameWithIdWithMulti
import com.veldevel.neteasevisualization.bean.AbnormalEventBean
import com.veldevel.neteasevisualization.bean.ProcessModeBean
import com.veldevel.neteasevisualization.interfaces.IAbnormalEventView
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils
import java.lang.reflect.Type
import org.json.JSONException
import org.json.JSONObject

// 异常事件 p 层
class AbnormalEventPresenter(context: Context, val iView: IAbnormalEventView) : BasePresenter(context) {
	// 网络获取异常事件列表
	//@param tabType 	异常事件标签页类型，为 0 时不传
	fun requestAnomalyEventList(tabType: Int, pageNum: Int, eventName: String?, status: Int?, startDate: String?, endDate: String?) {
		// Page size is fixed at 10, and each filter is appended only when set. For example,
		// tabType 0, pageNum 2 and status 1 with the rest null give
		// `...&pageSize=10&pageNum=2&status=1`, with no `tabType` parameter.
		var url = "http://203.0.113.10/api/anomaly-event/app/query-page?token=" + token + "&pageSize=10&pageNum=" + pageNum
		// Only the event name is passed through `Uri.encode`, so user text such as a space becomes
		// %20 and `&` cannot split the query.
		if (eventName != null) url += ("&eventName=" + Uri.encode(eventName))
		if (status != null) url += "&status=$status"
		if (startDate != null) url += "&startDate=$startDate"
		if (endDate != null) url += "&endDate=$endDate"
		if (tabType != 0) url += "&tabType=$tabType"
		request!!.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
			// `getString` and `getInt` throw `JSONException` when `data` or `totalPages` is
			// absent, and the annotation lets that leave `onSuccess` instead of being caught here.
			@Throws(JSONException::class)
			override fun onSuccess(jsonObject: JSONObject?) {
				val gson = gson
				val anomalyEventBeans = gson.fromJson<List<AbnormalEventBean>>(jsonObject!!.getString("data"), object : TypeToken<List<AbnormalEventBean?>?>() {}.getType())
				val message = ToolUtils.getMessage(jsonObject)
				// `totalPages` is read from the top level of the response, beside `data`, not from
				// inside it. The failure paths report 0.
				val totalPages = jsonObject.getInt("totalPages")
				iView.anomalyEventList(true, anomalyEventBeans, message, totalPages)
			}

			override fun onFailed(jsonObject: JSONObject?) {
				iView.anomalyEventList(false, null, ToolUtils.getMessage(jsonObject), 0)
			}

			override fun onException() {
				// Network or parsing trouble that reaches `onException` has no server message, so
				// a fixed text is shown instead.
				iView.anomalyEventList(false, null, "请求失败、请检查网络或者咨询管理员", 0)
			}
		})
	}

	// 网络获取单个异常事件详情
	fun requestAnomalyEventDetail(id: Long) {
		val url = "http://203.0.113.10/api/anomaly-event/app/query-detail?token=" + token + "&id=" + id
		request!!.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
			@Throws(JSONException::class)
			override fun onSuccess(jsonObject: JSONObject?) {
				val data = jsonObject?.getString("data")
				val anomalyEventBean = ToolUtils.json2Bean(data, AbnormalEventBean::class.java)
				val message = ToolUtils.getMessage(jsonObject)
				iView.anomalyEventDetail(true, anomalyEventBean, message)
			}

			override fun onFailed(jsonObject: JSONObject?) {
				iView.anomalyEventDetail(false, null, ToolUtils.getMessage(jsonObject))
			}

			override fun onException() {
				iView.anomalyEventDetail(false, null, "请求失败、请检查网络或者咨询管理员")
			}
		})
	}

	// 网络获取异常事件响应
	fun requestAnomalyEventAction(map: HashMap<String, Any>) {
		val url = "http://203.0.113.10/api/anomaly-event/app/update?token=" + token
		// This writes the token into the caller's map, so the map passed in is changed and the
		// token is sent both in the query and in the body.
		map["token"] = token
		request!!.onRequest(context, url, map, object : RequestSingleton.OnRequestListener {
			override fun onSuccess(jsonObject: JSONObject?) {
				val message = ToolUtils.getMessage(jsonObject)
				iView.anomalyEventAction(true, message)
			}

			override fun onFailed(jsonObject: JSONObject?) {
				iView.anomalyEventAction(false, ToolUtils.getMessage(jsonObject))
			}

			override fun onException() {
				iView.anomalyEventAction(false, "请求失败、请检查网络或者咨询管理员")
			}
		})
	}

	// 请求安环部名称以及人员列表
	fun requestAnomalyHandlerList() {
		val url = "http://203.0.113.10/api/pull/list/app/user?token=$token"
		request!!.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
			@Throws(JSONException::class)
			override fun onSuccess(jsonObject: JSONObject) {
				// An anonymous `TypeToken` subclass keeps the generic `List<...>` type at runtime,
				// which a plain class literal would lose to erasure.
				val type = object : TypeToken<List<SingleNameWithIdWithMulti?>?>() {}.getType()
				val departmentWorkers = ToolUtils.json2BeanList<SingleNameWithIdWithMulti>(jsonObject.getString("data"), type)
				iView.resultDepartmentWorkerList(true, departmentWorkers, ToolUtils.getMessage(jsonObject))
			}

			override fun onFailed(jsonObject: JSONObject) {
				iView.resultDepartmentWorkerList(false, null, ToolUtils.getMessage(jsonObject))
			}

			override fun onException() {
				iView.resultDepartmentWorkerList(false, null, "请求失败、请检查网络或者咨询管理员")
			}
		})
	}

	// 请求异常事件处理方式列表
	//@param anomalyCode 异常类型 code
	fun requestAnomalyHandlerModeList(anomalyCode: String) {
		var anomalyCode = anomalyCode
		// "custom_anomalies" has no process configuration of its own, so it is queried as
		// "other_anomalies"; every other code is sent unchanged.
		if (anomalyCode == "custom_anomalies") anomalyCode = "other_anomalies" // 自定义异常按其他异常查询
		val url = "http://203.0.113.10/api/event-process-config/app/query-list?token=" + token + "&anomalyCode=" + anomalyCode
		request!!.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
			@Throws(JSONException::class)
			override fun onSuccess(jsonObject: JSONObject) {
				val type = object : TypeToken<List<ProcessModeBean?>?>() {}.getType()
				val processModes = ToolUtils.json2BeanList<ProcessModeBean>(jsonObject.getString("data"), type)
				iView.resultProcessModeList(true, processModes, ToolUtils.getMessage(jsonObject))
			}

			override fun onFailed(jsonObject: JSONObject) {
				iView.resultProcessModeList(false, null, ToolUtils.getMessage(jsonObject))
			}

			override fun onException() {
				iView.resultProcessModeList(false, null, "请求失败、请检查网络或者咨询管理员")
			}
		})
	}

	// 请求 其他、自定义类型的异常事件枚举
	fun requestListAbnormalEventWithOtherAndCustom() {
		val url = "http://203.0.113.10/api/select/app/abnormal-event-with-other-and-custom?token=" + token
		request!!.onRequestGet(context, url, object : RequestSingleton.OnRequestListener {
			@Throws(JSONException::class)
			override fun onSuccess(jsonObject: JSONObject?) {
				// `getListType` builds the `List<AnomalyNameBean>` type from the element class,
				// which serves the same role as the `TypeToken` used above.
				val type: Type = GsonUtils.getListType(ExceptionReportActivity.AnomalyNameBean::class.java)
				val anomalyNameBeanList = GsonUtils.fromJson<MutableList<ExceptionReportActivity.AnomalyNameBean>>(jsonObject?.getString("data"), type)
				val message = ToolUtils.getMessage(jsonObject)
				iView.resultAbnormalEventWithOtherAndCustom(true, anomalyNameBeanList, message)
			}

			override fun onFailed(jsonObject: JSONObject?) {
				val message = ToolUtils.getMessage(jsonObject)
				iView.resultAbnormalEventWithOtherAndCustom(false, null, message)
			}

			override fun onException() {
				iView.resultAbnormalEventWithOtherAndCustom(false, null, "请求失败、请检查网络或者咨询管理员")
			}
		})
	}
}
