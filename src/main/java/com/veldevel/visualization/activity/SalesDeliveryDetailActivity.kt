/*
 * Shows one sales delivery order and lets the user pick, per material, a production batch, a
 * storage position and an outgoing amount before submitting them. onCreate reads the order id from
 * the intent, shows the progress HUD and asks the presenter for the detail; resultDetail stores it
 * in bean and calls initView. initView builds one tab and one RequestParam per material, in the
 * same order, so commonTabLayout.currentTab picks both the material in bean and its pending entry
 * in params. Scan results come back through onActivityResult, are looked up by the presenter, and
 * land in the current entry via resultMaterialInfo or resultFactoryPosition. Submitting sends
 * every entry whose isSuccess is true, together with the order id.
 */
package com.veldevel.visualization.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.widget.NestedScrollView

import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.flyco.tablayout.widget.MsgView
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.NewWarehouseInfoBean
import com.veldevel.visualization.bean.ProductPlanDetailBean
import com.veldevel.visualization.bean.SalesDeliveryDetailBean
import com.veldevel.visualization.bean.SalesDeliveryDetailMaterialList
import com.veldevel.visualization.fragment.SalesDeliveryListFragment
import com.veldevel.visualization.interfaces.new_interfaces.ISalesDeliveryView
import com.veldevel.visualization.presenter.new_presenter.SalesDeliveryPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.QRCodeType
import com.veldevel.visualization.util.ToolUtils

