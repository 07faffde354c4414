/*
 * Shows a paged, filterable device list and acts as the view side of DeviceListPresenter. On the
 * first resume of each view it wires refresh, back-to-top, two filter popups and search, then asks
 * the presenter for device types. That result always triggers the first device-list request, and
 * each list result feeds the adapter. Paging, keyword and both filters are fragment fields that
 * every request reads, and an EventBus message can force a reload from page 1. onDestroyView
 * resets this state so the next view repeats the whole setup.
 */
package com.veldevel.visualization.fragment

import android.annotation.SuppressLint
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
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.activity.DeviceInfoByScanActivity
import com.veldevel.visualization.adapter.CommonFilterAdapter
import com.veldevel.visualization.adapter.DeviceListAdapter
import com.veldevel.visualization.bean.DeviceListBean
import com.veldevel.visualization.bean.DeviceTypeBean
import com.veldevel.visualization.interfaces.IDeviceListView
import com.veldevel.visualization.interfaces.observer.RVScrollListener
import com.veldevel.visualization.interfaces.observer.ScrollListener
import com.veldevel.visualization.presenter.DeviceListPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import razerdp.basepopup.BasePopupWindow

class DeviceListFragment: Fragment(), IDeviceListView, ScrollListener {
    /**
     * Next page to request. It is set to 1 to restart and advanced after every successful list
     * result, so load-more asks for the following page. Example: after page 1 arrives it becomes
     * 2, and reaching the end of the list requests page 2.
     */
    private var currentPageNum = 1
    private var deviceListAdapter: DeviceListAdapter? = null
    /**
     * Holds every loaded page in order; the adapter is handed this list and item clicks index into
     * it.
     */
    private lateinit var deviceListData: MutableList<DeviceListBean>
    //当前筛选的设备类型
    private var currentDeviceType: Int? = null
    /**
     * Relate filter sent with each request: null for the first popup entry, otherwise the popup
     * position minus one, so position 1 sends 0 and position 2 sends 1.
     */
    private var currentRelate: Int? = null
    private var isFirst: Boolean = true
    private var presenter: DeviceListPresenter? = null

    internal lateinit var deviceTypeListData: MutableList<DeviceTypeBean>
    /**
     * Selected row in the type popup. It is given to the popup adapter and used to ignore a tap on
     * the row already selected.
     */
    internal var deviceTypeIndex: Int = 0
    /**
     * Labels for the type popup, built in the same order as deviceTypeListData so one popup
     * position indexes both lists.
     */
    private var deviceTypeStringData: MutableList<String>


    companion object{
        const val DEVICE_RUNNING = 1
        const val DEVICE_PAUSING = 0
    }

    init {
        deviceListData = ArrayList()
        deviceTypeListData = ArrayList()
        deviceTypeStringData = ArrayList()
    }

    /**
     * Selected row in the relate popup, used the same way as deviceTypeIndex.
     */
    internal var deviceRelateIndex: Int = 0
    internal val relateList = ArrayList<String>()
    /**
     * Latest search text. It changes on every edit but is only sent with the next request, whether
     * that comes from Enter, refresh, a filter change or load-more.
     */
    private var keyword: String = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = inflater.inflate(R.layout.dialog_fragment_common_single_btn_with_image, container, false)

