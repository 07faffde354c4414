/*
 * Runs the screen for taking a mould out of stock against a split work order and a storage
 * position. The user fills in three values, either from a search page or from a QR scan, and both
 * routes come back through onActivityResult. From there, GetScanInfoPresenter loads the details,
 * and its result callbacks store splitId, toolId and factoryPositionId and update the views. The
 * submit button runs judge and then MouldDeliveryPresenter.requestSubmit, and resultSubmitData
 * closes the screen on success. The hud is shown before each request and dismissed in the matching
 * callback.
 */
package com.veldevel.visualization.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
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
import com.veldevel.visualization.interfaces.new_interfaces.IMouldDeliveryView
import com.veldevel.visualization.interfaces.new_interfaces.IScanInfoView
import com.veldevel.visualization.presenter.GetScanInfoPresenter
import com.veldevel.visualization.presenter.new_presenter.MouldDeliveryPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.QRCodeType

class MouldDeliveryActivity: BaseActivity(), IMouldDeliveryView, IScanInfoView {

    /**
     * Shown before every presenter request here and dismissed at the start of each implemented
     * result callback.
     */
    private lateinit var hud: KProgressHUD
    private lateinit var scanPresenter: GetScanInfoPresenter

    /**
     * Request codes for QrCodeScanActivity; onClick picks one by the tapped view id, and
     * onActivityResult uses it to choose the QRCodeType check.
     */
    private val ORDER_SCAN: Int = 1
    private val MOULD_SCAN: Int = 2
    private val POSITION_SCAN: Int = 3

    /**
     * Request codes for SearchPageActivity; onActivityResult also requires the returned result
     * code to equal them.
     */
    private val SEARCH_RESULT_CODE_TOOL: Int = 273
    private val SEARCH_RESULT_CODE_SPLIT: Int = 274

    private lateinit var listContent: LinearLayout

    var splitId:Int? = null  //拆分工单id
    var toolId:Int? = null //模具id
    private var factoryPositionId:Int? = null //库位id

    private lateinit var presenter:MouldDeliveryPresenter
    /**
     * Last loaded work order; judge reads its toolFactoryList to check the mould and position
     * pairing.
     */
    private var data: MaterialInfoBean? = null

