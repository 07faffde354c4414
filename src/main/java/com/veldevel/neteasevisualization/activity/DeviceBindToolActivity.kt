/*
 * Lets the user pick one tool for a device and submit the binding. The device id comes from the
 * launching intent. Tapping the name or code field opens DeviceToolEachBindActivity, and its
 * result fills bindToolName, bindToolCode and bindToolId and shows the first two. Submit needs a
 * chosen tool id; it then shows the progress HUD and calls ToolPresenter.deviceToolBind. The
 * presenter answers through resultBind, which hides the HUD and shows the message. On success it
 * also posts a DeviceInfoByScanBean event and closes the screen.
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
 * 设备绑定工具
 */
class DeviceBindToolActivity : BaseActivity(),IToolView {

    /**
     * Read in onCreate with a default of 0, so it is non-null afterwards and the deviceId!! at
     * submit holds.
     */
    private var deviceId:Long?=null
    private lateinit var presenter:ToolPresenter
    private var bindToolName:String?=null
    private var bindToolCode:String?=null
    /**
     * Null until a picker result comes back; submit checks it to stop a bind without a tool.
     */
    private var bindToolId:Long?=null
    private lateinit var progressHUD: KProgressHUD

    companion object{
        /**
         * Request code shared by both picker launches, so onActivityResult handles the name and
         * code picks the same way.
         */
        const val DEVICE_BIND_TOOL = 0x22
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_bind_tool)
        deviceId = intent.getLongExtra("deviceId",0)
        findViewById<TextView>(R.id.common_title).text = "绑定工具"
        findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }
        // The listeners read presenter and progressHUD only when tapped, so they can be set up
        // before those are created below.
        initClick()
        presenter = ToolPresenter(this,this)
        progressHUD = ToolUtils.initProgressHUD(this)
    }

    private fun initClick(){
        // 选择工具
        findViewById<TextView>(R.id.device_bind_tool_name).setOnClickListener {
            var intent = Intent().apply {
                setClass(this@DeviceBindToolActivity,DeviceToolEachBindActivity::class.java)
                putExtra("deviceId",deviceId)
                // The name field sends bindType 0x111 and the code field 0x112; either result
                // comes back through the same request code.
                putExtra("bindType",0x111)
            }
            startActivityForResult(intent,DEVICE_BIND_TOOL)
        }
        // 选择条形码
        findViewById<TextView>(R.id.device_bind_tool_code).setOnClickListener {
            var intent = Intent().apply {
                setClass(this@DeviceBindToolActivity,DeviceToolEachBindActivity::class.java)
                putExtra("deviceId",deviceId)
                putExtra("bindType",0x112)
            }
            startActivityForResult(intent,DEVICE_BIND_TOOL)
        }
        // 提交
        findViewById<TextView>(R.id.device_bind_tool_commit).setOnClickListener {
            if (bindToolId==null){
                CustomToast.showToast(this,"请先选择工具")
                return@setOnClickListener
            }
            progressHUD.show()
            // Both ids are non-null here, since the tool id was just checked and deviceId was set
            // in onCreate. The HUD stays up until resultBind dismisses it.
            presenter.deviceToolBind(bindToolId!!,deviceId!!)
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DEVICE_BIND_TOOL && resultCode== RESULT_OK){
            // If data or its "data" bundle is missing, all three fields become null and both views
            // go blank. A bundle without toolId gives 0 rather than null.
            bindToolName = data?.getBundleExtra("data")?.getString("toolName")
            bindToolCode = data?.getBundleExtra("data")?.getString("toolCode")
            bindToolId = data?.getBundleExtra("data")?.getLong("toolId",0)
            findViewById<TextView>(R.id.device_bind_tool_name).text =bindToolName
            findViewById<TextView>(R.id.device_bind_tool_code).text = bindToolCode
        }
    }

    /**
     * Only resultBind does any work, because this screen calls no other presenter method; the
     * other callbacks are empty.
     */
    override fun resultToolTypeList(isSuccess: Boolean, list: List<ToolTypeBean>?, message: String) {

    }

    override fun resultToolList(isSuccess: Boolean, list: List<ToolBean>?, message: String) {

    }

    override fun resultToolListSelect(isSuccess: Boolean, list: List<DeviceToolBindBean>?, message: String) {

    }

    override fun resultToolDetail(isSuccess: Boolean, toolDetail: ToolDetailBean?, message: String) {

    }

    override fun resultDeviceListSelect(isSuccess: Boolean, list: List<DeviceToolBindBean>?, message: String) {

    }

    override fun resultBind(isSuccess: Boolean, message: String) {
        progressHUD.dismiss()
        CustomToast.showToast(this, message)
        // On failure the screen stays open with the same selection, so the user can submit again.
        if (isSuccess){
            EventBus.getDefault().post(DeviceInfoByScanActivity.DeviceInfoByScanBean())
            finish()
        }
    }

    override fun resultUnbind(isSuccess: Boolean, message: String) {

    }
}
