/*
 * Shows a paged, filterable list of tools in a pull-to-refresh RecyclerView and opens a tool's
 * detail screen when a row is tapped. All loading goes through ToolPresenter. The type filter, the
 * status filter, the search keyword and currentPage are combined into each getToolList request,
 * and the presenter answers through the IToolView callbacks. One-time setup in onResume builds the
 * adapter, the listeners, the filter lists and the presenter, and starts the first type and tool
 * requests. Filter popups, the search box and EventBus refresh events all reset to page 1 through
 * the same request path.
 */
package com.veldevel.visualization.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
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
import com.veldevel.visualization.activity.ToolDetailActivity
import com.veldevel.visualization.adapter.CommonFilterAdapter2
import com.veldevel.visualization.adapter.ToolAdapter
import com.veldevel.visualization.bean.DeviceToolBindBean
import com.veldevel.visualization.bean.ToolBean
import com.veldevel.visualization.bean.ToolDetailBean
import com.veldevel.visualization.bean.ToolTypeBean
import com.veldevel.visualization.interfaces.IToolView
import com.veldevel.visualization.interfaces.observer.RVScrollListener
import com.veldevel.visualization.interfaces.observer.ScrollListener
import com.veldevel.visualization.presenter.ToolPresenter
import com.veldevel.visualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

import razerdp.basepopup.BasePopupWindow

/**
 * Description:设备工装清单界面
 */
