/*
 * Shows a paged, filterable task list for one status. Each request to PreparationTaskPresenter
 * carries the status, the selected tab, the search text, the node, the date and the address, and
 * the adapter renders the answers. Filter changes, pull-to-refresh and most EventBus events call
 * getData(1), while load-more asks for the next page; taskListResult appends or replaces depending
 * on whether a load-more is in progress. Node and address choices are restored from the
 * "performInfo" SharedPreferences, and the address list comes from a separate presenter request.
 * initView must run before getData, because it creates the hud, the presenter and the adapter that
 * later calls dereference.
 */
package com.veldevel.neteasevisualization.fragment.ymkd

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.TimePickerView
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.kaopiz.kprogresshud.KProgressHUD
import com.lxj.xpopup.XPopup
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.ymkd.PreparationTaskActivity
import com.veldevel.neteasevisualization.activity.ymkd.PreparationTaskOutlineActivity
import com.veldevel.neteasevisualization.adapter.ymkd.PreparationTaskListAdapter
import com.veldevel.neteasevisualization.bean.ymkd.AddressBean
import com.veldevel.neteasevisualization.bean.ymkd.PreparationTaskBean
import com.veldevel.neteasevisualization.bean.ymkd.ReportLogBean
import com.veldevel.neteasevisualization.interfaces.ymkd.IPreparationTask
import com.veldevel.neteasevisualization.presenter.ymkd.PreparationTaskPresenter
import com.veldevel.neteasevisualization.util.CustomPartShadowPopupView
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.setOnShakeProofTextChangeListener
import com.veldevel.neteasevisualization.util.ToolUtils

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * @Description         准备任务列表
 */
class PreparationTaskFragment : Fragment(), IPreparationTask {

    /**
     * Read from the "status" argument in onCreate and sent unchanged with every task-list request;
     * it stays 0 when no arguments were set.
     */
    private var status = 0
    /**
     * Set straight from the tab position in onTabSelect, so the tab order built in initView must
     * match these codes.
     */
    private var type = 0 // 0 ： 全部  1 : 本人

    // 执行环节
    internal var executorNode = 0
    /**
     * changeExecutorNode indexes this array with the chosen node, so a node of 3 labels the filter
     * with nodeData[3], and a value outside 0..5 throws.
     */
    var nodeData: Array<String> = arrayOf("全部", "代谢收集", "禁食", "特殊禁食", "给药", "喂食")
    /**
     * An empty value or the first popup entry makes changeAddress show the placeholder label
     * instead of the address.
     */
    internal var mAddress = ""

    private lateinit var rootView: View
    private var presenter: PreparationTaskPresenter? = null
    private var tableLayout: CommonTabLayout? = null
    private lateinit var startDateTv: TextView
    private var refreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: PreparationTaskListAdapter? = null

    /**
     * Holds the formatted selected day and is passed as is to the presenter; cancelling the picker
     * sets it to an empty string.
     */
    private var startDateStr = ToolUtils.getCurrentTime()
    private var proCode: String? = null
    /**
     * Null until addressDataResult runs; the address filter refuses to open while it is null or
     * empty.
     */
    private var addressData: List<AddressBean>? = null

    private lateinit var hud: KProgressHUD

    /**
     * Lazy, so the picker is built on the first date tap, when the context is attached; the
     * boolean array shows only the year, month and day columns.
     */
    private val timePickerView: TimePickerView by lazy {
        TimePickerBuilder(context) { date, v ->
            // 选中事件回调
            startDateStr = ToolUtils.getTime(date.time)
            startDateTv.text = startDateStr
            getData(1)
        }.setSubmitText("确认")
            .setCancelText("全部日期")
            .addOnCancelClickListener {
                startDateStr = ""
                startDateTv.text = "全部日期"
                getData(1)
            }
            .setType(booleanArrayOf(true, true, true, false, false, false))
            .isCenterLabel(false)
            .build()
    }

    // 保存环节  地区选择
    private var sp: SharedPreferences? = null

