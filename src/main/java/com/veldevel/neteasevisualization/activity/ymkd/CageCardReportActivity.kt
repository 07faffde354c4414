/*
 * Runs the cage-card binding screen: the user scans for Bluetooth LE cards, ticks some in the
 * list, picks a room, and submits the ticked cards' MAC addresses with that room's gwCode through
 * CageCardReportPresenter. A scan click passes through three gates in order: Bluetooth on,
 * location permission (via EasyPermissions), then GPS on; only then does startScan hand off to
 * CageCardReportActivityScanCountdown. The room comes back from RoomListActivity through
 * onActivityResult and sets gwCode. The BleManager singleton is configured in initView and torn
 * down in onDestroy, and the presenter reports back through submitResult, which closes the
 * progress HUD that submit opened.
 */
package com.veldevel.neteasevisualization.activity.ymkd

import android.Manifest
import android.app.AlertDialog
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.clj.fastble.BleManager
import com.clj.fastble.scan.BleScanRuleConfig
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.adapter.ymkd.BlueToothDeviceListAdapter
import com.veldevel.neteasevisualization.interfaces.ymkd.ICageCardReport
import com.veldevel.neteasevisualization.presenter.ymkd.CageCardReportPresenter
import com.veldevel.neteasevisualization.util.CustomToast

import java.util.concurrent.atomic.AtomicReference

import pub.devrel.easypermissions.AfterPermissionGranted
import pub.devrel.easypermissions.EasyPermissions

/**
 * 笼卡绑定
 */
class CageCardReportActivity : YMKDBaseActivity(), EasyPermissions.PermissionCallbacks, ICageCardReport {
    companion object {
        const val REQUEST_CODE = 1911
    }

    private lateinit var actionBar: LinearLayout
    private var bleListenerReceiver: BluetoothMonitorReceiver? = null
    /**
     * Stays null until a room is chosen in RoomListActivity, and submit refuses to run while it is
     * null.
     */
    private var gwCode: String? = null
    lateinit var scanBtn: TextView
    lateinit var progressBar: ProgressBar
    lateinit var bottomView: LinearLayout
    lateinit var cellView: LinearLayout
    lateinit var allSelectBtn: TextView
    private lateinit var recyclerView: RecyclerView
    lateinit var adapter: BlueToothDeviceListAdapter
    var mData: ArrayList<MyBleDevice> = arrayListOf()
    private lateinit var presenter: CageCardReportPresenter
    private lateinit var hud: KProgressHUD


