/*
 * Shows a paged, filterable, searchable list of tools, loading data through ToolPresenter and
 * receiving results through the IToolView callbacks. onResume wires the view once per view
 * instance. Filter popups, the search box, pull-to-refresh and an EventBus event all end in a
 * presenter request built from toolTypeIndex, toolStatusIndex, keyword and currentPage.
 * resultToolList then merges the returned page into toolData and advances currentPage. Tool types
 * arrive separately in resultToolTypeList and are appended after a local "全部" (all) entry.
 * ToolPresenter is created only on the first setup, and every listener depends on it.
 */
package com.veldevel.neteasevisualization.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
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
import com.veldevel.neteasevisualization.activity.ToolDetailActivity
import com.veldevel.neteasevisualization.adapter.CommonFilterAdapter2
import com.veldevel.neteasevisualization.adapter.ToolAdapter
import com.veldevel.neteasevisualization.bean.DeviceToolBindBean
import com.veldevel.neteasevisualization.bean.ToolBean
import com.veldevel.neteasevisualization.bean.ToolDetailBean
import com.veldevel.neteasevisualization.bean.ToolTypeBean
import com.veldevel.neteasevisualization.interfaces.IToolView
import com.veldevel.neteasevisualization.interfaces.observer.RVScrollListener
import com.veldevel.neteasevisualization.interfaces.observer.ScrollListener
import com.veldevel.neteasevisualization.presenter.ToolPresenter
import com.veldevel.neteasevisualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import razerdp.basepopup.BasePopupWindow

class ToolListFragment : Fragment(), IToolView, ScrollListener {

    /**
     * Rebuilt on every view setup, so it always belongs to the current RecyclerView.
     */
    private lateinit var adapter: ToolAdapter

    /**
     * Assigned only on the first setup and kept across view recreations.
     */
    private lateinit var toolPresenter: ToolPresenter

    /**
     * Index into both toolTypeData and toolTypeAdapterData. Index 0 is the local "全部" entry.
     */
    internal var toolTypeIndex = 0

    /**
     * Index into toolStatusData. Index 0 has a null status, so no status filter is sent.
     */
    internal var toolStatusIndex = 0

    /**
     * Set to false after the first setup, separating one-time work from work repeated for each
     * recreated view.
     */
    private var isFirst:Boolean = true
    private var isViewSetUp:Boolean = false
    /**
     * Changes only when Enter is pressed, so text typed but not submitted does not affect refresh
     * or load-more.
     */
    private var keyword:String = ""
    /**
     * Next page to request. Every refresh path resets it to 1, and each successful result
     * increments it.
     */
    private var currentPage = 1

    /**
     * Index 0 is added locally on first setup. Server types are appended after it.
     */
    internal val toolTypeData = mutableListOf<ToolTypeBean>()
    /**
     * Label and id pairs shown in the type popup, built from toolTypeData once the type list
     * arrives. The list is empty until then.
     */
    private val toolTypeAdapterData = mutableListOf<Pair<String, Int?>>()

    /**
     * Rows accumulated across pages. Item click positions index into this list.
     */
    private val toolData = mutableListOf<ToolBean>()

    /**
     * Label and status-code pairs. The second value is passed to the presenter as the status
     * filter.
     */
    internal val toolStatusData = mutableListOf<Pair<String, Int?>>()

    /**
     * Marker event. Posting it to EventBus reloads page 1 with the current filters.
     */
    class EBRefreshToolList()

    /**
     * Goes through refreshData, which reads requireView, so it needs the view to exist when the
     * event arrives.
     */
    @Subscribe
    fun ebRefresh(e: EBRefreshToolList){
        refreshData()
    }

