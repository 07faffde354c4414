/*
 * Builds and submits a first or last inspection call: the user picks an inspection type, a work
 * order (from a list, from a scanned flow card, or handed in by the caller), a procedure, a
 * device, an operator and inspectors, and the screen then posts them through
 * NewAddQcTaskPresenter. Picks come back through onActivityResult or popup callbacks and are
 * stored in the nullable id fields, while presenter results arrive in the LiveData observers set
 * up in onCreate. Whenever the inspection type, material or split changes, getQcUserData asks for
 * default inspectors, but only once all three are known. Changing the order clears the chosen
 * procedure, and submit checks the required ids before it sends anything.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.google.gson.Gson
import com.kaopiz.kprogresshud.KProgressHUD
import com.lxj.xpopup.XPopup
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.brandnew.SingleTextUniversalListSelectionActivity
import com.veldevel.neteasevisualization.activity.brandnew.SingleTextUniversalListSingleSelectionActivity
import com.veldevel.neteasevisualization.activity.common.PersonListGeneralActivity
import com.veldevel.neteasevisualization.app.util.infoJointBeautify
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.bean.ProcedureInfoBean
import com.veldevel.neteasevisualization.bean.ProductPlanDetailBean
import com.veldevel.neteasevisualization.bean.ProductionPlanInfoBean
import com.veldevel.neteasevisualization.bean.PropertyExtendBean
import com.veldevel.neteasevisualization.bean.QCTaskWorkOrderBean
import com.veldevel.neteasevisualization.bean.UserInfoBean
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.presenter.NewAddQcTaskPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType

class AddFLInspectionActivity : BaseActivity() {
    private lateinit var qcTypeTv: TextView
    private lateinit var orderCodeTv: TextView
    private lateinit var materialInfoTv: TextView
    private lateinit var materialTv: TextView
    private lateinit var procedureNameTv: TextView
    private lateinit var operatorTv: TextView
    private lateinit var deviceInfoTv: TextView
    private lateinit var qcUserTv: TextView

    /**
     * These ids hold the current selection, and null means nothing has been chosen yet. Submit
     * refuses to send while qcType, splitId or procedureId is null.
     */
    private var splitId: Long? = null
    /**
     * Holds 1 or 2, derived as index + 1 into qcTypes, so picking the first entry stores 1.
     */
    private var qcType: Int? = null
    private var procedureId: Long? = null
    private var deviceId: Long? = null
    private var workerId: Long? = null
    private var materialId: Long? = null
    private val qcTypes = arrayOf("首检", "末检")
    /**
     * The ids sent as qcInspectorIdList. Both the presenter's default inspectors and the manual
     * picker write this list, and whichever result arrives last wins.
     */
    private var qcInspectorIdList = mutableListOf<Long>()
    private lateinit var presenter: NewAddQcTaskPresenter
    /**
     * Shown before most presenter requests and dismissed at the top of every observer, whether the
     * result succeeded or failed.
     */
    private lateinit var hud: KProgressHUD

    /**
     * SELECT_OPERATOR is used both by the operator picker in onClick and by the list launched from
     * operatorListData. Both results are therefore read by the same branch, which parses a
     * UserInfoBean from the "data" extra.
     */
    companion object {
        const val SELECT_ORDER = 10
        const val SELECT_DEVICE = 11
        const val SELECT_QC_USER = 12
        const val ORDER_SCAN = 13
        const val SELECT_PROCEDURE = 14
        const val SELECT_OPERATOR = 15
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_flinspection)
        hud = KProgressHUD(this)
        presenter = NewAddQcTaskPresenter(this)

        val bar = findViewById<View>(R.id.main_bar)
        bar.findViewById<TextView>(R.id.common_title).text = "首末检呼叫"
        bar.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }
        qcTypeTv = findViewById(R.id.qc_type)
        orderCodeTv = findViewById(R.id.production_order_code)
        materialInfoTv = findViewById(R.id.material_info)
        materialTv = findViewById(R.id.material)
        procedureNameTv = findViewById(R.id.procedure_name)
        operatorTv = findViewById(R.id.operator)
        deviceInfoTv = findViewById(R.id.device_info)
        qcUserTv = findViewById(R.id.qc_user)

        // A scanned flow card resolves to an order here. The handler fills the order fields,
        // clears the previous order's procedure, and then requests default inspectors, which needs
        // qcType (the scan button already ensures it is set).
        presenter.orderInfoResult.observe(this) {
            hud.dismiss()
            if (it.isSuccess) {
                it.data?.let { info ->
                    orderCodeTv.text = info.productionBatchCode.toStr("-")
                    splitId = info.splitId.toLong()
                    materialInfoTv.text = info.materialName.toStr("-") + " | " + info.materialCode.toStr("-")
                    materialTv.text = info.materialQualityName
                    // If the material id does not parse, materialId stays null, and that stops
                    // getQcUserData from requesting inspectors.
                    materialId = info.materialId.toLongOrNull()
                    orderChangeReset()
                    getQcUserData()
                }
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }

        presenter.procedureResult.observe(this) {
            hud.dismiss()
            if (it.isSuccess) {
                val data = it.data
                // Each row joins the procedure name and remark with infoJointBeautify. The tapped
                // index maps straight back into the same data list because rows are built in list
                // order.
                val strings = data?.map { bean -> listOf(bean.procedureName, bean.procedureRemark).infoJointBeautify() }?.toTypedArray()
                XPopup.Builder(this).asBottomList("选择工序", strings) { index, text ->
                    val bean = data?.get(index)
                    procedureId = bean?.procedureId
                    procedureNameTv.text = text
                }.show()
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }

        presenter.operatorListData.observe(this) {
            hud.dismiss()
            if (it.isSuccess) {
                val data = it.data
                // Only the first entry's orderSplitOperator list is offered, and each cell carries
                // the operator's workerId as its string value.
                val operatorOrder = data?.firstOrNull()?.orderSplitOperator
                if (operatorOrder.isNullOrEmpty()) {
                    CustomToast.showToast(this, "没有可选择的操作员")
                } else {
                    val cellBeans = operatorOrder.map { bean ->
                        SingleTextUniversalListSelectionActivity.CellBean(bean.operatorName ?: "-", false, bean.workerId.toString())
                    }
                    val intent = Intent(this, SingleTextUniversalListSingleSelectionActivity::class.java)
                    intent.putExtra("json", Gson().toJson(cellBeans))
                    startActivityForResult(intent, SELECT_OPERATOR)
                }
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }

        presenter.propertyData.observe(this) {
            hud.dismiss()
            if (it.isSuccess) {
                val data = it.data
                // This popup is read-only, so its click handler does nothing.
                val strings = data?.map { bean -> "${bean.propertyName}：${bean.propertyValue}" }?.toTypedArray()
                XPopup.Builder(this).asCenterList("属性信息", strings) { _, _ ->
                }.show()
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }

        presenter.submitResult.observe(this) {
            hud.dismiss()
            if (it.isSuccess) {
                CustomToast.showToast(this, "提交成功")
                finish()
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }

        presenter.qcUserResult.observe(this) {
            hud.dismiss()
            if (it.isSuccess) {
                it.data?.let { list ->
                    qcInspectorIdList = list.map { bean -> bean.inspectorId }.toMutableList()
                    qcUserTv.text = list.joinToString(",", transform = AddFLInspectionActivityUserToInspectorName)
                }
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }
        // The operator defaults to the last logged-in user. setExternalDataToSelf runs last, so
        // its values overwrite these defaults, and its inspector request finds the observers
        // already registered.
        workerId = UserDataHelper.getInstance().lastUser.userId
        operatorTv.text = UserDataHelper.getInstance().lastUser.username
        setExternalDataToSelf()
    }

    /**
     * 如果从生产任务详情界面进入，则直接将该工单填充进绑定控件内
     */
    private fun setExternalDataToSelf(){
        // Only the "生产任务详情" caller pre-fills the form. Any other or missing From value leaves the
        // form empty.
        val from = intent.getStringExtra("From")
        if(from == "生产任务详情"){
            val gsonUtils = GsonUtils.fromJson(intent.getStringExtra("data"), ProductPlanDetailBean::class.java)
            splitId = gsonUtils.splitId
            procedureId = gsonUtils.procedureId
            workerId = UserDataHelper.getInstance().lastUser.userId
            deviceId = gsonUtils.deviceId
            materialId = gsonUtils.materialId.toLong()
            // Pre-filled entries are always first inspections: qcType 1 matches qcTypes[0], whose
            // label is set just below.
            qcType = 1
            qcTypeTv.text = "首检"
            orderCodeTv.text = gsonUtils.productionBatchCode.toStr()
            materialInfoTv.text = gsonUtils.materialCode.toStr() + " | " + gsonUtils.materialName.toStr()
            materialTv.text = gsonUtils.materialQualityName.toStr()
            procedureNameTv.text = listOf(gsonUtils.procedureName, gsonUtils.procedureRemark).infoJointBeautify()
            deviceInfoTv.text = gsonUtils.deviceName.toStr()
            operatorTv.text = UserDataHelper.getInstance().lastUser.username
            // qcType, materialId and splitId are all set at this point, so this call always issues
            // the inspector request.
            getQcUserData()
        }
    }
    /**
     * The procedure belongs to the previous order's split, so it is cleared here. Submit then
     * blocks until a new procedure is picked.
     */
    private fun orderChangeReset() {
        procedureId = null
        procedureNameTv.text = null
    }

    /**
     * Sends the request only when all three keys are known and otherwise does nothing. The next
     * change to type, order or scan tries again.
     */
    private fun getQcUserData() {
        if (qcType != null && materialId != null && splitId != null) {
            presenter.requestQcUser(hashMapOf("qcType" to qcType!!, "materialId" to materialId!!, "splitId" to splitId!!))
        }
    }

    fun onClick(view: View){
        when(view.id){
            R.id.qc_type -> {
                XPopup.Builder(this).asBottomList("选择质检类型", qcTypes) { index, _ ->
                    qcType = index + 1
                    qcTypeTv.text = qcTypes[index]
                    getQcUserData()
                }.show()
            }
            R.id.production_order_code -> {
                val intent = Intent()
                intent.setClass(this, ListQCTaskWorkOrderActivity::class.java)
                startActivityForResult(intent, SELECT_ORDER)
            }
            R.id.procedure_name -> {
                // Procedures are fetched per split, so an order must be chosen before the list can
                // load.
                if (splitId == null) {
                    CustomToast.showToast(this, "请选择工单")
                    return
                }
                hud.show()
                presenter.requestProcedure(splitId!!)
            }
            R.id.operator -> {
                val intent = Intent(this, PersonListGeneralActivity::class.java)
                intent.putExtra("title", "选择操作员")
                intent.putExtra("interfaceType", PersonListGeneralActivity.PersonSelectInterfaceType.TYPE2)
                startActivityForResult(intent, SELECT_OPERATOR)
            }
            R.id.device_info -> {
                val intent = Intent()
                intent.putExtra("searchType", 6)
                intent.setClass(this, SearchPageActivity::class.java)
                startActivityForResult(intent, SELECT_DEVICE)
            }
            R.id.qc_user -> {
                val intent = Intent(this, PersonListGeneralActivity::class.java)
                intent.putExtra("title", "选择质检员")
                intent.putExtra("interfaceType", PersonListGeneralActivity.PersonSelectInterfaceType.TYPE2)
                intent.putExtra("selectionMode", PersonListGeneralActivity.PersonSelectMode.MULTIPLE)
                val bundle = Bundle()
                bundle.putBoolean("isQcUser", true)
                intent.putExtra("requestParam", bundle)
                startActivityForResult(intent, SELECT_QC_USER)
            }
            R.id.scan -> {
                // The scan result branch passes qcType!! to the presenter, so scanning is blocked
                // until a type exists.
                if (qcType == null) {
                    CustomToast.showToast(this, "请先选择质检类型")
                    return
                }
                val intent = Intent()
                intent.setClass(this, QrCodeScanActivity::class.java)
                startActivityForResult(intent, ORDER_SCAN)
            }
            R.id.property -> {
                // The property request uses splitId!!, which this check guards. The hud is not
                // shown for this request.
                if (splitId == null) {
                    CustomToast.showToast(this, "请先关联工单")
                    return
                }
                presenter.requestPropertyExtend(splitId!!)
            }
            R.id.cancel -> {
                finish()
            }
            R.id.submit -> {
                if (qcType == null) {
                    CustomToast.showToast(this, "请先选择质检类型")
                    return
                }
                if (splitId == null) {
                    CustomToast.showToast(this, "请先关联工单")
                    return
                }
                if (procedureId == null) {
                    CustomToast.showToast(this, "请先选择工序")
                    return
                }
                if (qcInspectorIdList.isEmpty()) {
                    CustomToast.showToast(this, "请选择质检员")
                    return
                }
                // procedureId is sent under both procedureId and workProcedureId. procedureName
                // keeps the label text before the first "|", so "Weld|final" gives "Weld", and a
                // label without "|" is sent whole.
                val importParams = hashMapOf<String, Any>(
                    "inspectType" to qcType!!,
                    "splitId" to splitId!!,
                    "procedureId" to procedureId!!,
                    "workProcedureId" to procedureId!!,
                    "procedureName" to procedureNameTv.text.toString().split("|").first(),
                    "qcInspectorIdList" to qcInspectorIdList,
                )
                // deviceId and workerId are optional and are left out of the map when null.
                deviceId?.let { importParams.put("deviceId", it) }
                workerId?.let { importParams.put("workerId", it) }
                hud.show()
                // On success the observer shows a toast and closes the screen. On failure the form
                // stays filled so the user can retry.
                presenter.requestFFSubmit(importParams)
            }

        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without an Intent is ignored, which keeps the previous selection for every
        // request code.
        if (data == null) {
            return
        }
        when (requestCode) {
            SELECT_ORDER -> {
                orderCodeTv.text = data.getStringExtra("productionBatchCode").toStr("-")
                materialInfoTv.text = data.getStringExtra("materialName") + " | " + data.getStringExtra("materialCode")
                materialTv.text = data.getStringExtra("materialQualityName").toStr("-")
                // Missing extras default to -1 rather than null. A reply without splitId or
                // materialId therefore still counts as set for getQcUserData and submit.
                splitId = data.getLongExtra("splitId", -1)
                materialId = data.getLongExtra("materialId", -1)
                orderChangeReset()
                getQcUserData()

            }
            SELECT_DEVICE -> {
                // The device id arrives as an Int and is widened to Long.
                deviceId = data.getIntExtra("id", -1).toLong()
                deviceInfoTv.text = data.getStringExtra("name").toStr("-")
            }
            SELECT_QC_USER -> {
                val userInfoBeans = GsonUtils.fromJson<List<UserInfoBean>>(
                    data.getStringExtra("datas"),
                    GsonUtils.getListType(UserInfoBean::class.java)
                )
                // Duplicates are dropped by user id, keeping the first occurrence in order. For
                // example, ids 5, 7, 5 become 5, 7.
                val set = HashSet<Long>()
                val newUser = mutableListOf<UserInfoBean>()
                userInfoBeans.forEach { user -> if (set.add(user.id)) newUser.add(user) }
                qcInspectorIdList = newUser.map { bean -> bean.id }.toMutableList()
                // The manual pick replaces whatever list the inspector request filled in earlier.
                qcUserTv.text = newUser.joinToString(",", transform = AddFLInspectionActivityUserToName)
            }
            ORDER_SCAN -> {
                // If either the bundle or its content is missing, handling ends without any
                // message.
                val bundleExtra = data.getBundleExtra("data") ?: return
                val qrDes = bundleExtra.getString("content") ?: return
                // isFlowCard returns a map. An isCorrect value of "0" means the text was rejected,
                // and its message is shown instead.
                val flowCard = QRCodeType.isFlowCard(qrDes)
                if (flowCard["isCorrect"] == "0") {
                    CustomToast.showToast(this, flowCard["message"])
                    return
                }
                val content = flowCard["content"]
                hud.show()
                // content is assumed present whenever the check passed. qcType!! holds because the
                // scan button opens only after a type is chosen.
                presenter.getProductionPlanBySplitPrintId(content!!, qcType!!)

            }
            SELECT_PROCEDURE -> {
                procedureId = data.getLongExtra("id", -1)
                procedureNameTv.text = data.getStringExtra("name")
                operatorTv.text = null
                workerId = null
            }
            SELECT_OPERATOR -> {
                //拿到操作员
                val userInfo = GsonUtils.fromJson(data.getStringExtra("data"), UserInfoBean::class.java)
                // Replaces the logged-in user set as the default operator in onCreate.
                workerId = userInfo.id
                operatorTv.text = userInfo.name
            }
        }
    }

}
