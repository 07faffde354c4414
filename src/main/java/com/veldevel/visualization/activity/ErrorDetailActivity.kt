/*
 * Shows the details of one production exception and lets the user mark it handled. The data either
 * arrives as a Parcelable extra named errorData, which is rendered at once, or is fetched by
 * ErrorPresenter, which calls back resultErrorDetail with a list whose first entry is rendered.
 * render turns errorDetailData into dataList rows and a header showing the status and order code,
 * then attaches the adapter. Confirming the dialog sends requestHandleError, and
 * resultErrorHandled closes the page and posts a refresh event on success. errorDetailData is the
 * state every step reads, so rendering and the handle request depend on it being set first.
 */
package com.veldevel.visualization.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.adapter.CommonMultiAdapter
import com.veldevel.visualization.adapter.CommonMultiItem
import com.veldevel.visualization.bean.ErrorBean
import com.veldevel.visualization.fragment.CommonSingleAlertDialogFragment
import com.veldevel.visualization.fragment.ErrorFragment
import com.veldevel.visualization.interfaces.IErrorView
import com.veldevel.visualization.presenter.ErrorPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus

/**
 * 异常详情页面
 */
class ErrorDetailActivity : BaseActivity(), IErrorView {

    /**
     * Rows shown below the header. render only appends to this list, so each render call adds its
     * rows to whatever is already here.
     */
    private val dataList = mutableListOf<CommonMultiItem>()

    var adapter: CommonMultiAdapter? = null

    /**
     * The current exception. It stays null until the extra is read or the detail request returns,
     * and every text in render and the handle request comes from it.
     */
    private var errorDetailData: ErrorBean? = null

    var presenter: ErrorPresenter? = null

