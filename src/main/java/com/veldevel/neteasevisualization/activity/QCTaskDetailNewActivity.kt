/*
 * Shows one quality-check task and lets the user fill in and submit its result. onCreate asks
 * QCTaskPresenter for the task detail; resultQualityDetail stores it in rootData, copies the saved
 * values into the shared requestModel, fills the header, and opens either the detailed item list
 * or the outline (summary) list. Both adapters and every input listener edit the same
 * requestModel. Switching modes therefore keeps what was entered, and onClick sends that model
 * back through the presenter. Failure-reason choices are fetched once, cached in errorData, and
 * shown in a picker for the tapped outline row.
 */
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
import com.bigkoo.pickerview.view.OptionsPickerView
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.adapter.QCTaskAddMainOutlineAdapter
import com.veldevel.neteasevisualization.adapter.QCTaskDetailListOtherAdapter
import com.veldevel.neteasevisualization.bean.QCRequestModel
import com.veldevel.neteasevisualization.bean.QualityBean
import com.veldevel.neteasevisualization.bean.QualityErrorBean
import com.veldevel.neteasevisualization.bean.QualityRequestSummaryBean
import com.veldevel.neteasevisualization.fragment.QualityUploadSingleLineEdittextDialogFragment
import com.veldevel.neteasevisualization.interfaces.IQualityNewView
import com.veldevel.neteasevisualization.presenter.new_presenter.QCTaskPresenter
import com.veldevel.neteasevisualization.util.CustomToast

/**
 * 质检任务详情
 */
class QCTaskDetailNewActivity:BaseActivity(), IQualityNewView {

    //任务id
    private var taskId: Long = 0

    //子适配器
    private lateinit var adapter: QCTaskDetailListOtherAdapter
    //子适配器
    private lateinit var outlineAdapter: QCTaskAddMainOutlineAdapter

    //请求数据
    private var requestModel = QCRequestModel()

    //数据
    private var rootData:QualityBean?=null
    //列表
    private lateinit var rootListView:RecyclerView

    /**
     * Shown before the detail request in onCreate and dismissed when the detail or error-list
     * result arrives.
     */
    private lateinit var progressHUD: KProgressHUD
    private lateinit var presenter: QCTaskPresenter

    /**
     * Cache of failure reasons; while null, a tap on an outline reason cell fetches the list
     * instead of opening the picker.
     */
    private var errorData: List<QualityErrorBean>? =null

    /**
     * Toolbar button that toggles between detailed and outline mode; it is hidden for status 3
     * tasks.
     */
    private lateinit var rightView: TextView

    //true 详细填写，false 简洁填写
    private var isDetailedModel = true

    /**
     * The order matters here. initView must create the presenter and HUD before the detail request
     * that follows it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        setContentView(R.layout.activity_q_c_task_detail_new)
        // When the extra is missing, taskId stays -1 and that value is still sent to the
        // presenter.
        taskId = intent.getLongExtra("id", -1L)
        initView()
        progressHUD.show()
        presenter.getQualityDetail(taskId, false)
    }


    /**
     * Wires the shared title bar and creates the presenter with this activity as its view, so
     * results come back through the IQuality callbacks.
     */
    private fun initView() {
        findViewById<View>(R.id.main_bar).findViewById<TextView>(R.id.common_title).text =
            "任务详情"
        findViewById<View>(R.id.main_bar).findViewById<ImageView>(R.id.common_left)
            .setOnClickListener { finish() }

        rightView =  findViewById<View>(R.id.main_bar).findViewById<TextView>(R.id.common_right_func)
        rightView.text = "切换"
        rightView.setVisibility(View.VISIBLE)
        rightView.setOnClickListener {
            switchChange()
        }
        progressHUD = KProgressHUD(this)
        presenter = QCTaskPresenter(this, this)
        rootListView = findViewById(R.id.recycler_view)
        rootListView.layoutManager = LinearLayoutManager(this)
    }

    //切换
    private fun switchChange(){
        // Only flips the mode and rebuilds the adapter; requestModel is untouched, so entries from
        // either mode survive the switch.
        isDetailedModel = !isDetailedModel
        if(isDetailedModel){
            //展示详细
            showDetailAdapter()
        }else{
            showOutlineAdapter()
        }
    }

