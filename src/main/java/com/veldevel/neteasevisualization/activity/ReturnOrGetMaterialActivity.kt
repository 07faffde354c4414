/*
 * Runs a production material requisition screen that either requests or returns the materials on a
 * bill of materials. Launch extras choose the type and, when a parent order id is passed, load the
 * bill at once; otherwise the QR scanner opens. A scanned flow card is resolved to a parent order
 * id through the presenter, and that id then fetches the bill, whose order fields and detail rows
 * fill the header and list. The quantity box recomputes each row's needed amount, and submit
 * stamps each row with the requisition type before posting the adapter's rows. The progress HUD is
 * shown before each request and dismissed in the matching observer.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.lxj.xpopup.XPopup
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.bean.BomDetailBean
import com.veldevel.neteasevisualization.bean.ProcedureInfoBean
import com.veldevel.neteasevisualization.bean.ReturnOrGetMaterialOrderInfoBean
import com.veldevel.neteasevisualization.presenter.ReturnOrGetMaterialPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType
import com.veldevel.neteasevisualization.util.addTextChangedListenerStyle2

//退领料
class ReturnOrGetMaterialActivity : BaseActivity() {

    /**
     * Last successful order-info result; null until the first load succeeds, and the quantity
     * watcher, property button and submit all check it first.
     */
    var mData: ReturnOrGetMaterialOrderInfoBean? = null//列表数据
    /**
     * Stays 0 until it comes from the launch extra or from a scanned flow card.
     */
    var splitId: Long = 0//父单id
    lateinit var presenter: ReturnOrGetMaterialPresenter
    lateinit var adapter: MaterialListAdapter

    lateinit var recyclerView: RecyclerView

    /**
     * GET maps to requisition type 1 and RETURN to 2 on submit.
     */
    enum class ReturnOrGetMaterial {
        GET, RETURN
    }

    lateinit var kProgressHUD: KProgressHUD
    var type: ReturnOrGetMaterial? = null

    companion object {
        /**
         * Request code that ties the scanner's result back to onActivityResult.
         */
        const val QRCODE_SCAN = 10
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_return_or_get_material)

        initView()
        initObserveEvent()

        intent.run {
            if (hasExtra("type")) {
                val value = getIntExtra("type", 0)
                // A type extra of 0 selects GET, and any other value selects RETURN.
                this@ReturnOrGetMaterialActivity.type = if (value == 0) ReturnOrGetMaterial.GET else ReturnOrGetMaterial.RETURN
                typeChangeResponse()
            }
            if (hasExtra("splitId")) {
                // Loading the bill directly here skips the scan step used when no id is passed.
                splitId = getLongExtra("splitId",0)
                getBomInfo()
            } else {
                toScan()
            }
        }
    }

    /**
     * Its result arrives in the orderInfoData observer, which dismisses the HUD.
     */
    private fun getBomInfo(){
        kProgressHUD.show()
        presenter.requestGetBomInfoById(splitId)
    }

    private fun toScan() {
        val intent = Intent()
        intent.setClass(this, QrCodeScanActivity::class.java)
        startActivityForResult(intent, QRCODE_SCAN)
    }

    fun initView(){
        findViewById<View>(R.id.main_bar).run {
            findViewById<TextView>(R.id.common_title).text = "退领料"
            findViewById<ImageView>(R.id.common_left).setOnClickListener {
                finish()
            }

            findViewById<ImageView>(R.id.common_right_image_func).run {
                setImageResource(R.drawable.ic_scan_blue)
                visibility = View.VISIBLE
                setOnClickListener { toScan() }
            }
        }

        kProgressHUD = KProgressHUD(this)
        // The presenter must exist before initObserveEvent subscribes to its LiveData, so this
        // runs first in onCreate.
        presenter = ReturnOrGetMaterialPresenter(this)

        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = MaterialListAdapter()
        recyclerView.adapter = adapter
    }

    //初始化返回
    private fun initObserveEvent(){

        //获取父单ID
        presenter.planIdResult.observe(this){
            // Fires after a scanned flow card was sent to requestPlanIdBy.
            if (it.isSuccess) {
                val item = it.data as ProcedureInfoBean
                //获取父单id 成功后要去获取bom列表数据
                splitId = item.splitId
                // The HUD stays up on success, because getBomInfo continues the same loading
                // sequence.
                getBomInfo()
            } else {
                // Only the failure branch ends the loading sequence started by the scan.
                kProgressHUD.dismiss()
                CustomToast.showToast(this, it.msg)
            }
        }

        presenter.orderInfoData.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                mData = it.data

                // Hidden only on success, so a failed load leaves the empty placeholder in place.
                findViewById<TextView>(R.id.empty_view).visibility = View.GONE

                val orderInfo = findViewById<TextView>(R.id.material_info)
                val planNumber = findViewById<TextView>(R.id.plan_number)//计划数
                val finishNumber = findViewById<TextView>(R.id.finish_number)//完成数
                val incompleteNumber = findViewById<TextView>(R.id.unfinishe_number)//未完成数
                val textSpecification = findViewById<TextView>(R.id.specification)//规格
                val textMaterial = findViewById<TextView>(R.id.material)//材质

                val itemInfo = it.data
                // A successful response with no data leaves the header and the list unchanged.
                if (itemInfo != null) {
                    orderInfo.text = "物料信息：" + itemInfo.materialName.toStr() + "|" + itemInfo.materialCode.toStr()
                    planNumber.text = "计划数：" + itemInfo.partCount
                    finishNumber.text = "完成数：" + itemInfo.actualFinishedAmount
                    incompleteNumber.text = "未完成数：" + itemInfo.outstandingAmount
                    textSpecification.text = "规格：" + itemInfo.specification
                    textMaterial.text = "材质：" + "：" + itemInfo.materialQualityName

                    // Rows bound from this list later carry the edited needAmount and the
                    // requisitionType into the submit payload.
                    adapter.setList(itemInfo.bomDetail)
                }
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }

        // The list is not cleared on success, so the same rows can be submitted again.
        presenter.submitResult.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                CustomToast.showToast(this, "提交成功")


            } else {
                CustomToast.showToast(this, it.msg)
            }
        }

        val textInputEditText = findViewById<EditText>(R.id.quantity)
        // Each row's needed amount becomes the quantity times its assemble amount, both parsed as
        // whole numbers with "0" passed to toStr as the fallback. For example, a quantity of 3 and
        // an assemble amount of "4" give "12". Rows whose amounts the user typed by hand are
        // overwritten.
        textInputEditText.addTextChangedListenerStyle2 { text ->
            mData?.run {
                if (bomDetail.isNotEmpty()){
                    bomDetail.forEach { item ->
                        item.needAmount = (text.toStr("0").toInt() * item.assembleAmount.toStr("0").toInt()).toString()
                    }
                    adapter.setList(bomDetail)
                }
            }
        }

        findViewById<TextView>(R.id.property).setOnClickListener {

            // The null check on mData also covers an empty property list, so the popup is never
            // built without items.
            if (mData == null || mData?.businessOrderSplitPropertyExtends.isNullOrEmpty()) {
                CustomToast.showToast(this, "没有属性信息")
                return@setOnClickListener
            }

            val list = mData?.businessOrderSplitPropertyExtends

            // Lists each property as name and value. Selecting an entry changes nothing.
            XPopup.Builder(this)
                .asBottomList("属性信息",
                    list!!.map { "${it.propertyName}：${it.propertyValue}" }.toTypedArray()
                ) { position, text -> // 菜单项点击回调
                }
                .show()
        }
    }

    /**
     * Called for the launch extra and after each popup choice, so the header controls and the list
     * rows always follow the current type.
     */
    private fun typeChangeResponse(){
        val amountLayout = findViewById<LinearLayout>(R.id.amount_view)
        val optionalLayout = findViewById<LinearLayout>(R.id.optional_view)

        val type = findViewById<TextView>(R.id.type)

        when(this.type){
            ReturnOrGetMaterial.GET -> {
                type.text = "生产领料"
                amountLayout.visibility = View.VISIBLE
                optionalLayout.visibility = View.VISIBLE
            }

            ReturnOrGetMaterial.RETURN -> {
                type.text = "生产退料"
                amountLayout.visibility = View.GONE
                optionalLayout.visibility = View.GONE
            }

            else -> {}
        }

        // Rebinds every row, because each row hides its optional view from the current type when
        // it is bound.
        adapter.notifyDataSetChanged()
    }

    fun onClick(view: View){


        when(view.id){

            //提交
            R.id.submit -> {
                // Type is null only when no type extra was passed and nothing has been chosen in
                // the popup yet.
                if (type == null) {
                    CustomToast.showToast(this, "请选择类型")
                    return
                }

                if (mData == null || mData?.bomDetail.isNullOrEmpty()) {
                    CustomToast.showToast(this, "没有可以提交的数据")
                    return
                }

                // Writes the type code onto every row currently held by the adapter, which is the
                // list sent below.
                for (item in adapter.data) {
                    item.requisitionType = if (type == ReturnOrGetMaterial.GET) 1 else 2
                }

                val map = HashMap<String, Any>()
                map["productionMaterialRequisitionList"] = adapter.data

                kProgressHUD.show()
                // The result is handled by the submitResult observer, which dismisses the HUD.
                presenter.requestReturnOrGetMaterialSubmit("http://203.0.113.10/api/production-material-requisition/app/create", map)
            }

            else -> {
                if (view.id == R.id.type) {
                    XPopup.Builder(this)
                        .asBottomList("选择类型",
                            arrayOf("生产领料", "生产退料")
                        ) { position, text -> // 菜单项点击回调
                            type = if (position == 0) ReturnOrGetMaterial.GET else ReturnOrGetMaterial.RETURN
                            typeChangeResponse()
                        }
                        .show()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A null intent, for example when the scanner is backed out of, leaves the screen as it
        // was.
        if (data == null) {
            return
        }

        when(requestCode) {
            QRCODE_SCAN -> {
                val bundle = data.getBundleExtra("data")
                bundle?.run {
                    // Returns from onActivityResult itself when the bundle has no scanned content.
                    val content = bundle.getString("content") ?: return
                    val result = QRCodeType.isFlowCard(content)
                    // isFlowCard reports "0" for content it rejects, and its message is shown
                    // instead of sending a request.
                    if (result["isCorrect"] == "0") {
                        CustomToast.showToast(this@ReturnOrGetMaterialActivity, result["message"])
                        return
                    }

                    val params = result["content"]
                    kProgressHUD.show()
                    // Starts the id lookup that ends in the planIdResult observer and then the
                    // bill fetch.
                    presenter.requestPlanIdBy(params!!)
                }
            }
        }
    }

    inner class MaterialListAdapter : BaseQuickAdapter<BomDetailBean, BaseViewHolder>(
        R.layout.item_material_info_return_or_get) {

        /**
         * Binds one bill row and wires the editable amount back to whichever item the view
         * currently shows.
         */
        override fun convert(holder: BaseViewHolder, item: BomDetailBean) {
            val editText = holder.getView<EditText>(R.id.amount)
            // A recycled view already carries a tag from an earlier bind, so only a new view gets
            // a watcher. This keeps watchers from stacking on reused views.
            val hasWatcher = editText.tag != null
            // Stored before setText so the watcher fired by setting the amount writes to this
            // item, not to the one bound before.
            editText.tag = item
            holder.setText(R.id.material_info, item.materialName + "|" + item.materialCode)
                .setText(R.id.assembly_number, item.assembleAmount)//安装数
                .setText(R.id.inventory, item.erpStockAmount.toStr("0"))//库存数
                .setText(R.id.received_number, item.receivedAmount)//领料数
                .setText(R.id.receiving, item.receivingAmount)//在途数
                .setGone(R.id.optional_view, type == ReturnOrGetMaterial.RETURN)
                .setText(R.id.amount, item.needAmount)

            // The watcher reads the tag on every change, so one listener follows the view through
            // all later rebinds.
            if (!hasWatcher) {
                editText.addTextChangedListenerStyle2 { text ->
                    (editText.tag as? BomDetailBean)?.needAmount = text
                }
            }
        }
    }
}
