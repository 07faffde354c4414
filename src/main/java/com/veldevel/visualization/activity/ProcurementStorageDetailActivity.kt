/*
 * Runs the detail screen for stocking one arrival notice into a warehouse. The screen loads the
 * notice, lets the user pick a warehouse, scan a material code and scan a storage position, then
 * submits the entered amounts. The activity only starts presenter requests; each answer comes back
 * through one of the result callbacks, which fill in the shared fields. Rows in materialViews and
 * maps in materialStockInOutVOList are kept in the same order and matched by index. A position
 * only counts once the warehouse check accepts it, and submit needs a warehouse, at least one
 * material and a checked position.
 */
package com.veldevel.visualization.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.DeviceInfoBean
import com.veldevel.visualization.bean.DispatchGroupDataBean
import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.bean.MouldInfoBean
import com.veldevel.visualization.bean.NewWarehouseInfoBean
import com.veldevel.visualization.bean.ProcurementStorageDetailBean
import com.veldevel.visualization.fragment.ProcurementStorageListFragment
import com.veldevel.visualization.interfaces.new_interfaces.IProcurementStorageView
import com.veldevel.visualization.interfaces.new_interfaces.IScanInfoView
import com.veldevel.visualization.presenter.GetScanInfoPresenter
import com.veldevel.visualization.presenter.ProcurementStoragePresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.QRCodeType
import com.veldevel.visualization.util.ToolUtils

