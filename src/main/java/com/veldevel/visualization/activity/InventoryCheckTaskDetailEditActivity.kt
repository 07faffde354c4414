/*
 * Edits one inventory-check task. It loads the task's storage position and material list by id,
 * lets the user confirm the position and add counted materials by scanning QR codes, then submits
 * the counted amounts. Control starts with the load request in onCreate and returns through
 * presenter callbacks: resultPositionData calls show. A scan goes through onActivityResult to a
 * presenter lookup, and that lookup's callback calls addMaterialInfoRow. The list
 * materialStockInOutVOList and the view list add_materialViews are meant to line up index for
 * index, and computeAllMount depends on that when it copies typed amounts into the maps before
 * submit.
 */
package com.veldevel.visualization.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.InputFilter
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
import com.veldevel.visualization.bean.InventoryTaskInfoBean
import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.bean.MouldInfoBean
import com.veldevel.visualization.bean.NewWarehouseInfoBean
import com.veldevel.visualization.fragment.InventoryCheckTaskListFragment
import com.veldevel.visualization.interfaces.new_interfaces.IInventoryCheckTaskView
import com.veldevel.visualization.interfaces.new_interfaces.IScanInfoView
import com.veldevel.visualization.presenter.GetScanInfoPresenter
import com.veldevel.visualization.presenter.new_presenter.InventoryCheckTaskPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.QRCodeType
import com.veldevel.visualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus

/**
 * Acts as the view for two presenters at once and gets their results through the override
 * callbacks below.
 */
class InventoryCheckTaskDetailEditActivity : BaseActivity(), IInventoryCheckTaskView, IScanInfoView {

    /**
     * Result code passed to setResult after a successful submit, so the screen that started this
     * one can see that a submission happened.
     */
    val RESULT_CALL_BACK = 1

    companion object {
        /**
         * Request codes for startActivityForResult; onActivityResult uses them to tell a position
         * scan from a material scan.
         */
        private const val POSITION_SCAN = 1
        private const val MATERIAL_SCAN = 2
    }

    private lateinit var hud: KProgressHUD
    private lateinit var presenter: InventoryCheckTaskPresenter
    private lateinit var scanPresenter: GetScanInfoPresenter

    /**
     * Task id from the launching intent, or -1 when the extra is missing.
     */
    private var taskId: Int = -1
    /**
     * A value of 2 counts as finished: the screen becomes read-only and shows the recorded
     * materials. It is 0 when the extra is missing.
     */
    private var appStatus:Int? = null
    /**
     * Expected position id that the scanned position is compared against in resultFactoryPosition
     * and resultWarehouseData; 0 when the extra is missing.
     */
    private var factoryModelId: Int? = null

