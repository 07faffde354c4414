/*
 * Lets the user choose a device for one tool and submit the binding. Tapping the name or code
 * field opens DeviceToolEachBindActivity with the tool id and a bindType, and the picked device
 * comes back through onActivityResult into the fields here. Commit needs a chosen device id, shows
 * a progress HUD and asks ToolPresenter to bind. The presenter answers through resultBind, which
 * dismisses the HUD and on success posts a refresh event for ToolDetailActivity before closing.
 */
package com.veldevel.visualization.activity

import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.DeviceToolBindBean
import com.veldevel.visualization.bean.ToolBean
import com.veldevel.visualization.bean.ToolDetailBean
import com.veldevel.visualization.bean.ToolTypeBean
import com.veldevel.visualization.interfaces.IToolView
import com.veldevel.visualization.presenter.ToolPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus

class ToolBindDeviceActivity:BaseActivity(), IToolView {
    companion object{
        /**
         * One request code serves both pick launches, so onActivityResult handles a pick from the
         * name field and the code field the same way.
         */
        const val TOOL_BIND_DEVICE = 0x11
    }
    private var toolId:Long?=null
    private var bindDeviceName:String?=null
    private var bindDeviceCode:String?=null
    private var bindDeviceId:Long?=null
    private lateinit var progressHUD: KProgressHUD
    private lateinit var presenter: ToolPresenter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_registration_of_outsourcing_receipt_and_delivery)
        val title = findViewById<TextView>(R.id.common_title)
        title.text = "绑定设备"
        findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }
        initClick()
        // getLongExtra returns 0 when the extra is absent, so toolId is non-null from here on; the
        // click listeners set just before read it only when tapped.
        toolId = intent.getLongExtra("toolId",0)
        presenter = ToolPresenter(this,this)
        progressHUD = ToolUtils.initProgressHUD(this)


    }
    private fun initClick() {
        findViewById<TextView>(R.id.tool_bind_device_name).setOnClickListener {
            val intent = Intent()
            intent.setClass(this,DeviceToolEachBindActivity::class.java)
            intent.putExtra("toolId",toolId)
            // The two fields differ only in this bindType value passed to the picker.
            intent.putExtra("bindType",289)
            startActivityForResult(intent, TOOL_BIND_DEVICE)
        }
        findViewById<TextView>(R.id.tool_bind_device_code).setOnClickListener {
            val intent = Intent()
            intent.setClass(this,DeviceToolEachBindActivity::class.java)
            intent.putExtra("toolId",toolId)
            intent.putExtra("bindType",290)
            startActivityForResult(intent, TOOL_BIND_DEVICE)
        }

        findViewById<TextView>(R.id.tool_bind_device_commit).setOnClickListener {
            // This check keeps the later bindDeviceId!! from throwing; toolId!! holds because
            // onCreate always assigned it.
            if (bindDeviceId == null){
                CustomToast.showToast(this,"请先选择设备")
                return@setOnClickListener
            }
            progressHUD.show()
            presenter.deviceToolBind(toolId!!,bindDeviceId!!)
        }


    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == TOOL_BIND_DEVICE && resultCode == RESULT_OK){
            // Each value is read from the "data" bundle; if that bundle is missing, all three
            // become null and commit stays blocked.
            bindDeviceName = data?.getBundleExtra("data")?.getString("deviceName")
            bindDeviceCode = data?.getBundleExtra("data")?.getString("deviceCode")
            // A bundle without deviceId yields 0 rather than null, which passes the commit check.
            bindDeviceId = data?.getBundleExtra("data")?.getLong("deviceId",0)
            findViewById<TextView>(R.id.tool_bind_device_name).text = bindDeviceName
            findViewById<TextView>(R.id.tool_bind_device_code).text = bindDeviceCode
        }
    }

    override fun resultBind(
        isSuccess: Boolean,
        message: String
    ) {
        progressHUD.dismiss()
        // The message toast is shown in both cases, and on success it still runs after finish().
        if (isSuccess){
            EventBus.getDefault().post(ToolDetailActivity.RefreshToolDetail())
            finish()
        }
        CustomToast.showToast(this,message)
    }

    /**
     * These callbacks are left empty; this screen only acts on resultBind.
     */
    override fun resultDeviceListSelect(
        isSuccess: Boolean,
        list: MutableList<DeviceToolBindBean>?,
        message: String
    ) {
    }

    override fun resultToolDetail(
        isSuccess: Boolean,
        toolDetail: ToolDetailBean?,
        message: String
    ) {
    }

    override fun resultToolList(
        isSuccess: Boolean,
        list: MutableList<ToolBean>?,
        message: String
    ) {
    }

    override fun resultToolListSelect(
        isSuccess: Boolean,
        list: MutableList<DeviceToolBindBean>?,
        message: String
    ) {
    }

    override fun resultToolTypeList(
        isSuccess: Boolean,
        list: MutableList<ToolTypeBean>?,
        message: String
    ) {
    }

    override fun resultUnbind(
        isSuccess: Boolean,
        message: String
    ) {
    }

}
