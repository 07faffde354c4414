/*
 * Lets a user record a quality-inspection entry for a work order: pick or scan the order, choose
 * an inspection type, procedure and device, fill in result rows, register unqualified reasons and
 * attach up to two images, then save or submit. Choices made in the views start
 * NewAddQcTaskPresenter requests. Their LiveData results are handled in initObserve and written
 * back into splitId, workProcedureId, qcScheme and the SOP list. The inspection scheme and SOP
 * list both need workProcedureId and splitId, so they are fetched only once a procedure is known,
 * and changing the order clears the procedure-dependent state. Three adapters hold the editable
 * rows, and bottomOperationBtnClick reads their data lists directly to build the request map.
 */
package com.veldevel.neteasevisualization.activity.brandnew.qc

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.lxj.xpopup.XPopup
import com.nanchen.compresshelper.CompressHelper
import com.permissionx.guolindev.PermissionX
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.ListQCTaskWorkOrderActivity
import com.veldevel.neteasevisualization.activity.QrCodeScanActivity
import com.veldevel.neteasevisualization.activity.SearchPageActivity
import com.veldevel.neteasevisualization.activity.SopFileListType2MainActivity
import com.veldevel.neteasevisualization.activity.brandnew.base.NewBaseActivity
import com.veldevel.neteasevisualization.app.util.infoJointBeautify
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.app.util.wy_toDouble
import com.veldevel.neteasevisualization.bean.ProcedureInfoBean
import com.veldevel.neteasevisualization.bean.ProductPlanDetailBean
import com.veldevel.neteasevisualization.bean.ProductionPlanInfoBean
import com.veldevel.neteasevisualization.bean.QCTaskSchemeItemBean
import com.veldevel.neteasevisualization.bean.QualityErrorBean
import com.veldevel.neteasevisualization.bean.SOPFileInfoBean
import com.veldevel.neteasevisualization.bean.UploadImageBean
import com.veldevel.neteasevisualization.interfaces.IUploadImageView
import com.veldevel.neteasevisualization.presenter.NewAddQcTaskPresenter
import com.veldevel.neteasevisualization.presenter.UploadImagePresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.MyInputItemView
import com.veldevel.neteasevisualization.util.MyItemView
import com.veldevel.neteasevisualization.util.QRCodeType
import com.veldevel.neteasevisualization.util.RecyclerSpace
import com.veldevel.neteasevisualization.util.addTextChangedListenerStyle2
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy

/**
 * Screen that collects a quality-inspection record. It also receives image-upload callbacks as an
 * IUploadImageView.
 */
class AddQcTaskActivity : NewBaseActivity(), IUploadImageView {
    private lateinit var presenter: NewAddQcTaskPresenter
    private lateinit var hud: KProgressHUD
    private lateinit var orderCodeItem: MyItemView
    private lateinit var materialInfoItem: MyItemView
    private lateinit var procedureItem: MyItemView
    private lateinit var deviceInfoItem: MyItemView
    private lateinit var qcQuantityItem: MyItemView
    private lateinit var qcUserItem: MyItemView
    private lateinit var actualQcQuantityItem: MyInputItemView
    private lateinit var unqualifiedQuantityItem: MyInputItemView
    private lateinit var qcTypeItem: MyItemView
    private lateinit var resultRadioGroup: RadioGroup
    private lateinit var qcListView: RecyclerView
    private lateinit var reasonListView: RecyclerView
    private lateinit var sopBtn: TextView
    private lateinit var qcItemAdapter: QcItemAdapter
    private lateinit var reasonAdapter: ReasonAdapter
    /**
     * Scheme items for the current procedure and inspection type. Each new result row gets its own
     * deep copy of this list in addItem. Null or empty blocks adding rows.
     */
    private var qcScheme: List<QCTaskSchemeItemBean>? = null
    /**
     * Reasons loaded once in onCreate. The reason popup maps the picked index straight back into
     * this list to get the matching id.
     */
    private var qcErrorReason: List<QualityErrorBean>? = null

