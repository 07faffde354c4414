/*
 * Shows drug-feeding tasks in a list with a two-tab header, pull-to-refresh and load-more paging,
 * opened with a status string passed through newInstance. onCreateView inflates the layout and
 * initView builds the progress HUD, presenter, tabs and adapter, then wires the listeners and
 * calls getData(1). Task pages come back through taskListResult. It either appends a page while
 * load-more is running or replaces the list, then compares the adapter size with totalNum to
 * decide whether more pages remain. The fragment stays registered on EventBus from onViewCreated
 * until onDestroy, and handles DrugFeedingTaskEvent on the main thread.
 */
package com.veldevel.neteasevisualization.fragment.ymkd

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.activity.ymkd.DrugFeedingTaskActivity
import com.veldevel.neteasevisualization.activity.ymkd.DrugFeedingTaskOutlineActivity
import com.veldevel.neteasevisualization.adapter.ymkd.DrugFeedingTaskListAdapter
import com.veldevel.neteasevisualization.bean.ymkd.AnimalBean
import com.veldevel.neteasevisualization.bean.ymkd.DrugFeedingTaskBean
import com.veldevel.neteasevisualization.interfaces.ymkd.IDrugFeedingTask
import com.veldevel.neteasevisualization.presenter.ymkd.DrugFeedingTaskPresenter
import com.veldevel.neteasevisualization.util.CustomToast

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Bundle key that newInstance writes the status under and onCreate reads it back from.
 */
private const val ARG_PARAM1 = "status"

/**
 * 功能描述:给药任务Fragment
 */
class DrugFeedingTaskFragment : Fragment(), IDrugFeedingTask {
    /**
     * Stays null when the fragment is created without newInstance, because onCreate then has no
     * arguments to read.
     */
    private var status: String? = null
    private lateinit var hud: KProgressHUD
    private var presenter: DrugFeedingTaskPresenter? = null
    private var tableLayout: CommonTabLayout? = null
    private var refreshLayout: SwipeRefreshLayout? = null
    private var recyclerView: RecyclerView? = null
    private var adapter: DrugFeedingTaskListAdapter? = null
    private var mData: ArrayList<DrugFeedingTaskBean> = arrayListOf()
    /**
     * Index of the selected tab: 0 for the first tab added in initView, 1 for the second.
     */
    private var type = 0
    /**
     * Last page merged into the list. It is reset to 1 when the list is replaced and incremented
     * after each appended page, and load-more asks for the page after it.
     */
    private var numPage = 1

