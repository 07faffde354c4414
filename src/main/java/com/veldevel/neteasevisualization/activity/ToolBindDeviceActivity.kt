/*
 * Lets the user pick a device for a tool and bind the two. onCreate reads the tool id. Tapping the
 * name or code field opens DeviceToolEachBindActivity for a result, and onActivityResult stores
 * the chosen device and shows it. Commit sends the bind through ToolPresenter, whose reply arrives
 * in resultBind. The other IToolView callbacks do nothing here.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.DeviceToolBindBean
import com.veldevel.neteasevisualization.bean.ToolBean
import com.veldevel.neteasevisualization.bean.ToolDetailBean
import com.veldevel.neteasevisualization.bean.ToolTypeBean
import com.veldevel.neteasevisualization.interfaces.IToolView
import com.veldevel.neteasevisualization.presenter.ToolPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils
import org.greenrobot.eventbus.EventBus

/**
 * 直接绑定设备页
 */
class ToolBindDeviceActivity : BaseActivity(), IToolView {

    /**
     * Set in onCreate from the "toolId" extra with a default of 0, so it is non-null once onCreate
     * has run, which the commit handler's !! relies on.
     */
    private var toolId: Long? = null

    private var bindDeviceName: String? = null
    private var bindDeviceCode: String? = null
    /**
     * Stays null until a pick returns, and the commit handler refuses to bind while it is null.
     */
    private var bindDeviceId: Long? = null

    private lateinit var presenter: ToolPresenter

    private lateinit var progressHUD: KProgressHUD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_tool_bind_device)
        findViewById<TextView>(R.id.common_title).text = "绑定设备"
        findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }
        // Runs before presenter and progressHUD are assigned; this works because those lateinit
        // fields are only read inside click listeners, which fire after onCreate returns.
        initClick()
        toolId = intent.getLongExtra("toolId", 0)
        presenter = ToolPresenter(this, this)
        progressHUD = ToolUtils.initProgressHUD(this)
    }

    private fun initClick() {
        findViewById<TextView>(R.id.tool_bind_device_name).setOnClickListener {
            val intent = Intent()
            intent.setClass(this, DeviceToolEachBindActivity::class.java)
            intent.putExtra("toolId", toolId)
            // The two launches differ only in bindType and share one request code, so a single
            // branch in onActivityResult handles either result.
            intent.putExtra("bindType", 289)
            startActivityForResult(intent, TOOL_BIND_DEVICE)
        }

        findViewById<TextView>(R.id.tool_bind_device_code).setOnClickListener {
            val intent = Intent()
            intent.setClass(this, DeviceToolEachBindActivity::class.java)
            intent.putExtra("toolId", toolId)
            intent.putExtra("bindType", 290)
            startActivityForResult(intent, TOOL_BIND_DEVICE)
        }

        findViewById<TextView>(R.id.tool_bind_device_commit).setOnClickListener {
            if (bindDeviceId == null) {
                CustomToast.showToast(this, "请先选择设备")
                return@setOnClickListener
            }
            // Shown here and dismissed in resultBind whether the bind succeeds or fails.
            progressHUD.show()
            presenter.deviceToolBind(toolId!!, bindDeviceId!!)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results and other request codes are ignored, so any earlier selection is kept.
        if (requestCode == TOOL_BIND_DEVICE && resultCode == RESULT_OK) {
            bindDeviceName = data?.getBundleExtra("data")?.getString("deviceName")
            bindDeviceCode = data?.getBundleExtra("data")?.getString("deviceCode")
            // Null when data or its "data" bundle is missing, but 0 when only "deviceId" is
            // absent, and 0 passes the commit check.
            bindDeviceId = data?.getBundleExtra("data")?.getLong("deviceId", 0L)
            findViewById<TextView>(R.id.tool_bind_device_name).text = bindDeviceName
            findViewById<TextView>(R.id.tool_bind_device_code).text = bindDeviceCode
        }
    }

    override fun resultToolList(isSuccess: Boolean, list: List<ToolBean>?, message: String) {}

    override fun resultBind(isSuccess: Boolean, message: String) {
        progressHUD.dismiss()
        if (isSuccess) {
            // Posted before finish so the detail screen refreshes with the new binding.
            EventBus.getDefault().post(ToolDetailActivity.RefreshToolDetail())
            finish()
        }
        // Shown for both outcomes; on success it follows finish, which only schedules the close.
        CustomToast.showToast(this, message)
    }

    override fun resultUnbind(isSuccess: Boolean, message: String) {}

    override fun resultToolDetail(isSuccess: Boolean, toolDetail: ToolDetailBean?, message: String) {}

    override fun resultToolListSelect(isSuccess: Boolean, list: List<DeviceToolBindBean>?, message: String) {}

    override fun resultToolTypeList(isSuccess: Boolean, list: List<ToolTypeBean>?, message: String) {}

    override fun resultDeviceListSelect(isSuccess: Boolean, list: List<DeviceToolBindBean>?, message: String) {}

    companion object {
        const val TOOL_BIND_DEVICE = 0x11
    }
}
