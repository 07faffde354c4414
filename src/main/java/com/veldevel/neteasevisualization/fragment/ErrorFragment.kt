/*
 * Shows a paged, filterable list of error records that ErrorPresenter fetches, and opens
 * ErrorDetailActivity when a row is tapped. The type filter, state filter and search keyword live
 * in fields and are sent with the page number on every request. Pull-to-refresh, a filter change,
 * the Enter key, an EventBus ErrorListRefresh event and load-more all end in requestErrorList, and
 * resultErrorList merges each answer into errorListData. currentPage is shared by all of these: a
 * reset sets it to 1 before requesting, and each successful answer increments it. Scroll callbacks
 * from RVScrollListener show and hide the back-to-top button.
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
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.ErrorDetailActivity
import com.veldevel.neteasevisualization.adapter.CommonFilterAdapter2
import com.veldevel.neteasevisualization.adapter.ErrorAdapter
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.bean.ErrorBean
import com.veldevel.neteasevisualization.interfaces.IErrorView
import com.veldevel.neteasevisualization.interfaces.observer.RVScrollListener
import com.veldevel.neteasevisualization.interfaces.observer.ScrollListener
import com.veldevel.neteasevisualization.presenter.ErrorPresenter
import com.veldevel.neteasevisualization.util.ToolUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import razerdp.basepopup.BasePopupWindow

/**
 * Serves as the IErrorView that ErrorPresenter reports to and as the ScrollListener behind the
 * list's RVScrollListener.
 */
class ErrorFragment : Fragment(), IErrorView, ScrollListener {

    var presenter: ErrorPresenter? = null
    private var adapter: ErrorAdapter? = null
    /**
     * Page sent with the next request; a successful answer while it is 1 replaces the list instead
     * of appending.
     */
    private var currentPage = 1
    /**
     * Null means no filter, because the "全部" entry of each filter list carries null; any other
     * value is sent as it stands.
     */
    private var currentErrorStateValue: Int? = null
    private var currentErrorTypeValue: Int? = null
    var progressHUD: KProgressHUD? = null
    private lateinit var noDataOrNoPermissionText: TextView
    /**
     * Gates the one-time setup in onResume; onCreateView sets it back to true so that a recreated
     * view is set up again.
     */
    private var isFirst: Boolean = true

    companion object {
        // 全部，1，2
        const val ERROR_TYPE_OF_BEAT = 2 //节拍异常
        const val ERROR_TYPE_OF_TASK = 1 //任务延期
        // 全部 0,1
        const val ERROR_STATE_UN_HANDLE = 0 //未处理
        const val ERROR_STATE_HANDLED = 1 //已处理
    }

    /**
     * Rows from every loaded page, in adapter order; the item click listener indexes into it by
     * adapter position, so the two must stay in step.
     */
    private val errorListData = ArrayList<ErrorBean>()
    /**
     * Updated on every text change, but it is only sent when some request fires, so typing alone
     * does not search.
     */
    private var keyword = ""


    // 全部 / 任务延期 / 节拍异常
    internal var errorTypeIndex = 0
    /**
     * The index is handed to CommonFilterAdapter2 to mark the current choice, and the second value
     * of the chosen pair becomes currentErrorTypeValue.
     */
    internal val errorTypeData = listOf(
        Pair("全部", null), Pair("任务延期", ERROR_TYPE_OF_TASK),
        Pair("节拍异常", ERROR_TYPE_OF_BEAT)
    )