    @SuppressLint("UseCompatLoadingForDrawables")
    override fun onResume() {
        super.onResume()
        // Setup runs only on the first resume of each view. Without this guard, listeners would be added again
        // and EventBus would throw on a second registration for the same subscriber.
        if(!isFirst) return
        isFirst = false
        // Matched by the unregister in onDestroyView. Registration sits behind the isFirst guard so it
        // happens only once per view.
        EventBus.getDefault().register(this)
        // The order of these three entries defines the codes computed in the relate popup's item
        // click.
        relateList.add("全部")
        relateList.add("未关联")
        relateList.add("已关联")
        //设置刷新
        view!!.findViewById<SwipeRefreshLayout>(R.id.device_swipe_refresh).setColorSchemeColors(activity?.applicationContext!!.let { ContextCompat.getColor(it, R.color.color_green) })
        // Pull-to-refresh restarts from page 1 with the current keyword and filters;
        // resultDeviceList clears the list when page 1 succeeds.
        view!!.findViewById<SwipeRefreshLayout>(R.id.device_swipe_refresh).setOnRefreshListener {
            currentPageNum = 1
            presenter?.requestDeviceList(currentPageNum, keyword, currentDeviceType, currentRelate)
        }
        //回顶
        view!!.findViewById<ImageView>(R.id.list_back2top_button).setOnClickListener { view!!.findViewById<RecyclerView>(R.id.back2top_recycler_view).layoutManager?.scrollToPosition(0) }
        // Passes this fragment as the ScrollListener whose onScroll2TopButtonShow and
        // onScroll2TopButtonHide toggle the back-to-top button.
        view!!.findViewById<RecyclerView>(R.id.back2top_recycler_view).addOnScrollListener(RVScrollListener(this))
        //筛选设备类型
        view!!.findViewById<LinearLayout>(R.id.device_filter_by_type).setOnClickListener {
            // The type list stays empty until resultDeviceTypeList stores a non-empty result, so
            // the popup is not opened before then.
            if(deviceTypeListData.isNullOrEmpty()){
                CustomToast.showToast(activity, "无数据")
                return@setOnClickListener
            }
            view!!.findViewById<ImageView>(R.id.device_type_filter_image).setImageResource(R.mipmap.ic_main_check)
            view!!.findViewById<TextView>(R.id.device_type_filter_text).setTextColor(activity?.applicationContext!!.let { ContextCompat.getColor(it, R.color.color_green) })
            // A new popup and adapter are built on every tap, seeded with the current selection
            // index.
            val filterPopupWindow = FilterPopupWindow(activity)
            val adapter = CommonFilterAdapter(deviceTypeStringData, deviceTypeIndex)
            adapter.setOnItemClickListener { _, _, position ->
                filterPopupWindow.dismiss()
                // The popup closes first; tapping the row already selected then skips the reload.
                if(deviceTypeIndex == position) return@setOnItemClickListener
                deviceTypeIndex = position
                // Example: with types [all, A, B], position 2 sends B's id and position 0 sends
                // null.
                currentDeviceType = if(position == 0) null else deviceTypeListData[position].id
                refreshData()
            }
            filterPopupWindow.filterRV?.adapter = adapter
            filterPopupWindow.filterRV?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            filterPopupWindow.setBackground(0)
            // The cover view is shown behind the popup; tapping it hides the cover and closes the
            // popup.
            view!!.findViewById<View>(R.id.device_filter_cover).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.device_filter_cover).setOnClickListener {
                view!!.findViewById<View>(R.id.device_filter_cover).visibility = View.GONE
                filterPopupWindow.dismiss()
            }
            filterPopupWindow.setOnDismissListener(DeviceListFragmentDeviceTypeFilterDismissListener(this))
            filterPopupWindow.showPopupWindow(view!!.findViewById<View>(R.id.device_list_sep_line))
        }
        //筛选关联状态
        view!!.findViewById<LinearLayout>(R.id.device_filter_by_relate).setOnClickListener {
            view!!.findViewById<ImageView>(R.id.device_relate_filter_image).setImageResource(R.mipmap.ic_main_check)
            view!!.findViewById<TextView>(R.id.device_relate_filter_text).setTextColor(activity?.applicationContext!!.let { ContextCompat.getColor(it, R.color.color_green) })
            val filterPopupWindow = FilterPopupWindow(activity)
            // No empty check here, because relateList is filled earlier in this method.
            val adapter = CommonFilterAdapter(relateList, deviceRelateIndex)
            adapter.setOnItemClickListener { _, _, position ->
                filterPopupWindow.dismiss()
                if(deviceRelateIndex == position) return@setOnItemClickListener
                deviceRelateIndex = position
                currentRelate = if(position == 0) null else position -1
                refreshData()
            }
            filterPopupWindow.filterRV?.adapter = adapter
            filterPopupWindow.filterRV?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            filterPopupWindow.setBackground(0)
            view!!.findViewById<View>(R.id.device_filter_cover).visibility = View.VISIBLE
            view!!.findViewById<View>(R.id.device_filter_cover).setOnClickListener {
                view!!.findViewById<View>(R.id.device_filter_cover).visibility = View.GONE
                filterPopupWindow.dismiss()
            }
            filterPopupWindow.setOnDismissListener(DeviceListFragmentRelateFilterDismissListener(this))
            filterPopupWindow.showPopupWindow(view!!.findViewById<View>(R.id.device_list_sep_line))
        }
        //搜索
        view!!.findViewById<EditText>(R.id.device_search_edit_text).addTextChangedListener(object : TextWatcher{
                override fun beforeTextChanged(s: CharSequence?,start: Int,count: Int,after: Int) {}
                override fun onTextChanged(s: CharSequence?,start: Int,before: Int,count: Int) {}
                override fun afterTextChanged(s: Editable?) {
                    keyword = s.toString()
                }
            }
        )
        // Only Enter on key-up starts the search, so one key press sends one request; returning
        // true consumes that event.
        view!!.findViewById<EditText>(R.id.device_search_edit_text).setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                currentPageNum = 1
                presenter?.requestDeviceList(currentPageNum, keyword, currentDeviceType, currentRelate)
                ToolUtils.hideInputMethod(activity)
                true
            } else false
        }
        // A new presenter is made for each view. The type request starts the chain that ends in
        // resultDeviceList.
        presenter = DeviceListPresenter(activity?.applicationContext!!, this)
        presenter?.requestDeviceTypeList()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun resultDeviceList(
        isSuccess: Boolean,
        deviceList: List<DeviceListBean>?,
        message: String
    ) {
        // Results arriving after the view is destroyed are dropped.
        if(view == null) return
        if(view!!.findViewById<SwipeRefreshLayout>(R.id.device_swipe_refresh).isRefreshing) view!!.findViewById<SwipeRefreshLayout>(R.id.device_swipe_refresh).isRefreshing = false
        // The adapter is created on the first list result of each view, so item clicks, load-more
        // and the empty view are wired only then. They are built again after onDestroyView nulls
        // the adapter.
        if(deviceListAdapter == null) {
            deviceListAdapter = DeviceListAdapter(null, deviceTypeListData)
            deviceListAdapter!!.setOnItemClickListener { _, _, position ->
                val intent = Intent()
                intent.setClass(requireActivity(), DeviceInfoByScanActivity().javaClass)
                // The detail screen receives a link that carries the tapped row's id.
                intent.putExtra("deviceUrl", "https://iot-portal.example/app/qrcode/getInfo?type=device&id=${deviceListData[position].id}")
                startActivity(intent)
            }

            // Requests currentPageNum, which already points past the last page received.
            deviceListAdapter!!.loadMoreModule.setOnLoadMoreListener {
                presenter?.requestDeviceList(currentPageNum, keyword, currentDeviceType, currentRelate)
            }
            deviceListAdapter!!.setEmptyView(getEmptyView())
            view!!.findViewById<RecyclerView>(R.id.back2top_recycler_view).adapter = deviceListAdapter
            view!!.findViewById<RecyclerView>(R.id.back2top_recycler_view).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        }
        // Ends any running load-more state before the result is applied, whether the request
        // succeeded or not.
        deviceListAdapter!!.loadMoreModule.loadMoreComplete()
        if(isSuccess){
            // A page-1 success replaces the list and scrolls to the top; this covers refresh,
            // search and filter changes.
            if (currentPageNum == 1) {
                deviceListData.clear()
                view!!.findViewById<RecyclerView>(R.id.back2top_recycler_view).layoutManager?.scrollToPosition(0)
            }
            // Advanced even when the returned page is empty.
            currentPageNum ++
            if(!deviceList.isNullOrEmpty()){
                deviceListData.addAll(deviceList)
                deviceListAdapter!!.setList(deviceListData)
            }else{
                // An empty first page clears the adapter so the empty view shows; an empty later
                // page marks the end of loading.
                if(deviceListData.isEmpty()) deviceListAdapter!!.setNewInstance(null) else deviceListAdapter!!.loadMoreModule.loadMoreEnd()
            }
        }else{
            // On failure with items shown, load-more shows its failure state. With no items, only
            // the refresh indicator stops.
            if(deviceListData.isNotEmpty()){
                deviceListAdapter!!.loadMoreModule.loadMoreFail()
            }
        }
    }
    override fun resultDeviceTypeList(isSuccess: Boolean, deviceTypeList: MutableList<DeviceTypeBean>?, message: String) {
        if(isSuccess){
            if(!deviceTypeList.isNullOrEmpty()){
                // deviceTypeListData becomes the same list object, so the entry inserted next is
                // also seen by the loop below and label 0 matches it.
                deviceTypeListData = deviceTypeList
                deviceTypeListData.add(0, DeviceTypeBean("全部", null, true))
                for(item in deviceTypeList){
                    deviceTypeStringData.add(item.deviceType)
                }
            }
        }
        // Runs on success and on failure, always with null filters, so the first device list loads
        // even when the type request fails.
        presenter?.requestDeviceList(currentPageNum, keyword, null, null)
    }

    private fun getEmptyView(): View = LayoutInflater.from(activity).inflate(R.layout.adapter_image, null)

    /**
     * Turns the refresh indicator on itself, since this path does not start from a swipe;
     * resultDeviceList turns it off.
     */
    private fun refreshData() {
        view!!.findViewById<SwipeRefreshLayout>(R.id.device_swipe_refresh).isRefreshing = true
        currentPageNum = 1
        presenter?.requestDeviceList(currentPageNum, keyword, currentDeviceType, currentRelate)
    }

    override fun onScroll2TopButtonHide() {
        view!!.findViewById<ImageView>(R.id.list_back2top_button).visibility = View.GONE
    }

    override fun onScroll2TopButtonShow() {
        view!!.findViewById<ImageView>(R.id.list_back2top_button).visibility = View.VISIBLE
    }

    /**
     * Empty marker event. Posting an instance to the default EventBus reloads page 1 while this
     * fragment is registered.
     */
    class EBRefreshDeviceList

    /**
     * EventBus delivers on the posting thread by default, and refreshData touches views, so this
     * event has to be posted from the main thread.
     */
    @Subscribe
    fun ebRefresh(e: DeviceListFragment.EBRefreshDeviceList) {
        refreshData()
    }

    @SuppressLint("SetTextI18n")
    inner class FilterPopupWindow(context: Context?): BasePopupWindow(context){
        /**
         * Null until onCreateContentView runs, hence the ?. on each use.
         */
        var filterRV: RecyclerView? = null
        /**
         * Vertical slide from -1 to 0 on show and back on dismiss, with duration 100.
         */
        override fun onCreateShowAnimation(): Animation = getTranslateVerticalAnimation(-1f, 0f, 100)
        override fun onCreateDismissAnimation(): Animation = getTranslateVerticalAnimation(0f, -1f, 100)
        override fun onCreateContentView(): View{
            val popupView = createPopupById(R.layout.md_datetime_picker_date)
            filterRV = popupView.findViewById<RecyclerView>(R.id.order_code_item)
            return popupView
        }
    }

    override fun onDestroyView() {
        if(EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        // Lets onResume run the setup again for the next view.
        isFirst = true
        // onResume and resultDeviceTypeList append to these lists, so they are cleared here to
        // avoid duplicate entries next time.
        relateList.clear()
        deviceTypeStringData.clear()
        // Dropped so that resultDeviceList builds a fresh adapter bound to the new RecyclerView.
        deviceListAdapter = null
        currentPageNum = 1
        deviceTypeIndex = 0
        deviceRelateIndex = 0
        currentDeviceType = null
        currentRelate = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
