/*
 * Lets the user pick one device for a tool, or one tool for a device, and hands the choice back to
 * the calling screen as an activity result. The int extra bindType decides the direction and which
 * field the search uses. onCreate loads the full list through ToolPresenter, the search box
 * reloads it filtered, and the list callbacks fill both the adapter and deviceToolBindSelectList.
 * A choice can also come from a QR scan: onActivityResult checks the scanned text and asks
 * DevicePresenter or ToolPresenter for details, and resultDeviceInfo or resultToolDetail finishes
 * the screen. Each successful path returns a Bundle under the extra "data" with the same name,
 * code and id keys.
 */
package com.veldevel.visualization.activity

import android.content.Intent
import android.os.Bundle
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
import com.veldevel.visualization.adapter.DeviceToolBindAdapter
import com.veldevel.visualization.bean.DeviceBoundToolBean
import com.veldevel.visualization.bean.DeviceInfo
import com.veldevel.visualization.bean.DeviceMaintainAndRepairInfo
import com.veldevel.visualization.bean.DeviceToolBindBean
import com.veldevel.visualization.bean.DeviceUseCountBean
import com.veldevel.visualization.bean.ToolBean
import com.veldevel.visualization.bean.ToolDetailBean
import com.veldevel.visualization.bean.ToolTypeBean
import com.veldevel.visualization.db.UserDataHelper
import com.veldevel.visualization.interfaces.IDeviceView
import com.veldevel.visualization.interfaces.IToolView
import com.veldevel.visualization.presenter.DevicePresenter
import com.veldevel.visualization.presenter.ToolPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils

class DeviceToolEachBindActivity : BaseActivity(), IToolView, IDeviceView {

    /**
     * Set in onCreate from the intent, or -1 when the extra is absent. Every branch below compares
     * it with the four companion constants, so a value matching none of them leaves the list
     * unloaded and the title unchanged.
     */
    private var bindType: Int? = null

    private lateinit var presenter: ToolPresenter

    private lateinit var devicePresenter: DevicePresenter
    private lateinit var progressHUD: KProgressHUD

    /**
     * Read once when the activity is constructed, from the last stored user. It is compared as a
     * string with the first dash-separated field of a scanned tool code.
     */
    private val subscriptionId = UserDataHelper.getInstance().lastUser.subscriptionId
    /**
     * The adapter and deviceToolBindSelectList are filled from the same response, so the adapter
     * position given to the click handler indexes the same bean in the list.
     */
    private lateinit var deviceSelectToolBindAdapter: DeviceToolBindAdapter

    //设备选择工具被绑定列表
    private var deviceToolBindSelectList: List<DeviceToolBindBean>? = null

    //工具id
    private var toolId: Long? = null
    //设备id
    private var deviceId: Long? = null

    /**
     * The first pair is used when a tool chooses a device, and the second when a device chooses a
     * tool. Within each pair, the first value searches by name and the second by code. SCAN_BIND
     * is only the request code for the scanner.
     */
    companion object{
        //工具后台绑定设备状态值
        const val TOOL_BIND_DEVICE_NAME: Int = 289
        const val TOOL_BIND_DEVICE_CODE: Int = 290
        //设备后台绑定工具状态值
        const val DEVICE_BIND_TOOL_NAME: Int = 273
        const val DEVICE_BIND_TOOL_CODE: Int = 274
        //扫码绑定
        const val SCAN_BIND: Int = 513
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_material)

        findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }

        findViewById<TextView>(R.id.common_right_func).text = "扫码绑定"
        findViewById<TextView>(R.id.common_right_func).visibility = View.VISIBLE
        findViewById<TextView>(R.id.common_right_func).setOnClickListener {
            val intent = Intent()
            intent.setClass(this, QrCodeScanActivity::class.java)
            // The scanner's answer comes back in onActivityResult under this request code.
            startActivityForResult(intent, SCAN_BIND)
        }

        presenter = ToolPresenter(this, this)
        devicePresenter = DevicePresenter(this, this)
        progressHUD = ToolUtils.initProgressHUD(this)

        // The key listener reads bindType only when Enter is pressed, so it can be registered
        // before bindType is read from the intent.
        initSearchEditText()

        //跳转过来的参数值
        bindType = intent.getIntExtra("bindType", -1)
        // The tool direction stores toolId, which requestDeviceListSelect needs. Both directions
        // first load the whole list by passing an empty search string. For example, bindType 290
        // stores toolId and lists devices searched by code.
        if(bindType == TOOL_BIND_DEVICE_NAME || bindType == TOOL_BIND_DEVICE_CODE) {
            toolId = intent.getLongExtra("toolId", 0)
            requestDeviceListSelect(bindType!!, "")
            findViewById<TextView>(R.id.common_title).text = "选择设备"
            findViewById<EditText>(R.id.choose_search_edit_text).hint = "输入设备信息进行搜索"
        }else if(bindType == DEVICE_BIND_TOOL_NAME || bindType == DEVICE_BIND_TOOL_CODE) {
            deviceId = intent.getLongExtra("deviceId", 0)
            requestToolListSelect(bindType!!, "")
            findViewById<TextView>(R.id.common_title).text = "选择工具"
            findViewById<EditText>(R.id.choose_search_edit_text).hint = "输入工具信息进行搜索"
        }

        //recycleView点击刷新布局
        deviceSelectToolBindAdapter = DeviceToolBindAdapter(bindType!!, null)
        findViewById<RecyclerView>(R.id.choose_rv).adapter = deviceSelectToolBindAdapter
        findViewById<RecyclerView>(R.id.choose_rv).layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        //空视图
        val noDataView = LayoutInflater.from(this).inflate(R.layout.adapter_image, null)
        // Shown when a list callback clears the adapter with setNewInstance(null).
        deviceSelectToolBindAdapter.setEmptyView(noDataView)

        // Clicks on items whose isUsed() is true are ignored. Otherwise the chosen bean's name,
        // code and id go into a Bundle under the same keys the scan callbacks use, so the caller
        // reads one format whichever way the choice was made.
        deviceSelectToolBindAdapter.setOnItemClickListener { adapter, view, position ->
            if (deviceToolBindSelectList?.get(position)?.isUsed() == true) return@setOnItemClickListener

            val bundle = Bundle()
            //待选择绑定列表
            if(bindType == TOOL_BIND_DEVICE_NAME || bindType == TOOL_BIND_DEVICE_CODE) {
                val deviceToolBindBean = deviceToolBindSelectList?.get(position)
                bundle.putString("deviceName", deviceToolBindBean?.deviceName)
                bundle.putString("deviceCode", deviceToolBindBean?.deviceCode)
                bundle.putLong("deviceId", deviceToolBindBean?.deviceId!!)
            }else if(bindType == DEVICE_BIND_TOOL_NAME || bindType == DEVICE_BIND_TOOL_CODE) {
                val deviceToolBindBean = deviceToolBindSelectList?.get(position)
                bundle.putString("toolName", deviceToolBindBean?.toolName)
                bundle.putString("toolCode", deviceToolBindBean?.toolCode)
                bundle.putLong("toolId", deviceToolBindBean?.toolId!!)
            }

            val intent = Intent()
            intent.putExtra("data", bundle)
            setResult(RESULT_OK, intent)
            finish()
        }
    }

    /**
     * The name constant maps to the deviceName search field, and any other value maps to
     * deviceCode. toolId must already be set, which onCreate does before the first call.
     */
    private fun requestDeviceListSelect(bindType: Int, searchStr: String) {
        val searchType = if(bindType == TOOL_BIND_DEVICE_NAME) "deviceName" else "deviceCode"
        presenter.getDeviceListSelect(toolId!!, searchType, searchStr)
    }

    /**
     * Uses the same name-or-code mapping for tools. Unlike the device request, it sends no id.
     */
    private fun requestToolListSelect(bindType: Int, searchStr: String) {
        val searchType = if(bindType == DEVICE_BIND_TOOL_NAME) "toolName" else "toolCode"
        presenter.getToolListSelect(searchType, searchStr)
    }

    private fun initSearchEditText() {
        // Acts only on the key-up of Enter, so one press starts one search instead of two. The
        // spinner is shown before the request and dismissed by the matching list callback. Enter
        // is consumed in every case, even when bindType matches neither direction.
        findViewById<EditText>(R.id.choose_search_edit_text).setOnKeyListener { v, keyCode, event ->

            //是否是回车键
            if (keyCode == KeyEvent.KEYCODE_ENTER
                    && event.action == KeyEvent.ACTION_UP) {
                val searchStr = findViewById<EditText>(R.id.choose_search_edit_text).text.toString()

                if(bindType == TOOL_BIND_DEVICE_NAME || bindType == TOOL_BIND_DEVICE_CODE) {
                    progressHUD.show()
                    requestDeviceListSelect(bindType!!, searchStr)
                    ToolUtils.hideInputMethod(this)
                    return@setOnKeyListener true
                }else if(bindType == DEVICE_BIND_TOOL_NAME || bindType == DEVICE_BIND_TOOL_CODE) {
                    progressHUD.show()
                    requestToolListSelect(bindType!!, searchStr)
                    ToolUtils.hideInputMethod(this)
                    return@setOnKeyListener true
                }

                ToolUtils.hideInputMethod(this)
                return@setOnKeyListener true
            }

            false
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Any result other than RESULT_OK, such as a cancelled scan, is ignored without a message.
        if(requestCode == SCAN_BIND && resultCode == RESULT_OK) {

            if (data == null) {
                CustomToast.showToast(this, "数据异常")
                return
            }

            //获取二维码内容
            val bundle = data.getBundleExtra("data")
            // The scanned text is read from the "content" key of the "data" Bundle. If the bundle
            // or the key is missing, result is null, fails both format checks and shows a toast.
            val result = bundle?.getString("content")
            if (bindType == TOOL_BIND_DEVICE_NAME || bindType == TOOL_BIND_DEVICE_CODE) {
                if (result?.contains("type=device") == true) {
                    // The device id is whatever follows the last '='. For "a=1&type=device&id=57",
                    // the split gives [a, 1&type, device&id, 57], so id is 57. The reply arrives
                    // in resultDeviceInfo.
                    val resultList = result.split("=")
                    val id = resultList[resultList.size - 1]
                    val url = "https://iot.example/app/qrcode/getInfo?type=device&id=$id"
                    progressHUD.show()
                    devicePresenter.requestDeviceInfoByUrl(url)
                } else {
                    CustomToast.showToast(this, "不是设备二维码")
                }
            } else if (bindType == DEVICE_BIND_TOOL_NAME || bindType == DEVICE_BIND_TOOL_CODE) {
                if (result?.contains("-") == true) {
                    // A tool code needs at least four dash-separated fields. The first must equal
                    // subscriptionId, the second must be "4", and the third is the id passed to
                    // getToolDetail. With subscriptionId 12, "12-4-305-x" requests detail for id
                    // 305, and the reply arrives in resultToolDetail.
                    val resultList = result.split("-")
                    if (resultList.size < 4) {
                        CustomToast.showToast(this, "未能识别的格式")
                        return
                    }
                    if (resultList[0] != subscriptionId.toString()) {
                        CustomToast.showToast(this, "订阅号不匹配")
                        return
                    }
                    if (resultList[1] != "4") {
                        CustomToast.showToast(this, "类型不匹配")
                        return
                    }
                    val deviceId = resultList[2]
                    progressHUD.show()
                    presenter.getToolDetail(deviceId.toLong())
                } else {
                    CustomToast.showToast(this, "未能识别的格式")
                }
            }
        }
    }

    /**
     * Ends the tool scan path. A tool whose detail already has a deviceId is refused with a toast.
     * Otherwise its name, code and id (0 if absent) are returned in the same Bundle shape the list
     * click uses, and the activity finishes.
     */
    override fun resultToolDetail(isSuccess: Boolean, toolDetail: ToolDetailBean?, message: String) {
        progressHUD.dismiss()
        if (isSuccess) {
            if(toolDetail?.deviceId != null) {
                CustomToast.showToast(this, "该工具已经绑定了其他设备")
                return
            }

            //返回页面数据值
            val bundle = Bundle()
            bundle.putString("toolName", toolDetail?.toolName)
            bundle.putString("toolCode", toolDetail?.toolCode)
            bundle.putLong("toolId", toolDetail?.id?: 0)
            val intent = Intent()
            intent.putExtra("data", bundle)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    //工具后台绑定设备列表
    override fun resultDeviceListSelect(isSuccess: Boolean, list: List<DeviceToolBindBean>?, message: String) {
        // Only a successful response replaces the list, so a failed one keeps the earlier rows on
        // screen.
        progressHUD.dismiss()
        if (isSuccess) {
            deviceToolBindSelectList = list
            if (list == null || list.isEmpty()) {
                // A null or empty result clears the adapter so its empty view shows.
                // deviceToolBindSelectList takes the same null or empty value, so the click
                // handler never reads rows that are no longer shown.
                deviceSelectToolBindAdapter.setNewInstance(null)
            } else {
                deviceSelectToolBindAdapter.setList(list)
            }
        }
    }

    //设备后台绑定工具列表
    override fun resultToolListSelect(isSuccess: Boolean, list: List<DeviceToolBindBean>?, message: String) {
        // Mirrors resultDeviceListSelect for the tool direction, updating the same list and
        // adapter.
        progressHUD.dismiss()
        if (isSuccess) {
            deviceToolBindSelectList = list
            if (list == null || list.isEmpty()) {
                deviceSelectToolBindAdapter.setNewInstance(null)
            } else {
                deviceSelectToolBindAdapter.setList(list)
            }
        }
    }

    /**
     * Ends the device scan path. Only deviceInfo is read, and the maintenance, repair, use-count
     * and tool-record lists are ignored.
     */
    override fun resultDeviceInfo(isSuccess: Boolean, deviceInfo: DeviceInfo?, maintainList: List<DeviceMaintainAndRepairInfo>?, repairList: List<DeviceMaintainAndRepairInfo>?, useCountBeans: List<DeviceUseCountBean>?, toolRecords: List<DeviceBoundToolBean>?, message: String?) {
        progressHUD.dismiss()
        if (isSuccess) {
            // Only the value 1 refuses the device. Otherwise its name, code and id (0 if absent)
            // are returned like a list pick.
            if (deviceInfo?.isDisabled == 1) {  //停用的设备不可使用
                CustomToast.showToast(this, "该设备已停用")
                return
            }
            val bundle = Bundle()
            bundle.putString("deviceName", deviceInfo?.deviceName)
            bundle.putString("deviceCode", deviceInfo?.deviceCode)
            bundle.putLong("deviceId", deviceInfo?.id ?: 0L)

            val intent = Intent()
            intent.putExtra("data", bundle)
            setResult(RESULT_OK, intent)
            finish()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultBind(isSuccess: Boolean, message: String) {

    }

    override fun resultUpdateDeviceUseCount(isSuccess: Boolean, message: String?) {

    }

    override fun resultUnbind(isSuccess: Boolean, message: String) {

    }

    override fun resultToolTypeList(isSuccess: Boolean, list: List<ToolTypeBean>?, message: String) {

    }

    override fun resultToolList(isSuccess: Boolean, list: List<ToolBean>?, message: String) {

    }
}