    /**
     * The order matters: qcType is stored as index + 1. For example, picking the fourth entry
     * stores 4, the same value setExternalDataToSelf assigns together with that entry's label.
     */
    private val qcTypes = arrayOf("首检", "末检", "巡检", "自检", "其它")
    private var sopData: List<SOPFileInfoBean>? = null
    /**
     * Null until a type is chosen. Choosing a procedure and scanning an order are both refused
     * while it is null, which is what lets getQcScheme and the scan result use qcType!!.
     */
    private var qcType: Int? = null
    private var splitId: Long? = null
    private var workProcedureId: Long? = null
    private var deviceId: Long? = null
    /**
     * 1 when the "yes" radio is checked, 0 for any other checked id, null until the group is first
     * touched. A submit is refused while it is null.
     */
    private var result: Int? = null

    /**
     * initView must run first because every later step touches the views, the hud or the presenter
     * it creates. Observers are registered before the first request is sent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_qc_task)
        initNav()
        initView()
        initObserve()
        getQualityErrorReason()
        setExternalDataToSelf()
    }

    /**
     * Pre-fills the form when the screen is opened from a production task detail page with a JSON
     * ProductPlanDetailBean in the "data" extra. Because it sets splitId, workProcedureId and
     * qcType together, the scheme and SOP requests can be sent right away instead of waiting for
     * user picks.
     */
    private fun setExternalDataToSelf(){
        if(intent.getStringExtra("From") == "生产任务详情"){
            val bean = GsonUtils.fromJson(intent.getStringExtra("data"),ProductPlanDetailBean::class.java)
            // Fixed to 4, which matches the fourth qcTypes entry shown on the next line.
            qcType = 4
            qcTypeItem.setContent("自检")
            orderCodeItem.setContent(bean.productionBatchCode.toStr(""))
            materialInfoItem.setContent(bean.materialCode.toStr("") + " | " + bean.materialName.toStr(""))
            splitId = bean.splitId
            procedureItem.setContent(listOf(bean.procedureName, bean.procedureRemark).infoJointBeautify())
            workProcedureId = bean.procedureId
            deviceInfoItem.setContent(bean.deviceName.toStr(""))
            deviceId = bean.deviceId
            getQcScheme()
            getSopData()
        }
    }

    /**
     * Shows the progress hud. The qcErrorReasonList observer dismisses it whether the request
     * succeeds or fails.
     */
    private fun getQualityErrorReason() {
        hud.show()
        presenter.requestQualityErrorReason()
    }

    /**
     * Sends nothing until both the procedure and the order are known. The shown callers only reach
     * this with qcType already set.
     */
    private fun getQcScheme() {
        if (workProcedureId != null && splitId != null) {
            hud.show()
            presenter.requestQcScheme(workProcedureId!!, qcType!!, splitId!!)
        }
    }