    var progressHUD: KProgressHUD? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_bind_tool)
        val context = this@ErrorDetailActivity
        // The presenter reports back through this activity's IErrorView methods.
        presenter = ErrorPresenter(context, this@ErrorDetailActivity)
        // The HUD is created before the branch because the fetch branch shows it right away, and
        // both result callbacks dismiss it.
        progressHUD = ToolUtils.initProgressHUD(context)
        // 1.判断是否传递对象
        if (intent.hasExtra("errorData")) {
            // A passed object is shown without a request, so the HUD is never shown on this path.
            errorDetailData = intent.getParcelableExtra("errorData")
            render()
        } else {
            progressHUD?.show()
            // Missing extras default to 0, so with no extras the request uses type 2 and id 0.
            val flag = intent.getIntExtra("flag", 0)
            val id = intent.getLongExtra("id", 0)
            // A flag of 8 requests type 1, and any other flag, for example 3, requests type 2.
            presenter?.requestErrorDetail(if (flag == 8) 1 else 2, id)
        }
        findViewById<ImageView>(R.id.common_left)
            .setOnClickListener {
                finish()
            }

        findViewById<TextView>(R.id.error_detail_commit)
            .setOnClickListener {
                val fragment = CommonSingleAlertDialogFragment().apply {
                    val args = Bundle()
                    args.putString("content", "确认异常已处理?")
                    arguments = args
                    setListener {
                        progressHUD?.show()
                        // Reads id and exceptionType from errorDetailData when the user confirms,
                        // so the data is expected to be loaded by then. resultErrorHandled
                        // dismisses the HUD.
                        presenter?.requestHandleError(errorDetailData?.id!!,
                            errorDetailData?.exceptionType!!)
                    }
                }
                fragment.show(supportFragmentManager, "")
            }
    }

    /**
     * 数据渲染
     */
    private fun render() {
        // Type 1 shows delay rows with progress and material. Type 2 shows cycle, related and task
        // rows. Any other value, or null, only sets the title and adds no rows.
        when (errorDetailData?.exceptionType) {
            1 -> {
                findViewById<TextView>(R.id.common_title).text = "任务延期"
                dataList.add(CommonMultiItem(17, "任务信息"))
                dataList.add(CommonMultiItem(18,
                    null, "生产进度", "${errorDetailData?.productionProcess?.toInt()}%"))
                dataList.add(CommonMultiItem(17, "物料信息"))
                dataList.add(CommonMultiItem(18,
                    null, "物料编码", errorDetailData?.materialCode ?: "暂无", supportCopy = true))
                dataList.add(CommonMultiItem(18,
                    null, "物料型号", errorDetailData?.materialModel ?: "暂无", supportCopy = true))
                dataList.add(CommonMultiItem(18,
                    null, "物料名称", errorDetailData?.materialName ?: "暂无"))
            }
            2 -> {
                findViewById<TextView>(R.id.common_title).text = "节拍异常"
                dataList.add(CommonMultiItem(17, "节拍信息"))
                dataList.add(CommonMultiItem(18,
                    null, "实际节拍", "${errorDetailData?.actualCycle ?: 0}", supportCopy = true))
                // The cycle is truncated, so 12.7 shows as 12, and a null cycle shows an empty
                // value.
                dataList.add(CommonMultiItem(18,
                    null, "预计节拍", "${(errorDetailData?.cycle?.toInt() ?: "")}"))
                dataList.add(CommonMultiItem(17, "相关信息"))
                dataList.add(CommonMultiItem(18,
                    null, "物料编码", errorDetailData?.materialCode ?: "暂无", supportCopy = true))
                dataList.add(CommonMultiItem(18,
                    null, "工序", errorDetailData?.procedureName ?: "暂无", supportCopy = true))
                dataList.add(CommonMultiItem(18,
                    null, "设备编号", errorDetailData?.deviceCode ?: "暂无"))
                dataList.add(CommonMultiItem(17, "任务信息"))
                dataList.add(CommonMultiItem(18,
                    null, "执行人", errorDetailData?.workerName ?: "暂无", supportCopy = true))
                dataList.add(CommonMultiItem(18,
                    null, "部门", errorDetailData?.organizationName ?: "暂无", supportCopy = true))
                // A missing warning time falls back to 0 before it is formatted to minutes.
                val warningTime = errorDetailData?.warningTime ?: 0L
                dataList.add(CommonMultiItem(18,
                    null, "预警时间", ToolUtils.getTime2Minute(warningTime)))
            }
            else -> {
                findViewById<TextView>(R.id.common_title).text = "未知"
            }
        }

        // The header is built from the data. Its status text and background follow
        // errorStateHasHandled, and its right-hand text is the order code.
        val itemView = LayoutInflater.from(this@ErrorDetailActivity)
            .inflate(androidx.preference.R.layout.image_frame, null)
        itemView.findViewById<TextView>(com.lxj.xpopup.R.id.dragStart).text =
            if (errorStateHasHandled()) "已处理" else "未处理"
        itemView.findViewById<TextView>(com.lxj.xpopup.R.id.dragStart)
            .setBackgroundResource(if (errorStateHasHandled()) R.drawable.common_blue_btn_c2
                else R.drawable.common_red_btn)
        itemView.findViewById<TextView>(com.lxj.xpopup.R.id.dragRight).text = errorDetailData?.orderCode
        // The adapter is created only after dataList is filled, and the header is added before the
        // adapter is attached.
        adapter = CommonMultiAdapter(dataList)
        adapter?.addHeaderView(itemView)
        findViewById<RecyclerView>(R.id.error_detail_list_view).adapter = adapter
        findViewById<RecyclerView>(R.id.error_detail_list_view).layoutManager =
            LinearLayoutManager(this@ErrorDetailActivity, LinearLayoutManager.VERTICAL, false)

        // 如果已经处理
        if (errorStateHasHandled()) {
            // Handled exceptions hide the operation area, so the commit button can't be pressed
            // again.
            findViewById<LinearLayout>(R.id.error_detail_operation_layout).visibility = View.GONE
        }
    }

    /**
     * 异常是否已处理
     */
    private fun errorStateHasHandled(): Boolean {
        // True only when exceptionStatus is 1. A status of 0, any other value, or missing data
        // counts as unhandled.
        val exceptionStatus = errorDetailData?.exceptionStatus
        return exceptionStatus?.run {
            this != 0 && this == 1
        } ?: false
    }

    /**
     * 处理异常结果
     */
    override fun resultErrorHandled(isSuccess: Boolean, message: String) {
        progressHUD?.dismiss()
        if (isSuccess) {
            // On success the page closes and ErrorListRefresh is posted so subscribers reload the
            // list. The toast shows the message in both cases.
            finish()
            EventBus.getDefault().post(ErrorFragment.ErrorListRefresh())
        }
        CustomToast.showToast(this@ErrorDetailActivity, message)
    }

    /**
     * List results are not used on this page.
     */
    override fun resultErrorList(isSuccess: Boolean, list: MutableList<ErrorBean>?,
                                 message: String) {
        // empty
    }

    override fun resultErrorDetail(isSuccess: Boolean, list: MutableList<ErrorBean>?,
                                   message: String) {
        progressHUD?.dismiss()
        if (isSuccess) {
            // A null or empty list counts as bad order data, so the page shows a toast and closes.
            if ((list?.size ?: 0) <= 0) {
                CustomToast.showToast(this, "订单数据异常")
                this@ErrorDetailActivity.finish()
            } else {
                // Only the first entry of the list is used.
                errorDetailData = list!![0]
                this@ErrorDetailActivity.render()
            }
        } else {
            CustomToast.showToast(this, message)
            // A failure closes the page only when the message contains 无权限. Otherwise the page
            // stays open with nothing rendered.
            if (message.contains("无权限")) {
                this@ErrorDetailActivity.finish()
            }
        }
    }
}
