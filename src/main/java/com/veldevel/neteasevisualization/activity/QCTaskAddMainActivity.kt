/*
 * Drives a screen for building and submitting a quality-check task: the user picks a check type,
 * then binds an order by scanning a card or choosing one on a search screen, then (after a scan)
 * picks a procedure and a worker, and finally fills in counts and per-item results. Each pick
 * triggers a presenter call, and the matching result callback (resultSplitPrintInfo,
 * resultWorkerList, resultInspectCountAndQcSchemeItem, resultBeanInfo) fills the header and the
 * item list, so the steps must happen in that order. All input is gathered into one shared
 * requestModel, which is also handed to both list adapters through rootRequestModel. The screen
 * can switch between a per-item detailed list and a summary list whose entries live in
 * requestModel.extensiveFormList. Save and submit both send that model through
 * presenter.requestAddQcTask.
 */
@file:Suppress("INVISIBLE_SETTER")

package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.adapter.QCTaskAddMainOutlineAdapter
import com.veldevel.neteasevisualization.adapter.QCTaskDetailListAdapter
import com.veldevel.neteasevisualization.bean.ProductionPlanInfoBean
import com.veldevel.neteasevisualization.bean.QCRequestModel
import com.veldevel.neteasevisualization.bean.QualityBean
import com.veldevel.neteasevisualization.bean.QualityErrorBean
import com.veldevel.neteasevisualization.bean.QualityRequestSummaryBean
import com.veldevel.neteasevisualization.bean.SearchProductionCodeListBean
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.fragment.QualityUploadSingleLineEdittextDialogFragment
import com.veldevel.neteasevisualization.interfaces.IQualityAddTaskView
import com.veldevel.neteasevisualization.interfaces.ISearchView
import com.veldevel.neteasevisualization.presenter.QualityAddTaskPresenter
import com.veldevel.neteasevisualization.presenter.SearchProduceCodePresenter
import com.veldevel.neteasevisualization.presenter.WorkerBeanInfo
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class QCTaskAddMainActivity : BaseActivity(), IQualityAddTaskView, ISearchView {
    /**
     * True while the per-item list (QCTaskDetailListAdapter) is shown and false in summary mode;
     * switchChange flips it and the save and submit branches read it.
     */
    private var isDetailedModel = true
    /**
     * The title bar's right action that toggles between modes; it stays hidden until a scheme has
     * loaded, so switching is only possible once there is data.
     */
    private lateinit var rightView: TextView
    private var procedureDtos: ArrayList<ProductionPlanInfoBean.ProductionPlanInfoSubBean>? = null
    private var qcType: Int? = null
    /**
     * Three states: null means no order is bound yet, true means a card was scanned (procedure and
     * worker still have to be picked), false means an order came from the search screen and the
     * procedure and worker pickers are disabled.
     */
    private var isScanSplitPrintId: Boolean? = null
    /**
     * Set only after a scan succeeds, from tempSplitPrintId; the worker and scheme requests send
     * this value.
     */
    private var splitPrintId: String? = null
    private var tempSelectOrderCode: String? = null
    private var materialId: String? = null
    private var procedureId: String? = null
    private var workerId: String? = null
    /**
     * Last loaded scheme data; switchChange rebuilds the detailed list from its qcSchemeItemDto
     * and the summary mode uses its inspectCount as the upper bound.
     */
    private var rootData: QualityBean? = null
    private lateinit var rootListView: RecyclerView
    /**
     * Cached error definitions for the summary picker; once loaded, later picks reuse them without
     * a new request.
     */
    private var errorData: List<QualityErrorBean>? = null
    private var workerDtos: List<WorkerBeanInfo>? = null
    private lateinit var progressHUD: KProgressHUD
    private lateinit var presenter: QualityAddTaskPresenter
    private lateinit var otherPresenter: SearchProduceCodePresenter
    private lateinit var adapter: QCTaskDetailListAdapter
    private lateinit var outlineAdapter: QCTaskAddMainOutlineAdapter
    /**
     * Summary row whose error reason is being picked; showErrorList writes into this row, or into
     * row 0 when it is null.
     */
    private var tempPosition: Int? = null
    private var isMeasuredData: Boolean? = false
    /**
     * Single mutable request shared with both adapters; resetData replaces it, so each adapter
     * must be handed the new instance again (refreshData and switchChange do this).
     */
    private var requestModel: QCRequestModel = QCRequestModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Adjust-pan keeps the focused count field visible above the keyboard without resizing the
        // list layout.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setContentView(R.layout.activity_q_c_task_add_main)
        initView()
        // Text listeners are attached only after initView, because they use requestModel and the
        // adapter that initView sets up.
        changeAction()
    }

    private fun initView() {
        findViewById<View>(R.id.main_bar).findViewById<TextView>(R.id.common_title).text =
            "添加质检任务"
        findViewById<View>(R.id.main_bar).findViewById<ImageView>(R.id.common_left)
            .setOnClickListener { finish() }
        // The toggle starts out GONE; resultBeanInfo and resultInspectCountAndQcSchemeItem make it
        // visible, and resetData hides it again.
        rightView = findViewById<View>(R.id.main_bar).findViewById<TextView>(R.id.common_right_func).apply {
            text = "切换"
            visibility = View.GONE
            setOnClickListener {
                switchChange()
            }
        }

        progressHUD = KProgressHUD(this)
        presenter = QualityAddTaskPresenter(this, this)
        otherPresenter = SearchProduceCodePresenter(this, this)
        rootListView = findViewById<View>(R.id.recycler_view) as RecyclerView
        rootListView.layoutManager = LinearLayoutManager(this)

        // Starts with an empty list; the item list is filled later through setNewInstance once a
        // scheme arrives.
        adapter = QCTaskDetailListAdapter(ArrayList())
        adapter.rootRequestModel = requestModel
        rootListView.adapter = adapter

        val lastUser = UserDataHelper.getInstance().lastUser
        findViewById<TextView>(R.id.nick_name).text = lastUser.nickname
    }

    /**
     * Rebuilds the list adapter on each toggle instead of swapping data, because the two modes use
     * different adapter types and the summary mode also needs a footer and child-click handling.
     */
    private fun switchChange() {
        isDetailedModel = !isDetailedModel
        if (isDetailedModel) {
            //显示信息详情
            findViewById<LinearLayout>(R.id.sub_header_view).visibility = View.VISIBLE
            // Going back to the detailed mode builds a new adapter from the loaded scheme items
            // and gives it the current requestModel, so values typed earlier in the model are
            // kept.
            val list = rootData?.qcSchemeItemDto ?: ArrayList()
            adapter = QCTaskDetailListAdapter(list)
            adapter.rootRequestModel = requestModel
            rootListView.adapter = adapter
        } else {
            // removeAll on the list itself empties it, so each time the summary mode is entered it
            // starts over with exactly one blank summary row.
            requestModel.extensiveFormList.let { it.removeAll(it) }
            val requestSummaryBean = getRequestSummaryBean()
            requestModel.extensiveFormList.add(requestSummaryBean)
            findViewById<LinearLayout>(R.id.sub_header_view).visibility = View.GONE
            // The adapter starts on its own one-item list holding the same bean as the model;
            // after the first footer click setNewInstance points it at extensiveFormList directly.
            outlineAdapter = QCTaskAddMainOutlineAdapter(arrayListOf(requestSummaryBean),rootData?.inspectCount ?: 0.0)
            outlineAdapter.rootRequestModel = requestModel
            rootListView.adapter = outlineAdapter
            val inflate1 = LayoutInflater.from(this).inflate(R.layout.quality_summay_footer, null)
            // The footer button appends another blank summary row to the model and redraws, so the
            // list grows one row per tap.
            inflate1.findViewById<View>(R.id.quality_summary_add).setOnClickListener {
                val requestSummaryBean1 = getRequestSummaryBean()
                requestModel.extensiveFormList.add(requestSummaryBean1)
                outlineAdapter.rootRequestModel = requestModel
                outlineAdapter.setNewInstance(requestModel.extensiveFormList)
                outlineAdapter.notifyDataSetChanged()
            }
            outlineAdapter.addFooterView(inflate1)
            outlineAdapter.addChildClickViewIds(R.id.quality_summary_unpass_reason)
            // Only taps on the unpass-reason view reach this listener; the row index is saved
            // first because the picker may open only after the async error-list request returns.
            outlineAdapter.setOnItemChildClickListener { _, _, position ->
                tempPosition = position
                if (errorData == null) {
                    //需要请求
                    presenter.getQualityErrorList()
                } else {
                    showErrorList()
                }
            }
        }
    }

    /**
     * Always returns a new empty summary bean, so each row is its own object and edits to one row
     * never touch another.
     */
    private fun getRequestSummaryBean(): QualityRequestSummaryBean {
        return QualityRequestSummaryBean()
    }

    private fun showErrorList() {
        // values and ids are parallel lists built in errorData order, so the picker's index
        // options1 selects the matching id and label; with no errorData both stay empty.
        val values = ArrayList<String?>()
        val ids = ArrayList<Long?>()
        val list = errorData
        list?.forEach {
            values.add(it.value)
            ids.add(it.id)
        }
        // The chosen error id and label are written into the model's summary row, and the adapter
        // is then refreshed to show them.
        val pvOptions = OptionsPickerBuilder(this) { options1, _, _, _ ->
            requestModel.extensiveFormList[tempPosition ?: 0].qcErrorDefineId = ids[options1]
            requestModel.extensiveFormList[tempPosition ?: 0].errorValue = values[options1]
            outlineAdapter.rootRequestModel = requestModel
            outlineAdapter.notifyDataSetChanged()
        }.build<String>()
        pvOptions.setPicker(values)
        pvOptions.show()
    }

    private fun changeAction() {
        // Values above 10 are refused: for "12" a toast is shown and spotCheckCount keeps its
        // earlier value; text that is not a number counts as 0.0 and is stored as typed.
        addTextChangedListener(findViewById(R.id.spotcheck_count_et)) {
            if ((it.toDoubleOrNull() ?: 0.0) > 10.0) {
                CustomToast.showToast(this, "数值过大无法输入")
                return@addTextChangedListener
            }
            requestModel.spotCheckCount = it
            // The detailed list reads spotCheckCount from the shared model, so it is redrawn after
            // each accepted change.
            refreshData()
        }

        // The unqualified count needs a stored check count and may not exceed it numerically: with
        // check count "5", typing "6" is rejected and the field is cleared.
        addTextChangedListener(findViewById(R.id.unqualified_count_et)) {
            if (requestModel.spotCheckCount == null) {
                CustomToast.showToast(this, "请先输入检验数量")
                findViewById<EditText>(R.id.unqualified_count_et).setText(null)
                return@addTextChangedListener
            }

            if ((it.toDoubleOrNull() ?: 0.0) > (requestModel.spotCheckCount!!.toDoubleOrNull() ?: 0.0)) {
                CustomToast.showToast(this, "不合格数量不能大于检验数量")
                findViewById<EditText>(R.id.unqualified_count_et).setText(null)
                return@addTextChangedListener
            }
            requestModel.unQualifiedCount = it
            // Both unQualifiedCount and notQualificationCount are set to the same text;
            // commitVerification checks only unQualifiedCount.
            requestModel.notQualificationCount = it
        }

        // The overall verdict is kept as a string, "1" for qualified and "0" for unqualified;
        // clearCheck in resetData fires the else branch and leaves result as it was on the new
        // model (null).
        findViewById<RadioGroup>(R.id.result_group).setOnCheckedChangeListener { _, checkedId ->
            // 处理选择事件
            when (checkedId) {
                R.id.radio_button_qualified -> {
                    requestModel.result = "1"
                }
                R.id.radio_button_unqualified -> {
                    requestModel.result = "0"
                }
                else -> {

                }
            }
        }
    }

    /**
     * Re-binds the adapter to the current requestModel before redrawing, which matters after
     * resetData has replaced the model.
     */
    private fun refreshData() {
        adapter.rootRequestModel = requestModel
        adapter.notifyDataSetChanged()
    }

    /**
     * Any argument left out resets its view to empty text; the scan icon is hidden once an order
     * code is shown, so tapping the code text is the only way left to scan again.
     */
    private fun setHeadData(
        scanOrderText: String? = null,
        selectOrderText: String? = null,
        materialCodeText: String? = null,
        materialNameText: String? = null,
        selectProcedureText: String? = null,
        selectWorkerText: String? = null,
        qcCountText: String? = null,
    ) {
        if (scanOrderText != null) {
            findViewById<ImageView>(R.id.scan_image).visibility = View.GONE
        } else {
            findViewById<ImageView>(R.id.scan_image).visibility = View.VISIBLE
        }
        findViewById<TextView>(R.id.scan_order_text).text = scanOrderText
        findViewById<TextView>(R.id.select_order).text = selectOrderText
        findViewById<TextView>(R.id.material_name).text = materialNameText
        findViewById<TextView>(R.id.material_code).text = materialCodeText
        findViewById<TextView>(R.id.select_procedure).text = selectProcedureText
        findViewById<TextView>(R.id.select_worker).text = selectWorkerText
        findViewById<TextView>(R.id.qc_count).text = qcCountText
        // The check count is also written into the editable field, where the listener from
        // changeAction sees it, so spotCheckCount follows the loaded count when it is 10 or less.
        findViewById<EditText>(R.id.spotcheck_count_et).setText(qcCountText)
    }

    /**
     * Full reset used when the check type changes: a new requestModel is made first, so that
     * switchChange (when leaving summary mode) and refreshData both bind adapters to the new
     * model.
     */
    private fun resetData() {
        findViewById<ImageView>(R.id.scan_image).visibility = View.VISIBLE
        requestModel = QCRequestModel()
        if (!isDetailedModel) switchChange()
        findViewById<TextView>(R.id.scan_order_text).text = null
        findViewById<TextView>(R.id.select_type).text = null
        findViewById<TextView>(R.id.select_order).text = null
        findViewById<TextView>(R.id.material_name).text = "-"
        findViewById<TextView>(R.id.material_code).text = "-"
        findViewById<TextView>(R.id.select_procedure).text = null
        findViewById<TextView>(R.id.select_worker).text = null
        findViewById<TextView>(R.id.qc_count).text = "-"
        findViewById<EditText>(R.id.spotcheck_count_et).setText(null)
        findViewById<EditText>(R.id.unqualified_count_et).setText(null)
        // clearCheck fires the RadioGroup listener with an id that matches neither button, so
        // result is left unset on the new model.
        findViewById<RadioGroup>(R.id.result_group).clearCheck()
        findViewById<View>(R.id.footer_view).visibility = View.GONE
        rightView.visibility = View.GONE
        adapter.setNewInstance(ArrayList())
        refreshData()
    }

    /**
     * Partial reset for downstream picks: ignore == 2 keeps the chosen procedure and clears only
     * the worker; any other value clears both.
     */
    private fun resetData(ignore: Int?) {
        if (ignore != 2) {
            findViewById<TextView>(R.id.select_procedure).text = null
            procedureId = null
        }
        findViewById<TextView>(R.id.select_worker).text = null
        workerId = null
    }

    fun onClick(view: View) {
        when (view.id) {
            R.id.scan_image, R.id.scan_order_text -> {//开启扫一扫
                // Scanning needs a check type because the scan result is sent to
                // getProductionPlanBySplitPrintId together with qcType.
                if (qcType == null) {
                    CustomToast.showToast(this, "请选择质检类型")
                    return
                }
                val intent = Intent()
                intent.setClass(this, QrCodeScanActivity::class.java)
                // Request code 111 is the one onActivityResult handles for scan results.
                startActivityForResult(intent, 111)
            }

            R.id.select_order -> {//搜索页面
                if (qcType == null) {
                    CustomToast.showToast(this, "请选择质检类型")
                    return
                }
                val intent = Intent()
                intent.setClass(this, SearchProduceCodeActivity::class.java)
                // The search screen sends its pick back through EventBus as SingleNameWithId,
                // handled by getSingleNameWithId, not through an activity result.
                intent.putExtra("qcType", qcType!!)
                startActivity(intent)
            }

            R.id.select_type -> {//类型切换
                //质检类型
                val ss = arrayOf("终检", "巡检", "其它")
                // ids runs parallel to the labels in ss, so picking index 1 stores qcType 3 and
                // shows the second label.
                val ids = intArrayOf(2, 3, 5)
                val pvOptions = OptionsPickerBuilder(this) { options1, _, _, _ ->
                    if (qcType == null || qcType != ids[options1]) {
                        //重置数据
                        resetData()
                    }
                    findViewById<TextView>(R.id.select_type)?.text = ss[options1]
                    qcType = ids[options1]
                    // Set after resetData because the reset replaces requestModel; setting it
                    // earlier would be lost.
                    requestModel.qcType = qcType.toString()
                }.build<String>()
                pvOptions.setPicker(ss.toMutableList())
                pvOptions.show()
            }

            R.id.select_procedure -> {
                // Runs when isScanSplitPrintId is null or true; nextJudge then rejects null, so
                // procedures can only be picked after a successful scan.
                if (!(isScanSplitPrintId == false)) {
                    // ignore 2 skips the procedure-chosen check, since this picker is the step
                    // that chooses it.
                    if (nextJudge(2)) {
                        val names = ArrayList<String?>()
                        val ids = ArrayList<String?>()
                        val lists = procedureDtos ?: ArrayList()
                        lists.forEach {
                            names.add(it.procedureName)
                            ids.add(it.procedureId)
                        }
                        val pvOptions = OptionsPickerBuilder(this) { options1, _, _, _ ->
                            findViewById<TextView>(R.id.select_procedure).text = names[options1]
                            procedureId = ids[options1]
                            // Changing the procedure clears the worker, because the worker list is
                            // fetched again for the new procedure.
                            resetData(2)
                            presenter.requestGetWorker(splitPrintId, materialId, procedureId)
                        }.build<String>()
                        pvOptions.setPicker(names)
                        pvOptions.show()
                    }
                }
            }

            R.id.select_worker -> {
                // As with procedures, this runs only on the scan path; nextJudge(null) also
                // requires a chosen procedure.
                if (!(isScanSplitPrintId == false)) {
                    if (nextJudge(null)) {
                        val names = ArrayList<String?>()
                        val ids = ArrayList<String?>()
                        // An empty or missing workerDtos gives an empty picker.
                        workerDtos?.forEach {
                            names.add(it.workerName)
                            ids.add(it.workerId)
                        }
                        val pvOptions = OptionsPickerBuilder(this) { options1, _, _, _ ->
                            findViewById<TextView>(R.id.select_worker).text = names[options1]
                            workerId = ids[options1]
                            progressHUD.show()
                            // Picking a worker triggers the inspect-count and scheme request,
                            // whose reply fills the count fields and the detailed list.
                            presenter.requestGetInspectCountAndQcSchemeItem(splitPrintId, materialId, procedureId, workerId, qcType!!)
                        }.build<String>()
                        pvOptions.setPicker(names)
                        pvOptions.show()
                    }
                }
            }

            R.id.submit_button -> {//放行

                ToolUtils.hideInputMethod(this)

                // Summary mode first needs every summary row complete, then asks for one total
                // unqualified count in a dialog capped at the loaded inspect count.
                if (!isDetailedModel) {//总模式
                    //需要先判定耐性是否有有值未填写
                    if (outlineCommitVerification()) {
                        val fragment = QualityUploadSingleLineEdittextDialogFragment()
                        val bundle = Bundle()
                        bundle.putString("title", "请输入总不合格数")
                        bundle.putDouble("checkMaxCount", rootData?.inspectCount ?: 0.0)
                        fragment.arguments = bundle
                        fragment.setListener { checkReport ->
                            val checkReportValue = checkReport.toDouble()
                            // The cap is checked again here: with inspectCount 20.0, entering 25
                            // shows a toast and nothing is sent.
                            if (checkReportValue > (rootData?.inspectCount ?: 0.0)) {
                                CustomToast.showToast(this, "输入不能大于质检数量")
                                return@setListener
                            }
                            // In summary mode the check count is always the full inspect count,
                            // the entered total becomes both unqualified fields, the result is
                            // fixed to "0" and submitType "1" marks the summary form.
                            requestModel.spotCheckCount = (rootData?.inspectCount?.toString()) ?: "0"
                            requestModel.notQualificationCount = checkReport.toString()
                            requestModel.unQualifiedCount = checkReport.toString()
                            requestModel.isSubmit = true
                            requestModel.result = "0".toString()
                            requestModel.submitType = "1"
                            progressHUD.show()
                            presenter.requestAddQcTask(requestModel)
                        }
                        fragment.show(supportFragmentManager, "")
                    }
                } else {//细模式
                    // Detailed mode sends only after commitVerification passes; isSubmit true
                    // marks a real submission rather than a draft.
                    if (commitVerification()) {
                        requestModel.isSubmit = true
                        presenter.requestAddQcTask(requestModel)
                    }
                }
            }

            R.id.save_button -> {//暂存，不提交
                ToolUtils.hideInputMethod(this)
                // Saving a draft in summary mode sends zero unqualified counts and the full
                // inspect count, with the same result and submitType as a summary submission.
                if (!isDetailedModel) {//总模式
                    requestModel.spotCheckCount = (rootData?.inspectCount).toString()
                    requestModel.notQualificationCount = "0"
                    requestModel.unQualifiedCount = "0"
                    requestModel.isSubmit = false
                    requestModel.result = "0".toString()
                    requestModel.submitType = "1"
                    presenter.requestAddQcTask(requestModel)
                } else {
                    // Detailed drafts are sent without any validation, just with isSubmit false.
                    requestModel.isSubmit = false
                    presenter.requestAddQcTask(requestModel)
                }
            }

            else -> {}
        }
    }

    /**
     * Shared gate for the pickers: ignore 1 skips the order-bound check and ignore 2 skips the
     * procedure check; a procedure is demanded only when the order came from a scan.
     */
    private fun nextJudge(ignore: Int?): Boolean {
        if (qcType == null) {
            CustomToast.showToast(this, "请选择质检类型")
            return false
        }
        if (isScanSplitPrintId == null && ignore != 1) {
            CustomToast.showToast(this, "请扫码关联订单或者点击选择工单号")
            return false
        }
        if (isScanSplitPrintId == true && procedureId == null && ignore != 2) {
            CustomToast.showToast(this, "请选择工序")
            return false
        }
        return true
    }

    /**
     * An empty extensiveFormList passes; otherwise the first row missing an amount or an error
     * reason stops submission.
     */
    private fun outlineCommitVerification(): Boolean {
        val outlineList = requestModel.extensiveFormList
        outlineList.forEach {
            if (it.amount == null || it.qcErrorDefineId == null) {
                CustomToast.showToast(this, "请完善信息")
                return false
            }
        }
        return true
    }

    private fun commitVerification(): Boolean {
        // Header checks run first: check count, unqualified count, then a chosen verdict.
        if (requestModel.spotCheckCount.isNullOrEmpty()) {
            CustomToast.showToast(this, "请输入检验数量")
            return false
        }
        if (requestModel.unQualifiedCount.isNullOrEmpty()) {
            CustomToast.showToast(this, "请输入不合格数量")
            return false
        }
        if (requestModel.result == null) {
            CustomToast.showToast(this, "请选择综合判断结果")
            return false
        }

        // isMeasuredData becomes true when any item has at least one non-empty measured value;
        // return@forEach only moves on to the next item, which does not change the outcome.
        isMeasuredData = false
        requestModel.qcItemsList.forEach {
            val r = it.qcItemsDetailFormVOS.filter { subBean ->
                subBean.measuredValue != null && subBean.measuredValue != ""
            }
            if (r.isNotEmpty()) {
                isMeasuredData = true
                return@forEach
            }
        }

        // With any measured value present, every item is checked strictly; without one, only items
        // that are half filled in are rejected.
        val qcItemsList = requestModel.qcItemsList
        qcItemsList.forEach {
            if (isMeasuredData == true) {
                //有填写实测值的话
                if (it.isPass == null || it.unqualifiedCount == null || (it.unqualifiedCount.isNullOrEmpty())) {
                    CustomToast.showToast(this, "请填写完善质检项内容信息")
                    return false
                }
                val qualifiedValueList = it.qcItemsDetailFormVOS.filter { subBean ->
                    subBean.measuredValue != null && subBean.measuredValue != ""
                }

                // Each item needs at least as many measured values as the check count: with check
                // count "5" and 4 values filled, submission stops.
                if (qualifiedValueList.size < requestModel.spotCheckCount!!.toDouble()) {
                    CustomToast.showToast(this, "请将所有实测值填写完毕")
                    return false
                }

                //获取每一个的质检项不合格输入
                if (it.unqualifiedCount!!.toDouble() > requestModel.unQualifiedCount!!.toDouble()) {
                    CustomToast.showToast(this, "质检项不合格数量不能大于总的不合格数量")
                    return false
                }
            } else {
                // Without measured values, an item with a count but no pass flag fails, and an
                // item with a pass flag but no count fails; items with neither are accepted.
                if (it.isPass == null && it.unqualifiedCount != null && !(it.unqualifiedCount.isNullOrEmpty())) {
                    CustomToast.showToast(this, "请填写完善质检项内容信息")
                    return false
                } else {
                    if (it.isPass != null) {
                        if (it.unqualifiedCount == null || (it.unqualifiedCount.isNullOrEmpty())) {
                            CustomToast.showToast(this, "请填写完善质检项内容信息")
                            return false
                        }
                    }
                }
            }
        }
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when {
            // A cancelled or empty return yields no data and is ignored, whatever the request
            // code.
            data == null -> return
            requestCode == 111 -> {
                val bundle = data.getBundleExtra("data")
                val code = bundle?.getString("content") ?: return
                // The scan text must split on "-" into at least four parts, with "5" as the second
                // part; the third part is taken as the split-print id.
                val split = code.split("-".toRegex()).toTypedArray()
                if (split.size < 4) {
                    CustomToast.showToast(this, "请扫描正确的二维码", 2000)
                    return
                }
                //订单编号扫码
                val type = split[1]
                if (type != "5") {
                    CustomToast.showToast(this, "请扫描正确的流转卡")
                    return
                }
                // Kept as a pending id; it becomes splitPrintId only when resultSplitPrintInfo
                // reports success, so a failed lookup leaves the earlier binding in place.
                tempSplitPrintId = split[2]
                progressHUD.show()
                presenter.getProductionPlanBySplitPrintId(tempSplitPrintId, qcType!!)
            }

            else -> {}
        }
    }

    /**
     * Receives the order picked on the search screen; qcType is set, because select_order opens
     * the search only after a type is chosen.
     */
    @Subscribe
    fun getSingleNameWithId(event: SingleNameWithId) {
        //添加参数
        tempSelectOrderCode = event.name
        otherPresenter.requestProduceCodeInfo(qcType!!, event.id)
    }

    //准备注册eventbus
    override fun onStart() {
        super.onStart()
        // onStart runs each time the screen comes back to the foreground, so the check stops a
        // second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Holds the scanned id between the scan and its lookup reply; see onActivityResult.
     */
    private var tempSplitPrintId: String? = null

    /**
     * Reply to the search-screen path: the order is bound with isScanSplitPrintId false, the
     * header takes procedure and worker names from the bean, and the scheme items go straight into
     * the detailed list.
     */
    override fun resultBeanInfo(isSuccess: Boolean, bean: QualityBean?, message: String?) {
        progressHUD.dismiss()
        if (isSuccess) {
            findViewById<View>(R.id.footer_view).visibility = View.VISIBLE
            rightView.visibility = View.VISIBLE
            isScanSplitPrintId = false
            rootData = bean
            requestModel.planId = bean?.planId
            // toString on a null qcSchemeId gives the text "null".
            requestModel.qcSchemeId = bean?.qcSchemeId.toString()

            setHeadData(scanOrderText = bean?.orderCode, selectOrderText = tempSelectOrderCode, materialCodeText = bean?.materialCode, materialNameText = bean?.materialName, selectProcedureText = bean?.procedureName, selectWorkerText = bean?.workerName, qcCountText = bean?.inspectCount.toString())

            adapter.setNewInstance(bean?.qcSchemeItemDto ?: ArrayList())
            refreshData()
        } else {
            CustomToast.showToast(this, message, 2000)
        }
    }

    /**
     * Reply to a scanned card: the pending id is confirmed and the procedure list and material id
     * are kept for the later procedure and worker requests.
     */
    override fun resultSplitPrintInfo(isSuccess: Boolean, data: ProductionPlanInfoBean?, message: String?) {
        progressHUD.dismiss()
        if (isSuccess) {
            //成功
            isScanSplitPrintId = true
            splitPrintId = tempSplitPrintId

            procedureDtos = data?.procedureDtos
            materialId = data?.materialId

            //重置数据
            resetData(null)
            setHeadData(scanOrderText = data?.orderCode, materialCodeText = data?.materialCode, materialNameText = data?.materialName)
        } else {
            CustomToast.showToast(this, message, 2000)
        }
    }

    /**
     * The message is shown either way; the screen closes only after a successful save or submit.
     */
    override fun resultCommit(isSuccess: Boolean, message: String?) {
        progressHUD.dismiss()
        CustomToast.showToast(this, message, 2000)
        if (isSuccess) {
            finish()
        }
    }

    /**
     * Each reply replaces the cached worker list used by the worker picker; an empty list leaves
     * nothing to pick.
     */
    override fun resultWorkerList(isSuccess: Boolean, list: List<WorkerBeanInfo>?, message: String?) {
        progressHUD.dismiss()
        if (isSuccess) {
            workerDtos = list
            if (!list.isNullOrEmpty()) {
                // When exactly one worker comes back, that worker is selected automatically and
                // the inspect count and scheme fetch is chained, as if it had been picked by hand.
                // With several workers, the user picks one from select_worker.
                if (list.size == 1) {
                    list.first().let {
                        findViewById<TextView>(R.id.select_worker).text = it.workerName
                        workerId = it.workerId
                        progressHUD.show()
                        presenter.requestGetInspectCountAndQcSchemeItem(splitPrintId, materialId, procedureId, workerId, qcType!!)
                    }
                }
            }
        } else {
            CustomToast.showToast(this, message, 2000)
        }
    }

    /**
     * Caches the definitions and opens the picker for the row saved in tempPosition.
     */
    override fun resultQualityErrorList(isSuccess: Boolean, list: List<QualityErrorBean>?, message: String?) {
        progressHUD.dismiss()
        if (isSuccess) {
            errorData = list
            showErrorList()
        } else {
            CustomToast.showToast(this, message, 2000)
        }
    }

    /**
     * Reply to the worker step: shows the inspect count, which via spotcheck_count_et also updates
     * spotCheckCount, stores the scheme as rootData and loads its items into the detailed list.
     */
    override fun resultInspectCountAndQcSchemeItem(isSuccess: Boolean, data: QualityBean?, message: String?) {
        progressHUD.dismiss()
        if (isSuccess) {
            findViewById<View>(R.id.footer_view).visibility = View.VISIBLE
            rightView.visibility = View.VISIBLE
            findViewById<TextView>(R.id.qc_count).text = data?.inspectCount.toString()
            findViewById<EditText>(R.id.spotcheck_count_et).setText(data?.inspectCount.toString())

            rootData = data

            requestModel.planId = data?.planId
            requestModel.qcSchemeId = data?.qcSchemeId.toString()

            val list = data?.qcSchemeItemDto
            adapter.setNewInstance(list ?: ArrayList())
            refreshData()
        } else {
            CustomToast.showToast(this, message, 2000)
        }
    }

    /**
     * The search list reply is required by ISearchView, but this screen does not use it.
     */
    override fun resultSearchList(isSuccess: Boolean, list: List<SearchProductionCodeListBean?>?, message: String?) {
        //头部搜索条，这里是不需要请求的可以注释
    }


    /**
     * Wraps a String callback in the project's watcher so each field in changeAction can be
     * handled by a short lambda.
     */
    private fun addTextChangedListener(editText: EditText, changedListener: (String) -> Unit) {
        editText.addTextChangedListener(QCTaskAddMainActivityNonEmptyTextWatcher(changedListener))
    }
}
