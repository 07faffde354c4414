/*
 * Shows one exception record and lets the user mark it as handled. The record either arrives ready
 * in the "errorData" extra and is drawn at once, or is fetched through ErrorPresenter, whose
 * answer comes back in resultErrorDetail and is then drawn. render builds the rows from
 * exceptionType, adds a header with the handled state and order code, and hides the operation bar
 * once the record is handled. The commit button asks for confirmation, then calls
 * requestHandleError, and resultErrorHandled closes the screen and posts a list refresh on
 * success. progressHUD is shown before each presenter request and dismissed in that request's
 * callback.
 */
package com.veldevel.neteasevisualization.activity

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
import com.veldevel.neteasevisualization.adapter.CommonMultiAdapter
import com.veldevel.neteasevisualization.adapter.CommonMultiItem
import com.veldevel.neteasevisualization.bean.ErrorBean
import com.veldevel.neteasevisualization.fragment.CommonSingleAlertDialogFragment
import com.veldevel.neteasevisualization.fragment.ErrorFragment
import com.veldevel.neteasevisualization.interfaces.IErrorView
import com.veldevel.neteasevisualization.presenter.ErrorPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils
import org.greenrobot.eventbus.EventBus

/**
 * Description: 异常详情
 *
 */
class ErrorDetailActivity : BaseActivity(), IErrorView {