    private fun initObserve() {
        // Order lookup after a QR scan. A success replaces the order shown and clears everything
        // that depended on the previous order. A success with null data returns before any field
        // changes.
        presenter.orderInfoResult.observe(this) {
            hud.dismiss()
            if (it.isSuccess) {
                val bean =
                    it.data ?: return@observe
                orderCodeItem.setContent(bean.productionBatchCode.toStr("-"))
                splitId = bean.splitId.toLong()
                materialInfoItem.setContent(
                    bean.materialName.toStr("-") + " | " + bean.materialCode.toStr("-")
                )
                orderChangeReset()
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }
        // Builds one label per returned procedure and opens a bottom list. The picked index i is
        // used against the same it.data list, so labels and procedures stay aligned.
        presenter.procedureResult.observe(this) {
            hud.dismiss()
            if (it.isSuccess) {
                val data =
                    it.data
                val arr = data?.map { t ->
                    listOf(
                            t.procedureName,
                            t.procedureRemark
                        ).infoJointBeautify()
                }?.toTypedArray()

                XPopup.Builder(this).asBottomList("选择工序", arr) { i: Int, s: String ->
                    val procedures =
                        it.data
                    // Only this observer and setExternalDataToSelf set a procedure, and both then
                    // fetch the scheme and SOP list for it.
                    workProcedureId = procedures?.get(i)?.procedureId
                    procedureItem.setContent(s)
                    getQcScheme()
                    getSopData()
                }.show()
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }
        // Only the first scheme entry feeds the required quantity and the joined inspector names.
        // An empty or null list leaves qcScheme and both fields unchanged.
        presenter.qcSchemeResult.observe(this) {
            hud.dismiss()
            if (it.isSuccess) {
                val data =
                    it.data
                if (data?.isNotEmpty() == true) {
                    qcScheme = data
                    val temp = data.first()
                    qcQuantityItem.setContent(temp.qcAmount.toStr("0"))
                    qcUserItem.setContent(temp.qcInspectorUserNameList?.joinToString(",") ?:"")
                }
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }
        // On failure qcErrorReason keeps its earlier value, which may be null. The reason picker
        // then refuses to open.
        presenter.qcErrorReasonList.observe(this) {
            hud.dismiss()
            if (it.isSuccess) {
                qcErrorReason =
                    it.data
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }
        // Handles both save and submit. Either way, a success closes the screen.
        presenter.submitResult.observe(this) {
            hud.dismiss()
            if (it.isSuccess) {
                CustomToast.showToast(this, "提交成功")
                finish()
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }
        // Toggles the SOP title-bar button by whether any files came back. On failure the hud is
        // dismissed and the button keeps its previous visibility.
        presenter.sopResult.observe(this) {
            hud.dismiss()
            if (it.isSuccess) {
                sopData =
                    it.data
                if (sopData?.isNotEmpty() == true) {
                    sopBtn.visibility = View.VISIBLE
                } else {
                    sopBtn.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Handler for both bottom buttons. The submit button (submit_button) runs the stricter checks.
     * The other button skips the result and per-row checks but still sends isSubmit = false. The
     * reason rows are validated in both cases.
     */
    fun bottomOperationBtnClick(view: View) {
        if(workProcedureId == null){
            CustomToast.showToast(this,"请选择工序名称")
            return
        }
        val isSubmit = view.id == R.id.submit_button
        // All three counts are sent as the text the item views hold. The actual and unqualified
        // counts are kept up to date by calculateTotalNumber.
        val needCount = qcQuantityItem.getContent()
        val actualCount = actualQcQuantityItem.getContent()
        val unqualifiedCount = unqualifiedQuantityItem.getContent()
        //check
        if (isSubmit) {
            if (result == null) {
                CustomToast.showToast(this, "请选择判断结果")
                return
            }
            // Every result row needs a yes/no verdict before a submit. A row whose radio was never
            // touched still has isPass == null.
            if (qcItemAdapter.data.any { it.isPass == null }) {
                CustomToast.showToast(this, "请完善质检项判断结果")
                return
            }
        }


        if (reasonAdapter.data.isNotEmpty()) {
            // Any reason row missing a picked reason or an amount blocks both save and submit.
            // Rows are only validated when at least one exists.
            if (reasonAdapter.data.any { it.reason == null || it.amount == null }) {
                CustomToast.showToast(this, "请完善不合格原因登记信息")
                return
            }
        }


        val params = hashMapOf<String, Any>()
        params["inspectType"] = qcType!!
        params["splitId"] = splitId!!
        params["procedureId"] = workProcedureId!!
        // The device is optional, so the key is left out entirely when none was chosen.
        deviceId?.let {
            params["deviceId"] = it
        }
        params["needSpotCheckCount"] = needCount
        params["spotCheckCount"] = actualCount
        params["unQualifiedCount"] = unqualifiedCount
        result?.let {
            params["result"] = it
        }
        // The adapter row objects themselves are put into the map, including each row's copied
        // scheme items with the values edited in the sub-list.
        params["itemList"] = qcItemAdapter.data
        params["unqualifiedReasons"] = reasonAdapter.data
        params["inspectWay"] = 1
        params["isSubmit"] = isSubmit
        // Only images that finished uploading are in fileAdapter, and their server ids are what is
        // sent.
        params["moduleImageIdList"] = fileAdapter.data.map { it.id!! }

        //upload
        hud.show()
        presenter.requestSubmit(params)
    }

    /**
     * Creates the hud and presenters, binds the views and builds the three lists before any
     * listener is attached.
     */
    private fun initView() {
        hud = KProgressHUD(this)
        presenter = NewAddQcTaskPresenter(this)
        orderCodeItem = findViewById(R.id.order_code_item)
        qcTypeItem = findViewById(R.id.qc_type_item)
        materialInfoItem = findViewById(R.id.material_item)
        procedureItem = findViewById(R.id.procedure_item)
        deviceInfoItem = findViewById(R.id.device_item)
        qcUserItem = findViewById(R.id.qc_user_item)
        qcQuantityItem = findViewById(R.id.qc_quantity_item)
        actualQcQuantityItem = findViewById(R.id.actual_qc_quantity_item)
        unqualifiedQuantityItem = findViewById(R.id.unqualified_quantity_item)
        resultRadioGroup = findViewById(R.id.radio_group)
        qcListView = findViewById(R.id.recycler_view1)
        reasonListView = findViewById(R.id.recycler_view2)
        // With reverseLayout and stackFromEnd, the row added last by addData is drawn at the top,
        // while its seq label still counts from the first added row.
        qcListView.layoutManager = LinearLayoutManager(this).apply {
            stackFromEnd = true
            reverseLayout = true
        }
        qcItemAdapter = QcItemAdapter()
        // Only these child ids reach the item child click listener below. The yes/no ids here are
        // the row's own verdict radios, not the sub-item ones.
        qcItemAdapter.addChildClickViewIds(R.id.delete, R.id.yes, R.id.no)
        qcListView.adapter = qcItemAdapter
        reasonListView.layoutManager = LinearLayoutManager(this).apply {
            stackFromEnd = true
            reverseLayout = true
        }
        reasonAdapter = ReasonAdapter()
        reasonAdapter.addChildClickViewIds(R.id.delete, R.id.unqualified_reason_item)
        reasonListView.adapter = reasonAdapter
        uploadImagePresenter = UploadImagePresenter(this)
        fileRecyclerView = findViewById(R.id.file_recycler_view)
        // A one-row horizontal grid, so the uploaded images line up side by side.
        fileRecyclerView.layoutManager = GridLayoutManager(this, 1, RecyclerView.HORIZONTAL, false)
        fileRecyclerView.addItemDecoration(
            RecyclerSpace(5)
        )
        fileAdapter = FileItemAdapter()
        fileAdapter.addChildClickViewIds(R.id.delete)
        fileRecyclerView.adapter = fileAdapter
        // Removing a thumbnail only drops it from the list, so its id is left out of the next
        // request.
        fileAdapter.setOnItemChildClickListener { adapter, _, position ->
            adapter.removeAt(position)
        }
        initClickListener()
    }

    private fun initClickListener() {
        // A cleared group reports -1, which also maps to 0 here.
        resultRadioGroup.setOnCheckedChangeListener { _, checkId ->
            result = if (checkId == R.id.yes) 1 else 0
        }
        // Every verdict change or deletion recounts the totals, so the two quantity fields always
        // follow the rows.
        qcItemAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = adapter.data[position] as QCItemBean
            when (view.id) {
                R.id.delete -> {
                    deleteItem(1, position)
                }

                R.id.yes -> {
                    item.isPass = true
                    calculateTotalNumber()
                }

                R.id.no -> {
                    item.isPass = false
                    calculateTotalNumber()
                }
            }
        }
        reasonAdapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.delete -> {
                    deleteItem(2, position)
                }

                // The picked index i is applied to qcErrorReason, the same list the labels were
                // built from, so the row stores both the shown text and the matching id. The row's
                // view is updated directly here, and convert reads item.reason back after
                // recycling.
                R.id.unqualified_reason_item -> {
                    if (qcErrorReason == null) {
                        CustomToast.showToast(this, "没有错误原因可选")
                        return@setOnItemChildClickListener
                    }
                    val reasonView = view as MyItemView
                    val item = adapter.data[position] as UnqualifiedItemBean
                    XPopup.Builder(this).asBottomList(
                        "选择错误原因",
                        qcErrorReason?.map { it.value }?.toTypedArray()
                    ) { i: Int, s: String ->
                        reasonView.setContent(s)
                        item.reason = s
                        item.qcErrorDefineId = qcErrorReason?.get(i)?.id
                    }.show()
                }
            }
        }
    }

    /**
     * Wires the shared title bar: the back icon closes the screen and the right text becomes the
     * SOP entry.
     */
    private fun initNav() {
        val view = findViewById<View>(R.id.main_bar)
        view.findViewById<TextView>(R.id.common_title).text = "新增质检"
        view.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }
        sopBtn = view.findViewById<TextView>(R.id.common_right_func).apply {
            text = "SOP"
        }
        sopBtn.setOnClickListener {
            // True for both a null list (not loaded yet) and an empty one.
            if (sopData?.isEmpty() != false) {
                CustomToast.showToast(this,"暂无文件")
                return@setOnClickListener
            }
            val intent = Intent(this, SopFileListType2MainActivity::class.java)
            // The SOP list is handed over as JSON in the "data" extra.
            intent.putExtra("data", GsonUtils.toJson(sopData))
            startActivity(intent)
        }
    }

    /**
     * Shared by both fold buttons. The new label decides the state: when the button read "收起" it
     * now reads "展开", fold is true and the matching section is hidden. Clicking again reverses
     * both.
     */
    fun fold(view: View) {
        val foldBtn = view as TextView
        val first = findViewById<LinearLayout>(R.id.info_view1)
        val second = findViewById<LinearLayout>(R.id.info_view2)
        val tmp = if (foldBtn.text.toString() == "收起") {
            "展开"
        } else {
            "收起"
        }
        foldBtn.text = tmp
        val fold = tmp == "展开"
        when (foldBtn.id) {
            R.id.fold1 -> {
                first.visibility = if (fold) View.GONE else View.VISIBLE
            }

            R.id.fold2 -> {
                second.visibility = if (fold) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Hold the image strip. They are initialised in initView and used by choose, onActivityResult
     * and resultUploadImage.
     */
    private lateinit var fileRecyclerView: RecyclerView
    private lateinit var fileAdapter: FileItemAdapter
    private lateinit var uploadImagePresenter: UploadImagePresenter

    /**
     * Click handler for every pick field. Order and device picks return through onActivityResult.
     * The procedure pick returns through the procedureResult observer.
     */
    fun choose(view: View) {
        var intent: Intent? = null
        when (view.id) {
            R.id.order_code_item -> {
                intent = Intent()
                intent.setClass(this, ListQCTaskWorkOrderActivity::class.java)
                startActivityForResult(intent, SELECT_ORDER)
            }

            R.id.device_item -> {
                intent = Intent()
                intent.putExtra("searchType", 6)
                intent.setClass(this, SearchPageActivity::class.java)
                startActivityForResult(intent, SELECT_DEVICE)
            }

            R.id.procedure_item -> {
                // Procedures are listed per order, and the chosen procedure later needs a type to
                // load its scheme, so both must be set first.
                if (splitId == null) {
                    CustomToast.showToast(this, "请选择工单")
                    return
                }
                if (qcType == null) {
                    CustomToast.showToast(this, "请选择质检类型")
                    return
                }
                hud.show()
                presenter.requestProcedure(splitId!!)
            }

            R.id.add_image -> {
                // At most two images: with one already uploaded, maxSelectable becomes 2 - 1 = 1.
                if (fileAdapter.data.size >= 2) {
                    CustomToast.showToast(this, "最多可添加两张图片")
                    return
                }
                val captureStrategy = CaptureStrategy(true, "com.veldevel.neteasevisualization.fileprovider")
                val need = Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .countable(true)
                    .maxSelectable(2 - fileAdapter.data.size)
                    .restrictOrientation(SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(GlideEngine())
                    .showPreview(false)
                // The camera tile is enabled straight away only when the permission is already
                // granted. Otherwise it depends on the asynchronous permission result.
                if (PermissionX.isGranted(this, Manifest.permission.CAMERA)) {
                    need.capture(true).captureStrategy(captureStrategy)
                } else {
                    PermissionX.init(this).permissions(
                        Manifest.permission.CAMERA
                    ).request { a, _, _ ->
                        if (a) {
                            need.capture(true).captureStrategy(captureStrategy)
                        }
                    }
                }
                need.forResult(REQUEST_CODE_CHOOSE)
            }

            R.id.edit_button -> {
                // A type is required first because the scan result sends qcType with the lookup
                // request.
                if (qcType == null) {
                    CustomToast.showToast(this, "请先选择质检类型")
                    return
                }
                intent = Intent()
                intent.setClass(this, QrCodeScanActivity::class.java)
                startActivityForResult(intent, ORDER_SCAN)
            }

            R.id.qc_type_item -> {
                // Bottom-list index 0..4 becomes qcType 1..5. The scheme is reloaded for the new
                // type only if a procedure and an order are already chosen.
                XPopup.Builder(this).asBottomList("选择质检类型", qcTypes) { i: Int, s: String ->
                    qcType = i + 1
                    qcTypeItem.setContent(s)
                    getQcScheme()
                }.show()
            }
        }
    }

    private val REQUEST_CODE_CHOOSE = 2
    /**
     * add1 appends one result row and add2 appends an empty reason row. Totals are recounted in
     * both cases.
     */
    fun addItem(view: View) {
        when (view.id) {
            R.id.add1 -> {
                if (qcScheme.isNullOrEmpty()) {
                    CustomToast.showToast(this, "无质检项目，无法添加")
                    return
                }
                // Caps the result rows at 30.
                if (qcItemAdapter.data.size >= 30) {
                    CustomToast.showToast(this, "无法添加更多")
                    return
                }
                // The JSON round trip gives each row its own QCTaskSchemeItemBean objects. Values
                // typed into one row therefore change neither the other rows nor the qcScheme
                // template.
                val newSchemeList = qcScheme?.map {
                    val beanStr = GsonUtils.toJson(it)
                    GsonUtils.fromJson(beanStr, QCTaskSchemeItemBean::class.java)
                }
                qcItemAdapter.addData(QCItemBean(resultList = newSchemeList))
            }

            R.id.add2 -> {
                reasonAdapter.addData(UnqualifiedItemBean())
            }
        }
        calculateTotalNumber()
    }

    /**
     * type 1 targets the result rows and any other value targets the reason rows. Totals are
     * recounted afterwards, so the quantity fields never lag behind a deletion.
     */
    private fun deleteItem(type: Int, position: Int) {
        if (type == 1) {
            qcItemAdapter.removeAt(position)
        } else {
            reasonAdapter.removeAt(position)
        }
        calculateTotalNumber()
    }

    /**
     * Actual count is the number of result rows, and unqualified count is the number of rows with
     * isPass == false. For example, three rows with verdicts yes, no and unset give 3 and 1.
     */
    private fun calculateTotalNumber() {
        val templ = qcItemAdapter.data.size
        actualQcQuantityItem.setContent(templ.toStr("0"))
        val temp = qcItemAdapter.data.count { it.isPass == false }
        unqualifiedQuantityItem.setContent(temp.toStr("0"))
    }


    /**
     * The SOP files are keyed by procedure and order, so nothing is requested until both ids
     * exist.
     */
    private fun getSopData() {
        if (workProcedureId == null || splitId == null) {
            return
        }
        val params = mutableMapOf<String, Any>()
        params["workProcedureId"] = workProcedureId!!
        params["splitId"] = splitId!!
        presenter.requestSopData(params)
    }

    /**
     * Called whenever the order changes. The procedure picked for the old order no longer applies,
     * so the procedure, its scheme, the required quantity and the SOP button are all cleared.
     */
    private fun orderChangeReset() {
        workProcedureId = null
        qcScheme = null
        procedureItem.clearContent()
        qcQuantityItem.clearContent()
        sopBtn.visibility = View.GONE
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick or scan usually returns no Intent, so every branch below is skipped.
        data ?: return
        if (requestCode == SELECT_ORDER) {
            orderCodeItem.setContent(data.getStringExtra("productionBatchCode").toStr("-"))
            // -1 is stored if the extra is missing.
            splitId = data.getLongExtra("splitId", -1)
            val fullName = data.getStringExtra("materialName") + " | " + data.getStringExtra("materialCode")
            materialInfoItem.setContent(fullName)
            orderChangeReset()
        } else if (requestCode == SELECT_DEVICE) {
            // The device id arrives as an Int extra and is widened to Long, with -1 if absent.
            deviceId = data.getIntExtra("id", -1).toLong()
            deviceInfoItem.setContent(data.getStringExtra("name").toStr("-"))
        } else if (requestCode == ORDER_SCAN) {
            val b = data.getBundleExtra("data") ?: return
            val qrcode = b.getString("content") ?: return
            // The local result and splitId below shadow the fields of the same names. The field
            // splitId is only updated later, by the orderInfoResult observer.
            val result = QRCodeType.isFlowCard(qrcode)
            // A value of "0" under isCorrect means the scanned code was rejected, and its message
            // is shown instead.
            if (result["isCorrect"] == "0") {
                CustomToast.showToast(this, result["message"])
                return
            }
            val splitId = result["content"]
            hud.show()
            presenter.getProductionPlanBySplitPrintId(splitId!!,qcType!!)
            return
        }


        //file result
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == Activity.RESULT_OK) {
            val paths = Matisse.obtainPathResult(data)
            val list = paths.map { ImageBean(null, null, it, false) }
            for ((i, p) in list.withIndex()) {
                hud.show()
                val compressFile = CompressHelper.Builder(this).setQuality(100).build()
                val file = compressFile.compressToFile(FileUtils.getFileByPath(p.path))
                uploadImagePresenter.uploadImage(file, 7.toString(), i)
            }
        }
    }

    /**
     * UI work is wrapped in runOnUiThread, so this callback may arrive on any thread. Only
     * successful uploads with data enter fileAdapter, marked as network images.
     */
    override fun resultUploadImage(isSuccess: Boolean, data: UploadImageBean?, message: String?) {
        runOnUiThread {
            hud.dismiss()
        }
        if (isSuccess) {
            data?.let {
                val newData = ImageBean(id = it.id, url = it.url, null, true)
                runOnUiThread {
                    fileAdapter.addData(newData)
                }
            }
        } else {
            runOnUiThread {
                CustomToast.showToast(this, "图片上传失败")
            }
        }
    }


    /**
     * Either a local pick, where only path is set, or an uploaded image, where id and url are set
     * and isNetworkImage is true. FileItemAdapter chooses the load source from that flag.
     */
    data class ImageBean(
        var id: Long?,
        var url: String?,
        val path: String?,
        var isNetworkImage: Boolean
    )


    /**
     * One unqualified-reason row. amount and remark are written from the row's EditTexts. reason
     * and qcErrorDefineId are set together from the reason popup.
     */
    inner class UnqualifiedItemBean(
        var amount: String? = null,
        var qcErrorDefineId: Long? = null,
        var reason: String? = null,
        var remark: String? = null
    )

    /**
     * One inspection-result row. isPass stays null until a verdict is picked. resultList is this
     * row's private copy of the scheme items.
     */
    inner class QCItemBean(
        var isPass: Boolean? = null,
        val resultList: List<QCTaskSchemeItemBean>? = null
    )

    inner class QcItemAdapter :
        BaseQuickAdapter<QCItemBean, BaseViewHolder>(R.layout.qc_result_item_layout) {
        /**
         * Re-applies the stored verdict on every bind, so a recycled row never shows the previous
         * row's choice.
         */
        override fun convert(holder: BaseViewHolder, item: QCItemBean) {
            holder.setText(R.id.seq, (holder.layoutPosition + 1).toStr("-"))
            val radioGroup = holder.getView<RadioGroup>(R.id.radio_group)
            when (item.isPass) {
                null -> {
                    radioGroup.clearCheck()
                }

                true -> {
                    radioGroup.check(R.id.yes)
                }

                false -> {
                    radioGroup.check(R.id.no)
                }
            }
            val subRecyclerView = holder.getView<RecyclerView>(R.id.recycler_view)
            subRecyclerView.layoutManager = LinearLayoutManager(context)
            // A recycled row keeps its sub-adapter, and only the list is swapped.
            if (subRecyclerView.adapter != null) {
                val subAdapter = subRecyclerView.adapter as QcSubItemAdapter
                subAdapter.setList(item.resultList)
            } else {
                val subAdapter = QcSubItemAdapter()
                subRecyclerView.adapter = subAdapter
                subAdapter.setList(item.resultList)
            }
        }

        inner class QcSubItemAdapter :
            BaseQuickAdapter<QCTaskSchemeItemBean, BaseViewHolder>(R.layout.qc_result_sub_item_layout) {
            override fun convert(holder: BaseViewHolder, item: QCTaskSchemeItemBean) {
                // resultType 1 shows the numeric editor. Any other value shows the yes/no radios.
                if (item.resultType == 1) {// 数字
                    holder.setGone(R.id.type2, true)
                    holder.setGone(R.id.type1, false)
                    holder.setText(R.id.type1_name, item.itemName)
                    // The tag is set to the current item before setText. A listener from an
                    // earlier bind captured an older item, so it fails the tag === item check and
                    // does not copy this text into that item.
                    holder.getView<EditText>(R.id.type1_content).tag = item
                    holder.setText(R.id.type1_content, item.itemValue)
                    val editTextView = holder.getView<EditText>(R.id.type1_content)
                    editTextView.hint =
                        "上限" + item.upperLimit.toStr("-") + "\n下限" + item.lowerLimit.toStr("-")
                    val writeValue = AddQcTaskActivityLimitCheckedValueWriter(item, holder)
                    // This listener is attached after the text is set, so setting the stored value
                    // does not write it back. Edits are passed to the writer only while the field
                    // is still bound to this item.
                    editTextView.addTextChangedListenerStyle2 { if (editTextView.tag === item) writeValue(it) }
                    // Out-of-limit values are shown in red, using wy_toDouble for both the value
                    // and each limit.
                    if (item.itemValue.wy_toDouble() > item.upperLimit.wy_toDouble() || item.itemValue.wy_toDouble() < item.lowerLimit.wy_toDouble()
                    ) {
                        holder.setTextColorRes(R.id.type1_content, R.color.red1)
                    } else {
                        holder.setTextColorRes(R.id.type1_content, R.color.title1)
                    }
                } else {// 布尔
                    holder.setGone(R.id.type1, true)
                    holder.setGone(R.id.type2, false)
                    holder.setText(R.id.type2_name, item.itemName)
                    val typeRadioGroup = holder.getView<RadioGroup>(R.id.type2_radio)
                    // The old listener is removed before the radios are set from the stored value.
                    // Otherwise the check or clearCheck calls would reach the listener from the
                    // previous bind and write into that item.
                    typeRadioGroup.setOnCheckedChangeListener(null)
                    when (item.itemValue) {
                        null -> {
                            typeRadioGroup.clearCheck()
                        }

                        "1" -> {
                            typeRadioGroup.check(R.id.yes)
                        }

                        "0" -> {
                            typeRadioGroup.check(R.id.no)
                        }
                    }
                    // Stores the choice as "1" or "0", the same strings the when above maps back
                    // to a checked button.
                    typeRadioGroup.setOnCheckedChangeListener { _, checkId ->
                        if (checkId == R.id.no) {
                            item.itemValue = "0"
                        } else if (checkId == R.id.yes) {
                            item.itemValue = "1"
                        }
                    }
                }
            }
        }
    }

    inner class ReasonAdapter :
        BaseQuickAdapter<UnqualifiedItemBean, BaseViewHolder>(R.layout.qc_reason_item_layout) {
        /**
         * The same tag rule as the numeric sub-item applies: tags are set before setText and the
         * listeners are added afterwards. Setting the texts therefore writes nothing back, and
         * recycled rows only update their current item.
         */
        override fun convert(holder: BaseViewHolder, item: UnqualifiedItemBean) {
            holder.getView<EditText>(R.id.unqualified_quantity_et).tag = item
            holder.getView<EditText>(R.id.remark_et).tag = item
            holder.setText(R.id.seq, (holder.layoutPosition + 1).toStr("-"))
                .setText(R.id.unqualified_quantity_et, item.amount)
                .setText(R.id.remark_et, item.remark)
            holder.getView<MyItemView>(R.id.unqualified_reason_item)
                .setContent(item.reason.toStr(""))
            val ET1 = holder.getView<EditText>(R.id.unqualified_quantity_et)
            val writeAmount = AddQcTaskActivityUnqualifiedAmountWriter(item)
            ET1.addTextChangedListenerStyle2 { if (ET1.tag === item) writeAmount(it) }
            val ET2 = holder.getView<EditText>(R.id.remark_et)
            val writeRemark = AddQcTaskActivityUnqualifiedRemarkWriter(item)
            ET2.addTextChangedListenerStyle2 { if (ET2.tag === item) writeRemark(it) }
        }
    }

    inner class FileItemAdapter :
        BaseQuickAdapter<ImageBean, BaseViewHolder>(R.layout.item_image_grid_list) {
        override fun convert(holder: BaseViewHolder, item: ImageBean) {
            // Uploaded images load from their url and local ones from their file path. Placeholder
            // and error images cover slow or failed loads.
            val data: Any = if (item.isNetworkImage) {
                Uri.parse(item.url)
            } else {
                FileUtils.getFileByPath(item.path)
            }
            Glide.with(this@AddQcTaskActivity).load(data)
                .placeholder(R.mipmap.icon_image_loading)
                .error(R.mipmap.icon_image_load_error)
                .into(holder.getView<ImageView>(R.id.img))
            holder.setGone(R.id.delete, false)
        }
    }


    /**
     * Request codes that onActivityResult branches on. They differ from each other and from
     * REQUEST_CODE_CHOOSE (2), so each result reaches exactly one branch.
     */
    companion object {
        const val SELECT_ORDER = 10
        const val SELECT_DEVICE = 11
        const val ORDER_SCAN = 12
    }
}
