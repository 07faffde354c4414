/*
 * Lets the user pick a tool to bind to a device, or a device to bind to a tool, and returns the
 * choice to the caller as a Bundle under the "data" extra with RESULT_OK. The "bindType" extra
 * sets the direction and whether searches match on name or code. It drives the title, the search
 * hint, which presenter call loads the list, and which keys go into the result. The initial
 * empty-key load and searches sent with Enter both fill the list through resultToolListSelect or
 * resultDeviceListSelect, and those store the rows that item clicks later read. Scanning a QR code
 * instead fetches one tool or device by id and returns it if it passes the checks in
 * resultToolDetail or resultDeviceInfo.
 */
package com.veldevel.neteasevisualization.activity

import android.app.Activity
import android.os.Bundle
import android.content.Intent
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.adapter.DeviceToolBindAdapter
import com.veldevel.neteasevisualization.bean.DeviceBoundToolBean
import com.veldevel.neteasevisualization.bean.DeviceInfo
import com.veldevel.neteasevisualization.bean.DeviceMaintainAndRepairInfo
import com.veldevel.neteasevisualization.bean.DeviceToolBindBean
import com.veldevel.neteasevisualization.bean.DeviceUseCountBean
import com.veldevel.neteasevisualization.bean.ToolBean
import com.veldevel.neteasevisualization.bean.ToolDetailBean
import com.veldevel.neteasevisualization.bean.ToolTypeBean
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.interfaces.IDeviceView
import com.veldevel.neteasevisualization.interfaces.IToolView
import com.veldevel.neteasevisualization.presenter.DevicePresenter
import com.veldevel.neteasevisualization.presenter.ToolPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils

/** 设备工具相互绑定的选择框 */
class DeviceToolEachBindActivity: BaseActivity(), IToolView, IDeviceView {

    companion object {
        /**
         * Request code given to startActivityForResult for the scanner; onActivityResult reacts
         * only to results carrying it.
         */
        const val SCAN_BIND = 0x201

        /**
         * Either of these two values makes the screen list tools: NAME searches the "toolName"
         * field and CODE searches "toolCode".
         */
        const val DEVICE_BIND_TOOL_NAME = 0x111
        const val DEVICE_BIND_TOOL_CODE = 0x112

        /**
         * Either of these two values makes the screen list devices: NAME searches "deviceName" and
         * any other value searches "deviceCode".
         */
        const val TOOL_BIND_DEVICE_NAME = 0x121
        const val TOOL_BIND_DEVICE_CODE = 0x122
    }

    /**
     * presenter serves the tool and device list queries and the scanned-tool detail, while
     * devicePresenter only loads info for a scanned device.
     */
    private lateinit var presenter: ToolPresenter
    private lateinit var devicePresenter: DevicePresenter
    /**
     * Shown before a search or scan lookup and dismissed at the top of each of the four result
     * callbacks that handle lookups.
     */
    private lateinit var progressHUD: KProgressHUD

    /**
     * Set once in onCreate; it is -1 when the extra is absent, and then no list is requested and
     * the title and hint stay as the layout has them.
     */
    private var bindType: Int? = null
    private var deviceId: Long? = null
    /**
     * The tool whose candidate devices are listed; onCreate sets it before the first
     * requestDeviceListSelect call, which needs it non-null, and it is 0 if the extra is missing.
     */
    private var toolId: Long? = null
    /**
     * Read from the last stored user when the activity is constructed; the first field of a
     * scanned tool code is compared against it.
     */
    private val subscriptionId = UserDataHelper.getInstance().lastUser.subscriptionId

