/*
 * Runs the direct stock-out screen, where the user picks a warehouse, scans material and shelf QR
 * codes, enters an amount for each material, and submits. Warehouse choice must come first,
 * because onClick blocks both scans until warehouseId is set. The warehouse list is fetched once
 * through the presenter, cached in data, and then shown in a picker. Each scanned material adds a
 * row view to materialViews and a map to materialStockInOutVOList at the same index, and
 * computeAllMount keeps the map amounts in step with the row EditTexts. Submission sends
 * factoryId, the scanned location, together with that list, and every presenter reply arrives in a
 * result callback that dismisses the progress HUD.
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
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.DeviceInfoBean
import com.veldevel.neteasevisualization.bean.DispatchGroupDataBean
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.MouldInfoBean
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IFastInAndOutView
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IScanInfoView
import com.veldevel.neteasevisualization.presenter.FastInAndOutPresenter
import com.veldevel.neteasevisualization.presenter.GetScanInfoPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType
import com.veldevel.neteasevisualization.util.ToolUtils

class FastStockOutMainActivity : BaseActivity(), IScanInfoView, IFastInAndOutView {

    /**
     * Request codes passed to startActivityForResult, so that onActivityResult can tell a material
     * scan from a shelf scan.
     */
    private val MATERIAL_SCAN: Int = 1
    private val POSITION_SCAN: Int = 2

    private lateinit var listContent: LinearLayout
    private lateinit var hud: KProgressHUD
    /**
     * Parallel to materialStockInOutVOList, so index i in both lists refers to the same row; every
     * add and remove must touch both lists.
     */
    private val materialViews = ArrayList<View>()
    private lateinit var scanPresenter: GetScanInfoPresenter
    private lateinit var presenter: FastInAndOutPresenter

    /**
     * Each map holds "materialId" and "amount" as strings, and the list is passed as-is to
     * requestStockOut.
     */
    private val materialStockInOutVOList = ArrayList<MutableMap<String, String>>()

    /**
     * Stays null until requestListFactoryModel first succeeds, after which later warehouse taps
     * reuse it without another request.
     */
    private var data: List<NewWarehouseInfoBean>? = null // 仓库列表

    private var warehouseId: Int? = null // 选中的仓库ID
    /**
     * Holds the factoryModelId of the scanned shelf and is reset to null whenever the warehouse
     * changes, so a location from the previous warehouse is not kept.
     */
    private var factoryId: Int? = null // 选中的库位ID

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fast_stock_out_main)
        // The HUD is created before the presenters, because every result callback dismisses it.
        this.hud = ToolUtils.initProgressHUD(this)
        scanPresenter = GetScanInfoPresenter(this, this)
        presenter = FastInAndOutPresenter(this, this)
        initView()
    }

    fun initView() {
        val titleLayout: View = findViewById(R.id.main_bar)
        titleLayout.findViewById<TextView>(R.id.common_title).text = "直接出库"
        titleLayout.findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }
        listContent = findViewById(R.id.material_list_layout)
    }

    /**
     * 显示物料列表
     */
    private fun showMaterialList(data: List<MaterialInfoBean>) {

        // An empty result only shows a toast and adds no row.
        if (data.isEmpty()) {
            CustomToast.showToast(this@FastStockOutMainActivity, "没有数据")
            return
        }

        // Only the first returned material becomes a row, even if the result holds several.
        val material = data[0]

        // A materialId that already has a row is rejected, so each material appears once.
        for (map in materialStockInOutVOList) {
            if (map["materialId"] == material.materialId) {
                CustomToast.showToast(
                    this@FastStockOutMainActivity, "已添加该物料"
                )
                return
            }
        }

        // The map is appended before the view, so it gets the same index that the view takes in
        // materialViews further down.
        val taskMaterialMap = HashMap<String, String>()
        taskMaterialMap["materialId"] = material.materialId
        taskMaterialMap["amount"] = "0"
        materialStockInOutVOList.add(taskMaterialMap)

        val inflater: LayoutInflater = LayoutInflater.from(this)
        val mView = inflater.inflate(R.layout.item_production_storage_detail, null)
        val textView1: TextView = mView.findViewById(R.id.text_tag2)
        val textView2: TextView = mView.findViewById(R.id.text_tag1)
        val editText: EditText = mView.findViewById(R.id.text_edit_tag1)
        val deleteButton: ImageView = mView.findViewById(R.id.delete_tag)
        // The tag stores the row root, so deleteMaterialInfoRow can find which row the tapped
        // button belongs to.
        deleteButton.tag = mView
        deleteButton.setOnClickListener { deleteMaterialInfoRow(it) }
        textView1.text = material.materialCode
        textView2.text = material.materialName
        listContent.addView(mView)
        materialViews.add(mView)
        editText.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Any keystroke triggers a full recompute of all rows rather than updating only
                // this row's map.
                computeAllMount()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })
        // Refreshes the material count so it includes the new row, whose amount starts as "0".
        computeAllMount()
    }

    private fun deleteMaterialInfoRow(v: View) {
        val vv: View = v.tag as View
        // The index is taken from materialViews before anything is removed and is used to drop the
        // matching map. For example, with rows A, B, C, deleting B removes index 1 from both
        // lists.
        val index = materialViews.indexOf(vv)
        materialStockInOutVOList.removeAt(index)
        listContent.removeView(v.tag as View)
        materialViews.remove(v.tag as View)
        computeAllMount()
    }

    // 计算数量
    fun computeAllMount() {
        val textView: TextView = findViewById(R.id.fast_material_number)
        textView.text = "合计：" + materialViews.size + "种物料"
        var i = 0
        var allMount = 0.0
        for (v in materialViews) {
            val stringStringMap = materialStockInOutVOList[i].toMutableMap()
            val s: CharSequence? = (v.findViewById(R.id.text_edit_tag1) as EditText).text
            if (s == null || s.isEmpty()) {
                allMount += 0.0
                materialStockInOutVOList[i]["amount"] = "0"
            } else {
                val mount =
                    v.findViewById<EditText>(R.id.text_edit_tag1).text.toString()
                        .toDoubleOrNull() ?: 0.0
                allMount += mount
                // Double.toString is stored, so an entry of "5" is submitted as "5.0".
                materialStockInOutVOList[i]["amount"] = mount.toString()
            }
            i++
        }
        val mountTextView: TextView = findViewById(R.id.fast_amount)
        mountTextView.text = "数量：" + allMount
    }

    fun onClick(v: View) {
        if (v.id == R.id.position_scan || v.id == R.id.material_scan) {
            // Both scans need a warehouse, because a shelf code is checked against warehouseId in
            // requestJudgeCode.
            if (warehouseId == null) {
                CustomToast.showToast(this@FastStockOutMainActivity, "请先选择仓库")
                return
            }

            val intent = Intent()
            intent.setClass(this, QrCodeScanActivity::class.java)
            startActivityForResult(intent, if (v.id == R.id.material_scan) MATERIAL_SCAN else POSITION_SCAN)
        }

        // The first tap loads the list and the picker opens in resultListFactoryModelData; later
        // taps open the picker directly from the cache.
        if (v.id == R.id.warehouse_tag) {
            if (data == null) {
                hud.show()
                presenter.requestListFactoryModel()
            } else {
                showWarehouseList()
            }
        }

        if (v.id == R.id.submit_tag) {
            if (!judge()) {
                return
            }

            // factoryId!! holds here, because judge has just rejected a null factoryId.
            hud.show()
            presenter.requestStockOut(factoryId!!, materialStockInOutVOList)
        }

        if (v.id == R.id.clear_tag) {
            // Leaves the screen without submitting anything.
            finish()
        }
    }

    /**
     * Checks run in order (warehouse, then at least one material, then a location), and only the
     * first failure is shown as a toast.
     */
    private fun judge(): Boolean {
        if (warehouseId == null) {
            CustomToast.showToast(this@FastStockOutMainActivity, "请选择仓库")
            return false
        }

        if (materialStockInOutVOList.size <= 0) {
            CustomToast.showToast(this@FastStockOutMainActivity, "请添加物料")
            return false
        }

        if (factoryId == null) {
            CustomToast.showToast(this@FastStockOutMainActivity, "请添加库位")
            return false
        }

        return true
    }

    private fun showWarehouseList() {
        // The name and id lists are filled in the same order, so the picker's options1 index
        // selects matching entries from both.
        val mDataList = ArrayList<String>()
        val mDataListId = ArrayList<Int>()

        for (item in data!!) {
            mDataList.add(item.name)
            mDataListId.add(item.id)
        }
        val pvOptionsFilterWarehouse = OptionsPickerBuilder(
            this
        ) { options1, options2, options3, v ->
            findViewById<TextView>(R.id.warehouse_tag).text = mDataList[options1]
            warehouseId = mDataListId[options1]
            // A new warehouse clears the location and shows "-", so the shelf must be scanned
            // again.
            factoryId = null
            findViewById<TextView>(R.id.position_text).text = "-"
        }.build<Any>()
        pvOptionsFilterWarehouse.setPicker(mDataList)
        pvOptionsFilterWarehouse.show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 处理扫二维码逻辑
        if (data == null) {
            return
        }

        // The scan result is expected as a bundle under "data" carrying a "content" string;
        // anything else is ignored.
        val bundle = data.getBundleExtra("data")
        if (bundle != null) {
            val content = bundle.getString("content")
            if (content != null) {
                if (requestCode == MATERIAL_SCAN) {
                    val materialDataMap = QRCodeType.isMaterial(content)
                    // QRCodeType returns a map in which "isCorrect" equal to "0" marks a rejected
                    // code and "message" explains why.
                    if (materialDataMap["isCorrect"] == "0") {
                        CustomToast.showToast(this@FastStockOutMainActivity, materialDataMap["message"])
                        return
                    }
                    val materialId = materialDataMap["content"]
                    hud.show()
                    // Two requests start here: the material lookup adds a row, and the default
                    // factory model lookup may replace the selected warehouse. Each reply
                    // dismisses the HUD.
                    presenter.requestListMaterial(materialId!!)
                    hud.show() // 同时获取默认库位信息
                    scanPresenter.requestFactoryModel(materialId)
                }

                if (requestCode == POSITION_SCAN) {
                    val shelfDateMap = QRCodeType.isWarehouse(content)
                    if (shelfDateMap["isCorrect"] == "0") {
                        CustomToast.showToast(this@FastStockOutMainActivity, shelfDateMap["message"])
                        return
                    }
                    val shelfCode = shelfDateMap["code"]
                    hud.show()
                    // warehouseId!! relies on onClick having refused to start the scan without a
                    // warehouse; the shelf code is validated against that warehouse.
                    presenter.requestJudgeCode(warehouseId!!, shelfCode!!)
                }
            }
        }
    }

    override fun resultListFactoryModelData(
        isSuccess: Boolean,
        data: List<NewWarehouseInfoBean>?,
        message: String
    ) {
        hud.dismiss()
        if (isSuccess) {
            // The list is cached before the picker opens, so later taps skip the request.
            this.data = data
            showWarehouseList()
        } else {
            CustomToast.showToast(
                this@FastStockOutMainActivity, message
            )
        }
    }

    override fun resultListMaterial(isSuccess: Boolean, data: List<MaterialInfoBean>?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            // A null list is dropped without a message, while an empty list reaches
            // showMaterialList and shows its toast.
            if (data == null) {
                return
            }
            showMaterialList(data)
        } else {
            CustomToast.showToast(
                this@FastStockOutMainActivity, message
            )
        }
    }

    override fun resultJudgeCode(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String
    ) {
        hud.dismiss()
        if (isSuccess) {
            if (data == null) {
                return
            }
            // 记录扫描到的库位
            factoryId = data.factoryModelId
            findViewById<TextView>(R.id.position_text).text = data.factoryModelName
        } else {
            CustomToast.showToast(this@FastStockOutMainActivity, message)
        }
    }

    override fun resultStockInAndOut(isSuccess: Boolean, data: String?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            CustomToast.showToast(
                this@FastStockOutMainActivity, "提交成功"
            )
            // On success the screen closes, and the row lists go with it.
            finish()
        } else {
            CustomToast.showToast(
                this@FastStockOutMainActivity, message
            )
        }
    }

    override fun resultMaterialData(
        isSuccess: Boolean,
        data: MaterialInfoBean?,
        message: String
    ) {

    }

    override fun resultWarehouseData(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String) {

    }

    /**
     * The reply carries the scanned material's default warehouse. It replaces the current
     * selection and clears the location, so a shelf scanned before this material has to be scanned
     * again.
     */
    override fun resultDefaultWarehouseFactoryModel(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String
    ) {
        hud.dismiss()
        if (isSuccess) {
            if (data == null) {
                return
            }
            // 设置默认仓库，清空库位
            findViewById<TextView>(R.id.warehouse_tag).text = data.name
            warehouseId = data.id
            factoryId = null

            findViewById<TextView>(R.id.position_text).text = "-"
        } else {
            CustomToast.showToast(
                this@FastStockOutMainActivity, message
            )
        }
    }

    override fun resultDispatchGroupData(
        isSuccess: Boolean,
        data: DispatchGroupDataBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultTaskSchedulingData(isSuccess: Boolean, data: Boolean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultMouldData(isSuccess: Boolean, data: MouldInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultDeviceData(isSuccess: Boolean, data: DeviceInfoBean?, message: String) {
        TODO("Not yet implemented")
    }
}
