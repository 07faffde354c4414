/*
 * Runs a direct stock-in screen where the user picks a warehouse, scans a storage location and
 * material QR codes, enters amounts and submits them. onClick sends taps by view id either to the
 * presenters or to QrCodeScanActivity, whose result comes back through onActivityResult, is
 * checked with QRCodeType and is then passed to a presenter. The presenter answers through the
 * result callbacks, which dismiss the progress HUD and update the screen state. materialViews and
 * materialStockInOutVOList are parallel lists whose entries at the same index describe the same
 * row, and computeAllMount depends on that pairing. A warehouse must be chosen before any scan,
 * and choosing one clears the scanned location.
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

class FastStorageMainActivity : BaseActivity(), IScanInfoView, IFastInAndOutView {

    private lateinit var hud: KProgressHUD
    private lateinit var scanPresenter: GetScanInfoPresenter
    private lateinit var presenter: FastInAndOutPresenter
    /**
     * Request codes 1 and 2 tell onActivityResult whether the returned scan was a material or a
     * storage location.
     */
    private val MATERIAL_SCAN = 0x1
    private val POSITION_SCAN = MATERIAL_SCAN + 1

    private lateinit var listContent: LinearLayout

    /**
     * Each inflated material row, in display order; index i here matches index i in
     * materialStockInOutVOList.
     */
    private val materialViews = arrayListOf<View>()
    /**
     * One map per row with "materialId" and "amount" as strings; this list is what gets submitted.
     */
    private val materialStockInOutVOList = arrayListOf<MutableMap<String, String>>()

    /**
     * Cached warehouse list; while null, tapping the warehouse field fetches it instead of opening
     * the picker.
     */
    private var data: List<NewWarehouseInfoBean>? = null

    /**
     * warehouseId comes from the picker or the default-warehouse callback, and factoryId from a
     * confirmed location scan; every warehouse change sets factoryId back to null.
     */
    private var warehouseId:Int? =null
    private var factoryId:Int? =null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_fast_storage_main)
        hud = ToolUtils.initProgressHUD(this)
        scanPresenter = GetScanInfoPresenter(this, this)
        presenter = FastInAndOutPresenter(this, this)
        initView()
    }

    fun initView() {
        val toolBar = findViewById<View>(R.id.main_bar)
        toolBar.findViewById<TextView>(R.id.common_title).text = "直接入库"
        toolBar.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }

        listContent = findViewById<View>(R.id.material_list_layout) as LinearLayout
    }

    /**
     * Only the first material in the response is used, and a materialId already in the list is
     * rejected, so each material appears at most once. The map and the view are appended at the
     * end of their lists, which keeps the two lists aligned. The delete button carries its row
     * view as a tag so deleteMaterialInfoRow can locate the row.
     */
    private fun showMaterialList(data: List<MaterialInfoBean>) {
        if (data.size == 0) {
            CustomToast.showToast(this, "没有数据")
            return
        }
        val material = data[0]
        for (item in materialStockInOutVOList) {
            if (item["materialId"] == material.materialId) {
                CustomToast.showToast(this, "已添加该物料")
                return
            }
        }
        val item: MutableMap<String, String> = HashMap()
        item["materialId"] = material.materialId
        item["amount"] = "0"
        materialStockInOutVOList.add(item)

        val layoutInflater = LayoutInflater.from(this)
        val view =
            layoutInflater.inflate(R.layout.item_production_storage_detail, null)
        val materialCode = view.findViewById<TextView>(R.id.text_tag2)
        val materialName = view.findViewById<TextView>(R.id.text_tag1)
        val materialAmount = view.findViewById<EditText>(R.id.text_edit_tag1)
        val deleteText = view.findViewById<ImageView>(R.id.delete_tag)
        deleteText.tag = view
        deleteText.setOnClickListener { deleteMaterialInfoRow(it) }

        materialCode.text = material.materialCode
        materialName.text = material.materialName

        listContent.addView(view)
        materialViews.add(view)

        // Every edit of the amount field recalculates the totals and rewrites this row's stored
        // amount.
        materialAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                computeAllMount()
            }

            override fun afterTextChanged(s: Editable?) {
            }

        })
        computeAllMount()
    }

    /**
     * The index is looked up before anything is removed, because it is needed to delete the
     * matching map at the same position in the data list.
     */
    private fun deleteMaterialInfoRow(it: View) {
        val position = materialViews.indexOf(it.tag)
        materialStockInOutVOList.removeAt(position)
        listContent.removeView(it.tag as View?)
        materialViews.remove(it.tag as View?)
        computeAllMount()
    }

    /**
     * Walks the rows in order and writes each parsed amount into the map at the same index. Empty
     * text is stored as "0", while text that does not parse counts as 0.0. Example: rows "3" and
     * "2.5" store "3.0" and "2.5" and show a total of 5.5.
     */
    fun computeAllMount() {
        findViewById<TextView>(R.id.fast_material_number).text = "合计：" + materialViews.size + "种物料"
        var index = 0
        var amount = 0.0
        for (m in materialViews) {
            if (m.findViewById<EditText>(R.id.text_edit_tag1).text.isNullOrEmpty()) {
                amount += 0
                val option = materialStockInOutVOList[index]
                option["amount"] = 0.toString()
            } else {
                val item = m.findViewById<EditText>(R.id.text_edit_tag1).text.toString().toDoubleOrNull() ?: 0.0
                amount += item
                val option = materialStockInOutVOList[index]
                option["amount"] = item.toString()
            }
            index++
        }
        findViewById<TextView>(R.id.fast_amount).text = "数量：$amount"
    }

    /**
     * Both scan buttons need a chosen warehouse, because a scanned location is later checked
     * against warehouseId.
     */
    fun onClick(view: View) {
        if (view.id == R.id.position_scan || view.id == R.id.material_scan) {
            if(warehouseId == null){
                CustomToast.showToast(this, "请先选择仓库")
                return
            }
            val intent = Intent()
            intent.setClass(this, QrCodeScanActivity::class.java)
            startActivityForResult(
                intent,
                if (view.id == R.id.material_scan) MATERIAL_SCAN else POSITION_SCAN
            )
        }

        // The first tap loads the list and resultListFactoryModelData opens the picker; later taps
        // reuse the cached list.
        if (view.id == R.id.warehouse_tag) {
            if (data == null) {
                hud.show()
                presenter.requestListFactoryModel()
            } else {
                showWarehouseList()
            }
        }

        // judge has already confirmed that factoryId is not null, which makes the non-null
        // assertion hold here.
        if (view.id == R.id.submit_tag) {
            if (judge()) {
                hud.show()
                presenter.requestStockIn(factoryId!!, materialStockInOutVOList)
            }
        }

        if (view.id == R.id.clear_tag) {
            finish()
        }

    }

    /**
     * Checks warehouse, then materials, then location, and shows the toast for the first one that
     * is missing.
     */
    private fun judge(): Boolean {
        if(warehouseId == null){
            CustomToast.showToast(this, "请选择仓库")
            return false
        }
        if(materialStockInOutVOList.size <= 0){
            CustomToast.showToast(this, "请添加物料")
            return false
        }
        if(factoryId == null){
            CustomToast.showToast(this, "请添加库位")
            return false
        }
        return true
    }

    /**
     * The name and id lists are built in the same order, so the picker's selected index options1
     * gives the matching warehouse id.
     */
    private fun showWarehouseList() {
        val listData = arrayListOf<String>()
        val listDataId = arrayListOf<Int>()
        for (item in data!!) {
            listData.add(item.name)
            listDataId.add(item.id)
        }
        val pvOptions =
            OptionsPickerBuilder(
                this
            ) { options1, option2, option3, v ->
                val tx1 =
                    listData[options1]
                findViewById<TextView>(R.id.warehouse_tag).text = tx1
                warehouseId = listDataId[options1]
                // A location scanned earlier belongs to the previous warehouse, so it is cleared
                // and the label is reset to "-".
                factoryId = null
                findViewById<TextView>(R.id.position_text).text = "-"
            }
                .build<String>()
        pvOptions.setPicker(listData)
        pvOptions.show()
    }

    /**
     * A cancelled or empty scan (no intent, bundle or content) is ignored without any message.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        val bundle: Bundle = data.getBundleExtra("data") ?: return
        val result: String = bundle.getString("content") ?: return
        if (requestCode == MATERIAL_SCAN) {
            val response = QRCodeType.isMaterial(result)
            // QRCodeType returns "isCorrect" set to "0" for a code of the wrong kind, along with a
            // message to show.
            if (response["isCorrect"] == "0") {
                CustomToast.showToast(this, response["message"])
                return
            }
            val code = response["content"]
            hud.show()
            // The same material code is sent to both presenters, and each request shows the HUD.
            presenter.requestListMaterial(code!!)
            hud.show()
            scanPresenter.requestFactoryModel(code)
        }
        if (requestCode == POSITION_SCAN) {
            val response = QRCodeType.isWarehouse(result)
            if (response["isCorrect"] == "0") {
                CustomToast.showToast(this, response["message"])
                return
            }
            // Location codes are read from the "code" key, whereas material codes come from
            // "content".
            val code = response["code"]
            hud.show()
            // warehouseId is not null here because onClick refused to start the scan without it,
            // and the picker never sets it back to null.
            presenter.requestJudgeCode(warehouseId!!, code!!)
        }
    }

    override fun resultMaterialData(isSuccess: Boolean, data: MaterialInfoBean?, message: String) {

    }

    override fun resultWarehouseData(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String) {

    }

    override fun resultListFactoryModelData(
        isSuccess: Boolean,
        data: List<NewWarehouseInfoBean>?,
        message: String
    ) {
        hud.dismiss()
        if (isSuccess) {
            // Caching the list lets later warehouse taps open the picker without another request.
            this.data = data
            showWarehouseList()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultListMaterial(
        isSuccess: Boolean,
        data: List<MaterialInfoBean>?,
        message: String
    ) {
        hud.dismiss()
        if (isSuccess) {
            // A successful response with null data is ignored, which leaves the list unchanged.
            if (data == null) return
            showMaterialList(data)
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultJudgeCode(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            if (data == null) return
            // Only a location the presenter confirms for the current warehouse sets factoryId,
            // which judge requires before submitting.
            factoryId = data.factoryModelId
            findViewById<TextView>(R.id.position_text).text = data.factoryModelName
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultStockInAndOut(isSuccess: Boolean, data: String?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            // After a successful submit the screen closes, discarding all rows.
            CustomToast.showToast(this, "提交成功")
            finish()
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

    override fun resultTaskSchedulingData(isSuccess: Boolean, data: Boolean?, message: String) {
        TODO("Not yet implemented")
    }

    /**
     * Applies a warehouse the same way the picker does, including clearing the location so it has
     * to be scanned again.
     */
    override fun resultDefaultWarehouseFactoryModel(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String
    ) {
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

    override fun resultMouldData(isSuccess: Boolean, data: MouldInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultDeviceData(isSuccess: Boolean, data: DeviceInfoBean?, message: String) {
        TODO("Not yet implemented")
    }
}