class SalesDeliveryDetailActivity : BaseActivity(), ISalesDeliveryView{
    private lateinit var hud: KProgressHUD
    private lateinit var presenter:SalesDeliveryPresenter
    /**
     * Request codes for startActivityForResult; onActivityResult compares against them to tell
     * which scan returned.
     */
    private val BATCH_SCAN = 1
    private val POSITION_SCAN = 3
    /**
     * Order id from the "id" extra, -1 when absent; used for both the detail request and the
     * submit.
     */
    private var id_2=-1
    /**
     * Stays null until resultDetail gets non-null data; initView dereferences it with !!, so it
     * must run only after that assignment.
     */
    private var bean:SalesDeliveryDetailBean?=null
    private lateinit var commonTabLayout: CommonTabLayout
    /**
     * One entry per material, index-aligned with bean.materialList and the tabs; first assigned in
     * showData, so touching it earlier throws.
     */
    private lateinit var params:ArrayList<RequestParam>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_procurement_storage_main)

        // The title and back icon sit inside the view with id ll_error; tapping the icon just
        // closes the screen.
        findViewById<View>(R.id.ll_error).findViewById<TextView>(R.id.common_single_string_text_recycler_view).text ="销售出库详情"
        findViewById<View>(R.id.ll_error).findViewById<ImageView>(R.id.common_filter_item_name).setOnClickListener {
            finish()
        }
        id_2 = intent.getIntExtra("id",-1)
        hud = ToolUtils.initProgressHUD(this)
        presenter= SalesDeliveryPresenter(this,this)
        // Each presenter callback below dismisses the HUD, so each request started here or on scan
        // is paired with one show.
        hud.show()
        presenter.requestDetail(id_2)
    }
    fun initView(){
        findViewById<NestedScrollView>(R.id.root_scroll_view1).visibility=View.VISIBLE
        commonTabLayout = findViewById<View>(R.id.loading_view) as CommonTabLayout

        val mTabEntities: ArrayList<CustomTabEntity> = ArrayList()
        // Tab titles are the prefix plus a 1-based number, e.g. three materials give tabs numbered
        // 1, 2 and 3.
        for ((i,v) in bean!!.materialList.withIndex()) mTabEntities.add(
            MyCustomTabEntity(
                "物料" + (i + 1)
            )
        )
        // With no materials setTabData is skipped, and showData then turns the page read-only.
        if (mTabEntities.isNotEmpty()) commonTabLayout.setTabData(mTabEntities)
        commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                print(position)
                showSubData(position)
            }

            override fun onTabReselect(position: Int) {
                print(position)
            }
        })
        findViewById<EditText>(R.id.sales_amount_tag).addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Without this guard an order with no materials would index an empty list at
                // currentTab.
                if(params.size>0){

                    // Stored as raw text, empty string included; showSubData's setText also lands
                    // here, writing the shown amount back into the entry at currentTab.
                    params[commonTabLayout.currentTab].amount=s.toString()

                    showOrHideDot()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }
        })

        showData()

    }
    private fun showData(){
        // Reset first so a null bean or materialList still leaves an empty, initialized list.
        params=ArrayList<RequestParam>()
        bean?.materialList?.let {
            params= ArrayList<RequestParam>().apply {
                // Each entry starts with all four constructor values null; scans and typing fill
                // them in later.
                for (i in it) this.add(
                    RequestParam(
                        null,
                        null,null,
                        null
                    ))
            }
        }
        findViewById<TextView>(R.id.order_code).text="销售单号："+(bean?.orderCode?:"-")
        findViewById<TextView>(R.id.deliver_time).text="交付日期："+ ToolUtils.getTime(bean?.deliverTime)
        // The first material is shown by default, which matches the tab layout's initial selection
        // of tab 0. With no materials the page is read-only.
        if (params.size > 0) showSubData(0) else readSet()
    }
    fun showSubData(index:Int){
        // index must be below the material count; params has the same length, so both lookups stay
        // in range.
        var list = bean?.materialList?.get(index)
        var v=params[index]

        findViewById<TextView>(R.id.material_code).text=list?.materialCode?:"-"
        findViewById<TextView>(R.id.material_name).text=list?.materialName?:"-"
        // Ordered and already-out quantities fall back to "0" when the item lacks them.
        findViewById<EditText>(R.id.amount_tag2).setText(ToolUtils.kotlinEditTextEvaluate(list?.itemCount?:"0"))
        findViewById<EditText>(R.id.amount_tag3).setText(ToolUtils.kotlinEditTextEvaluate(list?.alreadyOutAmount?:"0"))

        findViewById<TextView>(R.id.production_batch_code1).text=v.productionBatchCode?:"-"
        // Restores the amount typed earlier for this material, or clears the field if none was
        // typed.
        findViewById<EditText>(R.id.sales_amount_tag).setText(ToolUtils.kotlinEditTextEvaluate(v.amount?:""))
        findViewById<TextView>(R.id.position_text1).text=v.positionName

        changeStatus(index)

    }
    private fun changeStatus(index:Int){
        var list = bean?.materialList?.get(index)
        var isSplitFinished=list?.isSplitFinished
        var isStockOutFinished=list?.isStockOutFinished
        var status = bean?.taskStatus
        // taskStatus 0 or 1 allows editing; any other value, null included, makes the page
        // read-only.
        if(status == 0 || status == 1)
            editSet(isSplitFinished,isStockOutFinished)
        else
            readSet()
    }
    private fun readSet(){
        findViewById<EditText>(R.id.sales_amount_tag).hint = "-"
        findViewById<EditText>(R.id.sales_amount_tag).isEnabled = false
        findViewById<ImageView>(R.id.batch_scan1).visibility = View.GONE
        findViewById<ImageView>(R.id.position_scan1).visibility = View.GONE
        findViewById<LinearLayout>(R.id.foot_view_tag).visibility = View.GONE
    }
    private fun editSet(isSplitFinished:Boolean?,isStockOutFinished:Boolean?){
        // Editable only when splitting is finished and stock-out is not; a null flag counts as not
        // met.
        if( isSplitFinished == true && isStockOutFinished == false){
            findViewById<EditText>(R.id.sales_amount_tag).hint = "填写出库数量"
            findViewById<EditText>(R.id.sales_amount_tag).isEnabled = true
            findViewById<ImageView>(R.id.batch_scan1).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.position_scan1).visibility = View.VISIBLE
        }else{
            readSet()
        }
        // The footer shows for every editable status, even when the current material itself is
        // locked.
        findViewById<LinearLayout>(R.id.foot_view_tag).visibility = View.VISIBLE

    }
    /**
     * Branches on the clicked view's id: the two scan triggers, submit, and a close action.
     */
    fun onClick(view: View) {
        //添加批次号、库位扫描
        if(view.id==R.id.order_quantity){
            // A position scan is refused until the current tab has a batch code.
            if (params[commonTabLayout.currentTab].productionBatchCode == null) {
                CustomToast.showToast(this, "请先扫描批次号")
                return
            }
        }
        if(view.id==R.id.back_ll||view.id==R.id.order_quantity){
            val localIntent = Intent()
            localIntent.setClass(this, QrCodeScanActivity::class.java)
            startActivityForResult(localIntent, if(view.id==R.id.back_ll)BATCH_SCAN else if(view.id==R.id.order_quantity)POSITION_SCAN else 0)
        }
        if (view.id==R.id.select_grade){
            // Builds one map per entry whose isSuccess is true; the !! reads throw if such an
            // entry lacks a value.
            val list_form_parameters = java.util.ArrayList<HashMap<String, Any>>()
            for (v in params) {
                if (v.isSuccess) {
                    val param = HashMap<String, Any>()
                    param["materialId"] = v.materialId!!
                    param["amount"] = v.amount!!
                    param["productionBatchCode"] = v.productionBatchCode!!
                    // position gains an element on every position scan, so the last element means
                    // the most recent scan is submitted.
                    param["factoryModelId"] = v.position[v.position.size-1]
                    list_form_parameters.add(param)
                }
            }
            // If no entry is complete, a hint is shown and nothing is sent.
            if (list_form_parameters.size <= 0) {
                CustomToast.showToast(
                    this,
                    "扫描流转卡和库位码,填写出库数量后提交"
                )
                return
            }
            presenter.requestSubmit(id_2,list_form_parameters)
        }
        if (view.id == com.lxj.xpopup.R.id.circle_center) {
            finish()
        }
    }

    fun showOrHideDot() {
        // The message view is tinted green each time; the dot shows when the entry is complete and
        // hides otherwise.
        val currentTab = commonTabLayout.currentTab //当前选中tab
        val isSuccess = params[currentTab].isSuccess
        val msgView: MsgView = commonTabLayout.getMsgView(currentTab)
        msgView.setBackgroundColor(Color.GREEN)
        if (isSuccess) {
            commonTabLayout.showDot(currentTab)
        } else {
            commonTabLayout.hideMsg(currentTab)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled scan or a result without content ends here without any message.
        if (data == null)return
        val content=data.getBundleExtra("data")?.getString("content")?:return
        if(requestCode==BATCH_SCAN){
            // The check returns a map: "isCorrect" "0" rejects with "message", otherwise "content"
            // is what gets looked up.
            val isCorrect = QRCodeType.isFlowCard(content)
            if (isCorrect["isCorrect"] == "0") {
                CustomToast.showToast(
                    this,
                    isCorrect["message"]
                )
                return
            }
            val flowCardContent = isCorrect["content"]
            hud.show()
            presenter.requestMaterialInfo(flowCardContent!!)
        }

        if(requestCode==POSITION_SCAN){
            // Same map scheme as above, but the accepted value is read from "id".
            val isCorrect = QRCodeType.isWarehouse(content)
            if (isCorrect["isCorrect"] == "0") {
                CustomToast.showToast(
                    this,
                    isCorrect["message"]
                )
                return
            }
            val warehouseId = isCorrect["id"]
            hud.show()
            presenter.getFactoryPositionOfQRCode(warehouseId!!)
        }
    }

    override fun resultData(isSuccess: Boolean, data: List<SalesDeliveryDetailBean>?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultDetail(isSuccess: Boolean, data: SalesDeliveryDetailBean?, message: String) {
        hud.dismiss()
        if(isSuccess){
            // A successful call with no data shows a toast and never builds the view.
            if(data==null){
                CustomToast.showToast(this,"暂无数据")
                return
            }
            bean=data
            initView()
        }
        else{
            CustomToast.showToast(this,message)
        }

    }


    override fun resultMaterialInfo(isSuccess: Boolean, data: ProductPlanDetailBean?, message: String) {
        hud.dismiss()
        if(isSuccess){
            if(data==null)return
            var list = bean?.materialList
            // The card is accepted only if its materialId, after toInt, equals the current tab's
            // material, e.g. card "12" matches material 12.
            var listItem=list?.get(commonTabLayout.currentTab)
            if(data.materialId!=null&&listItem!=null&&listItem.materialId==data.materialId!!.toInt()){
                findViewById<TextView>(R.id.production_batch_code1).text = data.productionBatchCode
                // Batch and material id go into the current entry, which the submit step reads.
                params[commonTabLayout.currentTab].productionBatchCode = data.productionBatchCode
                params[commonTabLayout.currentTab].materialId =data.materialId
                showOrHideDot()
            }else{
                CustomToast.showToast(this,"请扫码正确的流转卡")
            }
        }else{
            CustomToast.showToast(this,message)
        }
    }

    override fun resultFactoryPosition(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String) {
        hud.dismiss()
        if(isSuccess){
            if(data==null)return
            val currentTab = commonTabLayout.currentTab
            val text = data.factoryModelName
            findViewById<TextView>(R.id.position_text1).text = text
            // The name shown is overwritten, but each id is appended, so repeated scans leave
            // several ids.
            params!![currentTab].positionName = text
            params[currentTab].position.add(data.factoryModelId)
            showOrHideDot()
        }else{
            CustomToast.showToast(this,message)
        }
    }

    override fun resultSubmit(isSuccess: Boolean, data: String?, message: String) {
        hud.dismiss()
        if(isSuccess){
            CustomToast.showToast(this,"提交成功")
            // The result code is read from a new SalesDeliveryListFragment instance's
            // RESULT_CALL_BACK.
            setResult(SalesDeliveryListFragment().RESULT_CALL_BACK)
            finish()
        }else{
            CustomToast.showToast(this,message)
        }

    }

    /**
     * Text-only tab entries; returning 0 for both icons supplies no icon resource.
     */
    inner class MyCustomTabEntity(val title: String) : CustomTabEntity {
        override fun getTabTitle(): String {
            return title
        }

        override fun getTabSelectedIcon(): Int {
            return 0
        }

        override fun getTabUnselectedIcon(): Int {
            return 0
        }
    }
}
