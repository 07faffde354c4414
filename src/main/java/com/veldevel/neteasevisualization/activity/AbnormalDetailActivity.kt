/*
 * Shows the full record of one abnormal event, fetched by id, and offers status-dependent action
 * buttons that open the confirm or handle screens. onCreate reads the intent extras, builds the
 * nav bar, creates the progress HUD and presenter, then asks the presenter for the detail; the
 * presenter answers through anomalyEventDetail. That callback stores the bean, builds parallel
 * title/content lists according to anomalyCode, and then fills the info section, the process
 * record timeline and the bottom buttons, in that order. An EventBus ActionEvent, received while
 * the screen is between onStart and onStop, repeats the request so the page refreshes after an
 * action elsewhere.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.gson.Gson
import com.kaopiz.kprogresshud.KProgressHUD
import com.kevin.photo_browse.ImageBrowseIntent
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.AbnormalEventBean
import com.veldevel.neteasevisualization.bean.ProcessModeBean
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.interfaces.IAbnormalEventView
import com.veldevel.neteasevisualization.presenter.AbnormalEventPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AbnormalDetailActivity : BaseActivity(), IAbnormalEventView {
    /**
     * Event id from the "id" extra; it stays 0 when the extra is absent, and getData sends it
     * unchanged.
     */
    private var id: Long = 0


    private lateinit var presenter: AbnormalEventPresenter
    private lateinit var hud: KProgressHUD

    private var abnormalEventBean: AbnormalEventBean? = null

    /**
     * Row labels for the info section; the label at each index is shown beside the value at the
     * same index in contents, and both are rebuilt on every detail response.
     */
    private lateinit var titles: MutableList<String>
    private lateinit var contents: MutableList<String>


    /**
     * From the "tabType" extra: 0 and 2 keep the bottom bar hidden, 1 shows it only when the
     * current user is on the duty list, and any other value shows it.
     */
    private var tabType = 0

    /**
     * Current label of each section's fold toggle, kept in a field so that a refresh re-applies
     * the label the user last chose; fold only recognises these two exact strings.
     */
    private var fold1Title = "收起 ∧"
    private var fold2Title = "收起 ∧"

    /**
     * Indexed by the numeric event status, so the values 0 to 6 used in fillBottomInfoView
     * correspond to these seven labels in order.
     */
    private val status = arrayOf("待确认", "待处理", "处理中", "待审核", "审核中", "已完结", "未通过")

    /**
     * Keys are the process action codes written as decimal strings, because fillRecordInfoView
     * looks them up with action.toString(); a code missing from the map gives null, and the state
     * label is then left empty.
     */
    private val actions = mapOf(
        "0" to "已确认",
        "1" to "已转派",
        "2" to "开始处理",
        "3" to "处理完成",
        "4" to "审核通过",
        "5" to "审核未通过",
        "10" to "确认并处理",
        "30" to "保存"
    )


    /**
     * Shared Glide options for the record thumbnails: they are centre-cropped, show the loading
     * icon while the image is fetched, and show the error icon if loading fails.
     */
    private var glideOption: RequestOptions =
        RequestOptions().centerCrop().placeholder(R.mipmap.icon_image_loading).error(R.mipmap.icon_image_load_error)


    private lateinit var bottomView: LinearLayout


    /**
     * The order of calls matters here: initView must run before getData, because getData uses the
     * lateinit hud and presenter that initView creates.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_abnormal_detail)

        id = intent.getLongExtra("id", 0)
        tabType = intent.getIntExtra("tabType", 0)

        bottomView = findViewById(R.id.bottom_view)
        // This sets only the starting visibility; fillBottomInfoView may later change it for
        // tabType 1 once the duty users are known.
        bottomView.visibility = if (tabType == 2 || tabType == 0) View.GONE else View.VISIBLE

        initNav()
        initView()
        getData()
    }

    /**
     * Click handler for the three bottom buttons, chosen by the text they currently show rather
     * than by view id, so these literals must match exactly the labels that fillBottomInfoView
     * assigns.
     */
    fun onClick(view: View) {
        val text = (view as TextView)
        val textString = text.text.toString()

        when (textString) {
            "确认", "通过", "未通过", "确认并转派" -> {
                // Action codes sent to the confirm screen: "确认并转派" gives 1, "通过" gives 4, "未通过"
                // gives 5, and "确认" gives 0.
                val action = when (textString) {
                    "确认并转派" -> 1
                    "通过" -> 4
                    "未通过" -> 5
                    else -> 0
                }

                val intent = Intent()
                intent.setClass(this, AbnormalConfirmActivity::class.java)
                intent.putExtra("action", action)
                // The id is taken from the loaded bean, not from the id field; before the detail
                // has loaded it is null.
                intent.putExtra("id", abnormalEventBean?.id)
                startActivity(intent)
            }

            "开始处理", "确认并处理", "继续处理" -> {
                // Action codes sent to the handle screen: "确认并处理" gives 10, "开始处理" gives 2, and
                // "继续处理" gives 11.
                val action = when (textString) {
                    "确认并处理" -> 10
                    "开始处理" -> 2
                    else -> 11
                }

                val intent = Intent()
                intent.setClass(this, AbnormalHandleActivity::class.java)
                intent.putExtra("action", action)
                intent.putExtra("id", abnormalEventBean?.id)
                intent.putExtra("eventName", abnormalEventBean?.eventName)
                intent.putExtra("anomalyCode", abnormalEventBean?.anomalyCode)
                // Passes along as JSON the earliest process entry whose action is 3, 10 or 30,
                // which are the same entries that fillRecordInfoView draws with the detailed
                // layout. The any check comes first because first with a predicate throws when
                // nothing matches.
                if (abnormalEventBean?.processList?.any { it.action == 3L || it.action == 10L || it.action == 30L } == true) {
                    val fileBean =
                        abnormalEventBean?.processList?.first { it.action == 3L || it.action == 10L || it.action == 30L }
                    intent.putExtra("fileBean", Gson().toJson(fileBean))
                }
                startActivity(intent)
            }

            "取消" -> {
                finish()
            }

            else -> {

            }
        }

    }

    /**
     * Sets the text, background and visibility of the three bottom buttons from the event status.
     * Every button is first reset to visible and blue, because the same views are reused on each
     * refresh.
     */
    private fun fillBottomInfoView() {
        val isBelongCurrentUser =
            abnormalEventBean?.dutyUserList?.any { it.userId == UserDataHelper.getInstance().lastUser.userId }

        if (tabType == 1) {
            bottomView.visibility = if (isBelongCurrentUser == true) View.VISIBLE else View.GONE
        }

        val btn1 = findViewById<TextView>(R.id.btn1)
        val btn2 = findViewById<TextView>(R.id.btn2)
        val btn3 = findViewById<TextView>(R.id.btn3)

        btn1.visibility = View.VISIBLE
        btn2.visibility = View.VISIBLE
        btn3.visibility = View.VISIBLE

        btn1.setBackgroundResource(R.drawable.blue_corner_bg)
        btn2.setBackgroundResource(R.drawable.blue_corner_bg)
        btn3.setBackgroundResource(R.drawable.blue_corner_bg)


        // Button layout by status. 0 offers confirm, confirm-and-handle and confirm-and-reassign.
        // 1 offers start handling and cancel. 2 offers continue handling. 3 and 4 offer pass, fail
        // and cancel. 5 offers cancel only. 6 offers confirm, confirm-and-handle and cancel. For a
        // null or other status, the buttons keep their previous text, all visible and blue.
        when (abnormalEventBean?.status) {
            0 -> {
                btn1.text = "确认"
                btn2.text = "确认并处理"
                btn3.text = "确认并转派"
                val processModel = abnormalEventBean?.configEvent
                // The confirm-and-handle button is removed only when configEvent is present and
                // does not contain "handle"; a null configEvent keeps the button.
                if (processModel != null && !processModel.contains("handle")) {
                    btn2.visibility = View.GONE
                }
                // When the event is already marked as reassigned, the reassign choice is not
                // offered again.
                if (abnormalEventBean?.isReassignment == true) {
                    btn3.visibility = View.GONE
                }
            }

            1 -> {
                btn1.text = "开始处理"
                btn2.text = "取消"
                btn3.visibility = View.GONE
                btn2.setBackgroundResource(R.drawable.gray_corner_bg)
            }

            2 -> {
                btn1.text = "继续处理"
                btn2.visibility = View.GONE
                btn3.visibility = View.GONE
            }

            3, 4 -> {
                btn1.text = "通过"
                btn2.text = "未通过"
                btn3.text = "取消"

                btn2.setBackgroundResource(R.drawable.red_corner_bg)
                btn3.setBackgroundResource(R.drawable.gray_corner_bg)
            }

            5 -> {
                btn1.text = "取消"
                btn2.visibility = View.GONE
                btn3.visibility = View.GONE
                btn1.setBackgroundResource(R.drawable.gray_corner_bg)
            }

            6 -> {
                btn1.text = "确认"
                btn2.text = "确认并处理"
                btn3.text = "取消"
                btn3.setBackgroundResource(R.drawable.gray_corner_bg)
                val processModel = abnormalEventBean?.configEvent
                if (processModel != null && !processModel.contains("handle")) {
                    btn2.visibility = View.GONE
                }
            }
        }


    }


    /**
     * Rebuilds the info section: one inflated row per title, holding the title and the content at
     * the same index. contents must therefore have at least as many entries as titles.
     */
    private fun fillHeadInfoView() {
        val headView = findViewById<LinearLayout>(R.id.detail_view)

        val fold1 = headView.findViewById<TextView>(R.id.fold1)
        fold1.text = fold1Title
        // Assigning a new listener on each refresh replaces the old one, so a tap toggles the
        // section only once.
        fold1.setOnClickListener {
            fold1Title = fold(fold1Title, headView)
            fold1.text = fold1Title
        }

        // Child 0 is the header row with the fold toggle; everything after it is dropped before
        // re-adding, so repeated refreshes do not duplicate rows.
        if (headView.childCount > 1) {
            headView.removeViews(1, headView.childCount - 1)
        }

        // For example, for "order_complete_overdue" there are 4 base rows plus 5 added rows, so 9
        // rows are shown under the header.
        for (title in titles.withIndex()) {
            val itemView = LayoutInflater.from(this).inflate(R.layout.item_abnormal_detail_info, null)
            val text1 = itemView.findViewById<TextView>(R.id.text1)
            text1.text = title.value
            val text2 = itemView.findViewById<TextView>(R.id.text2)
            text2.text = contents[title.index]
            headView.addView(itemView)
        }

    }

    /**
     * Collapses or expands every child after index 0 of the given container and returns the toggle
     * label to show next. A label that is neither of the two known strings changes no views and
     * returns the expanded-state label "展开 ∨".
     */
    private fun fold(fold1Title: String, headView: LinearLayout): String {

        if (fold1Title == "收起 ∧") {
            for (child in headView.childCount - 1 downTo 1) {
                headView.getChildAt(child).visibility = View.GONE
            }
            return "展开 ∨"
        } else if (fold1Title == "展开 ∨") {
            for (child in headView.childCount - 1 downTo 1) {
                headView.getChildAt(child).visibility = View.VISIBLE
            }
            return "收起 ∧"
        }
        return "展开 ∨"
    }

    /**
     * Draws the process history as a vertical timeline under the record header. When the list is
     * empty the whole module is hidden. When processList is null, the module stays visible with
     * only its header, because the let block below is skipped.
     */
    private fun fillRecordInfoView() {
        if (abnormalEventBean?.processList?.isEmpty() == true) {
            val recordModule = findViewById<LinearLayout>(R.id.record_module)
            recordModule.visibility = View.GONE
            return
        } else {
            val recordModule = findViewById<LinearLayout>(R.id.record_module)
            recordModule.visibility = View.VISIBLE
        }

        val recordView = findViewById<LinearLayout>(R.id.record_view)

        val fold2 = recordView.findViewById<TextView>(R.id.fold2)
        fold2.text = fold2Title
        fold2.setOnClickListener {
            fold2Title = fold(fold2Title, recordView)
            fold2.text = fold2Title
        }


        // Same reset as in the info section: child 0 is the header holding fold2, so only the
        // timeline entries added before are removed.
        if (recordView.childCount > 1) {
            recordView.removeViews(1, recordView.childCount - 1)
        }

        abnormalEventBean?.processList?.let { list ->
            for (process in list) {
                // The first entry's dot is blue and all others are grey; the last entry hides its
                // connector line so the timeline ends at that dot.
                val isFirst = abnormalEventBean?.processList?.first() == process
                val isLast = abnormalEventBean?.processList?.last() == process

                val view: View

                // Actions 3, 10 and 30 use the detailed layout, which adds the reason, the process
                // mode, the handlers and image thumbnails; all other actions show only operator,
                // time, state and remark.
                if (process.action == 3L || process.action == 10L || process.action == 30L) {
                    view = LayoutInflater.from(this).inflate(R.layout.item_abnormal_detail_record_type2, null)

                    view.findViewById<TextView>(R.id.operator_tv).text = process.submitterName
                    view.findViewById<TextView>(R.id.time).text = ToolUtils.getTime2Second(process.gmtModified)
                    val stateTv = view.findViewById<TextView>(R.id.state)

                    stateTv.text = actions[process.action.toString()]

                    // Only the "审核未通过" label, which action 5 produces, turns red; every other
                    // state, including a missing label, is blue.
                    when (stateTv.text) {
                        "审核通过" -> {
                            stateTv.setTextColor(ColorUtils.getColor(R.color.blue1))
                        }

                        "审核未通过" -> {
                            stateTv.setTextColor(ColorUtils.getColor(R.color.color_red))
                        }

                        else -> {
                            stateTv.setTextColor(ColorUtils.getColor(R.color.blue1))
                        }
                    }

                    view.findViewById<TextView>(R.id.event_reason).text = process.eventReason
                    view.findViewById<TextView>(R.id.process_mode).text = process.processMode
                    view.findViewById<TextView>(R.id.handler).text = process.handlersName
                    view.findViewById<TextView>(R.id.remark).text = process.remark

                    val point = view.findViewById<CardView>(R.id.point)
                    point.setCardBackgroundColor(if (isFirst) resources.getColor(R.color.blue1) else resources.getColor(R.color.color_gray))
                    val line = view.findViewById<LinearLayout>(R.id.line)
                    line.visibility = if (isLast) View.GONE else View.VISIBLE

                    val filesViewContent = view.findViewById<LinearLayout>(R.id.files)

                    for (file in process.fileList.withIndex()) {
                        val imageView = ImageView(this)
                        // Tapping a thumbnail opens the photo browser over all of this entry's
                        // file URLs, starting at the tapped image's index; for example, tapping
                        // the third image opens the browser at index 2.
                        imageView.setOnClickListener {
                            val imageList = process.fileList.map { it.fileUrl }
                            ImageBrowseIntent.showUrlImageBrowse(this, imageList, file.index)
                        }
                        // Each thumbnail is 120 by 80 dp, converted to pixels for the current
                        // screen density.
                        imageView.layoutParams = ViewGroup.LayoutParams(
                            ToolUtils.dp2px(this, 120).toInt(),
                            ToolUtils.dp2px(this, 80).toInt()
                        )
                        Glide.with(this).applyDefaultRequestOptions(glideOption).load(file.value.fileUrl)
                            .into(imageView)
                        filesViewContent.addView(imageView)
                    }


                } else {
                    view = LayoutInflater.from(this).inflate(R.layout.item_abnormal_detail_record_type1, null)

                    view.findViewById<TextView>(R.id.operator_tv).text = process.submitterName
                    view.findViewById<TextView>(R.id.time).text = ToolUtils.getTime2Second(process.gmtModified)
                    val stateTv = view.findViewById<TextView>(R.id.state)

                    stateTv.text = actions[process.action.toString()]

                    when (stateTv.text) {
                        "审核通过" -> {
                            stateTv.setTextColor(ColorUtils.getColor(R.color.blue1))
                        }

                        "审核未通过" -> {
                            stateTv.setTextColor(ColorUtils.getColor(R.color.color_red))
                        }

                        else -> {
                            stateTv.setTextColor(ColorUtils.getColor(R.color.blue1))
                        }
                    }

                    view.findViewById<TextView>(R.id.remark).text = process.remark

                    val point = view.findViewById<CardView>(R.id.point)
                    point.setCardBackgroundColor(if (isFirst) resources.getColor(R.color.blue1) else resources.getColor(R.color.color_gray))
                    val line = view.findViewById<LinearLayout>(R.id.line)
                    line.visibility = if (isLast) View.GONE else View.VISIBLE
                }


                recordView.addView(view)
            }
        }
    }

    /**
     * Starts a detail request; the HUD stays up until anomalyEventDetail dismisses it, on success
     * and on failure alike.
     */
    private fun getData() {
        hud.show()
        presenter.requestAnomalyEventDetail(id)
    }

    private fun initView() {
        hud = KProgressHUD(this)
        presenter = AbnormalEventPresenter(this, this)
    }


    /**
     * Sets up the shared title bar: a fixed title, and a left icon that closes the screen.
     */
    private fun initNav() {
        val nav = findViewById<View>(R.id.main_bar)

        val titleTextView = nav.findViewById<TextView>(R.id.common_title)
        titleTextView.text = "异常详情"

        val closeBtn = nav.findViewById<ImageView>(R.id.common_left)
        closeBtn.setOnClickListener { this.finish() }

    }

    /**
     * The list result is not used on this screen, so the callback has an empty body.
     */
    override fun anomalyEventList(isSuccess: Boolean, data: List<AbnormalEventBean>?, message: String?, totalPages: Int) {
    }

    /**
     * Receives the detail result. On failure it shows the message. A successful response with no
     * data shows a toast and closes the screen. Otherwise it stores the bean, builds the info rows
     * and fills all three sections.
     */
    override fun anomalyEventDetail(isSuccess: Boolean, data: AbnormalEventBean?, message: String?) {
        hud.dismiss()
        if (isSuccess) {

            if (data == null) {
                CustomToast.showToast(this, "没有查询到数据")
                this@AbnormalDetailActivity.finish()
            } else {
                abnormalEventBean = data

                // These four base rows hold the event code, the event name, the work order and the
                // material. They stay for most anomaly codes, but the spot-inspection, other and
                // custom branches replace the lists completely.
                titles = mutableListOf("事件编码", "事件名称", "工单号", "物料信息")
                contents = mutableListOf(
                    data.eventCode,
                    data.eventName,
                    data.workOrderCode,
                    "${data.materialName}|${data.materialCode}"
                )
                // The order-level cases show plan times through getTime, while the procedure-level
                // cases use getTime2Second for the same fields.
                val planStartTime = ToolUtils.getTime(data.planStartTime)
                val planEndTime = ToolUtils.getTime(data.planEndTime)
                val planStartTime2Second = ToolUtils.getTime2Second(data.planStartTime)
                val planEndTime2Second = ToolUtils.getTime2Second(data.planEndTime)

                val triggerTime = ToolUtils.getTime2Second(data.triggerTime)
                val endTime = ToolUtils.getTime2Second(data.endTime)
                val checkTime = ToolUtils.getTime2Second(data.checkTime)
                val content = data.content
                // Uses the list's toString, so two duty users named A and B are shown as "[A, B]",
                // and an empty list is shown as "[]".
                val leader = data.dutyUserList.map { it.userName }.toString()

                // Missing device parts become empty strings, so a device with neither name nor
                // code is shown as "|".
                val deviceName = data.deviceName ?: ""
                val deviceCode = data.deviceCode ?: ""
                val device = "$deviceName|$deviceCode"


                val btn2 = findViewById<TextView>(R.id.btn2)
                btn2.visibility = View.GONE

                // Chooses the extra rows by anomaly code. Each branch adds labels and values in
                // the same order, so their indices line up in fillHeadInfoView. A code not listed
                // here shows only the four base rows.
                when (data.anomalyCode) {

                    "procedure_complete_overdue" -> {
                        titles.addAll(
                            listOf(
                                "工序名称",
                                "计划完成时间",
                                "触发时间",
                                "归档时间",
                                "当前状态",
                                "事件提交人"
                            )
                        )
                        // data.status is used as an index into the status array, and the status
                        // label shown here follows that array's order.
                        contents.addAll(
                            listOf(
                                data.procedureName,
                                planEndTime2Second,
                                triggerTime,
                                endTime,
                                status[data.status!!],
                                leader
                            )
                        )
                    }

                    "procedure_starts_overdue" -> {
                        btn2.visibility = View.VISIBLE

                        titles.addAll(listOf("工序名称", "计划开始时间", "触发时间", "归档时间", "当前状态", "当前执行人"))
                        contents.addAll(
                            listOf(
                                data.procedureName,
                                planStartTime2Second,
                                triggerTime,
                                endTime,
                                status[data.status!!],
                                leader
                            )
                        )
                    }

                    "order_complete_overdue" -> {
                        titles.addAll(listOf("计划完成时间", "触发时间", "归档时间", "当前状态", "当前执行人"))
                        contents.addAll(listOf(planEndTime, triggerTime, endTime, status[data.status!!], leader))

                    }

                    "order_starts_overdue" -> {
                        btn2.visibility = View.VISIBLE

                        titles.addAll(listOf("计划开始时间", "触发时间", "归档时间", "当前状态", "当前执行人"))
                        contents.addAll(listOf(planStartTime, triggerTime, endTime, status[data.status!!], leader))
                    }

                    "first_check_overtime" -> {
                        titles.addAll(
                            listOf(
                                "设备信息",
                                "工序名称",
                                "规定时长（分钟）",
                                "触发时间",
                                "归档时间",
                                "当前状态",
                                "质检编码",
                                "当前执行人"
                            )
                        )
                        // conditionMinute is converted to text for display, while the quantity and
                        // hour values in later branches are placed into contents directly.
                        contents.addAll(
                            listOf(
                                device,
                                data.procedureName,
                                data.conditionMinute.toString(),
                                triggerTime,
                                endTime,
                                status[data.status!!],
                                data.qcTaskCode,
                                leader
                            )
                        )
                    }

                    "self_check_overtime" -> {
                        titles.addAll(
                            listOf(
                                "设备信息",
                                "工序名称",
                                "规定自检时间",
                                "触发时间",
                                "归档时间",
                                "当前状态",
                                "质检编码",
                                "当前执行人"
                            )
                        )
                        contents.addAll(
                            listOf(
                                device,
                                data.procedureName,
                                checkTime,
                                triggerTime,
                                endTime,
                                status[data.status!!],
                                data.qcTaskCode,
                                leader
                            )
                        )
                    }

                    "patrol_check_overtime" -> {
                        titles.addAll(
                            listOf(
                                "设备信息",
                                "工序名称",
                                "规定巡检时间",
                                "触发时间",
                                "归档时间",
                                "当前状态",
                                "质检编码",
                                "当前执行人"
                            )
                        )
                        contents.addAll(
                            listOf(
                                device,
                                data.procedureName,
                                checkTime,
                                triggerTime,
                                endTime,
                                status[data.status!!],
                                data.qcTaskCode,
                                leader
                            )
                        )
                    }

                    "product_overstock" -> {
                        titles.addAll(listOf("工序名称", "积压数量", "触发时间", "归档时间", "当前状态", "当前执行人"))
                        contents.addAll(
                            listOf(
                                data.procedureName,
                                data.conditionQuantity,
                                triggerTime,
                                endTime,
                                status[data.status!!],
                                leader
                            )
                        )
                    }

                    "product_dull" -> {
                        titles.addAll(listOf("工序名称", "呆滞时长（小时）", "触发时间", "归档时间", "当前状态", "当前执行人"))
                        contents.addAll(
                            listOf(
                                data.procedureName,
                                data.conditionHour,
                                triggerTime,
                                endTime,
                                status[data.status!!],
                                leader
                            )
                        )
                    }

                    "spot_inspection_delay" -> {

                        // Assigns new lists instead of appending, so this case drops the work
                        // order and material rows. leader fills both the submitter and the
                        // executor rows.
                        titles = mutableListOf("事件编码", "事件名称", "设备信息", "触发时间", "归档时间", "当前状态", "事件提交人", "当前执行人")
                        contents = mutableListOf(
                            data.eventCode,
                            data.eventName,
                            device,
                            triggerTime,
                            endTime,
                            status[data.status!!],
                            leader,
                            leader

                        )
                    }


                    "other_anomalies" -> {
                        // Like the spot-inspection case, this rebuilds the lists from scratch; it
                        // is the only case that shows the free-text content.
                        titles = mutableListOf("事件编码", "事件名称", "触发时间", "归档时间", "当前状态", "事件提交人", "当前执行人", "异常内容")
                        contents = mutableListOf(
                            data.eventCode,
                            data.eventName,
                            triggerTime,
                            endTime,
                            status[data.status!!],
                            leader,
                            leader,
                            content
                        )
                    }

                    "custom_anomalies" -> {
                        // Seven labels and seven values; leader appears twice to fill both the
                        // submitter and the executor rows.
                        titles = mutableListOf("事件编码", "事件名称", "触发时间", "归档时间", "当前状态", "事件提交人", "当前执行人")
                        contents = mutableListOf(
                            data.eventCode,
                            data.eventName,
                            triggerTime,
                            endTime,
                            status[data.status!!],
                            leader,
                            leader,
                        )
                    }


                    else -> {}
                }

                // fillBottomInfoView runs after abnormalEventBean has been assigned above, because
                // it reads the bean's status, configEvent and duty users.
                fillHeadInfoView()
                fillRecordInfoView()

                fillBottomInfoView()
            }
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultAbnormalEventWithOtherAndCustom(
        isSuccess: Boolean,
        data: MutableList<ExceptionReportActivity.AnomalyNameBean>?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultDepartmentWorkerList(
        isSuccess: Boolean,
        list: MutableList<SingleNameWithIdWithMulti>?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun anomalyEventAction(isSuccess: Boolean, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultProcessModeList(isSuccess: Boolean, list: MutableList<ProcessModeBean>?, message: String) {
        TODO("Not yet implemented")
    }

    /**
     * 事件更新后的接收者
     *
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onActionEvent(event: AbnormalListActivity.ActionEvent) {
        // Writes the message to standard output, not to the Android log.
        print("异常清单详情收到通知开始刷新")
        getData()
    }

    override fun onStart() {
        super.onStart()
        // Registering here and unregistering in onStop keeps the two calls paired, so an
        // ActionEvent triggers a refresh only while the screen is started, and the activity is
        // never registered twice.
        EventBus.getDefault().register(this) // 注册
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this);
    }


}