class ToolListFragment : Fragment(), IToolView, ScrollListener {
    /**
     * Guards onResume so setup, EventBus registration and the first requests run once per fragment
     * instance, not on every resume.
     */
    private var isFirst: Boolean = true
    private var keyword: String = ""
    /**
     * Holds the page the next getToolList call will ask for. It is reset to 1 before any full
     * reload and advanced only after a successful result, so after loading page 1 it holds 2 for
     * the next load-more.
     */
    private var currentPage = 1
    private lateinit var toolPresenter: ToolPresenter
    /**
     * Index 0 is the synthetic entry added in onResume and the server types follow it, so
     * toolTypeIndex selects directly into this list.
     */
    internal val toolTypeData = mutableListOf<ToolTypeBean>()
    /**
     * Built from toolTypeData in resultToolTypeList in the same order, so a position picked in the
     * type popup is also a valid index into toolTypeData.
     */
    private val toolTypeAdapterData = mutableListOf<Pair<String, Int?>>()
    private val toolData = mutableListOf<ToolBean>()
    /**
     * Label and status-code pairs; the first pair has a null code, so choosing it sends no status
     * filter.
     */
    internal val toolStatusData = mutableListOf<Pair<String, Int?>>()
    internal var toolTypeIndex = 0
    internal var toolStatusIndex = 0
    private lateinit var adapter: ToolAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_qc_task_list, container, false)
    }

    override fun onResume() {
        super.onResume()
        if (!isFirst) return
        isFirst = false
        EventBus.getDefault().register(this)
        adapter = ToolAdapter(null)
        // Inflated without a parent so the adapter can show it whenever its list is set to null.
        val empty = LayoutInflater.from(requireActivity()).inflate(R.layout.adapter_image, null)
        adapter.setEmptyView(empty)
        requireView().findViewById<RecyclerView>(R.id.back2top_recycler_view).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.back2top_recycler_view).layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<SwipeRefreshLayout>(R.id.tool_swipe_refresh).setColorSchemeColors(
            ContextCompat.getColor(
                requireActivity().applicationContext,
                R.color.color_green
            )
        )
        requireView().findViewById<SwipeRefreshLayout>(R.id.tool_swipe_refresh)
            .setOnRefreshListener {
                currentPage = 1
                toolPresenter.getToolList(
                    toolTypeData[toolTypeIndex].id,
                    toolStatusData[toolStatusIndex].second,
                    currentPage,
                    keyword
                )
            }
        // Load-more reuses currentPage as it stands, which resultToolList has already moved to the
        // next page.
        adapter.loadMoreModule.setOnLoadMoreListener {
            toolPresenter.getToolList(
                toolTypeData[toolTypeIndex].id,
                toolStatusData[toolStatusIndex].second,
                currentPage,
                keyword
            )
        }
        adapter.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            intent.setClass(requireActivity(), ToolDetailActivity::class.java)
            // Indexing toolData by adapter position works because the adapter is always given
            // toolData itself through setList.
            intent.putExtra("toolId", toolData[position].id)
            startActivity(intent)
        }
        requireView().findViewById<ImageView>(R.id.list_back2top_button).setOnClickListener {
            requireView().findViewById<RecyclerView>(R.id.back2top_recycler_view).layoutManager?.scrollToPosition(
                0
            )
        }
        requireView().findViewById<RecyclerView>(R.id.back2top_recycler_view)
            .addOnScrollListener(RVScrollListener(this))
        // Added before any server types arrive, so it stays at index 0 and toolTypeIndex 0 means
        // the whole list.
        toolTypeData.add(0, ToolTypeBean(0, 0, null, false, false, 0, "全部"))
        toolStatusData.add(Pair("全部", null))
        toolStatusData.add(Pair("使用中", TOOL_STATUS_USING))
        toolStatusData.add(Pair("在库", TOOL_STATUS_IN_STOCK))
        toolStatusData.add(Pair("待保养", TOOL_STATUS_TO_MAINTAIN))
        toolStatusData.add(Pair("待维修", TOOL_STATUS_TO_REPAIR))
        initFilter()
        initSearchEditText()
        // The presenter must exist before getToolTypeList and getToolList run, and before any
        // refresh, load-more or search listener can fire.
        toolPresenter = ToolPresenter(requireActivity(), this)
        toolPresenter.getToolTypeList()
        requireView().findViewById<SwipeRefreshLayout>(R.id.tool_swipe_refresh).isRefreshing = true
        // The first load passes null for both type and status instead of reading the filter lists,
        // so it does not depend on the type list having arrived.
        toolPresenter.getToolList(null, null, 1, keyword)
    }

    private fun initSearchEditText() {
        requireView().findViewById<EditText>(R.id.tool_search_edit_text)
            .setOnKeyListener(View.OnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                    keyword =
                        requireView().findViewById<EditText>(R.id.tool_search_edit_text).text.toString()
                    requireView().findViewById<SwipeRefreshLayout>(R.id.tool_swipe_refresh).isRefreshing =
                        true
                    currentPage = 1
                    toolPresenter.getToolList(
                        toolTypeData[toolTypeIndex].id,
                        toolStatusData[toolStatusIndex].second,
                        currentPage,
                        keyword
                    )
                    ToolUtils.hideInputMethod(activity)
                    return@OnKeyListener true
                }
                return@OnKeyListener false
            })
    }

    /**
     * Both filter buttons follow the same steps: mark the button as active, build a fresh popup
     * with a CommonFilterAdapter2 over the matching list and current index, show a cover view that
     * also dismisses the popup, and attach a dismiss listener that receives this fragment.
     */
    private fun initFilter() {
        requireView().findViewById<LinearLayout>(R.id.tool_filter_by_type).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.tool_type_filter_image)
                .setImageResource(R.mipmap.ic_main_check)
            requireView().findViewById<TextView>(R.id.tool_type_filter_text).setTextColor(
                ContextCompat.getColor(
                    requireActivity().applicationContext,
                    R.color.color_green
                )
            )
            val window =
                FilterPopupWindow(
                    requireActivity()
                )
            val adapter = CommonFilterAdapter2(toolTypeAdapterData, toolTypeIndex)
            adapter.setOnItemClickListener { _, _, position ->
                window.dismiss()
                // Picking the entry that is already selected only closes the popup and skips the
                // reload.
                if (toolTypeIndex == position) {
                    return@setOnItemClickListener
                }
                toolTypeIndex = position
                refreshData()
            }
            window.filterRV?.adapter = adapter
            window.filterRV?.layoutManager =
                LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            window.setBackground(0)
            requireView().findViewById<View>(R.id.tool_filter_cover).setVisibility(View.VISIBLE)
            requireView().findViewById<View>(R.id.tool_filter_cover).setOnClickListener {
                requireView().findViewById<View>(R.id.tool_filter_cover).setVisibility(View.GONE)
                window.dismiss()
            }
            window.onDismissListener =
                ToolListFragmentToolTypeFilterDismissListener(
                    this
                )
            window.showPopupWindow(requireView().findViewById<LinearLayout>(R.id.tool_filter_layout))
        }
        requireView().findViewById<LinearLayout>(R.id.tool_filter_by_state).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.tool_state_filter_image)
                .setImageResource(R.mipmap.ic_main_check)
            requireView().findViewById<TextView>(R.id.tool_state_filter_text).setTextColor(
                ContextCompat.getColor(
                    requireActivity().applicationContext,
                    R.color.color_green
                )
            )
            val window =
                FilterPopupWindow(
                    requireActivity()
                )
            val adapter = CommonFilterAdapter2(toolStatusData, toolStatusIndex)
            adapter.setOnItemClickListener { _, _, position ->
                window.dismiss()
                if (toolStatusIndex == position) {
                    return@setOnItemClickListener
                }
                toolStatusIndex = position
                refreshData()
            }
            window.filterRV?.adapter = adapter
            window.filterRV?.layoutManager =
                LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
            window.setBackground(0)
            requireView().findViewById<View>(R.id.tool_filter_cover).setVisibility(View.VISIBLE)
            requireView().findViewById<View>(R.id.tool_filter_cover).setOnClickListener {
                requireView().findViewById<View>(R.id.tool_filter_cover).setVisibility(View.GONE)
                window.dismiss()
            }
            window.onDismissListener =
                ToolListFragmentToolStateFilterDismissListener(
                    this
                )
            window.showPopupWindow(requireView().findViewById<LinearLayout>(R.id.tool_filter_layout))
        }
    }

    /**
     * Shared reload path for filter changes and EventBus events: it shows the spinner, goes back
     * to page 1 and requests again with the current type, status and keyword.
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
     * Inner class, so each popup belongs to this fragment instance. filterRV is set only in
     * onCreateContentView and stays null until the library creates the content, which is why
     * callers use safe calls.
     */
    inner class FilterPopupWindow(context: Context?) : BasePopupWindow(context) {
        var filterRV: RecyclerView? = null
        override fun onCreateContentView(): View {
            val nv = createPopupById(R.layout.md_datetime_picker_date)
            filterRV = nv.findViewById(R.id.order_code_item)
            return nv
        }

        override fun onCreateShowAnimation(): Animation {
            // Show and dismiss use mirrored vertical translations (-1 to 0, then 0 to -1) with the
            // same duration of 100.
            return getTranslateVerticalAnimation(-1f, 0.0f, 100)
        }

        override fun onCreateDismissAnimation(): Animation {
            return getTranslateVerticalAnimation(0.0f, -1f, 100)
        }
    }

    override fun resultToolTypeList(
        isSuccess: Boolean,
        list: MutableList<ToolTypeBean>?,
        message: String
    ) {
        // A failed or empty answer adds nothing, but the loop below still copies the synthetic
        // first entry, so the type popup always has at least that one row.
        if (isSuccess && !list.isNullOrEmpty()) {
            toolTypeData.addAll(list)
        }
        toolTypeData.forEach {
            // A null id maps to a null second value. The Long-to-Int conversion keeps only the low
            // 32 bits of larger ids.
            toolTypeAdapterData.add(Pair(it.toolTypeName, it.id?.toInt()))
        }
    }

    override fun resultToolList(
        isSuccess: Boolean,
        list: MutableList<ToolBean>?,
        message: String
    ) {
        // The answer can arrive after the view is destroyed; returning here avoids requireView
        // throwing.
        if (view?.findViewById<SwipeRefreshLayout>(R.id.tool_swipe_refresh) == null) return
        requireView().findViewById<SwipeRefreshLayout>(R.id.tool_swipe_refresh).isRefreshing = false
        if (isSuccess) {
            // Page 1 means a fresh load, so old rows are dropped before the new ones are appended.
            if (1 == currentPage) toolData.clear()
            ++currentPage
            // Three outcomes on success: new rows are appended and load-more is marked complete;
            // no rows at all shows the empty view; no further rows on a later page ends load-more.
            if (!list.isNullOrEmpty()) {
                toolData.addAll(list)
                adapter.setList(toolData)
                adapter.loadMoreModule.loadMoreComplete()
            } else if (toolData.isEmpty()) adapter.setNewInstance(null)
            else adapter.loadMoreModule.loadMoreEnd()
        } else {
            // On failure currentPage is not advanced, so the next load-more asks for the same page
            // again.
            if (toolData.isEmpty()) adapter.setNewInstance(null)
            else adapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun resultUnbind(isSuccess: Boolean, message: String) {}

    override fun resultBind(isSuccess: Boolean, message: String) {}

    override fun resultToolDetail(isSuccess: Boolean, toolDetail: ToolDetailBean?, message: String) {}

    override fun resultDeviceListSelect(
        isSuccess: Boolean,
        list: MutableList<DeviceToolBindBean>?,
        message: String
    ) {}

    override fun resultToolListSelect(
        isSuccess: Boolean,
        list: MutableList<DeviceToolBindBean>?,
        message: String
    ) {}

    /**
     * Empty marker event; posting one to the default EventBus makes ebRefresh reload from page 1.
     */
    class EBRefreshToolList

    @Subscribe
    fun ebRefresh(e: EBRefreshToolList) {
        refreshData()
    }

    override fun onDestroy() {
        // Pairs with the register call in the first onResume.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        /**
         * Status codes sent as the status filter; each one is paired with a label in
         * toolStatusData.
         */
        const val TOOL_STATUS_USING = 0
        const val TOOL_STATUS_IN_STOCK = 1
        const val TOOL_STATUS_TO_MAINTAIN = 2
        const val TOOL_STATUS_TO_REPAIR = 3
    }

    /**
     * Called by the RVScrollListener attached in onResume to hide the back-to-top button.
     */
    override fun onScroll2TopButtonHide() {
        requireView().findViewById<ImageView>(R.id.list_back2top_button)
            .setVisibility(View.GONE)
    }

    /**
     * Shows the button again; tapping it scrolls the list back to position 0.
     */
    override fun onScroll2TopButtonShow() {
        requireView().findViewById<ImageView>(R.id.list_back2top_button)
            .setVisibility(View.VISIBLE)
    }
}
