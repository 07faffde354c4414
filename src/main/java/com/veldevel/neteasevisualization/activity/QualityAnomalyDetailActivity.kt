/*
 * Shows one quality anomaly record with its processing history and offers the next processing
 * actions for it. onCreate builds the views and registers LiveData observers on the presenter,
 * then getData sends two requests keyed by the "id" extra. The detail response fills mData, and
 * updateInfo writes the header fields and bottom buttons from it. The operation response fills
 * mInfo and the RecyclerView. A button tap either posts a confirmation directly (handleType 9),
 * whose success reloads both requests, or opens the processing screen with a handleType chosen
 * from the button text. When that screen returns result 10, this activity returns 11 to its own
 * caller and closes.
 */
package com.veldevel.neteasevisualization.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.kevin.photo_browse.ImageBrowseIntent
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.util.formatAsStringStyle3
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.app.util.wy_toDouble
import com.veldevel.neteasevisualization.bean.QualityAnomalyBean
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.presenter.CommonDataPresenter
import com.veldevel.neteasevisualization.presenter.QualityAnomalyPresenter
import com.veldevel.neteasevisualization.util.CustomToast

/**
 * 质量异常详情页面
 */
class QualityAnomalyDetailActivity : BaseActivity() {

    private lateinit var mPresenter: QualityAnomalyPresenter
    lateinit var commonDataPresenter: CommonDataPresenter
    lateinit var mAdapter: ListAdapter
    lateinit var mRecyclerView: RecyclerView
    lateinit var kProgressHUD: KProgressHUD

    lateinit var bizCode: TextView
    lateinit var state: TextView
    lateinit var place: TextView
    lateinit var issue: TextView
    lateinit var time: TextView
    lateinit var supplier: TextView
    lateinit var orderCode: TextView
    lateinit var materialInfo: TextView
    lateinit var specification: TextView
    lateinit var person: TextView
    lateinit var createPerson: TextView
    lateinit var createTime: TextView
    lateinit var updateTime: TextView
    lateinit var qty1: TextView
    lateinit var qty2: TextView
    lateinit var qty3: TextView
    lateinit var qty4: TextView
    lateinit var description: TextView
    lateinit var bottomView: LinearLayout
    lateinit var btn1: TextView
    lateinit var btn2: TextView
    lateinit var btn3: TextView

    /**
     * Null until the detail observer receives a successful response; the click handlers read it
     * with !!, so they depend on the detail having loaded.
     */
    var mData: QualityAnomalyBean? = null
    /**
     * Holds the full, unfiltered operation history; onClick scans it to decide which review
     * handleType to send.
     */
    var mInfo: List<QualityAnomalyBean>? = null
    /**
     * Read once when the activity is constructed; in state 5 it is matched against operablePerson
     * to decide whether btn1 is shown.
     */
    private val userId = UserDataHelper.getInstance().lastUser.userId