    //展示详细模式
    private fun showDetailAdapter(){
        // The sub header holds the per-item column titles, so it is shown only in detailed mode.
        findViewById<LinearLayout>(R.id.sub_header_view).visibility = View.VISIBLE
        // A fresh adapter is built on every switch, but it shares requestModel, so item edits go
        // into the model that is submitted. With no detail loaded, the list is empty and the
        // status defaults to 3.
        adapter = QCTaskDetailListOtherAdapter(rootData?.qcItemsList?: arrayListOf()).apply {
            rootRequestModel = requestModel
        }
        adapter.status = rootData?.status?:3
        rootListView.adapter = adapter
    }


    //展示简洁模式
    private fun showOutlineAdapter(){
        // Seeds outline rows from the saved extensiveList only the first time. Later switches
        // reuse the rows already in requestModel, so nothing is duplicated. For example, two saved
        // rows give two form rows, each copying wrongValue into errorValue.
        if(requestModel.extensiveFormList.isEmpty()) rootData?.extensiveList?.forEach {
            val q = getRequestSummaryBean()
            q.id = it.id
            q.amount = it.amount
            q.qcErrorDefineId = it.qcErrorDefineId
            q.remark = it.remark
            q.pass = it.pass
            q.errorValue = it.wrongValue
            requestModel?.extensiveFormList?.add(q)
        }
        // Keeps at least one blank row so there is always a row to fill in.
        if(requestModel.extensiveFormList.size<=0){
           val q = getRequestSummaryBean()
            requestModel.extensiveFormList.add(q)
        }
        findViewById<LinearLayout>(R.id.sub_header_view).visibility = View.GONE
        // inspectCount, or 0.0 when absent, is handed to the adapter along with the rows it edits
        // in place.
        outlineAdapter = QCTaskAddMainOutlineAdapter(requestModel.extensiveFormList,rootData?.inspectCount?:0.0).apply {
            rootRequestModel = requestModel
        }
        rootListView.adapter = outlineAdapter
        // A new footer is inflated for each new adapter. Its add button appends a blank row and
        // resubmits the whole list.
        val layout = LayoutInflater.from(this).inflate(R.layout.quality_summay_footer, null)
        layout.findViewById<View>(R.id.quality_summary_add).setOnClickListener {
            val q = getRequestSummaryBean()
            requestModel.extensiveFormList.add(q)
            outlineAdapter.rootRequestModel = requestModel
            outlineAdapter.setNewInstance(requestModel.extensiveFormList)
            outlineAdapter.notifyDataSetChanged()
        }
        outlineAdapter.addFooterView(layout)
        // Only the reason cell reports child clicks. Its row index is kept in tempPosition so the
        // picker callback knows which row to update.
        outlineAdapter.addChildClickViewIds(R.id.quality_summary_unpass_reason)
        outlineAdapter.setOnItemChildClickListener { adapter, view, position ->
            tempPosition = position
            if(errorData==null){
                presenter.getQualityErrorList()
            }else{
                showErrorList()
            }
        }
    }

    //获取简述数据
    private fun getRequestSummaryBean():QualityRequestSummaryBean{
        return QualityRequestSummaryBean()
    }

    /**
     * Builds two parallel lists from errorData so that the picker's selected index picks both the
     * text and its id. For example, choosing option 2 writes errorId[2] and error[2] into the
     * tapped row.
     */
    private fun showErrorList(){
        val error =  ArrayList<String?>()
        val errorId =  ArrayList<Long?>()
       errorData?.forEach {
           error.add(it?.value)
           errorId.add(it?.id)
       }
        val builder = OptionsPickerBuilder(
            this
        ) { options1, option2, options3, v -> /** * 添加相关数据
        */
            requestModel.extensiveFormList[tempPosition?: 0].qcErrorDefineId = errorId[options1]
            // When no row was tapped, the first row is updated.
            requestModel.extensiveFormList[tempPosition?: 0].errorValue = error[options1]
            outlineAdapter.rootRequestModel = requestModel
            outlineAdapter.notifyDataSetChanged()
        }
        val pvOptions: OptionsPickerView<String?> = builder.build()
        pvOptions.setPicker(error)
        pvOptions.show()
    }

