/*
 * Shows a searchable list of devices and returns the tapped one to the calling screen. initView
 * sets up the toolbar, search bar, list and swipe layout, then calls getData, which asks
 * RequestCommonViewModel for devices filtered by searchText. Each deviceListResult reaches
 * loadListData through the observer registered in createObserver. A tap serializes the chosen
 * DeviceBean to JSON, sets it as the result and finishes.
 */
package com.veldevel.neteasevisualization.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.kingja.loadsir.core.LoadService
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.ext.hideSoftKeyboard
import com.veldevel.neteasevisualization.app.ext.init
import com.veldevel.neteasevisualization.app.ext.loadListData
import com.veldevel.neteasevisualization.app.ext.loadServiceInit
import com.veldevel.neteasevisualization.app.ext.setOnKeyListener
import com.veldevel.neteasevisualization.data.model.bean.DeviceBean
import com.veldevel.neteasevisualization.databinding.ActivityDeviceListBinding
import com.veldevel.neteasevisualization.viewmodel.request.RequestCommonViewModel
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity

class DeviceListActivity : BaseVmVbActivity<RequestCommonViewModel, ActivityDeviceListBinding>() {
    /**
     * Set first in initView, before any request is made, because the result observer passes it to
     * loadListData; its retry lambda calls getData.
     */
    private lateinit var loadSir: LoadService<Any>
    /**
     * Null until a search is submitted; refresh and retry resend the latest value.
     */
    private var searchText: String? = null
    private val listAdapter by lazy { DeviceListAdapter() }

    private val kProgressHUD by lazy { KProgressHUD.create(this) }

    override fun createObserver() {
        mViewModel.deviceListResult.observe(this, Observer {
            val recyclerView = mViewBind.recyclerView
            val swipeContent = mViewBind.swipeContent
            loadListData(it, listAdapter, loadSir,recyclerView,swipeContent)
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        loadSir = mViewBind.swipeContent.loadServiceInit {
            getData()
        }
        val toolbar = mViewBind.includeToolbar
        toolbar.title.text = "设备"
        toolbar.backLl.visibility = View.VISIBLE
        toolbar.backLl.setOnClickListener {
            finish()
        }

        mViewBind.includeSearchbar.searchTv.apply {
            hint = "输入设备编码或者设备名称进行搜索"
            // The submitted text becomes the new filter, and the list is requested again.
            setOnKeyListener {
                hideSoftKeyboard(this@DeviceListActivity)
                searchText = it
                getData()
            }
        }

        mViewBind.recyclerView.init(LinearLayoutManager(this), listAdapter)
        mViewBind.swipeContent.init {
            getData()
        }

        // The row's DeviceBean is read from the adapter's data by position.
        listAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as DeviceBean
            val intent = Intent().apply {
             putExtra("deviceBeanJson", GsonUtils.toJson(bean))
            }
            // Result code 1 with the device JSON under "deviceBeanJson".
            setResult(1, intent)
            finish()
        }

        getData()
    }

    /**
     * Called only with the default true, which shows the swipe indicator and is passed on to
     * deviceListRequest.
     */
    private fun getData(requestType: Boolean = true) {
        mViewBind.swipeContent.isRefreshing = requestType
        mViewModel.deviceListRequest(requestType, searchText)
    }

    override fun showLoading(message: String) {
        kProgressHUD.show()
    }

    override fun dismissLoading() {
        kProgressHUD.dismiss()
    }


    inner class DeviceListAdapter : BaseQuickAdapter<DeviceBean, BaseViewHolder>(R.layout.list_item_style1) {
        /**
         * The device name is the title and the device code is the subtitle, with no conditional
         * styling.
         */
        override fun convert(holder: BaseViewHolder, item: DeviceBean) {
            holder.setText(R.id.title_tv,item.deviceName)
            holder.setText(R.id.sub_title_tv,item.deviceCode)
        }
    }
}