    /**
     * Order matters: views must exist before the observers write to them, and the HUD and
     * observers must be in place before getData fires the requests.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quality_anomaly_detail)
        kProgressHUD = KProgressHUD(this)
        mPresenter = QualityAnomalyPresenter(this)
        commonDataPresenter = CommonDataPresenter(this)
        initView()
        initDataObserve()
        getData()
    }

    private fun initView() {
        val bar = findViewById<View>(R.id.main_bar)

        val title = bar.findViewById<TextView>(R.id.common_title)
        title.text = "详情"

        val backBtn = bar.findViewById<ImageView>(R.id.common_left)
        backBtn.setOnClickListener {
            finish()
        }

        val rightBtn = bar.findViewById<TextView>(R.id.common_right_func)
        rightBtn.visibility = View.VISIBLE
        rightBtn.text = "处理记录"
        // mData is read when the button is tapped, not when the listener is set, so the id is
        // always that of the most recently loaded detail.
        rightBtn.setOnClickListener {
            val intent = Intent(this, QualityAnomalyProcessRecordActivity::class.java)
            intent.putExtra("id", mData!!.id)
            startActivity(intent)
        }

        bizCode = findViewById<TextView>(R.id.biz_code)
        state = findViewById<TextView>(R.id.state)
        place = findViewById<TextView>(R.id.place)
        issue = findViewById<TextView>(R.id.issue)
        time = findViewById<TextView>(R.id.time)
        supplier = findViewById<TextView>(R.id.supplier)
        orderCode = findViewById<TextView>(R.id.order_code)
        materialInfo = findViewById<TextView>(R.id.material_info)
        specification = findViewById<TextView>(R.id.specification)
        person = findViewById<TextView>(R.id.person)
        createPerson = findViewById<TextView>(R.id.create_person)
        createTime = findViewById<TextView>(R.id.create_time)
        updateTime = findViewById<TextView>(R.id.update_time)
        qty1 = findViewById<TextView>(R.id.qty1)
        qty2 = findViewById<TextView>(R.id.qty2)
        qty3 = findViewById<TextView>(R.id.qty3)
        qty4 = findViewById<TextView>(R.id.qty4)
        description = findViewById<TextView>(R.id.abnormal_description)
        bottomView = findViewById<LinearLayout>(R.id.bottom_view)
        btn1 = findViewById<TextView>(R.id.btn1)
        btn2 = findViewById<TextView>(R.id.btn2)
        btn3 = findViewById<TextView>(R.id.btn3)

        mRecyclerView = findViewById(R.id.recycler_view)
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = ListAdapter()
        // Registering the image view id routes taps on a row's image to the child click listener
        // below instead of a whole-item click.
        mAdapter.addChildClickViewIds(R.id.image)
        mRecyclerView.adapter = mAdapter

        // The tapped position is ignored: the first handleType 6 record in the list supplies the
        // URL, opened alone at index 0. Only the type 6 branch of convert binds an image.
        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            val dataList = mAdapter.data.filter { it.handleType == 6 }
            val imgUrl = dataList.first().imgUrl
            ImageBrowseIntent.showUrlImageBrowse(this, listOf(imgUrl), 0)
        }
    }

    private fun initDataObserve() {
        mPresenter.taskDetailData.observe(this) {
            // Each observer dismisses the single progress HUD. The history observer waits until the
            // detail has loaded, so the buttons that need mData stay covered until then.
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                mData = it.data
                updateInfo()
            } else {
                CustomToast.showToast(this, it.msg)
                finish()
            }
        }
        mPresenter.operationListData.observe(this) {
            if (mData != null) kProgressHUD.dismiss()
            if (it.isSuccess) {
                mInfo = it.data
                // Records outside handleType 2 to 7 are kept in mInfo for the review check but are
                // never shown. The adapter registers layouts only for types 2 to 7.
                mAdapter.setList(mInfo?.filter { it.handleType in 2..7 })
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }
        // Result of the direct "确认" request; on success getData reloads both detail and history,
        // so the buttons reflect the new state.
        mPresenter.commonData.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                CustomToast.showToast(this, "提交成功")
                getData()
            } else {
                CustomToast.showToast(this, it.msg)
            }
        }
    }

    /**
     * Shared handler for the three bottom buttons. The action depends on the button's current
     * text, which updateInfo sets from the state, not on which button was tapped.
     */
    fun onClick(view: View) {
        when (view.id) {
            R.id.btn1, R.id.btn2, R.id.btn3 -> {
                val textView = view as TextView
                val text = textView.text
                // "确认" needs no further input: it posts handleType 9 at once, and the outcome
                // arrives through the commonData observer.
                if (text == "确认") {
                    val map1 = mutableMapOf<String, Any>(
                        "bizCode" to mData!!.bizCode,
                        "qualityAnomalyId" to mData!!.id,
                        "handleType" to 9
                    )
                    mPresenter.requestHandleQualityAnomaly(map1)
                } else {
                    // Maps a button label to the handleType handed to the processing screen, for
                    // example "核算" to 7 and "通知" to 8.
                    val dataMap = mutableMapOf<String, Int>(
                        "分析" to 2,
                        "评审" to 3,
                        "核准" to 5,
                        "结案确认" to 6,
                        "核算" to 7,
                        "通知" to 8
                    )
                    // The first review is sent as type 3; once the history holds any type 3 or 4
                    // record, later reviews are sent as type 4. If mInfo is null because the
                    // history has not loaded or failed, `?: return` makes the tap do nothing.
                    if (text == "评审") {
                        if (mInfo?.any { it.handleType == 3 || it.handleType == 4 } ?: return) {
                            dataMap["评审"] = 4
                        }
                    }
                    val intent = Intent(this, QualityAnomalyProcessingActivity::class.java)
                    intent.putExtra("title", text)
                    intent.putExtra("handleType", dataMap[text])
                    intent.putExtra("data", GsonUtils.toJson(mData))
                    // onActivityResult acts only when this request code 10 comes back with result
                    // code 10.
                    startActivityForResult(intent, 10)
                }
            }
        }
    }

