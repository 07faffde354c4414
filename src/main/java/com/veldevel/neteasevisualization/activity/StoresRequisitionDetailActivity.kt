/*
 * Shows one material requisition and lets the user fill in, for each material line, a picked
 * amount backed by scanned batch, material and position codes, then submits the finished lines.
 * onCreate asks the presenter for the detail. resultDetail stores the bean and its
 * pickMaterialDtos, then initView builds one tab per material, and showData builds a parallel
 * requestParams list with the same indexes. The scan buttons open QrCodeScanActivity;
 * onActivityResult checks the scanned text and calls the presenter, and the result callbacks
 * update the current tab's request param and the panel. The tab layout's currentTab is the index
 * into both materials and requestParams throughout.
 */
package com.veldevel.neteasevisualization.activity

import android.annotation.SuppressLint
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

import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.bean.StoresRequisitionDetailBean
import com.veldevel.neteasevisualization.bean.StoresRequisitionDetailSubBean
import com.veldevel.neteasevisualization.fragment.StoresRequisitionListFragment
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IStoresRequisitionView
import com.veldevel.neteasevisualization.presenter.new_presenter.StoresRequisitionPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType
import com.veldevel.neteasevisualization.util.ToolUtils

/**
 * Receives the presenter's answers through the IStoresRequisitionView callbacks. Each callback
 * dismisses the HUD that was shown before the matching request.
 */