class ProcurementStorageDetailActivity: BaseActivity(), IScanInfoView, IProcurementStorageView {
    private lateinit var hud: KProgressHUD
    /**
     * Request codes for QrCodeScanActivity; onActivityResult uses them to decide whether the scan
     * is a material code or a position code.
     */
    private val MATERIAL_SCAN = 0x01
    private val POSITION_SCAN = 0x02
    private lateinit var presenter: ProcurementStoragePresenter
    private lateinit var scanPresenter: GetScanInfoPresenter
    /**
     * Used as both the request code and the result code expected back from SearchPageActivity, so
     * a search that returns any other result code is ignored.
     */
    private val SEARCH_RESULT_CODE_WAREHOUSE = 0x114
    /**
     * Inflated material rows, one per map in materialStockInOutVOList at the same index.
     */
    private val materialViews = ArrayList<View>()
    private var arrivalNoticeId = -1
    private var detailData: ProcurementStorageDetailBean? = null
    private var warehouseId : Int ? = null
    private var factoryId : Int ? = null
    /**
     * Position scanned but not yet checked against the warehouse; it is copied into factoryId and
     * the label only when resultCheck gets 0.
     */
    private var tempFactoryId : Int ? = null
    private var tempPositionName : String ? = null
    private lateinit var listContent: LinearLayout
    /**
     * Submit payload, with string values under "materialId", "amount" and "batchCode";
     * computeAllMount rewrites "amount" from the row's text field.
     */
    private val materialStockInOutVOList = ArrayList<MutableMap<String, String>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multitask)
        // Falls back to -1 when the caller passes no id, and that value is still sent to
        // requestDetail.
        arrivalNoticeId =  intent.getIntExtra("arrivalNoticeId", -1)
        hud = ToolUtils.initProgressHUD(this)
        scanPresenter = GetScanInfoPresenter(this, this)
        presenter = ProcurementStoragePresenter(this, this)
        // The progress HUD stays up until resultDetail dismisses it.
        hud.show()
        presenter.requestDetail(arrivalNoticeId)
        initView()
    }

    fun initView() {
        findViewById<View>(R.id.ll_error).findViewById<TextView>(R.id.common_single_string_text_recycler_view).text = "采购入库详情"
        findViewById<View>(R.id.ll_error).findViewById<ImageView>(R.id.common_filter_item_name).setOnClickListener { finish() }
        listContent = findViewById(R.id.maintain_device_remark_layout)
        // Opens SearchPageActivity with searchType 3; the chosen warehouse comes back in
        // onActivityResult.
        findViewById<TextView>(R.id.warehouse_tag).setOnClickListener {
            val intent = Intent()
            intent.putExtra("searchType", 3)
            intent.setClass(this, SearchPageActivity::class.java)
            startActivityForResult(intent, SEARCH_RESULT_CODE_WAREHOUSE)
        }
    }
    fun onClick(view: View) {
        // The material scan and the position scan both need a warehouse first, because a position
        // is checked against warehouseId and picking a warehouse clears it.
        if (view.id == R.id.maintain_device_unpass || view.id == R.id.order_process_tool_bar) {
            if (warehouseId == null) {
                CustomToast.showToast(this, "请先选择仓库")
                return
            }
            // Only one material row may be added by scanning; a position can be rescanned as often
            // as wanted.
            if (view.id == R.id.maintain_device_unpass && materialStockInOutVOList.size > 0) {
                CustomToast.showToast(this, "已添加物料")
                return
            }
            val intent = Intent()
            intent.setClass(this, QrCodeScanActivity::class.java)
            startActivityForResult(
                intent,
                if (view.id == R.id.maintain_device_unpass) MATERIAL_SCAN else POSITION_SCAN
            )
        }
        if (view.id == R.id.select_grade) {
            if (!judge()) return
            // judge has already ensured factoryId is set; the request sends only the notice id,
            // the position and the material maps, not warehouseId.
            presenter.requestSubmit(arrivalNoticeId, factoryId!!, materialStockInOutVOList)
        }
        if (view.id == com.lxj.xpopup.R.id.circle_center) {
            finish()
        }
    }

    /**
     * Checks run in order (warehouse, then materials, then position), and only the first one that
     * fails is shown to the user.
     */
    private fun judge():Boolean {
        if (warehouseId == null) {
            CustomToast.showToast(this, "请选择仓库")
            return false
        }
        if (materialStockInOutVOList.size <= 0) {
            CustomToast.showToast(this, "请添加物料")
            return false
        }
        if (factoryId == null) {
            CustomToast.showToast(this, "请填写库位")
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled scan or search that returns no intent changes nothing.
        if (data == null) return
        // Choosing a new warehouse resets the position, since a position checked against the old
        // warehouse no longer applies.
        if (requestCode == SEARCH_RESULT_CODE_WAREHOUSE && resultCode == SEARCH_RESULT_CODE_WAREHOUSE) {
            val id = data.getIntExtra("id", 0)
            val name = data.getStringExtra("name")
            findViewById<TextView>(R.id.warehouse_tag).text = name
            warehouseId = id
            findViewById<TextView>(R.id.position_text).text = "-"
            factoryId = null
        }
        // A search result has no "data" bundle, so the method ends here; only scanner results
        // carry the scanned text.
        val scanResult = data.getBundleExtra("data")?.getString("content")?:return
        if (requestCode == MATERIAL_SCAN) {
            // QRCodeType returns a map: "isCorrect" equal to "0" means the code was rejected and
            // "message" says why; otherwise "content" or "id" holds the value for the presenter.
            val isArrivalNoticeMap = QRCodeType.isArrivalNotice(scanResult)
            if (isArrivalNoticeMap["isCorrect"] == "0") {
                CustomToast.showToast(this, isArrivalNoticeMap["message"])
                return
            }
            val content =isArrivalNoticeMap["content"]
            hud.show()
            presenter.getDecodeArrivalNotice(content!!)
        }
        if (requestCode == POSITION_SCAN) {
            val isWarehouseMap = QRCodeType.isWarehouse(scanResult)
            if (isWarehouseMap["isCorrect"] == "0") {
                CustomToast.showToast(this, isWarehouseMap["message"])
                return
            }
            val content =isWarehouseMap["id"]
            hud.show()
            // The answer arrives in resultFactoryPosition, which goes on to check the position
            // against the warehouse.
            presenter.getFactoryPositionOfQRCode(content!!)
        }
    }

    /**
     * Adds one material row and its submit map, or shows a toast and adds nothing when a map with
     * the same materialId and batchCode already exists. The map is added before the row is added
     * to materialViews, so the index pairing used by computeAllMount and deleteMaterialInfoRow
     * holds.
     */
    private fun buildMaterialInfoView(data : ProcurementStorageDetailBean?) {
        materialStockInOutVOList.forEach {
            val materialId = it["materialId"]
            val batchCode = it["batchCode"]
            if (materialId == data?.materialId.toString() && batchCode == data?.batchCode) {
                CustomToast.showToast(this, "已添加该物料")
                return
            }
        }
        val map = HashMap<String, String>()
        map["materialId"] = data?.materialId.toString()
        map["amount"] = data?.remainAmount.toString()
        map["batchCode"] = data?.batchCode.toString()
        materialStockInOutVOList.add(map)
        val materialView = LayoutInflater.from(this).inflate(R.layout.item_material_info_return_or_get, null)
        val materialCode = materialView.findViewById<TextView>(R.id.task_report_line2)
        val materialName = materialView.findViewById<TextView>(R.id.task_report_line3)
        materialCode.text = data?.materialCode
        materialName.text = data?.materialName
        val amount = materialView.findViewById<EditText>(R.id.task_report_broken_amount)
        // The watcher recomputes totals on every edit, including the setText calls below, which
        // run after both lists already hold this row.
        amount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                computeAllMount()
            }
            override fun afterTextChanged(s: Editable) {
            }
        })
        val deleteMaterial = materialView.findViewById<ImageView>(R.id.customactivityoncrash_error_activity_image)
        // the delete button keeps its row so the row can be removed on click
        deleteMaterial.tag = materialView
        deleteMaterial.setOnClickListener {
            deleteMaterialInfoRow(it)
        }
        listContent.addView(materialView)
        materialViews.add(materialView)
        // For executingStatus 0 or 1 the row is editable and starts at remainAmount; otherwise it
        // is read-only, shows stockInAmount and hides its delete button.
        if (detailData?.executingStatus == 0 || detailData?.executingStatus == 1) {
            data?.remainAmount?.let {
                amount.setText(ToolUtils.kotlinEditTextEvaluate(it.toString()))
                amount.isEnabled = true
                deleteMaterial.visibility = View.VISIBLE
            }
        } else {
            amount.setText(ToolUtils.kotlinEditTextEvaluate(data?.stockInAmount.toString()))
            amount.isEnabled = false
            deleteMaterial.visibility = View.GONE
        }
        computeAllMount()
    }

    /**
     * Looks up the index in materialViews before removing anything, then removes the map at that
     * index, so both lists stay aligned.
     */
    private fun deleteMaterialInfoRow(view: View) {
        val tag = view.tag
        val internalIndex = materialViews.indexOf(tag as View)
        materialStockInOutVOList.removeAt(internalIndex)
        listContent.removeView(tag)
        materialViews.remove(tag)
        computeAllMount()
    }

    /**
     * Writes the row count and the summed amount to the footer. For example, rows holding "2" and
     * "" give a total of 2.0 and store "2.0" and "0"; text that does not parse, such as "abc",
     * adds 0.0 and stores "0.0".
     */
    fun computeAllMount() {
        findViewById<TextView>(R.id.fast_material_number1).text = "合计：${materialViews.size}种物料"
        var amount = 0.0
        // sums the entered amounts and writes each one back to its submit entry
        materialViews.forEachIndexed { index, it ->
            val tempText =  it.findViewById<EditText>(R.id.task_report_broken_amount).text
            if (tempText == null || tempText.isEmpty()) {
                amount += 0.0
                materialStockInOutVOList[index]["amount"] = "0"
            } else {
                val tempD = it.findViewById<EditText>(R.id.task_report_broken_amount).text.toString().toDoubleOrNull() ?: 0.0
                amount += tempD
                materialStockInOutVOList[index]["amount"] = tempD.toString()
            }
        }
        findViewById<TextView>(R.id.fast_amount1).text = "数量：${amount}"
    }

    override fun resultData(
        isSuccess: Boolean,
        data: MutableList<ProcurementStorageDetailBean>?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultDetail(
        isSuccess: Boolean,
        data: ProcurementStorageDetailBean?,
        message: String
    ) {
        // Only a successful non-null detail is stored in detailData; a null detail returns without
        // changing any views.
        hud.dismiss()
        if (isSuccess) {
            detailData = data?:return
            findViewById<TextView>(R.id.arrival_code1).text = data.arrivalCode
            // Status 2 lists the stored materials as read-only rows; for status 0 or 1 rows come
            // only from scanning.
            if (data.executingStatus == 2) {
                data.materialList.forEach {
                    buildMaterialInfoView(it)
                }
            }
            if (data.executingStatus == 0 || data.executingStatus == 1) {
                findViewById<TextView>(R.id.warehouse_tag).text = "选择仓库"
                findViewById<TextView>(R.id.material_code).text = "扫描物料码"
                findViewById<TextView>(R.id.position_text).text = "扫码添加库位"
                findViewById<TextView>(R.id.warehouse_tag).isEnabled = true
                findViewById<ImageView>(R.id.material_scan).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.position_scan).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.foot_view_tag).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.warehouse_tag).isEnabled = false
                findViewById<ImageView>(R.id.material_scan).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.position_scan).visibility = View.INVISIBLE
                findViewById<LinearLayout>(R.id.total_view_tag).visibility = View.GONE
                findViewById<LinearLayout>(R.id.foot_view_tag).visibility = View.GONE
            }
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultFactoryPosition(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String
    ) {
       hud.dismiss()
        if (isSuccess) {
            tempPositionName = data?.factoryModelName
            // The scanned position stays in the temp fields until the warehouse check replies;
            // warehouseId is non-null here because onClick refuses a position scan without it.
            tempFactoryId = data?.factoryModelId
            presenter.requestCheckLocationInTheWarehouse(warehouseId!!, data!!.factoryModelId)
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultDecodeArrivalNotice(
        isSuccess: Boolean,
        data: ProcurementStorageDetailBean?,
        message: String
    ) {
        hud.dismiss()
        if (isSuccess) {
            if (data == null) return
            // A scanned code is accepted only if it matches the first material of the loaded
            // notice by materialId and batchCode. The row is then built from that notice entry,
            // not from the decoded data.
            val materialInfo = detailData?.materialList?.get(0)
            if (materialInfo == null || materialInfo.materialId!= data.materialId || materialInfo.batchCode != data.batchCode) {
                CustomToast.showToast(this, "请扫描正确的物料条码")
                return
            }
            buildMaterialInfoView(materialInfo)
            hud.show()
            // Looks up the factory model for the scanned material code through the scan presenter.
            scanPresenter.requestFactoryModel(data.materialCode)
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultCheck(isSuccess: Boolean, data: Int?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            // A result of 0 accepts the position; any other value shows the server message and
            // keeps the earlier factoryId.
            if (data == 0) {
                findViewById<TextView>(R.id.position_text).text = tempPositionName
                factoryId = tempFactoryId
            } else {
                CustomToast.showToast(this, message)
            }
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultSubmit(isSuccess: Boolean, data: String?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this, "提交成功")
            // The result code comes from the RESULT_CALL_BACK property of a new
            // ProcurementStorageListFragment instance.
            setResult(ProcurementStorageListFragment().RESULT_CALL_BACK)
            finish()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultMaterialData(
        isSuccess: Boolean,
        data: MaterialInfoBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultMouldData(isSuccess: Boolean, data: MouldInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultDeviceData(isSuccess: Boolean, data: DeviceInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultWarehouseData(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultDefaultWarehouseFactoryModel(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String
    ) {
        // Sets the warehouse from the returned bean and clears the position, the same reset as a
        // manual warehouse choice.
        hud.dismiss()
        if (isSuccess) {
            if (data == null) return
            findViewById<TextView>(R.id.warehouse_tag).text = data.name
            warehouseId = data.id
            factoryId = null
            findViewById<TextView>(R.id.position_text).text = "-"
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultDispatchGroupData(
        isSuccess: Boolean,
        data: DispatchGroupDataBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }
}
