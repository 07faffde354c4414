/*
 * Shows a paged, filterable and searchable list of ErrorBean records, loaded through an
 * ErrorPresenter that reports back via resultErrorList. onResume wires the header, adapter, two
 * filter popups, search box and pull-to-refresh once, then requests page 1. Every later request
 * makes the same presenter call with the current type value, state value, keyword and currentPage.
 * resultErrorList clears the backing list when page 1 arrives, appends each later page and
 * advances currentPage, so pages are fetched in order. A posted ErrorListRefresh event, received
 * while registered with EventBus, reloads from page 1.
 */
package com.veldevel.visualization.fragment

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
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.activity.ErrorDetailActivity
import com.veldevel.visualization.adapter.CommonFilterAdapter2
import com.veldevel.visualization.adapter.ErrorAdapter
import com.veldevel.visualization.bean.ErrorBean
import com.veldevel.visualization.interfaces.IErrorView
import com.veldevel.visualization.interfaces.observer.RVScrollListener
import com.veldevel.visualization.interfaces.observer.ScrollListener
import com.veldevel.visualization.presenter.ErrorPresenter
import com.veldevel.visualization.util.ToolUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import razerdp.basepopup.BasePopupWindow

/**
 * Serves as its own view for the presenter, and as the ScrollListener that RVScrollListener tells
 * to show or hide the back-to-top button.
 */
class ErrorFragment : Fragment(), IErrorView, ScrollListener {

