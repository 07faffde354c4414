/*
 * Shows a filterable, paged task list from RequestBaoYangViewModel, along with count badges on
 * four tabs. The filters are the tab-selected type, an optional date range and optional search
 * text. Every filter change goes through getData, which requests both the counts and a list page.
 * The observers in createObserver then render the list through loadListData and set the tab
 * badges. A scanned QR code comes back in onActivityResult and is resolved by deviceInfoByQrCode,
 * and its device code becomes the search text before the list reloads.
 */
package com.veldevel.neteasevisualization.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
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
import com.veldevel.neteasevisualization.data.model.bean.BaoYangTaskBean
import com.veldevel.neteasevisualization.databinding.ActivityBaoYangTaskBinding
import com.veldevel.neteasevisualization.ui.adapter.BaoYangTaskListAdapter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType
import com.veldevel.neteasevisualization.viewmodel.request.RequestBaoYangViewModel
import es.dmoral.toasty.Toasty
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity
import me.hgj.jetpackmvvm.ext.parseState
import java.util.Date

class BaoYangTaskActivity : BaseVmVbActivity<RequestBaoYangViewModel, ActivityBaoYangTaskBinding>() {
    private val listAdapter: BaoYangTaskListAdapter by lazy {
        BaoYangTaskListAdapter()
    }
    private val kProgressHUD: KProgressHUD by lazy { KProgressHUD.create(this) }
    /**
     * Assigned at the top of initView, before that method's first getData call, because
     * loadListData in the list observer uses it.
     */
    private lateinit var loadSir: LoadService<Any>

    /**
     * yyyy-MM-dd strings sent with both requests; null means no date filter.
     */
    private var startTime: String? = null
    private var endTime: String? = null
    /**
     * Tab position plus one, so it ranges from 1 to 4; it starts at 1.
     */
    private var type = 1
    /**
     * The Date form of the chosen range, kept only so that the picker can reselect it when it
     * opens again.
     */
    private var startDate: Date? = null
    private var endDate: Date? = null
    /**
     * Set by a keyboard search or a scanned device code, and cleared by the toolbar reset.
     */
    var searchText: String? = null

    companion object {
        val refreshBaoYangTaskList = MutableLiveData<Boolean>()
        /**
         * The request code that onActivityResult checks for scan results.
         */
        val SCAN_QRCODE = 1
    }

    override fun createObserver() {
        mViewModel.apply {
            taskListResult.observe(this@BaoYangTaskActivity) { resultState ->
                loadListData(
                    resultState,
                    listAdapter,
                    loadSir,
                    mViewBind.recyclerView,
                    mViewBind.swipeContent
                )
            }

            refreshBaoYangTaskList.observe(this@BaoYangTaskActivity) { result ->
                getData()
            }

            deviceInfoResult.observe(this@BaoYangTaskActivity) { result ->
                parseState(result, {
                    // A successful lookup replaces both the search filter and the visible search
                    // text with the device code before reloading; a failure only shows a toast and
                    // leaves the filters as they were.
                    searchText = it.device.deviceCode
                    mViewBind.includeSearchbar.searchTv.setText(it.device.deviceCode)
                    getData()
                }, {
                    Toasty.error(this@BaoYangTaskActivity,it.errorMsg).show()
                })
            }

            taskCountResult.observe(this@BaoYangTaskActivity) { result ->
                parseState(result, { countBean ->
                    val tabView = mViewBind.segmentTab
                    // Tabs 0 to 2 show a badge only for a positive count, for example waitNum 3
                    // shows 3 on tab 0, and a count of 0 hides the badge.
                    if (countBean.waitNum > 0) {
                        tabView.showMsg(0, countBean.waitNum)
                        tabView.setMsgMargin(0, -10f, 2f)
                    } else {
                        tabView.hideMsg(0)
                    }
                    if (countBean.executeNum > 0) {
                        tabView.showMsg(1, countBean.executeNum)
                        tabView.setMsgMargin(1, -10f, 2f)
                    } else {
                        tabView.hideMsg(1)
                    }
                    if (countBean.checkNum > 0) {
                        tabView.showMsg(2, countBean.checkNum)
                        tabView.setMsgMargin(2, -10f, 2f)
                    } else {
                        tabView.hideMsg(2)
                    }
                    // Tab 3 only gets its margin set here; showMsg is never called for it in this
                    // observer.
                    tabView.setMsgMargin(3, -10f, 2f)
                })
            }
        }
    }


