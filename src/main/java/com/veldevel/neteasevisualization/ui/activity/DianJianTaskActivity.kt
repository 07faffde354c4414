/*
 * Shows a filterable, paged list of inspection tasks, with a four-tab segment bar whose badges
 * show task counts. Every filter change (tab, date range, search text, scanned QR code, reset)
 * updates fields on the activity and then calls getData. getData asks the view model for both the
 * counts and a page of tasks. The observers in createObserver then fill the list and the badges
 * from the view model's LiveData. A scanned device code goes through deviceInfoByQrCode, and its
 * result becomes the search text before the list reloads.
 */
package com.veldevel.neteasevisualization.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.TimeUtils
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.gzuliyujiang.calendarpicker.CalendarPicker
import com.github.gzuliyujiang.calendarpicker.core.ColorScheme
import com.kaopiz.kprogresshud.KProgressHUD
import com.kingja.loadsir.core.LoadService
import com.veldevel.neteasevisualization.R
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
import com.veldevel.neteasevisualization.data.model.bean.DianJianTaskBean
import com.veldevel.neteasevisualization.ui.adapter.DianJianTaskListAdapter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType
import com.veldevel.neteasevisualization.viewmodel.request.RequestDianJianViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import es.dmoral.toasty.Toasty
import java.util.Date
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.ext.parseState
import com.veldevel.neteasevisualization.databinding.ActivityDianJianTaskBinding

class DianJianTaskActivity : BaseVmVbActivity<RequestDianJianViewModel, ActivityDianJianTaskBinding>() {

    companion object {
        /**
         * This LiveData is shared through the companion object, so any value set on it makes this
         * activity reload its task list while the activity is active; the Boolean itself is
         * ignored.
         */
        val refreshDianJianTaskList = MutableLiveData<Boolean>()
        /**
         * Request code that links the scan started by scanBtn to the matching branch in
         * onActivityResult.
         */
        val SCAN_QRCODE = 1
    }

    private lateinit var loadSir: LoadService<Any>

    private val listAdapter by lazy { DianJianTaskListAdapter() }
    private val kProgressHUD by lazy { KProgressHUD.create(this) }

    /**
     * The request filters: the dates as "yyyy-MM-dd" strings, null meaning no date filter. type is
     * the selected tab position plus one, so 1 is the first tab.
     */
    private var startTime: String? = null
    private var endTime: String? = null
    private var searchText: String? = null
    private var type: Int = 1

    // 第一个下拉菜单的起止时间
    private var startDate: Date? = null
    private var endDate: Date? = null

    override fun createObserver() {
        mViewModel.taskListResult.observe(this) {
            // loadListData takes the list result and drives the adapter, the load-state pages and
            // the refresh indicator.
            loadListData(it, listAdapter, loadSir, mViewBind.recyclerView, mViewBind.swipeContent)
        }
        refreshDianJianTaskList.observe(this) {
            getData()
        }
        mViewModel.deviceInfoResult.observe(this) { resultState ->
            resultState.parseState({
                // The resolved device code becomes the search filter and is shown in the search
                // box, so the reload below is filtered to that device.
                searchText = it.device.deviceCode
                mViewBind.includeSearchbar.searchTv.setText(it.device.deviceCode)
                getData()
            }, {
                Toasty.error(this, it.errorMsg).show()
            })
        }
        mViewModel.taskCountResult.observe(this) { resultState ->
            resultState.parseState({
                val segmentTab = mViewBind.segmentTab
                // Each tab badge is shown only for a positive count and hidden otherwise, so a
                // stale number never stays after the count drops to zero.
                if(it.waitNum > 0) {
                    segmentTab.showMsg(0, it.waitNum)
                    segmentTab.setMsgMargin(0, -10f, 2f)
                }else {
                    segmentTab.hideMsg(0)
                }
                if(it.executeNum > 0) {
                    segmentTab.showMsg(1, it.executeNum)
                    segmentTab.setMsgMargin(1, -10f, 2f)
                }else {
                    segmentTab.hideMsg(1)
                }
                if(it.checkNum > 0) {
                    segmentTab.showMsg(2, it.checkNum)
                    segmentTab.setMsgMargin(2, -10f, 2f)
                }else {
                    segmentTab.hideMsg(2)
                }
                // The fourth tab only gets a margin here and never a count badge.
                segmentTab.setMsgMargin(3, -10f, 2f)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // 状态页面配置
        loadSir = mViewBind.swipeContent.loadServiceInit {
            // 点击重试时触发的操作
            loadSir.showLoading()
            // Retrying from an error page reloads with the current filters and tab.
            getData()
        }

        // 标题栏
        val titleBar = mViewBind.includeToolbar
        val titles = "点检任务"
        titleBar.title.text = titles
        titleBar.backLl.visibility = View.VISIBLE
        titleBar.backLl.setOnClickListener {
            finish()
        }

        // 右侧按钮   重置所有筛选
        titleBar.rightLl.visibility = View.VISIBLE
        titleBar.rightItem.text = "重置筛选"
        // Reset clears the dates, the search and the date-menu label, but keeps the tab type, so
        // the reload stays on the current tab.
        titleBar.rightLl.setOnClickListener {
            startDate = null
            endDate = null
            startTime = null
            endTime = null
            searchText = null
            mViewBind.item1TitleTv.text = "执行日期"
            mViewBind.includeSearchbar.searchTv.text.clear()
            getData()
        }

        // 查询设备编号/任务编码
        val searchbar = mViewBind.includeSearchbar
        searchbar.searchTv.hint = "输入设备编号或者任务编码进行搜索"
        searchbar.searchTv.setOnKeyListener {
            hideSoftKeyboard(this)
            // The search text typed in the box replaces any earlier search, including one filled
            // in from a QR scan.
            searchText = it
            getData()
        }

        // 扫二维码
        searchbar.scanBtn.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, QrCodeScanActivity::class.java)
            // The result comes back to onActivityResult with this request code.
            startActivityForResult(intent, SCAN_QRCODE)
        }

        val segmentTab = mViewBind.segmentTab

        // 待办任务 执行任务 审核任务 全部任务
        val initTabData = arrayOf("待办任务", "执行任务", "审核任务", "全部任务")

        val factory: java.util.ArrayList<CustomTabEntity> = java.util.ArrayList()
        for (title in initTabData) {
            factory.add(WYCustomTabEntity(title))
        }
        segmentTab.setTabData(factory)

        segmentTab.setOnTabSelectListener(object: OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // The position is shifted by one for the request type, e.g. the third tab,
                // position 2, sends type 3. Reselecting a tab also reloads.
                type = position +1
                getData()
            }
            override fun onTabReselect(position: Int) {
                type = position +1
                getData()
            }
        })

