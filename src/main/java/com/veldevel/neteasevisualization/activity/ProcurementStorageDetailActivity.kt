/*
 * Shows one arrival notice's storage-in detail, loaded by the "arrivalNoticeId" extra, and lets
 * the user pick a warehouse, scan a material code and a position code, edit the amount, and
 * submit. The detail result decides the mode. Executing status 0 or 1 makes the screen editable
 * and leaves the list empty until a scan. Other statuses hide the inputs, and status 2 also fills
 * read-only rows. Each scan goes to a presenter request, and the matching result callback updates
 * state. A position goes first into temporary fields and only reaches factoryId after the
 * warehouse check passes. The materialViews and materialStockInOutVOList lists are parallel and
 * must keep the same order.
 */
package com.veldevel.neteasevisualization.activity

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
import com.veldevel.neteasevisualization.bean.DeviceInfoBean
import com.veldevel.neteasevisualization.bean.DispatchGroupDataBean
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.MouldInfoBean
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.bean.ProcurementStorageDetailBean
import com.veldevel.neteasevisualization.fragment.ProcurementStorageListFragment
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IProcurementStorageView
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IScanInfoView
import com.veldevel.neteasevisualization.presenter.GetScanInfoPresenter
import com.veldevel.neteasevisualization.presenter.ProcurementStoragePresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType
import com.veldevel.neteasevisualization.util.ToolUtils

