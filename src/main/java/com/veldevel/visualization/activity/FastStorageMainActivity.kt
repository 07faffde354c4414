/*
 * Runs a direct stock-in screen where the user picks a warehouse, scans a position code, scans
 * material codes into editable rows and submits them. Clicks and scan results start presenter
 * requests, and the result callbacks store what comes back in the activity's fields and update the
 * views. Two lists share index order: the row views, and the id/amount maps that get submitted. A
 * warehouse must be chosen before either scan. Submitting also needs at least one material and a
 * resolved position.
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
import com.bigkoo.pickerview.view.OptionsPickerView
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

class FastStorageMainActivity : BaseActivity(), IScanInfoView, IFastInAndOutView {
    private lateinit var hud: KProgressHUD
    private lateinit var presenter: FastInAndOutPresenter
    private lateinit var scanPresenter: GetScanInfoPresenter
    /**
     * Request codes passed to startActivityForResult; onActivityResult compares against them to
     * tell a material scan from a position scan.
     */
    private val MATERIAL_SCAN = 1;
    private val POSITION_SCAN = 2;
    private lateinit var listContent: LinearLayout;
    /**
     * Row views in insertion order; index i here matches index i in materialStockInOutVOList, and
     * computeAllMount and deleteMaterialInfoRow rely on that.
     */
    private val materialViews = ArrayList<View>()

    /**
     * Each map holds "materialId" and "amount" as strings; computeAllMount rewrites the amounts,
     * and the whole list is sent by requestStockIn.
     */
    private val materialStockInOutVOList = ArrayList<MutableMap<String, String>>()
    private var warehouseId: Int? = null
    /**
     * Position id, cleared whenever the warehouse changes and set again only by resultJudgeCode.
     */
    private var factoryId: Int? = null
    /**
     * Cached warehouse list; null until the first fetch, after which the picker opens without a
     * new request.
     */
    private var data: List<NewWarehouseInfoBean>? = null

    override
    fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_list_by_user_bind)
        hud = ToolUtils.initProgressHUD(this)
        scanPresenter = GetScanInfoPresenter(this, this)
        presenter = FastInAndOutPresenter(this, this)
        initView();
    }

    /**
     * Sets the header title, makes the back icon close the screen, and keeps the container that
     * material rows are added to.
     */
    fun initView() {

        var view = findViewById<View>(R.id.ll_error)
        val errorView = view.findViewById<TextView>(R.id.common_single_string_text_recycler_view)
        errorView.text = "直接入库"
        val backIcon = view.findViewById<ImageView>(R.id.common_filter_item_name)
        backIcon.setOnClickListener {
            finish()
        }

        listContent = findViewById(R.id.maintain_device_remark_layout)
    }

    /**
     * Uses only the first bean. It rejects a material whose id is already listed, appends a map
     * with amount "0" and then inflates the row, so both lists grow together. Example: scanning
     * the same material twice shows a toast the second time and adds nothing.
     */
    private fun showMaterialList(data: List<MaterialInfoBean>?) {
        // The only caller returns on a null list, so this branch handles an empty list.
        if (data?.size == 0) {
            CustomToast.showToast(this, "没有数据")
            return;
        }

        var bean = data!![0]

        for (it in materialStockInOutVOList) {
            if (it["materialId"] == bean.materialId) {
                CustomToast.showToast(this, "已添加该物料")
                return
            }
        }


        var map = HashMap<String, String>()
        map["materialId"] = bean.materialId
        map["amount"] = "0"
        materialStockInOutVOList.add(map)

        val inflater = LayoutInflater.from(this);
        val view = inflater.inflate(R.layout.item_material_info_return_or_get, null);
        var materialCode = view.findViewById<TextView>(R.id.task_report_line2)
        var materialName = view.findViewById<TextView>(R.id.task_report_line3)
        var materialAmout = view.findViewById<EditText>(R.id.task_report_broken_amount)

        var delImg = view.findViewById<ImageView>(R.id.customactivityoncrash_error_activity_image)
        // The delete icon carries its row as tag, so the click handler can find which row to
        // remove.
        delImg.tag = view
        delImg.setOnClickListener {
            deleteMaterialInfoRow(it)
        }

        materialCode.text = bean.materialCode
        materialName.text = bean.materialName

        listContent.addView(view);
        materialViews.add(view)
        // Every keystroke in the amount field recomputes the totals, keeping the stored amount
        // strings in step with the text.
        materialAmout.addTextChangedListener(object : TextWatcher {
            override
            fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                computeAllMount()
            }

            override
            fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override
            fun afterTextChanged(s: Editable?) {
            }
        })
        computeAllMount()
    }

    /**
     * The argument is the clicked icon, whose tag is the row view. The row's position in
     * materialViews picks the map to remove, so both lists stay aligned before the totals are
     * recomputed.
     */
    private fun deleteMaterialInfoRow(row: View) {
        var index = materialViews.indexOf(row.tag)

        materialStockInOutVOList.removeAt(index)
        listContent.removeView(row.tag as View)
        materialViews.remove(row.tag)
        computeAllMount()
    }

    /**
     * Shows the row count and the sum of all amounts. Text that does not parse counts as 0.
     * Example: rows "2", "1.5" and "abc" give a total of 3.5, stored as "2.0", "1.5" and "0.0"; an
     * empty field is stored as "0".
     */
    fun computeAllMount() {
        findViewById<TextView>(R.id.fast_material_number).text = "合计：${materialViews.size}种物料"
        var all = 0.0
        for ((i, it) in materialViews.withIndex()) {
            var text = it.findViewById<EditText>(R.id.task_report_broken_amount).text
            if (text == null || text.isEmpty()) {
                all += 0.0
                materialStockInOutVOList[i]["amount"] = "0"
            } else {
                var amount = it.findViewById<EditText>(R.id.task_report_broken_amount).text.toString().toDoubleOrNull() ?: 0.0
                all += amount
                materialStockInOutVOList[i]["amount"] = amount.toString()
            }
        }
        findViewById<TextView>(R.id.fast_amount).text = "数量：${all}"
    }

    /**
     * Handles clicks by view id: the two scan buttons, the warehouse selector, submit and close.
     */
    public fun onClick(view: View) {
        if (view.id === R.id.order_process_tool_bar || view.id === R.id.maintain_device_unpass) {
            if (warehouseId == null) {
                CustomToast.showToast(this, "请先选择仓库")
                return
            }
            val intent = Intent()
            intent.setClass(this, QrCodeScanActivity::class.java)
            // The material-scan button gets MATERIAL_SCAN; the other scan button gets
            // POSITION_SCAN.
            startActivityForResult(
                intent,
                if (view.id === R.id.maintain_device_unpass) MATERIAL_SCAN else POSITION_SCAN
            )
        }

        // The first click fetches the warehouse list; later clicks reuse the cached list.
        if (view.id === R.id.total_performance) {
            if (data == null) {
                hud.show()
                presenter.requestListFactoryModel()
            } else {
                showWarehouseList()
            }
        }

        // judge checks that factoryId is set before requestStockIn unwraps it.
        if (view.id == R.id.select_grade) {
            var isCorrect = judge();
            if (!isCorrect) return

            hud.show()
            presenter.requestStockIn(factoryId!!, materialStockInOutVOList)
        }

        if (view.id == com.lxj.xpopup.R.id.circle_center) {
            finish()
        }
    }

    /**
     * Checks in order: warehouse, then materials, then position. The first failure shows a toast
     * and returns false.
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
            CustomToast.showToast(this, "请添加库位")
            return false
        }
        return true
    }

    /**
     * Builds parallel name and id lists from the cache, so the picked index options1 selects both
     * the label and the id.
     */
    private fun showWarehouseList() {
        val names = ArrayList<String?>()
        val ids = ArrayList<Int>()
        for (bean in data!!) {
            names.add(bean.name)
            ids.add(bean.id)
        }

        var pvOptions: OptionsPickerView<String?> = OptionsPickerBuilder(
            this
        ) { options1, option2, options3, v ->
            findViewById<TextView>(R.id.warehouse_tag).text = names[options1]
            warehouseId = ids[options1]
            // Changing warehouse drops the resolved position, since requestJudgeCode resolves a
            // position against the current warehouseId.
            factoryId = null
            findViewById<TextView>(R.id.position_text).text = "-"
        }.build()

        pvOptions.setPicker(names)
        pvOptions.show()
    }

    override
    /**
     * Does nothing when no intent or no "content" string comes back. The QRCodeType helpers return
     * a map in which "isCorrect" equal to "0" means the code was rejected, with the reason in
     * "message".
     */
    protected fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        val bundle = data.getBundleExtra("data")
        val content = bundle?.getString("content") ?: return

        if (requestCode == MATERIAL_SCAN) {
            var map = QRCodeType.isMaterial(content)
            if (map["isCorrect"] == "0") {
                CustomToast.showToast(this, map["message"])
                return
            }

            // A material code is read from "content" and sent to two requests: the material lookup
            // and the scan presenter's requestFactoryModel.
            val codeType = map["content"]
            hud.show()
            presenter.requestListMaterial(codeType!!)

            hud.show()
            scanPresenter.requestFactoryModel(codeType)
        }

        if (requestCode == POSITION_SCAN) {
            var map = QRCodeType.isWarehouse(content)
            if (map["isCorrect"] == "0") {
                CustomToast.showToast(this, map["message"])
                return
            }

            // A position code is read from "code" and checked against the selected warehouse.
            val codeType = map["code"]
            hud.show()
            presenter.requestJudgeCode(warehouseId!!, codeType!!)
        }

    }


    override
    /**
     * On success it caches the list and opens the picker right away.
     */
    fun resultListFactoryModelData(
        isSuccess: Boolean,
        data: List<NewWarehouseInfoBean>?,
        message: String
    ) {
        hud.dismiss()
        if (isSuccess) {
            this.data = data
            showWarehouseList()
        } else
            CustomToast.showToast(this, message)
    }


    override
    fun resultDeviceData(isSuccess: Boolean, data: DeviceInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override
    fun resultMaterialData(isSuccess: Boolean, data: MaterialInfoBean?, message: String) {

    }

    override
    fun resultWarehouseData(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String) {
    }

    override
    fun resultMouldData(isSuccess: Boolean, data: MouldInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override
    fun resultDispatchGroupData(
        isSuccess: Boolean,
        data: DispatchGroupDataBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override
    /**
     * A successful but null result is ignored; otherwise the list goes to showMaterialList.
     */
    fun resultListMaterial(isSuccess: Boolean, data: List<MaterialInfoBean>?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            data ?: return;
            showMaterialList(data);
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override
    /**
     * Stores the scanned position's factoryModelId as the id used for submit and shows its name.
     */
    fun resultJudgeCode(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            data ?: return
            this.factoryId = data.factoryModelId
            this.findViewById<TextView>(R.id.position_text).text = data.factoryModelName
        } else {

            CustomToast.showToast(this, message)
        }
    }

    override
    /**
     * After a successful submit it shows a toast and closes the screen.
     */
    fun resultStockInAndOut(isSuccess: Boolean, data: String?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this, "提交成功")
            finish()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override
    /**
     * Applies a warehouse the same way the picker does, including clearing the position.
     */
    fun resultDefaultWarehouseFactoryModel(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String
    ) {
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
}
