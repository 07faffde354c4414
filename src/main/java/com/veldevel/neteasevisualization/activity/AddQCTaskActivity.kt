/*
 * Builds a quality-inspection task by hand. The user picks an inspection type, then a work order
 * (from a list screen or by scanning a flow card), then a procedure, which loads the inspection
 * scheme items, and then adds inspection rows up to the required count, marking each row and
 * sub-item. Each step needs the one before it, and choosing an earlier step again clears every
 * later one through the reSelectQCType → reSelectOrder → reSelectProcedure chain. Requests go
 * through AddQCTaskPresenter, and each IAddQCTask callback dismisses the progress HUD shown before
 * its request. The two adapters edit the beans in qcItems in place, and saving serializes that
 * list with Gson.
 */
package com.veldevel.neteasevisualization.activity

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.ProductionPlanInfoBean
import com.veldevel.neteasevisualization.bean.QCTaskDetailBean
import com.veldevel.neteasevisualization.bean.QCTaskSchemeItemBean
import com.veldevel.neteasevisualization.bean.QCTaskWorkOrderBean
import com.veldevel.neteasevisualization.bean.QCTaskWorkProcedureBean
import com.veldevel.neteasevisualization.interfaces.IAddQCTask
import com.veldevel.neteasevisualization.presenter.AddQCTaskPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType
import com.veldevel.neteasevisualization.util.ToolUtils
import com.veldevel.neteasevisualization.util.addTextChangedListener
import kotlin.math.roundToInt

/**
 * 手动新增质检任务
 */
class AddQCTaskActivity : BaseActivity(), IAddQCTask {

    /**
     * Index into the type names shown in the type dialog; -1 means no type is chosen yet, and the
     * order, scan and procedure clicks refuse to run until it is set.
     */
    private var qcTypeIndex = -1
    /**
     * Ids of the chosen work order, procedure and device; -1 means not chosen, and they are sent
     * as-is when saving.
     */
    private var splitId: Long = -1
    private var workProcedureId: Long = -1
    private var deviceId: Long = -1

    /**
     * This same list object is handed to QCItemAdapter, so any change made here must be followed
     * by a notify call on the adapter.
     */
    private val qcItems = arrayListOf<QCItemBean>()

    /**
     * Stays null until resultSchemeItemList loads a non-empty scheme; each new inspection row
     * copies its sub-items from this list.
     */
    private var qcSchemeItems: List<QCTaskSchemeItemBean>? = null