    /**
     * The defect rate is unqualified divided by sampled, with null quantities read as "0", scaled
     * by 100 and formatted with a "%" suffix; for example 3 unqualified of 60 sampled gives 0.05,
     * then 5.0, then the formatted number plus "%".
     */
    private fun updateInfo() {
        mData?.let {
            val value1 = it.unqualifiedQuantity.toStr("0").wy_toDouble() / it.samplingAmount.toStr("0").wy_toDouble()
            val value2 = value1 * 100
            val value3 = value2.formatAsStringStyle3()
            val value4 = value3 + "%"
            bizCode.text = it.bizCode.toStr()
            // state is 1-based, so state 1 reads the first label of the list activity's state
            // array.
            state.text = QualityAnomalyListActivity.qualityAnomalyState[it.state - 1]
            place.text = "发生场所：" + it.place.toStr()
            issue.text = "不良现象：" + it.phenomenon.toStr()
            time.text = "交验时间：" + it.submissionDate.toStr()
            supplier.text = "部门/供应商：" + it.departmentName.toStr() + "/" + it.supplier.toStr()
            orderCode.text = "制令单号：" + it.orderNo.toStr()
            materialInfo.text =
                "物料编码/物料名称：" + it.materialCode.toStr() + "/" + it.materialName.toStr()
            specification.text = "物料规格：" + it.specification.toStr()
            person.text = "责任人/部门：" + it.principalDepartment.toStr()
            createPerson.text = "创建人：" + it.createUserDepartment.toStr()
            createTime.text = "创建时间：" + it.createTime.toStr()
            updateTime.text = "更新时间：" + it.modifiedTime.toStr()
            qty1.text = it.batchQuantity.toStr()
            qty2.text = it.samplingAmount.toStr()
            qty3.text = it.unqualifiedQuantity.toStr()
            qty4.text = value4
            description.text = "质量异常描述：" + it.description.toStr()
            // The launcher's "type" extra hides btn1 for 0 or 2; in state 5 this is overridden
            // below by the operable-person check.
            val type = intent.getIntExtra("type", -1)
            btn1.visibility = if (type == 0 || type == 2) View.GONE else View.VISIBLE
            btn2.visibility = if (it.state == 5 || it.state == 6) View.VISIBLE else View.GONE
            btn3.visibility = if (it.state == 5) View.VISIBLE else View.GONE
            // btn1 label by state: 1 "分析", 2 "评审", 3 "核准", 4 "结案确认", 5 "确认", 6 "核算". So state 5
            // shows "确认", "核算" and "通知", and state 6 shows "核算" and "通知".
            val btn1Texts = listOf("分析", "评审", "核准", "结案确认", "确认", "核算")
            btn1.text = btn1Texts[it.state - 1]
            // btn2 and btn3 get labels only in states 5 and 6, the only states in which the
            // visibility rules above show them.
            when (it.state) {
                5 -> {
                    // In state 5, btn1 ("确认") appears only when type is 1 and the current user is
                    // listed in operablePerson; for example type 0 hides it even for a listed
                    // user.
                    btn1.visibility =
                        if (mData!!.operablePerson.contains(userId) && type == 1) View.VISIBLE else View.GONE
                    btn2.text = "核算"
                    btn3.text = "通知"
                }
                6 -> {
                    btn2.text = "通知"
                }
            }
        }
    }

    /**
     * One HUD show covers both requests; the id falls back to -1 when the extra is absent. The
     * detail is requested first, but the observers do not depend on which response arrives first.
     */
    fun getData() {
        kProgressHUD.show()
        val id = intent.getLongExtra("id", -1L)
        val map1 = mutableMapOf<String, Any>("id" to id)
        mPresenter.getTaskDetailInfo(map1)
        mPresenter.getOperationInfo(mutableMapOf<String, Any>("id" to id))
    }