    /**
     * Registered only after setHeadData has filled the fields, so the saved values put into the
     * edit texts do not pass through these checks.
     */
    private fun changeAction(){
        //质检数量改变
        var sName = findViewById<EditText>(R.id.spotcheck_count_et)
        addTextChangedListener(sName) {
            // Text that does not parse counts as 0.0. Values above 10, such as 12, show a toast
            // and leave the model's previous count in place.
            if (it.toDoubleOrNull() ?: 0.0 > 10.0) {
                CustomToast.showToast(this, "数值过大无法输入")
                return@addTextChangedListener
            }
            // Pushing the new count to the detail adapter lets its rows follow the new inspection
            // count.
            requestModel.spotCheckCount = it
            refreshData()
        }

        sName = findViewById<EditText>(R.id.unqualified_count_et)
        addTextChangedListener(sName) {
            // A failure count needs an inspection count first. With a spot count of "5", typing
            // "6" compares 6.0 > 5.0, so the field is cleared.
            if(requestModel.spotCheckCount == null){
                CustomToast.showToast(this, "请先输入检验数量")
                findViewById<EditText>(R.id.unqualified_count_et).setText(null)
                return@addTextChangedListener
            }
            if (it.toDoubleOrNull() ?: 0.0 > requestModel.spotCheckCount!!.toDoubleOrNull() ?: 0.0) {
                CustomToast.showToast(this, "不合格数量不能大于检验数量")
                findViewById<EditText>(R.id.unqualified_count_et).setText(null)
                return@addTextChangedListener
            }
            requestModel.unQualifiedCount = it
            // Both failure-count fields of the model carry the same value.
            requestModel.notQualificationCount = it
        }
        // Result codes are "1" for pass and "0" for fail. onClick also sets them for the same
        // radio ids.
        findViewById<RadioGroup>(R.id.result_group).setOnCheckedChangeListener { group, checkedId ->
            when(checkedId) {
                R.id.result_is -> {
                    requestModel.result = "1"
                }
                R.id.result_no -> {
                    requestModel.result = "0"
                }
            }
        }
    }

    /**
     * Reassigns the shared model and redraws every row of the detailed adapter.
     */
    private fun refreshData(){
        adapter.rootRequestModel = requestModel
        adapter.notifyDataSetChanged()
    }

    /**
     * Set by commitVerification when any item holds a measured value; this switches item
     * validation to the stricter rules.
     */
    private var isMeasuredData: Boolean? = false
    /**
     * Row index of the last tapped reason cell in outline mode.
     */
    private var tempPosition:Int?=null

    private fun setHeadData(){
        // Header inputs are editable only for status 4. Status 3 hides the footer buttons and also
        // disables each radio button, because disabling the group alone leaves its buttons
        // clickable.
        val isEdit = rootData?.status == 4
        val footView = findViewById<LinearLayout>(R.id.footer_view)
        footView.visibility = if (rootData?.status == 3) View.GONE else View.VISIBLE
        findViewById<EditText>(R.id.spotcheck_count_et).isEnabled = isEdit
        findViewById<EditText>(R.id.unqualified_count_et).isEnabled = isEdit
        findViewById<RadioGroup>(R.id.result_group).isEnabled = isEdit
        if (rootData?.status == 3) {
            for (i in 0 until findViewById<RadioGroup>(R.id.result_group).childCount) {
                findViewById<RadioGroup>(R.id.result_group).getChildAt(i).isEnabled =
                    false
            }
        }
        findViewById<TextView>(R.id.code_text).text =rootData?.code
        findViewById<TextView>(R.id.business_order_code_text).text =rootData?.businessOrderCode
        findViewById<TextView>(R.id.material_code_text).text="物料编码：${rootData?.materialCode?:"-"}"
        findViewById<TextView>(R.id.material_name_text).text="物料名称：${rootData?.materialName?:"-"}"
        findViewById<TextView>(R.id.device_code_text).text= "设备编码：${rootData?.deviceCode?:"-"}"
        findViewById<TextView>(R.id.procedure_name_text).text ="工序名称：${rootData?.procedureName?:"-"}"
        findViewById<TextView>(R.id.wait_inspect_count).text ="待检验数量：${rootData?.inspectCount?:"-"}"
        // Missing counts become null text, which leaves the field empty.
        findViewById<EditText>(R.id.spotcheck_count_et).setText(rootData?.spotCheckCount?.toString())
        findViewById<EditText>(R.id.unqualified_count_et).setText(rootData?.unQualifiedCount?.toString())
        // Any result other than "1" or "0" leaves no radio button checked.
        if (rootData?.result == "1") {
            findViewById<RadioGroup>(R.id.result_group).check(R.id.result_is)
        }else if(rootData?.result == "0"){
            findViewById<RadioGroup>(R.id.result_group).check(R.id.result_no)
        }
    }

