/*
 * Shows one quality-check task and lets the user record and send its results. onCreate loads the
 * task detail and the list of error reasons through NewQcTaskPresenter, and the LiveData observers
 * in initObserve store them. fillData then fills the form and three adapters: QC item rows with
 * nested sub-items, unqualified-reason rows, and up to two images. It switches the screen between
 * the not-started (1), executing (4) and completed (3) layouts. The shared taskComplete flag tells
 * every adapter whether rows are locked. Save and submit both collect the adapters' data into one
 * params map, and a successful reply reloads the detail.
 */
package com.veldevel.neteasevisualization.activity.brandnew.qc

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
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
import com.kevin.photo_browse.ImageBrowseIntent
import com.lxj.xpopup.XPopup
import com.nanchen.compresshelper.CompressHelper
import com.permissionx.guolindev.PermissionX
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.SopFileListMainActivity
import com.veldevel.neteasevisualization.activity.brandnew.base.NewBaseActivity
import com.veldevel.neteasevisualization.app.util.infoJointBeautify
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.app.util.wy_toDouble
import com.veldevel.neteasevisualization.bean.QCTaskDetailBean
import com.veldevel.neteasevisualization.bean.QCTaskDetailItemBean
import com.veldevel.neteasevisualization.bean.QCTaskDetailItemSubItemBean
import com.veldevel.neteasevisualization.bean.QCTaskSchemeItemBean
import com.veldevel.neteasevisualization.bean.QCUnqualifiedItemBean
import com.veldevel.neteasevisualization.bean.QualityErrorBean
import com.veldevel.neteasevisualization.bean.UploadImageBean
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.interfaces.IUploadImageView
import com.veldevel.neteasevisualization.presenter.NewQcTaskPresenter
import com.veldevel.neteasevisualization.presenter.UploadImagePresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.MyInputItemView
import com.veldevel.neteasevisualization.util.MyItemView
import com.veldevel.neteasevisualization.util.RecyclerSpace
import com.veldevel.neteasevisualization.util.addTextChangedListenerStyle2
import com.veldevel.neteasevisualization.util.disable
import com.veldevel.neteasevisualization.util.enable
import com.zhihu.matisse.Matisse
import com.zhihu.matisse.MimeType
import com.zhihu.matisse.engine.impl.GlideEngine
import com.zhihu.matisse.internal.entity.CaptureStrategy

class NewQcTaskDetailActivity : NewBaseActivity(), IUploadImageView {
    private lateinit var hud: KProgressHUD  // 全局加载增显示
    private lateinit var uploadImagePresenter: UploadImagePresenter
    /**
     * Set by enableExecutionState and enableCompletionStatus. The adapters read it in convert to
     * lock or unlock editing, so it must be set before their notifyDataSetChanged calls.
     */
    private var taskComplete = false
    /**
     * Overall verdict: 1 for the yes radio, 0 for no, null until one is checked. It is sent only
     * when non-null, and submitting needs it set.
     */
    private var result: Int? = null

    private lateinit var orderCodeItem: MyItemView
    private lateinit var qcTypeItem: MyItemView
    private lateinit var materialInfoItem: MyItemView
    private lateinit var procedureItem: MyItemView //工序位备注
    private lateinit var specificationItem: MyItemView
    private lateinit var amountItem: MyItemView
    private lateinit var deviceInfoItem: MyItemView
    private lateinit var qcUserItem: MyItemView
    private lateinit var createPersonItem: MyItemView

    private lateinit var qcQuantityItem: MyItemView
    private lateinit var actualQcQuantityItem: MyInputItemView
    private lateinit var unqualifiedQuantityItem: MyInputItemView

    private lateinit var resultRadioGroup: RadioGroup

    private lateinit var qcListView: RecyclerView
    private lateinit var reasonListView: RecyclerView
    private lateinit var qcItemAdapter: QcItemAdapter
    private lateinit var reasonAdapter: ReasonAdapter

