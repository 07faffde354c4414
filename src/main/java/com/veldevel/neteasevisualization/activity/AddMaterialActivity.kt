/*
 * Records materials fed into the order whose number arrives as the "id" extra. Each scan opens
 * QrCodeScanActivity with a request code, and onActivityResult checks the scanned text with
 * QRCodeType and asks the presenter to look up the material. The lookup callbacks keep the bean in
 * mBean and ask the presenter to verify it against the order, and resultVerify then adds a row for
 * it. The materialList and add_materialViews lists grow and shrink together, so they match index
 * by index. Submitting reads each row's quantity field into materialList and sends the whole list.
 */
package com.veldevel.neteasevisualization.activity

import android.annotation.SuppressLint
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
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IAddMaterialView
import com.veldevel.neteasevisualization.presenter.AddMaterialPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType
import com.veldevel.neteasevisualization.util.ToolUtils

/**
 * 功能：投料页面
 */
class AddMaterialActivity : BaseActivity(), IAddMaterialView {
    /**
     * Request codes for startActivityForResult; onActivityResult matches them to choose which
     * QRCodeType check and which presenter request to run.
     */
    private val BATCHCODE_SCAN = 1
    private val ARRIVAL_ORDER_SCAN = 2
    private val MATERIAL_SCAN = 3

