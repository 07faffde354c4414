/*
 * Drives a form where the user picks a work order, a device and a mould, either from a search page
 * or by QR scan, and then submits the three together. Every pick comes back through
 * onActivityResult. A work-order search result fills the form directly, while the other picks are
 * looked up through GetScanInfoPresenter, whose result callbacks store the ids and fill the
 * labels. The three nullable ids are the shared state, and submit passes them to
 * MouldGetMainPresenter only after judge finds all three set. Each lookup shows the hud before the
 * request, and the matching callback dismisses it.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.DeviceInfoBean
import com.veldevel.neteasevisualization.bean.DispatchGroupDataBean
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.MouldInfoBean
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IMouldGetView
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IScanInfoView
import com.veldevel.neteasevisualization.presenter.GetScanInfoPresenter
import com.veldevel.neteasevisualization.presenter.MouldGetMainPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType

/**
 * Acts as the view for both presenters, so their callbacks land on this activity.
 */
class MouldGetMainActivity: BaseActivity(), IScanInfoView, IMouldGetView {
    private lateinit var presenter: MouldGetMainPresenter
    private lateinit var scanPresenter: GetScanInfoPresenter
    private lateinit var hud: KProgressHUD



    /**
     * Request codes for the scanner; they differ from the search codes 273 to 275, so one
     * onActivityResult can tell every source apart.
     */
    private val ORDER_SCAN = 1
    private val DEVICE_SCAN = 2
    private val MOULD_SCAN = 3
    /**
     * For search picks, the search page must return the same value as its result code, because
     * onActivityResult checks both codes.
     */
    private val SEARCH_RESULT_CODE_TOOL = 273
    private val SEARCH_RESULT_CODE_SPLIT = 274
    private val SEARCH_RESULT_CODE_DEVICE = 275

