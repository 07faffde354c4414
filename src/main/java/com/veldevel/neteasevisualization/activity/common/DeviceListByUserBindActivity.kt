/*
 * Lets the user pick one device and hand it back to the calling screen. On creation it asks the
 * presenter for the devices bound to the current user. If that list comes back empty, it requests
 * the full device list with an empty keyword. The search box becomes visible only in
 * resultDeviceListStyle3. Tapping a row returns that device as JSON and closes the screen. The
 * progress HUD is shown before each request and dismissed when a list callback arrives.
 */
package com.veldevel.neteasevisualization.activity.common

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.BaseActivity
import com.veldevel.neteasevisualization.app.util.infoJointBeautify
import com.veldevel.neteasevisualization.bean.DeviceListBean
import com.veldevel.neteasevisualization.bean.DeviceTypeBean
import com.veldevel.neteasevisualization.data.model.bean.DeviceBean
import com.veldevel.neteasevisualization.interfaces.IDeviceListView
import com.veldevel.neteasevisualization.presenter.DeviceListPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.RecyclerSpace
import com.veldevel.neteasevisualization.util.ToolUtils
import com.veldevel.neteasevisualization.util.setOnSearchKeyListener

/**
 * 根据当前用户关联的设备列表
 * */
class DeviceListByUserBindActivity : BaseActivity(), IDeviceListView {

    /**
     * Created early in onCreate because getData and the search listener show it before any
     * callback can dismiss it.
     */
    lateinit var kProgressHUD: KProgressHUD

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_device_list_by_user_bind)
        kProgressHUD = KProgressHUD(this)
        // Must be assigned before getData runs at the end of onCreate, and before any search can
        // fire.
        presenter = DeviceListPresenter(this, this)

        findViewById<TextView>(R.id.common_title).text = "请选择设备"
        // The default title is replaced only when the caller passes a "title" extra.
        if(intent.hasExtra("title")){
            findViewById<TextView>(R.id.common_title).text = intent.getStringExtra("title")
        }
        findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }

        searchLayout = findViewById(R.id.search_layout)
        val searchView = findViewById<EditText>(R.id.search_text)
        // The search sends the typed text as the keyword, which may be empty, through
        // requestDeviceList rather than the user-bound request.
        searchView.setOnSearchKeyListener {
            ToolUtils.hideInputMethod(this@DeviceListByUserBindActivity)
            kProgressHUD.show()
            // 搜索无需研究设备关联用户
            presenter.requestDeviceList(searchView.text.toString())
        }

        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.addItemDecoration(RecyclerSpace(1))
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = Adapter()
        recyclerView.adapter = adapter
        // The tapped DeviceBean is serialized with GsonUtils under the key "data". The result code
        // is the literal 1, not RESULT_OK, so the caller must compare against 1.
        adapter.setOnItemClickListener { adapter, view, position ->
            val deviceBean = adapter.data[position] as DeviceBean
            val data = GsonUtils.toJson(deviceBean)
            val intent = Intent()
            intent.putExtra("data", data)
            setResult(1, intent)
            finish()
        }

        // Runs last so that the adapter and presenter already exist when the result callbacks
        // write into them.
        getData()
    }


    /**
     * Assigned in onCreate; searchLayout is set to VISIBLE only by resultDeviceListStyle3.
     */
    lateinit var searchLayout: LinearLayout
    lateinit var recyclerView: RecyclerView
    lateinit var adapter: Adapter


    lateinit var presenter: DeviceListPresenter

    /** 获取数据*/
    private fun getData() {
        kProgressHUD.show()
        // 请求关联设备列表
        presenter.requestDeviceListByUser()

    }

    override fun resultDeviceList(
        isSuccess: Boolean,
        deviceList: List<DeviceListBean>?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultDeviceTypeList(
        isSuccess: Boolean,
        deviceTypeList: List<DeviceTypeBean>?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultDeviceListStyle2(
        isSuccess: Boolean,
        deviceList: MutableList<DeviceBean>?,
        message: String
    ) {
        kProgressHUD.dismiss()
        if (isSuccess) {
            // A null or empty bound list counts as success here and starts a second, unfiltered
            // request. That is why the HUD is shown again right after being dismissed.
            if (deviceList.isNullOrEmpty()) {
                // 如果关联设备为空，直接全部展示
                kProgressHUD.show()
                // 搜索无需研究设备关联用户
                presenter.requestDeviceList("")
            } else {
                for (deviceBean in deviceList) {
                    // 将关联ID转换成本地ID 一一对应
                    val id = deviceBean.deviceId.toLongOrNull()
                    deviceBean.id = id ?: 0
                }
                adapter.setList(deviceList)
            }
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultDeviceListStyle3(
        isSuccess: Boolean,
        deviceList: MutableList<DeviceBean>?,
        message: String
    ) {
        // The search box is revealed whether the request succeeded or failed.
        searchLayout.visibility = View.VISIBLE
        kProgressHUD.dismiss()
        if (isSuccess) {
            // setList replaces the current rows rather than appending, so each search result fully
            // replaces the previous one.
            adapter.setList(deviceList)
        } else {
            CustomToast.showToast(this, message)
        }
    }

    inner class Adapter : BaseQuickAdapter<DeviceBean, BaseViewHolder>(
        R.layout.item_single_text_universal_layout
    ) {
        override fun convert(holder: BaseViewHolder, item: DeviceBean) {
            // Each row shows deviceName and deviceCode joined by infoJointBeautify. The selected
            // marker is always hidden, because selection is signalled by returning immediately.
            holder.setText(R.id.name, listOf(item.deviceName, item.deviceCode).infoJointBeautify())
                .setGone(R.id.selected, true)
        }
    }

}