    /**
     * Defaults to 0 when the intent has no "id" extra, and is used with !! in the verify and
     * submit requests.
     */
    var id: Int? = null
    private lateinit var presenter: AddMaterialPresenter
    /**
     * Row views in insertion order; entry i is the row for materialList[i], which
     * deleteMaterialInfoRow and computeAllMount both rely on.
     */
    private val add_materialViews = ArrayList<View>()
    /**
     * One map per row with keys materialId, materialProductionBatch and operationNum, all held as
     * strings.
     */
    private val materialList = ArrayList<MutableMap<String, String>>() // 物料信息数据源
    /**
     * Holds the bean from the latest lookup until resultVerify uses it; a newer lookup overwrites
     * it.
     */
    private var mBean: MaterialInfoBean? = null
    private lateinit var hud: KProgressHUD

    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_material)

        id = intent.getIntExtra("id", 0)

        // initialize top title bar
        val topBar: View = findViewById(R.id.main_bar)
        topBar.findViewById<TextView>(R.id.common_title).text = "投料"
        topBar.findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }

        hud = ToolUtils.initProgressHUD(this)
        // The presenter reports back through the IAddMaterialView callbacks below, which this
        // activity implements.
        presenter = AddMaterialPresenter(this, this)
    }

    private fun addMaterialInfoRow(mData: MaterialInfoBean?) {
        // Picks the batch: productionBatchCode first, else batchCode, else an empty string; for
        // example, a null productionBatchCode and a batchCode of "B1" give "B1".
        val materialProductionBatch = if (mData?.productionBatchCode != null) {
            mData.productionBatchCode
        } else if (mData != null) {
            mData.batchCode ?: ""
        } else {
            ""
        }

        // A row counts as a duplicate only when both materialId and batch match, so the same
        // material from another batch is still added.
        var repeat = false
        materialList.forEach {
            if (it.get("materialId") == mData?.materialId && it.get("materialProductionBatch") == materialProductionBatch) {
                repeat = true
            }
        }
        if (repeat) {
            CustomToast.showToast(this, "请已添加该物料")
            return
        }

        // set data object
        val hashMap = HashMap<String, String>()
        // Needs a non-null bean with a non-null materialId, or it throws.
        hashMap["materialId"] = mData!!.materialId!!
        hashMap["materialProductionBatch"] = materialProductionBatch!!
        // Placeholder that computeAllMount replaces with the entered quantity at submit time.
        hashMap["operationNum"] = "0"  // 默认为0
        materialList.add(hashMap)

        // add the view
        val childView = LayoutInflater.from(this).inflate(R.layout.item_production_storage_detail, null)
        val produce_batch_code_text = childView.findViewById<TextView>(R.id.text_tag0)
        val material_name_text = childView.findViewById<TextView>(R.id.text_tag1)
        val material_code_text = childView.findViewById<TextView>(R.id.text_tag2)
        val material_count_edit = childView.findViewById<EditText>(R.id.text_edit_tag1)
        val delete_tag = childView.findViewById<ImageView>(R.id.delete_tag)
        // The tag keeps the whole row view, so the delete handler can find the row to remove.
        delete_tag.tag = childView
        delete_tag.setOnClickListener { deleteMaterialInfoRow(it) }
        // assign data to the view
        produce_batch_code_text.visibility = View.VISIBLE
        produce_batch_code_text.text = materialProductionBatch
        material_name_text.text = mData.materialName
        material_code_text.text = mData.materialCode
        findViewById<LinearLayout>(R.id.add_material_list_layout).addView(childView)
        add_materialViews.add(childView)
    }

    private fun deleteMaterialInfoRow(it: View) {
        // The index is looked up before anything is removed, so the same position is dropped from
        // both lists and they stay aligned.
        val index = add_materialViews.indexOf(it.tag as View)
        materialList.removeAt(index)
        findViewById<LinearLayout>(R.id.add_material_list_layout).removeView(it.tag as View)
        add_materialViews.remove(it.tag as View)
    }

    /**
     * Handles clicks by view id: cancel closes the screen, submit sends, and the three scan fields
     * open the scanner with their own request code.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.a_clear_tag -> {
                finish()
            }
            R.id.a_submit_tag -> {
                submit()
            }
            R.id.a_produce_batch_code_text -> {
                toScanPage(BATCHCODE_SCAN)
            }
            R.id.a_decode_arrival_text -> {
                toScanPage(ARRIVAL_ORDER_SCAN)
            }
            R.id.a_material_code_text -> {
                toScanPage(MATERIAL_SCAN)
            }
        }
    }

    /**
     * Checks that rows exist, then parses the quantities; a parse error stops before the progress
     * HUD is shown, so nothing is left spinning.
     */
    private fun submit() {
        if (!judge()) {
            return
        }
        try {
            computeAllMount()
        } catch (e: NumberFormatException) {
            CustomToast.showToast(this, "请输入正确的数量")
            return
        }
        hud.show()
        presenter.requestSubmit(id!!, materialList)
    }

    private fun computeAllMount() {

        // Walks the rows in the same order as materialList; an empty field gives "0", and any
        // other text is parsed as a Double and stored as its string, so "5" becomes "5.0".
        val iterator = add_materialViews.iterator()
        var index = 0
        while (iterator.hasNext()) {
            val item = iterator.next()
            val text = item.findViewById<EditText>(R.id.text_edit_tag1).text
            if (text == null || text.isEmpty()) {
                materialList[index++]["operationNum"] = "0"
            } else {
                // Non-numeric text throws NumberFormatException here, which submit catches; rows
                // already handled keep their new values.
                val value = item.findViewById<EditText>(R.id.text_edit_tag1).text.toString().toDouble()
                materialList[index]["operationNum"] = value.toString()
                // The index moves forward in both branches so each row writes to its own map.
                ++index
            }
        }

    }

    private fun judge(): Boolean {
        if (materialList.size <= 0) {
            CustomToast.showToast(this, "没有可以提交的数据")
            return false
        }

        return true
    }

    /**
     * All three scan types open the same scanner; only the request code tells the results apart.
     */
    private fun toScanPage(code: Int) {
        val intent = Intent()
        intent.setClass(this, QrCodeScanActivity::class.java)
        startActivityForResult(intent, code)
    }

    @SuppressLint("SetTextI18n")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked; a result without an intent is ignored.
        if (data == null) return
        val bundle = data.getBundleExtra("data")
        if (bundle != null) {
            val result = bundle.getString("content")
            if (result != null) {
                if (requestCode == BATCHCODE_SCAN) {
                    val map = QRCodeType.isFlowCard(result)
                    // An "isCorrect" value of "0" means the check rejected the text; its message
                    // is shown and no request is made.
                    if (map["isCorrect"] == "0") {
                        CustomToast.showToast(this, map["message"])
                        return
                    }
                    val content = map["content"]
                    presenter.requestMaterialInfo(content!!)

                } else if (requestCode == ARRIVAL_ORDER_SCAN) {
                    val map = QRCodeType.isArrivalNotice(result)
                    if (map["isCorrect"] == "0") {
                        CustomToast.showToast(this, map["message"])
                        return
                    }
                    val content = map["content"]

                    // The HUD stays up while the arrival notice is decoded, until
                    // resultDecodeArrivalNotice dismisses it.
                    hud.show()
                    presenter.getDecodeArrivalNotice(content!!)

                } else if (requestCode == MATERIAL_SCAN) {

                    val map = QRCodeType.isMaterial(result)
                    if (map["isCorrect"] == "0") {
                        CustomToast.showToast(this, map["message"])
                        return
                    }
                    val content = map["content"]

                    presenter.requestListMaterial(content!!)
                }
            }
        }

    }

    /**
     * Like the other two lookup callbacks, keeps the bean for resultVerify and shows the HUD again
     * while the presenter verifies the material for this order.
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
            // Only the first material in the returned list is used; an empty or null list is
            // reported to the user.
            if (data.isNullOrEmpty()) {
                CustomToast.showToast(this, "未查询到物料信息")
                return
            }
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

    /**
     * A row is added only when verification succeeds, and it is built from mBean as the last
     * lookup left it.
     */
    override fun resultVerify(isSuccess: Boolean, message: String) {
        hud.dismiss()
        if (isSuccess) {
            addMaterialInfoRow(mBean)
        } else {
            CustomToast.showToast(this, message)
        }

    }

    /**
     * On success the screen closes; on failure the rows stay so the user can try again.
     */
    override fun resultSubmit(isSuccess: Boolean, message: String) {
        hud.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this, "提交成功")
            finish()
        } else {
            CustomToast.showToast(this, message)
        }
    }


}