    /**
     * The mould field opens the search page with searchType 0, and the work order field opens it
     * with searchType 1.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_image_browse)

        hud = KProgressHUD(this)
        scanPresenter = GetScanInfoPresenter(this,this)
        presenter = MouldDeliveryPresenter(this,this)

        val customTitleView = findViewById<View>(R.id.ll_error)
        val customTitleTextView = customTitleView.findViewById<TextView>(R.id.common_single_string_text_recycler_view)
        customTitleTextView.text = "模具出库"
        val customBackImageView = customTitleView.findViewById<ImageView>(R.id.common_filter_item_name)
        customBackImageView.setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.mould_code).setOnClickListener {
            val i = Intent()
            i.putExtra("searchType",0)
            i.setClass(this@MouldDeliveryActivity, SearchPageActivity::class.java)
            startActivityForResult(i,SEARCH_RESULT_CODE_TOOL)
        }
        findViewById<TextView>(R.id.work_order_number).setOnClickListener {
            val i = Intent()
            i.putExtra("searchType",1)
            i.setClass(this@MouldDeliveryActivity, SearchPageActivity::class.java)
            startActivityForResult(i,SEARCH_RESULT_CODE_SPLIT)
        }
    }

    fun onClick(v: View) {
        // The three scan views map in order to ORDER_SCAN, MOULD_SCAN and POSITION_SCAN, so the
        // trailing 0 is not reached from inside this branch.
        if (v.id == com.lxj.xpopup.R.id.mtrl_view_tag_bottom_padding || v.id == R.id.max_value || v.id == R.id.order_process_tool_bar){
            val i = Intent();
            i.setClass(this,QrCodeScanActivity::class.java)
            startActivityForResult(i,
                if (v.id == com.lxj.xpopup.R.id.mtrl_view_tag_bottom_padding) ORDER_SCAN else if (v.id == R.id.max_value ) MOULD_SCAN else if (v.id == R.id.order_process_tool_bar) POSITION_SCAN else 0)
        }
        if (v.id == R.id.select_grade) {
            if (!judge()) return
            hud.show()
            // Reached only when judge returned true, which means all three ids are already
            // non-null.
            presenter.requestSubmit(splitId!!,toolId!!,factoryPositionId!!)
        }
        if (v.id == R.id.button_preview) {
            finish()
        }
    }

    /**
     * Returns true only when all three ids are set and the chosen mould and shown position match
     * an entry of the loaded work order. On a mismatch it returns false but offers a dialog whose
     * confirm button submits anyway.
     */
    private fun judge():Boolean{
        if (splitId == null) {
            CustomToast.showToast(this,"请填写工单号")
            return false
        }
        if (toolId == null) {
            CustomToast.showToast(this,"请填写模具编码")
            return false
        }
        if (factoryPositionId == null) {
            CustomToast.showToast(this,"请填写库位")
            return false
        }
        // Example: with toolFactoryList [(toolId 5, code A1)], toolId 5 and position text A1 give
        // a match; toolId 5 with text B2 opens the dialog. An empty or null list always opens the
        // dialog.
        var isAllow = false
        data?.toolFactoryList?.forEach {
            // A pair matches only if the tool id is equal and the shown position code equals
            // factoryPositionCode.
            if (toolId != null && toolId == it.toolId && findViewById<TextView>(R.id.position).text.toString() == it.factoryPositionCode){
                isAllow = true
            }
        }
        if (!isAllow){
            val ad =  android.app.AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("模具和库位不对应，是否确认提交")
                .setPositiveButton("确认提交") { dialogInterface: DialogInterface, i: Int ->
                    hud.show()
                    presenter.requestSubmit(splitId!!,toolId!!,factoryPositionId!!)
                }
                .setNeutralButton("取消",null)
            ad.create().show()
            return false
        }
        return true

    }