    private lateinit var fileRecyclerView: RecyclerView
    private lateinit var addImageIv: ImageView
    private lateinit var fileAdapter: FileItemAdapter
    /**
     * Task id from the "id" intent extra. It stays -1 when the extra is missing and is sent as
     * "id" on save and submit.
     */
    private var id: Long = -1
    /**
     * Matched in onActivityResult to pick up the images chosen in Matisse.
     */
    private val REQUEST_CODE_CHOOSE = 2
    /**
     * Indexed by inspectType - 1, so inspectType 1 to 5 maps to these five labels; for example 3
     * picks index 2.
     */
    private val qcTypes = arrayOf("首检", "末检", "巡检", "自检", "其它")

    // 请求数据
    private lateinit var presenter: NewQcTaskPresenter
    /**
     * Last loaded detail. The SOP URL, the image delete-button rule and fillData read it.
     */
    private var mData: QCTaskDetailBean? = null
    /**
     * Choices for the reason popup. A null value makes the popup refuse to open.
     */
    private var qcErrorReason: List<QualityErrorBean>? = null
    /**
     * Template sub-items copied into every QC row added with add1, taken from
     * detail.checkItemList.
     */
    private var qcScheme: List<QCTaskSchemeItemBean>? = null

    /**
     * Order matters: initView creates hud and presenter, which initObserve, getDetail and
     * getQualityErrorReason use.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_qc_task_detail)
        id = intent.getLongExtra("id", -1)
        initNav()
        initView()
        initObserve()
        getDetail()
        getQualityErrorReason()
    }

    private fun getDetail() {
        // Both loads call hud.show and each observer calls dismiss, one for each reply.
        hud.show()
        presenter.requestTaskDetail(id)
    }

    private fun getQualityErrorReason() {
        hud.show()
        presenter.requestQualityErrorReason()
    }

    private fun initObserve() {
        // Every reply dismisses the HUD first so a failure never leaves it spinning.
        presenter.detailResult.observe(this) {
            hud.dismiss()
            if (it.isSuccess) {
                mData = it.data
                // Reloads after a successful save or submit also come through here, so the whole
                // form is rebuilt from the server data.
                fillData()
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }
        presenter.qcErrorReasonList.observe(this) {
            hud.dismiss()
            if (it.isSuccess) {
                // Stored only; it is read later when a reason row's picker opens.
                qcErrorReason = it.data
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }
        presenter.submitResult.observe(this) {
            hud.dismiss()
            if (it.isSuccess) {
                CustomToast.showToast(this, "操作成功")
                // Reloads the detail so the status, buttons and lists match the server after the
                // operation.
                getDetail()
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }
    }

    /**
     * Enabled: blue background and white text. Disabled: stroked white background and title1 text
     * color, with clicks off.
     */
    private fun setSopBtnState(enable: Boolean) {
        val sopBtn = findViewById<TextView>(R.id.sop_button)
        sopBtn.isEnabled = enable
        sopBtn.setBackgroundResource(if (enable) R.drawable.blue_corner_bg else R.drawable.white_corner_and_stroke_bg)
        val textColor = resources.getColor(if (enable) R.color.white else R.color.title1)
        sopBtn.setTextColor(textColor)
    }

