/*
 * Shows a paged list of call or delivery records for the kind given by the intent's "type" extra,
 * with two tabs that switch between a to-do view and an all view. Every load goes through getData,
 * which sends the page, type and tab to the presenter. Results come back through two LiveData
 * observers registered in onCreate: one fills the list and one handles confirm or close actions.
 * The adapter picks each row's buttons from the selected tab, the row's state and whether the
 * current user placed the call.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.bean.CallAndDeliveryBean
import com.veldevel.neteasevisualization.bean.WYCustomTabEntity
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.presenter.CallAndDeliveryPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils

/*
 * 叫货、配送列表
 */
class CallAndDeliveryActivity : BaseActivity() {
    /**
     * Shown when a confirm or close request starts, and dismissed only by the closeOrAffirmResult
     * observer.
     */
    lateinit var kProgressHUD: KProgressHUD
    /**
     * Index of the selected tab, 0 for 待办 and 1 for 全部. It is sent as tabType and is the first key
     * of the adapter's button table.
     */
    private var state = 0
    /**
     * When this is 1, the adapter reads callState and shows the demand label. Any other value
     * reads deliveryState and shows the delivery label.
     */
    private var type = 0
    private var typeName = ""
    /**
     * Read once when the activity is constructed, then compared with each row's callUserId to
     * decide who may edit, close or confirm.
     */
    private val userId = UserDataHelper.getInstance().lastUser.userId
    /**
     * Number of the last page loaded. A successful load-more response increments it, and a refresh
     * response resets it to 1.
     */
    private var pageNum = 1
    /**
     * Built in a field initializer, so it exists before onCreate registers the observers on its
     * LiveData.
     */
    private val presenter = CallAndDeliveryPresenter(this@CallAndDeliveryActivity)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_call_and_delivery)
        kProgressHUD = KProgressHUD(this)
        type = intent.getIntExtra("type", 0)
        typeName = intent.getStringExtra("typeName") ?: ""
        val toolBar = findViewById<View>(R.id.main_tool_bar)
        val title = toolBar.findViewById<TextView>(R.id.common_title)
        title.text = typeName
        toolBar.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }
        val rightBtn = toolBar.findViewById<ImageView>(R.id.common_right_image_func)
        rightBtn.setImageResource(R.drawable.ic_add_blue)
        rightBtn.visibility = View.VISIBLE
        rightBtn.setOnClickListener {
            // Request code 10. onActivityResult reloads on result code 10 and does not check the
            // request code.
            startActivityForResult(Intent(this, AddCallOrDeliveryActivity::class.java).apply {
                putExtra("type", this@CallAndDeliveryActivity.type)
                putExtra("typeName", "新增")
            }, 10)
        }
        val tabLayout = findViewById<CommonTabLayout>(R.id.segmented)
        val titleList = arrayOf("待办", "全部")
        // Collected into an ArrayList because setTabData takes an ArrayList of CustomTabEntity.
        val mTabEntities = titleList.mapTo(ArrayList<CustomTabEntity>()) { WYCustomTabEntity(it) }

        tabLayout.setTabData(mTabEntities)
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Switching tabs changes tabType and reloads from page 1.
                state = position
                getData()
            }

            override fun onTabReselect(position: Int) {

            }

        })
        val swipeRefresh = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        swipeRefresh.setOnRefreshListener {
            getData()
        }
        val recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        val listAdapter = ListAdapter()
        recyclerView.apply {
            layoutManager = LinearLayoutManager(this@CallAndDeliveryActivity)
            listAdapter.apply {
                addItemDecoration(SpaceItemDecoration())
                // Shown by the adapter whenever the list it holds is empty.
                setEmptyView(LayoutInflater.from(this@CallAndDeliveryActivity).inflate(R.layout.common_no_data, null))
                adapter = this
                addChildClickViewIds(R.id.btn1, R.id.btn2)
                loadMoreModule.setOnLoadMoreListener {
                    getData(true)
                }
                //get button that clicked
                setOnItemChildClickListener { _, view, position ->
                    val bean = data[position]
                    // Only btn1 and btn2 are registered as child click ids, so only they reach
                    // this handler. The cast lets btn2's label be read below.
                    when ((view as TextView).id) {
                        R.id.btn1 -> {
                            startActivityForResult(Intent(this@CallAndDeliveryActivity, AddCallOrDeliveryActivity::class.java).apply {
                                putExtra("isEdit", true)//is edit mode
                                putExtra("id", bean.id)
                                putExtra("type", this@CallAndDeliveryActivity.type)
                                putExtra("typeName", "编辑")
                            }, 10)
                        }
                        R.id.btn2 -> {
                            kProgressHUD.show()
                            // The action follows the label that convert wrote. "确认" sends false
                            // (confirm), and any other label, in practice "关闭", sends true
                            // (close).
                            if (view.text == "确认") {
                                // false 确认
                                presenter.requestAffirmOrClose(type, false, bean.id)
                            } else {
                                // true 关闭
                                presenter.requestAffirmOrClose(type, true, bean.id)
                            }
                        }
                    }
                }
            }
        }
        // On success, page 1 is reloaded so the changed row shows its new state and buttons.
        presenter.closeOrAffirmResult.observe(this) { result ->
            kProgressHUD.dismiss()
            if (result.isSuccess) {
                CustomToast.showToast(this, "操作成功")
                getData()
            } else {
                CustomToast.showToast(this, result.msg)
            }
        }
        presenter.listData.observe(this) { result ->
            if (result.isSuccess) {
                // Each response carries its own isLoadMore flag, so it is appended or replaces the
                // list according to the request that produced it.
                if (result.isLoadMore) {
                    pageNum++
                    result.data?.let { listAdapter.addData(it) }
                } else {
                    pageNum = 1
                    listAdapter.setNewInstance(result.data?.toMutableList())
                }
            } else {
                CustomToast.showToast(this@CallAndDeliveryActivity, result.msg)
            }
            // A short page ends paging. For example, 7 rows call loadMoreEnd, while 10 rows call
            // loadMoreComplete and allow another request. A failure with null data counts as 0
            // rows and also ends paging.
            if ((result.data?.size ?: 0) < 10) {
                listAdapter.loadMoreModule.loadMoreEnd()
            } else {
                listAdapter.loadMoreModule.loadMoreComplete()
            }
            // Only a refresh response stops the swipe spinner. Load-more responses are settled by
            // the load-more module calls above.
            if (!result.isLoadMore) {
                swipeRefresh.isRefreshing = false
            }
        }
        getData()
    }

    private fun getData(isLoadMore: Boolean = false) {
        // A refresh always asks for page 1. A load-more asks for pageNum + 1, so after two
        // successful load-mores pageNum is 3 and the next request asks for page 4.
        val params = mapOf(
            "pageNum" to if (isLoadMore) pageNum + 1 else 1,
            "type" to type,
            "tabType" to state
        )
        presenter.requestWIPCallList(params)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Result code 10 from the add or edit screen means the data changed, so the list reloads
        // from page 1.
        if (resultCode == 10) {
            getData()
        }
    }

    /**
     * An inner class, so convert can read the activity's state, type and userId on each bind.
     */
    inner class ListAdapter : BaseQuickAdapter<CallAndDeliveryBean, BaseViewHolder>(R.layout.item_wip_call_list_layout), LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: CallAndDeliveryBean) {
            with(holder) {
                setText(R.id.order_code, item.splitCode)
                    .setText(R.id.procedure_name, item.procedureName)
                    .setText(R.id.material_code, item.materialCode)
                    .setText(R.id.material_name, item.materialName)
                    .setText(R.id.workshop, item.factoryModelName)
                    .setText(R.id.order_quantity, item.splitCount)
                    .setText(R.id.title, if (type == 1) "物料需求数" else "物料配送数")
                    .setText(R.id.material_demand_quantity, item.materialCount)
                    .setText(R.id.call_user, item.callUserName)
                    .setText(R.id.dispatcher_user, item.distributionUserName)
                    .setText(R.id.call_time, ToolUtils.getTime2Minute(item.callTime))
                    .setText(R.id.finish_time, ToolUtils.getTime2Minute(item.endTime))
                // Every row starts visible because holders are recycled. Without this reset, a row
                // hidden for an earlier item would stay hidden. setGone with false shows the view.
                setGone(R.id.btn1_view, false)
                setGone(R.id.btn2_view, false)
                setGone(R.id.last_row, false)
                // The state that matters depends on the list kind: callState for type 1,
                // deliveryState otherwise.
                val itemState = if (type == 1) {
                    item.callState
                } else {
                    item.deliveryState
                }
                //当前item处于的状态，每个条目取自己，当左边的tab是待办的时候，显示确认, 如果tab是全部就显示编辑/关闭
                when (listOf(state, itemState)) {
                    // The when compares lists by value, using the pairs [tab, itemState]. In the
                    // to-do tab, states 0 and 1 show only a blue 确认 button.
                    listOf(0, 0), listOf(0, 1) -> {
                        setBackgroundResource(R.id.btn2, R.drawable.blue_corner_bg)
                        setGone(R.id.btn1_view, true)
                        setText(R.id.btn2, "确认")
                    }
                    // In the all tab at state 0, the user who placed the call gets 编辑 plus a
                    // yellow 关闭 button. Everyone else gets only 确认.
                    listOf(1, 0) -> {
                        //确认状态，别人可以点确认
                        if (item.callUserId == userId) {
                            setBackgroundResource(R.id.btn2, R.drawable.yellow_corner_bg)
                            setText(R.id.btn1, "编辑")
                            setText(R.id.btn2, "关闭")
                        } else {
                            setBackgroundResource(R.id.btn2, R.drawable.blue_corner_bg)
                            setGone(R.id.btn1_view, true)
                            setText(R.id.btn2, "确认")
                        }
                    }
                    // In the all tab at state 1, the caller may still confirm, while any other
                    // user sees no buttons.
                    listOf(1, 1) -> {
                        //叫货人可以点确认，其他人只能查看
                        if (item.callUserId == userId) {
                            setBackgroundResource(R.id.btn2, R.drawable.blue_corner_bg)
                            setGone(R.id.btn1_view, true)
                            setText(R.id.btn2, "确认")
                        } else {
                            setGone(R.id.btn1_view, true)
                            setGone(R.id.btn2_view, true)
                        }
                    }
                    // State 3 in either tab hides the last row and both buttons, leaving the
                    // record read-only.
                    listOf(0,3),listOf(1,3) -> {                    //只能查看
                        setGone(R.id.last_row, true)
                        setGone(R.id.btn1_view, true)
                        setGone(R.id.btn2_view, true)
                    }
                    else -> {
                        //其他状态只能查看
                        setGone(R.id.btn1_view, true)
                        // Any other pair, for example the to-do tab with state 2, hides both
                        // buttons but keeps the last row.
                        setGone(R.id.btn2_view, true)
                    }
                }
            }
        }
    }
}
