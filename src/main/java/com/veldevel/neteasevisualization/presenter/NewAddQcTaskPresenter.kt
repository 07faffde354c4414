/*
 * Loads the data a screen needs to create a quality-check task, and submits the finished task.
 * Each public method builds an address that carries the session token and sends one GET or POST
 * through the shared request helper. The listener callback's outcome goes to exactly one
 * MutableLiveData as a Result holding a success flag, a message and the parsed data. Callers start
 * requests and observe the matching field. No other state is shared, so calls may come in any
 * order and a later response replaces the earlier value. Both submit methods report into the same
 * field.
 */
package com.veldevel.neteasevisualization.presenter

import android.content.Context

import androidx.lifecycle.MutableLiveData

import com.blankj.utilcode.util.GsonUtils
import com.google.gson.reflect.TypeToken
import com.veldevel.neteasevisualization.bean.ProcedureInfoBean
import com.veldevel.neteasevisualization.bean.ProductionPlanInfoBean
import com.veldevel.neteasevisualization.bean.PropertyExtendBean
import com.veldevel.neteasevisualization.bean.QCTaskSchemeItemBean
import com.veldevel.neteasevisualization.bean.QCTaskWorkOrderBean
import com.veldevel.neteasevisualization.bean.QualityErrorBean
import com.veldevel.neteasevisualization.bean.SOPFileInfoBean
import com.veldevel.neteasevisualization.bean.UserInfoBean
import com.veldevel.neteasevisualization.request.RequestSingleton
import com.veldevel.neteasevisualization.util.ToolUtils

import org.json.JSONObject

class NewAddQcTaskPresenter(context: Context): BasePresenter(context) {

  /**
   * Every field below is written only from listener callbacks. On success the message is an empty
   * string and data is the parsed value. On failure or exception the data is null and the message
   * explains why.
   */
  val orderInfoResult: MutableLiveData<Result<ProductionPlanInfoBean>> = MutableLiveData()
  val procedureResult: MutableLiveData<Result<List<ProcedureInfoBean>>> = MutableLiveData()
  val qcSchemeResult: MutableLiveData<Result<List<QCTaskSchemeItemBean>>> = MutableLiveData()
  val operatorListData: MutableLiveData<Result<List<QCTaskWorkOrderBean>>> = MutableLiveData()
  val qcErrorReasonList: MutableLiveData<Result<List<QualityErrorBean>>> = MutableLiveData()
  val propertyData: MutableLiveData<Result<List<PropertyExtendBean>>> = MutableLiveData()

  /**
   * Shared by requestSubmit and requestFFSubmit. A success carries null data, so observers learn
   * only whether the last submit worked, not which kind it was.
   */
  val submitResult: MutableLiveData<Result<String>> = MutableLiveData()
  val qcUserResult: MutableLiveData<Result<List<UserInfoBean>>> = MutableLiveData()
  val sopResult: MutableLiveData<Result<List<SOPFileInfoBean>>> = MutableLiveData()