    //保存/提交/Sop
    fun bottomOperationBtnClick(view: View) {
        if (view.id == R.id.sop_button) {
            // `!= true` also rejects a missing permission key, not only false.
            if (UserDataHelper.getInstance().lastUser.btnPermission["btn-app-sop-view"] != true) {
                CustomToast.showToast(this, "没有查看权限"); return
            }
            val intent = Intent()
            intent.setClass(this, SopFileListMainActivity::class.java)
            // The request URL carries the task id from mData and the current user's token as query
            // parameters.
            val url = "http://203.0.113.10/api/sop-doc/app/qc-task-doc?qcTaskId=${mData?.id}" + "&token=" + UserDataHelper.getInstance().lastUser.token
            intent.putExtra("requestUrl", url)
            startActivity(intent)
            return
        }
        // Any view other than submit, in practice the save button, goes through as a save with
        // isSubmit false.
        val isSubmit = view.id == R.id.submit_button
        val qcQuantity = qcQuantityItem.getContent()
        val actualQcQuantity = actualQcQuantityItem.getContent()
        val unqualifiedQuantity = unqualifiedQuantityItem.getContent()

        // Only submit needs a verdict and a judgment on every QC row; a plain save may be partial.
        if (isSubmit) {
            if (result == null) {
                CustomToast.showToast(this, "请选择判断结果"); return
            }
            if (qcItemAdapter.data.any { bean -> bean.isPass == null }) {
                CustomToast.showToast(this, "请完善质检项判断结果"); return
            }
        }
        // Reason rows are checked on both save and submit: each needs a reason and an amount.
        if (reasonAdapter.data.size > 0) {
            if (reasonAdapter.data.any { bean -> bean.reason == null || bean.amount == null }) {
                CustomToast.showToast(this, "请完善不合格原因登记信息"); return
            }
        }

        // The adapters' live lists go straight into the request, holding the edits the row
        // listeners wrote into each bean.
        val params = hashMapOf(
            "id" to id,
            "inspectWay" to 1,
            "needSpotCheckCount" to qcQuantity,
            "spotCheckCount" to actualQcQuantity,
            "unQualifiedCount" to unqualifiedQuantity,
            "itemList" to qcItemAdapter.data,
            "unqualifiedReasons" to reasonAdapter.data,
            "isSubmit" to isSubmit,
            "moduleImageIdList" to fileAdapter.data.map { it.id!! },
        )
        result?.let { params["result"] = it }
        hud.show()
        presenter.requestSubmit(params)
    }

    /**
     * Returns early when no detail has loaded yet.
     */
    private fun fillData() {
        val detail = mData ?: return

        orderCodeItem.setContent(detail.productionBatchCode.toStr("-"))
        // Assumes inspectType is from 1 to 5.
        qcTypeItem.setContent(qcTypes[detail.inspectType - 1])
        materialInfoItem.setContent(detail.materialName.toStr("-") + "|" + detail.materialCode.toStr("-"))
        procedureItem.setContent(listOf(detail.procedureName, detail.procedureRemark).infoJointBeautify())
        specificationItem.setContent(detail.specification.toStr())
        amountItem.setContent(detail.splitCount.toStr())
        deviceInfoItem.setContent(detail.deviceCode.toStr("-") + "|" + detail.deviceName.toStr("-"))
        qcUserItem.setContent(detail.userName.toStr(""))
        createPersonItem.setContent(detail.operatorName.toStr())

        //结果判断
        val resultRadioId = when (detail.result) {
            1 -> R.id.yes
            0 -> R.id.no
            else -> -1
        }
        //图片初始化
        detail.moduleImageURLList.forEach { it.isNetworkImage = true }
        fileAdapter.setList(detail.moduleImageURLList)
        resultRadioGroup.check(resultRadioId)
        qcScheme = detail.checkItemList
        qcItemAdapter.setList(detail.itemList)
        reasonAdapter.setList(detail.unqualifiedReasons)

        val saveBtn = findViewById<TextView>(R.id.save_button)
        val submitBtn = findViewById<TextView>(R.id.submit_button)
        val sopBtn = findViewById<TextView>(R.id.sop_button)
        val line = findViewById<LinearLayout>(R.id.info_view3)
        // The scrapped, rework and concession counts in info_view3 show only for completed tasks.
        line.visibility = if (detail.status == 3) View.VISIBLE else View.GONE
        findViewById<MyItemView>(R.id.scrapped_count_item).setContent(detail.scrappedCount.toStr("-"))
        findViewById<MyItemView>(R.id.rework_count_item).setContent(detail.reworkCount.toStr("-"))
        findViewById<MyItemView>(R.id.concession_count_item).setContent(detail.concessionCount.toStr("-"))

        // Stays "-" for the completed and not-started states, where the quantity fields are
        // read-only.
        var hintStr = "-"
        if (detail.status == 3) {
            //已完成
            enableCompletionStatus()
        } else if (detail.status == 4) {
            //执行中
            saveBtn.text = "保存"
            submitBtn.visibility = View.VISIBLE
            sopBtn.visibility = View.VISIBLE
            enableExecutionState()
            hintStr = "请输入"
        } else if (detail.status == 1) {
            //未开始
            saveBtn.text = "开始质检"
            submitBtn.visibility = View.GONE
            sopBtn.visibility = View.VISIBLE
            // This hides bottom_view, so the next lines show it again. The result is that only the
            // start button shows while the lists stay hidden.
            enableCompletionStatus()
            val line = findViewById<LinearLayout>(R.id.bottom_view)
            line.visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.list_view1).visibility = View.GONE
            findViewById<LinearLayout>(R.id.list_view2).visibility = View.GONE
        }

