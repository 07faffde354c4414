/*
 * Builds a production warehouse-entry form, where the user chooses a warehouse, scans a storage
 * position, scans flow cards to add material rows with editable amounts, and submits them. A
 * warehouse comes either from SearchPageActivity or from resultDefaultWarehouseFactoryModel.
 * Position scans go through two presenter round trips: a lookup, then a check that the position
 * belongs to the chosen warehouse. Only after both succeed is factoryId set. Material scans come
 * back through resultMaterialInfo into showMaterialList. materialStockInOutVOList and
 * materialViews are parallel lists that must stay in the same order, because totals and deletions
 * map rows to entries by index.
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
import com.veldevel.visualization.bean.ProductPlanDetailBean
import com.veldevel.visualization.interfaces.new_interfaces.IProductionStorageView
import com.veldevel.visualization.interfaces.new_interfaces.IScanInfoView
import com.veldevel.visualization.presenter.GetScanInfoPresenter
import com.veldevel.visualization.presenter.ProductionStoragePresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.QRCodeType
import com.veldevel.visualization.util.ToolUtils

class ProductionStorageDetailActivity :
    BaseActivity(),
    IScanInfoView,IProductionStorageView{

    private lateinit var listContent:LinearLayout
    private val MATERIAL_SCAN = 1
    private val POSITION_SCAN = 2
    /**
     * Used both as the request code and as the result code that SearchPageActivity must return for
     * a warehouse selection to be accepted.
     */
    private val SEARCH_RESULT_CODE_WAREHOUSE = 0X114
    private lateinit var presenter: ProductionStoragePresenter
    private lateinit var scanPresenter: GetScanInfoPresenter
    private lateinit var hud: KProgressHUD
    /**
     * Holds the looked-up position name and id until resultCheck confirms the position. On failure
     * factoryId keeps its previous value.
     */
    private var tempPositionCode: String? = null
    private var tempFactoryId: Int? = null
    /**
     * Row views in display order; entry i here is the row for entry i of materialStockInOutVOList.
     */
    private var materialViews = arrayListOf<View>()
    /**
     * Submit payload, one map per row with materialId, splitId, amount and productionBatchCode as
     * strings.
     */
    private var materialStockInOutVOList = arrayListOf<MutableMap<String, String>>()


    /**
     * Whenever warehouseId changes, factoryId is reset to null, so a position checked against an
     * earlier warehouse cannot be submitted with a new one.
     */
    private var warehouseId: Int? = null
    private var factoryId: Int? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multitask_other_device)
        hud = ToolUtils.initProgressHUD(this)
        scanPresenter = GetScanInfoPresenter(this,this)
        presenter = ProductionStoragePresenter(this,this)
        initView()
    }

    fun initView(){
        val baseTopLayoutView = findViewById<View>(R.id.ll_error)
        baseTopLayoutView.findViewById<TextView>(R.id.common_single_string_text_recycler_view).text = "生产入库"
        val backBtn = baseTopLayoutView.findViewById<ImageView>(R.id.common_filter_item_name)
        backBtn.setOnClickListener {
            finish()
        }
        listContent =findViewById(R.id.maintain_device_remark_layout)
    }
    /**
     * A row is a duplicate only when both materialId and productionBatchCode match, so the same
     * material from a different batch gets its own row. The amount starts as remainAmount and is
     * then overwritten from the edit field by computeAllMount.
     */
    private fun showMaterialList(data: ProductPlanDetailBean){
        materialStockInOutVOList.forEach {
            val map =it
            if (map["materialId"]==data.materialId.toString()&&map["productionBatchCode"]==data.productionBatchCode){
                CustomToast.showToast(this,"已添加该物料")
                return
            }
        }
        var map = hashMapOf<String,String>(
            "materialId" to data.materialId.toString(),
            "splitId" to data.splitId!!,
            "amount" to data.remainAmount.toString(),
            "productionBatchCode" to data.productionBatchCode
        )
        materialStockInOutVOList.add(map)

        val listRowView = LayoutInflater.from(this@ProductionStorageDetailActivity).inflate(R.layout.item_material_info_return_or_get, null)

        val productionBatchCode = listRowView.findViewById<TextView>(R.id.task_report_line1)
        productionBatchCode.visibility = View.VISIBLE
        val materialCode = listRowView.findViewById<TextView>(R.id.task_report_line2)
        val materialName = listRowView.findViewById<TextView>(R.id.task_report_line3)
        val amount = listRowView.findViewById<EditText>(R.id.task_report_broken_amount)
        val deleteImg = listRowView.findViewById<ImageView>(R.id.customactivityoncrash_error_activity_image)
        // The delete icon carries its row view so deleteMaterialInfoRow can find both the view and
        // its index.
        deleteImg.tag = listRowView
        deleteImg.setOnClickListener {
            deleteMaterialInfoRow(it)
        }

        productionBatchCode.text= data.productionBatchCode
        materialCode.text= data.materialCode
        materialName.text= data.materialName
        amount.setText(ToolUtils.kotlinEditTextEvaluate(data.remainAmount.toString()))

        listContent.addView(listRowView)
        materialViews.add(listRowView)

        // Every edit recomputes the totals, which also writes the new text back into this row's
        // map.
        amount.addTextChangedListener(object :TextWatcher{
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
                computeAllMount()
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun afterTextChanged(p0: Editable?) {}

        })

        computeAllMount()
    }

    /**
     * The index must be read from materialViews before the view is removed from it; otherwise the
     * wrong map, or none, would be dropped.
     */
    private fun deleteMaterialInfoRow(it: View){
        materialStockInOutVOList.removeAt(materialViews.indexOf(it.tag))
        listContent.removeView(it.tag as View)
        materialViews.remove(it.tag)
        computeAllMount()
    }

    /**
     * Counts distinct material ids and sums the edit fields. For example, two batches of material
     * 5 plus one of material 7 give 2 kinds. Empty text stores "0", and unparsable text counts as
     * 0.0 and stores "0.0". Text "3.5" stores "3.5".
     */
    fun computeAllMount(){
        val materialSet = arrayListOf<Int>()
        materialStockInOutVOList.forEach {
            val materialId = it["materialId"]?.toInt()
            if (!materialSet.contains(materialId)){
                materialSet.add(materialId!!)
            }
        }
        findViewById<TextView>(R.id.fast_material_number).text = "合计："+materialSet.size+"种物料"
        var returnMount = 0.0
        // Relies on materialViews and materialStockInOutVOList sharing indexes.
        materialViews.forEachIndexed { index, view ->
            if (view.findViewById<EditText>(R.id.task_report_broken_amount).text.isNullOrEmpty()){
                returnMount+=0.0
                materialStockInOutVOList[index]["amount"] = "0"
            }
            else{
                returnMount+=view.findViewById<EditText>(R.id.task_report_broken_amount).text.toString().toDoubleOrNull() ?: 0.0
                materialStockInOutVOList[index]["amount"] = (view.findViewById<EditText>(R.id.task_report_broken_amount).text.toString().toDoubleOrNull() ?: 0.0).toString()
            }

        }
        findViewById<TextView>(R.id.fast_amount).text = "数量："+returnMount
    }

    /**
     * Dispatches by view id. Both scan buttons require a warehouse first; maintain_device_unpass
     * opens a material scan and the other button a position scan.
     */
    fun onClick(view: View){
        if (view.id==R.id.order_process_tool_bar ||
            view.id==R.id.maintain_device_unpass){
            // 物料或库位扫描
            if (warehouseId==null){
                CustomToast.showToast(this,"请先选择仓库")
                return
            }
            val intent = Intent()
            intent.setClass(this@ProductionStorageDetailActivity, QrCodeScanActivity::class.java)
            startActivityForResult(intent, if(view.id==R.id.maintain_device_unpass) MATERIAL_SCAN else POSITION_SCAN)        }
        // Opens the warehouse search; searchType 3 is passed through to SearchPageActivity
        // unchanged.
        if (view.id==R.id.total_performance){
            var intent = Intent()
            intent.putExtra("searchType",3)
            intent.setClass(this,SearchPageActivity::class.java)
            startActivityForResult(intent, SEARCH_RESULT_CODE_WAREHOUSE)
        }

        // Submission happens only after judge passes, which guarantees the non-null warehouseId
        // and factoryId used here.
        if (view.id==R.id.select_grade){
            if (!judge()) return
            hud.show()
            presenter.requestSubmit(warehouseId!!,factoryId!!,materialStockInOutVOList)
        }
        if (view.id==com.lxj.xpopup.R.id.circle_center){
            finish()
        }

    }

    /**
     * Checks run in order warehouse, then materials, then position, so only the first missing item
     * is reported.
     */
    private fun judge():Boolean{
        if (warehouseId==null){
            CustomToast.showToast(this,"请选择仓库")
            return false
        }
        if (materialStockInOutVOList.size<=0){
            CustomToast.showToast(this,"没有可以提交的物料")
            return false
        }
        if (factoryId==null){
            CustomToast.showToast(this,"请添加库位")
            return false
        }
        return true
    }

    /**
     * A null Intent is ignored for every request. A warehouse result carries a request code that
     * neither scan branch matches, so nothing after its block acts on it.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        // A missing id extra becomes 0; choosing a warehouse clears the position and resets its
        // label.
        if (requestCode==SEARCH_RESULT_CODE_WAREHOUSE && resultCode==SEARCH_RESULT_CODE_WAREHOUSE){
            val id = data.getIntExtra("id", 0)
            val name = data.getStringExtra("name")
            findViewById<TextView>(R.id.warehouse_tag).text = name
            warehouseId = id
            factoryId = null
            findViewById<TextView>(R.id.position_text).text = "扫描库位码"
        }
        val bundle = data.getBundleExtra("data")
        // 二维码内容
        val qrCodeContext = bundle?.getString("content")
        // Scan results without a content string are dropped.
        qrCodeContext ?: return
        if (requestCode == MATERIAL_SCAN) {
            // The returned map is read for isCorrect ("0" means rejected), message and content,
            // and content is the print code sent on.
            var QRInfo = QRCodeType.isFlowCard(qrCodeContext)
            if (QRInfo["isCorrect"] == "0") {
                CustomToast.showToast(this@ProductionStorageDetailActivity, QRInfo["message"])
                return
            }
            val printCode = QRInfo["content"]
            hud.show()
            // The same print code is sent to both presenters.
            presenter.requestMaterialInfo(printCode!!)
            hud.show()
            scanPresenter.requestFactoryModelSplitPrint(printCode)

        }
        if (requestCode == POSITION_SCAN) {
            val QRInfo = QRCodeType.isWarehouse(qrCodeContext)
            if (QRInfo["isCorrect"] == "0") {
                CustomToast.showToast(this@ProductionStorageDetailActivity, QRInfo["message"])
                return
            }
            // The third dash-separated field is taken as the position code; for "a-b-c-d" that is
            // "c".
            var warehouseCode = qrCodeContext.split("-")[2]
            var content = qrCodeContext.split("-").last()
            hud.show()
            presenter.getFactoryPositionOfQRCode(warehouseCode)
        }
    }

    override fun resultMaterialData(
        isSuccess: Boolean,
        data: MaterialInfoBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Success with null data is silently ignored; a failure shows the presenter's message.
     */
    override fun resultMaterialInfo(
        isSuccess: Boolean,
        data: ProductPlanDetailBean?,
        message: String
    ) {
        hud.dismiss()
        if (isSuccess){
            data?:return
            // 添加物料去列表
            showMaterialList(data)
            return
        }
        CustomToast.showToast(this,message)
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

    /**
     * Applies a warehouse just as a search result does, including clearing any confirmed position.
     */
    override fun resultDefaultWarehouseFactoryModel(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String
    ) {
        hud.dismiss()
        if (isSuccess){
            // 选择仓库
            data?:return
            findViewById<TextView>(R.id.warehouse_tag).text = data!!.name
            warehouseId = data!!.id
            factoryId = null
            findViewById<TextView>(R.id.position_text).text = "扫描库位码"

            return
        }
        CustomToast.showToast(this,message)
    }

    override fun resultDispatchGroupData(
        isSuccess: Boolean,
        data: DispatchGroupDataBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Stores the looked-up position as pending, then asks whether it lies in the current
     * warehouse; the answer arrives in resultCheck.
     */
    override fun resultFactoryPosition(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String
    ) {
        hud.dismiss()
        if (isSuccess){
            tempPositionCode=data?.factoryModelName
            tempFactoryId =data?.factoryModelId
            // 二次请求校验库位是否在仓库内
            presenter.requestCheckLocationInTheWarehouse(warehouseId!!,data!!.factoryModelId)
            return
        }
        CustomToast.showToast(this,message)
    }

    /**
     * Only a returned 0 confirms the pending position. Any other value, or a failure, shows the
     * message and leaves factoryId unchanged.
     */
    override fun resultCheck(isSuccess: Boolean, data: Int?, message: String) {
        hud.dismiss()
        if (isSuccess){
            if (data==0){
                findViewById<TextView>(R.id.position_text).text = tempPositionCode
                factoryId = tempFactoryId
                return
            }
            CustomToast.showToast(this,message)
            return
        }
        CustomToast.showToast(this,message)
    }

    /**
     * Closes the screen only after a successful submit; on failure the form stays filled so it can
     * be resubmitted.
     */
    override fun resultSubmit(isSuccess: Boolean, data: String?, message: String) {
        hud.dismiss()
        if (isSuccess){
            // 返回列表
            CustomToast.showToast(this,"提交成功")
            finish()
            return
        }
        CustomToast.showToast(this,message)

    }
}
