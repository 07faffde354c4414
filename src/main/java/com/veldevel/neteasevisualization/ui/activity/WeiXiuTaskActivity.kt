/*
 * Shows a paged list of repair tasks, filtered by tab, search text or a scanned device code. Every
 * trigger (tab change, search, scan, pull-to-refresh, load-more, retry and the shared refresh
 * signal) ends in getData, which sends the current type and searchText to the view model. Results
 * come back through the LiveData observers set up in createObserver. A scanned code is first
 * resolved to a device, and that device's code becomes the new search text. loadSir is assigned in
 * initView, so it must exist before loadListData gets the first list result.
 */
package com.veldevel.neteasevisualization.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ConvertUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.kaopiz.kprogresshud.KProgressHUD
import com.kingja.loadsir.core.LoadService
import com.veldevel.neteasevisualization.activity.QrCodeScanActivity
import com.veldevel.neteasevisualization.app.ext.hideSoftKeyboard
import com.veldevel.neteasevisualization.app.ext.init
import com.veldevel.neteasevisualization.app.ext.initFooter
import com.veldevel.neteasevisualization.app.ext.loadListData
import com.veldevel.neteasevisualization.app.ext.loadServiceInit
import com.veldevel.neteasevisualization.app.ext.setOnKeyListener
import com.veldevel.neteasevisualization.app.ext.showLoading
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.bean.WYCustomTabEntity
import com.veldevel.neteasevisualization.data.model.bean.WeiXiuTaskBean
import com.veldevel.neteasevisualization.databinding.ActivityWeiXiuTaskBinding
import com.veldevel.neteasevisualization.ui.adapter.WeiXiuTaskListAdapter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType
import com.veldevel.neteasevisualization.viewmodel.request.RequestWeiXiuViewModel
import es.dmoral.toasty.Toasty
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.ext.parseState

class WeiXiuTaskActivity : BaseVmVbActivity<RequestWeiXiuViewModel, ActivityWeiXiuTaskBinding>() {
    companion object {
        val TASK_STATE = listOf("未开始", "执行中", "暂停中", "已完成", "已关闭")
        /**
         * Lives in the companion object, so it keeps its last posted value. A newly started screen
         * that observes it receives that value and runs an extra getData.
         */
        val refreshWeiXiuTaskList = MutableLiveData<Boolean>()
        /**
         * Request code for the scanner; onActivityResult only handles results that carry it.
         */
        val SCAN_QRCODE = 1
    }

    private lateinit var loadSir: LoadService<Any>
    var searchText: String? = null
    /**
     * Holds the tab position plus one: 1 for pending, 2 for executing, 3 for all. It starts at 1
     * to match the first tab.
     */
    private var type = 1

    private val listAdapter: WeiXiuTaskListAdapter by lazy { WeiXiuTaskListAdapter() }
    private val kProgressHUD: KProgressHUD by lazy { KProgressHUD.create(this) }

