/*
 * Drives a rework-reporting screen: scanning a flow card or procedure code asks the presenter for
 * work-order data, then the user picks a procedure, executors and devices, enters quantities and
 * submits. Each presenter request goes out through a method on ReworkPresenter and comes back on a
 * LiveData that initObserve routes through prepareState. prepareState hides the progress HUD and
 * passes the payload to a handler object, or shows the error message. The state shared across
 * these steps is splitId, procedureId, procedures, executorList and deviceList. submit reads all
 * of them, and toChoose reads the first three. Child screens return results to onActivityResult,
 * told apart by request code.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.kaopiz.kprogresshud.KProgressHUD
import com.lxj.xpopup.XPopup
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.brandnew.SingleTextUniversalListSelectionActivity
import com.veldevel.neteasevisualization.activity.common.PersonListGeneralActivity
import com.veldevel.neteasevisualization.app.util.infoJointBeautify
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.bean.ProcedureInfoBean
import com.veldevel.neteasevisualization.bean.UserInfoBean
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.presenter.ReworkPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType
import com.veldevel.neteasevisualization.util.ToolUtils

class ReworkActivity : BaseActivity() {

    val selectDeviceMaxNum = 5
    val selectUserMaxNum = 5

    lateinit var kProgressHUD: KProgressHUD
    lateinit var presenter: ReworkPresenter
    lateinit var orderNumber: TextView
    lateinit var workOrderNumber: TextView
    lateinit var materialCode: TextView
    lateinit var materialName: TextView
    lateinit var materialSpecification: TextView
    lateinit var procedure: TextView
    lateinit var reworkExecutor: TextView
    lateinit var reworkDevice: TextView
    lateinit var qualifiedQuantity: EditText
    lateinit var operationalWasteCountEt: EditText
    lateinit var materialWasteCountEt: EditText
    lateinit var remark: EditText
    /**
     * Each entry has the keys deviceName and deviceId. A device selection replaces the whole list.
     */
    var deviceList = mutableListOf<Map<String, Any?>>()
    /**
     * Each entry has the keys userName and userId. It starts with the logged-in user (see
     * initView), and an executor selection replaces the whole list.
     */
    var executorList = mutableListOf<Map<String, Any?>>()
    /**
     * This map is reused across submits, and each submit overwrites every key it sets.
     */
    var submitParam = hashMapOf<String, Any?>()

    /**
     * Both the procedure picker and submit refuse to continue while this is null.
     */
    var splitId: Long? = null
    /**
     * While true, tapping the procedure field does nothing at all, not even a toast.
     */
    var showPlan = false
    var procedureId: Long? = null
    /**
     * The order matters: the picker's selected index is used directly as an index into this list.
     */
    var procedures = emptyList<ProcedureInfoBean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rework)

        // Shown before a request is sent and dismissed in prepareState when a result arrives,
        // whether it succeeded or failed.
        kProgressHUD = KProgressHUD(this)
        presenter = ReworkPresenter(this)

        val mainBar = findViewById<View>(R.id.main_bar)
        mainBar.findViewById<TextView>(R.id.common_title).text = "返工"
        mainBar.findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }

        initView()
        initObserve()

    }

    private fun initObserve() {
        // Every presenter result takes the same route: hide the HUD, then run the given handler on
        // the payload if it succeeded, or toast the message if it failed.
        presenter.materialInfoResult.observe(this) {
            prepareState(it, ReworkActivityMaterialInfoShower(this))
        }

        presenter.reworkProcedureListDataResult.observe(this) {
            prepareState(it, ReworkActivityProcedureListSaver(this))
        }

        presenter.reworkDeviceDataResult.observe(this) {
            // Unlike the other handlers, this one is built with the whole result object as well as
            // receiving the payload.
            prepareState(it, ReworkActivityScannedDeviceAdder(this, it))
        }

        presenter.reworkExecutorDataResult.observe(this) {
            prepareState(it, ReworkActivityWorkerPickerOpener(this))
        }

        presenter.reworkDeviceListDataResult.observe(this) {
            prepareState(it, ReworkActivityDevicePickerOpener(this))
        }

        presenter.submitDataResult.observe(this) {
            prepareState(it, ReworkActivitySubmitSuccessHandler(this))
        }
    }

    /**
     * The payload is cast to T without a check, so a null data on success reaches the callback as
     * is.
     */
    private fun <T> prepareState(result: ReworkPresenter.Result<T>, successCallback: (T) -> Unit) {
        kProgressHUD.dismiss()
        if (result.isSuccess) {
            @Suppress("UNCHECKED_CAST")
            successCallback(result.data as T)
        } else {
            CustomToast.showToast(this, result.msg)
        }
    }

    fun initView() {
        orderNumber = findViewById(R.id.order_number)
        workOrderNumber = findViewById(R.id.work_order_number)
        materialCode = findViewById(R.id.material_code)
        materialName = findViewById(R.id.material_name)
        materialSpecification = findViewById(R.id.material_specification)
        procedure = findViewById(R.id.procedure)
        reworkExecutor = findViewById(R.id.rework_executor)
        reworkDevice = findViewById(R.id.rework_device)
        qualifiedQuantity = findViewById(R.id.qualified_quantity)
        operationalWasteCountEt = findViewById(R.id.operational_waste_count)
        materialWasteCountEt = findViewById(R.id.material_waste_count)
        remark = findViewById(R.id.remark)

        // The executor list is pre-filled so that submit can go ahead without opening the executor
        // picker.
        val user = UserDataHelper.getInstance().lastUser
        // 默认选中当前登录人
        executorList.add(mapOf("userName" to user.username, "userId" to user.userId))
        reworkExecutor.text = user.username
    }

    /**
     * The clicked view's id becomes the request code, which lets onActivityResult tell
     * R.id.process_scan apart from R.id.device_scan.
     */
    fun toScan(view: View) {
        startActivityForResult(
            Intent(this, QrCodeScanActivity::class.java),
            view.id
        )
    }

    /**
     * This is dispatched on the id of the tapped view. Ids other than the three handled here are
     * ignored.
     */
    fun toChoose(view: View) {
        when (view.id) {
            R.id.procedure -> {

                // The checks run in order: the plan flag, then the scan, then an empty procedure
                // list. Each one stops the picker before it opens.
                if (showPlan) return
                if (splitId == null) {
                    CustomToast.showToast(this, "请扫描流转卡/工序码")
                    return
                }
                if (procedures.isEmpty()) {
                    CustomToast.showToast(this, "没有可以选择的工序")
                    return
                }

                XPopup.Builder(this)
                    .asBottomList(
                        "选择工序",
                        procedures.map { bean -> listOf(bean.procedureName, bean.procedureRemark).infoJointBeautify() }.toTypedArray()
                    ) { pitchOn, beauty ->
                        procedure.text = beauty
                        // pitchOn indexes the labels, which were mapped one-to-one from
                        // procedures, so it picks the matching bean. The displayed text stores the
                        // label, which submit later reads back.
                        procedureId = procedures[pitchOn].procedureId
                    }
                    .show()
            }
            R.id.rework_device -> {
                kProgressHUD.show()
                // The device list comes back through reworkDeviceListDataResult and its picker
                // handler, not from this call directly.
                presenter.requestDeviceData()
            }
            R.id.rework_executor -> {
                // The result comes back in onActivityResult with request code 1. The picker must
                // reply with result code 1 and a JSON user list under "datas".
                val intent = Intent(this, PersonListGeneralActivity::class.java)
                intent.putExtra("title", "选择执行人")
                intent.putExtra(
                    "interfaceType",
                    PersonListGeneralActivity.PersonSelectInterfaceType.TYPE2
                )
                intent.putExtra("selectionMode", PersonListGeneralActivity.PersonSelectMode.MULTIPLE)

                startActivityForResult(
                    intent, 1
                )
            }
        }
    }

    /**
     * The checks run in order: scan, then procedure, then executors, then a positive total. The
     * first one that fails shows its toast and stops.
     */
    fun submit(view: View) {
        if (splitId == null) {
            CustomToast.showToast(this, "请扫描流转卡")
            return
        }
        if (procedureId == null) {
            CustomToast.showToast(this, "请选择工序")
            return
        }
        if (executorList.isEmpty()) {
            CustomToast.showToast(this, "请选择执行人")
            return
        }

        // toBigDecimal throws NumberFormatException on text that isn't a number.
        val qualifiedQuantity1 = qualifiedQuantity.text.toStr("0").toBigDecimal()
        val operationalWasteCount = operationalWasteCountEt.text.toStr("0").toBigDecimal()
        val materialWasteCount = materialWasteCountEt.text.toStr("0").toBigDecimal()

        // The check is on the sum, not on each field. For example, 3 qualified plus 0 plus 0 gives
        // 3 and passes, while all three at 0 gives 0 and is rejected.
        val count = qualifiedQuantity1 + operationalWasteCount + materialWasteCount
        if (count <= 0.toBigDecimal()) {
            CustomToast.showToast(this, "返工数量必须大于零")
            return
        }

        submitParam["splitId"] = splitId!!
        submitParam["procedureId"] = procedureId!!
        // This keeps the text before the first "|". A label of "Weld|redo" gives "Weld", and a
        // label with no "|" is used whole.
        val procedureName = procedure.text.toString().split("|").first()
        submitParam["procedureName"] = procedureName

        // Ids are comma-joined in list order, so two executors with ids 12 and 15 give "12,15". An
        // empty device list gives an empty string for both device keys.
        submitParam["reworkUserIds"] = executorList.joinToString(",", transform = ReworkActivityEntryToUserId)
        submitParam["reworkUserNames"] = executorList.joinToString(",", transform = ReworkActivityEntryToUserName)
        submitParam["reworkDeviceIds"] = deviceList.joinToString(",", transform = ReworkActivityEntryToDeviceId)
        submitParam["reworkDeviceNames"] = deviceList.joinToString(",", transform = ReworkActivityEntryToDeviceName)

        submitParam["qualifiedCount"] = qualifiedQuantity1
        submitParam["operationalWasteCount"] = operationalWasteCount
        submitParam["materialWasteCount"] = materialWasteCount
        submitParam["remark"] = remark.text.toString()

        kProgressHUD.show()
        presenter.requestSubmit(submitParam)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // If the scan returns no content, nothing happens and no message is shown.
        if (requestCode == R.id.process_scan) {
            val bundleExtra = data?.getBundleExtra("data")
            val content = bundleExtra?.getString("content")
            if (content != null) {
                val isFlowCard = QRCodeType.isFlowCard(content)
                val isProcedureCode = QRCodeType.isProcedureCode(content)
                // QRCodeType answers with maps in which isCorrect is "0" or "1" and content holds
                // the extracted code. Only when neither type matches is a toast shown.
                if (isFlowCard["isCorrect"] == "0" && isProcedureCode["isCorrect"] == "0") {
                    CustomToast.showToast(this, "请扫描正确的二维码")
                    return
                }

                // The flow card is checked first, so content that matches both types is requested
                // as type 1. A procedure code is requested as type 2.
                if (isFlowCard["isCorrect"] == "1") {
                    kProgressHUD.show()
                    presenter.requestWorkOrderInfo(1, isFlowCard["content"]!!)
                    return
                }
                if (isProcedureCode["isCorrect"] == "1") {
                    presenter.requestWorkOrderInfo(2, isProcedureCode["content"]!!)
                    return
                }
            }

        } else if (requestCode == R.id.device_scan) {
            // A cancelled scan or missing content returns without any message.
            val content = data?.getBundleExtra("data")?.getString("content") ?: return
            val isDevice = QRCodeType.isDevice(content)
            // On a mismatch, the message supplied by QRCodeType is shown as it stands.
            if (isDevice["isCorrect"] == "0") {
                CustomToast.showToast(this, isDevice["message"])
                return
            }
            val deviceCode = isDevice["content"]
            kProgressHUD.show()
            presenter.requestDeviceInfo(deviceCode!!)

        } else if (requestCode == 1 && resultCode == 1) {
            // 执行人返回

            val parseData = GsonUtils.fromJson<List<UserInfoBean>>(
                data?.getStringExtra("datas"),
                GsonUtils.getListType(UserInfoBean::class.java)
            )

            // 通过Set集合去重，指定通过 HashCode 和 equal 方法判断重复对象
            val hashSet = HashSet<Any>()
            // HashSet.add returns false for an id it has already seen, so only the first
            // occurrence is kept and the order is preserved. For example, ids 7, 9, 7 become 7, 9.
            val users = parseData.filter { hashSet.add(it.id) }

            // 设置数据
            executorList.clear()
            // This replaces the default logged-in user as well, so the selection alone decides who
            // the executors are.
            users.forEach {
                executorList.add(
                    mapOf(
                        "userName" to it.name,
                        "userId" to it.id
                    )
                )
            }

            // The field shows the names comma-joined, for example "Li,Wang".
            reworkExecutor.text = executorList.joinToString(",") { map -> map["userName"].toString() }

        } else if (requestCode == 2 && resultCode == 1) {
            // 返工装置

            val parseData = ToolUtils.json2BeanList<SingleTextUniversalListSelectionActivity.CellBean>(
                data?.getStringExtra("data"),
                ReworkActivitySelectedCellListType().type
            )

            // 设置数据
            deviceList.clear()
            // A null cell, or one with a null name, is shown as "-". Its other value is still
            // stored as the deviceId.
            parseData.forEach {
                deviceList.add(
                    mapOf(
                        "deviceName" to (it?.name ?: "-"),
                        "deviceId" to it.other
                    )
                )
            }

            // The label is built from the newly replaced list, so devices chosen earlier disappear
            // from it.
            reworkDevice.text = deviceList.joinToString(",") { map -> map["deviceName"].toString() }
        }
    }
}