class StoresRequisitionDetailActivity: BaseActivity(),
    IStoresRequisitionView {
    private lateinit var commonTabLayout: CommonTabLayout
    private lateinit var presenter: StoresRequisitionPresenter
    private lateinit var hud: KProgressHUD
    /**
     * Request codes for startActivityForResult. They have distinct values, so onActivityResult can
     * send each scan result to its own handler.
     */
    private val BATCH_SCAN = 1
    private val MATERIAL_SCAN = 2
    private val POSITION_SCAN = 3
    /**
     * Stays -1 when the intent has no "id" extra, and is passed unchanged to requestDetail.
     */
    private var id = -1
    /**
     * Set to bean.pickMaterialDtos in resultDetail. Element i belongs to tab i and to
     * requestParams[i].
     */
    private var materials: List<StoresRequisitionDetailSubBean>? = null
    private var bean: StoresRequisitionDetailBean? = null

    /**
     * When false, showSubData hides foot_view_tag1 after changeStatus runs, so an editable status
     * still shows no footer.
     */
    private var canSubmit = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stores_requisition_detail)
        val title = findViewById<View>(R.id.main_bar).findViewById<TextView>(R.id.common_title)
        title.text = "领料详情"
        //点击返回
        val back = findViewById<View>(R.id.main_bar).findViewById<ImageView>(R.id.common_left)
        back.setOnClickListener {
            finish()
        }
        id = intent.getIntExtra("id",-1)
        canSubmit = intent.getBooleanExtra("canSubmit",true)
        // The HUD is shown before the detail request, and resultDetail dismisses it whether or not
        // the request succeeded.
        hud = ToolUtils.initProgressHUD(this)
        presenter = StoresRequisitionPresenter(this,this)
        hud.show()
        presenter.requestDetail(id)

    }

    /**
     * Called only from resultDetail after bean has been assigned, which is what bean!! depends on.
     * The tab titles are numbered from 1, so three materials give the suffixes 1, 2 and 3.
     */
    fun initView(){
        commonTabLayout = findViewById(R.id.main_tab_layout)
        val tabs = ArrayList<CustomTabEntity>()
        var index = 0
        for (mat in bean!!.pickMaterialDtos){
            index++
            tabs.add(MyCustomTabEntity("物料$index"))
        }
        // With no materials, no tab data is set, and showData also skips showSubData.
        if (tabs.isNotEmpty()) {
            commonTabLayout.setTabData(tabs)
        }

        commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener{
            override fun onTabSelect(position: Int) {
                showSubData(position)
            }
            override fun onTabReselect(position: Int) {

            }
        })


        // Copies typed text into the current tab's request param. Programmatic setText calls in
        // showSubData and the scan callbacks also fire this watcher. That is why requestParams
        // must be assigned before amount_tag1 is first filled, which showData ensures. The size
        // check covers the case of no materials.
        findViewById<EditText>(R.id.amount_tag1).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (requestParams.size > 0) {
                    requestParams[commonTabLayout.currentTab].amount = s.toString()
                }
            }

            override fun afterTextChanged(s: Editable?) {

            }

        })
        // Runs after the watcher is registered, so the first filled amount is already mirrored
        // into requestParams.
        showData()
    }

    /**
     * One param per material in the same order. At first only pickMaterialId is set; the batch,
     * material, position and amount fields are filled by the scan callbacks and the watcher.
     */
    private lateinit var requestParams: ArrayList<StoresRequisitionRequestParam>
    /**
     * Rebuilds requestParams from materials, makes the scroll view visible, fills the header
     * fields with "-" for nulls, and opens the first material.
     */
    private fun showData(){
        val temParams = ArrayList<StoresRequisitionRequestParam>()
        materials?.forEach { it ->
            temParams.add(StoresRequisitionRequestParam(pickMaterialId = it.pickMaterialId))
        }
        requestParams = temParams

        findViewById<View>(R.id.root_scroll_view).visibility = View.VISIBLE
        bean?.apply {
            findViewById<TextView>(R.id.requisition_code).text = "领料单号：${this.materialRequisitionCode ?: "-"}"
            findViewById<TextView>(R.id.material_code).text = "物料编码：${this.materialCode ?: "-"}"
            findViewById<TextView>(R.id.material_name).text = "物料名称：${this.materialName ?: "-"}"
            findViewById<TextView>(R.id.split_count).text = "计划数量：${this.splitCount ?: "-"}"
            findViewById<TextView>(R.id.plan_start_time).text = "计划开始时间：${this.planStartTime ?: "-"}"

            if (this.pickMaterialDtos.isNotEmpty()){
                showSubData(0)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    fun showSubData(index: Int){
        val bean: StoresRequisitionDetailSubBean? = materials?.get(index)
        val requestParam = requestParams[index]

        findViewById<TextView>(R.id.sub_material_code).text = bean?.materialCode ?: "-"
        findViewById<TextView>(R.id.sub_material_name).text = bean?.materialName ?: "-"
        findViewById<EditText>(R.id.amount_tag2).setText(ToolUtils.kotlinEditTextEvaluate(bean?.needAmount ?: "0"))
        findViewById<EditText>(R.id.amount_tag3).setText(ToolUtils.kotlinEditTextEvaluate(bean?.pickAmount ?: "0"))

        findViewById<TextView>(R.id.production_batch_code).text =
            if (requestParam.productionBatchCodes.size>0) "${requestParam.productionBatchCodes.last()}" else "-"

        findViewById<EditText>(R.id.amount_tag1).setText(ToolUtils.kotlinEditTextEvaluate(requestParam.amount ?: ""))
        // Joins every recorded position with "/", e.g. ["A1","B2"] becomes "A1/B2". An empty list
        // gives an empty label.
        findViewById<TextView>(R.id.position_text).text = requestParam.positionCodes.joinToString("/")
        // Before any match (materialId null) both scan buttons are enabled. After a batch match
        // (flag true) only batch scan stays enabled. After a material match (flag false) only
        // material scan stays enabled.
        findViewById<ImageView>(R.id.batch_scan).isEnabled = requestParam.materialId == null || requestParam.isProductionBatchCodeScanSuccess == true
        findViewById<ImageView>(R.id.material_scan).isEnabled = requestParam.materialId == null || requestParam.isProductionBatchCodeScanSuccess != true

        //根据类型显示不同的布局
        changeStatus(index)
        if (!canSubmit){
            findViewById<LinearLayout>(R.id.foot_view_tag1).visibility = View.GONE
        }
    }

    /**
     * 根据状态值判断 限制可编辑区域
     */
    private fun changeStatus(index: Int){

        // Statuses 0 and 1 are editable. Any other status, including a null bean or status, makes
        // the panel read-only.
        when(bean?.status){
            0, 1 -> {
                //不限制
                editSet()
            }
            else -> {
                readSet()
            }
        }
    }

    /**
     * Hides every scan button and the footer, and disables amount entry.
     */
    private fun readSet(){
        findViewById<EditText>(R.id.amount_tag1).hint = "-"
        findViewById<EditText>(R.id.amount_tag1).isEnabled = false
        findViewById<ImageView>(R.id.batch_scan).visibility = View.GONE
        findViewById<ImageView>(R.id.material_scan).visibility = View.GONE
        findViewById<ImageView>(R.id.position_scan).visibility = View.GONE
        findViewById<LinearLayout>(R.id.foot_view_tag1).visibility = View.GONE
    }

    /**
     * Exact inverse of readSet. The two must stay symmetric because changeStatus runs again on
     * every tab switch.
     */
    private fun editSet(){
        findViewById<EditText>(R.id.amount_tag1).hint = "请输入数量"
        findViewById<EditText>(R.id.amount_tag1).isEnabled = true
        findViewById<ImageView>(R.id.batch_scan).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.material_scan).visibility = View.VISIBLE
        findViewById<ImageView>(R.id.position_scan).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.foot_view_tag1).visibility = View.VISIBLE
    }

    /**
     * Dispatches by view id. A position-scan click is checked first, then the three scan ids open
     * the scanner, submit sends the data, and clear closes the screen.
     */
    fun onClick(view: View) {
        if (view.id == R.id.position_scan) {
            val temParam = requestParams[commonTabLayout.currentTab]
            // A position can only be scanned after the current material has been matched by batch
            // or by material code.
            if (temParam.productionBatchCodes.size <= 0 && temParam.materialId == null) {
                CustomToast.showToast(this, "请先扫描批次或者物料码进行匹配")
                return
            }
            // When the batch route was used and every scanned batch already has a position, e.g.
            // one batch code and one factory id, another batch must be scanned first.
            if ((temParam.isProductionBatchCodeScanSuccess == true && temParam.productionBatchCodes.size == temParam.factoryIds.size)) {
                CustomToast.showToast(this, "请先扫描批次号后再扫描库位")
                return
            }
        }
        if (view.id == R.id.batch_scan || view.id == R.id.material_scan || view.id == R.id.position_scan) {
            val intent = Intent()
            intent.setClass(this, QrCodeScanActivity::class.java)
            val requestCode: Int = when (view.id) {
                R.id.batch_scan -> {
                    BATCH_SCAN
                }
                R.id.material_scan -> {
                    MATERIAL_SCAN
                }
                R.id.position_scan -> {
                    POSITION_SCAN
                }
                else -> {
                    // Cannot be reached, because the enclosing condition admits only the three
                    // scan ids.
                    0
                }
            }
            startActivityForResult(intent, requestCode)
        }
        // Only params whose isCorrect is true are sent. The !! calls rely on a correct param
        // already having its material id and amount.
        if (view.id == R.id.submit_tag){
            if (!judge()) return
            hud.show()
            val allList = ArrayList<HashMap<String, Any?>>()
            for (param in requestParams) {
                if (param.isCorrect) {
                    val map = HashMap<String, Any?>()
                    map["pickMaterialId"] = param.pickMaterialId!!
                    map["materialId"] = param.materialId!!
                    map["pickAmount"] = param.amount!!
                    map["factoryIds"] = param.factoryIds
                    map["stockIds"] = param.stockIds
                    allList.add(map)
                }
            }
            // The requisition's id and its productionBatchCode go with the list of per-material
            // maps.
            val id = bean!!.materialRequisitionId
            val wokerNumber = bean!!.productionBatchCode
            hud.show()
            presenter.requestSubmit(id,wokerNumber,allList)
        }
        if (view.id == R.id.clear_tag){
            finish()
        }
    }

    /**
     * Returns true if at least one param is correct. With an empty requestParams it shows the
     * toast and returns false.
     */
    private fun judge(): Boolean {
        //至少有一项物料信息填写完整才可提交
        var isCorrect = false
        for (param in requestParams) {
            if (param.isCorrect) {
                isCorrect = true
            }
        }

        if (!isCorrect) {
            CustomToast.showToast(this, "请填写完整信息后提交")
            return false
        }

        return true
    }

    /**
     * 根据校验状态显示或隐藏圆点
     */
    private fun showOrHideDot() {
        // The tab dot reflects isCorrect of the current tab only. It is shown in green when
        // correct and hidden otherwise.
        val currentTab = commonTabLayout.currentTab
        val isSuccess: Boolean = requestParams[currentTab].isCorrect
        val msgView = commonTabLayout.getMsgView(currentTab)
        msgView.setBackgroundColor(Color.GREEN)
        if (isSuccess) {
            commonTabLayout.showDot(currentTab)
        } else {
            commonTabLayout.hideMsg(currentTab)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled scan, or a result without the "data" bundle, is silently ignored. The
        // scanned text is read from the bundle's "content" key.
        data ?: return
        val bundle = data.getBundleExtra("data")
        bundle ?: return
        val content = bundle.getString("content")

        content?.let {
            if (requestCode == BATCH_SCAN) {
                //扫描批次
                val flowCard = QRCodeType.isFlowCard(content)
                // QRCodeType returns a map with isCorrect, message and content entries. The value
                // "0" rejects the code and shows its message.
                if (flowCard["isCorrect"] == "0") {
                    CustomToast.showToast(this, flowCard["message"])
                    return
                }
                val batchCode = flowCard["content"]!!

                // The scanned batch is checked on the server against the current tab's material
                // id. resultCompareProductionBatchCode handles the answer.
                val bean = materials?.get(commonTabLayout.currentTab)

                hud.show()
                presenter.requestCompareProductionBatchCode(batchCode,bean!!.materialId)
            }

            if (requestCode == MATERIAL_SCAN) {
                //扫描物料码
                val material = QRCodeType.isMaterial(content)
                if (material["isCorrect"] == "0") {
                    CustomToast.showToast(this, material["message"])
                    return
                }
                val materialCode = material["content"]!!

                // Same route as the batch scan, except that resultCompareMaterialCode handles the
                // answer.
                val bean = materials?.get(commonTabLayout.currentTab)
                hud.show()
                presenter.requestCompareMaterialCode(materialCode,bean!!.materialId)
            }

            if (requestCode == POSITION_SCAN){
                //扫描库位码
                val warehouse = QRCodeType.isWarehouse(content)
                if (warehouse["isCorrect"] == "0") {
                    CustomToast.showToast(this, warehouse["message"])
                    return
                }
                // The third "-" segment is the order code and the last segment is the warehouse
                // code, e.g. "P-Q-R-S" gives "R" and "S". At least three segments are required.
                val split = content.split("-")

                val orderCode = split[2]
                val warehouseCode = split.last()

                hud.show()
                presenter.getFactoryPositionOfQRCode(orderCode, warehouseCode)
            }

        }
    }

    override fun resultData(isSuccess: Boolean, data: List<StoresRequisitionDetailBean>?, message: String, totalPages: Int?) {
        TODO("Not yet implemented")
    }

    override fun resultDetail(
        isSuccess: Boolean,
        data: StoresRequisitionDetailBean?,
        message: String
    ) {
        hud.dismiss()
        if (isSuccess) {
            if (data == null) {
                CustomToast.showToast(this, "暂无数据")
                return
            } else {
                // materials must be set before initView, because showData and showSubData read it.
                bean = data
                materials = bean?.pickMaterialDtos

                initView()
            }
        } else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * Accepts a scanned position only if its factoryId appears in the current material's
     * stockDtos. With batch codes recorded, it then asks for the stock of the last batch at that
     * factory. Without them (material-code route), it fills remainAmount and records the position
     * directly.
     */
    override fun resultFactoryPosition(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String,
        code: String
    ) {
        hud.dismiss()
        if (isSuccess) {
            val factoryId = data?.factoryId
            val factoryName = data?.factoryName

            val bean = materials?.get(commonTabLayout.currentTab)

            var isSameFactoryId = false

            bean?.stockDtos?.forEach {
                val id = it.factoryId
                // A null factoryId never matches, so the later factoryId!! runs only after a
                // non-null match.
                if (factoryId != null && id == factoryId) {
                    isSameFactoryId = true
                }
            }

            if (isSameFactoryId) {
                //获取所有的批次号
                val productionBatchCodes =
                    requestParams[commonTabLayout.currentTab].productionBatchCodes

                if (productionBatchCodes.size > 0) {
                    //获取物料码
                    val materialId = requestParams[commonTabLayout.currentTab].materialId

                    hud.show()
                    //跟库位码一起发送获取库存数据
                    presenter.requestGetOneStock(
                        productionBatchCodes.last(),
                        materialId!!,
                        factoryId!!,
                        factoryName!!
                    )

                } else {
                    //设置数量
                    findViewById<EditText>(R.id.amount_tag1).setText(ToolUtils.kotlinEditTextEvaluate(bean?.remainAmount))

                    // The factory id and the position name are appended together, keeping
                    // factoryIds and positionCodes the same length.
                    val factoryIds = requestParams[commonTabLayout.currentTab].factoryIds
                    factoryIds.add(factoryId!!)
                    val positionCodes = requestParams[commonTabLayout.currentTab].positionCodes
                    positionCodes.add(factoryName!!)

                    //将数量传给数据源
                    requestParams[commonTabLayout.currentTab].amount =
                        findViewById<EditText>(R.id.amount_tag1).text.toString()

                    val textView = findViewById<TextView>(R.id.position_text)
                    textView.text = requestParams[commonTabLayout.currentTab].positionCodes.joinToString("/")

                    //更新当前物料标签的圆点
                    showOrHideDot()
                }
            } else {
                CustomToast.showToast(this, "请扫描物料所对应的库位码")
            }

        } else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * On verify 1, the batch code is recorded, the param is marked as matched by batch with the
     * material's id, and material scanning is disabled. Any other value only shows a mismatch
     * toast.
     */
    override fun resultCompareProductionBatchCode(
        isSuccess: Boolean,
        data: Map<String, Any>?,
        message: String
    ) {
        hud.dismiss()
        if (isSuccess) {
            if (data == null) return
            val verify = data["verify"]
            val batchCode: String = data["productionBatchCode"].toString()

            if (verify == 1) {
                //批次匹配
                //禁用物料码扫描
                findViewById<ImageView>(R.id.material_scan).isEnabled = false

                val textView = findViewById<TextView>(R.id.production_batch_code)
                textView.text = batchCode

                val bean = materials?.get(commonTabLayout.currentTab)
                // Batch codes pile up across scans. Later steps use only the last one, while the
                // count is compared with factoryIds in onClick.
                requestParams[commonTabLayout.currentTab].productionBatchCodes.add(batchCode)
                requestParams[commonTabLayout.currentTab].isProductionBatchCodeScanSuccess = true
                requestParams[commonTabLayout.currentTab].materialId = bean!!.materialId
            } else {
                CustomToast.showToast(this, "批次号不匹配")
            }

        } else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * Only a data value of 1 counts as a match. Setting the flag to false marks the material-code
     * route, which showSubData and onClick read.
     */
    override fun resultCompareMaterialCode(isSuccess: Boolean, data: Int?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            if (data == null || data != 1) {
                CustomToast.showToast(this, "物料编码不匹配")
                return
            } else {
                //禁用批次码扫描
                findViewById<ImageView>(R.id.batch_scan).isEnabled = false

                val bean = materials?.get(commonTabLayout.currentTab)
                requestParams[commonTabLayout.currentTab].isProductionBatchCodeScanSuccess = false
                requestParams[commonTabLayout.currentTab].materialId = bean!!.materialId
            }

        } else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * Adds each found stock's itemAmount to the running allAvailableAmount for the tab. It then
     * fills the smaller of that total and the material's remainAmount, and records the factory,
     * stock and position.
     */
    override fun resultGetOneStock(isSuccess: Boolean, data: Map<String, String>?, message: String, factoryId: Int, code: String) {
        hud.dismiss()
        if (isSuccess) {
            if (data != null) {
                //数据库中存在此批次物料
                val stockId = data["stockId"]
                val itemAmount = data["itemAmount"]

                // e.g. a previous total of 30 plus an itemAmount of 50 gives 80. With a
                // remainAmount of 60 the field gets 60; with a remainAmount of 100 it gets 80.
                val new =
                    (requestParams[commonTabLayout.currentTab].allAvailableAmount
                        ?: 0.0) + itemAmount!!.toDouble()
                requestParams[commonTabLayout.currentTab].allAvailableAmount = new

                val bean = materials?.get(commonTabLayout.currentTab)
                val pickAmount = bean?.remainAmount

                val needAmount = pickAmount?.toDouble() ?: 0.0
                if ((requestParams[commonTabLayout.currentTab].allAvailableAmount
                        ?: 0.0) >= needAmount
                ) {
                    //此时可以填入计划数量
                    findViewById<EditText>(R.id.amount_tag1).setText(ToolUtils.kotlinEditTextEvaluate(needAmount.toString()))
                } else {
                    //否则填入当前批次下的所有物料总数量
                    findViewById<EditText>(R.id.amount_tag1).setText(ToolUtils.kotlinEditTextEvaluate(requestParams[commonTabLayout.currentTab].allAvailableAmount?.toString()
                        ?: "0.0"))
                }

                // factoryIds, stockIds and positionCodes grow together, one entry per accepted
                // stock, and submit sends factoryIds and stockIds as they are.
                requestParams[commonTabLayout.currentTab].factoryIds.add(factoryId)
                requestParams[commonTabLayout.currentTab].stockIds.add(stockId!!.toInt())
                requestParams[commonTabLayout.currentTab].positionCodes.add(code)
                //将数量传给数据源
                requestParams[commonTabLayout.currentTab].amount = findViewById<EditText>(R.id.amount_tag1).text.toString()

                val textView = findViewById<TextView>(R.id.position_text)
                textView.text = requestParams[commonTabLayout.currentTab].positionCodes.joinToString("/")

                //更新当前物料标签的圆点
                showOrHideDot()
            } else {
                CustomToast.showToast(this, "库存信息不存在")
            }

        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultSubmit(isSuccess: Boolean, data: String?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this, "提交成功")
            // Tells the calling screen through the fragment's RESULT_CALL_BACK code, then closes.
            setResult(StoresRequisitionListFragment().RESULT_CALL_BACK)
            finish()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * Tab entries carry only a title. Returning 0 for both icons gives text-only tabs.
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