    /**
     * Dispatches by view id. commit_all saves a draft with isSubmit false, while submit_button
     * validates and submits with isSubmit true.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.result_is -> {
                requestModel.result = "1"
            }
            R.id.result_no -> {
                requestModel.result = "0"
            }
            R.id.commit_all -> {
                // Outline saves use submitType "1", set the inspection count to the full
                // inspectCount with zero failures and result "0", and copy id into planId.
                if(!isDetailedModel){
                    //简单方式的方式
                    requestModel.spotCheckCount =  rootData?.inspectCount.toString()
                    requestModel.notQualificationCount = "0"
                    requestModel.unQualifiedCount = "0"
                    requestModel.submitType = "1"
                    requestModel.isSubmit = false
                    requestModel.result = "0"
                    requestModel.planId = requestModel.id
                    requestModel.qcType = rootData?.inspectType.toString()
                    presenter.commitQualityNew(requestModel)
                }else{
                    // Detailed saves send the model as the user edited it, without validation.
                    requestModel.submitType = "0"
                    requestModel.isSubmit = false
                    presenter.commitQualityNew(requestModel)
                }
            }
            R.id.submit_button -> {
                // Outline submit first requires every row to have an amount and reason, then asks
                // for a total failure count that is checked against inspectCount.
                if(!isDetailedModel){
                    if(!outlineCommitVerification()){
                        return
                    }
                    //简单方式
                    val dialogFragment = QualityUploadSingleLineEdittextDialogFragment().apply {
                        arguments = Bundle().apply {
                            putString("title", "请输入总不合格数")
                            // checkMaxCount gives the dialog the same upper limit that the
                            // listener below enforces.
                            putDouble("checkMaxCount",rootData?.inspectCount?:0.0)
                        }
                    }
                    dialogFragment.apply {
                        setListener {
                            //dialog 输入
                            if(it.toDouble() > rootData?.inspectCount?:0.0){
                                CustomToast.showToast(this@QCTaskDetailNewActivity, "输入不能大于质检数量")
                                return@setListener
                            }
                            requestModel.spotCheckCount =  rootData?.inspectCount.toString()
                            requestModel.notQualificationCount = it.toString()
                            requestModel.unQualifiedCount = it.toString()
                            requestModel.submitType = "1"
                            requestModel.isSubmit = true
                            requestModel.result = "0"
                            requestModel.planId = requestModel.id
                            requestModel.qcType = rootData?.inspectType.toString()
                            presenter.commitQualityNew(requestModel)
                        }
                    }.show(supportFragmentManager,"")
                }else{
                    // Detailed submit sends only when commitVerification passes all header and
                    // item checks.
                    if(!commitVerification()){
                        return
                    }
                    requestModel.submitType = "0"
                    requestModel.isSubmit = true
                    presenter.commitQualityNew(requestModel)
                }
            }
            R.id.scan_title -> {
                //sop列表查看
                val intent = Intent()
                intent.setClass(this, SopFileListMainActivity::class.java)
                // The SOP list is opened for this task's procedure id and item type.
                intent.putExtra("procedureId", rootData?.procedureId)
                intent.putExtra("procedureType", rootData?.itemType)
                startActivity(intent)
            }
        }
    }


    /**
     * Stops at the first incomplete row. An empty list passes, but showOutlineAdapter always keeps
     * at least one row.
     */
    private fun outlineCommitVerification():Boolean{
        //校验是否填写完善
        requestModel.extensiveFormList.forEach {
            if(it.amount==null  || it.qcErrorDefineId ==null){
                CustomToast.showToast(this, "请完善信息")
                return false
            }
        }
        return true
    }