    /**
     * Only inflates the layout. All wiring happens in onResume against requireView.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_tool_list, container, false)
    }

    override fun onResume() {
        super.onResume()
        // View setup runs on the first resume after each view is created; later resumes keep the
        // listeners, filters and loaded rows. One-time setup runs only once, as registering twice
        // with EventBus would throw.
        if(isViewSetUp){
            return
        }
        isViewSetUp = true
        val firstSetup = isFirst
        isFirst = false

        // Paired with the unregister in onDestroy rather than onDestroyView, so the subscription
        // outlives view recreations.
        if (firstSetup) EventBus.getDefault().register(this) //更新数据

        // Starts with no data. The setup below fills it either through the initial request or
        // through refreshData.
        adapter = ToolAdapter(null)
        val emptyView = LayoutInflater.from(requireActivity())
            .inflate(R.layout.common_no_data, null)
        adapter.setEmptyView(emptyView)

        requireView().findViewById<RecyclerView>(R.id.back2top_recycler_view).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.back2top_recycler_view).layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)

        requireView().findViewById<SwipeRefreshLayout>(R.id.tool_swipe_refresh).setColorSchemeColors(
            ContextCompat.getColor(activity?.applicationContext!!, R.color.color_main_blue)
        )
        // Resetting to page 1 makes resultToolList clear the old rows before adding the new ones.
        requireView().findViewById<SwipeRefreshLayout>(R.id.tool_swipe_refresh).setOnRefreshListener {
            currentPage = 1
            toolPresenter.getToolList(
                toolTypeData[toolTypeIndex].id,
                toolStatusData[toolStatusIndex].second,
                currentPage,
                keyword
            )
        }

        // currentPage has already been advanced past the last loaded page. After page 1 succeeds
        // it is 2, so load-more asks for page 2.
        adapter.loadMoreModule.setOnLoadMoreListener {
            toolPresenter.getToolList(
                toolTypeData[toolTypeIndex].id,
                toolStatusData[toolStatusIndex].second,
                currentPage,
                keyword
            )
        }

        // The adapter is given toolData via setList, so position p points at the same ToolBean.
        adapter.setOnItemClickListener { _, _, p ->
            val intent = Intent()
            intent.setClass(requireActivity(), ToolDetailActivity::class.java)
            intent.putExtra("toolId", toolData[p].id)
            startActivity(intent)
        }

        requireView().findViewById<ImageView>(R.id.list_back2top_button).setOnClickListener {
            requireView().findViewById<RecyclerView>(R.id.back2top_recycler_view).layoutManager?.scrollToPosition(0)
        }
        // The listener is handed this fragment as ScrollListener. Its onScroll2TopButtonShow/Hide
        // methods toggle the back-to-top button.
        requireView().findViewById<RecyclerView>(R.id.back2top_recycler_view).addOnScrollListener(
            RVScrollListener(this)
        )

        if (firstSetup) {
            // Guarded by firstSetup so recreated views do not add duplicate entries. Being at
            // index 0, this entry makes toolTypeIndex 0 mean all types.
            toolTypeData.add(0, ToolTypeBean(0,0,null,false,false,0,"全部"))

            // The labels are all, in use, in stock, awaiting maintenance and awaiting repair.
            // Their list order defines the values of toolStatusIndex.
            toolStatusData.add(Pair("全部", null))
            toolStatusData.add(Pair("使用中", TOOL_STATUS_USING))
            toolStatusData.add(Pair("在库", TOOL_STATUS_IN_STOCK))
            toolStatusData.add(Pair("待保养", TOOL_STATUS_TO_MAINTAIN))
            toolStatusData.add(Pair("待维修", TOOL_STATUS_TO_REPAIR))
        }

        // Runs on every setup because the listeners must attach to the new view's widgets.
        initFilter()
        initSearchEditText()

        if (firstSetup) {
            // The listeners above can only fire on later user input, so toolPresenter is assigned
            // before any of them reads it.
            toolPresenter = ToolPresenter(requireActivity(), this)

            toolPresenter.getToolTypeList()

            requireView().findViewById<SwipeRefreshLayout>(R.id.tool_swipe_refresh).isRefreshing = true
            // The first request passes null type and null status directly, which means no filters.
            toolPresenter.getToolList(null, null, 1, keyword)
        } else {
            // After view recreation, reloads page 1 with the retained filters and keyword, because
            // the new adapter is empty.
            refreshData()
        }
    }

    private fun initSearchEditText() {
        // Acts only on key-up, so one Enter press triggers one search even though both down and up
        // events arrive. Returning true consumes Enter, and false lets other keys through.
        requireView().findViewById<EditText>(R.id.tool_search_edit_text).setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                //enter键
                keyword = requireView().findViewById<EditText>(R.id.tool_search_edit_text).text.toString()
                requireView().findViewById<SwipeRefreshLayout>(R.id.tool_swipe_refresh).isRefreshing = true
                currentPage = 1
                toolPresenter.getToolList(
                    toolTypeData[toolTypeIndex].id,
                    toolStatusData[toolStatusIndex].second,
                    currentPage,
                    keyword
                )

                ToolUtils.hideInputMethod(activity)
                return@setOnKeyListener true
            }
            false
        }
    }

    private fun initFilter() {

        // Highlights the type header, then opens a popup listing toolTypeAdapterData with the
        // current index marked.
        requireView().findViewById<LinearLayout>(R.id.tool_filter_by_type).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.tool_type_filter_image).setImageResource(R.mipmap.icon_angle_up_blue)
            requireView().findViewById<TextView>(R.id.tool_type_filter_text).setTextColor(
                ContextCompat.getColor(activity?.applicationContext!!, R.color.color_main_blue)
            )
            val window = FilterPopupWindow(activity)
            val filterAdapter = CommonFilterAdapter2(toolTypeAdapterData, toolTypeIndex)
            filterAdapter.setOnItemClickListener { _, _, index ->
                window.dismiss()
                // Picking the already-selected entry only dismisses the popup, with no reload.
                if (toolTypeIndex == index)
                    return@setOnItemClickListener
                toolTypeIndex = index
                refreshData()
            }
            window.filterRV?.adapter = filterAdapter
            window.filterRV?.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            window.setBackground(0)
            // The cover sits under the popup, and tapping it hides the cover and dismisses the
            // popup.
            requireView().findViewById<View>(R.id.tool_filter_cover).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.tool_filter_cover).setOnClickListener {
                requireView().findViewById<View>(R.id.tool_filter_cover).visibility = View.GONE
                window.dismiss()
            }
            window.setOnDismissListener(ToolListFragmentToolTypeFilterDismissListener(this))
            window.showPopupWindow(requireView().findViewById<LinearLayout>(R.id.tool_filter_layout))
        }

        // Same flow as the type filter, but over toolStatusData and toolStatusIndex.
        requireView().findViewById<LinearLayout>(R.id.tool_filter_by_state).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.tool_state_filter_image).setImageResource(R.mipmap.icon_angle_up_blue)
            requireView().findViewById<TextView>(R.id.tool_state_filter_text).setTextColor(
                ContextCompat.getColor(activity?.applicationContext!!, R.color.color_main_blue)
            )
            val window = FilterPopupWindow(activity)
            val filterAdapter = CommonFilterAdapter2(toolStatusData, toolStatusIndex)
            filterAdapter.setOnItemClickListener { _, _, index ->
                window.dismiss()
                if (toolStatusIndex == index)
                    return@setOnItemClickListener
                toolStatusIndex = index
                refreshData()
            }
            window.filterRV?.adapter = filterAdapter
            window.filterRV?.layoutManager =
                LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            window.setBackground(0)
            requireView().findViewById<View>(R.id.tool_filter_cover).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.tool_filter_cover).setOnClickListener {
                requireView().findViewById<View>(R.id.tool_filter_cover).visibility = View.GONE
                window.dismiss()
            }
            window.setOnDismissListener(ToolListFragmentToolStateFilterDismissListener(this))
            window.showPopupWindow(requireView().findViewById<LinearLayout>(R.id.tool_filter_layout))
        }

    }

    /**
     * Shared by the filter choices, the EventBus event and view re-setup. It shows the spinner and
     * requests page 1 with the current filters.
     */
    private fun refreshData() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.tool_swipe_refresh).isRefreshing = true
        currentPage = 1
        toolPresenter.getToolList(
            toolTypeData[toolTypeIndex].id,
            toolStatusData[toolStatusIndex].second,
            currentPage,
            keyword
        )
    }

    /**
     * Runs even on failure, so the popup still offers at least the local "全部" entry. Each
     * ToolTypeBean id is nullable, so a null id becomes a null pair value.
     */
    override fun resultToolTypeList(isSuccess: Boolean, list: List<ToolTypeBean>?, message: String) {
        if(isSuccess){
            if (!list.isNullOrEmpty()){
                toolTypeData.addAll(list)
            }
        }
        for(index in toolTypeData){
            toolTypeAdapterData.add(Pair(index.toolTypeName, index.id?.toInt()))
        }
    }

    /**
     * This callback and the next few are IToolView methods that this screen does not act on.
     */
    override fun resultToolListSelect(isSuccess: Boolean, list: List<DeviceToolBindBean>?, message: String) {

    }

    override fun resultToolDetail(isSuccess: Boolean, toolDetail: ToolDetailBean?, message: String) {

    }

    override fun resultBind(isSuccess: Boolean, message: String) {

    }

    override fun resultUnbind(isSuccess: Boolean, message: String) {

    }

    override fun resultDeviceListSelect(isSuccess: Boolean, list: List<DeviceToolBindBean>?, message: String) {

    }

    override fun resultToolList(isSuccess: Boolean, list: List<ToolBean>?, message: String) {
        // Skips the result if the view is gone, for example when a response lands after
        // onDestroyView.
        if (view?.findViewById<SwipeRefreshLayout>(R.id.tool_swipe_refresh) == null) {
            return
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.tool_swipe_refresh).isRefreshing = false
        if (isSuccess) {
            // Page 1 replaces the rows, while later pages append.
            if (currentPage == 1){
                toolData.clear()
            }
            // Example: page 1 returns 10 rows, so currentPage becomes 2. If page 2 then returns
            // empty, loadMoreEnd runs and currentPage becomes 3.
            currentPage++
            if (!list.isNullOrEmpty()){
                toolData.addAll(list)
                adapter.setList(toolData)
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                // An empty first result shows the empty view. An empty later page marks the end of
                // the list.
                if (toolData.isEmpty()){
                    adapter.setNewInstance(null)
                } else {
                    adapter.loadMoreModule.loadMoreEnd()
                }
            }
        } else {
            // On failure currentPage is left unchanged, so a retry asks for the same page. If rows
            // already exist they remain visible, even after a failed refresh.
            if (toolData.isEmpty()){
                adapter.setNewInstance(null)
            } else {
                adapter.loadMoreModule.loadMoreFail()
            }
        }
    }

    override fun onScroll2TopButtonHide() {
        requireView().findViewById<ImageView>(R.id.list_back2top_button).visibility = View.GONE
    }

    override fun onScroll2TopButtonShow() {
        requireView().findViewById<ImageView>(R.id.list_back2top_button).visibility = View.VISIBLE
    }

    /**
     * Popup whose content is a single RecyclerView. filterRV is set in init, before the caller
     * attaches an adapter.
     */
    inner class FilterPopupWindow(context: Context?) : BasePopupWindow(context){

        var filterRV: RecyclerView? = null

        init {
            val v = createPopupById(R.layout.popup_common_filter)
            filterRV = v.findViewById<RecyclerView>(R.id.popup_common_filter_recycler_view)
            setContentView(v)
        }

        override fun onCreateShowAnimation(): Animation {
            // Slides in from one own-height above its resting position over 100 ms. The dismiss
            // animation reverses this.
            return getTranslateVerticalAnimation(-1f, 0f, 100)
        }

        override fun onCreateDismissAnimation(): Animation {
            return getTranslateVerticalAnimation(0f, -1f, 100)
        }

        private fun getTranslateVerticalAnimation(from: Float, to: Float, millis: Long): Animation =
            TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, from, Animation.RELATIVE_TO_SELF, to).apply { duration = millis }

    }

    override fun onDestroyView() {
        // Clearing the flag lets the next onResume wire up the recreated view.
        isViewSetUp = false
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Matches the register done on the first setup, ending the subscription with the fragment
        // itself.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        /**
         * Status codes sent to the presenter as the second value of the toolStatusData pairs.
         */
        const val TOOL_STATUS_USING = 0 //在用
        const val TOOL_STATUS_IN_STOCK = 1
        const val TOOL_STATUS_TO_MAINTAIN = 2
        const val TOOL_STATUS_TO_REPAIR = 3
    }

}