    /**
     * Rows from the last successful list callback; item clicks index into it, so each callback
     * assigns it together with updating the adapter to keep positions in step.
     */
    private var deviceToolBindSelectList: List<DeviceToolBindBean>? = null
    private lateinit var deviceSelectToolBindAdapter: DeviceToolBindAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_choose)

        findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }

        findViewById<TextView>(R.id.common_right_func).text = "扫码绑定"
        findViewById<TextView>(R.id.common_right_func).visibility = View.VISIBLE
        // Opens the scanner; its answer comes back through onActivityResult under SCAN_BIND.
        findViewById<TextView>(R.id.common_right_func).setOnClickListener {
            val intent = Intent()
            intent.setClass(this, QrCodeScanActivity::class.java)
            startActivityForResult(intent, SCAN_BIND)
        }

        presenter = ToolPresenter(this, this)
        devicePresenter = DevicePresenter(this, this)
        progressHUD = ToolUtils.initProgressHUD(this)

        initSearchEditText()

        bindType = intent.getIntExtra("bindType", -1)
        // In tool-picking mode, the first load uses an empty search key.
        if (bindType == DEVICE_BIND_TOOL_NAME || bindType == DEVICE_BIND_TOOL_CODE) {
            deviceId = intent.getLongExtra("deviceId", 0)
            requestToolListSelect(bindType!!, "")
            findViewById<TextView>(R.id.common_title).text = "选择工具"
            findViewById<EditText>(R.id.choose_search_edit_text).hint = "输入工具信息进行搜索"
        } else if (bindType == TOOL_BIND_DEVICE_NAME || bindType == TOOL_BIND_DEVICE_CODE) {
            // In device-picking mode, toolId must be stored before requestDeviceListSelect runs,
            // because that call reads it.
            toolId = intent.getLongExtra("toolId", 0)
            requestDeviceListSelect(bindType!!, "")
            findViewById<TextView>(R.id.common_title).text = "选择设备"
            findViewById<EditText>(R.id.choose_search_edit_text).hint = "输入设备信息进行搜索"
        }

        // The adapter receives bindType so rows show tool or device fields; it starts with no data
        // until a list callback arrives.
        deviceSelectToolBindAdapter = DeviceToolBindAdapter(this.bindType!!, null)
        findViewById<RecyclerView>(R.id.choose_rv).adapter = deviceSelectToolBindAdapter
        findViewById<RecyclerView>(R.id.choose_rv).layoutManager =
            LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)

        // This view appears when setNewInstance(null) clears the list after an empty or null
        // result.
        val noData = LayoutInflater.from(this).inflate(R.layout.common_no_data,null)
        deviceSelectToolBindAdapter.setEmptyView(noData)

        deviceSelectToolBindAdapter.setOnItemClickListener { _, _, position ->
            if (deviceToolBindSelectList?.get(position)?.isUsed == true) {
                return@setOnItemClickListener
            }

            val bundle = Bundle()
            // Which keys are written depends on the mode, and the id is asserted non-null with !!.
            if (bindType == DEVICE_BIND_TOOL_NAME || bindType == DEVICE_BIND_TOOL_CODE) {
                val data = deviceToolBindSelectList?.get(position)
                bundle.putString("toolName", data?.toolName)
                bundle.putString("toolCode", data?.toolCode)
                bundle.putLong("toolId", data?.toolId!!)
            } else if (bindType == TOOL_BIND_DEVICE_NAME || bindType == TOOL_BIND_DEVICE_CODE) {
                val data = deviceToolBindSelectList?.get(position)
                bundle.putString("deviceName", data?.deviceName)
                bundle.putString("deviceCode", data?.deviceCode)
                bundle.putLong("deviceId", data?.deviceId!!)
            }
            // Same result shape as the scan callbacks use: a Bundle under "data" with RESULT_OK.
            val intent = Intent()
            intent.putExtra("data", bundle)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /** 请求设备搜索结果 */
    private fun requestDeviceListSelect(type: Int, key: String) {
        // The search field name comes from the type, and key is the user's text or an empty string
        // on the first load.
        presenter.getDeviceListSelect(toolId!!, if (type == TOOL_BIND_DEVICE_NAME) "deviceName" else "deviceCode", key)
    }

    /** 请求工具搜索结果 */
    private fun requestToolListSelect(type: Int, key: String) {
        presenter.getToolListSelect(if (type == DEVICE_BIND_TOOL_NAME) "toolName" else "toolCode", key)
    }

    /** 搜索框的回调 */
    private fun initSearchEditText() {
        // Only the Enter key's ACTION_UP triggers a search, so the down event does not fire a
        // second request. Returning true consumes it, and other keys return false and go on to the
        // field.
        findViewById<EditText>(R.id.choose_search_edit_text).setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                val key = findViewById<EditText>(R.id.choose_search_edit_text).text.toString()
                if (bindType == TOOL_BIND_DEVICE_CODE || bindType == TOOL_BIND_DEVICE_NAME) {
                    // The HUD stays up until resultDeviceListSelect dismisses it.
                    progressHUD.show()
                    requestDeviceListSelect(bindType!!, key)
                } else if (bindType == DEVICE_BIND_TOOL_CODE || bindType == DEVICE_BIND_TOOL_NAME) {
                    progressHUD.show()
                    requestToolListSelect(bindType!!, key)
                }
                // The keyboard is hidden after any Enter, even when bindType matches neither mode.
                ToolUtils.hideInputMethod(this)
                return@setOnKeyListener true
            }
            false
        }
    }

    /** 扫码结果回调 */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled scans are ignored silently.
        if (requestCode == SCAN_BIND && resultCode == Activity.RESULT_OK) {
            if (data == null) {
                CustomToast.showToast(this, "数据异常")
                return
            }
            // The scanned text is read from "content" inside the "data" bundle; null content falls
            // through to the format or "not a device" toast.
            val qrCode = data.getBundleExtra("data")
            val content = qrCode?.getString("content")
            if (bindType == DEVICE_BIND_TOOL_NAME || bindType == DEVICE_BIND_TOOL_CODE) {
                // 工具二维码以"-"分隔：订阅号-系统类型(4为工器具)-工具ID-...
                if (content != null && content.contains("-")) {
                    // Only the first three fields are read: contents[0] must equal the current
                    // user's subscriptionId, contents[1] must be "4", and contents[2] is the tool
                    // id. Example: "12-4-305-x" loads tool 305. A non-numeric third field shows
                    // the format error.
                    val contents = content.split("-")
                    // A code with fewer than four parts, such as "12-4-305", is rejected before
                    // any field is checked.
                    if (contents.size < 4) {
                        CustomToast.showToast(this, "未能识别的格式")
                        return
                    }
                    // The check compares text against subscriptionId's string form.
                    if (contents[0] != subscriptionId.toString()) {
                        CustomToast.showToast(this, "订阅号不匹配")
                        return
                    }
                    if (contents[1] != "4") {
                        CustomToast.showToast(this, "类型不匹配")
                        return
                    }
                    val toolId = contents[2].toLongOrNull()
                    if (toolId == null) {
                        CustomToast.showToast(this, "未能识别的格式")
                        return
                    }
                    progressHUD.show()
                    // The answer arrives in resultToolDetail, which dismisses the HUD.
                    presenter.getToolDetail(toolId)
                } else {
                    CustomToast.showToast(this, "未能识别的格式")
                }
            } else if (bindType == TOOL_BIND_DEVICE_NAME || bindType == TOOL_BIND_DEVICE_CODE) {
                // 设备ID取最后一个"="之后的内容
                if (content != null && content.contains("type=device")) {
                    // The device id is whatever follows the last "=", so extra "=" earlier in the
                    // string are skipped. Example: "a=b&type=device&id=77" gives 77. A non-numeric
                    // tail shows the format error.
                    val contents = content.split("=")
                    // split always returns at least one element, so the last index is valid even
                    // with no "=" after the match check.
                    val deviceId = contents[contents.size-1].toLongOrNull()
                    if (deviceId == null) {
                        CustomToast.showToast(this, "未能识别的格式")
                        return
                    }
                    progressHUD.show()
                    // The answer arrives in resultDeviceInfo, which dismisses the HUD.
                    devicePresenter.requestDeviceInfoById(deviceId)
                } else {
                    CustomToast.showToast(this, "不是设备二维码")
                }
            }
        }
    }

    /** 扫码选择工具结果回调 */
    override fun resultToolDetail(
        isSuccess: Boolean,
        toolDetail: ToolDetailBean?,
        message: String
    ) {
        progressHUD.dismiss()
        if (isSuccess) {
            //判断未绑定
            if (toolDetail?.deviceId != null) {
                CustomToast.showToast(this, "该工具已经绑定了其他设备")
            } else {
                val bundle = Bundle()
                bundle.putString("toolName", toolDetail?.toolName)
                bundle.putString("toolCode", toolDetail?.toolCode)
                bundle.putLong("toolId", toolDetail?.id ?: 0)

                val intent = Intent()
                intent.putExtra("data", bundle)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultDeviceListSelect(
        isSuccess: Boolean,
        list: List<DeviceToolBindBean>?,
        message: String
    ) {
        // A failed load keeps the previous rows and shows no message.
        progressHUD.dismiss()
        if (isSuccess) {
            this.deviceToolBindSelectList = list
            if (list.isNullOrEmpty()) {
                // Clearing with null shows the empty view, and the stored list is null or empty,
                // so no row can be clicked.
                deviceSelectToolBindAdapter.setNewInstance(null)
            } else {
                deviceSelectToolBindAdapter.setList(list)
            }
        }
    }

    override fun resultToolListSelect(
        isSuccess: Boolean,
        list: List<DeviceToolBindBean>?,
        message: String
    ) {
        // Works the same as resultDeviceListSelect, filling the list with tools instead.
        progressHUD.dismiss()
        if (isSuccess) {
            this.deviceToolBindSelectList = list
            if (list.isNullOrEmpty()) {
                deviceSelectToolBindAdapter.setNewInstance(null)
            } else {
                deviceSelectToolBindAdapter.setList(list)
            }
        }
    }

    /**
     * These IToolView callbacks are not used by this screen and do nothing.
     */
    override fun resultToolTypeList(isSuccess: Boolean, list: List<ToolTypeBean>?, message: String) {}

    override fun resultToolList(isSuccess: Boolean, list: List<ToolBean>?, message: String) {}

    override fun resultBind(isSuccess: Boolean, message: String) {}

    override fun resultUnbind(isSuccess: Boolean, message: String) {}

    /** 扫码选择设备的回调 */
    override fun resultDeviceInfo(
        isSuccess: Boolean,
        deviceInfo: DeviceInfo?,
        maintainList: MutableList<DeviceMaintainAndRepairInfo>?,
        repairList: MutableList<DeviceMaintainAndRepairInfo>?,
        useCountBeans: MutableList<DeviceUseCountBean>?,
        toolRecords: MutableList<DeviceBoundToolBean>?,
        repairAndMaintainAndCheckList: MutableList<DeviceMaintainAndRepairInfo>?,
        message: String?
    ) {
        // Only deviceInfo is used here; the maintenance, repair, use-count and tool-record lists
        // are ignored.
        progressHUD.dismiss()
        if (isSuccess) {
            // A device with isDisabled equal to 1 is refused. Any other value returns the device,
            // with the id falling back to 0 if deviceInfo or its id is null.
            if (deviceInfo?.isDisabled == 1) {
                CustomToast.showToast(this, "该设备已停用")
            } else {
                val bundle = Bundle()
                bundle.putString("deviceName", deviceInfo?.deviceName)
                bundle.putString("deviceCode", deviceInfo?.deviceCode)
                bundle.putLong("deviceId", deviceInfo?.id ?: 0)

                val intent = Intent()
                intent.putExtra("data", bundle)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }
        } else {
            // On failure the presenter's message is shown and the screen stays open for another
            // try.
            CustomToast.showToast(this, message)
        }
    }

}