class ProcurementStorageDetailActivity : BaseActivity(), IScanInfoView,
    IProcurementStorageView {
    /**
     * Shown before the detail, decode, position and factory-model requests; each implemented
     * result callback dismisses it at its start.
     */
    private lateinit var hud: KProgressHUD
    /**
     * Sends the detail, decode, position, location-check and submit requests made from this
     * screen.
     */
    private lateinit var presenter: ProcurementStoragePresenter
    /**
     * Used only to request factory model data after a scanned material row is built.
     */
    private lateinit var scanPresenter: GetScanInfoPresenter
    /**
     * Request codes for the scan and warehouse-search screens. For the search, the result code
     * must also equal SEARCH_RESULT_CODE_WAREHOUSE before a pick is taken.
     */
    private val MATERIAL_SCAN = 0x01
    private val POSITION_SCAN = 0x02
    private val SEARCH_RESULT_CODE_WAREHOUSE = 0x114
    /**
     * Row views in the same order as materialStockInOutVOList, so an index into one also addresses
     * the other.
     */
    private var materialViews: ArrayList<View> = ArrayList()
    /**
     * Stays -1 when the extra is absent, and that value is still sent to requestDetail.
     */
    private var arrivalNoticeId = -1
    /**
     * Null until a warehouse is picked; both scan buttons and submit refuse to run while it is
     * null.
     */
    private var warehouseId: Int? = null
    private lateinit var listContent: LinearLayout
    // 入库数量
    /**
     * materialId
     * amount
     * batchCode
     */
    private var materialStockInOutVOList: ArrayList<MutableMap<String, String>> =
        ArrayList()
    /**
     * Confirmed position id, set only when resultCheck returns 0. It is cleared whenever the
     * warehouse changes.
     */
    private var factoryId: Int? = null
    /**
     * Holds a scanned position between resultFactoryPosition and resultCheck, so an unchecked
     * position never reaches factoryId.
     */
    private var tempFactoryId: Int? = null
    private var tempPositionName: String? = null
    /**
     * The loaded notice. Its executingStatus picks editable or read-only rows, and its first
     * material is the only one a scan can match.
     */
    private var detailData: ProcurementStorageDetailBean? = null
    /**
     * Both presenters must exist before requestDetail is sent, because its callback uses hud and
     * may call into the scan flow.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_procurement_storage_detail)
        arrivalNoticeId = intent.getIntExtra("arrivalNoticeId", -1)
        hud = ToolUtils.initProgressHUD(this)
        scanPresenter = GetScanInfoPresenter(this, this)
        presenter = ProcurementStoragePresenter(this, this)
        hud.show()
        presenter.requestDetail(arrivalNoticeId)
        initView()
    }

    /**
     * The warehouse label opens the search page with searchType 3. The choice returns through
     * onActivityResult.
     */
    fun initView() {
        findViewById<View>(R.id.main_bar).findViewById<TextView>(R.id.common_title).text =
            "采购入库详情"
        findViewById<View>(R.id.common_left).setOnClickListener { finish() }
        listContent = findViewById(R.id.material_list_layout)
        findViewById<TextView>(R.id.warehouse_tag).setOnClickListener {
            val intent = Intent()
            intent.putExtra("searchType", 3)
            intent.setClass(this, SearchPageActivity::class.java)
            startActivityForResult(intent, SEARCH_RESULT_CODE_WAREHOUSE)
        }
    }

    /**
     * Both scan buttons need a warehouse first. The material scan is refused once any record
     * exists, so scanning adds at most one material row.
     */
    fun onClick(view: View) {
        if (view.id == R.id.material_scan || view.id == R.id.position_scan) { // 物料或库位扫描
            if (warehouseId == null) {
                CustomToast.showToast(this, "请先选择仓库")
                return
            }
            if (view.id == R.id.material_scan) {
                if (materialStockInOutVOList.size > 0) {
                    CustomToast.showToast(this, "已添加物料")
                    return
                }
            }
            val intent = Intent()
            intent.setClass(this, QrCodeScanActivity::class.java)
            startActivityForResult(
                intent,
                if (view.id == R.id.material_scan)
                    MATERIAL_SCAN
                else
                 POSITION_SCAN
            )
        }
        if (view.id == R.id.submit_tag) { // 提交
            if (!judge()) return
            // factoryId!! cannot fail here, because judge returns true only when factoryId is
            // non-null.
            presenter.requestSubmit(arrivalNoticeId, factoryId!!, materialStockInOutVOList)
        }

        if (view.id == R.id.clear_tag) {
            finish()
        }
    }

    /**
     * The checks run in order, so only the first missing item is reported. For example, with no
     * warehouse and no materials, only the warehouse prompt shows.
     */
    private fun judge(): Boolean {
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

    /**
     * A null result Intent, as on a cancelled scan, is ignored. A warehouse pick sets the id
     * (default 0 when absent), clears the shown and stored position, and forces the position to be
     * scanned and checked again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        if (requestCode == SEARCH_RESULT_CODE_WAREHOUSE && resultCode == SEARCH_RESULT_CODE_WAREHOUSE) {
            val id: Int = data.getIntExtra("id", 0)
            val name: String? = data.getStringExtra("name")
            findViewById<TextView>(R.id.warehouse_tag).text = name
            warehouseId = id
            findViewById<TextView>(R.id.position_text).text = ""
            factoryId = null
        }
        // For a warehouse pick, requestCode matches neither scan code, so any bundle here leads to
        // nothing.
        val matchData = data.getBundleExtra("data")
        if (matchData != null) {
            val content = matchData.getString("content")
            if (content != null) {
                if (requestCode == MATERIAL_SCAN) { // 物料二维码扫描
                    val material = QRCodeType.isArrivalNotice(content)
                    // QRCodeType returns a map whose "isCorrect" of "0" marks a rejected code with
                    // its "message". Otherwise "content" carries the value to decode.
                    if ((material as MutableMap<String?, String>)["isCorrect"] == "0") {
                        CustomToast.showToast(this, material["message"])
                        return
                    }
                    val materialContent = material["content"]
                    hud.show()
                    presenter.getDecodeArrivalNotice(materialContent!!)
                }
                if (requestCode == POSITION_SCAN) { // 位置二维码扫描
                    val position = QRCodeType.isWarehouse(content)
                    // For positions, the id to resolve is read from the "id" key rather than
                    // "content".
                    if ((position as MutableMap<String?, String>)["isCorrect"] == "0") {
                        CustomToast.showToast(this, position["message"])
                        return
                    }
                    val positionContent = position["id"]
                    hud.show()
                    presenter.getFactoryPositionOfQRCode(positionContent!!)
                }
            }
        }
    }

    /**
     * Rejects a duplicate by matching materialId and batchCode as strings. If materialId 12 with
     * batch "B1" is already listed, scanning it again only shows a toast. The new record starts
     * with remainAmount as its amount, and computeAllMount later rewrites it from the text box.
     */
    private fun buildMaterialInfoView(data: ProcurementStorageDetailBean?) {
        for (existing in materialStockInOutVOList) {
            val key1 = existing["materialId"]
            val key2 = existing["batchCode"]
            if (key1 == data?.materialId.toString()) {
                if (key2 == data?.batchCode) {
                    CustomToast.showToast(this, "已添加该物料")
                    return
                }
            }
        }
        val record: MutableMap<String, String> = HashMap()
        record["materialId"] = data?.materialId.toString()
        record["amount"] = data?.remainAmount.toString()
        record["batchCode"] = data?.batchCode.toString()
        materialStockInOutVOList.add(record)

        val child = LayoutInflater.from(this).inflate(R.layout.item_production_storage_detail, null)
        val materialCode = child.findViewById<TextView>(R.id.text_tag2)
        val materialName = child.findViewById<TextView>(R.id.text_tag1)
        val stockNum = child.findViewById<EditText>(R.id.text_edit_tag1)
        // Every edit recomputes the totals and writes the parsed amount back into this row's
        // record.
        stockNum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                computeAllMount()
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        val delete = child.findViewById<ImageView>(R.id.delete_tag)
        // The tag holds the whole row view, so deleteMaterialInfoRow can find the row's index in
        // materialViews.
        delete.tag = child
        delete.setOnClickListener { deleteMaterialInfoRow(it) }
        materialCode.text = data?.materialCode
        materialName.text = data?.materialName
        // The row joins materialViews before setText below, so the watcher's computeAllMount
        // already finds a record at the same index.
        listContent.addView(child)
        materialViews.add(child)
        // In status 0 or 1, the row is seeded from remainAmount and made editable and deletable.
        // If remainAmount is null, the box stays empty and keeps its layout state. Other statuses
        // show stockInAmount, disabled, with delete hidden.
        if (detailData?.executingStatus == 0 || detailData?.executingStatus == 1) {
            if (data?.remainAmount != null) {
                stockNum.setText(ToolUtils.kotlinEditTextEvaluate(data.remainAmount.toString()))
                stockNum.isEnabled = true
                delete.visibility = View.VISIBLE
            }
            computeAllMount()
            return
        }
        stockNum.setText(
            ToolUtils.kotlinEditTextEvaluate((data?.stockInAmount ?: null).toString()))
        stockNum.isEnabled = false
        delete.visibility = View.GONE
        computeAllMount()
    }

    /**
     * The index is taken from materialViews before removal and used to drop the record at the same
     * position, keeping both lists aligned.
     */
    private fun deleteMaterialInfoRow(v: View) {
        val position: Int = materialViews.indexOf(v.tag)
        materialStockInOutVOList.removeAt(position)
        listContent.removeView(v.tag as View?)
        materialViews.remove(v.tag)
        computeAllMount()
    }

    /**
     * Counts rows, parses each box as a Double, and stores it back into the matching record. An
     * empty box stores "0", and unparsable text counts as 0.0. For example, boxes "3" and "2.5"
     * store "3.0" and "2.5" and show a total of 5.5.
     */
    fun computeAllMount() {
        findViewById<TextView>(R.id.fast_material_number1).text =
            "合计：" + materialViews.size + "种物料"
        var allAmount = 0.0
        var p = 0
        for (materialView in materialViews) {
            var amount = 0.0
            val check = materialView.findViewById<EditText>(R.id.text_edit_tag1).text
            if (null != check && check.isNotEmpty()) {
                amount =
                    materialView.findViewById<EditText>(R.id.text_edit_tag1).text.toString().toDoubleOrNull() ?: 0.0
                val record: MutableMap<String, String> = materialStockInOutVOList[p]
                record["amount"] = amount.toString()
            } else {
                val record: MutableMap<String, String> = materialStockInOutVOList[p]
                record["amount"] = "0"
            }
            allAmount += amount
            p++
        }
        findViewById<TextView>(R.id.fast_amount1).text = "数量：$allAmount"
    }

    override fun resultData(isSuccess: Boolean, data: List<ProcurementStorageDetailBean>?, message: String, pageNum: Int) {
        TODO("Not yet implemented")
    }

    /**
     * Status 2 builds a row for every material in the notice, and those rows are read-only because
     * the status is not 0 or 1. Status 0 or 1 builds no rows and enables the warehouse picker,
     * both scanners and the footer. Any other status hides the scanners, totals, footer and arrow.
     */
    override fun resultDetail(isSuccess: Boolean, data: ProcurementStorageDetailBean?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            data ?: return
            detailData = data
            findViewById<TextView>(R.id.arrival_code1).text = data.arrivalCode
            if (data.executingStatus == 2) {
                for (item in data.materialList) {
                    buildMaterialInfoView(item)
                }
            }
            if (data.executingStatus == 0 || data.executingStatus == 1) {
                findViewById<TextView>(R.id.warehouse_tag).hint = "选择仓库"
                findViewById<TextView>(R.id.material_code).hint = "扫描物料码"
                findViewById<TextView>(R.id.position_text).hint = "扫码添加库位"
                findViewById<TextView>(R.id.warehouse_tag).setEnabled(true)
                findViewById<ImageView>(R.id.material_scan).visibility = View.VISIBLE
                findViewById<ImageView>(R.id.position_scan).visibility = View.VISIBLE
                findViewById<LinearLayout>(R.id.foot_view_tag).visibility = View.VISIBLE
            } else {
                findViewById<TextView>(R.id.warehouse_tag).hint = ""
                findViewById<TextView>(R.id.material_code).hint = ""
                findViewById<TextView>(R.id.position_text).hint = ""
                findViewById<TextView>(R.id.warehouse_tag).setEnabled(false)
                findViewById<ImageView>(R.id.material_scan).visibility = View.INVISIBLE
                findViewById<ImageView>(R.id.position_scan).visibility = View.INVISIBLE
                findViewById<LinearLayout>(R.id.total_view_tag).visibility = View.GONE
                findViewById<LinearLayout>(R.id.foot_view_tag).visibility = View.GONE
                findViewById<ImageView>(R.id.arrow_iv).visibility = View.GONE
            }
        } else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * The position is only held as temporary state here. Then the server checks that it belongs to
     * the chosen warehouse, which needs warehouseId to be set, as onClick ensured before scanning.
     */
    override fun resultFactoryPosition(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            tempPositionName = data?.factoryModelName
            tempFactoryId = data?.factoryModelId
            presenter.requestCheckLocationInTheWarehouse(warehouseId!!, data!!.factoryModelId)
        } else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * The scan matches only when materialId and batchCode equal the notice's first material. The
     * row is then built from the notice's entry, not the decoded one, so its amount is that
     * entry's remainAmount. Afterwards the factory model is requested by material code.
     */
    override fun resultDecodeArrivalNotice(isSuccess: Boolean, data: ProcurementStorageDetailBean?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            data ?: return
            if (detailData != null && detailData!!.materialList?.get(0) != null && detailData!!.materialList!![0]!!.materialId == data.materialId && detailData!!.materialList!![0]!!.batchCode == data.batchCode) {
                buildMaterialInfoView(detailData!!.materialList!![0])
                hud.show()
                scanPresenter.requestFactoryModel(data.materialCode)
            } else {
                CustomToast.showToast(this, "请扫描正确的物料条码")
            }
        } else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * A data value of 0 accepts the position and copies the temporary name and id into the screen
     * and factoryId. Any other value shows the server message and leaves factoryId unchanged.
     */
    override fun resultCheck(isSuccess: Boolean, data: Int?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            if (data == 0) {
                findViewById<TextView>(R.id.position_text).text = tempPositionName
                factoryId = tempFactoryId
            } else
                CustomToast.showToast(this, message)
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultSubmit(isSuccess: Boolean, data: String?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this, "提交成功")
            // The result code comes from RESULT_CALL_BACK on a newly created
            // ProcurementStorageListFragment instance.
            setResult(ProcurementStorageListFragment().RESULT_CALL_BACK)
            finish()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultMaterialData(isSuccess: Boolean, data: MaterialInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultMouldData(isSuccess: Boolean, data: MouldInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultDeviceData(isSuccess: Boolean, data: DeviceInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultWarehouseData(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    /**
     * Fills the warehouse from the returned data and clears factoryId. The position text becomes
     * "-", so a position must be scanned and checked again before submit.
     */
    override fun resultDefaultWarehouseFactoryModel(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            data ?: return
            findViewById<TextView>(R.id.warehouse_tag).text = data.name
            warehouseId = data.id
            factoryId = null
            findViewById<TextView>(R.id.position_text).text = "-"
        } else
            CustomToast.showToast(this, message)
    }

    override fun resultDispatchGroupData(isSuccess: Boolean, data: DispatchGroupDataBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultTaskSchedulingData(isSuccess: Boolean, data: Boolean?, message: String) {
        TODO("Not yet implemented")
    }
}