    /**
     * A processing screen that finished with result 10 makes this screen pass 11 back to its
     * caller and close, instead of reloading in place.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 10 && resultCode == 10) {
            setResult(11)
            finish()
        }
    }

    /**
     * Inner class so that Glide can be bound to the activity. The item types registered in init
     * pick the layout: 2 to 5 share one layout, and 6 and 7 each have their own.
     */
    @SuppressLint("SetTextI18n")
    inner class ListAdapter :
        BaseMultiItemQuickAdapter<QualityAnomalyBean, BaseViewHolder>(null) {

        init {
            addItemType(2, R.layout.item_quality_anomaly_detail_list_type1_layout)
            addItemType(3, R.layout.item_quality_anomaly_detail_list_type1_layout)
            addItemType(4, R.layout.item_quality_anomaly_detail_list_type1_layout)
            addItemType(5, R.layout.item_quality_anomaly_detail_list_type1_layout)
            addItemType(6, R.layout.item_quality_anomaly_detail_list_type3_layout)
            addItemType(7, R.layout.item_quality_anomaly_detail_list_type2_layout)
        }

        /**
         * Keyed by handleType as a string; each list holds the row title followed by the labels
         * for info1, info2 and info3.
         */
        val titles: Map<String, List<String>> = mutableMapOf(
            "2" to listOf("责任部门分析", "责任部门/责任人", "建议处置意见", "原因分析及改善对策"),
            "3" to listOf("品质部门分析", "品质部门评审人", "品质部门处置意见", "备注"),
            "4" to listOf("相关部门审批", "相关部门评审人", "处置意见", "备注"),
            "5" to listOf("领导核准", "核准人", "处置意见结果", "备注")
        )

        /**
         * suggestion codes are 1-based: 1 shows "批退" and 6 shows "其他".
         */
        private val suggestion = listOf("批退", "特采", "工厂返工", "工厂挑选", "报废", "其他")

        override fun convert(holder: BaseViewHolder, item: QualityAnomalyBean) {
            val key = item.handleType.toString()
            when (item.handleType) {
                2, 3, 4, 5 -> {
                    holder.setText(R.id.title, titles[key]!![0])
                        .setText(R.id.info1, titles[key]!![1] + "：" + item.operatorDepartment)
                        .setText(
                            R.id.info2,
                            titles[key]!![2] + "：" + suggestion[item.suggestion - 1]
                        )
                        .setText(R.id.info3, titles[key]!![3] + "：" + item.description)
                }
                6 -> {
                    holder.setText(R.id.title, "结案确认")
                        .setText(R.id.info1, "结案人：" + item.operatorDepartment.toStr())
                        .setText(R.id.info2, "表单号：" + item.correctNo.toStr())
                    // closedStatus 0 checks "yes" and 1 checks "no"; any other value passes -1,
                    // which RadioGroup.check treats as clearing the selection, so a recycled row
                    // does not keep an old choice.
                    val id = when (item.closedStatus) {
                        0 -> R.id.yes
                        1 -> R.id.no
                        else -> -1
                    }
                    holder.getView<RadioGroup>(R.id.radio_group).check(id)
                    // enableCorrect maps the other way round from closedStatus: 1 checks yes1 and
                    // 0 checks no1, with -1 again clearing the group.
                    val id1 = when (item.enableCorrect) {
                        0 -> R.id.no1
                        1 -> R.id.yes1
                        else -> -1
                    }
                    holder.getView<RadioGroup>(R.id.radio_group1).check(id1)
                    // The image view is shown only when a URL exists, and it is hidden otherwise
                    // so a recycled row shows no stale picture. Glide shows the loading
                    // placeholder until the image arrives and the error icon if loading fails.
                    if (!item.imgUrl.isNullOrEmpty()) {
                        holder.setGone(R.id.image, false)
                        Glide.with(this@QualityAnomalyDetailActivity).load(Uri.parse(item.imgUrl))
                            .placeholder(R.mipmap.icon_image_loading)
                            .error(R.mipmap.icon_image_load_error)
                            .into(holder.getView<ImageView>(R.id.image))
                    } else {
                        holder.setGone(R.id.image, true)
                    }
                }
                // Type 7 records show the cost accounting: who did it, the cost amount and the
                // total amount.
                7 -> {
                    holder.setText(R.id.title, "生产费用核算")
                        .setText(R.id.info1, "核算人：" + item.operatorDepartment.toStr())
                        .setText(R.id.info2, "费用金额：" + item.costAmount.toStr())
                        .setText(R.id.info3, "总金额：" + item.totalAmount.toStr())
                }
            }
        }
    }
}
