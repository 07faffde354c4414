/*
 * Collects and submits a quality-anomaly record from a form. Place, time and issues are chosen in
 * popups. Department, responsible person, material and order number come back from child
 * activities started for a result, and onActivityResult tells them apart by request code. A
 * scanned QR code first goes to a presenter lookup, and the orderInfoData observer then fills the
 * order number. Submit checks the required fields in a fixed order, builds a string-keyed map and
 * hands it to QualityAnomalyPresenter, whose commonData observer reports the outcome and closes
 * the screen on success.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.blankj.utilcode.util.GsonUtils
import com.kaopiz.kprogresshud.KProgressHUD
import com.lxj.xpopup.XPopup
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.common.MaterialListActivity
import com.veldevel.neteasevisualization.activity.common.PersonListGeneralActivity
import com.veldevel.neteasevisualization.app.util.formatAsStringStyle3
import com.veldevel.neteasevisualization.app.util.infoJointBeautify
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.app.util.wy_toDouble
import com.veldevel.neteasevisualization.app.weight.popup.CenterMultipleSelectionPopupView
import com.veldevel.neteasevisualization.bean.CommonOrderInfoBean
import com.veldevel.neteasevisualization.bean.DepartmentBean
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.UserInfoBean
import com.veldevel.neteasevisualization.presenter.CommonDataPresenter
import com.veldevel.neteasevisualization.presenter.CommonDataResult
import com.veldevel.neteasevisualization.presenter.QualityAnomalyPresenter
import com.veldevel.neteasevisualization.presenter.Result
import com.veldevel.neteasevisualization.ui.activity.DepartmentListActivity
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.DecimalDigitsInputFilter
import com.veldevel.neteasevisualization.util.addTextChangedListener
import com.veldevel.neteasevisualization.util.QRCodeType
import com.veldevel.neteasevisualization.util.ToolUtils

class AddedQualityAnomalyActivity : BaseActivity() {
    lateinit var mPresenter: QualityAnomalyPresenter
    lateinit var commonDataPresenter: CommonDataPresenter
    lateinit var kProgressHUD: KProgressHUD
    private lateinit var place: TextView
    private lateinit var time: TextView
    private lateinit var issue: TextView
    private lateinit var department: TextView
    private lateinit var person: TextView
    private lateinit var materialInfo:TextView
    private lateinit var specification:TextView
    private lateinit var supplier: EditText
    private lateinit var orderNumber:  EditText
    private lateinit var qty1: EditText
    private lateinit var qty2: EditText
    private lateinit var qty3: EditText
    /**
     * qty4 is a read-only TextView showing the defective rate; it is only ever written by
     * defectiveRateCalculate.
     */
    private lateinit var qty4: TextView
    private lateinit var abnormalDescription:EditText

    /**
     * materialCode and materialName are set only by the SELECT_MATERIAL result and sent as
     * separate map entries, apart from the combined text in materialInfo.
     */
    var materialCode:String?=null
    var materialName:String?=null
    /**
     * departmentId stays null unless a department is picked, and submit then sends -1; principalId
     * must be non-null before submit proceeds.
     */
    var departmentId:Long?=null
    var principalId:Long?=null

    companion object{
        /**
         * Labels are shown in a single-choice popup, and the chosen text is stored in the place
         * view and sent unchanged as "place".
         */
        val PLACE =  listOf("进料", "制程", "入库", "成品", "库存", "红冲车间", "精工车间", "塑料王车间", "总装车间")
        val ISSUE =  listOf("余量不合格", "尺寸不合格", "表面不合格", "螺纹不合格", "重量不合格", "装配不合格", "试压不合格", "抛光不合格", "电镀不合格", "包装不合格", "互配不合格", "图纸不合格", "量具不合格", "测试不合格", "材料不合格", "功能不合格", "字体不合格", "漏加工不合格")

        /**
         * Request codes passed to startActivityForResult and matched in onActivityResult to route
         * each child's returned data.
         */
        val SELECT_DEPARTMENT = 10
        val SELECT_PERSON  = 11
        val SCAN_QRCODE = 12
        val SELECT_MATERIAL = 13
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must be set before initView, because initView looks up every view with
        // findViewById.
        setContentView(R.layout.activity_added_quality_anomaly)
        kProgressHUD = KProgressHUD(this)
        mPresenter = QualityAnomalyPresenter(this)
        commonDataPresenter = CommonDataPresenter(this)
        initView()
        // Observers are attached after both presenters exist, since they subscribe to the
        // presenters' LiveData fields.
        initDataObserve()
    }

    private fun initView(){
        val bar = findViewById<View>(R.id.main_bar)
        bar.findViewById<TextView>(R.id.common_title).text = "新增品质异常"
        bar.findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }
        place = findViewById(R.id.place)
        time = findViewById(R.id.time)
        issue = findViewById(R.id.issue)
        department = findViewById(R.id.department)
        person = findViewById(R.id.person)
        materialInfo = findViewById(R.id.material_info)
        specification = findViewById(R.id.specification)
        supplier = findViewById(R.id.supplier)
        orderNumber = findViewById(R.id.order_number)
        qty1 = findViewById(R.id.qty1)
        qty2 = findViewById(R.id.qty2)
        qty3 = findViewById(R.id.qty3)
        qty4 = findViewById(R.id.qty4)

        // The three typed quantity fields share the same DecimalDigitsInputFilter settings; qty4
        // gets none because it is computed.
        qty1.filters = DecimalDigitsInputFilter.getFilters(DecimalDigitsInputFilter(8, 3))
        qty2.filters = DecimalDigitsInputFilter.getFilters(DecimalDigitsInputFilter(8, 3))
        qty3.filters = DecimalDigitsInputFilter.getFilters(DecimalDigitsInputFilter(8, 3))

        abnormalDescription = findViewById(R.id.abnormal_description)

        // Only the sampling and defective counts feed the rate, so the batch quantity qty1 has no
        // listener.
        qty2.addTextChangedListener {
            defectiveRateCalculate()
        }
        qty3.addTextChangedListener {
            defectiveRateCalculate()
        }


    }

    // Defective rate = defective quantity / sampling quantity, as a percentage
    private fun defectiveRateCalculate(){
        // Divides the defective count by the sampling count and scales it to percent, with "0" as
        // the toStr fallback for each field. For example, 5 defective of 200 sampled gives
        // 5/200*100 = 2.5, which formatAsStringStyle3 formats before "%" is appended.
        qty4.text = (qty3.text.toStr("0").wy_toDouble()/ qty2.text.toStr("0").wy_toDouble()*100).formatAsStringStyle3() +"%"
    }
    private fun initDataObserve(){
        // Submission outcome: the HUD is dismissed, then success shows a toast and finishes the
        // activity, while failure shows the presenter's msg and keeps the form open. The result is
        // asserted non-null.
        mPresenter.commonData.observe(this) { result: Result<String>? ->
            kProgressHUD.dismiss()
            if (result!!.isSuccess) {
                CustomToast.showToast(this, "提交成功")
                finish()
            } else {
                CustomToast.showToast(this, result.msg)
            }
        }

        // Order lookup after a QR scan; the HUD shown before the request is dismissed here. Only a
        // successful result overwrites the order number, and a failure leaves the field as it was
        // without a message.
        commonDataPresenter.orderInfoData.observe(this) { result: CommonDataResult<CommonOrderInfoBean>?->
            kProgressHUD.dismiss()
            if (result!!.isSuccess) {
                val data = result.data
                orderNumber.setText(data?.erpBusinessOrderCode.toStr(""))
            }
        }
    }

    /**
     * Handles clicks for the form's controls by view id: pickers fill views directly, child
     * activities report back through onActivityResult, and submit validates and sends.
     */
    fun onClick( view:View){
        when (view.id) {
            R.id.place -> {
                XPopup.Builder(this)
                    .asCenterList(
                        "选择发生场所",
                        PLACE.toTypedArray()
                    ) { position, text ->
                        place.text = text
                    }
                    .show()
            }
            R.id.time -> {
                // 时间选择器
                val pvTime =
                    TimePickerBuilder(this@AddedQualityAnomalyActivity) { date, v -> //选中事件回调
                        time.text = ToolUtils.getTime(date.time)
                    }
                        .build()
                pvTime.show()
            }
            R.id.issue->{

                // A fresh list with every item unselected is built on each click, so the popup
                // does not restore the earlier choice.
                val  list = ISSUE.map { CenterMultipleSelectionPopupView.Item(it, false) }.toMutableList()

                XPopup.Builder(this)
                    .asCustom(
                        CenterMultipleSelectionPopupView(
                            this,
                            list,
                            object : CenterMultipleSelectionPopupView.CellClickCallBack {
                                override fun onSubmit(data: MutableList<CenterMultipleSelectionPopupView.Item>) {
                                    // Replaces the issue text with the titles of the items passed
                                    // to onSubmit, joined by commas; this text is sent as
                                    // "phenomenon".
                                    issue.text = data.map { it.title }.joinToString(",")
                                }
                            }
                        )
                    )
                    .show()
            }
            R.id.department -> {
                val intent = Intent(
                    this,
                    DepartmentListActivity::class.java
                )
                // The chosen department returns as JSON under "departmentBeanJson" and is handled
                // in the SELECT_DEPARTMENT branch.
                startActivityForResult(intent, SELECT_DEPARTMENT)
            }
            R.id.person -> {
                val intent = Intent(
                    this,
                    PersonListGeneralActivity::class.java
                )
                // The title and TYPE4 interface type are passed as extras; the chosen person
                // returns as JSON under "data".
                intent.putExtra("title", "选择责任人")
                intent.putExtra(
                    "interfaceType",
                    PersonListGeneralActivity.PersonSelectInterfaceType.TYPE4
                )
                startActivityForResult(intent, SELECT_PERSON)
            }

            // The scanner returns a Bundle under "data" whose "content" string is checked in the
            // SCAN_QRCODE branch.
            R.id.order_number_scan -> {
                startActivityForResult(
                    Intent(this, QrCodeScanActivity::class.java),
                    SCAN_QRCODE
                )
            }

            R.id.material_info ->{
                val intent = Intent()
                intent.setClass(this, MaterialListActivity::class.java)
                startActivityForResult(intent, SELECT_MATERIAL)
            }

            // Checks run in this order, and the first empty field shows its toast and stops the
            // submit. Issue, department, supplier and specification are not required.
            R.id.submit -> {

                if(place.text.isNullOrEmpty()){
                    CustomToast.showToast(this, "请选择发生场所")
                    return
                }

                if(time.text.isNullOrEmpty()){
                    CustomToast.showToast(this, "请选择交验时间")
                    return
                }

                if(orderNumber.text.isNullOrEmpty()){
                    CustomToast.showToast(this, "请输入制令单号")
                    return
                }
                if(materialInfo.text.isNullOrEmpty()){
                    CustomToast.showToast(this, "请选择物料")
                    return
                }

                // The responsible person is checked through principalId rather than the person
                // view's text, so only a returned selection counts.
                if(principalId==null){
                    CustomToast.showToast(this, "请选择责任人")
                    return
                }

                if(qty1.text.isNullOrEmpty()){
                    CustomToast.showToast(this, "请输入批量")
                    return
                }

                if(qty2.text.isNullOrEmpty()){
                    CustomToast.showToast(this, "请输入抽样数")
                    return
                }

                if(qty3.text.isNullOrEmpty()){
                    CustomToast.showToast(this, "请输入不良数")
                    return
                }

                if(abnormalDescription.text.isNullOrEmpty()){
                    CustomToast.showToast(this, "请输入质量异常描述")
                    return
                }



                // Quantities and the date are sent as the raw strings in their views, not parsed
                // numbers. principalId cannot be null here because of the earlier check, and a
                // missing department is sent as -1L.
                val map = mutableMapOf<String,Any>(
                    "batchQuantity" to qty1.text.toStr(""),
                    "department" to (departmentId?:-1L),
                    "description" to abnormalDescription.text.toStr(""),
                    "materialCode" to materialCode.toStr(""),
                    "materialName" to materialName.toStr(""),
                    "specification" to specification.text.toStr(""),
                    "orderNo" to orderNumber.text.toStr(""),
                    "phenomenon" to issue.text.toStr(""),
                    "place" to place.text.toStr(""),
                    "principal" to principalId!!,
                    "samplingAmount" to qty2.text.toStr(""),
                    "submissionDate" to time.text.toStr(""),
                    "supplier" to supplier.text.toStr(""),
                    "unqualifiedQuantity" to qty3.text.toStr("")
                )

                // No HUD is shown here; the result arrives through the mPresenter.commonData
                // observer set up in initDataObserve.
                mPresenter.requestCreateQualityAnomaly(map)
            }
        }
    }



    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Only the presence of returned data decides whether a branch runs; resultCode is not
        // consulted, so a child that returns no Intent changes nothing.
        if (data == null) {
            return
        }
        when (requestCode) {
            SELECT_DEPARTMENT -> {
                // Both the id used in the submit map and the displayed name come from the same
                // parsed DepartmentBean.
                val departmentBean = GsonUtils.fromJson(data.getStringExtra("departmentBeanJson"), DepartmentBean::class.java)
                departmentId = departmentBean.id
                department.text = departmentBean.name
            }
            SELECT_PERSON -> {
                val personBean = GsonUtils.fromJson(data.getStringExtra("data"), UserInfoBean::class.java)
                principalId = personBean.id
                person.text = personBean.name
            }

            SCAN_QRCODE -> {
                // 解析QRCode信息
                val bundle: Bundle? = data.getBundleExtra("data")
                val qrcodeContent: String? = bundle?.getString("content")
                // isFlowCard returns a map; an "isCorrect" of "0" means the code is rejected, so
                // its "message" is shown and no lookup is made. The !! throws if the bundle or its
                // content is missing.
                val qrInfo = QRCodeType.isFlowCard(qrcodeContent!!)
                if(qrInfo["isCorrect"] == "0"){
                    // 如果是非法二维码 退出此方法
                    CustomToast.showToast(this, qrInfo["message"])
                    return
                }
                // The HUD stays up until the orderInfoData observer dismisses it.
                kProgressHUD.show()
                commonDataPresenter.requestOrderInfoByQrCode(qrInfo["content"] as String)
            }

            SELECT_MATERIAL ->{
                // Code and name are kept in fields for submission, the display text joins them
                // with infoJointBeautify, and specification is filled from the same bean.
                val materialInfoBean = GsonUtils.fromJson(data.getStringExtra("data"), MaterialInfoBean::class.java)
                materialCode  = materialInfoBean.materialCode
                materialName = materialInfoBean.materialName
                materialInfo.text = listOf(materialInfoBean.materialCode, materialInfoBean.materialName).infoJointBeautify()
                specification.text = materialInfoBean.specification
            }
        }

    }
}
