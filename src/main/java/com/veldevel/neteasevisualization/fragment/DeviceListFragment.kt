/*
 * Shows a paged, filterable and searchable device list, sending each list request to
 * DeviceListPresenter, which answers through the IDeviceListView callbacks. On the first onResume
 * the fragment wires its listeners, creates the presenter and asks for device types.
 * resultDeviceTypeList then stores the types and requests the first page, and resultDeviceList
 * builds the adapter on its first call and then replaces or appends rows. The chosen type, relate
 * filter, keyword and currentPageNum are shared state that most list requests read.
 * Pull-to-refresh, a filter change, Enter in the search box or an EBRefreshDeviceList event
 * restarts from page 1, while the adapter's load-more hook asks for currentPageNum.
 */
package com.veldevel.neteasevisualization.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.DeviceInfoByScanActivity
import com.veldevel.neteasevisualization.adapter.CommonFilterAdapter
import com.veldevel.neteasevisualization.adapter.DeviceListAdapter
import com.veldevel.neteasevisualization.bean.DeviceListBean
import com.veldevel.neteasevisualization.bean.DeviceTypeBean
import com.veldevel.neteasevisualization.data.model.bean.DeviceBean
import com.veldevel.neteasevisualization.interfaces.IDeviceListView
import com.veldevel.neteasevisualization.interfaces.observer.RVScrollListener
import com.veldevel.neteasevisualization.interfaces.observer.ScrollListener
import com.veldevel.neteasevisualization.presenter.DeviceListPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import razerdp.basepopup.BasePopupWindow

class DeviceListFragment : Fragment(), IDeviceListView, ScrollListener {
    // 当前类别
    private var currentDeviceType: Int? = null

    // 分页
    private var currentPageNum = 1

    // 是否第一次进入
    private var isFirst = true

    /**
     * Created lazily by the first resultDeviceList call, so it stays null until a list response
     * arrives.
     */
    private var deviceListAdapter: DeviceListAdapter? = null
    /**
     * Created in the first onResume; requests made before then are skipped by the safe calls.
     */
    private var presenter: DeviceListPresenter? = null

    /**
     * Selected row in the type popup; 0 is the prepended entry that clears the type filter.
     */
    internal var deviceTypeIndex = 0
    /**
     * Selected row in the relate popup, indexing relateList; 0 clears the relate filter.
     */
    internal var deviceRelateIndex = 0
    /**
     * Relate filter sent to the presenter: null for row 0, otherwise the row minus one, so row 1
     * sends 0 and row 2 sends 1.
     */
    private var currentRelate: Int? = null
    internal val relateList = ArrayList<String>()

    /**
     * Rows loaded so far across pages; item clicks index into it by adapter position.
     */
    private val deviceListData = mutableListOf<DeviceListBean>()

    // 设备类别数据
    internal var deviceTypeListData: MutableList<DeviceTypeBean> = mutableListOf()
    /**
     * Labels shown in the type popup, built in the same order as deviceTypeListData so positions
     * match.
     */
    private var deviceTypeStringData: MutableList<String> = mutableListOf()

    // 搜索关键字
    private var keyword = ""

    /**
     * Each of these getters runs findViewById on every access and goes through requireView, so it
     * only works while the view exists.
     */
    private val device_swipe_refresh get() = requireView().findViewById<SwipeRefreshLayout>(R.id.device_swipe_refresh)
    private val list_back2top_button get() = requireView().findViewById<View>(R.id.list_back2top_button)
    private val back2top_recycler_view get() = requireView().findViewById<RecyclerView>(R.id.back2top_recycler_view)
    private val device_filter_by_type get() = requireView().findViewById<View>(R.id.device_filter_by_type)
    private val device_filter_by_relate get() = requireView().findViewById<View>(R.id.device_filter_by_relate)
    private val device_type_filter_image get() = requireView().findViewById<ImageView>(R.id.device_type_filter_image)
    private val device_type_filter_text get() = requireView().findViewById<TextView>(R.id.device_type_filter_text)
    private val device_relate_filter_image get() = requireView().findViewById<ImageView>(R.id.device_relate_filter_image)
    private val device_relate_filter_text get() = requireView().findViewById<TextView>(R.id.device_relate_filter_text)
    private val device_filter_cover get() = requireView().findViewById<View>(R.id.device_filter_cover)
    private val device_list_sep_line get() = requireView().findViewById<View>(R.id.device_list_sep_line)
    private val device_search_edit_text get() = requireView().findViewById<EditText>(R.id.device_search_edit_text)

