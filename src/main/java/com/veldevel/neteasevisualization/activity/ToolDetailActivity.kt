/*
 * Shows one tool's details, fetched by the id passed in the Intent, and lets the user bind a
 * device to it or unbind the current one. onCreate registers with EventBus, builds the presenter,
 * shows the progress HUD and requests the detail. The presenter answers through the IToolView
 * callbacks, but only resultToolDetail and resultUnbind have bodies. A successful detail result is
 * stored in toolDetail and drawn by render. A successful unbind or a RefreshToolDetail event
 * fetches the detail again, and every request shows the HUD, which the matching callback
 * dismisses.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.adapter.ToolUseRecordAdapter
import com.veldevel.neteasevisualization.bean.DeviceToolBindBean
import com.veldevel.neteasevisualization.bean.ToolBean
import com.veldevel.neteasevisualization.bean.ToolDetailBean
import com.veldevel.neteasevisualization.bean.ToolRecordBean
import com.veldevel.neteasevisualization.bean.ToolTypeBean
import com.veldevel.neteasevisualization.fragment.CommonSingleAlertDialogFragment
import com.veldevel.neteasevisualization.fragment.CommonSingleButtonWithoutImageDialogFragment
import com.veldevel.neteasevisualization.fragment.ToolListFragment
import com.veldevel.neteasevisualization.interfaces.IToolView
import com.veldevel.neteasevisualization.presenter.ToolPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ToolDetailActivity : BaseActivity(), IToolView {
    private lateinit var presenter: ToolPresenter
    private lateinit var progressHUD: KProgressHUD
    /**
     * Read from the Intent with -1 as the default, so it is never null after onCreate; the later
     * !! reads rely on onCreate having run first.
     */
    private var toolId: Long? = null
    /**
     * Stays null until the first non-null detail result, so the click handlers read it with safe
     * calls and may act on null values before loading finishes.
     */
    private var toolDetail: ToolDetailBean? = null
    private lateinit var toolUseRecordAdapter: ToolUseRecordAdapter
    /**
     * Empty marker event; posting one on the default EventBus makes this screen fetch its detail
     * again through refreshToolDetail.
     */
    class RefreshToolDetail

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tool_detail)
        findViewById<ImageView>(R.id.common_left).apply {
            setOnClickListener {
                this@ToolDetailActivity.finish()
            }
        }
        findViewById<TextView>(R.id.common_title).apply {
            text = "工具详情"
        }
        // Pairs with the unregister in onDestroy; without it refreshToolDetail would never receive
        // RefreshToolDetail events.
        EventBus.getDefault().register(this@ToolDetailActivity)
        presenter = ToolPresenter(this@ToolDetailActivity, this@ToolDetailActivity)
        progressHUD = ToolUtils.initProgressHUD(this@ToolDetailActivity)
        // A missing extra yields -1, and that value is still sent to the presenter below.
        toolId = intent.getLongExtra("toolId", -1)
        toolUseRecordAdapter = ToolUseRecordAdapter(true, null)
        // This view appears when render passes null to the adapter because the tool has no
        // records.
        toolUseRecordAdapter.setEmptyView(LayoutInflater.from(this@ToolDetailActivity).inflate(R.layout.common_no_data, null))
        findViewById<RecyclerView>(R.id.tool_use_count_list).apply {
            adapter = toolUseRecordAdapter
        }
        findViewById<RecyclerView>(R.id.tool_use_count_list).apply {
            layoutManager = LinearLayoutManager(this@ToolDetailActivity, LinearLayoutManager.VERTICAL, false)
        }
        // Dismissed in resultToolDetail once the presenter answers.
        progressHUD.show()
        presenter.getToolDetail(toolId!!)
        initClick()
    }

    private fun initClick() {
        findViewById<LinearLayout>(R.id.tool_bind_device_button).apply {
            setOnClickListener {
                val intent = Intent().apply {
                    setClass(this@ToolDetailActivity, ToolBindDeviceActivity::class.java)
                    // Null when the detail has not loaded yet.
                    putExtra("toolId", toolDetail?.id)
                }
                startActivity(intent)
            }
        }
        findViewById<LinearLayout>(R.id.tool_unbind_device_button).apply {
            setOnClickListener {
                // With no device id there is nothing to unbind, so only a toast is shown.
                if (toolDetail?.deviceId == null) {
                    CustomToast.showToast(this@ToolDetailActivity, "未绑定设备")
                } else {
                    CommonSingleAlertDialogFragment().apply {
                        arguments = Bundle().apply {
                            putString("content", "确定解绑该设备?")
                        }
                        setListener {
                            progressHUD.show()
                            // deviceId was non-null when the dialog was built, and it is read
                            // again here at confirmation time; the HUD is dismissed in
                            // resultUnbind.
                            presenter.deviceToolUnbind(toolId!!, toolDetail?.deviceId!!)
                        }
                    }.show(supportFragmentManager, "")
                }
            }
        }
        findViewById<TextView>(R.id.tool_use_count).apply {
            setOnClickListener {
                val intent = Intent().apply {
                    setClass(this@ToolDetailActivity, ToolUseRecordActivity::class.java)
                    // Once render has run, this list starts with the placeholder row that render
                    // inserted at index 0.
                    putExtra("toolRecord", toolDetail?.recordList)
                }
                startActivity(intent)
            }
        }
    }

    override fun resultToolList(isSuccess: Boolean, list: List<ToolBean>?, message: String) {

    }

    override fun resultToolListSelect(isSuccess: Boolean, list: List<DeviceToolBindBean>?, message: String) {

    }

    /**
     * A successful answer with a null body shows a "no data" dialog that closes the screen when
     * confirmed, while a failure only toasts the presenter's message.
     */
    override fun resultToolDetail(isSuccess: Boolean, toolDetail: ToolDetailBean?, message: String) {
        progressHUD.dismiss()
        if (isSuccess) {
            if (toolDetail == null) {
                CommonSingleButtonWithoutImageDialogFragment().apply {
                    arguments = Bundle().apply {
                        putString("content", "无数据")
                    }
                    setListener {
                        this@ToolDetailActivity.finish()
                    }
                }.show(supportFragmentManager, "")
                // Posted at once, not when the dialog is confirmed, so the tool list refreshes
                // while the dialog is still open.
                EventBus.getDefault().post(ToolListFragment.EBRefreshToolList())
            } else {
                this@ToolDetailActivity.toolDetail = toolDetail
                render()
            }
        } else {
            CustomToast.showToast(this@ToolDetailActivity, message)
        }
    }

    override fun resultToolTypeList(isSuccess: Boolean, list: List<ToolTypeBean>?, message: String) {

    }

    override fun resultBind(isSuccess: Boolean, message: String) {

    }

    override fun resultDeviceListSelect(isSuccess: Boolean, list: List<DeviceToolBindBean>?, message: String) {

    }

    /**
     * The HUD is dismissed, and on success it is shown again for the refetch, so render redraws
     * the device section. The message is toasted whether or not the unbind succeeded.
     */
    override fun resultUnbind(isSuccess: Boolean, message: String) {
        progressHUD.dismiss()
        if (isSuccess) {
            // Dismissed again by resultToolDetail.
            progressHUD.show()
            presenter.getToolDetail(toolId!!)
        }
        CustomToast.showToast(this@ToolDetailActivity, message)
    }

    private fun render() {
        findViewById<TextView>(R.id.tool_code).apply {
            text = "工具编码: ${toolDetail?.toolCode}"
        }
        findViewById<TextView>(R.id.tool_status).apply {
            // Status codes 0 to 3 map to labels; null or any other value gets the unknown label.
            text = when (toolDetail?.status) {
                0 -> "使用中"
                1 -> "在库"
                2 -> "待保养"
                3 -> "待维修"
                else -> "未知"
            }
        }
        findViewById<TextView>(R.id.tool_name).apply {
            text = "工具名称: ${ToolUtils.checkNullOrEmptyDefaultZanWu(toolDetail?.toolName)}"
        }
        findViewById<TextView>(R.id.tool_model).apply {
            text = "工具型号: ${ToolUtils.checkNullOrEmptyDefaultZanWu(toolDetail?.specification)}"
        }
        findViewById<TextView>(R.id.tool_type).apply {
            text = "工具类型: ${ToolUtils.checkNullOrEmptyDefaultZanWu(toolDetail?.toolType)}"
        }
        findViewById<TextView>(R.id.tool_warehouse).apply {
            text = "仓库/车间: ${ToolUtils.checkNullOrEmptyDefaultZanWu(toolDetail?.workshop)}"
        }
        // An empty or null deviceCode hides the bound-device block and shows the bind button, and
        // otherwise the reverse happens. The unbind click checks deviceId instead, not this field.
        if (toolDetail?.deviceCode.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tool_detail_bind_device_tag).apply {
                visibility = View.GONE
            }
            findViewById<ConstraintLayout>(R.id.tool_detail_bound_device_layout).apply {
                visibility = View.GONE
            }
            findViewById<LinearLayout>(R.id.tool_bind_device_button).apply {
                visibility = View.VISIBLE
            }
        } else {
            findViewById<TextView>(R.id.tool_detail_bind_device_tag).apply {
                visibility = View.VISIBLE
            }
            findViewById<ConstraintLayout>(R.id.tool_detail_bound_device_layout).apply {
                visibility = View.VISIBLE
            }
            findViewById<LinearLayout>(R.id.tool_bind_device_button).apply {
                visibility = View.GONE
            }
            findViewById<TextView>(R.id.tool_detail_bound_device_name).apply {
                text = "设备名称: ${toolDetail?.deviceName}"
            }
            findViewById<TextView>(R.id.tool_detail_bound_device_date).apply {
                text = ToolUtils.getTime(toolDetail?.gmtCreate)
            }
            findViewById<TextView>(R.id.tool_detail_bound_device_code).apply {
                text = "设备编码: ${toolDetail?.deviceCode}"
            }
        }
        // Sums useAmount over every record before the placeholder is inserted below; records with
        // 2 and 3 uses show "5次 >".
        var count = 0
        toolDetail?.recordList?.forEach {
            count += it.useAmount
        }
        findViewById<TextView>(R.id.tool_use_count).apply {
            text = "${count}次 >"
        }
        // A null or empty list clears the adapter, so the empty view from onCreate appears.
        if (toolDetail?.recordList.isNullOrEmpty()) {
            toolUseRecordAdapter.setNewInstance(null)
        } else {
            // add fake data
            toolDetail?.recordList?.add(0, ToolRecordBean("", "", "", 0, 0, 0))
            // The size now includes the inserted leading row, so at most four rows show: the
            // placeholder plus up to three records. For example, 5 records give a size of 6, and
            // only subList(0, 4) is shown.
            if (toolDetail?.recordList?.size!! > 4) {
                toolUseRecordAdapter.setList(toolDetail?.recordList!!.subList(0, 4))
            } else {
                toolUseRecordAdapter.setList(toolDetail?.recordList!!)
            }
        }
    }

    /**
     * Subscribed with the default thread mode, so it runs on whichever thread posted the event.
     */
    @Subscribe
    fun refreshToolDetail(r: RefreshToolDetail) {
        progressHUD.show()
        presenter.getToolDetail(toolId!!)
    }

    override fun onDestroy() {
        // Unregistered before super.onDestroy so no event reaches the activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this@ToolDetailActivity)
        super.onDestroy()
    }
}