    /**
     * Each id stays null until a lookup succeeds, and judge reads all three before submit.
     */
    private var toolId: Int? = null
    private var splitId:Int? = null
    private var deviceId:Int? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mould_get_main)

        // Created once and reused for every request in this screen.
        hud = KProgressHUD(this)

        presenter = MouldGetMainPresenter(this, this)
        scanPresenter = GetScanInfoPresenter(this, this)

        findViewById<TextView>(R.id.common_title).text = "模具领用"

        findViewById<ImageView>(R.id.common_left).setOnClickListener{
            finish()
        }

        // Each field opens the same search page with its own searchType (0 mould, 1 work order, 2
        // device) and its own request code.
        findViewById<TextView>(R.id.mould_code).setOnClickListener {
            val intent = Intent()
            intent.putExtra("searchType",0)
            intent.setClass(this, SearchPageActivity::class.java)
            startActivityForResult(intent,SEARCH_RESULT_CODE_TOOL)
        }

        findViewById<TextView>(R.id.work_order_number).setOnClickListener {
            val intent = Intent()
            intent.putExtra("searchType",1)
            intent.setClass(this, SearchPageActivity::class.java)
            startActivityForResult(intent,SEARCH_RESULT_CODE_SPLIT)
        }

        findViewById<TextView>(R.id.device_code).setOnClickListener {
            val intent = Intent()
            intent.putExtra("searchType",2)
            intent.setClass(this, SearchPageActivity::class.java)
            startActivityForResult(intent,SEARCH_RESULT_CODE_DEVICE)
        }
    }

    /**
     * Dispatches on the tapped view's id; the checks are separate ifs, but the ids differ, so only
     * one branch acts.
     */
    fun onClick(view: View){
        if (view.id == R.id.order_scan || view.id == R.id.device_scan || view.id == R.id.mould_scan){
            val intent = Intent()
            intent.setClass(this, QrCodeScanActivity::class.java)
            // Maps the button to its scan request code, for example device_scan gives 2, so the
            // scanned text is later parsed as a device code.
            val requestCode = if (view.id == R.id.order_scan ) ORDER_SCAN else if (view.id == R.id.device_scan ) DEVICE_SCAN else if (view.id == R.id.mould_scan ) MOULD_SCAN else 0
            startActivityForResult(intent,requestCode)
        }

        if (view.id == R.id.submit_tag ){
            if (!judge()){
                return
            }

            hud.show()
            // The !! operators hold here because judge returns true only when all three ids are
            // non-null.
            presenter.requestSubmit(splitId!!,toolId!!,deviceId!!)
        }

        if (view.id == R.id.cancel_tag){
            finish()
        }
    }

    /**
     * Checks the work order, then the device, then the mould; only the first missing value gets a
     * toast.
     */
    private fun judge(): Boolean {
        if (splitId == null){
            CustomToast.showToast(this,"请填写工单号")
            return false
        }

        if (deviceId == null){
            CustomToast.showToast(this,"请填写库位")
            return false
        }

        if (toolId == null){
            CustomToast.showToast(this,"请填写模具编码")
            return false
        }

        return true
    }

    /**
     * Search picks are matched on both codes, and scanner picks on the request code alone after
     * the content bundle is read.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null)
            return

        // The search page returns only the mould id, so the full mould record is fetched before
        // the form is filled.
        if (requestCode == SEARCH_RESULT_CODE_TOOL && resultCode == SEARCH_RESULT_CODE_TOOL){
            //模具
            val toolId = data.getIntExtra("id",0)
            hud.show()
            scanPresenter.requestMouldInfo(toolId)
        }

        if (requestCode == SEARCH_RESULT_CODE_SPLIT && resultCode == SEARCH_RESULT_CODE_SPLIT){
            //工单
            val materialId = data.getIntExtra("id",0)
            // The work-order search returns the whole bean, so the form is filled at once with no
            // network call or hud.
            val materialInfoBean = data.getSerializableExtra("bean") as MaterialInfoBean
            showMaterialDataInfo(materialInfoBean)
        }

        if (requestCode == SEARCH_RESULT_CODE_DEVICE && resultCode == SEARCH_RESULT_CODE_DEVICE){
            val url = data.getStringExtra("url")
            hud.show()
            if (url != null) {
                scanPresenter.requestDeviceInfo(url)
            }
        }

        // Scanner replies carry a "data" bundle with a "content" string; any reply without one,
        // including search replies that lack it, stops here.
        val result = data.getBundleExtra("data") ?: return
        val code = result.getString("content") ?: return

        if (requestCode == ORDER_SCAN){
            // The QRCodeType helpers return a map: "isCorrect" equal to "0" means the code was
            // rejected and "message" says why, otherwise "content" holds the value. For a flow
            // card, that value is parsed as the split id.
            val map = QRCodeType.isFlowCard(code)
            if (map["isCorrect"] == "0"){
                CustomToast.showToast(this,map["message"])
                return
            }

            val splitId = map["content"]
            hud.show()
            scanPresenter.requestMaterialInfo(splitId!!.toInt())
        }

        if (requestCode == DEVICE_SCAN){
            val map = QRCodeType.isDevice(code)
            if (map["isCorrect"] == "0"){
                CustomToast.showToast(this,map["message"])
                return
            }

            // For a device scan, the content is passed on unparsed as the lookup string, just like
            // the url from the device search.
            val url = map["content"]
            hud.show()
            scanPresenter.requestDeviceInfo(url!!)
        }

        if (requestCode == MOULD_SCAN){
            val map = QRCodeType.isMould(code)
            if (map["isCorrect"] == "0"){
                CustomToast.showToast(this,map["message"])
                return
            }

            val toolId = map["content"]
            hud.show()
            scanPresenter.requestMouldInfo(toolId!!.toInt())
        }

    }

    /**
     * A null bean clears splitId and blanks the labels, so judge will ask for the work order
     * again.
     */
    private fun showMaterialDataInfo(data: MaterialInfoBean?) {
        splitId = data?.splitId
        findViewById<TextView>(R.id.work_order_number).text = data?.productionBatchCode
        findViewById<TextView>(R.id.material_code).text = data?.materialCode
        findViewById<TextView>(R.id.material_name).text = data?.materialName
        findViewById<TextView>(R.id.specification).text = data?.specification
    }

    override fun resultWarehouseData(isSuccess: Boolean,data: NewWarehouseInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    /**
     * Also reached after an order scan; on failure the previous selection stays as it was.
     */
    override fun resultMaterialData(isSuccess: Boolean,data: MaterialInfoBean?, message: String) {
        hud.dismiss()
        if(isSuccess){
            showMaterialDataInfo(data)
        }else{
            CustomToast.showToast(this,message)
        }
    }

    override fun resultDeviceData(isSuccess: Boolean,data: DeviceInfoBean?, message: String) {
        hud.dismiss()
        if(isSuccess){
            // A success with a null bean sets deviceId to null, so submit stays blocked until
            // another device is picked.
            deviceId = data?.id
            findViewById<TextView>(R.id.device_code).text = data?.deviceCode
            findViewById<TextView>(R.id.device_name).text = data?.deviceName
            findViewById<TextView>(R.id.device_number).text = data?.deviceModel
            findViewById<TextView>(R.id.device_type).text = data?.deviceType
        }else{
            CustomToast.showToast(this,message)
        }
    }

    override fun resultMouldData(isSuccess: Boolean,data: MouldInfoBean?, message: String) {
        hud.dismiss()
        if(isSuccess){
            // Records the id that requestSubmit sends and shows the mould details the user picked.
            toolId = data?.id
            findViewById<TextView>(R.id.mould_code).text = data?.toolCode
            findViewById<TextView>(R.id.mould_name).text = data?.toolName
            findViewById<TextView>(R.id.specification1).text = data?.specification
        }else{
            CustomToast.showToast(this,message)
        }
    }

    override fun resultDispatchGroupData(isSuccess: Boolean,data: DispatchGroupDataBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultTaskSchedulingData(isSuccess: Boolean,data: Boolean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultDefaultWarehouseFactoryModel(isSuccess: Boolean,data: NewWarehouseInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    /**
     * A successful submit closes the screen, and a failed one keeps the form filled so the user
     * can retry.
     */
    override fun resultSubmitData(isSuccess: Boolean, data: String?, message: String) {
        hud.dismiss()
        if(isSuccess){
            CustomToast.showToast(this,"提交成功")
            finish()
        }else{
            CustomToast.showToast(this,message)
        }
    }


}
