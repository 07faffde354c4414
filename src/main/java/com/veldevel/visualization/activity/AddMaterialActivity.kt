/*
 * Builds a list of materials for the record whose id arrives in the intent. The user scans a flow
 * card, an arrival notice or a material code, and the presenter looks the material up. Each lookup
 * callback stores the bean in mBean and asks the presenter to verify it against id. Only
 * resultVerify adds an editable row. materialList and add_materialViews are kept in the same
 * order, and submit reads quantities from the views into the maps by index. The progress HUD is
 * shown before most presenter calls and dismissed at the start of every result callback.
 */
package com.veldevel.visualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.interfaces.new_interfaces.IAddMaterialView
import com.veldevel.visualization.presenter.AddMaterialPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.QRCodeType
import com.veldevel.visualization.util.ToolUtils

import java.util.HashMap

/**
 * 新增物料
 */
class AddMaterialActivity : BaseActivity(), IAddMaterialView {

    /**
     * Request codes passed to startActivityForResult; onActivityResult uses them to choose which
     * QRCodeType check and presenter lookup to run.
     */
    private val BATCHCODE_SCAN = 1
    private val ARRIVAL_ORDER_SCAN = 2
    private val MATERIAL_SCAN = 3
    var id: Int? = null

    private lateinit var presenter: AddMaterialPresenter

    //进度条
    private lateinit var hud: KProgressHUD

    /**
     * Holds the bean from the latest lookup callback until resultVerify adds it as a row; each new
     * lookup overwrites it.
     */
    private var mBean: MaterialInfoBean? = null

    /**
     * Row views in the same order as materialList, so index i of one list matches index i of the
     * other; add and delete change both lists together.
     */
    private val add_materialViews = mutableListOf<View>()