    override fun initView(savedInstanceState: Bundle?) {
        // The callback passed to loadServiceInit switches to the loading state and fetches again.
        loadSir = mViewBind.swipeContent.loadServiceInit {
            loadSir.showLoading()
            getData()
        }
        mViewBind.apply {
            includeToolbar.apply {
                title.text = "保养任务"
                backLl.isVisible = true
                backLl.setOnClickListener {
                    finish()
                }

                rightLl.isVisible = true
                rightItem.text = "重置筛选"
                // Clears the date range and the search text but keeps type, so the selected tab
                // stays in force.
                rightLl.setOnClickListener {
                    startDate = null
                    endDate = null
                    startTime = null
                    endTime = null
                    searchText = null
                    item1TitleTv.text = "执行日期"
                    mViewBind.includeSearchbar.searchTv.text.clear()
                    getData()
                }

            }
            includeSearchbar.apply {
                searchTv.hint = "设备编号/任务编码"
                // The extension hands over the entered text; the keyboard is hidden before the
                // search runs.
                searchTv.setOnKeyListener { result ->
                    hideSoftKeyboard(this@BaoYangTaskActivity)
                    searchText = result
                    getData()
                }

                scanBtn.setOnClickListener {
                    val intent = Intent()
                    intent.setClass(this@BaoYangTaskActivity, QrCodeScanActivity::class.java)
                    // The result comes back in onActivityResult under SCAN_QRCODE.
                    startActivityForResult(intent, SCAN_QRCODE)
                }
            }

            segmentTab.apply {
                val titles = arrayOf("待办任务", "执行任务", "审核任务", "全部任务")
                val entityList = ArrayList<CustomTabEntity>()
                for (title in titles) {
                    entityList.add(WYCustomTabEntity(title))
                }
                setTabData(entityList)
                setOnTabSelectListener(object : OnTabSelectListener {
                    override fun onTabSelect(position: Int) {
                        // Position 0 to 3 maps to type 1 to 4; a reselect also refetches with the
                        // same type.
                        type = position + 1
                        getData()
                    }

                    override fun onTabReselect(position: Int) {
                        type = position + 1
                        getData()
                    }
                })
            }
            //初始化recyclerView
            recyclerView.init(LinearLayoutManager(this@BaoYangTaskActivity), listAdapter).apply {
                //分割线
                addItemDecoration(SpaceItemDecoration(ConvertUtils.dp2px(10f),
                    ConvertUtils.dp2px(10f)))
                // Load-more passes false, so the view model is asked for the next page and the
                // refresh spinner is turned off.
                initFooter {
                    getData(false)
                }
            }

            //初始化 SwipeRefreshLayout
            swipeContent.init {
                getData()
            }

            //点击事件
            listAdapter.setOnItemClickListener { adapter, _, position ->
                val task = adapter.data[position] as BaoYangTaskBean
                val intent = Intent(this@BaoYangTaskActivity, BaoYangDetailActivity::class.java)
                // The detail screen receives the task id under the key "id".
                intent.putExtra("id", task.id)
                startActivity(intent)
            }

            downMenuItem1.setOnClickListener {
                // Index 0 is the only menu that showDownMenu handles.
                showDownMenu(it, 0)
            }
        }


        getData()

    }

    private fun showDownMenu(v: View, n: Int) {
        when (n) {
            0 -> {
                val picker = CalendarPicker(this)
                picker.setBackgroundResource(R.drawable.white_corner_bg)
                val colorScheme = ColorScheme()
                colorScheme.daySelectBackgroundColor(resources.getColor(R.color.color_main_blue))
                picker.setColorScheme(colorScheme)
                // 1000000L times 86400 is 86,400,000,000 ms, which is 1000 days, so the range
                // starts 1000 days back; the Long literal keeps the product from overflowing Int.
                val minData = Date((System.currentTimeMillis() - 1000000L * 86400))
                val maxData = TimeUtils.getNowDate()
                picker.setRangeDate(minData, maxData)
                // With no range chosen yet, today is preselected as both the start and the end.
                if (startDate == null && endDate == null) {
                    picker.setSelectedDate(Date(), Date())
                } else {
                    picker.setSelectedDate(startDate, endDate)
                }
                // The lambda parameters shadow the fields, which is why this. is needed for the
                // assignments.
                picker.setOnRangeDatePickListener { startDate, endDate ->
                    this.startDate = startDate
                    this.endDate = endDate
                    // Both ends use the same yyyy-MM-dd format, and the label shows them joined as
                    // "start ~ end".
                    startTime = TimeUtils.date2String(startDate, "yyyy-MM-dd")
                    endTime = TimeUtils.date2String(endDate, "yyyy-MM-dd")
                    mViewBind.item1TitleTv.text = "$startTime ~ $endTime"
                    getData()
                }
                picker.show()
            }
        }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A result with no data Intent, such as a cancelled scan, is ignored.
        if (data == null) return
        if (requestCode == SCAN_QRCODE) {
            val result1 = data.getBundleExtra("data")
            if (result1 != null) {
                val result2 = result1.getString("content")
                result2?.let {
                    // isDevice returns a string map. An isCorrect value of "0" shows its message,
                    // and the content entry, when present, is looked up regardless of that check.
                    val resultCode = QRCodeType.isDevice(it)
                    if (resultCode["isCorrect"] == "0") {
                        CustomToast.showToast(this@BaoYangTaskActivity, resultCode["message"])
                    }

                    resultCode["content"]?.let { it1 ->
                        mViewModel.deviceInfoByQrCode(it1)
                    }
                }
            }
        }

    }


    /**
     * Both requests receive the current filters. Counts are fetched on every call, load-more
     * included, while isRefresh decides whether the list starts over or appends a page.
     */
    private fun getData(isRefresh: Boolean = true) {
        mViewModel.taskCount(searchText, startTime, endTime)
        mViewBind.swipeContent.isRefreshing = isRefresh
        mViewModel.taskListRequest(type, startTime, endTime, isRefresh, searchText)
    }

    /**
     * The message is ignored; the lazily created HUD is shown as it is.
     */
    override fun showLoading(message: String) {
        kProgressHUD.show()
    }

    override fun dismissLoading() {
        kProgressHUD.dismiss()
    }


}