    /**
     * Shown before every presenter request and dismissed at the start of each result callback.
     */
    private lateinit var progressHUD: KProgressHUD
    private lateinit var presenter: AddQCTaskPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_qctask)
        init()
        clicks()
    }

    private fun init() {
        val toolbarView = findViewById<View>(R.id.main_bar)
        toolbarView.findViewById<TextView>(R.id.common_title).text = "新增质检任务"
        toolbarView.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }
        //recyclerview
        val linearLayoutManager = LinearLayoutManager(this)
        // With reverseLayout, position 0 sits at the bottom and each row appended by the add
        // button appears above the earlier ones.
        linearLayoutManager.stackFromEnd = true
        linearLayoutManager.reverseLayout = true
        // Without an item animator, inserts, removals and the renumbering after a delete show no
        // animations.
        findViewById<RecyclerView>(R.id.recyclerView).itemAnimator = null
        findViewById<RecyclerView>(R.id.recyclerView).layoutManager = linearLayoutManager
        // adapter is lateinit, and reSelectProcedure uses it, so this assignment has to happen in
        // onCreate before any click can reach the reset chain.
        adapter = QCItemAdapter(qcItems)
        findViewById<RecyclerView>(R.id.recyclerView).adapter = adapter
        //对话框
        progressHUD = KProgressHUD(this)
        // The activity is passed as the IAddQCTask view, so presenter results come back to the
        // result* methods below.
        presenter = AddQCTaskPresenter(this, this)
    }

    private fun clicks() {
        //选择质量类型
        findViewById<TextView>(R.id.qcType).setOnClickListener {
            // The chosen index plus one is sent as the type code, e.g. 巡检 at index 2 is sent as 3.
            val typeName = arrayOf("首检", "终检", "巡检", "自检", "其它")
            AlertDialog.Builder(this)
                .setTitle("选择质检类型")
                .setSingleChoiceItems(
                    typeName,
                    qcTypeIndex
                ) { dialogInterface: DialogInterface, index: Int ->
                    reSelectQCType()
                    // reSelectQCType runs first and sets the index to -1, so the new index must be
                    // written after it; picking any type, even the same one, wipes the order,
                    // procedure and rows.
                    qcTypeIndex = index
                    findViewById<TextView>(R.id.qcType).text = typeName[index]
                    //延时关闭对话框
                    Handler().postDelayed({ dialogInterface.dismiss() }, 200)
                }
                .create()
                .show()
        }
        //选择工单
        findViewById<TextView>(R.id.orderCode).setOnClickListener {
            // Both ways of choosing an order require a type, because the scan path sends
            // qcTypeIndex + 1 to the server.
            if (-1 == qcTypeIndex) {
                CustomToast.showToast(this, "请先选择质检类型")
                return@setOnClickListener
            }
            val intent = Intent()
            intent.setClass(this@AddQCTaskActivity, ListQCTaskWorkOrderActivity::class.java)
            // The picked order comes back in onActivityResult under ORDER_SELECT.
            startActivityForResult(intent, ORDER_SELECT)
        }
        //扫描编码
        findViewById<ImageView>(R.id.scanBtn).setOnClickListener {
            if (-1 == qcTypeIndex) {
                CustomToast.showToast(this, "请先选择质检类型")
                return@setOnClickListener
            }
            val intent = Intent()
            intent.setClass(this@AddQCTaskActivity, QrCodeScanActivity::class.java)
            startActivityForResult(intent, ORDER_SCAN)
        }
        //选择报检工序
        findViewById<TextView>(R.id.procedureInfo).setOnClickListener {
            if (-1 == qcTypeIndex) {
                CustomToast.showToast(this, "请先选择质检类型")
                return@setOnClickListener
            }
            // The procedure list is fetched for the chosen order, so both a type and an order must
            // be set; the answer arrives in resultWorkProcedureList.
            if (-1L == splitId) {
                CustomToast.showToast(this, "请先选择工单")
                return@setOnClickListener
            }
            //请求工序列表
            progressHUD.show()
            presenter.requestListQcTaskWorkProcedure(splitId)
        }
        //选择设备
        findViewById<TextView>(R.id.deviceInfo).setOnClickListener {
            val intent = Intent()
            // The device list has no type or order precondition; the choice comes back under
            // DEVICE_SELECT.
            intent.putExtra("searchType", 6)
            intent.setClass(this@AddQCTaskActivity, SearchPageActivity::class.java)
            startActivityForResult(intent, DEVICE_SELECT)
        }
        //收起或者展开头部
        findViewById<TextView>(R.id.foldHeadBtn).setOnClickListener {
            findViewById<LinearLayout>(R.id.headInfoView).visibility =
                if (findViewById<LinearLayout>(R.id.headInfoView).visibility == View.VISIBLE) View.GONE else View.VISIBLE
            // After toggling, a collapsed header gets a 10dp top margin on topLine and an expanded
            // one gets 0.
            val margin =
                if (findViewById<LinearLayout>(R.id.headInfoView).visibility == View.VISIBLE) 0 else 10
            val text =
                if (findViewById<LinearLayout>(R.id.headInfoView).visibility == View.VISIBLE) "收起∧" else "展开∨"
            (findViewById<LinearLayout>(R.id.topLine).layoutParams as ViewGroup.MarginLayoutParams).setMargins(
                0, ToolUtils.dp2px(this, margin).toInt(), 0, 0
            )
            findViewById<TextView>(R.id.foldHeadBtn).text = text
        }
        //新增一个质检项目
        findViewById<TextView>(R.id.add).setOnClickListener {
            //没有质检项目
            if (null == qcSchemeItems) CustomToast.showToast(
                this@AddQCTaskActivity,
                "暂无质检项目数据"
            ).run { return@setOnClickListener }
            //质检项个数不足
            if (findViewById<TextView>(R.id.inspectCount).text.toString().isNotEmpty() && qcItems.size < findViewById<TextView>(
                    R.id.inspectCount
                ).text.toString().toDouble().toInt()
            ) {
                // Each row gets its own fresh sub-item beans built from the scheme, so values
                // entered in one row never show up in another.
                val subItems = arrayListOf<QCItemSubItemBean>()
                qcSchemeItems?.forEach {
                    // resultType is passed twice: as the private multiType that picks the sub-item
                    // layout and as the public resultType field; itemValue starts empty.
                    subItems.add(
                        QCItemSubItemBean(
                            it.resultType, it.itemId, it.itemName, it.inspectWay, it.inspectUnitType,
                            it.resultType, it.lowerLimit, it.upperLimit, null
                        )
                    )
                }
                // isPass stays null until the user marks the row, and index is filled in when the
                // row is bound.
                qcItems.add(QCItemBean(isPass = null, index = null, resultList = subItems))
                adapter.notifyItemInserted(qcItems.size - 1)
                // actualQuantity mirrors the row count after each insert; the delete handler
                // updates it as well.
                findViewById<TextView>(R.id.actualQuantity).text = qcItems.size.toString()
            } else CustomToast.showToast(this@AddQCTaskActivity, "无法新增，质检项不能大于要求的质检数量")
        }
        //取消
        findViewById<TextView>(R.id.revoke).setOnClickListener {
            finish()
        }
        //保存
        findViewById<TextView>(R.id.save).setOnClickListener {
            saveOrSubmit(false)
        }
        //提交
        findViewById<TextView>(R.id.submit).setOnClickListener {
            saveOrSubmit(true)
        }
    }

    /**
     * Shared by save and submit; the only difference is the isSubmit flag sent to the server.
     */
    private fun saveOrSubmit(isSubmit: Boolean) {
        if (qcItems.isEmpty()) {
            CustomToast.showToast(this, "至少添加一项质检项")
            return
        }
        //有子项没有判断结果
        if (qcItems.any { it.isPass == null }) {
            CustomToast.showToast(this, "请完善质检项的判断结果")
            return
        }
        val params = hashMapOf<String, Any>()
        //是否提交
        params["isSubmit"] = isSubmit
        //质检类型
        params["inspectType"] = qcTypeIndex + 1
        //工单
        params["splitId"] = splitId
        //选择报检工序
        params["procedureId"] = workProcedureId
        //选择设备
        params["deviceId"] = deviceId
        //合格率
        params["qualificationRate"] =
            if (qcItems.size <= 0) 0
            else {
                // Pass rate in whole percent, e.g. 5 rows with 2 unqualified gives (5 − 2) / 5 ×
                // 100 = 60.
                val up = qcItems.size - findViewById<TextView>(R.id.unqualifiedQuantity).text.toString().toDouble()
                ((up / qcItems.size) * 100).roundToInt()
            }
        //需要抽检数量
        params["needSpotCheckCount"] = findViewById<TextView>(R.id.inspectCount).text.toString()
        //实际抽检数量
        params["spotCheckCount"] = qcItems.size
        //不合格数
        params["unQualifiedCount"] = findViewById<TextView>(R.id.unqualifiedQuantity).text.toString()
        //最终判定结果（0:判定为不合格；1:判定为合格）
        when {
            // If neither radio button is checked, no result key is put into params at all.
            findViewById<RadioGroup>(R.id.qcTaskRadioGroup).checkedRadioButtonId == R.id.qcTaskQualified -> {
                params["result"] = 1
            }
            findViewById<RadioGroup>(R.id.qcTaskRadioGroup).checkedRadioButtonId == R.id.qcTaskUnqualified -> {
                params["result"] = 0
            }
        }
        //质检项明细
        val json: JsonElement = JsonParser().parse(
            Gson().toJson(qcItems)
        )
        params["itemList"] = json as JsonArray
        progressHUD.show()
        // The answer arrives in resultAdd.
        presenter.requestAddQCTask(params)
    }

    /**
     * Resetting the type also resets the order, which in turn resets the procedure, so one call
     * clears the whole chain below it.
     */
    private fun reSelectQCType() {
        qcTypeIndex = -1
        findViewById<TextView>(R.id.qcType).text = ""
        reSelectOrder()
    }

    private fun reSelectOrder() {
        splitId = -1
        findViewById<TextView>(R.id.orderCode).text = ""
        findViewById<TextView>(R.id.materialInfo).text = ""
        reSelectProcedure()
    }

    /**
     * Clears the device as well, so a device picked before changing the procedure is lost; it also
     * hides the quantity, add, list and bottom sections until a scheme loads again.
     */
    private fun reSelectProcedure() {
        workProcedureId = -1
        deviceId = -1
        qcSchemeItems = null
        qcItems.clear()
        // qcItems was cleared in place, so the adapter has to be told that its whole data set
        // changed.
        adapter.notifyDataSetChanged()
        findViewById<TextView>(R.id.procedureInfo).text = ""
        findViewById<TextView>(R.id.deviceInfo).text = ""
        findViewById<LinearLayout>(R.id.quantityView).visibility = View.GONE
        findViewById<TextView>(R.id.add).visibility = View.GONE
        findViewById<RecyclerView>(R.id.recyclerView).visibility = View.GONE
        findViewById<LinearLayout>(R.id.bottomView).visibility = View.GONE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result without data is ignored, which leaves the current choices untouched.
        if (null == data) return
        when (requestCode) {
            ORDER_SELECT -> {
                // Choosing another order when one is already set first clears the procedure,
                // device and rows that belonged to the old order.
                if (-1L != splitId) reSelectOrder()
                findViewById<TextView>(R.id.orderCode).text = data.getStringExtra("productionBatchCode")
                splitId = data.getLongExtra("splitId", -1)
                findViewById<TextView>(R.id.materialInfo).text =
                    data.getStringExtra("materialName") + " | " + data.getStringExtra("materialCode")
            }
            ORDER_SCAN -> {
                val bundle = data.getBundleExtra("data")
                bundle?.getString("content")?.let {
                    // The scanned text is checked as a flow card; a "0" in isCorrect rejects it
                    // and its message is shown.
                    val result = QRCodeType.isFlowCard(it)
                    if ("0" == result["isCorrect"]) {
                        CustomToast.showToast(this, result["message"])
                        return
                    }
                    val content = result["content"]
                    progressHUD.show()
                    // The flow-card content and type code are sent to look up the work order, and
                    // the answer arrives in resultSplitPrintInfo.
                    presenter.getProductionPlanBySplitPrintId(content, qcTypeIndex + 1)
                }
            }
            DEVICE_SELECT -> {
                // The device id comes back as an Int extra and is widened to Long; a missing id
                // gives -1.
                deviceId = data.getIntExtra("id", -1).toLong()
                findViewById<TextView>(R.id.deviceInfo).text = data.getStringExtra("name")
            }
        }
    }

    override fun resultWorkOrderList(
        isSuccess: Boolean,
        data: List<QCTaskWorkOrderBean>?,
        message: String?,
        totalPages: Int
    ) {
        TODO("Not yet implemented")
    }

    override fun resultWorkProcedureList(
        isSuccess: Boolean,
        data: List<QCTaskWorkProcedureBean>?,
        message: String?,
        totalPages: Int
    ) {
        progressHUD.dismiss()
        if (isSuccess) {
            // An empty or null list only shows a toast and opens no dialog.
            if (null == data || data.isEmpty()) CustomToast.showToast(this, "没有可以选择的工序").run { return }
            val procedureNames = data.map {
                it.procedureName
            }.toTypedArray()
            AlertDialog.Builder(this)
                .setTitle("选择工序")
                .setSingleChoiceItems(
                    procedureNames,
                    -1
                ) { dialogInterface: DialogInterface, index: Int ->
                    if (-1L != workProcedureId) reSelectProcedure()
                    findViewById<TextView>(R.id.procedureInfo).text = data[index].procedureName
                    workProcedureId = data[index].procedureId
                    //延时关闭对话框
                    Handler().postDelayed({
                        // After the 200 ms delay the dialog closes and the scheme items for this
                        // procedure, type code and order are requested; they arrive in
                        // resultSchemeItemList.
                        dialogInterface.dismiss()
                        //获取质检方案
                        progressHUD.show()
                        presenter.requestListQcSchemeItem(workProcedureId, qcTypeIndex + 1, splitId)
                    }, 200)
                }
                .create()
                .show()
        } else CustomToast.showToast(this, message)
    }

    override fun resultSchemeItemList(
        isSuccess: Boolean,
        data: List<QCTaskSchemeItemBean>?,
        message: String?,
        totalPages: Int
    ) {
        progressHUD.dismiss()
        if (isSuccess) {
            if (null == data || data.isEmpty()) CustomToast.showToast(this, "暂无质检项目数据").run { return }
            qcSchemeItems = data
            // The required count is taken from the first scheme item's qcAmount only.
            findViewById<TextView>(R.id.inspectCount).text = data.first().qcAmount
            // The quantity, add, list and bottom sections become visible only once a scheme has
            // loaded, and reSelectProcedure hides them again.
            findViewById<LinearLayout>(R.id.quantityView).visibility = View.VISIBLE
            findViewById<TextView>(R.id.add).visibility = View.VISIBLE
            findViewById<RecyclerView>(R.id.recyclerView).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.bottomView).visibility = View.VISIBLE
        } else CustomToast.showToast(this, message)
    }

    /**
     * A successful save or submit closes the screen; a failure keeps the entered rows and shows
     * the server message.
     */
    override fun resultAdd(isSuccess: Boolean, message: String?) {
        progressHUD.dismiss()
        if (isSuccess) {
            CustomToast.showToast(this, "保存成功")
            finish()
        } else CustomToast.showToast(this, message)
    }

    override fun resultDetail(isSuccess: Boolean, detailBean: QCTaskDetailBean?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultModifyQcTask(isSuccess: Boolean, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultSplitPrintInfo(
        isSuccess: Boolean,
        data: ProductionPlanInfoBean?,
        message: String?
    ) {
        progressHUD.dismiss()
        if (isSuccess) {
            // Like the list path, a scan that finds an order replaces any earlier order and clears
            // everything that depended on it.
            if (-1L != splitId) reSelectOrder()
            data?.let {
                findViewById<TextView>(R.id.orderCode).text = data.productionBatchCode
                // splitId is converted with toLong() to match the field type used by the other
                // requests.
                splitId = data.splitId.toLong()
                findViewById<TextView>(R.id.materialInfo).text = data.materialName + " | " + data.materialCode
            }
        } else CustomToast.showToast(this, message)
    }

    private lateinit var adapter: QCItemAdapter

    companion object {
        /**
         * Request codes that onActivityResult uses to tell the order list, the scanner and the
         * device search apart.
         */
        val ORDER_SELECT = 16
        val ORDER_SCAN = 17
        val DEVICE_SELECT = 18
    }

    //质检项：序号、是否通过、结果明细
    data class QCItemBean(
        var isPass: Boolean?,
        var index: Int?,
        var resultList: MutableList<QCItemSubItemBean>
    )

    inner class QCItemAdapter(items: MutableList<QCItemBean>) :
        BaseQuickAdapter<QCItemBean, BaseViewHolder>(R.layout.item_add_qc_task_item_layout, items) {
        override fun convert(holder: BaseViewHolder, item: QCItemBean) {
            // Serial numbers are 1-based positions, and the same number is stored in item.index so
            // it is serialized with the row.
            holder.setText(R.id.serialNumber, (holder.position + 1).toString())
            item.index = holder.position + 1
            //radio
            val radioGroup = holder.getView<RadioGroup>(R.id.radioGroup)
            // The listener is removed before check() so that restoring a recycled row's state
            // cannot write the old row's choice into this item.
            radioGroup.setOnCheckedChangeListener(null)
            when {
                item.isPass == true -> radioGroup.check(R.id.qualified)
                item.isPass == false -> radioGroup.check(R.id.unqualified)
                else -> radioGroup.check(-1)
            }
            radioGroup.setOnCheckedChangeListener { _, checkedId ->
                when (checkedId) {
                    R.id.qualified -> {
                        item.isPass = true
                    }
                    R.id.unqualified -> {
                        item.isPass = false
                    }
                    else -> {
                        item.isPass = null
                    }
                }
                //用于写在外面的title的显示
                findViewById<TextView>(R.id.unqualifiedQuantity).text = qcItems.filter { it.isPass == false }.size.toString()
            }
            //子条目列表
            val subItemsView = holder.getView<RecyclerView>(R.id.item_recyclerView)
            subItemsView.layoutManager = LinearLayoutManager(this@AddQCTaskActivity)
            // A recycled row keeps its nested adapter and only swaps in this item's sub-item list.
            if (null == subItemsView.adapter)
                subItemsView.adapter = QCItemSubItemAdapter(item.resultList)
            else {
                (subItemsView.adapter as QCItemSubItemAdapter).setNewInstance(item.resultList)
            }
            //删除质检项
            val deleteView = holder.getView<ImageView>(R.id.delete)
            deleteView.setOnClickListener {
                // Removal is by object; the range notify that follows rebinds the rows after it so
                // their serial numbers and index values move down by one.
                qcItems.remove(item)
                notifyItemRemoved(holder.position)
                //如果删除了之后，下面的项的序号还需要重新排
                notifyItemRangeChanged(holder.position, qcItems.size)
                // Both the unqualified and actual counts are recomputed from the remaining rows,
                // so deleting the last row leaves both at 0.
                if (qcItems.isEmpty())
                    findViewById<TextView>(R.id.unqualifiedQuantity).text = "0"
                else
                    findViewById<TextView>(R.id.unqualifiedQuantity).text =
                        qcItems.filter { it.isPass == false }.size.toString()
                findViewById<TextView>(R.id.actualQuantity).text = qcItems.size.toString()
            }
        }
    }

    //质检结果明细
    class QCItemSubItemBean(
        private val multiType: Int,
        var itemId: Long?, //检验项目ID
        var itemName: String?, //检验项目名称
        var inspectWay: String?, //检验方式
        var inspectUnitType: String?, //验收单位
        var resultType: Int?, //结果类型
        var lowerLimit: String?, //下限
        var upperLimit: String?, //上限
        var itemValue: String? //质检值
    ) : MultiItemEntity {
        /**
         * BaseMultiItemQuickAdapter reads this to choose the layout registered for the type.
         */
        override val itemType: Int
            get() = multiType
    }

    inner class QCItemSubItemAdapter(items: MutableList<QCItemSubItemBean>) :
        BaseMultiItemQuickAdapter<QCItemSubItemBean, BaseViewHolder>(items) {

        init {
            // Type 2 uses the pass/fail radio layout and type 1 uses the text entry layout; a
            // sub-item with any other type has no layout registered here.
            addItemType(2, R.layout.item_add_qc_task_item_subitem_layout1)
            addItemType(1, R.layout.item_add_qc_task_item_subitem_layout2)
        }

        override fun convert(holder: BaseViewHolder, subItem: QCItemSubItemBean) {
            holder.setText(R.id.title, subItem.itemName)
            when (holder.itemViewType) {
                2 -> {
                    val radioGroup = holder.getView<RadioGroup>(R.id.subItemRadioGroup)
                    radioGroup.setOnCheckedChangeListener(null)
                    when {
                        // The sub-item value uses the strings "1" for pass and "0" for fail, and
                        // null when nothing is checked.
                        subItem.itemValue == "1" -> radioGroup.check(R.id.subItemQualified)
                        subItem.itemValue == "0" -> radioGroup.check(R.id.subItemUnqualified)
                        else -> radioGroup.check(-1)
                    }
                    radioGroup.setOnCheckedChangeListener { _, checkedId ->
                        when (checkedId) {
                            R.id.subItemQualified -> subItem.itemValue = "1"
                            R.id.subItemUnqualified -> subItem.itemValue = "0"
                            else -> {
                                subItem.itemValue = null
                            }
                        }
                    }
                }
                1 -> {
                    val editText = holder.getView<EditText>(R.id.content)
                    when {
                        // The hint shows whichever limits exist, e.g. lower "5" and upper "10"
                        // give "上下限：5 - 10", and only an upper "10" gives "上限：10".
                        subItem.lowerLimit == null && subItem.upperLimit == null -> editText.hint = "上下限"
                        subItem.lowerLimit == null && subItem.upperLimit != null -> editText.hint =
                            "上限：${subItem.upperLimit}"
                        subItem.lowerLimit != null && subItem.upperLimit == null -> editText.hint =
                            "下限：${subItem.lowerLimit}"
                        else -> editText.hint = "上下限：${subItem.lowerLimit} - ${subItem.upperLimit}"
                    }
                    // A rebound row keeps the watchers added for the sub-items it showed before;
                    // only the one for the sub-item bound last writes.
                    editText.tag = subItem
                    // The tag is compared by identity (===), so a leftover watcher stays silent
                    // even if its sub-item has the same field values as the one now bound.
                    editText.addTextChangedListener { if (editText.tag === subItem) AddQCTaskActivitySubItemValueWriter(subItem)(it) }
                }
            }
        }
    }
}