    /**
     * One map per added row, with the keys materialId, productionBatchCode and amount; this list
     * is the payload sent by submit.
     */
    private val materialStockInOutVOList = ArrayList<MutableMap<String, String>>()
    /**
     * Inflated rows for the task's own material list, tracked so that a later render can remove
     * them.
     */
    private val source_materialViews = java.util.ArrayList<View>()
    /**
     * Rows added by scanning, or from hasFinishedMaterial when the task is finished; each is
     * appended together with its map in materialStockInOutVOList.
     */
    private val add_materialViews = java.util.ArrayList<View>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dispatch_group_list_by_device)
        // Sets the header title and makes the header icon close the screen; both views sit inside
        // the ll_error include.
        findViewById<View>(R.id.ll_error).findViewById<TextView>(R.id.common_single_string_text_recycler_view).text = "盘点"
        findViewById<View>(R.id.ll_error).findViewById<ImageView>(R.id.common_filter_item_name)
            .setOnClickListener { finish() }

        taskId = intent.getIntExtra("id", -1)
        appStatus =  intent.getIntExtra("appStatus",0)
        factoryModelId = intent.getIntExtra("factoryModelId",0)
        hud = ToolUtils.initProgressHUD(this)
        scanPresenter = GetScanInfoPresenter(this, this)
        presenter = InventoryCheckTaskPresenter(this, this)

        // The progress HUD stays up until resultPositionData dismisses it.
        hud.show()
        presenter.getFactoryPositionData(taskId)
    }

    /**
     * Renders the loaded task. When appStatus is 2, it hides the footer and both scan icons, and
     * the added section is filled from the recorded materials rather than by scanning.
     */
    fun show(data: InventoryTaskInfoBean) {
        val isFinish = appStatus == 2
        findViewById<LinearLayout>(R.id.foot_view_tag).visibility = if (isFinish) View.GONE else View.VISIBLE
        findViewById<ImageView>(R.id.i_position_scan).visibility = if (isFinish) View.GONE else View.VISIBLE
        findViewById<ImageView>(R.id.i_produce_code_scan).visibility = if (isFinish) View.GONE else View.VISIBLE

        findViewById<TextView>(R.id.position_name_text).text ="库位名称： ${data.factoryPositionName}"
        findViewById<TextView>(R.id.finish_number_text).text = "已完成${data.finishedAmount}条"

        if(source_materialViews.size>0){
            findViewById<LinearLayout>(R.id.source_material_list_layout).removeViews(1,source_materialViews.size-1)
            source_materialViews.clear()
        }

        if(add_materialViews.size>0){
            findViewById<LinearLayout>(R.id.add_material_list_layout).removeViews(1,add_materialViews.size-1)
            add_materialViews.clear()
        }

        for (i in data.materialList){
            val eachView: View = LayoutInflater.from(this).inflate(R.layout.item_material_info_return_or_get, null)
            val task_report_line2 = eachView.findViewById<TextView>(R.id.task_report_line2)
            val task_report_line3 = eachView.findViewById<TextView>(R.id.task_report_line3)
            val task_report_broken_amount = eachView.findViewById<EditText>(R.id.task_report_broken_amount)
            // Rows for the task's own materials are display-only: the amount field is capped at 10
            // characters, disabled and greyed, and the delete icon is hidden.
            task_report_broken_amount.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(10))
            task_report_broken_amount.isEnabled = false
            task_report_broken_amount.setTextColor(Color.GRAY)

            val customactivityoncrash_error_activity_image = eachView.findViewById<ImageView>(R.id.customactivityoncrash_error_activity_image)
            customactivityoncrash_error_activity_image.visibility = View.GONE

            task_report_line2.text = i.materialCode
            task_report_line3.text = i.materialName
            // On these rows the amount field shows the material's specification, not a count.
            task_report_broken_amount.setText(ToolUtils.kotlinEditTextEvaluate(i.specification))
            findViewById<LinearLayout>(R.id.source_material_list_layout).addView(eachView)
            source_materialViews.add(eachView)
        }

        //已完成的状态下常数据
        if (isFinish) {
            // For a finished task, each recorded material goes through the same row builder, so
            // its saved amount is shown read-only.
            for(k in data.hasFinishedMaterial){
                addMaterialInfoRow(k)
            }
        }
    }

    /**
     * Adds one counted-material row and its map unless the same materialId and batch-code pair is
     * already listed. Example: scanning material A with batch B1 twice shows the already-added
     * toast the second time, while A with batch B2 adds a second row.
     */
    private fun addMaterialInfoRow(data:MaterialInfoBean?){
        // Prefers batchCode and falls back to productionBatchCode. If both are null, the row is
        // added with an empty batch code. With no material at all, no row is added.
        val code = data?.batchCode ?: data?.productionBatchCode ?: ""
        // A null material, for example from an empty list in resultListMaterial, only produces a
        // toast.
        if (data == null) {
            CustomToast.showToast(this,"物料信息不完整")
            return
        }

        // The duplicate check goes through every existing map and compares the stored strings with
        // the resolved batch code.
        var tempBool = false
        for (k in materialStockInOutVOList) {
            if (k["materialId"] == data?.materialId && k["productionBatchCode"] == code) {
                tempBool = true

            }
        }
        if(tempBool){CustomToast.showToast(this,"已添加该物料")
            return
        }
        val tempMap = HashMap<String,String>()
        tempMap.put("materialId",data?.materialId!!)
        tempMap.put("productionBatchCode",code!!)
        // The amount starts at "0"; the real value is read from the row's field by computeAllMount
        // at submit time.
        tempMap.put("amount","0")
        materialStockInOutVOList.add(tempMap)

        val eachView: View = LayoutInflater.from(this).inflate(R.layout.item_material_info_return_or_get, null)
        val task_report_line1 = eachView.findViewById<TextView>(R.id.task_report_line1)
        task_report_line1.visibility = View.VISIBLE
        val task_report_line2 = eachView.findViewById<TextView>(R.id.task_report_line2)
        val task_report_line3 = eachView.findViewById<TextView>(R.id.task_report_line3)
        val task_report_broken_amount = eachView.findViewById<EditText>(R.id.task_report_broken_amount)

        val customactivityoncrash_error_activity_image = eachView.findViewById<ImageView>(R.id.customactivityoncrash_error_activity_image)
        // The delete icon carries its own row view as its tag, so deleteMaterialInfoRow can find
        // the row's position.
        customactivityoncrash_error_activity_image.tag = eachView
        customactivityoncrash_error_activity_image.setOnClickListener{deleteMaterialInfoRow(it)}

        task_report_line1.text = code
        task_report_line2.text = data?.materialName
        task_report_line3.text = data?.materialCode
        findViewById<LinearLayout>(R.id.add_material_list_layout).addView(eachView)
        add_materialViews.add(eachView)

        // A finished task shows the saved amount read-only with no delete icon; otherwise the
        // field starts empty and editable, with a delete icon.
        val isFinish = appStatus == 2
        customactivityoncrash_error_activity_image.visibility = if (isFinish) View.GONE else View.VISIBLE
        task_report_broken_amount.setText(ToolUtils.kotlinEditTextEvaluate(if(isFinish)data?.amount else ""))
        task_report_broken_amount.isEnabled = !isFinish
    }

    /**
     * Looks up the row's index in add_materialViews before removing the view, so that the map at
     * the same index in materialStockInOutVOList is the one dropped.
     */
    private fun deleteMaterialInfoRow(it:View) {
        val n = add_materialViews.indexOf(it.tag)
        materialStockInOutVOList.removeAt(n)
        findViewById<LinearLayout>(R.id.add_material_list_layout).removeView(it.tag as View)
        add_materialViews.remove(it.tag)
    }

    /**
     * Dispatches by view id: two ids submit with types 1 and 3, and two open the scanner for a
     * position or a material.
     */
    fun onClick(view: View){
        when(view.id){

            R.id.hint -> submit(1)
            com.lxj.xpopup.R.id.header_title-> toScanPage(POSITION_SCAN)
            R.id.hexValueView-> toScanPage(MATERIAL_SCAN)
            R.id.header_recycler_view-> submit(3)
        }
    }

    /**
     * Validation and the amount copy run before the request; type 3 sends isEnd as true, and any
     * other type submits without ending the task.
     */
    private fun submit(type:Int){
        if(!judge()) return
        computeAllMount()

        val isEnd = type == 3
        hud.show()
        presenter.submitInventoryDetail(taskId,isEnd,materialStockInOutVOList)
    }

    /**
     * Copies each added row's typed amount into the map at the same index. Empty or non-numeric
     * text becomes "0" or "0.0", and numbers are stored in Double form, so "5" is sent as "5.0".
     */
    private fun computeAllMount(){
        for((index,value) in add_materialViews.withIndex()){
            materialStockInOutVOList[index].toMutableMap()
            val taskReportBrokenAmount = value.findViewById<EditText>(R.id.task_report_broken_amount)
            if(taskReportBrokenAmount.text.isNullOrEmpty()){
                materialStockInOutVOList[index]["amount"] = "0"
            }else{
                val amount = value.findViewById<EditText>(R.id.task_report_broken_amount).text.toString().toDoubleOrNull() ?: 0.0
                materialStockInOutVOList[index]["amount"] = amount.toString()
            }
        }
    }

    /**
     * Submitting needs a confirmed position and at least one added row. The position counts as
     * confirmed once the scan icon has been made non-clickable by resultFactoryPosition or
     * resultWarehouseData.
     */
    private fun judge():Boolean{
        if(findViewById<ImageView>(R.id.i_position_scan).isClickable){
            CustomToast.showToast(this,"请扫描库位码进行确认")
            return false
        }
        if(materialStockInOutVOList.size<=0){
            CustomToast.showToast(this,"没有可以提交的数据")
            return false
        }
        return true
    }

    /**
     * Opens QrCodeScanActivity; the request code n decides how onActivityResult handles the
     * scanned text.
     */
    private fun toScanPage(n:Int) {
        val intent = Intent()
        intent.setClass(this, QrCodeScanActivity::class.java)
        startActivityForResult(intent, n)
    }

    /**
     * The scanned text is read from the "data" bundle under "content"; a result without it is
     * ignored for both request codes.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(data==null) return
        val content = data.getBundleExtra("data")?.getString("content") ?: return

        if(requestCode == MATERIAL_SCAN){
            val ISArrivalNotice = QRCodeType.isArrivalNotice(content)
            val ISMaterial = QRCodeType.isMaterial(content)
            val ISFlowCard = QRCodeType.isFlowCard(content)

            val isCorrect1 = ISArrivalNotice["isCorrect"]
            val isCorrect2 = ISMaterial["isCorrect"]
            val isCorrect3 = ISFlowCard["isCorrect"]

            // Each QRCodeType check returns a map whose isCorrect entry is "1" or "0"; when none
            // of the three types match, the arrival-notice check's message is shown.
            if(isCorrect1=="0"&&isCorrect2=="0"&&isCorrect3=="0"){
                CustomToast.showToast(this,ISArrivalNotice["message"])
                return
            }

            val c1 = ISArrivalNotice["content"]
            val c2 = ISMaterial["content"]
            val c3 = ISFlowCard["content"]

            hud.show()
            // The first matching type wins, checked in the order arrival notice, material, flow
            // card; the callback of each lookup dismisses the HUD and adds a row.
            when {
                isCorrect1=="1" -> presenter.getDecodeArrivalNotice(c1!!)
                isCorrect2=="1" -> presenter.requestListMaterial(c2!!)
                isCorrect3=="1" -> presenter.requestMaterialInfoSplitPrintId(c3!!)
            }
        }

        // A position scan sends the id taken from the code to the presenter; the reply is then
        // checked against factoryModelId.
        if ( requestCode == POSITION_SCAN ){
            val isWarehouse = QRCodeType.isWarehouse(content)
            if (isWarehouse["isCorrect"] == "0") {
                CustomToast.showToast(this, isWarehouse["message"])
                return
            }
            val c1 = isWarehouse["content"]
            val c2 = isWarehouse["id"]
            hud.show()
            presenter.getFactoryPositionOfQRCode(c2!!)
        }

    }

    /**
     * Callback for the initial load: success renders the task, and failure only shows the message.
     */
    override fun resultPositionData(isSuccess: Boolean, data: InventoryTaskInfoBean?, message: String) {
       hud.dismiss()
        if(isSuccess){
            show(data!!)
        }else{
            CustomToast.showToast(this,message)
        }

    }

    override fun resultData(
        isSuccess: Boolean,
        data: MutableList<InventoryTaskInfoBean>?,
        message: String,
        totalPages: Int?
    ) {
        TODO("Not yet implemented")
    }

    override fun resultDetail(isSuccess: Boolean, data: InventoryTaskInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultSubmit(isSuccess: Boolean, data: String?, message: String) {
        TODO("Not yet implemented")
    }

    /**
     * On success it shows a toast, posts a refresh event for the task list through EventBus, sets
     * RESULT_CALL_BACK and closes the screen.
     */
    override fun resultDetailSubmit(isSuccess: Boolean, data: String?, message: String) {
        hud.dismiss()
        if(isSuccess){
            CustomToast.showToast(this,"提交成功")
            EventBus.getDefault().post(InventoryCheckTaskListFragment.RefreshInventoryCheckTaskList(""))
            setResult(RESULT_CALL_BACK)
            finish()
        }else{
            CustomToast.showToast(this,message)
        }
    }

    /**
     * Only the first material of the returned list is used; an empty or null list leads to the
     * incomplete-info toast in addMaterialInfoRow.
     */
    override fun resultListMaterial(
        isSuccess: Boolean,
        data: MutableList<MaterialInfoBean>?,
        message: String
    ) {
        hud.dismiss()
        if(isSuccess){
            addMaterialInfoRow(data?.firstOrNull())
        }else{
            CustomToast.showToast(this,message)
        }
    }

    override fun resultMaterialInfo(isSuccess: Boolean, data: MaterialInfoBean?, message: String) {
        hud.dismiss()
        if(isSuccess){
            addMaterialInfoRow(data)
        }else{
            CustomToast.showToast(this,message)
        }

    }

    override fun resultDecodeArrivalNotice(
        isSuccess: Boolean,
        data: MaterialInfoBean?,
        message: String
    ) {
        hud.dismiss()
        if(isSuccess){
            addMaterialInfoRow(data)
        }else{
            CustomToast.showToast(this,message)
        }

    }

    /**
     * Confirms the position only when the returned factoryModelId equals the expected one. The
     * confirmation is shown in the text and recorded by making the scan icon non-clickable, which
     * judge checks.
     */
    override fun resultFactoryPosition(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String
    ) {
        hud.dismiss()
        if(isSuccess){
            if(data?.factoryModelId == factoryModelId){
                findViewById<TextView>(R.id.i_position_text).text = ToolUtils.kotlinEditTextEvaluate("已确认")
                findViewById<ImageView>(R.id.i_position_scan).isClickable = false
            }else{
                CustomToast.showToast(this,"请扫描正确的库位码")
            }
        }else{
            CustomToast.showToast(this,message)
        }
    }

    override fun resultMaterialData(isSuccess: Boolean, data: MaterialInfoBean?, message: String) {
        hud.dismiss()
        if(isSuccess){
            addMaterialInfoRow(data)
        }else{
            CustomToast.showToast(this,message)
        }

    }

    override fun resultMouldData(isSuccess: Boolean, data: MouldInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultDeviceData(isSuccess: Boolean, data: DeviceInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    /**
     * Same confirmation as resultFactoryPosition, but it compares the returned id with
     * factoryModelId.
     */
    override fun resultWarehouseData(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String
    ) {
        hud.dismiss()
        if(isSuccess){
            if(data?.id == factoryModelId){
                findViewById<TextView>(R.id.i_position_text).text = ToolUtils.kotlinEditTextEvaluate("已确认")
                findViewById<ImageView>(R.id.i_position_scan).isClickable = false
            }else{
                CustomToast.showToast(this,"请扫描正确的库位码")
            }
        }else{
            CustomToast.showToast(this,message)
        }

    }

    override fun resultDispatchGroupData(
        isSuccess: Boolean,
        data: DispatchGroupDataBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultDefaultWarehouseFactoryModel(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

}