    /**
     * Tab entry that supplies only a title; both icon getters return 0.
     */
    inner class MyCustomTabEntity(val title: String) : CustomTabEntity {
        override fun getTabTitle(): String {
            return title
        }

        override fun getTabSelectedIcon(): Int {
            return 0
        }

        override fun getTabUnselectedIcon(): Int {
            return 0
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            status = it.getString(ARG_PARAM1)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(
            R.layout.fragment_drug_feeding_task,
            container,
            false
        )
        initView(view)
        return view
    }

    /**
     * hud is lateinit and must be assigned here before any taskListResult call, since that method
     * dismisses it first.
     */
    private fun initView(view: View) {
        this.hud = KProgressHUD(this.requireActivity())
        this.presenter = DrugFeedingTaskPresenter(this.requireActivity(), this)

        this.tableLayout = view.findViewById(R.id.tab_layout)
        val customData = ArrayList<CustomTabEntity>()
        customData.add(MyCustomTabEntity("全部"))
        customData.add(MyCustomTabEntity("本人"))

        this.tableLayout!!.setTabData(customData)

        this.refreshLayout = view.findViewById(R.id.refresh_layout)
        this.recyclerView = view.findViewById(R.id.recycler_view)!!
        this.recyclerView!!.layoutManager = LinearLayoutManager(this.requireActivity())

        this.mData.add(DrugFeedingTaskBean("1"))
        this.mData.add(DrugFeedingTaskBean("2"))
        this.mData.add(DrugFeedingTaskBean("3"))

        // The adapter starts on mData, but taskListResult may swap mData for a new list, which it
        // then hands over through setNewInstance.
        this.adapter = DrugFeedingTaskListAdapter(this.mData)
        this.recyclerView!!.adapter = this.adapter

        // initEvent dereferences tableLayout, refreshLayout and adapter with !!, so it must run
        // after all three are assigned above.
        this.initEvent()
        this.getData(1)
    }

    private fun initEvent() {
        this.tableLayout!!.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                type = position
            }

            override fun onTabReselect(position: Int) {

            }

        })

        this.refreshLayout!!.setOnRefreshListener {
            this.getData(1)
        }

        // Every item opens the same outline screen and passes -1L as the "id" extra, whatever row
        // was tapped.
        this.adapter!!.setOnItemClickListener  { _, _, _ ->
            val intent = Intent()
            intent.setClass(this.requireActivity(), DrugFeedingTaskOutlineActivity::class.java)
            intent.putExtra("id", -1L)
            this.startActivity(intent)
        }

        // With numPage at 2, a load-more gesture calls getData(3).
        this.adapter!!.loadMoreModule.setOnLoadMoreListener {
            this.getData(this.numPage + 1)
        }
    }

    /**
     * Clears the pull-to-refresh spinner and puts load-more into its ended state.
     */
    private fun getData(numPage: Int) {
        this.refreshLayout!!.isRefreshing = false
        this.adapter!!.loadMoreModule.loadMoreEnd()
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param status Parameter 1.
         * @return A new instance of fragment DrugFeedingTaskFragment.
         */
        @JvmStatic
        fun newInstance(status: String) =
            DrugFeedingTaskFragment().apply {
                arguments = Bundle().apply {
                    putString(ARG_PARAM1, status)
                }
            }
    }

    /**
     * Dismisses the HUD and stops the refresh spinner whatever the outcome. A failure shows the
     * message as a toast and leaves the list unchanged. The load-more state is updated from
     * totalNum in both cases.
     */
    override fun taskListResult(isSuccess: Boolean, data: List<DrugFeedingTaskBean>?, message: String, totalNum: Int) {
        this.hud.dismiss()

        this.refreshLayout!!.isRefreshing = false

        if (isSuccess) {
            // A running load-more means this result is the next page, so it is appended. A null
            // page is skipped and numPage does not advance.
            if (this.adapter!!.loadMoreModule.isLoading) {
                data?.let {
                    this.mData.addAll(it)
                    this.adapter!!.notifyDataSetChanged()
                    this.numPage++
                }
            } else {
                // A refresh or first load replaces the list, and a null data becomes an empty list
                // through orEmpty.
                this.mData = ArrayList(data.orEmpty())
                this.numPage = 1
            }
            this.adapter!!.setNewInstance(this.mData)
        } else {
            CustomToast.showToast(this.requireActivity(), message)
        }

        // With 20 rows shown and totalNum 35, loading completes and more can be requested. With 35
        // rows and totalNum 35, load-more ends.
        if (adapter!!.data.size >= totalNum) {
            this.adapter!!.loadMoreModule.loadMoreEnd()
        } else {
            this.adapter!!.loadMoreModule.loadMoreComplete()
        }
    }

    override fun taskInfoResult(
        isSuccess: Boolean,
        data: DrugFeedingTaskBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun revokeResult(isSuccess: Boolean, message: String) {
        TODO("Not yet implemented")
    }

    override fun spareAnimalResult(
        isSuccess: Boolean,
        data: List<AnimalBean>?,
        message: String,
        totalNum: Int
    ) {
        TODO("Not yet implemented")
    }

    /**
     * 接收Event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDrugFeedingTaskEvent(event: DrugFeedingTaskActivity.DrugFeedingTaskEvent) {
        // Logs for every event type except ReloadDetailData.
        if (event.type != DrugFeedingTaskActivity.DrugFeedingTaskEventType.ReloadDetailData) {
            Log.e("TAG", "onDrugFeedingTaskEvent: 给药任务列表数据刷新" + this.status)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Registration lasts until onDestroy, so a recreated view would register again. EventBus
        // throws on a second registration of the same subscriber, and this check prevents that.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
}