  /**
   * 根据分割ID获取工序
   */
  fun requestProcedure(splitId: Long) {
    // splitId and the token go straight into the query string, and the response's data array
    // becomes the procedure list.
    var url = "http://203.0.113.10/api/select/app/procedure-by-split?splitId=$splitId&token=${getToken()}"
    getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener {
      override fun onSuccess(jsonObject: JSONObject?) {
        // The anonymous TypeToken subclass keeps the generic List<ProcedureInfoBean> type at
        // runtime, which erasure would otherwise lose, so Gson builds bean objects instead of
        // maps.
        val type = object : TypeToken<List<ProcedureInfoBean>>() {
        }.type
        // getString throws JSONException when the body has no data key. A null body yields a null
        // string, for which Gson returns null, so a success Result may carry null data.
        val list = getGson().fromJson<List<ProcedureInfoBean>>(jsonObject?.getString("data"), type)
        // Assigning value is allowed only on the main thread, so this callback must be delivered
        // there.
        procedureResult.value = Result(true, "", list)
      }

      override fun onFailed(jsonObject: JSONObject?) {
        // The error text comes from ToolUtils.getMessage on the failure body and reaches observers
        // unchanged.
        val errorBean: String = ToolUtils.getMessage(jsonObject)
        procedureResult.value = Result(false, errorBean, null)
      }

      override fun onException() {
        // Used when the call did not complete, such as a network failure. The fixed message asks
        // the user to check the network or contact an administrator.
        procedureResult.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
      }

    })
  }

  /**
   * 获取扩展数据
   */
  fun requestPropertyExtend(splitId: Long) {
    // Asks for the extended properties of the split order identified by splitId.
    val url =
      "http://203.0.113.10/api/business-order-split-property-extend/app/query-list?token=${getToken()}&businessOrderSplitId=$splitId"
    getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener {
      override fun onSuccess(jsonObject: JSONObject?) {
        val type = object : TypeToken<List<PropertyExtendBean>>() {}.type
        val list = getGson().fromJson<List<PropertyExtendBean>>(jsonObject?.getString("data"), type)
        propertyData.value = Result(true, "", list)
      }

      override fun onFailed(jsonObject: JSONObject?) {
        val errorBean: String = ToolUtils.getMessage(jsonObject)
        propertyData.value = Result(false, errorBean, null)
      }

      override fun onException() {
        propertyData.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
      }

    })
  }

  /**
   * 获取质量问题原因列表
   */
  fun requestQualityErrorReason() {
    // Only the token is sent, so the request names no order to filter by. The data field is still
    // parsed as a plain list.
    var url = "http://203.0.113.10/api/qc-error-define/app/query-page?token=${getToken()}"
        getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener {
          override fun onSuccess(jsonObject: JSONObject?) {
            val type = object : TypeToken<List<QualityErrorBean>>() {
            }.type
            val list = getGson().fromJson<List<QualityErrorBean>>(jsonObject?.getString("data"), type)
            qcErrorReasonList.value = Result(true, "", list)
          }

          override fun onFailed(jsonObject: JSONObject?) {
            val errorBean: String = ToolUtils.getMessage(jsonObject)
            qcErrorReasonList.value = Result(false, errorBean, null)
          }

          override fun onException() {
            qcErrorReasonList.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
          }

        })
      }

  /**
   * 获取拆单任务列表
   */
  fun requestOperatorList(productionBatchCode: String, workProcedureId:Long) {
    // Sends the batch code and procedure ID together to look up split-order work items for QC
    // tasks.
    val url =
            "http://203.0.113.10/api/select/app/business-order-split/qc-task?productionBatchCode=$productionBatchCode&token=${getToken()}&workProcedureId=$workProcedureId"
    getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener {
      override fun onSuccess(jsonObject: JSONObject?) {
        val type = object : TypeToken<List<QCTaskWorkOrderBean>>() {}.type
        val list = getGson().fromJson<List<QCTaskWorkOrderBean>>(jsonObject?.getString("data"), type)
        operatorListData.value = Result(true, "", list)
      }

      override fun onFailed(jsonObject: JSONObject?) {
        val errorBean: String = ToolUtils.getMessage(jsonObject)
        operatorListData.value = Result(false, errorBean, null)
      }

      override fun onException() {
        operatorListData.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
      }

    })
  }

  /**
   * 获取检验方案内容列表
   */
  fun requestQcScheme(workProcedureId: Long, qcType: Int, splitId:Long) {
    // qcType and splitId narrow the scheme items for the procedure, and isApp is always sent as
    // true.
    var url = "http://203.0.113.10/api/qc-task/app/qc-scheme-item-list?workProcedureId=$workProcedureId&token=${getToken()}&qcType=$qcType&splitId=$splitId&isApp=true"
    getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener {
      override fun onSuccess(jsonObject: JSONObject?) {
        val type = object : TypeToken<List<QCTaskSchemeItemBean>>() {
        }.type
        val list = getGson().fromJson<List<QCTaskSchemeItemBean>>(jsonObject?.getString("data"), type)
        qcSchemeResult.value = Result(true, "", list)
      }

      override fun onFailed(jsonObject: JSONObject?) {
        val errorBean: String = ToolUtils.getMessage(jsonObject)
        qcSchemeResult.value = Result(false, errorBean, null)
      }

      override fun onException() {
        qcSchemeResult.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
      }

    })
  }

  /**
   * 获取基础信息
   */
  fun getProductionPlanBySplitPrintId(SplitPrintId: String, qcType: Int) {
    // Unlike the others, this listener declares non-null JSONObject parameters, so data is read
    // without a null guard.
    val url =
        "http://203.0.113.10/api/select/app/production-plan-by-split-print-id?token=${getToken()}&splitPrintId=$SplitPrintId&qcType=$qcType"
    getRequest().onRequestGet(getContext(), url, object : RequestSingleton.OnRequestListener {
      override fun onSuccess(jsonObject: JSONObject) {
        // Parsed as one ProductionPlanInfoBean object rather than a list, since data here
        // describes a single production plan.
        var data = getGson().fromJson(jsonObject.getString("data"), ProductionPlanInfoBean::class.java)
        orderInfoResult.value = Result(true, "", data)
      }

      override fun onFailed(jsonObject: JSONObject) {
        orderInfoResult.value = Result(false, ToolUtils.getMessage(jsonObject), null)
      }

      override fun onException() {
        orderInfoResult.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
      }
    })
  }

  /**
   * 提交
   */
  fun requestSubmit(body: HashMap<String, Any>) {
    // Writes the token into the caller's own map, so a reused map already holds it. The map is
    // then handed to onRequest as the request body.
    body["token"] = token
    val url = "http://203.0.113.10/api/qc-task/app/create"
    getRequest().onRequest(getContext(), url, body, object : RequestSingleton.OnRequestListener {
      override fun onSuccess(jsonObject: JSONObject?) {
        // The response content is ignored; only the fact of success is reported.
        submitResult.value = Result(true, "", null)
      }

      override fun onFailed(jsonObject: JSONObject?) {
        val errorBean: String = ToolUtils.getMessage(jsonObject)
        submitResult.value = Result(false, errorBean, null)
      }

      override fun onException() {
        submitResult.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
      }

    })
  }

  /**
   * 提交首检
   */
  fun requestFFSubmit(body: HashMap<String, Any>) {
    // Same flow as requestSubmit, but aimed at the first-inspection create endpoint, and it
    // reports into the same submitResult.
    body["token"] = token
    val url = "http://203.0.113.10/api/qc-task/app/create/first-inspection"
    getRequest().onRequest(getContext(), url, body, object : RequestSingleton.OnRequestListener {
      override fun onSuccess(jsonObject: JSONObject?) {
        submitResult.value = Result(true, "", null)
      }

      override fun onFailed(jsonObject: JSONObject?) {
        val errorBean: String = ToolUtils.getMessage(jsonObject)
        submitResult.value = Result(false, errorBean, null)
      }

      override fun onException() {
        submitResult.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
      }

    })
  }

  /**
   * 质检人员
   */
  fun requestQcUser(body: MutableMap<String, Any>) {
    // The token joins the caller's parameters before getUrl receives the map, so the GET address
    // built from it can include the token.
    body["token"] = token
    val url = "http://203.0.113.10/api/qc-scheme/app/qc-call-task-inspectors"
    var realUrl = getUrl(url, body)
    getRequest().onRequestGet(getContext(), realUrl, object : RequestSingleton.OnRequestListener {
      override fun onSuccess(jsonObject: JSONObject?) {
        // GsonUtils.getListType gives the runtime List<UserInfoBean> type, which serves the same
        // purpose as the TypeToken used elsewhere.
        val listType = GsonUtils.getListType(UserInfoBean::class.java)
        val data = GsonUtils.fromJson<MutableList<UserInfoBean>>(jsonObject?.getString("data"), listType)
        qcUserResult.value = Result(true, "", data)
      }

      override fun onFailed(jsonObject: JSONObject?) {
        val errorBean: String = ToolUtils.getMessage(jsonObject)
        qcUserResult.value = Result(false, errorBean, null)
      }

      override fun onException() {
        qcUserResult.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
      }

    })
  }

  /**
   * SOP
   */
  fun requestSopData(body:MutableMap<String, Any>){
    // As in requestQcUser, the token is put into the map before getUrl builds the GET address from
    // it.
    body["token"] = token
    val url = "http://203.0.113.10/api/qc-task/app/qc-scheme-sop-doc-list"
    var realUrl = getUrl(url, body)
    getRequest().onRequestGet(getContext(), realUrl, object : RequestSingleton.OnRequestListener {
      override fun onSuccess(jsonObject: JSONObject?) {
        val listType = GsonUtils.getListType(SOPFileInfoBean::class.java)
        // The data array becomes the list of SOP documents for the given parameters. As above, a
        // null body leads to null data in a success Result.
        val data = GsonUtils.fromJson<MutableList<SOPFileInfoBean>>(jsonObject?.getString("data"), listType)
        sopResult.value = Result(true, "", data)
      }

      override fun onFailed(jsonObject: JSONObject?) {
        val errorBean: String = ToolUtils.getMessage(jsonObject)
        sopResult.value = Result(false, errorBean, null)
      }

      override fun onException() {
        sopResult.value = Result(false, "请求失败、请检查网络或者咨询管理员", null)
      }

    })
  }
}