    /**
     * A search branch and the scan parsing below can both run on the same call, because the search
     * branches do not return.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        if (requestCode == SEARCH_RESULT_CODE_TOOL   && resultCode == SEARCH_RESULT_CODE_TOOL){
            val id = data.getIntExtra("id",0)
            hud.show()
            // The id falls back to 0 when the extra is absent.
            scanPresenter.requestMouldInfo(id)
        }
        if (requestCode == SEARCH_RESULT_CODE_SPLIT   && resultCode == SEARCH_RESULT_CODE_SPLIT){
            val id = data.getIntExtra("id",0)
            // The search page returns the whole work order bean, so no network request is made on
            // this path.
            showMaterialDataInfo(data.getSerializableExtra("bean") as MaterialInfoBean)
        }

        // Results without a "data" bundle holding "content" end here, which ends search-page
        // results unless they also carry that bundle.
        val result = data.getBundleExtra("data")?.getString("content") ?: return

        if (requestCode == ORDER_SCAN) {
            val resultMap = QRCodeType.isFlowCard(result)
            // A value of "0" means the scanned text is not a flow card; the map's message is shown
            // and nothing is requested.
            if (resultMap["isCorrect"] == "0") {
                CustomToast.showToast(this, resultMap["message"])
                return
            } else {
                val scanContent = resultMap["content"]
                hud.show()
                // The content must be a numeric string for toInt.
                scanPresenter.requestMaterialInfo(scanContent!!.toInt())
            }
        }

        if (requestCode == MOULD_SCAN) {
            val resultMap = QRCodeType.isMould(result)
            if (resultMap["isCorrect"] == "0") {
                CustomToast.showToast(this, resultMap["message"])
                return
            } else {
                val scanContent = resultMap["content"]
                hud.show()
                scanPresenter.requestMouldInfo(scanContent!!.toInt())
            }
        }
        if (requestCode == POSITION_SCAN) {
            val resultMap = QRCodeType.isWarehouse(result)
            if (resultMap["isCorrect"] == "0") {
                CustomToast.showToast(this, resultMap["message"])
                return
            } else {
                val scanContent = resultMap["content"]
                hud.show()
                // Unlike the other two scans, the position content is passed on as a string.
                scanPresenter.requestWarehouseInfo(scanContent!!)
            }
        }

    }

    /**
     * A null bean clears splitId and shows "-" in the text fields. In that case the mould list is
     * left as it is, because listContent is only touched inside let.
     */
    private fun showMaterialDataInfo(data: MaterialInfoBean?){
        this.data = data
        splitId = data?.splitId
        findViewById<TextView>(R.id.work_order_number).text = data?.productionBatchCode ?: "-"
        findViewById<TextView>(R.id.material_code).text = data?.materialCode?:"-"
        findViewById<TextView>(R.id.material_name).text = data?.materialName?:"-"
        findViewById<TextView>(R.id.specification).text = data?.specification?:"-"
        data?.let {
            listContent = findViewById<LinearLayout>(com.lxj.xpopup.R.id.material_value_index)
            // Keeps child 0 and removes the rest; for example, 4 children leave only index 0, so
            // lists from earlier loads do not pile up.
            listContent.removeViews(1,listContent.childCount - 1)
            // This return leaves the whole method, with the list already cleared.
            if (it.toolFactoryList == null)    return
            for (tool in it.toolFactoryList){
                val view = LayoutInflater.from(this).inflate(R.layout.item_device_list, null)
                val equipmentCode = view.findViewById<TextView>(R.id.task_report_line2)
                val equipmentName = view.findViewById<TextView>(R.id.task_report_line3)
                equipmentCode.setText("模具名称："+tool.toolName)
                equipmentName.setText("库位信息："+tool.factoryPositionCode)
                listContent.addView(view)
            }
        }
    }

    /**
     * Callback for the ORDER_SCAN request; on success it fills the work order just as the search
     * path does.
     */
    override fun resultMaterialData(isSuccess: Boolean, data: MaterialInfoBean?, message: String) {
        hud.dismiss()
        if (isSuccess){
            showMaterialDataInfo(data)
        }else{
            CustomToast.showToast(this, message)
        }
    }

    override fun resultDeviceData(isSuccess: Boolean, data: DeviceInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultMouldData(isSuccess: Boolean, data: MouldInfoBean?, message: String) {
        hud.dismiss()
        if (isSuccess){
            // A success with a null bean sets toolId to null, so judge will block submitting.
            toolId = data?.id
            findViewById<TextView>(R.id.mould_code).text = data?.toolCode
            findViewById<TextView>(R.id.mould_name).text = data?.toolName
        }else{
            CustomToast.showToast(this, message)
        }
    }

    override fun resultWarehouseData(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String) {
        hud.dismiss()
        if (isSuccess){
            factoryPositionId = data?.id
            // This text is what judge compares against factoryPositionCode, so the position shown
            // must come from this callback for a match.
            findViewById<TextView>(R.id.position).text = data?.factoryPositionCode
        }else{
            CustomToast.showToast(this, message)
        }
    }

    override fun resultDefaultWarehouseFactoryModel(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultDispatchGroupData(isSuccess: Boolean, data: DispatchGroupDataBean?, message: String) {
        TODO("Not yet implemented")
    }

    /**
     * The screen closes only on success; on failure the entered values stay for another attempt.
     */
    override fun resultSubmitData(isSuccess: Boolean, data: String?, message: String) {
        hud.dismiss()
        if (isSuccess){
            CustomToast.showToast(this, "提交成功")
            finish()
        }else{
            CustomToast.showToast(this, message)
        }
    }

}
