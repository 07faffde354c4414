/*
 * Handles moulds leaving the warehouse. The user picks a work order, a mould and a storage
 * position, either by scanning QR codes or through the search page, and then submits them. Scans
 * and mould searches call the scan presenter, which reports back through the result callbacks.
 * Those callbacks dismiss the loading overlay, fill the matching text views and store the ids that
 * submission needs. Submitting first runs judge, then hands splitId, toolId and factoryPositionId
 * to the delivery presenter. resultSubmitData closes the screen on success.
 */
package com.veldevel.neteasevisualization.activity

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.DeviceInfoBean
import com.veldevel.neteasevisualization.bean.DispatchGroupDataBean
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.MouldInfoBean
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IMouldDeliveryView
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IScanInfoView
import com.veldevel.neteasevisualization.presenter.GetScanInfoPresenter
import com.veldevel.neteasevisualization.presenter.new_presenter.MouldDeliveryPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType

// 模具出库
class MouldDeliveryActivity : BaseActivity(), IMouldDeliveryView,
    IScanInfoView {
    private lateinit var presenter: MouldDeliveryPresenter
    private lateinit var scanPresenter: GetScanInfoPresenter

    private lateinit var hud: KProgressHUD //数据加载时的缓冲动画

    /**
     * Both stay null until an order or mould result arrives. judge refuses to submit while either
     * one, or factoryPositionId, is still null.
     */
    var splitId: Int? = null
    var toolId: Int? = null
    private var factoryPositionId: Int? = null
    /**
     * The code is kept next to the id so that judge can compare it with the position codes in the
     * loaded order's tool list.
     */
    private var factoryPositionCode: String? = null

    /**
     * This is the most recently shown order. judge reads its toolFactoryList, and
     * showMaterialDataInfo draws the same list on screen.
     */
    private var data: MaterialInfoBean? = null

    private lateinit var listContent: LinearLayout

    /**
     * These request codes tell onActivityResult which scan came back. The two search codes must
     * also be the result codes the search page returns, because both values are checked for
     * equality.
     */
    private val ORDER_SCAN = 1
    private val MOULD_SCAN = 2
    private val POSITION_SCAN = 3
    private val SEARCH_RESULT_CODE_TOOL = 0x111
    private val SEARCH_RESULT_CODE_SPLIT = 0x112

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_mould_delivery)

        // The overlay is shown right before each presenter request and dismissed at the start of
        // each result callback.
        hud = KProgressHUD(this)
        scanPresenter = GetScanInfoPresenter(this, this)
        presenter = MouldDeliveryPresenter(this, this)

        val mainBar = findViewById<View>(R.id.main_bar)
        val barTitleTv = mainBar.findViewById<TextView>(R.id.common_title)
        barTitleTv.text = "模具出库"
        mainBar.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }

        // Search type 0 picks a mould. Type 1, below, picks a work order. Each uses its own
        // request code so the results can be told apart.
        findViewById<TextView>(R.id.mould_code).setOnClickListener {
            val intent = Intent()
            intent.putExtra("searchType", 0)
            intent.setClass(this, SearchPageActivity::class.java)
            this.startActivityForResult(intent, SEARCH_RESULT_CODE_TOOL)
        }

        findViewById<TextView>(R.id.work_order_number).setOnClickListener {
            val intent = Intent()
            intent.putExtra("searchType", 1)
            intent.setClass(this, SearchPageActivity::class.java)
            this.startActivityForResult(intent, SEARCH_RESULT_CODE_SPLIT)
        }
    }

    /**
     * Each of the three scan buttons opens the QR scanner under its own request code. Submit and
     * cancel are checked independently on the same view id.
     */
    fun onClick(view: View) {
        if (view.id == R.id.order_scan || view.id == R.id.mould_scan || view.id == R.id.position_scan) {
            val intent = Intent()
            intent.setClass(this, QrCodeScanActivity::class.java)
            startActivityForResult(
                intent,
                if (view.id == R.id.order_scan) {
                    ORDER_SCAN
                } else if (view.id == R.id.mould_scan) {
                    MOULD_SCAN
                } else if (view.id == R.id.position_scan) {
                    POSITION_SCAN
                } else {
                    0
                }
            )
        }

        if (view.id == R.id.submit_tag) {
            if (judge()) {
                hud.show()
                // judge returns true only after all three ids have been checked as non-null, so
                // the not-null assertions hold here.
                presenter.requestSubmit(splitId!!, toolId!!, factoryPositionId!!)
            }
        }

        if (view.id == R.id.cancel_tag) {
            finish()
        }
    }

    /**
     * Checks run in the order work order, mould, position. The first one missing shows its own
     * toast and stops the check. It also returns false when the mismatch dialog is shown, so the
     * caller does not submit. The dialog's confirm button then submits on its own.
     */
    private fun judge(): Boolean {
        if (splitId == null) {
            CustomToast.showToast(this, "请填写工单号")
            return false
        }
        if (toolId == null) {
            CustomToast.showToast(this, "请填写模具编码")
            return false
        }
        if (factoryPositionId == null) {
            CustomToast.showToast(this, "请填写库位")
            return false
        }

        // A mismatch does not block submission; it only asks for confirmation. The check passes
        // only if some entry in the loaded order's tool list has the same tool id and the scanned
        // position's code. With no order loaded, or an empty list, it never passes and the dialog
        // always appears.
        val match = data?.toolFactoryList?.any { info ->
            toolId == info.toolId && factoryPositionCode == info.factoryPositionCode
        } == true

        // Example: the order lists tool 7 at position "A1", but the user scanned tool 7 at "B2".
        // No entry matches, so the dialog appears and nothing is sent until the user confirms.
        if (!match) {
            AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("模具和库位不对应，是否确认提交")
                .setPositiveButton("确认提交") {
                    _, _ ->
                    hud.show()
                    presenter.requestSubmit(splitId!!, toolId!!, factoryPositionId!!)
                }
                .setNeutralButton("取消",null)
                .create()
                .show()
            return false
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no intent (for example, backing out of the scanner or the search page) is
        // ignored entirely.
        if(data == null) {
            return
        }
        if(requestCode == SEARCH_RESULT_CODE_TOOL && resultCode == SEARCH_RESULT_CODE_TOOL){
            // If the search page put no id in the result, 0 is requested instead.
            val id: Int = data.getIntExtra("id", 0)
            hud.show()
            scanPresenter.requestMouldInfo(id)
        }
        if(requestCode == SEARCH_RESULT_CODE_SPLIT && resultCode == SEARCH_RESULT_CODE_SPLIT) {
            val id: Int = data.getIntExtra("id", 0)
            // An order search returns the whole bean, so it is shown directly without a network
            // lookup.
            val splitInfoBean: MaterialInfoBean = data.getSerializableExtra("bean") as MaterialInfoBean
            showMaterialDataInfo(splitInfoBean)
        }
        // Scanner results carry the decoded text as "content" inside a bundle named "data". Search
        // results do not have this bundle, so this branch is skipped for them.
        val bundle = data.getBundleExtra("data")
        if(bundle != null){
            val content = bundle.getString("content")
            if(content != null) {
                //扫描工单码
                if(requestCode == ORDER_SCAN){
                    // The QRCodeType checks return a map. isCorrect "0" means the code was
                    // rejected, and message explains why. content is the extracted value, parsed
                    // here as a number.
                    val resultOrder = QRCodeType.isFlowCard(content)
                    if (resultOrder["isCorrect"] == "0") { //返回内容是否符合规范
                        CustomToast.showToast(this, resultOrder["message"])
                        return
                    }
                    val orderId = resultOrder["content"]
                    hud.show()
                    scanPresenter.requestMaterialInfo(orderId!!.toInt())
                }
                //扫描模具码
                if(requestCode == MOULD_SCAN) {
                    val resultModel = QRCodeType.isMould(content)
                    if (resultModel["isCorrect"] == "0") { //返回内容是否符合规范
                        CustomToast.showToast(this, resultModel["message"])
                        return
                    }
                    val mouldId = resultModel["content"]
                    hud.show()
                    scanPresenter.requestMouldInfo(mouldId!!.toInt())
                }
                //扫描库位
                if(requestCode == POSITION_SCAN) {
                    val resultWarehouse = QRCodeType.isWarehouse(content)
                    if (resultWarehouse["isCorrect"] == "0") { //返回内容是否符合规范
                        CustomToast.showToast(this, resultWarehouse["message"])
                        return
                    }
                    val factoryPositionCode = resultWarehouse["content"]
                    hud.show()
                    // Positions are looked up by their code string, not by a numeric id.
                    scanPresenter.requestWarehouseInfo(factoryPositionCode!!)
                }
            }
        }
    }

    /**
     * A null bean clears splitId and shows "-" in every field. The tool list on screen is left as
     * it was.
     */
    private fun showMaterialDataInfo(data: MaterialInfoBean?) {
        this.data = data
        splitId = data?.splitId

        findViewById<TextView>(R.id.work_order_number).text = data?.productionBatchCode ?: "-"
        findViewById<TextView>(R.id.material_code).text = data?.materialCode ?: "-"
        findViewById<TextView>(R.id.material_name).text = data?.materialName ?: "-"
        findViewById<TextView>(R.id.specification).text = data?.specification ?: "-"

        if(data != null) {
            listContent = findViewById(R.id.mould_info_list_layout)
            val count: Int = listContent.childCount
            // The first child (the header) is kept and the rest are removed, so reloading an order
            // does not stack rows. For example, a header plus three old rows gives removeViews(1,
            // 3), which leaves only the header.
            listContent.removeViews(1, count-1)
            // One row is added for each tool entry. Each row shows the tool name and the position
            // code that judge compares against.
            for (info in data.toolFactoryList) {
                val divUsedMould =
                    LayoutInflater.from(this)
                        .inflate(
                            R.layout.item_mould_position_info, null
                        )
                val textName: TextView = divUsedMould.findViewById(R.id.text_tag1)
                val textPosition: TextView = divUsedMould.findViewById(R.id.text_tag2)
                textName.text = "模具名称：${info.toolName}"
                textPosition.text = "库位信息：${info.factoryPositionCode}"
                listContent.addView(divUsedMould)
            }
        }
    }

    override fun resultMaterialData(isSuccess: Boolean, data: MaterialInfoBean?, message: String) {
        hud.dismiss()
        // On failure the previously loaded order and splitId stay in place. Only the presenter's
        // message is shown.
        if(isSuccess) {
            showMaterialDataInfo(data)
        }else{
            CustomToast.showToast(this, message)
        }
    }

    override fun resultMouldData(isSuccess: Boolean, data: MouldInfoBean?, message: String) {
        hud.dismiss()
        if(isSuccess) {
            // toolId takes the returned mould's id. A successful response with a null bean resets
            // it to null, so judge will ask for the mould again.
            toolId = data?.id
            findViewById<TextView>(R.id.mould_code).text = data?.toolCode
            findViewById<TextView>(R.id.mould_name).text = data?.toolName
        }else{
            CustomToast.showToast(this, message)
        }
    }

    override fun resultDeviceData(isSuccess: Boolean, data: DeviceInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultWarehouseData(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String
    ) {
        hud.dismiss()
        if(isSuccess) {
            // Both the id (which is submitted) and the code (which is used for the match check in
            // judge) are replaced together from the same response.
            factoryPositionId = data?.id
            factoryPositionCode = data?.factoryPositionCode
            findViewById<TextView>(R.id.position).text = data?.factoryPositionCode
        }else{
            CustomToast.showToast(this, message)
        }
    }

    override fun resultDefaultWarehouseFactoryModel(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String
    ) {
        TODO("Not yet implemented")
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

    override fun resultSubmitData(isSuccess: Boolean, data: String?, message: String) {
        hud.dismiss()
        // Only a successful submission closes the screen. A failure keeps all entered values so
        // the user can retry.
        if(isSuccess) {
            CustomToast.showToast(this, "提交成功")
            finish()
        }else{
            CustomToast.showToast(this, message)
        }
    }
}
