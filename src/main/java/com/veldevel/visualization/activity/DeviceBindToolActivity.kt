/*
 * Lets the user pick one tool for a device and submit the binding. The device id comes from the
 * intent; tapping the name or the code field starts DeviceToolEachBindActivity for a result, and
 * onActivityResult stores the chosen tool and shows it. The commit button sends the tool and
 * device ids through ToolPresenter. Of the IToolView callbacks only resultBind acts: it closes the
 * HUD, posts a refresh event on EventBus and finishes on success.
 */
package com.veldevel.visualization.activity

import android.app.Activity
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

/**
 * 设备绑定工具
 */
class DeviceBindToolActivity : BaseActivity(), IToolView {
    /**
     * Read from the "deviceId" extra with default 0, so it is non-null once onCreate has run,
     * which the later deviceId!! relies on.
     */
    private  var deviceId: Long? = null
    private lateinit var presenter: ToolPresenter
    /**
     * Stays null until a picker result arrives; the commit handler treats null as no tool chosen
     * yet.
     */
    private var bindToolId: Long? = null
    private var bindToolName: String? = null
    private var bindToolCode: String? = null
    private lateinit var progressHUD: KProgressHUD

    companion object{
        const val DEVICE_BIND_TOOL = 0x22
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_bao_yang_task)
        deviceId = intent.getLongExtra("deviceId", 0)
        val barTitle: TextView = findViewById(R.id.common_title)
        barTitle.text = "绑定工具"

        val back: ImageView = findViewById(R.id.common_left)
        back.setOnClickListener {
            finish()
        }
        // Listeners are wired before presenter and progressHUD are assigned, which works only
        // because no click can run before onCreate returns.
        initClick()
        presenter = ToolPresenter(this, this)
        progressHUD = ToolUtils.initProgressHUD(this)
    }


    private fun initClick(){
        // This local TextView shadows the bindToolName field, so inside initClick the name means
        // the view.
        val bindToolName = findViewById<TextView>(R.id.device_bind_tool_name)
        bindToolName.setOnClickListener {
            val intent = Intent()
            intent.setClass(this,DeviceToolEachBindActivity::class.java)
            intent.putExtra("deviceId",deviceId)
            // Both launches share extras and request code; only bindType differs, 273 here and 274
            // for the code field.
            intent.putExtra("bindType",273)
            startActivityForResult(intent, DEVICE_BIND_TOOL)
        }

        val findCurrent = findViewById<TextView>(R.id.device_bind_tool_code)
        findCurrent.setOnClickListener {
            val intent = Intent()
            intent.setClass(this,DeviceToolEachBindActivity::class.java)
            intent.putExtra("deviceId",deviceId)
            intent.putExtra("bindType",274)
            startActivityForResult(intent, DEVICE_BIND_TOOL)
        }

        val bindBtn = findViewById<TextView>(R.id.device_bind_tool_commit)
        bindBtn.setOnClickListener {
            if (bindToolId == null){
                CustomToast.showToast(this,"请先选择工具")
                return@setOnClickListener
            }
            progressHUD.show()
            presenter.deviceToolBind(bindToolId!!,deviceId!!)
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DEVICE_BIND_TOOL && resultCode == Activity.RESULT_OK ){
            // If the result intent or its "data" bundle is missing, all three become null and
            // commit is refused again; a bundle without toolId gives 0, not null.
            bindToolName = data?.getBundleExtra("data")?.getString("toolName")
            bindToolCode = data?.getBundleExtra("data")?.getString("toolCode")
            bindToolId = data?.getBundleExtra("data")?.getLong("toolId",0)
            val tvToolName: TextView = findViewById(R.id.device_bind_tool_name)
            tvToolName.text = bindToolName
            val tvToolCode: TextView = findViewById(R.id.device_bind_tool_code)
            tvToolCode.text = bindToolCode

        }
    }

    override fun resultUnbind(isSuccess: Boolean, message: String) {

    }

    override fun resultBind(isSuccess: Boolean, message: String) {
        // The presenter's message is shown for both outcomes; on failure the screen stays open
        // with the chosen tool for a retry.
        progressHUD.dismiss()
        CustomToast.showToast(this,message)
        if (isSuccess){
            EventBus.getDefault().post(DeviceInfoByScanActivity.DeviceInfoByScanBean())
            finish()
        }
    }

    override fun resultDeviceListSelect(isSuccess: Boolean, list: MutableList<DeviceToolBindBean>?, message: String) {

    }

    override fun resultToolTypeList(isSuccess: Boolean, list: MutableList<ToolTypeBean>?, message: String) {


    }
    override fun resultToolList(isSuccess: Boolean, list: MutableList<ToolBean>?, message: String) {

    }
    override fun resultToolListSelect(isSuccess: Boolean, list: MutableList<DeviceToolBindBean>?, message: String) {

    }

    override fun resultToolDetail(isSuccess: Boolean, toolDetail: ToolDetailBean?, message: String) {

    }

}
