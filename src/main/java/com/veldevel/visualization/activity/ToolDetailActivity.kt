/*
 * Shows one tool's details, fetched by the id passed in the launching intent, and lets the user
 * bind or unbind a device and open the full usage record. onCreate registers with EventBus, builds
 * the presenter and the record list, shows the progress HUD and requests the detail. The presenter
 * answers through the IToolView callbacks, of which only resultToolDetail and resultUnbind act
 * here. A successful load stores the bean in toolDetail, and render fills every view from it. A
 * successful unbind, or a posted RefreshToolDetail event, requests the detail again so the screen
 * is redrawn from a fresh bean.
 */
package com.veldevel.visualization.activity

import android.content.Context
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
import com.veldevel.visualization.adapter.ToolUseRecordAdapter
import com.veldevel.visualization.bean.DeviceToolBindBean
import com.veldevel.visualization.bean.ToolBean
import com.veldevel.visualization.bean.ToolDetailBean
import com.veldevel.visualization.bean.ToolRecordBean
import com.veldevel.visualization.bean.ToolTypeBean
import com.veldevel.visualization.fragment.CommonSingleAlertDialogFragment
import com.veldevel.visualization.fragment.CommonSingleButtonWithoutImageDialogFragment
import com.veldevel.visualization.fragment.ToolListFragment
import com.veldevel.visualization.interfaces.IToolView
import com.veldevel.visualization.presenter.ToolPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class ToolDetailActivity : BaseActivity(), IToolView {


    /**
     * Read from the "toolId" extra in onCreate, where a missing extra yields -1; reused for every
     * detail reload and for unbinding.
     */
    private var toolId: Long? = null
    /**
     * Null until the first successful load; the click handlers read it with safe calls, so they
     * see nulls if tapped before the detail arrives.
     */
    private var toolDetail: ToolDetailBean? = null
    private lateinit var progressHUD: KProgressHUD

    private lateinit var toolUseRecordAdapter: ToolUseRecordAdapter

    private lateinit var presenter: ToolPresenter

    /**
     * Marker event with no data: posting an instance on the default EventBus makes
     * refreshToolDetail reload this screen.
     */
    class RefreshToolDetail


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_repair_order_detail)

        findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }
        findViewById<TextView>(R.id.common_title).text = "工具详情"

        // Paired with the unregister in onDestroy, so this activity receives refresh events for
        // its whole lifetime.
        EventBus.getDefault().register(this)

        presenter = ToolPresenter(this, this)
        progressHUD = ToolUtils.initProgressHUD(this)

        toolId = intent.getLongExtra("toolId", -1)

        // The empty view appears while the adapter holds no records, which render arranges by
        // passing null when the list is empty or missing.
        toolUseRecordAdapter = ToolUseRecordAdapter(true, null)
        toolUseRecordAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.adapter_image, null))
        findViewById<RecyclerView>(R.id.tool_use_count_list).adapter = toolUseRecordAdapter
        findViewById<RecyclerView>(R.id.tool_use_count_list).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // The HUD shown here is dismissed in resultToolDetail when the presenter reports back.
        progressHUD.show()
        presenter.getToolDetail(toolId!!)

        initClick()

    }

    private fun initClick() {
        findViewById<LinearLayout>(R.id.tool_bind_device_button).setOnClickListener {
            val intent = Intent()
            intent.setClass(this, ToolBindDeviceActivity::class.java)
            intent.putExtra("toolId", toolDetail?.id)
            startActivity(intent)
        }

        findViewById<LinearLayout>(R.id.tool_unbind_device_button).setOnClickListener {
            // Unbinding needs the bound device's id, so without one it only shows a "no device
            // bound" toast and skips the confirmation dialog.
            if (toolDetail?.deviceId == null) {
                CustomToast.showToast(this, "未绑定设备")
                return@setOnClickListener
            }
            val fragment = CommonSingleAlertDialogFragment()
            val bundle = Bundle()
            bundle.putString("content", "确定解绑该设备?")
            fragment.arguments = bundle
            // Runs only when the user confirms; the HUD stays up until resultUnbind dismisses it.
            fragment.setListener {
                progressHUD.show()
                presenter.deviceToolUnbind(toolId!!, toolDetail?.deviceId!!)
            }
            fragment.show(supportFragmentManager, "")
        }

        findViewById<TextView>(R.id.tool_use_count).setOnClickListener {
            val intent = Intent()
            intent.setClass(this, ToolUseRecordActivity::class.java)
            // Passes the record list held in toolDetail, which, once render has run, starts with
            // the placeholder row render inserted.
            intent.putExtra("toolRecord", toolDetail?.recordList)
            startActivity(intent)
        }
    }


    override fun resultToolDetail(isSuccess: Boolean, toolDetail: ToolDetailBean?, message: String) {
        progressHUD.dismiss()
        if (isSuccess) {
            // A successful call without a bean means there is no data for this tool: the dialog
            // closes this screen when its button is tapped, and the posted event tells the tool
            // list to reload.
            if (toolDetail == null) {
                val fragment = CommonSingleButtonWithoutImageDialogFragment()
                val bundle = Bundle()
                bundle.putString("content", "无数据")
                fragment.arguments = bundle
                fragment.setListener { finish() }
                fragment.show(supportFragmentManager, "")
                EventBus.getDefault().post(ToolListFragment.EBRefreshToolList())

                return
            }

            this.toolDetail = toolDetail
            render()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultBind(isSuccess: Boolean, message: String) {

    }

    /**
     * On success the HUD is shown again for a fresh detail request, so the bound-device section is
     * redrawn; the message is toasted whether or not the unbind worked.
     */
    override fun resultUnbind(isSuccess: Boolean, message: String) {
        progressHUD.dismiss()
        if (isSuccess) {
            progressHUD.show()
            presenter.getToolDetail(toolId!!)
        }
        CustomToast.showToast(this, message)
    }

    override fun resultToolList(isSuccess: Boolean, list: List<ToolBean>?, message: String) {

    }

    override fun resultToolListSelect(isSuccess: Boolean, list: List<DeviceToolBindBean>?, message: String) {

    }

    override fun resultDeviceListSelect(isSuccess: Boolean, list: List<DeviceToolBindBean>?, message: String) {

    }

    override fun resultToolTypeList(isSuccess: Boolean, list: List<ToolTypeBean>?, message: String) {

    }

    private fun render() {
        findViewById<TextView>(R.id.tool_code).text = "工具编码: ${toolDetail?.toolCode}"
        // Maps the status code to a label: 0 in use, 1 in stock, 2 awaiting maintenance, 3
        // awaiting repair; any other value, or a null bean, shows "unknown".
        findViewById<TextView>(R.id.tool_status).text = when (toolDetail?.status) {
            0 -> "使用中"
            1 -> "在库"
            2 -> "待保养"
            3 -> "待维修"
            else -> "未知"
        }
        findViewById<TextView>(R.id.tool_name).text =
            "工具名称: ${ToolUtils.checkNullOrEmptyDefaultZanWu(toolDetail?.toolName)}"
        findViewById<TextView>(R.id.tool_model).text = "工具型号: ${
            ToolUtils.checkNullOrEmptyDefaultZanWu(toolDetail?.specification)
        }"
        findViewById<TextView>(R.id.tool_type).text =
            "工具类型: ${ToolUtils.checkNullOrEmptyDefaultZanWu(toolDetail?.toolType)}"
        findViewById<TextView>(R.id.tool_warehouse).text =
            "仓库/车间: ${ToolUtils.checkNullOrEmptyDefaultZanWu(toolDetail?.workshop)}"




        // The bound-device block and the bind button are shown alternately, decided by deviceCode;
        // for example, a deviceCode of "" hides the block and shows the button.
        if (toolDetail?.deviceCode.isNullOrEmpty()) {
            findViewById<TextView>(R.id.tool_detail_bind_device_tag).visibility = View.GONE
            findViewById<ConstraintLayout>(R.id.tool_detail_bound_device_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.tool_bind_device_button).visibility = View.VISIBLE
        } else {
            findViewById<TextView>(R.id.tool_detail_bind_device_tag).visibility = View.VISIBLE
            findViewById<ConstraintLayout>(R.id.tool_detail_bound_device_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.tool_bind_device_button).visibility = View.GONE

            findViewById<TextView>(R.id.tool_detail_bound_device_name).text = "设备名称: ${toolDetail?.deviceName}"
            // The bean's gmtCreate is formatted by ToolUtils.getTime and shown as the bind date.
            findViewById<TextView>(R.id.tool_detail_bound_device_date).text =
                ToolUtils.getTime(toolDetail?.gmtCreate)
            findViewById<TextView>(R.id.tool_detail_bound_device_code).text = "设备编码: ${toolDetail?.deviceCode}"
        }


        // Summed before the placeholder row is inserted below, so the total covers only the
        // fetched records; for example, amounts 2, 3 and 5 show "10次 >".
        var amountTotal = 0
        toolDetail?.recordList?.forEach {
            amountTotal += it.useAmount
        }
        findViewById<TextView>(R.id.tool_use_count).text = "${amountTotal}次 >"

        if (toolDetail?.recordList.isNullOrEmpty()) {
            toolUseRecordAdapter.setNewInstance(null)
        } else {
            // Prepend an empty placeholder record
            toolDetail?.recordList?.add(
                0, ToolRecordBean(
                    "",
                    "", "", 0, 0, 0L
                )
            )
            // The placeholder takes one of the four visible rows: 5 fetched records become 6, and
            // subList(0, 4) shows the placeholder plus the first 3 records; subList is a view
            // backed by recordList.
            if (toolDetail?.recordList?.size!! > 4) {
                toolUseRecordAdapter.setList(toolDetail?.recordList?.subList(0, 4))
            } else {
                toolUseRecordAdapter.setList(toolDetail?.recordList)
            }
        }
    }

    /**
     * Reloads the detail when a RefreshToolDetail is posted, using the same HUD and presenter path
     * as onCreate.
     */
    @Subscribe
    fun refreshToolDetail(r: RefreshToolDetail) {
        progressHUD.show()
        presenter.getToolDetail(toolId!!)

    }

    /**
     * Unregistering before super stops EventBus from delivering refresh events to an activity that
     * is being destroyed.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()

    }
}