    // 全部 / 未处理 / 已处理
    internal var errorStateIndex = 0
    internal val errorStateData = listOf(
        Pair("全部", null), Pair("未处理", ERROR_STATE_UN_HANDLE),
        Pair("已处理", ERROR_STATE_HANDLED)
    )

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // onCreateView can run again for the same instance when its view is recreated, while
        // unregister only happens in onDestroy; EventBus throws if an already registered
        // subscriber registers again.
        if (!EventBus.getDefault().isRegistered(this)) EventBus.getDefault().register(this)
        isFirst = true
        currentPage = 1
        return inflater.inflate(R.layout.fragment_error_list, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Setup runs only on the first resume after the view is created. Later resumes return here, so listeners are not
        // added twice and the list is not fetched again.
        if (!isFirst) {
            return
        }
        isFirst = false


        requireView().apply {
            findViewById<TextView>(R.id.common_title).text = "异常列表"
            findViewById<ImageView>(R.id.common_left).visibility = View.GONE

            val context = requireActivity().applicationContext
            // The adapter starts with no rows, so the empty view shows until data arrives;
            // resultErrorList later sets the text of noDataOrNoPermissionText.
            adapter = ErrorAdapter(null)
            val noDataView = LayoutInflater.from(requireActivity()).inflate(R.layout.common_no_data, null)
            noDataOrNoPermissionText = noDataView.findViewById(R.id.no_data_text)
            adapter?.setEmptyView(noDataView)
            adapter?.setOnItemClickListener { _, _, position ->
                val intent = Intent()
                // The row is looked up in errorListData by the clicked adapter position.
                intent.putExtra("errorData", errorListData[position])
                intent.setClass(requireActivity(), ErrorDetailActivity().javaClass)
                startActivity(intent)
            }

            // By now currentPage has already been advanced by the last successful answer, so this
            // asks for the next page with the current filters and keyword.
            adapter?.loadMoreModule?.setOnLoadMoreListener {
                presenter?.requestErrorList(
                    currentErrorTypeValue,
                    currentErrorStateValue,
                    keyword,
                    currentPage
                )
            }

            findViewById<RecyclerView>(R.id.back2top_recycler_view).let {
                it.addItemDecoration(SpaceItemDecoration())
                it.adapter = adapter
                it.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
                // RVScrollListener calls back onScroll2TopButtonShow and onScroll2TopButtonHide on
                // this fragment.
                it.addOnScrollListener(RVScrollListener(this@ErrorFragment))
            }

            findViewById<ImageView>(R.id.list_back2top_button).setOnClickListener {
                findViewById<RecyclerView>(R.id.back2top_recycler_view).let {
                    it.layoutManager?.scrollToPosition(0)
                }
            }

            findViewById<SwipeRefreshLayout>(R.id.error_swipe_refresh).let {
                // 设置进度条样式
                it.setColorSchemeColors(ContextCompat.getColor(context, R.color.color_main_blue))
                // 设置下拉刷新监听
                it.setOnRefreshListener {
                    // Resetting to page 1 makes resultErrorList clear the old rows before adding
                    // the new ones.
                    currentPage = 1
                    presenter?.requestErrorList(currentErrorTypeValue, currentErrorStateValue, keyword, currentPage)
                }

            }

            // Highlights the type filter header, then opens a popup with the type options below
            // the separator line; the state filter further down follows the same steps.
            findViewById<LinearLayout>(R.id.error_filter_by_type).setOnClickListener {
                findViewById<ImageView>(R.id.error_type_filter_image).setImageResource(R.mipmap.icon_angle_up_blue)
                findViewById<TextView>(R.id.error_type_filter_text).setTextColor(
                    ContextCompat.getColor(
                        activity?.applicationContext!!,
                        R.color.color_main_blue
                    )
                )
                // 弹出popupwindow 选择
                FilterPopupWindow(activity).let {
                    val adapter = CommonFilterAdapter2(errorTypeData as MutableList<Pair<String, Int?>>, errorTypeIndex)
                    adapter.setOnItemClickListener { _, _, position ->
                        it.dismiss()
                        // Choosing the option that is already selected only closes the popup and
                        // sends no request.
                        if (errorTypeIndex == position) {
                            return@setOnItemClickListener
                        }
                        errorTypeIndex = position
                        // For example, position 2 gives ERROR_TYPE_OF_BEAT (2), and position 0
                        // gives null, which means all types.
                        currentErrorTypeValue = errorTypeData[position].second
                        refreshData()
                    }
                    it.filterRV?.adapter = adapter
                    it.filterRV?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                    it.setBackground(0)
                    // A cover view is shown behind the popup; tapping it hides the cover and
                    // dismisses the popup.
                    findViewById<View>(R.id.error_filter_cover).visibility = View.VISIBLE
                    findViewById<View>(R.id.error_filter_cover).setOnClickListener { _ ->
                        findViewById<View>(R.id.error_filter_cover).visibility = View.GONE
                        it.dismiss()
                    }
                    it.setOnDismissListener(ErrorFragmentErrorTypeFilterDismissListener(this@ErrorFragment))
                    // The popup is anchored to the separator line, so it slides down from just
                    // under the filter bar.
                    it.showPopupWindow(findViewById<View>(R.id.error_list_sep_line))
                }
            }

            findViewById<LinearLayout>(R.id.error_filter_by_state).setOnClickListener {
                findViewById<ImageView>(R.id.error_state_filter_image).setImageResource(R.mipmap.icon_angle_up_blue)
                findViewById<TextView>(R.id.error_state_filter_text).setTextColor(
                    ContextCompat.getColor(
                        activity?.applicationContext!!,
                        R.color.color_main_blue
                    )
                )
                // 弹出popupwindow 选择
                FilterPopupWindow(activity).let {
                    // Same flow for the state filter: position 1 sends ERROR_STATE_UN_HANDLE (0)
                    // and position 2 sends ERROR_STATE_HANDLED (1). A value of 0 is a real filter
                    // here and is not the same as null.
                    val adapter = CommonFilterAdapter2(errorStateData as MutableList<Pair<String, Int?>>, errorStateIndex)
                    adapter.setOnItemClickListener { _, _, position ->
                        it.dismiss()
                        if (errorStateIndex == position) {
                            return@setOnItemClickListener
                        }
                        errorStateIndex = position
                        // A new state resets to page 1 through refreshData.
                        currentErrorStateValue = errorStateData[position].second
                        refreshData()
                    }
                    it.filterRV?.adapter = adapter
                    it.filterRV?.layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
                    it.setBackground(0)
                    findViewById<View>(R.id.error_filter_cover).visibility = View.VISIBLE
                    findViewById<View>(R.id.error_filter_cover).setOnClickListener { _ ->
                        findViewById<View>(R.id.error_filter_cover).visibility = View.GONE
                        it.dismiss()
                    }
                    it.setOnDismissListener(ErrorFragmentErrorStateFilterDismissListener(this@ErrorFragment))
                    it.showPopupWindow(findViewById<View>(R.id.error_list_sep_line))
                }
            }

            findViewById<EditText>(R.id.error_search_edit_text).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    keyword = s.toString()
                }

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

            })

            // 设置键盘搜索按钮的监听
            findViewById<EditText>(R.id.error_search_edit_text).setOnKeyListener { v, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP){
                    // Only the release of Enter searches, so one key press sends one request.
                    // Returning true consumes the key, and every other key returns false and
                    // passes through.
                    currentPage = 1
                    presenter?.requestErrorList(currentErrorTypeValue, currentErrorStateValue, keyword, currentPage)
                    // Closes the soft keyboard after the search is sent.
                    ToolUtils.hideInputMethod(activity)
                    return@setOnKeyListener true
                }
                false
            }

            progressHUD = ToolUtils.initProgressHUD(activity)
            // The first request asks for page 1; resultErrorList then moves the counter to 2.
            presenter = ErrorPresenter(requireActivity(), this@ErrorFragment).also {
                // The presenter is created only here, so any request made through presenter?.
                // before the first setup has run does nothing.
                it.requestErrorList(currentErrorTypeValue, currentErrorStateValue, keyword, currentPage)
            }
        }

    }

    /**
     * Setting isRefreshing by code shows the spinner without calling the refresh listener, so the
     * request has to be sent here. Used by filter changes and by the EventBus event.
     */
    private fun refreshData() {
        requireView().findViewById<SwipeRefreshLayout>(R.id.error_swipe_refresh).isRefreshing = true
        currentPage = 1
        presenter?.requestErrorList(currentErrorTypeValue, currentErrorStateValue, keyword, currentPage)
    }

    override fun resultErrorList(isSuccess: Boolean, list: List<ErrorBean>?, message: String) {
        // An answer that arrives after the screen is gone has nothing to show.
        if (view == null) return
        requireView().apply {
            // Stops the pull-to-refresh spinner for both outcomes, whichever action started the
            // request.
            if (findViewById<SwipeRefreshLayout>(R.id.error_swipe_refresh).isRefreshing) {
                findViewById<SwipeRefreshLayout>(R.id.error_swipe_refresh).isRefreshing = false
            }
            // Ends the load-more loading state so that a later scroll to the bottom can trigger
            // another load.
            adapter?.loadMoreModule?.loadMoreComplete()

            if (isSuccess) {
                // A page-1 answer is a fresh query: old rows are dropped and the list jumps back
                // to the top.
                if (currentPage == 1) {
                    errorListData.clear()
                    findViewById<RecyclerView>(R.id.back2top_recycler_view).let {
                        it.layoutManager?.scrollToPosition(0)
                    }
                }
                // The counter advances on every success, even an empty one. For example, page 1
                // returns 20 rows and the counter becomes 2; load-more asks for page 2, gets
                // nothing, and the counter becomes 3 while loadMoreEnd is shown.
                currentPage ++
                if (list != null && list.isNotEmpty()) {
                    errorListData.addAll(list)
                    adapter!!.setList(errorListData)
                } else {
                    //没有数据或数据已全部加载
                    if (errorListData.isEmpty()) {
                        //没数据
                        adapter!!.setNewInstance(null)
                    }else {
                        // Rows already exist and the server returned none, so the list shows its
                        // no-more-data state. An empty first page instead clears the adapter so
                        // that the empty view appears.
                        adapter!!.loadMoreModule.loadMoreEnd()
                    }
                }
            }else {
                //请求失败
                if (errorListData.isNotEmpty()) {
                    // A failure leaves currentPage unchanged, so a retry asks for the same page.
                    // loadMoreFail is shown only when rows are already listed, and otherwise the
                    // empty view is what the user sees.
                    adapter!!.loadMoreModule.loadMoreFail()
                }
                // A failure message containing "权限" switches the empty view text to no permission;
                // every other failure shows no data.
                if (message.contains("权限")) {
                    noDataOrNoPermissionText.text = "暂无权限"
                } else {
                    noDataOrNoPermissionText.text = "暂无数据"
                }
            }
        }

    }

    override fun resultErrorDetail(isSuccess: Boolean, list: List<ErrorBean>?, message: String) {

    }

    override fun resultErrorHandled(isSuccess: Boolean, message: String) {
    }

    /**
     * Called by RVScrollListener, like onScroll2TopButtonShow below; both look the button up in
     * the current view.
     */
    override fun onScroll2TopButtonHide() {
        requireView().findViewById<ImageView>(R.id.list_back2top_button).visibility = View.GONE
    }

    override fun onScroll2TopButtonShow() {
        requireView().findViewById<ImageView>(R.id.list_back2top_button).visibility = View.VISIBLE
    }

    /**
     * A popup whose content holds one RecyclerView; filterRV is set in init, before the caller
     * assigns its adapter and layout manager.
     */
    inner class FilterPopupWindow(context: Context?) :
        BasePopupWindow(context) {
        var filterRV: RecyclerView? = null

        init {
            setContentView(createPopupById(R.layout.popup_common_filter).apply {
                filterRV = findViewById<RecyclerView>(R.id.popup_common_filter_recycler_view)
            })
        }

        override fun onCreateShowAnimation(): Animation {
            // Slides in from one full popup height above its resting place.
            return slide(-1f, 0f)
        }

        override fun onCreateDismissAnimation(): Animation {
            return slide(0f, -1f)
        }

        /**
         * fromY and toY are fractions of the popup's own height: -1 is one full height above, and
         * 0 is its resting place. Each slide runs for 100 ms.
         */
        private fun slide(fromY: Float, toY: Float) = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY
        ).apply { duration = 100 }
    }

    /**
     * With no thread mode given, EventBus calls this on the thread that posted the event;
     * refreshData touches views and calls requireView, so the event has to be posted on the main
     * thread while the view exists.
     */
    @Subscribe
    fun refreshCallback(callback: ErrorListRefresh){
        refreshData()
    }
    /**
     * An empty marker event: posting any instance triggers refreshData.
     */
    class ErrorListRefresh

    override fun onDestroy() {
        // Pairs with the guarded register in onCreateView.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

}