    /**
     * The header checks run first: inspection count, failure count, then the overall result.
     */
    private fun commitVerification():Boolean{
        if(requestModel.spotCheckCount == null){
            CustomToast.showToast(this, "请输入检验数量")
            return false
        }
        if(requestModel.unQualifiedCount == null){
            CustomToast.showToast(this, "请输入不合格数量")
            return false
        }
        if(requestModel.result == null){
            CustomToast.showToast(this, "请选择综合判断结果")
            return false
        }

        //检测是否存在实测值
        isMeasuredData = false
        // Scans every item's detail rows for a non-blank measured value. One such value anywhere
        // turns on the strict rules for all items.
        requestModel.qcItemsList.forEach {
            val q = it.qcItemsDetailFormVOS.filter { s ->
                s.measuredValue!=null&&s.measuredValue!=""
            }
            if(!q.isNullOrEmpty()){
                isMeasuredData = true
            }
        }

        //存在实测值就表示，就必需就行这些判断处理
        requestModel.qcItemsList.forEach {
            // In strict mode each item needs a pass flag and a failure count. It also needs at
            // least as many measured values as the inspection count, truncated to an int: a count
            // of "3.5" needs 3. Its failure count may not exceed the total failure count.
            if(isMeasuredData == true) {
                if (it.isPass == null || (it.unqualifiedCount==null || it.unqualifiedCount!!.isEmpty())) {
                    CustomToast.showToast(this, "请填写完善质检项内容信息")
                    return false
                }
                if(it.qcItemsDetailFormVOS.filter { s ->
                        s.measuredValue!=null&&s.measuredValue!=""
                    }.size < requestModel.spotCheckCount!!.toDouble().toInt()){
                    CustomToast.showToast(this, "请将所有实测值填写完毕")
                    return false
                }
                if (it.unqualifiedCount!!.toDouble() > requestModel.unQualifiedCount!!.toDouble()) {
                    CustomToast.showToast(this, "质检项不合格数量不能大于总的不合格数量")
                    return false
                }
            }else{
                // Without measured values, an item is rejected only when a failure count is
                // entered with no pass flag, or a pass flag is set with no failure count. Items
                // left fully blank pass.
                if(it.isPass==null && (  it.unqualifiedCount!=null && it.unqualifiedCount!!.isNotEmpty())){
                    CustomToast.showToast(this, "请填写完善质检项内容信息")
                    return false
                }
                if(it.isPass!=null){
                    if(it.unqualifiedCount==null||it.unqualifiedCount!!.isEmpty()){
                        CustomToast.showToast(this, "请填写完善质检项内容信息")
                        return false
                    }
                }
            }
        }
        return true
    }

    /**
     * 便利函数，使编码更为简洁
     */
    private fun addTextChangedListener(
        editText: EditText,
        changedListener: ((word: String) -> Unit)
    ) {
        // The watcher hands the listener the changed text as a String.
        editText.addTextChangedListener(QCTaskDetailNewActivityNonEmptyTextWatcher(changedListener))
    }

    override fun resultQualityList(
        isSuccess: Boolean,
        list: MutableList<QualityBean>?,
        message: String?,
        count: Int
    ) {
        TODO("Not yet implemented")
    }

    override fun resultQualityErrorList(
        isSuccess: Boolean,
        list: MutableList<QualityErrorBean>?,
        message: String?
    ) {
        // On success the list is cached and the picker opens at once for the row in tempPosition;
        // on failure the message stays on screen for 2000 ms.
        progressHUD.dismiss()
        if(isSuccess){
            errorData = list
            showErrorList()
        }else{
            CustomToast.showToast(this, message, 2000)
        }
    }

    override fun resultQualityDetail(isSuccess: Boolean, data: QualityBean?, message: String?) {
        progressHUD.dismiss()
        if(isSuccess){
            rootData = data
            // Copies the saved values into requestModel so the later checks and the submit start
            // from them. The counts stay null when absent, which the submit checks treat as not
            // entered.
            requestModel.id = data?.id.toString()
            requestModel.submitType = data?.submitType.toString()
            requestModel.spotCheckCount = data?.spotCheckCount?.toString()
            requestModel.unQualifiedCount = data?.unQualifiedCount?.toString()
            requestModel.result = data?.result
            setHeadData()
            // A task last saved in outline form, with submitType 1, reopens in outline mode; any
            // other value opens detailed mode.
            if(rootData?.submitType==1){
                isDetailedModel = false
                showOutlineAdapter()
            }else{
                isDetailedModel = true
                showDetailAdapter()
            }
            //状态为3时隐藏切换按钮
            if(rootData?.status == 3){
                rightView.visibility =View.GONE
            }
            // Input listeners are attached only after a successful load. A failed load shows the
            // message and leaves the inputs without listeners.
            changeAction()
        }else{
            CustomToast.showToast(this, message)
        }
    }

    /**
     * The server message is shown either way; the screen closes only on success.
     */
    override fun resultCommit(isSuccess: Boolean, message: String?) {
        CustomToast.showToast(this, message)
        if(isSuccess){
            finish()
        }
    }


}