    override fun createObserver() {
        // Each page result goes to loadListData together with the adapter, the load-sir, the list
        // and the refresh views.
        mViewModel.taskListResult.observe(this, Observer {
            loadListData(it, listAdapter, loadSir, mViewBind.recyclerView, mViewBind.swipeContent)
        })

        refreshWeiXiuTaskList.observe(this) {
            getData()
        }

        // On success the device code replaces the search text, is shown in the search box, and a
        // fresh first page is loaded. On failure only a toast appears and the old search stays.
        mViewModel.deviceInfoResult.observe(this) {
            parseState(it, { data ->
                data.device.run {
                    searchText = deviceCode
                    mViewBind.includeSearchbar.searchTv.setText(deviceCode)
                    getData()
                }
            }, { error ->
                Toasty.error(this, error.errorMsg).show()
            })
        }

        // Badges exist only on tab 0 (waitNum) and tab 1 (executeNum). A count of zero or less
        // hides the badge. The "all" tab never gets one.
        mViewModel.taskCountResult.observe(this) {
            parseState(it, {
                if (it.waitNum > 0) {
                    mViewBind.segmentTab.showMsg(0, it.waitNum)
                } else {
                    mViewBind.segmentTab.hideMsg(0)
                }

                if (it.executeNum > 0) {
                    mViewBind.segmentTab.showMsg(1, it.executeNum)
                } else {
                    mViewBind.segmentTab.hideMsg(1)
                }
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The retry callback shows the loading state again and then reloads.
        loadSir = mViewBind.swipeContent.loadServiceInit {
            loadSir.showLoading()
            getData()
        }

        mViewBind.includeToolbar.apply {
            title.text = "维修任务"
            backLl.visibility = View.VISIBLE
            backLl.setOnClickListener {
                finish()
            }

            rightLl.visibility = View.GONE
            rightLl.setOnClickListener {
                startActivity(Intent(this@WeiXiuTaskActivity, AddWeiXiuTaskActivity::class.java))
            }
        }

        mViewBind.includeSearchbar.run {
            searchTv.hint = "设备编号/任务编码"
            // Submitted text replaces searchText. A blank entry is stored as it is and sent with
            // the next request.
            searchTv.setOnKeyListener {
                hideSoftKeyboard(this@WeiXiuTaskActivity)
                searchText = it
                getData()
            }

            // The scan result comes back in onActivityResult under SCAN_QRCODE.
            scanBtn.setOnClickListener {
                val intent = Intent()
                intent.setClass(this@WeiXiuTaskActivity, QrCodeScanActivity::class.java)
                startActivityForResult(intent, SCAN_QRCODE)
            }
        }

        mViewBind.segmentTab.apply {
            val ss = arrayOf("待办任务", "执行任务", "全部任务")
            val list = ArrayList<CustomTabEntity>()
            for (i in 0 until ss.size) {
                list.add(WYCustomTabEntity(ss[i]))
            }

            setTabData(list)
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Selecting position 2 sets type to 3, the "all" list. Reselecting a tab
                    // reloads it in the same way.
                    type = position + 1
                    getData()
                }

                override fun onTabReselect(position: Int) {
                    type = position + 1
                    getData()
                }
            })
        }

        mViewBind.recyclerView.init(LinearLayoutManager(this), listAdapter).apply {
            addItemDecoration(
                SpaceItemDecoration(
                    ConvertUtils.dp2px(10f), ConvertUtils.dp2px(10f)
                )
            )

            // Load-more passes false, so the swipe spinner stays off and the view model is asked
            // for the next page instead of the first.
            initFooter {
                getData(false)
            }
        }

        mViewBind.swipeContent.init { // 初始化刷新状态改变监听
            getData()
        }

        // The cast assumes every adapter item is a WeiXiuTaskBean. The detail screen gets the task
        // id under the "id" extra.
        listAdapter.setOnItemClickListener { adapter, view, position ->
            val bean = adapter.data[position] as WeiXiuTaskBean
            val intent = Intent(this@WeiXiuTaskActivity, WeiXiuDetailActivity::class.java)
            intent.putExtra("id", bean.id)
            startActivity(intent)
        }

        getData()
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled scan that returns no Intent is ignored.
        data ?: return
        if (requestCode == SCAN_QRCODE) {
            val bundle = data.getBundleExtra("data")
            bundle?.getString("content")?.let { content ->
                val result = QRCodeType.isDevice(content)
                // When isCorrect is "0", only the message is shown. The content lookup below still
                // runs whenever content is present.
                if (result["isCorrect"] == "0") CustomToast.showToast(
                    this@WeiXiuTaskActivity, result["message"]
                )

                result["content"]?.let {
                    mViewModel.deviceInfoByQrCode(it)
                }
            }
        }
    }

    private fun getData(isRefresh: Boolean = true) {
        // Counts are refreshed on every call, load-more included. They depend only on the search
        // text, not on the selected tab.
        mViewModel.taskCount(searchText)

        // True shows the pull-to-refresh spinner, which signals a request for the first page.
        mViewBind.swipeContent.isRefreshing = isRefresh
        mViewModel.taskListRequest(type, isRefresh, searchText)
    }

    /**
     * The message is ignored; the same progress HUD is shown every time.
     */
    override fun showLoading(message: String) {
        kProgressHUD.show()
    }

    override fun dismissLoading() {
        kProgressHUD.dismiss()
    }
}
