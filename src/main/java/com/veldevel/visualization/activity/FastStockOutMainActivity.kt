/*
 * Runs a stock-out screen. The user picks a warehouse from a list that is fetched on first use,
 * scans a position code that sets the factory model id, and scans material codes that each add a
 * row with an editable amount. The activity calls the presenters, and their results come back
 * through the view-interface callbacks below. Picking a warehouse clears the position. Submitting
 * sends the factory model id and the per-material amount maps. materialViews and
 * materialStockInOutVOList are parallel lists: index i in one matches index i in the other.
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
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.DeviceInfoBean
import com.veldevel.visualization.bean.DispatchGroupDataBean
import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.bean.MouldInfoBean
import com.veldevel.visualization.bean.NewWarehouseInfoBean
import com.veldevel.visualization.interfaces.new_interfaces.IFastInAndOutView
import com.veldevel.visualization.interfaces.new_interfaces.IScanInfoView
import com.veldevel.visualization.presenter.FastInAndOutPresenter
import com.veldevel.visualization.presenter.GetScanInfoPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.QRCodeType
import com.veldevel.visualization.util.ToolUtils

class FastStockOutMainActivity : BaseActivity(), IScanInfoView, IFastInAndOutView {
    /**
     * Request codes passed to startActivityForResult, so onActivityResult can tell which kind of
     * scan returned.
     */
    private val MATERIAL_SCAN = 1
    private val POSITION_SCAN = 2

    private lateinit var getScanInfoPresenter: GetScanInfoPresenter
    private lateinit var listMaterialPresenter: FastInAndOutPresenter
    private lateinit var hud: KProgressHUD

    /**
     * Set by the warehouse picker or by resultDefaultWarehouseFactoryModel. While it is null, both
     * scan buttons and submission are blocked.
     */
    private var warehouseId: Int? = null
    /**
     * The scanned position's factoryModelId, set in resultJudgeCode. It is reset to null whenever
     * the warehouse changes, so the position must be scanned again.
     */
    private var factoryId: Int? = null
    private lateinit var listContent: LinearLayout

    /**
     * Inflated material rows in display order. Deletion and computeAllMount rely on each row
     * sharing its index with its map in materialStockInOutVOList.
     */
    private val materialViews = ArrayList<View>()
    // 这里存放的是物料出库数据
    private val materialStockInOutVOList = ArrayList<MutableMap<String, String>>()

    /**
     * Cached warehouse list. While it is null, a tap on the warehouse selector fetches it; once
     * loaded, later taps reuse it.
     */
    private var data: MutableList<NewWarehouseInfoBean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_list)
        hud = ToolUtils.initProgressHUD(this)
        getScanInfoPresenter = GetScanInfoPresenter(this, this)
        listMaterialPresenter = FastInAndOutPresenter(this, this)
        initView()
    }

    fun initView() {
        findViewById<View>(R.id.ll_error).findViewById<TextView>(R.id.common_single_string_text_recycler_view).text = "直接出库"
        findViewById<View>(R.id.ll_error).findViewById<ImageView>(R.id.common_filter_item_name).setOnClickListener { finish() }
        listContent = findViewById<LinearLayout>(R.id.maintain_device_remark_layout)

    }

    /**
     * Only the first element of the result is used. An empty list shows a toast and adds nothing.
     * A material whose id is already listed is rejected; otherwise a map with amount "0" and a
     * matching row are appended.
     */
    private fun showMaterialList(data: List<MaterialInfoBean>?) {
        if (data?.size == 0) {
            CustomToast.showToast(this, "没有数据")
            return
        }
        val materialInfoBean = data!![0]
        // The return inside this inline forEach leaves showMaterialList itself, so a duplicate
        // stops the whole add.
        materialStockInOutVOList.forEach {
            if (it["materialId"] == materialInfoBean.materialId) {
                CustomToast.showToast(this, "已添加该物料")
                return
            }
        }

        // The map is appended before the row is added to materialViews, so both lists grow at the
        // same index.
        materialStockInOutVOList.add(
            hashMapOf(
                "materialId" to materialInfoBean.materialId,
                "amount" to "0"
            )
        )

        val row = LayoutInflater.from(this).inflate(R.layout.item_material_info_return_or_get, null)
        val materialCode = row.findViewById<TextView>(R.id.task_report_line2)
        val materialName = row.findViewById<TextView>(R.id.task_report_line3)
        val amount = row.findViewById<EditText>(R.id.task_report_broken_amount)
        val icon = row.findViewById<ImageView>(R.id.customactivityoncrash_error_activity_image)
        // The delete icon carries its row in its tag, so the click handler can find which row to
        // remove.
        icon.tag = row
        icon.setOnClickListener {
            deleteMaterialInfoRow(it)
        }
        materialCode.text = materialInfoBean.materialCode
        materialName.text = materialInfoBean.materialName

        listContent.addView(row)
        materialViews.add(row)

        // 监听 amount 变化
        amount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                computeAllMount()
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Recomputes right away so the material count includes the new row before any amount is
        // typed.
        computeAllMount()
    }


    /**
     * The argument is the clicked icon, and its tag is the row. The index is read before the row
     * leaves materialViews, so the map at the same position is removed; reversing this order would
     * lose the index.
     */
    private fun deleteMaterialInfoRow(row: View) {
        var index = materialViews.indexOf(row.tag)
        materialStockInOutVOList.removeAt(index)
        listContent.removeView(row.tag as View)
        materialViews.remove(row.tag)
        computeAllMount()
    }

    /**
     * Rebuilds the count label and the amount total from the rows' EditTexts and writes each
     * parsed amount back into the matching map. Example: rows holding "2" and "abc" store "2.0"
     * and "0.0", giving a total of 2.0.
     */
    fun computeAllMount() {
        findViewById<TextView>(R.id.fast_material_number).text = "合计：${materialViews.size}种物料"
        var amount: Double = 0.0
        materialViews.forEachIndexed { index, view ->
            var materialInfo = materialStockInOutVOList[index].toMutableMap()
            if (view.findViewById<EditText>(R.id.task_report_broken_amount).text == null || view.findViewById<EditText>(
                    R.id.task_report_broken_amount
                )
                    .text.length == 0
            ) {
                amount += 0.0
                materialStockInOutVOList[index]["amount"] = "0"
            } else {
                // Unparsable text counts as 0.0. The stored value is the Double's string, so "5"
                // is saved as "5.0".
                amount += view.findViewById<EditText>(R.id.task_report_broken_amount).text.toString().toDoubleOrNull() ?: 0.0
                materialStockInOutVOList[index]["amount"] = (view.findViewById<EditText>(R.id.task_report_broken_amount)
                    .text.toString().toDoubleOrNull() ?: 0.0).toString()
            }

        }
        findViewById<TextView>(R.id.fast_amount).text = "数量：${amount}"
    }

    /**
     * Dispatches by view id. Both scan buttons need a warehouse first, and the id chooses the
     * request code: one button scans materials, the other scans a position.
     */
    fun onClick(view: View) {
        if (view.id == R.id.order_process_tool_bar || view.id == R.id.maintain_device_unpass) {
            if (warehouseId == null) {
                CustomToast.showToast(this, "请先选择仓库")
                return
            }
            val startScan = Intent()
            startScan.setClass(this, QrCodeScanActivity::class.java)
            startActivityForResult(startScan, if (view.id == R.id.maintain_device_unpass) MATERIAL_SCAN else POSITION_SCAN)
        }
        // 仓库选择
        if (view.id == R.id.total_performance) {
            // The first tap fetches the list; resultListFactoryModelData then caches it and opens
            // the picker.
            if (data == null) {
                hud.show()
                listMaterialPresenter.requestListFactoryModel()
            } else {
                showWarehouseList()
            }
        }
        // 这是提交
        if (view.id == R.id.select_grade) {
            // 判断
            if (!judge())
                return
            hud.show()
            // judge has already checked that factoryId is not null, so the !! cannot fail here.
            listMaterialPresenter.requestStockOut(factoryId!!, materialStockInOutVOList)
        }
        if (view.id == com.lxj.xpopup.R.id.circle_center) {
            finish()
        }
    }


    /**
     * Checks, in this order, that a warehouse is chosen, that at least one material is listed and
     * that a position is set. The first failed check shows a toast and returns false.
     */
    private fun judge(): Boolean {
        if (this.warehouseId == null) {
            CustomToast.showToast(this, "请选择仓库")
            return false
        }

        if (materialStockInOutVOList.size <= 0) {
            CustomToast.showToast(this, "请添加物料")
            return false
        }

        if (this.factoryId == null) {
            CustomToast.showToast(this, "请添加库位")
            return false
        }

        return true
    }

    private fun showWarehouseList() {
        // Names and ids are collected in parallel so the picker's options1 index selects both.
        var warehouseNameList = ArrayList<String>()
        var warehouseIdList = ArrayList<Int>()
        data!!.forEach { warehouseInfoBean ->
            warehouseNameList.add(warehouseInfoBean.name)
            warehouseIdList.add(warehouseInfoBean.id)
        }



        // Only the first option level is used. Choosing a warehouse clears factoryId and resets
        // the position label to "-", because a scanned position belongs to the previous warehouse.
        val pickerView = OptionsPickerBuilder(this) { options1: Int, options2: Int, options3: Int, v: View? ->
            findViewById<TextView>(R.id.warehouse_tag).text = warehouseNameList[options1]
            warehouseId = warehouseIdList[options1]
            factoryId = null
            findViewById<TextView>(R.id.position_text).text = "-"
        }.build<String>()

        pickerView.setPicker(warehouseNameList)
        pickerView.show()
    }


    /**
     * The scanner returns its text under the "data" bundle's "content" key; if either is missing,
     * nothing happens. QRCodeType results report failure with isCorrect set to "0" and a message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) {
            return
        }
        val bundle = data.getBundleExtra("data")?.getString("content") ?: return
        // The material code is sent to two requests, and their answers arrive through
        // resultListMaterial and the scan-info presenter's callbacks.
        if (requestCode == MATERIAL_SCAN) {
            val isMaterial = QRCodeType.isMaterial(bundle)
            if (isMaterial["isCorrect"] == "0") {
                CustomToast.showToast(this, isMaterial["message"])
                return
            }
            val code = isMaterial["content"]
            hud.show()
            listMaterialPresenter.requestListMaterial(code!!)
            hud.show()
            getScanInfoPresenter.requestFactoryModel(code)
        }
        // The position code is checked against the current warehouseId. A match returns through
        // resultJudgeCode, which stores the factory model id.
        if (requestCode == POSITION_SCAN) {
            val isWarehouse = QRCodeType.isWarehouse(bundle)
            if (isWarehouse["isCorrect"] == "0") {
                CustomToast.showToast(this, isWarehouse["message"])
                return
            }
            val code = isWarehouse["code"]
            hud.show()
            listMaterialPresenter.requestJudgeCode(warehouseId!!, code!!)
        }
    }

    /**
     * On success the list is cached in data and the picker opens immediately.
     */
    override fun resultListFactoryModelData(
        isSuccess: Boolean,
        data: MutableList<NewWarehouseInfoBean>?,
        message: String
    ) {
        hud.dismiss()
        if (isSuccess) {
            this.data = data
            showWarehouseList()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultMaterialData(isSuccess: Boolean, data: MaterialInfoBean?, message: String) {
    }

    /**
     * A successful call with null data is ignored without a message.
     */
    override fun resultListMaterial(isSuccess: Boolean, data: MutableList<MaterialInfoBean>?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            if (data == null) {
                return
            } else {
                showMaterialList(data)
            }
        } else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * Storing factoryModelId here is what lets judge pass its position check.
     */
    override fun resultJudgeCode(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            if (data == null) {
                return
            } else {
                this.factoryId = data.factoryModelId
                findViewById<TextView>(R.id.position_text).text = data.factoryModelName
            }
        } else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * A successful submission closes the screen; a failure keeps the entered rows so the user can
     * retry.
     */
    override fun resultStockInAndOut(isSuccess: Boolean, data: String?, message: String) {
        this.hud.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this, "提交成功")
            this.finish()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultDeviceData(isSuccess: Boolean, data: DeviceInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    /**
     * Applies a warehouse the same way the picker does: sets the name and id, clears factoryId and
     * resets the position label.
     */
    override fun resultDefaultWarehouseFactoryModel(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String
    ) {
        this.hud.dismiss()
        if (isSuccess) {
            if (data == null) {
                return
            } else {
                findViewById<TextView>(R.id.warehouse_tag).text = data.name
                warehouseId = data.id
                factoryId = null
                findViewById<TextView>(R.id.position_text).text = "-"
            }
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultWarehouseData(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String) {
    }

    override fun resultMouldData(isSuccess: Boolean, data: MouldInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultDispatchGroupData(isSuccess: Boolean, data: DispatchGroupDataBean?, message: String) {
        TODO("Not yet implemented")
    }
}