        // RecyclerView
        mViewBind.recyclerView.init(LinearLayoutManager(this), listAdapter).apply {
            addItemDecoration(
                (SpaceItemDecoration(ConvertUtils.dp2px(10f), ConvertUtils.dp2px(10f)))
            )

            // 上拉加载
            initFooter {
                // Load-more passes false, so the view model appends the next page instead of
                // starting over, and the pull-to-refresh spinner is switched off.
                getData(false)
            }
        }
        // SwipeRefreshLayout 下拉刷新
        mViewBind.swipeContent.init {
            getData()
        }

        // list item点击
        listAdapter.setOnItemClickListener { adapter, _, position ->
            val wyTaskBean = adapter.data[position] as DianJianTaskBean
            val intent = Intent(this, DianJianDetailActivity::class.java)
            // The detail screen gets the tapped task's id under the "id" key.
            intent.putExtra("id", wyTaskBean.id)
            startActivity(intent)
        }

        // 下拉菜单
        mViewBind.downMenuItem1.setOnClickListener {
            showDownMenu(it, 0)
        }

        // The first load uses the defaults: tab type 1, with no search text and no dates.
        getData()
    }

    /**
     * type 0 -> 日期选择
     */
    private fun showDownMenu(view: View, type: Int) {
        // Only case 0, the date-range menu, exists; any other type does nothing.
        when (type) {
            0 -> {
                val picker = CalendarPicker(this)
                picker.setBackgroundResource(R.drawable.white_corner_bg)
                val schemeNone = ColorScheme()
                schemeNone.daySelectBackgroundColor(resources.getColor(R.color.color_main_blue))
                picker.setColorScheme(schemeNone)

                // 设置可选日期范围：1000天前 - 今天
                picker.setRangeDate(Date(System.currentTimeMillis() - 86400000000L), TimeUtils.getNowDate())

                // 初始时间。 如果没有选过选空就是当前时间，选了则是选中的时间
                if(startDate == null && endDate == null) {
                    // The picker opens on today's date until a range has been picked; after that
                    // it shows the stored range.
                    picker.setSelectedDate(Date(), Date())
                }else {
                    picker.setSelectedDate(startDate, endDate)
                }
                // The picked dates are stored both as Date, to seed the picker next time, and as
                // "yyyy-MM-dd" strings for the request. The label then shows them, e.g.
                // "2024-01-01 ~ 2024-01-31".
                picker.setOnRangeDatePickListener { startDate, endDate ->
                    // 选择开始时间 和 选择结束时间
                    this.startDate = startDate
                    this.endDate = endDate
                    this.startTime = TimeUtils.date2String(startDate, "yyyy-MM-dd")
                    this.endTime = TimeUtils.date2String(endDate, "yyyy-MM-dd")
                    mViewBind.item1TitleTv.text = "${this.startTime} ~ ${this.endTime}"
                    getData()
                }
                picker.show()
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        data?.let {
            if (requestCode == SCAN_QRCODE) { //二维码
                it.getBundleExtra("data")?.let { bun ->
                    bun.getString("content")?.let { barCode ->
                        val checkCode = QRCodeType.isDevice(barCode)
                        // A failed check shows its message. The device lookup below still runs
                        // whenever the check result has a content entry.
                        if (checkCode["isCorrect"] == "0") {
                            CustomToast.showToast(this, checkCode["message"])
                        }
                        // deviceInfoByQrCode answers through deviceInfoResult, which sets the
                        // search text and reloads.
                        checkCode["content"]?.let { code ->
                            mViewModel.deviceInfoByQrCode(code)
                        }
                    }
                }
            }
        }
    }

    /**
     * isRefresh true starts from the first page and shows the spinner; false loads the next page.
     */
    private fun getData(isRefresh: Boolean = true) {

        // The tab counts are requested on every call, even for load-more, with the same search and
        // date filters but without the tab type.
        mViewModel.taskCount(searchText, startTime, endTime)
        mViewBind.swipeContent.isRefreshing = isRefresh
        mViewModel.taskListRequest(type, startTime, endTime, isRefresh, searchText)
    }

    /**
     * The framework's loading calls are shown with a single lazily created progress HUD.
     */
    override fun showLoading(message: String) {
        kProgressHUD.show()
    }

    override fun dismissLoading() {
        kProgressHUD.dismiss()
    }
}