    /**
     * Putting status into arguments lets Android restore it when it recreates the fragment.
     */
    companion object {
        @JvmStatic
        fun newInstance(status: Int) =
            PreparationTaskFragment().apply {
                arguments = Bundle().apply {
                    putInt("status", status)
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            status = it.getInt("status")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_preparation_task, container, false)
        this.rootView = view
        // Runs before the view is returned, so the view fields and listeners exist before any
        // result can arrive.
        initView(view)
        return view
    }

    /**
     * The list the adapter shows. taskListResult reassigns it on a fresh load and passes it again
     * through setNewInstance, and item clicks read from it by position.
     */
    private var mData = ArrayList<PreparationTaskBean>()
    /**
     * The last page loaded; it advances only when a load-more answer brings rows.
     */
    private var numPage = 1

    private fun initView(view: View) {
        // Null when there is no context; every later cache read or write then silently does
        // nothing through the safe calls.
        sp = context?.getSharedPreferences("performInfo", Context.MODE_PRIVATE)
        hud = KProgressHUD(requireActivity())
        presenter = PreparationTaskPresenter(requireActivity(), this)

        tableLayout = view.findViewById(R.id.tab_layout)
        val mTabEntities = ArrayList<CustomTabEntity>()
        mTabEntities.add(MyCustomTabEntity("全部"))
        mTabEntities.add(MyCustomTabEntity("本人"))
        // Tab positions 0 and 1 here become the type codes stored in onTabSelect.
        tableLayout!!.setTabData(mTabEntities)

        refreshLayout = view.findViewById(R.id.refresh_layout)
        recyclerView = view.findViewById(R.id.recycler_view)
        recyclerView!!.layoutManager = LinearLayoutManager(requireActivity())
        adapter = PreparationTaskListAdapter(mData)
        val emptyView =
            LayoutInflater.from(requireActivity()).inflate(R.layout.common_no_data, null)
        adapter!!.setEmptyView(emptyView)
        recyclerView!!.adapter = adapter

        startDateTv = view.findViewById<TextView>(R.id.date_text).apply {
            text = startDateStr
        }

        // 本地缓存 - 执行环节
        sp?.run {
            // Without the key, the defaults and the original labels stay untouched.
            if (contains("filterPerformNode")) {
                val i = getInt("filterPerformNode", 0)
                changeExecutorNode(i)
            }
        }
        // 本地缓存 - 地点
        sp?.run {
            if (contains("filterAddress")) {
                val address = getString("filterAddress", "")!!
                changeAddress(address)
            }
        }

        initEvent(view)
        // Loads the list and starts the address request at once, so the list does not wait for
        // addresses.
        getData(1)
        presenter!!.requestAddressData()
    }

    private fun initEvent(view: View) {
        tableLayout!!.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                type = position
                getData(1)
            }

            override fun onTabReselect(position: Int) {}
        })

        refreshLayout!!.setOnRefreshListener {
            getData(1)
        }

        adapter!!.setOnItemClickListener { _, _, position ->
            val bean = mData[position]
            val intent = Intent()
            intent.setClass(requireActivity(), PreparationTaskOutlineActivity::class.java)
            intent.putExtra("id", bean.id)
            startActivity(intent)
        }

        // After page 1, this asks for page 2; numPage itself only moves in taskListResult.
        adapter!!.loadMoreModule.setOnLoadMoreListener {
            getData(numPage + 1)
        }

        // 搜索框
        val etQueryFilter = view.findViewById<EditText>(R.id.search_edit)
        // Each reported text becomes proCode, and the list restarts from page 1.
        etQueryFilter.setOnShakeProofTextChangeListener {
            proCode = it
            getData(1)
        }
        etQueryFilter.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                ToolUtils.hideInputMethod(activity)
            }
            // Returning false lets the EditText still handle the key after the keyboard is hidden.
            return@setOnKeyListener false
        }

        view.findViewById<LinearLayout>(R.id.node_filter).setOnClickListener {
            // 执行环节
            XPopup.Builder(context).atView(it)
                .asCustom(
                    CustomPartShadowPopupView(
                        requireContext(),
                        nodeData,
                        PreparationTaskFragmentExecutorNodeCellCallback(this)
                    )
                )
                .show()
        }
        view.findViewById<LinearLayout>(R.id.address_filter).setOnClickListener {
            // 地区
            val addresArrayList = addressData
            // Retries the address request and returns, so the user must tap again once the data
            // has arrived.
            if (addresArrayList == null || addresArrayList.isEmpty()) {
                CustomToast.showToast(requireActivity(), "没有获取到地区数据,请稍后重试")
                presenter!!.requestAddressData()
                return@setOnClickListener
            }
            val addressList = arrayListOf<String>()
            addressList.addAll(addresArrayList.map { each -> each.valueOne })
            // With addresses [A, B], the popup shows [全部, A, B], so popup index 0 is the "all"
            // entry and index i is address i−1.
            addressList.add(0, "全部")
            XPopup.Builder(context).atView(it)
                .asCustom(
                    CustomPartShadowPopupView(
                        requireContext(),
                        addressList.toTypedArray(),
                        PreparationTaskFragmentAddressCellCallback(this, addressList)
                    )
                )
                .show()
        }

        view.findViewById<LinearLayout>(R.id.date_filter).setOnClickListener {
            timePickerView.show()
        }
    }

    /**
     * The parameter shadows the numPage field, which is not changed here.
     */
    private fun getData(numPage: Int) {
        hud.show()
        // A fresh query (page 1) ends a pending load-more, so taskListResult replaces the list with
        // its answer instead of appending it (the load-more's own answer, still on its way, is then
        // taken as a fresh one too).
        if (numPage == 1 && adapter!!.loadMoreModule.isLoading) adapter!!.loadMoreModule.loadMoreEnd()
        presenter!!.requestTaskList(
            status, type, numPage, proCode,
            executorNode, startDateStr, mAddress
        )
    }

    override fun taskListResult(
        isSuccess: Boolean,
        data: List<PreparationTaskBean>?,
        message: String,
        totalNum: Int
    ) {
        hud.dismiss()
        refreshLayout!!.isRefreshing = false
        if (isSuccess) {
            // For example, a load-more answer of 10 rows appends them and moves numPage from 1 to
            // 2; a null list leaves numPage as it is, so the next load-more asks for the same page
            // again.
            if (adapter!!.loadMoreModule.isLoading) {
                if (data != null) {
                    mData.addAll(data)
                    this.numPage++
                }
            } else {
                // A non-loading success replaces the list with a copy of the returned rows (none
                // for a null list), and later appends go into that copy; numPage resets so the next
                // load-more asks for page 2.
                mData = ArrayList(data.orEmpty())
                this.numPage = 1
            }
            // The adapter receives mData each time, because the else branch swaps in a new list
            // object.
            adapter!!.setNewInstance(mData)
        } else {
            CustomToast.showToast(requireActivity(), message)
        }
        // Runs on failure too. With 20 rows shown and totalNum 35, loading stays enabled; with 35
        // or more shown, load-more is ended.
        if (adapter!!.data.size >= totalNum) {
            adapter!!.loadMoreModule.loadMoreEnd()
        } else {
            adapter!!.loadMoreModule.loadMoreComplete()
        }
    }

    override fun taskInfoResult(
        isSuccess: Boolean,
        data: PreparationTaskBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun revokeResult(isSuccess: Boolean, message: String) {
        TODO("Not yet implemented")
    }

    override fun executionResult(isSuccess: Boolean, message: String) {
        TODO("Not yet implemented")
    }

    override fun addAbnormalResult(isSuccess: Boolean, message: String) {
        TODO("Not yet implemented")
    }

    override fun abnormalRecordResult(isSuccess: Boolean, data: List<ReportLogBean>?, message: String) {
        TODO("Not yet implemented")
    }

    override fun animalReplaceResult(isSuccess: Boolean, message: String) {
        TODO("Not yet implemented")
    }

    override fun addressDataResult(
        isSuccess: Boolean,
        data: List<AddressBean>?,
        message: String
    ) {
        // Stored even when the request fails, so a null or empty result makes the next address tap
        // retry the request.
        this.addressData = data
    }

    /**
     * Ignores the two detail-reload types and reloads page 1 for every other type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPreparationTaskEvent(event: PreparationTaskActivity.PreparationTaskEvent) {
        if (event.type != PreparationTaskActivity.PreparationTaskEventType.ReloadDetailData
            && event.type != PreparationTaskActivity.PreparationTaskEventType.ReloadExecutionDetailData) {
            Log.e("TAG", "onPreparationTaskEvent: 准备任务列表数据刷新 - $status" )
            getData(1)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPreparationTaskFilterEvent(event: PreparationTaskActivity.PreparationTaskFilterEvent) {
        if (event.type != PreparationTaskActivity.PreparationTaskEventType.ReloadDetailData
            && event.type != PreparationTaskActivity.PreparationTaskEventType.ReloadExecutionDetailData) {
            Log.e("TAG", "onPreparationTaskEvent: 准备任务列表数据刷新 - 执行环节$status" )
            // Node and Address events apply their value to the field and the label; other types
            // only reload. Nothing here is written to SharedPreferences.
            when (event.type) {
                PreparationTaskActivity.PreparationTaskEventType.Node -> {
                    changeExecutorNode(event.node)
                }
                PreparationTaskActivity.PreparationTaskEventType.Address -> {
                    changeAddress(event.address)
                }
                else -> {}
            }
            getData(1)
        }
    }

    private fun changeExecutorNode(executorNode: Int) {
        this.executorNode = executorNode
        rootView.findViewById<TextView>(R.id.node_text).text = if (this.executorNode == 0) "执行环节" else nodeData[this.executorNode]
    }

    private fun changeAddress(address: String) {
        mAddress = address
        // Only the label falls back to the placeholder; mAddress keeps the "全部" value and still
        // sends it with requests.
        rootView.findViewById<TextView>(R.id.address_text).text = if (mAddress.isNotEmpty() && mAddress != "全部") mAddress else "地区"
    }

    /**
     * Writes the node so the next initView restores it, without changing the current field or
     * label.
     */
    internal fun updateLocalExecutorNode(i: Int) {
        sp?.edit()?.putInt("filterPerformNode", i)?.apply()
    }

    /**
     * Writes the address so the next initView restores it, without changing mAddress or its label.
     */
    internal fun updateLocalAddress(address: String) {
        sp?.edit()?.putString("filterAddress", address)?.apply()
    }

    /**
     * Tab entity that supplies only a title; both icon getters return 0.
     */
    inner class MyCustomTabEntity constructor(title: String) : CustomTabEntity {
        val title: String

        override fun getTabTitle(): String {
            return title
        }

        override fun getTabSelectedIcon(): Int {
            return 0
        }

        override fun getTabUnselectedIcon(): Int {
            return 0
        }

        init {
            this.title = title
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration happens after initView, so events reach initialized views; the check keeps
        // a recreated view from registering the same instance twice, since unregister runs only in
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