    private val materialList = ArrayList<MutableMap<String, String>>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_abnormal_detail)
        // getIntExtra returns 0 when the extra is missing, so id is non-null after onCreate.
        id = intent.getIntExtra("id", 0)
        findViewById<View>(R.id.ll_error).findViewById<TextView>(R.id.common_single_string_text_recycler_view).text = "投料"
        findViewById<View>(R.id.ll_error).findViewById<ImageView>(R.id.common_filter_item_name).setOnClickListener {
            finish()
        }
        hud = ToolUtils.initProgressHUD(this)
        presenter = AddMaterialPresenter(this, this)
    }

    private fun addMaterialInfoRow(data: MaterialInfoBean?) {
        // Uses productionBatchCode first, then batchCode, then the empty string. For example, a
        // null productionBatchCode with batchCode "B1" gives "B1".
        val productionBatchCode = data?.productionBatchCode ?: data?.batchCode.orEmpty()
        var flag = false
        // A row counts as a duplicate when both materialId and batch match an existing map. A
        // duplicate only shows a toast and adds nothing.
        materialList.forEach {
            if (it["materialId"] == data?.materialId && it["materialProductionBatch"] == productionBatchCode) {
                flag = true
            }
        }
        if (flag) {
            CustomToast.showToast(this, "请已添加该物料")
            return
        }
        val map = HashMap<String, String>()
        map["materialId"] = data!!.materialId!!
        map["materialProductionBatch"] = productionBatchCode
        // Placeholder quantity; computeAllMount overwrites it from the row's EditText before
        // submitting.
        map["operationNum"] = "0"
        materialList.add(map)

        val item = LayoutInflater.from(this).inflate(R.layout.item_material_info_return_or_get, null)

        val taskReportLine1 = item.findViewById<TextView>(R.id.task_report_line1)
        taskReportLine1.visibility = View.VISIBLE
        val taskReportLine2 = item.findViewById<TextView>(R.id.task_report_line2)
        val taskReportLine3 = item.findViewById<TextView>(R.id.task_report_line3)
        val taskReportLine4 = item.findViewById<EditText>(R.id.task_report_broken_amount)
        val delete = item.findViewById<ImageView>(R.id.customactivityoncrash_error_activity_image)
        // The delete icon keeps its row view as its tag, so the click handler can find and remove
        // the right row.
        delete.tag = item
        delete.setOnClickListener {
            deleteMaterialInfoRow(it)
        }
        taskReportLine1.text = productionBatchCode
        taskReportLine2.text = data.materialName
        taskReportLine3.text = data.materialCode

        findViewById<LinearLayout>(R.id.add_material_list_layout).addView(item)
        add_materialViews.add(item)

    }

    private fun deleteMaterialInfoRow(it: View) {
        // The row's position in add_materialViews is used to remove the matching map from
        // materialList, which relies on the two lists staying in the same order.
        val index = add_materialViews.indexOf(it.tag)
        materialList.removeAt(index)
        findViewById<LinearLayout>(R.id.add_material_list_layout).removeView(it.tag as View)
        add_materialViews.remove(it.tag)
    }

    fun onClick(view: View) {
        // Maps the clicked view ids to actions: one id closes the screen, three start a scan with
        // their request code, and one submits.
        when (view.id) {
            R.id.a_decode_arrival_text -> {
                finish()
            }
            R.id.a_material_code_text -> {
                toScanPage(ARRIVAL_ORDER_SCAN)
            }
            R.id.a_produce_batch_code_text -> {
                toScanPage(MATERIAL_SCAN)
            }
            R.id.a_submit_tag -> {
                toScanPage(BATCHCODE_SCAN)
            }
            R.id.abnormal_description -> {
                submit()
            }
        }
    }

    private fun submit() {
        if (!judge()) return
        computeAllMount()
        hud.show()
        presenter.requestSubmit(id!!, materialList)
    }

    // 空的数量按 0 提交
    private fun computeAllMount() {
        add_materialViews.forEachIndexed { index, it ->
            if (it.findViewById<EditText>(R.id.task_report_broken_amount).text == null || it.findViewById<EditText>(R.id.task_report_broken_amount).text.isEmpty()) {
                materialList[index]["operationNum"] = "0"
            } else {
                materialList[index]["operationNum"] = it.findViewById<EditText>(R.id.task_report_broken_amount).text.toString().toDouble().toString()
            }
        }
    }

    private fun judge(): Boolean {
        if (materialList.size <= 0) {
            CustomToast.showToast(this, "没有可以提交的数据")
            return false
        }
        if (add_materialViews.any { val t = it.findViewById<EditText>(R.id.task_report_broken_amount).text; t != null && t.isNotEmpty() && t.toString().toDoubleOrNull() == null }) {
            CustomToast.showToast(this, "请输入正确的数量")
            return false
        }
        return true
    }

    private fun toScanPage(code: Int) {
        val intent = Intent()
        intent.setClass(this, QrCodeScanActivity::class.java)
        startActivityForResult(intent, code)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returns without action when there is no result intent, no "data" bundle or no "content"
        // string.
        if (data == null) return
        val bundle = data.getBundleExtra("data")
        val text = bundle?.getString("content") ?: return
        if (requestCode == BATCHCODE_SCAN) {
            // Each QRCodeType check returns a map. An isCorrect value of "0" means the scan is
            // rejected and its message is shown. Otherwise "content" holds the value passed to the
            // presenter.
            val resultMap = QRCodeType.isFlowCard(text)
            if (resultMap["isCorrect"] == "0") {
                CustomToast.showToast(this, resultMap["message"])
                return
            }
            val content = resultMap["content"]
            presenter.requestMaterialInfo(content!!)
        } else if (requestCode == ARRIVAL_ORDER_SCAN) {
            val resultMap = QRCodeType.isArrivalNotice(text)
            if (resultMap["isCorrect"] == "0") {
                CustomToast.showToast(this, resultMap["message"])
                return
            }
            val content = resultMap["content"]
            // Of the three scan branches, only this one shows the HUD before calling the
            // presenter.
            hud.show()
            presenter.getDecodeArrivalNotice(content!!)
        } else if (requestCode == MATERIAL_SCAN) {
            val resultMap = QRCodeType.isMaterial(text)
            if (resultMap["isCorrect"] == "0") {
                CustomToast.showToast(this, resultMap["message"])
                return
            }
            val content = resultMap["content"]
            presenter.requestListMaterial(content!!)
        }
    }

    /**
     * On success this does not add a row. It keeps the bean and chains into verifyFeedingMaterial,
     * so resultVerify decides whether the row appears.
     */
    override fun resultMaterialInfo(isSuccess: Boolean, data: MaterialInfoBean?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            mBean = data
            hud.show()
            presenter.verifyFeedingMaterial(data!!.materialId, id!!)
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultListMaterial(isSuccess: Boolean, data: List<MaterialInfoBean>?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            // Only the first material of the returned list is kept and verified.
            mBean = data?.first()
            hud.show()
            presenter.verifyFeedingMaterial(data?.first()!!.materialId, id!!)
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultDecodeArrivalNotice(isSuccess: Boolean, data: MaterialInfoBean?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            mBean = data
            hud.show()
            presenter.verifyFeedingMaterial(data!!.materialId, id!!)
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultVerify(isSuccess: Boolean, message: String) {
        hud.dismiss()
        if (isSuccess) {
            // Adds the row from mBean, which the duplicate check in addMaterialInfoRow can still
            // reject.
            addMaterialInfoRow(mBean)
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultSubmit(isSuccess: Boolean, message: String) {
        hud.dismiss()
        // On success the screen closes; on failure the rows stay so the user can retry.
        if (isSuccess) {
            CustomToast.showToast(this, "提交成功")
            finish()
        } else {
            CustomToast.showToast(this, message)
        }
    }
}