    companion object {
        const val DEVICE_PAUSING = 0
        const val DEVICE_RUNNING = 1
    }

    /**
     * Empty event; posting one to the default EventBus makes ebRefresh reload page 1.
     */
    class EBRefreshDeviceList

    /**
     * Popup that hosts a RecyclerView of filter options; both filter buttons build a new one on
     * each click.
     */
    inner class FilterPopupWindow(context: Context?) : BasePopupWindow(context) {
        var filterRV: RecyclerView? = null

        init {
            val view = createPopupById(R.layout.popup_common_filter)
            filterRV = view.findViewById(R.id.popup_common_filter_recycler_view)
            setContentView(view)
        }

        /**
         * Offsets are relative to the popup's own height: it slides down from one full height
         * above on show and back up on dismiss, over 100 ms each way.
         */
        override fun onCreateShowAnimation(): Animation {
            return getTranslateVerticalAnimation(-1f, 0f, 100)
        }

        override fun onCreateDismissAnimation(): Animation {
            return getTranslateVerticalAnimation(0f, -1f, 100)
        }

        private fun getTranslateVerticalAnimation(from: Float, to: Float, millis: Long): Animation =
            TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to).apply { duration = millis }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_device_list,
            container, false
        )
    }

    override fun onResume() {
        super.onResume()
        // Setup runs once; later resumes return here so listeners and the EventBus registration
        // are not added again.
        if (!isFirst) return
        isFirst = false
        // 注册eventBus
        EventBus.getDefault().register(this)
        relateList.add("全部")
        relateList.add("未关联")
        relateList.add("已关联")

        device_swipe_refresh.setColorSchemeColors(
            ContextCompat.getColor(
                activity?.applicationContext!!,
                R.color.color_main_blue
            )
        )
        // The layout shows its own spinner on a pull, and resultDeviceList turns it off; the page
        // is reset so the response replaces the list.
        device_swipe_refresh.setOnRefreshListener {
            currentPageNum = 1
            presenter?.requestDeviceList(1, keyword, currentDeviceType, currentRelate)
        }
        list_back2top_button.setOnClickListener {
            val layoutManager = back2top_recycler_view.layoutManager
            layoutManager?.scrollToPosition(0)
        }
        // RVScrollListener calls back onScroll2TopButtonShow and onScroll2TopButtonHide on this
        // fragment.
        back2top_recycler_view.addOnScrollListener(RVScrollListener(this))

        // 根据设备类别进行查询
        device_filter_by_type.setOnClickListener {
            // The type list is empty until resultDeviceTypeList succeeds with at least one type.
            if(deviceTypeListData.isEmpty()) {
                CustomToast.showToast(activity, "无数据")
                return@setOnClickListener
            }
            device_type_filter_image.setImageResource(R.mipmap.icon_angle_up_blue)
            device_type_filter_text.setTextColor(
                ContextCompat.getColor(
                    activity?.applicationContext!!,
                    R.color.color_main_blue
                )
            )
            val popupWindow = FilterPopupWindow(activity)
            // The popup starts with the current selection marked by passing deviceTypeIndex.
            val adapter = CommonFilterAdapter(deviceTypeStringData, deviceTypeIndex)
            adapter.setOnItemClickListener { _, _, position ->
                popupWindow.dismiss()
                // Picking the row that is already selected only closes the popup and sends no
                // request.
                if (deviceTypeIndex == position) {
                    return@setOnItemClickListener
                }
                deviceTypeIndex = position
                // Row 0 is the prepended entry with a null id, so position n maps to
                // deviceTypeListData[n].id only for n above 0.
                currentDeviceType = if (position == 0) {
                    null
                } else {
                    deviceTypeListData[position].id
                }
                refreshData()
            }
            popupWindow.filterRV?.adapter = adapter
            popupWindow.filterRV?.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            popupWindow.setBackground(0)
            // The cover sits behind the popup while it is open, and tapping it hides the cover and
            // closes the popup.
            device_filter_cover.visibility = View.VISIBLE
            device_filter_cover.setOnClickListener {
                device_filter_cover.visibility = View.GONE
                popupWindow.dismiss()
            }
            popupWindow.setOnDismissListener(DeviceListFragmentDeviceTypeFilterDismissListener(this))
            popupWindow.showPopupWindow(device_list_sep_line)
        }

        // 根据关联情况进行筛选
        device_filter_by_relate.setOnClickListener {
            device_relate_filter_image.setImageResource(R.mipmap.icon_angle_up_blue)
            device_relate_filter_text.setTextColor(
                ContextCompat.getColor(
                    activity?.applicationContext!!,
                    R.color.color_main_blue
                )
            )
            val popupWindow = FilterPopupWindow(activity)
            // Uses the three fixed labels added in onResume, so this filter works even before
            // types load.
            val adapter = CommonFilterAdapter(relateList, deviceRelateIndex)
            adapter.setOnItemClickListener { _, _, position ->
                popupWindow.dismiss()
                if (deviceRelateIndex == position) {
                    return@setOnItemClickListener
                }
                deviceRelateIndex = position
                // Example: picking the third row (position 2) sets currentRelate to 1; picking row
                // 0 sends no relate filter.
                currentRelate = if (position == 0) {
                    null
                } else {
                    position - 1
                }
                refreshData()
            }
            popupWindow.filterRV?.adapter = adapter
            popupWindow.filterRV?.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            popupWindow.setBackground(0)
            device_filter_cover.visibility = View.VISIBLE
            device_filter_cover.setOnClickListener {
                device_filter_cover.visibility = View.GONE
                popupWindow.dismiss()
            }
            popupWindow.setOnDismissListener(DeviceListFragmentRelateFilterDismissListener(this))
            popupWindow.showPopupWindow(device_list_sep_line)
        }

        // 搜索栏变化
        device_search_edit_text.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only stores the text; a request is sent on Enter, on a filter change or on
                // refresh.
                keyword = s.toString()
            }

        })
        // 搜索框输入完毕
        device_search_edit_text.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                // Fires on key release only; returning true consumes it, while the press and other
                // keys fall through with false. Unlike refreshData, this path does not start the
                // spinner.
                currentPageNum = 1
                presenter?.requestDeviceList(1, keyword, currentDeviceType, currentRelate)
                ToolUtils.hideInputMethod(activity)
                return@setOnKeyListener true
            }
            false
        }

        // The presenter gets the application context, and this fragment as the view it reports
        // back to.
        presenter = DeviceListPresenter(activity?.applicationContext!!, this)

        presenter?.requestDeviceTypeList()
    }

    // 获取设备列表后
    override fun resultDeviceList(isSuccess: Boolean, deviceList: List<DeviceListBean>?, message: String) {
        // A response can arrive after the view is gone, and the view getters below would throw on
        // requireView.
        if (view == null) return
        if(device_swipe_refresh.isRefreshing) {
            device_swipe_refresh.isRefreshing = false
        }
        // By the time the first list arrives, resultDeviceTypeList has already set
        // deviceTypeListData, so the adapter gets the loaded type list.
        if(deviceListAdapter == null) {
            deviceListAdapter = DeviceListAdapter(null, deviceTypeListData)
            deviceListAdapter!!.setOnItemClickListener { _, _, position ->
                startActivity(Intent().apply {
                    setClass(requireActivity(), DeviceInfoByScanActivity().javaClass)
                    // The detail screen receives a URL built from a fixed address plus the clicked
                    // row's id.
                    putExtra("deviceUrl", "http://203.0.113.10/api/qr-code/app/info?type=device&id=" + deviceListData[position].id)
                })
            }
            // Load-more asks for currentPageNum, which already points one past the last page
            // received.
            deviceListAdapter!!.loadMoreModule.setOnLoadMoreListener {
                presenter?.requestDeviceList(currentPageNum, keyword, currentDeviceType, currentRelate)
            }
            deviceListAdapter!!.setEmptyView(getEmptyView())
            back2top_recycler_view.adapter = deviceListAdapter
            back2top_recycler_view.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        }
        // Every response ends the current load-more state before the result decides what comes
        // next.
        deviceListAdapter!!.loadMoreModule.loadMoreComplete()

        if (isSuccess) {
            // Page 1 means a fresh query, so old rows are dropped and the list scrolls back to the
            // top.
            if (currentPageNum == 1) {
                deviceListData.clear()
                val layoutManager = back2top_recycler_view.layoutManager
                layoutManager?.scrollToPosition(0)
            }
            // Example: a refresh requests page 1, and on success the counter becomes 2, so the
            // next load-more fetches page 2. The counter also advances when the page is empty.
            currentPageNum++
            if(deviceList != null && deviceList.size > 0) {
                deviceListData.addAll(deviceList)
                deviceListAdapter!!.setList(deviceListData)
            }
            else {
                // An empty first page clears the adapter so the empty view can show; an empty
                // later page marks the end of the data.
                if (deviceListData.isEmpty()) {
                    deviceListAdapter!!.setNewInstance(null)
                } else {
                    deviceListAdapter!!.loadMoreModule.loadMoreEnd()
                }
            }
        }
        else {
            // A failure with rows already shown lets the user retry load-more; a failure with no
            // rows changes nothing beyond stopping the spinner.
            if (deviceListData.isNotEmpty()) {
                deviceListAdapter!!.loadMoreModule.loadMoreFail()
            }
        }
    }

    // 获取设备类别列表后
    override fun resultDeviceTypeList(isSuccess: Boolean, deviceTypeList: List<DeviceTypeBean>?, message: String) {
        // The type list is stored only on success and when it is not empty, and the first device
        // page is requested in every case. That request sends no type or relate filter.
        if(isSuccess) {
            deviceTypeList?.let {
                if (deviceTypeList.isNotEmpty()) {
                    deviceTypeListData = deviceTypeList.toMutableList()
                    // The prepended entry has a null id, which is why type position 0 becomes a
                    // null filter.
                    deviceTypeListData.add(0, DeviceTypeBean("全部", null, true))
                    for (deviceType in deviceTypeListData) {
                        deviceTypeStringData.add(deviceType.deviceType)
                    }
                }
            }
        }
        // 获取全部设备
        presenter?.requestDeviceList(currentPageNum, keyword, null, null)
    }

    override fun resultDeviceListStyle2(
        isSuccess: Boolean,
        deviceList: MutableList<DeviceBean>?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultDeviceListStyle3(
        isSuccess: Boolean,
        deviceList: MutableList<DeviceBean>?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    /**
     * Inflated without a parent; the adapter shows it when its data is empty.
     */
    private fun getEmptyView(): View {
        return LayoutInflater.from(activity).inflate(R.layout.common_no_data, null)
    }

    // 刷新数据(第一页、换了搜索信息后重新请求等)
    private fun refreshData() {
        // Starts the spinner itself, since filter changes and events do not come from a pull
        // gesture.
        device_swipe_refresh.isRefreshing = true
        currentPageNum = 1
        presenter?.requestDeviceList(1, keyword, currentDeviceType, currentRelate)
    }

    // 隐藏回到top按钮
    override fun onScroll2TopButtonHide() {
        list_back2top_button.visibility = View.GONE
    }

    // 显示回到top按钮
    override fun onScroll2TopButtonShow() {
        list_back2top_button.visibility = View.VISIBLE
    }

    /**
     * Uses the default delivery mode, so this runs on the thread that posts the event and should
     * be posted from the main thread because it touches views.
     */
    @Subscribe
    fun ebRefresh(eb: EBRefreshDeviceList) {
        refreshData()
    }

    override fun onDestroy() {
        // 解注册
        EventBus.getDefault().unregister(this)
        // Registration happened in the first onResume; unregistering here stops events from
        // reaching a destroyed fragment.
        super.onDestroy()
    }
}