    private lateinit var noDataOrNoPermissionText: TextView
    private var adapter: ErrorAdapter? = null
    var presenter: ErrorPresenter? = null
    var progressHUD: KProgressHUD? = null
    private var isFirst = true
    /**
     * Holds every page loaded since the last page 1; item clicks index into it by adapter
     * position, so it must match what the adapter displays.
     */
    private var errorListData: ArrayList<ErrorBean> = ArrayList()
    /**
     * Updated on every keystroke but sent only when a request is made: Enter, pull-to-refresh, a
     * filter change or load-more.
     */
    private var keyword: String = ""


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Registering makes refreshCallback receive ErrorListRefresh events until onDestroy
        // unregisters this fragment.
        EventBus.getDefault().register(this)
        return inflater.inflate(R.layout.dialog_fragment_common_single_tips_alert, container, false)
    }

    override fun onResume() {
        super.onResume()
        // The list is set up and loaded only on the first resume
        if (!isFirst) return
        isFirst = false
        requireView().findViewById<TextView>(R.id.common_title).text = "异常列表"
        requireView().findViewById<ImageView>(R.id.common_left).visibility = View.GONE

        val context = activity?.applicationContext
        // Starts with no data so the empty view shows until the first result arrives.
        adapter = ErrorAdapter(null)
        val noDataView = LayoutInflater.from(requireActivity()).inflate(R.layout.adapter_image, null)
        // Kept so resultErrorList can change the placeholder text on failure.
        noDataOrNoPermissionText = noDataView.findViewById(R.id.mt_placeholder)
        adapter?.setEmptyView(noDataView)
        adapter?.setOnItemClickListener { _, _, position ->
            val intent = Intent()
            // The position lines up with errorListData because resultErrorList hands that same
            // list to the adapter.
            intent.putExtra("errorData", errorListData[position])
            intent.setClass(requireActivity(), ErrorDetailActivity().javaClass)
            startActivity(intent)
        }
        // Reuses currentPage, which resultErrorList has already advanced; after page 1 succeeds it
        // is 2, so this asks for page 2.
        adapter?.loadMoreModule?.setOnLoadMoreListener {
            presenter?.requestErrorList(currentErrorTypeValue, currentErrorStateValue, keyword, currentPage)
        }
        requireView().findViewById<RecyclerView>(R.id.back2top_recycler_view).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.back2top_recycler_view).layoutManager =
            LinearLayoutManager(requireActivity(), LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.back2top_recycler_view).addOnScrollListener(RVScrollListener(this))
        requireView().findViewById<ImageView>(R.id.list_back2top_button).setOnClickListener {
            requireView().findViewById<RecyclerView>(R.id.back2top_recycler_view).layoutManager?.scrollToPosition(0)
        }
        requireView().findViewById<SwipeRefreshLayout>(R.id.error_swipe_refresh)
            .setColorSchemeColors(ContextCompat.getColor(context!!, R.color.color_green))
        requireView().findViewById<SwipeRefreshLayout>(R.id.error_swipe_refresh).setOnRefreshListener {
            // Resetting to 1 makes the result replace the list instead of appending to it.
            currentPage = 1
            presenter?.requestErrorList(currentErrorTypeValue, currentErrorStateValue, keyword, currentPage)
        }

        requireView().findViewById<LinearLayout>(R.id.error_filter_by_type).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.error_type_filter_image).setImageResource(R.mipmap.ic_main_check)
            requireView().findViewById<TextView>(R.id.error_type_filter_text).setTextColor(
                ContextCompat.getColor(activity?.applicationContext!!, R.color.color_green)
            )
            // A fresh popup and adapter are built on each open, with errorTypeIndex passed so the
            // current choice is marked.
            val window = FilterPopupWindow(activity)
            val filterAdapter = CommonFilterAdapter2(errorTypeData as MutableList<Pair<String, Int?>>, errorTypeIndex)
            filterAdapter.setOnItemClickListener { _, _, position: Int ->
                window.dismiss()
                // Picking the option already selected only closes the popup, without reloading.
                if (errorTypeIndex == position) return@setOnItemClickListener
                errorTypeIndex = position
                // For example, position 2 gives ERROR_TYPE_OF_BEAT (2), while position 0 gives
                // null.
                currentErrorTypeValue = errorTypeData[position].second
                refreshData()
            }
            window.filterRV?.adapter = filterAdapter
            window.filterRV?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            window.setBackground(0)
            // The cover shows while the popup is open; tapping it hides the cover and closes the
            // popup.
            requireView().findViewById<View >(R.id.error_filter_cover).visibility = View.VISIBLE
            requireView().findViewById<View >(R.id.error_filter_cover).setOnClickListener {
                requireView().findViewById<View >(R.id.error_filter_cover).visibility = View.GONE
                window.dismiss()
            }
            window.onDismissListener = ErrorFragmentErrorTypeFilterDismissListener(this)
            // Anchored to the separator line, so the popup slides down beneath it.
            window.showPopupWindow(requireView().findViewById<View>(R.id.error_list_sep_line))
        }

        requireView().findViewById<LinearLayout>(R.id.error_filter_by_state).setOnClickListener {
            requireView().findViewById<ImageView>(R.id.error_state_filter_image).setImageResource(R.mipmap.ic_main_check)
            requireView().findViewById<TextView>(R.id.error_state_filter_text).setTextColor(
                ContextCompat.getColor(activity?.applicationContext!!, R.color.color_green)
            )
            val window = FilterPopupWindow(activity)
            // Same flow as the type filter, but it drives errorStateIndex and
            // currentErrorStateValue.
            val filterAdapter = CommonFilterAdapter2(errorStateData as MutableList<Pair<String, Int?>>, errorStateIndex)
            filterAdapter.setOnItemClickListener { _, _, position: Int ->
                window.dismiss()
                if (errorStateIndex == position) return@setOnItemClickListener
                errorStateIndex = position
                // Position 1 gives ERROR_STATE_UN_HANDLE, which is 0; that is still a filter,
                // distinct from the null at position 0.
                currentErrorStateValue = errorStateData[position].second
                refreshData()
            }
            window.filterRV?.adapter = filterAdapter
            window.filterRV?.layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
            window.setBackground(0)
            requireView().findViewById<View>(R.id.error_filter_cover).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.error_filter_cover).setOnClickListener {
                requireView().findViewById<View>(R.id.error_filter_cover).visibility = View.GONE
                window.dismiss()
            }
            window.onDismissListener = ErrorFragmentErrorStateFilterDismissListener(this)
            window.showPopupWindow(requireView().findViewById<View>(R.id.error_list_sep_line))
        }

        requireView().findViewById<EditText>(R.id.error_search_edit_text).addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
            override fun afterTextChanged(s: Editable?) {
                // Only stores the text; no request is made here.
                keyword = s.toString()
            }
        })
        requireView().findViewById<EditText>(R.id.error_search_edit_text).setOnKeyListener{ _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                currentPage = 1
                presenter?.requestErrorList(currentErrorTypeValue, currentErrorStateValue, keyword, currentPage)
                ToolUtils.hideInputMethod(activity)
                true
            }else {
                false
            }
        }

        progressHUD = ToolUtils.initProgressHUD(activity)
        presenter = ErrorPresenter(requireActivity(), this)
        // First load: page 1, no type or state filter and an empty keyword.
        presenter?.requestErrorList(currentErrorTypeValue, currentErrorStateValue, keyword, currentPage)
    }

    /**
     * Next page to request; set to 1 before each fresh load and incremented by resultErrorList
     * after every success.
     */
    private var currentPage = 1
    /**
     * Null means no filter on that field; these are what the filter popups write.
     */
    private var currentErrorTypeValue :Int? = null
    private var currentErrorStateValue :Int? = null
    /**
     * Popup holding a RecyclerView of filter options, sliding in from above and back out on
     * dismiss.
     */
    inner class FilterPopupWindow(context: Context?) : BasePopupWindow(context) {
        var filterRV: RecyclerView? = null

        override fun onCreateContentView(): View {
            val view = createPopupById(R.layout.md_datetime_picker_date)
            // filterRV is assigned only once the content view is built, which is why callers reach
            // it with ?.
            filterRV = view.findViewById(R.id.order_code_item)
            return view
        }

        override fun onCreateShowAnimation(): Animation {
            // Runs from -1 to 0 over 100 ms, the reverse of the dismiss animation below.
            return getTranslateVerticalAnimation(-1f, 0f, 100)
        }

        override fun onCreateDismissAnimation(): Animation {
            return getTranslateVerticalAnimation(0f, -1f, 100)
        }
    }

    /**
     * Index into errorTypeData of the chosen option; 0 is the "全部" entry with a null value.
     */
    internal var errorTypeIndex = 0
    internal val errorTypeData = listOf("全部" to null, "任务延期" to ERROR_TYPE_OF_TASK, "节拍异常" to ERROR_TYPE_OF_BEAT)

    internal var errorStateIndex = 0
    internal val errorStateData = listOf("全部" to null, "未处理" to ERROR_STATE_UN_HANDLE, "已处理" to ERROR_STATE_HANDLED)

    /**
     * Called from code rather than a pull gesture, so it turns the spinner on itself;
     * resultErrorList turns it off.
     */
    private fun refreshData() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.error_swipe_refresh).isRefreshing = true
        currentPage = 1
        presenter?.requestErrorList(currentErrorTypeValue, currentErrorStateValue, keyword, currentPage)
    }


    /**
     * Handles the presenter's reply for whichever page was requested, using currentPage to tell a
     * fresh load from a next page.
     */
    override fun resultErrorList(isSuccess: Boolean, list: List<ErrorBean>?, message: String) {
        // The spinner and load-more state settle on every reply, success or failure, before the
        // data is handled.
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.error_swipe_refresh).isRefreshing) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.error_swipe_refresh).isRefreshing = false
        }
        adapter?.loadMoreModule?.loadMoreComplete()
        if (isSuccess) {
            // Page 1 replaces the accumulated list and scrolls back to the top.
            if (currentPage == 1) {
                errorListData.clear()
                requireView().findViewById<RecyclerView>(R.id.back2top_recycler_view).layoutManager?.scrollToPosition(0)
            }
            // Advances even when the page is empty, so the next load-more asks for the page after
            // it.
            currentPage++
            if (!list.isNullOrEmpty()) {
                errorListData.addAll(list)
                // The adapter gets the whole accumulated list, not just the new page.
                adapter!!.setList(errorListData)
            } else {
                // With nothing loaded at all, the empty view is shown; otherwise the empty page
                // ends paging, e.g. an empty page 3 after two full pages.
                if (errorListData.isEmpty()) {
                    adapter!!.setNewInstance(null)
                } else {
                    adapter!!.loadMoreModule.loadMoreEnd()
                }
            }
        } else {
            // Load-more is marked failed only when rows are already shown; with an empty list the
            // empty view stays.
            if (errorListData.isNotEmpty()) {
                adapter!!.loadMoreModule.loadMoreFail()
            }
            // The placeholder wording depends on whether the message contains "权限".
            if (message.contains("权限")) {
                noDataOrNoPermissionText.text = "暂无权限"
            } else {
                noDataOrNoPermissionText.text = "暂无数据"
            }

        }
    }

    override fun onScroll2TopButtonHide() {
        requireView().findViewById<ImageView>(R.id.list_back2top_button).visibility = View.GONE
    }

    override fun onScroll2TopButtonShow() {
        requireView().findViewById<ImageView>(R.id.list_back2top_button).visibility = View.VISIBLE
    }
    @Subscribe
    fun refreshCallback(callback: ErrorListRefresh) {
        refreshData()
    }
    /**
     * Marker event: only its type matters, since it carries no data.
     */
    class ErrorListRefresh
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        /**
         * Filter values sent to the presenter; state 0 means unhandled, unlike null, which means
         * no filter.
         */
        const val ERROR_TYPE_OF_TASK = 1
        const val ERROR_TYPE_OF_BEAT = 2
        const val ERROR_STATE_UN_HANDLE = 0
        const val ERROR_STATE_HANDLED = 1
    }

    override fun resultErrorHandled(isSuccess: Boolean, message: String) {

    }

    override fun resultErrorDetail(isSuccess: Boolean, list: List<ErrorBean>?, message: String) {

    }
}