    /**
     * selected is mutable so item clicks and select-all can flip it in place; submit later filters
     * on it.
     */
    data class MyBleDevice(
        val name: String?,
        val macAddress: String,
        var selected: Boolean
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_cage_card_report)
        initNav()
        initView()
        initEvent()

    }

    override fun onDestroy() {
        super.onDestroy()
        // Disconnects first, then destroys the singleton that initView initialised.
        BleManager.getInstance().disconnectAllDevice()
        BleManager.getInstance().destroy()
    }

    /**
     * EasyPermissions calls this method again once every permission requested under REQUEST_CODE
     * is granted, so the GPS gate is re-entered without another click.
     */
    @AfterPermissionGranted(REQUEST_CODE)
    private fun checkPermission() {
        if (EasyPermissions.hasPermissions(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        ) {
            //已授予权限，处理事件

            if (checkGPSIsOpen()) {
                startScan()
            } else openGPS()

        } else {
            //去请求权限
            EasyPermissions.requestPermissions(
                this,
                "我们需要以下权限来读取蓝牙列表",
                REQUEST_CODE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            )
        }
    }

    private fun initEvent() {
        scanBtn.setOnClickListener {
            // The button label doubles as scan state. While the countdown shows digits such as
            // "3", neither branch matches, so a click only logs.
            if (scanBtn.text.equals("开始扫描")) {
                // Bluetooth must already be on before the permission and GPS checks begin.
                if (!BluetoothAdapter.getDefaultAdapter().isEnabled) {
                    CustomToast.showToast(this, "请在设置中开启蓝牙开关")
                    return@setOnClickListener
                }
                checkPermission()
            } else if (scanBtn.text.equals("停止扫描")) {
                stopScan()
            }
            Log.e("TAG", "initEvent: 倒计时进行中...")
        }
        // Request code 0 marks the room picker. Its result sets gwCode and the room label in
        // onActivityResult.
        cellView.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, RoomListActivity::class.java)
            intent.putExtra("type", 2)
            intent.putExtra("title", "选择房间号")
            startActivityForResult(intent, 0)
        }
        findViewById<TextView>(R.id.submit).setOnClickListener {
            if (mData.isEmpty()) {
                CustomToast.showToast(this, "没有可以提交的笼卡")
                return@setOnClickListener
            }
            if (gwCode == null) {
                CustomToast.showToast(this, "请选择房间号")
                return@setOnClickListener
            }
            // The selection is read from the adapter's list, which holds the rows the user
            // actually toggled.
            val selectedDevices = adapter.data.filter { it.selected }
            if (selectedDevices.isEmpty()) {
                CustomToast.showToast(this, "请选择笼卡")
                return@setOnClickListener
            }
            hud.setLabel("绑定中...")
            hud.show()

            val map = hashMapOf<String, Any>()
            // Only devices marked selected are submitted; an empty selection never reaches here
            // because of the check above.
            map["bluetoothUrl"] = selectedDevices.map { it.macAddress }
            // The check above guarantees a value, but gwCode is a mutable property, so Kotlin
            // cannot smart-cast it and needs the explicit assertion.
            map["gwCode"] = gwCode!!
            presenter.requestSubmit(map)
        }
        // Flips one row and redraws only that row instead of the whole list.
        adapter.setOnItemClickListener { adapter, view, i ->
            (adapter.data[i] as MyBleDevice).let {
                it.selected = !it.selected
                adapter.notifyItemChanged(i)
            }
        }
        allSelectBtn.setOnClickListener {
            adapter.data.forEach {
                // The label is read before it changes. With "全选", every row becomes true and the
                // label turns into "取消全选"; otherwise every row becomes false and the label returns
                // to "全选".
                it.selected = allSelectBtn.text == "全选"
            }
            adapter.notifyDataSetChanged()
            allSelectBtn.text = if (allSelectBtn.text == "全选") "取消全选" else "全选"
        }
    }


    private fun startScan() {
        // countdown in seconds, shared with the runnable
        val countdown = AtomicReference<Int?>(3)
        // The no-argument Handler binds to the calling thread's looper, which is the main thread
        // on these UI callback paths.
        val handler = Handler()
        val runnable = CageCardReportActivityScanCountdown(countdown, handler, this)
        scanBtn.text = countdown.get().toString()
        handler.postDelayed(runnable, 1000)
    }

    private fun stopScan() {
        BleManager.getInstance().cancelScan()
    }

    /**
     * 展示设备列表
     */
    private fun initView() {

        hud = KProgressHUD(this)

        presenter = CageCardReportPresenter(this, this)
        // Scan timeout is 10000 ms, so each scan is capped at 10 seconds.
        val scanRuleConfig = BleScanRuleConfig.Builder()
            .setScanTimeOut(10000)
            .build()
        val instance = BleManager.getInstance()
        // Initialised with the application context, since the singleton outlives this activity.
        instance.init(application)
        instance.initScanRule(scanRuleConfig)
        instance.enableLog(false)
        bleListenerReceiver = BluetoothMonitorReceiver()
        // Registered for Bluetooth adapter on/off broadcasts, which BluetoothMonitorReceiver
        // receives.
        registerReceiver(bleListenerReceiver, IntentFilter().apply {
            addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        })

        actionBar = findViewById(R.id.scan_bar)
        scanBtn = findViewById(R.id.scan_btn)
        progressBar = findViewById(R.id.progress)
        bottomView = findViewById(R.id.bottom_layout)
        cellView = findViewById(R.id.room_cell)
        allSelectBtn = findViewById(R.id.select_all)

        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // Starts with no data, so the inflated empty view shows until rows are set.
        adapter = BlueToothDeviceListAdapter(null)
        val emptyView = LayoutInflater.from(this).inflate(R.layout.common_no_data, null)
        adapter.setEmptyView(emptyView)
        recyclerView.adapter = adapter
    }

    private fun initNav() {
        val navView = findViewById<View>(R.id.main_bar)
        navView.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }
        navView.findViewById<TextView>(R.id.common_title).text = "笼卡绑定"
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result so EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied and the annotated checkPermission.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * Applies the same GPS gate as checkPermission before starting a scan.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        if (checkGPSIsOpen()) {
            startScan()
        } else openGPS()
    }

    private fun openGPS() {
        // "前往设置" opens the system location settings under REQUEST_CODE, so coming back triggers a
        // GPS recheck; "取消" only closes the dialog.
        AlertDialog.Builder(this).setTitle("扫描蓝牙需要打开定位功能").setPositiveButton("前往设置") { dialogInterface, i ->
            dialogInterface.dismiss()
            startActivityForResult(
                Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS),
                REQUEST_CODE
            )
        }.setNegativeButton("取消", null).create().show()
    }

    private fun checkGPSIsOpen(): Boolean {
        val locationManager = getSystemService(LOCATION_SERVICE) as LocationManager
        // Only the GPS provider is checked, so network-only location counts as off.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        CustomToast.showToast(this, "位置权限被拒绝，无法使用该功能")
    }

    /**
     * Called by the presenter after requestSubmit. It hides the "绑定中..." HUD and shows the
     * presenter's message only on failure.
     */
    override fun submitResult(isSuccess: Boolean, message: String) {
        hud.dismiss()
        CustomToast.showToast(this, if (isSuccess) "提交成功" else message)
    }

    inner class BluetoothMonitorReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            val action = intent!!.action
            if (BluetoothAdapter.ACTION_STATE_CHANGED == action) {
                //监听蓝牙状态

            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The settings screen's resultCode is ignored; the GPS state is queried directly instead.
        if (requestCode == REQUEST_CODE) {
            if (checkGPSIsOpen()) {
                startScan()
            } else {
                CustomToast.showToast(this, "请开启GPS")
            }
        }
        // This null check comes after the GPS branch, so a settings return that carries no data
        // still reaches the recheck.
        data ?: return
        if (requestCode == 0) {
            // The room's "id" becomes gwCode. If the extra is missing, gwCode stays null and
            // submit keeps refusing.
            gwCode = data.getStringExtra("id")
            val name = data.getStringExtra("name")
            findViewById<TextView>(R.id.room_name).text = name
        }
    }

}