    /**
     * Rows given to CommonMultiAdapter. render only appends to this list and never clears it.
     */
    private val dataList: MutableList<CommonMultiItem> = ArrayList()
    /**
     * The record being shown, which is null until the extra is read or the fetch succeeds. Both
     * render and the commit handler read it.
     */
    private var errorDetailData: ErrorBean? = null
    var adapter: CommonMultiAdapter? = null
    var presenter: ErrorPresenter? = null
    var progressHUD: KProgressHUD? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_error_detail)
        presenter = ErrorPresenter(this, this)
        progressHUD = ToolUtils.initProgressHUD(this)
        // With the extra there is no network call, so render runs at once. Without it the screen
        // stays empty until resultErrorDetail calls render.
        if (intent.hasExtra("errorData")) {
            errorDetailData = intent.getParcelableExtra("errorData")
            render()
        } else {
            progressHUD?.show()
            val flag = intent.getIntExtra("flag", 0)
            val id = intent.getLongExtra("id", 0L)
            // The first argument is chosen from flag. A flag of 8 sends 1, and any other flag
            // sends 2, including the default 0 used when the extra is missing. A missing id is
            // sent as 0.
            presenter?.requestErrorDetail(if (flag == 8) 1 else 2, id)
        }

        findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.error_detail_commit).setOnClickListener {
            val dialog = CommonSingleAlertDialogFragment()
            val bundle = Bundle()
            bundle.putString("content", "确认异常已处理?")
            dialog.arguments = bundle
            // This callback runs only from the confirmation dialog, so nothing is sent until the
            // user confirms.
            dialog.setListener {
                // Nothing is sent until a record with both id and exceptionType is loaded.
                val errorId = errorDetailData?.id
                val errorType = errorDetailData?.exceptionType
                if (errorId != null && errorType != null) {
                    progressHUD?.show()
                    presenter?.requestHandleError(errorId, errorType)
                }
            }
            dialog.show(supportFragmentManager, "")
        }
    }

    private fun render() {
        //type== 1 是任务延期 2是节拍异常
        if (errorDetailData?.exceptionType == 1) {
            findViewById<TextView>(R.id.common_title).text = "任务延期"
            dataList.add(CommonMultiItem(17, "任务信息"))
            // The value is the progress followed by a percent sign, with any fraction dropped by
            // toInt.
            dataList.add(CommonMultiItem(18, null, "生产进度", "${errorDetailData?.productionProcess?.toInt()}%", false))
            dataList.add(CommonMultiItem(17, "物料信息"))
            dataList.add(CommonMultiItem(18, null, "物料编码", errorDetailData?.materialCode ?: "暂无", true))
            dataList.add(CommonMultiItem(18, null, "物料型号", errorDetailData?.materialModel ?: "暂无", true))
            dataList.add(CommonMultiItem(18, null, "物料名称", errorDetailData?.materialName ?: "暂无", false))
        } else if (errorDetailData?.exceptionType == 2) {
            findViewById<TextView>(R.id.common_title).text = "节拍异常"
            dataList.add(CommonMultiItem(17, "节拍信息"))
            // A missing actual cycle shows as 0, while a missing expected cycle on the next row
            // shows as an empty string.
            dataList.add(CommonMultiItem(18, null, "实际节拍", "${errorDetailData?.actualCycle ?: 0}", true))
            dataList.add(CommonMultiItem(18, null, "预计节拍", errorDetailData?.cycle?.toInt()?.toString() ?: "", false))
            dataList.add(CommonMultiItem(17, "相关信息"))
            dataList.add(CommonMultiItem(18, null, "物料编码", errorDetailData?.materialCode ?: "暂无", true))
            dataList.add(CommonMultiItem(18, null, "工序", errorDetailData?.procedureName ?: "暂无", true))
            dataList.add(CommonMultiItem(18, null, "设备编号", errorDetailData?.deviceCode ?: "暂无", false))
            dataList.add(CommonMultiItem(17, "任务信息"))
            dataList.add(CommonMultiItem(18, null, "执行人", errorDetailData?.workerName ?: "暂无", true))
            dataList.add(CommonMultiItem(18, null, "部门", errorDetailData?.organizationName ?: "暂无", true))
            // A missing warning time is passed to the formatter as 0.
            dataList.add(CommonMultiItem(18, null, "预警时间", ToolUtils.getTime2Minute(errorDetailData?.warningTime ?: 0L), false))
        } else {
            // Any exceptionType other than 1 or 2, including null, gets only this title, and the
            // list holds just the header.
            findViewById<TextView>(R.id.common_title).text = "未知"
        }

        val headerView = LayoutInflater.from(this).inflate(R.layout.header_error_detail, null)
        headerView.findViewById<TextView>(R.id.error_detail_header_state).apply {
            // errorStateHasHandled is true only for exceptionStatus 1, so this shows 已处理 with the
            // blue background. Any other status gets the unhandled text and the red background.
            this.text = if (errorStateHasHandled()) "已处理" else "未处理"
            this.setBackgroundResource(if (errorStateHasHandled()) R.drawable.common_blue_corner_bg else R.drawable.common_red_corner_bg)
        }
        headerView.findViewById<TextView>(R.id.error_detail_header_code).apply {
            this.text = errorDetailData?.orderCode
        }

        val multiAdapter = CommonMultiAdapter(dataList)
        adapter = multiAdapter
        // The header is attached before the adapter is placed on the RecyclerView.
        multiAdapter.addHeaderView(headerView)
        findViewById<RecyclerView>(R.id.error_detail_list_view).adapter = adapter
        findViewById<RecyclerView>(R.id.error_detail_list_view).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // Hiding the operation layout removes the commit button, so a handled record cannot be
        // submitted again.
        if (errorStateHasHandled()) {
            findViewById<LinearLayout>(R.id.error_detail_operation_layout).visibility = View.GONE
        }
    }

    private fun errorStateHasHandled(): Boolean {
        // Only the status 1 returns true. Null, 0 and any other value all fall through to false.
        when (errorDetailData?.exceptionStatus) {
            null -> return false
            0 -> return false
            1 -> return true
        }
        return false
    }

    override fun resultErrorHandled(isSuccess: Boolean, message: String) {
        // On success the screen closes and ErrorFragment.ErrorListRefresh is posted so listeners
        // can reload. The server's message is shown as a toast whether or not the request
        // succeeded.
        progressHUD?.dismiss()
        if (isSuccess) {
            finish()
            EventBus.getDefault().post(ErrorFragment.ErrorListRefresh())
        }
        CustomToast.showToast(this, message)
    }

    /**
     * Left empty, since this screen never asks the presenter for a list.
     */
    override fun resultErrorList(isSuccess: Boolean, list: List<ErrorBean>?, message: String) {
    }

    override fun resultErrorDetail(isSuccess: Boolean, list: List<ErrorBean>?, message: String) {
        progressHUD?.dismiss()
        if (isSuccess) {
            // A null or empty list counts as bad data, so the screen shows a toast and closes.
            // Otherwise only the first element is used.
            if (list?.size ?: 0 > 0) {
                errorDetailData = list!![0]
                render()
            } else {
                CustomToast.showToast(this, "订单数据异常")
                finish()
            }
        } else {
            CustomToast.showToast(this, message)
            // Failures whose message contains 无权限 close the screen. Other failures leave it open
            // and empty, since render was never called.
            if (message.contains("无权限")) {
                finish()
            }
        }
    }
}