        // The SOP button is usable only when the task has an SOP file id.
        setSopBtnState(detail.sopFileId != null)

        // Runs after the state methods so it overrides the hints they set; completed and
        // not-started tasks end up showing "-".
        actualQcQuantityItem.setHint(hintStr)
        unqualifiedQuantityItem.setHint(hintStr)

        qcQuantityItem.setContent(detail.needSpotCheckCount.toStr(""))
        actualQcQuantityItem.setContent(detail.spotCheckCount.toStr(""))
        unqualifiedQuantityItem.setContent(detail.unQualifiedCount.toStr(""))
    }

    private fun enableExecutionState() {
        taskComplete = false
        addImageIv.visibility = View.VISIBLE
        val line = findViewById<LinearLayout>(R.id.bottom_view)
        line.visibility = View.VISIBLE
        actualQcQuantityItem.setEnable(true)
        actualQcQuantityItem.setHint("请输入")
        unqualifiedQuantityItem.setEnable(true)
        unqualifiedQuantityItem.setHint("请输入")
        resultRadioGroup.enable()
        findViewById<TextView>(R.id.add1).visibility = View.VISIBLE
        findViewById<TextView>(R.id.add2).visibility = View.VISIBLE

        findViewById<LinearLayout>(R.id.list_view1).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.list_view2).visibility = View.VISIBLE

        calculateTotalNumber()
        qcItemAdapter.notifyDataSetChanged()
        reasonAdapter.notifyDataSetChanged()
    }

    private fun enableCompletionStatus() {
        taskComplete = true
        addImageIv.visibility = View.GONE
        val line = findViewById<LinearLayout>(R.id.bottom_view)
        line.visibility = View.GONE
        actualQcQuantityItem.setEnable(false)
        actualQcQuantityItem.setHint("")
        unqualifiedQuantityItem.setEnable(false)
        unqualifiedQuantityItem.setHint("")
        resultRadioGroup.disable()
        findViewById<TextView>(R.id.add1).visibility = View.GONE
        findViewById<TextView>(R.id.add2).visibility = View.GONE

        findViewById<LinearLayout>(R.id.list_view1).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.list_view2).visibility = View.VISIBLE

        qcItemAdapter.notifyDataSetChanged()
        reasonAdapter.notifyDataSetChanged()
    }

    /**
     * Creates the HUD and presenters, binds every view field, and sets up the three lists before
     * any data arrives.
     */
    private fun initView() {
        hud = KProgressHUD(this)
        presenter = NewQcTaskPresenter(this)
        orderCodeItem = findViewById(R.id.order_code_item)
        qcTypeItem = findViewById(R.id.qc_type_item)
        materialInfoItem = findViewById(R.id.material_item)
        procedureItem = findViewById(R.id.procedure_item)
        deviceInfoItem = findViewById(R.id.device_item)
        specificationItem = findViewById(R.id.specification)
        amountItem = findViewById(R.id.amount)
        qcUserItem = findViewById(R.id.qc_user_item)
        createPersonItem = findViewById(R.id.create_person)

        qcQuantityItem = findViewById(R.id.qc_quantity_item)
        actualQcQuantityItem = findViewById(R.id.actual_qc_quantity_item)
        unqualifiedQuantityItem = findViewById(R.id.unqualified_quantity_item)
        resultRadioGroup = findViewById(R.id.radio_group)
        addImageIv = findViewById(R.id.add_image)

        qcListView = findViewById(R.id.recycler_view1)
        reasonListView = findViewById(R.id.recycler_view2)

        // 实现 RecyclerView 从底部向上添加条目
        val qcLayoutManager = LinearLayoutManager(this)
        // With both reverseLayout and stackFromEnd set, position 0 sits at the bottom and rows
        // appended by addData show at the top.
        qcLayoutManager.stackFromEnd = true
        qcLayoutManager.reverseLayout = true
        qcListView.layoutManager = qcLayoutManager
        qcItemAdapter = QcItemAdapter()
        // These ids are routed to the item-child click listener in initClickListener: delete and
        // the yes/no judgment of each row.
        qcItemAdapter.addChildClickViewIds(R.id.delete, R.id.yes, R.id.no)
        qcListView.adapter = qcItemAdapter

        val reasonLayoutManager = LinearLayoutManager(this)
        reasonLayoutManager.stackFromEnd = true
        reasonLayoutManager.reverseLayout = true
        reasonListView.layoutManager = reasonLayoutManager
        reasonAdapter = ReasonAdapter()
        reasonAdapter.addChildClickViewIds(R.id.delete, R.id.unqualified_reason_item)
        reasonListView.adapter = reasonAdapter

        //实现图片操作
        uploadImagePresenter = UploadImagePresenter(this)
        fileRecyclerView = findViewById(R.id.file_recycler_view)
        // One-row horizontal grid for the image thumbnails, with RecyclerSpace(5) gaps between
        // them.
        val layoutManager = GridLayoutManager(this, 1, GridLayoutManager.HORIZONTAL, false)
        fileRecyclerView.layoutManager = layoutManager
        fileRecyclerView.addItemDecoration(RecyclerSpace(5))
        fileAdapter = FileItemAdapter()
        fileAdapter.addChildClickViewIds(R.id.delete)
        fileRecyclerView.adapter = fileAdapter
        // The only registered child id is delete, so any child click removes that image.
        fileAdapter.setOnItemChildClickListener { adapter, _, position ->
            adapter.removeAt(position)
        }
        // Opens a browser over all image URLs, starting at the tapped one.
        fileAdapter.setOnItemClickListener { _, _, position ->
            val list = fileAdapter.data.map { it.url }
            ImageBrowseIntent.showUrlImageBrowse(this, list, position)
        }
        initClickListener()
    }

    private fun initClickListener() {
        addImageIv.setOnClickListener {
            // At most two images in total.
            if (fileAdapter.data.size >= 2) {
                CustomToast.showToast(this, "最多可添加两张图片"); return@setOnClickListener
            }
            val callback = Matisse.from(this)
                .choose(MimeType.ofImage())
                .countable(true)
                .maxSelectable(2 - fileAdapter.data.size)
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(GlideEngine())
                .showPreview(false)
            // Camera capture writes through the app's FileProvider authority given here.
            val captureStrategy = CaptureStrategy(true, "com.veldevel.neteasevisualization.fileprovider")
            //判断相机权限
            if (PermissionX.isGranted(this, Manifest.permission.CAMERA)) {
                callback.capture(true)
                    .captureStrategy(captureStrategy)
            } else {
                PermissionX.init(this)
                    .permissions(Manifest.permission.CAMERA)
                    .request { allGranted, _, _ ->
                        if (allGranted) {
                            callback.capture(true)
                                .captureStrategy(captureStrategy)
                        }
                    }
            }
            // Launches the picker; the chosen paths come back in onActivityResult under
            // REQUEST_CODE_CHOOSE.
            callback.forResult(REQUEST_CODE_CHOOSE)
        }

        // Any other checked id, such as -1 after a clear, leaves result unchanged.
        resultRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            if (checkedId == R.id.no) {
                result = 0
            } else if (checkedId == R.id.yes) {
                result = 1
            }
        }

        // Row judgments write straight into the bean and recount the totals. This listener does
        // not check taskComplete; locking relies on convert disabling the group and hiding delete.
        qcItemAdapter.setOnItemChildClickListener { adapter, view, position ->
            val bean = adapter.data[position] as QCTaskDetailItemBean
            when (view.id) {
                R.id.delete -> deleteItem(1, position)
                R.id.yes -> {
                    bean.isPass = 1; calculateTotalNumber()
                }
                R.id.no -> {
                    bean.isPass = 0; calculateTotalNumber()
                }
            }
        }

        reasonAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (taskComplete) return@setOnItemChildClickListener
            when (view.id) {
                R.id.delete -> deleteItem(2, position)
                R.id.unqualified_reason_item -> {
                    if (qcErrorReason == null) {
                        CustomToast.showToast(this, "没有错误原因可选"); return@setOnItemChildClickListener
                    }
                    val myItemView = view as MyItemView
                    val item = adapter.data[position] as QCUnqualifiedItemBean
                    // Built by mapping the same list in order, so the popup's pos indexes the
                    // matching QualityErrorBean for its id.
                    val reasons = qcErrorReason?.map { it.value }?.toTypedArray()
                    XPopup.Builder(this).asBottomList("选择错误原因", reasons) { pos, s ->
                        myItemView.setContent(s)
                        item.reason = s
                        item.qcErrorDefineId = qcErrorReason?.get(pos)?.id
                    }.show()
                }
            }
        }
    }

    private fun initNav() {
        val bar = findViewById<View>(R.id.main_bar)
        bar.findViewById<TextView>(R.id.common_title).text = "质检详情"
        bar.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }
    }

    /**
     * Toggles the info section for the tapped fold button. The label "收起" means the section is
     * showing, so a tap hides it and flips the label, and the other way round.
     */
    fun fold(view: View) {
        val btn = view as TextView
        val view1 = findViewById<LinearLayout>(R.id.info_view1)
        val view2 = findViewById<LinearLayout>(R.id.info_view2)
        val isExpand = btn.text.toString() == "收起"
        btn.text = if (isExpand) "展开" else "收起"
        when (btn.id) {
            R.id.fold1 -> view1.visibility = if (!isExpand) View.VISIBLE else View.GONE
            R.id.fold2 -> view2.visibility = if (!isExpand) View.VISIBLE else View.GONE
        }
    }

    /**
     * add1 appends a QC row and add2 appends an empty reason row; both end with a recount.
     */
    fun addItem(view: View) {
        when (view.id) {
            R.id.add1 -> {
                // A QC row cannot be made without scheme items to copy.
                if (qcScheme.isNullOrEmpty()) {
                    CustomToast.showToast(this, "无质检项目，无法添加"); return
                }
                // At most 30 QC rows.
                if (qcItemAdapter.data.size >= 30) {
                    CustomToast.showToast(this, "无法添加更多"); return
                }
                // The JSON round trip gives each new row its own sub-item objects, so values typed
                // into one row never change the scheme or other rows.
                val items = qcScheme!!.map {
                    GsonUtils.fromJson(
                        GsonUtils.toJson(it), QCTaskDetailItemSubItemBean::class.java
                    )
                }
                qcItemAdapter.addData(QCTaskDetailItemBean(resultList = items))
            }
            R.id.add2 -> reasonAdapter.addData(QCUnqualifiedItemBean())
        }
        calculateTotalNumber()
    }

    /**
     * type 1 removes a QC row and any other value removes a reason row; the totals are recounted
     * either way.
     */
    private fun deleteItem(type: Int, pos: Int) {
        if (type == 1) qcItemAdapter.removeAt(pos) else reasonAdapter.removeAt(pos)
        calculateTotalNumber()
    }

    /**
     * Actual quantity is the number of QC rows, and unqualified is the number with isPass 0. For
     * example, 3 rows with one judged no give "3" and "1".
     */
    private fun calculateTotalNumber() {
        actualQcQuantityItem.setContent(qcItemAdapter.data.size.toStr("0"))
        var count = 0
        for (i in 0 until qcItemAdapter.data.size) {
            if (qcItemAdapter.data[i].isPass == 0) count += 1
        }
        unqualifiedQuantityItem.setContent(count.toStr("0"))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker returns no data and is ignored.
        if (data == null) return
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            val srcLocalUrlList = Matisse.obtainPathResult(data)
            val fileList = srcLocalUrlList.map { ImageBean(null, null, it, false) }
            // Each path is compressed and uploaded separately with a show per file, matching one
            // dismiss per resultUploadImage callback. The index i goes along with each upload.
            for ((i, fileBean) in fileList.withIndex()) {
                hud.show()
                val file = CompressHelper.Builder(this).setQuality(100).build()
                    .compressToFile(FileUtils.getFileByPath(fileBean.path))
                // "7" is passed to the upload as given.
                uploadImagePresenter.uploadImage(file, "7", i)
            }
        }
    }

    /**
     * All UI work is posted with runOnUiThread, so the callback can arrive on any thread.
     */
    override fun resultUploadImage(isSuccess: Boolean, data: UploadImageBean?, message: String?) {
        runOnUiThread { hud.dismiss() }
        if (isSuccess) {
            data ?: return
            // An uploaded image keeps the server id and url, is flagged as network, and has no
            // local path.
            val bean = ImageBean(data.id, data.url, null, true)
            runOnUiThread { fileAdapter.addData(bean) }
        } else runOnUiThread { CustomToast.showToast(this, "图片上传失败") }
    }

    /**
     * Holds either a local file (path set, isNetworkImage false) or a server image (id and url
     * set, isNetworkImage true). FileItemAdapter picks the load source from the flag.
     */
    data class ImageBean(
        var id: Long?,
        var url: String?,
        val path: String?,
        var isNetworkImage: Boolean
    )

    inner class FileItemAdapter :
        BaseQuickAdapter<ImageBean, BaseViewHolder>(R.layout.item_image_grid_list) {

        override fun convert(holder: BaseViewHolder, item: ImageBean) {
            // Network images load from a URI parsed from url, and local ones from the file at
            // path.
            val img = if (item.isNetworkImage) Uri.parse(item.url) else FileUtils.getFileByPath(item.path)
            Glide.with(this@NewQcTaskDetailActivity).load(img)
                .placeholder(R.mipmap.icon_image_loading)
                .error(R.mipmap.icon_image_load_error)
                .into(holder.getView<ImageView>(R.id.img))
            // Delete shows only while the task is executing (status 4).
            holder.setGone(R.id.delete, mData?.status != 4)
        }
    }

    /**
     * One row per QC item: a sequence number, a yes/no judgment and a nested list of sub-items.
     * Lock state comes from taskComplete.
     */
    inner class QcItemAdapter :
        BaseQuickAdapter<QCTaskDetailItemBean, BaseViewHolder>(R.layout.qc_result_item_layout) {
        override fun convert(holder: BaseViewHolder, item: QCTaskDetailItemBean) {
            // Numbers rows from 1 by layout position.
            holder.setText(R.id.seq, (holder.layoutPosition + 1).toStr("-"))

            val group = holder.getView<RadioGroup>(R.id.radio_group)
            // clearCheck for null keeps a recycled row from showing the previous item's judgment.
            when (item.isPass) {
                null -> group.clearCheck()
                0 -> group.check(R.id.no)
                1 -> group.check(R.id.yes)
            }

            val view = holder.getView<RecyclerView>(R.id.recycler_view)
            view.layoutManager = LinearLayoutManager(context)
            // A recycled row reuses its nested adapter and only swaps in this item's sub-items.
            if (view.adapter != null) {
                val qcSubItemAdapter = view.adapter as QcSubItemAdapter
                qcSubItemAdapter.setList(item.resultList)
            } else {
                val qcSubItemAdapter = QcSubItemAdapter()
                view.adapter = qcSubItemAdapter
                qcSubItemAdapter.setList(item.resultList)
            }

            if (taskComplete) {
                group.disable()
                holder.getView<ImageView>(R.id.delete).visibility = View.GONE
            } else {
                group.enable()
                holder.getView<ImageView>(R.id.delete).visibility = View.VISIBLE
            }
        }

        /**
         * Renders each sub-item either as a measured value (resultType 1) with limits or as a
         * yes/no choice stored as "0" or "1".
         */
        inner class QcSubItemAdapter :
            BaseQuickAdapter<QCTaskDetailItemSubItemBean, BaseViewHolder>(R.layout.qc_result_sub_item_layout) {
            override fun convert(holder: BaseViewHolder, item: QCTaskDetailItemSubItemBean) {
                if (item.resultType == 1) {
                    holder.setGone(R.id.type2, true).setGone(R.id.type1, false)
                    holder.getView<EditText>(R.id.type1_content).tag = item
                    holder.setText(R.id.type1_name, item.itemName)
                        .setText(R.id.type1_content, item.itemValue)
                    val editText = holder.getView<EditText>(R.id.type1_content)
                    val upperStr = item.upperLimit.toStr("-")
                    val lowerStr = item.lowerLimit.toStr("-")
                    editText.hint = "上限$upperStr\n下限$lowerStr"

                    // 输入值超出上下限时标红
                    editText.addTextChangedListenerStyle2 {
                        if (editText.tag !== item) return@addTextChangedListenerStyle2
                        item.itemValue = it.toString()
                        if (item.itemValue.wy_toDouble() > item.upperLimit.wy_toDouble() || item.itemValue.wy_toDouble() < item.lowerLimit.wy_toDouble()) holder.setTextColorRes(R.id.type1_content, R.color.red1)
                        else holder.setTextColorRes(R.id.type1_content, R.color.title1)
                    }
                    editText.isEnabled = !taskComplete

                    // Applies the same coloring once at bind time, since the listener fires only
                    // on later edits.
                    if (item.itemValue.wy_toDouble() > item.upperLimit.wy_toDouble() || item.itemValue.wy_toDouble() < item.lowerLimit.wy_toDouble()) holder.setTextColorRes(R.id.type1_content, R.color.red1)
                    else holder.setTextColorRes(R.id.type1_content, R.color.title1)
                } else {
                    holder.setGone(R.id.type1, true).setGone(R.id.type2, false)
                    holder.setText(R.id.type2_name, item.itemName)
                    val group = holder.getView<RadioGroup>(R.id.type2_radio)
                    // Removing the old listener first stops the check and clearCheck below from
                    // writing into whatever item this recycled view showed before.
                    group.setOnCheckedChangeListener(null)
                    when (item.itemValue) {
                        null -> group.clearCheck()
                        "0" -> group.check(R.id.no)
                        "1" -> group.check(R.id.yes)
                    }
                    group.setOnCheckedChangeListener { _, checkedId ->
                        if (checkedId == R.id.no) item.itemValue = "0"
                        else if (checkedId == R.id.yes) item.itemValue = "1"
                    }

                    if (taskComplete) {
                        group.disable()
                    } else {
                        group.enable()
                    }
                }
            }
        }
    }

    /**
     * One row per unqualified reason: a picked reason, an amount and a remark, edited in place on
     * the bean.
     */
    inner class ReasonAdapter :
        BaseQuickAdapter<QCUnqualifiedItemBean, BaseViewHolder>(R.layout.qc_reason_item_layout) {
        override fun convert(holder: BaseViewHolder, item: QCUnqualifiedItemBean) {
            holder.getView<EditText>(R.id.unqualified_quantity_et).tag = item
            holder.getView<EditText>(R.id.remark_et).tag = item
            holder.setText(R.id.seq, (holder.layoutPosition + 1).toStr("-"))
                .setText(R.id.unqualified_quantity_et, item.amount)
                .setText(R.id.remark_et, item.remark)

            val view = holder.getView<MyItemView>(R.id.unqualified_reason_item)
            view.setContent(item.reason.toStr(""))
            val ET1 = holder.getView<EditText>(R.id.unqualified_quantity_et)
            ET1.addTextChangedListenerStyle2 { if (ET1.tag === item) item.amount = it.toString() }
            val ET2 = holder.getView<EditText>(R.id.remark_et)
            ET2.addTextChangedListenerStyle2 { if (ET2.tag === item) item.remark = it.toString() }

            // Completed tasks hide delete, make the reason picker unclickable, and disable both
            // fields with their hints cleared.
            if (taskComplete) {
                holder.getView<ImageView>(R.id.delete).visibility = View.GONE
                view.setItemClickable(false)
                view.setHint("")
                ET1.isEnabled = false
                ET1.hint = ""
                ET2.isEnabled = false
                ET2.hint = ""
            } else {
                holder.getView<ImageView>(R.id.delete).visibility = View.VISIBLE
                view.setItemClickable(true)
                view.setHint("请选择")
                ET1.isEnabled = true
                ET1.hint = "请输入"
                ET2.isEnabled = true
                ET2.hint = "请输入"
            }
        }
    }
}
