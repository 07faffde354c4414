/*
 * Shows a paged, searchable list of production plans split across three tabs, and lets a scanned
 * QR code narrow the list by batch code. Every reload goes through getData, which sends the tab's
 * task type, the search text and a page number to ProductionTaskPresenter. The page of plans comes
 * back through resultProductPlan, and the per-tab counts come back through the planCount LiveData.
 * A scan result is sorted in onActivityResult and looked up through GetScanInfoPresenter, whose
 * answer writes a batch code into the search box and reloads. Paging state lives in numPage, which
 * only resultProductPlan updates.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.adapter.ProductionTaskListAdapter
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.bean.DeviceInfo
import com.veldevel.neteasevisualization.bean.DeviceInfoBean
import com.veldevel.neteasevisualization.bean.DispatchGroupDataBean
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.MouldInfoBean
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.bean.ProductDetailStatusBean
import com.veldevel.neteasevisualization.bean.ProductPlanDetailBean
import com.veldevel.neteasevisualization.bean.ProductionPlanBean
import com.veldevel.neteasevisualization.bean.SOPFileInfoBean
import com.veldevel.neteasevisualization.bean.WYCustomTabEntity
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IProductionTaskView
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IScanInfoView
import com.veldevel.neteasevisualization.presenter.GetScanInfoPresenter
import com.veldevel.neteasevisualization.presenter.ProductionTaskPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType
import com.veldevel.neteasevisualization.util.ToolUtils
import com.veldevel.neteasevisualization.util.setOnSearchKeyListener

/**
 * Serves as the view for both presenters, which receive this activity when they are constructed.
 */
class ProductionTaskMainActivity : BaseActivity(),IScanInfoView,IProductionTaskView {

    //下拉刷新控件
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var searchText: EditText
    //转圈圈弹出框
    private lateinit var hud: KProgressHUD
    private lateinit var adapter: ProductionTaskListAdapter
    private lateinit var presenter: ProductionTaskPresenter

    //页面类型
    private var taskType: Int = 0
    /**
     * Page number of the last successful list load. Load-more asks for numPage + 1, while a
     * refresh, search or tab change starts again at page 1.
     */
    private var numPage: Int = 1

    /**
     * Turns scanned flow cards and dispatch codes into batch codes; its answers come back through
     * resultMaterialData and resultDispatchGroupData.
     */
    private lateinit var scanPresenter: GetScanInfoPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_production_task_main)
        scanPresenter = GetScanInfoPresenter(this@ProductionTaskMainActivity, this)
        findViewById<TextView>(R.id.common_title).text = "生产任务"
        findViewById<ImageView>(R.id.common_left).apply {
            setOnClickListener {
                finish()
            }
        }
        findViewById<ImageView>(R.id.common_right_image_func).apply {
            visibility = View.VISIBLE
            setImageResource(R.drawable.ic_scan_blue)
            setOnClickListener {
                val intent = Intent()
                intent.setClass(this@ProductionTaskMainActivity, QrCodeScanActivity::class.java)
                this@ProductionTaskMainActivity.startActivityForResult(intent, 1) // 1为匹配的requestCode
            }
        }
        searchText = findViewById<EditText>(R.id.task_search_text).apply {
            // Pressing search hides the keyboard and reloads from page 1 with the current text,
            // keeping the selected tab.
            setOnSearchKeyListener {
                ToolUtils.hideInputMethod(this@ProductionTaskMainActivity)
                getData()
            }
        }
        //Tab的标题
        val mTitles = arrayOf("待办任务", "执行任务", "办结任务")
        val mTabEntities = ArrayList<CustomTabEntity>()
        mTitles.forEach {
            mTabEntities.add(WYCustomTabEntity(it))
        }
        val tabLayout = findViewById<CommonTabLayout>(R.id.main_tab_layout)
        tabLayout.apply {
            setTabData(mTabEntities)
            setOnTabSelectListener(object : OnTabSelectListener {
                override fun onTabSelect(position: Int) {
                    // Tab position is mapped to a task type code rather than used directly.
                    // Position 1 sends 4 and position 2 sends 1, so choosing the third tab makes
                    // the adapter and the presenter use type 1; any other position falls back to
                    // 0.
                    taskType = when (position) {
                        0 -> 0
                        1 -> 4
                        2 -> 1
                        else -> 0
                    }
                    adapter?.setMyTaskType(taskType)
                    getData()
                }

                override fun onTabReselect(position: Int) {
                }
            })
        }
        refreshLayout = findViewById(R.id.refreshLayout)
        //RecyclerView的配置
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.addItemDecoration(SpaceItemDecoration())
        recyclerView.layoutManager = LinearLayoutManager(this)
        //Adapter的配置
        adapter = ProductionTaskListAdapter(arrayListOf(), taskType)
        val emptyView = LayoutInflater.from(this).inflate(R.layout.common_no_data, null)
        // The inflated no-data layout is shown by the adapter whenever its list is empty, for
        // example after a page-1 result with no rows.
        adapter!!.setEmptyView(emptyView)
        recyclerView.adapter = adapter
        // Pull-to-refresh calls getData with its default page 1, so the list is replaced rather
        // than appended.
        refreshLayout.setOnRefreshListener { getData() }
        adapter!!.loadMoreModule.setOnLoadMoreListener {
            //加载下一页的内容
            getData(numPage + 1)
        }
        // Before the detail screen opens, the clicked plan's id is saved in the private "ids"
        // preferences with the id as both key and value, so a plan id of 42 is stored as "42" ->
        // "42".
        adapter!!.setOnItemClickListener { adapter, _, position ->
            val info: ProductionPlanBean = adapter.data[position] as ProductionPlanBean
            val sp = this.getSharedPreferences("ids", MODE_PRIVATE)
            val editor: SharedPreferences.Editor? = sp?.edit()
            editor?.putString("${info.id}","${info.id}")
            editor?.apply()
            val intent = Intent()
            intent.setClass(this,ProductionTaskListDetailActivity::class.java)
            val id: Long = info.id
            // A plan without splitPlanType is passed on as -1, so the detail screen gets an Int
            // extra for it alongside the Long id.
            val splitPlanType = info.splitPlanType ?: -1
            intent.putExtra("id", id)
            intent.putExtra("splitPlanType", splitPlanType)
            startActivity(intent)
        }
        // hud and presenter are lateinit and getData uses both, so they must be assigned before
        // the first getData call below. The listeners set earlier only fire after user input.
        hud = ToolUtils.initProgressHUD(this)
        presenter = ProductionTaskPresenter(this, this)
        //getAppProductionPlanCount 获得tab页面的数量统计
        getData()
        // Each count result closes the progress dialog and sets badges on the first two tabs. An
        // agencyTaskCount of 3 shows 3 on the first tab, while a null result or a zero count hides
        // that badge. The third tab gets no badge here.
        presenter.planCount.observe(this) { result ->
            hud.dismiss()
            if (result.data?.agencyTaskCount ?: 0 > 0) {
                tabLayout.showMsg(
                    0,
                    result.data?.agencyTaskCount ?: 0
                )
            } else tabLayout.hideMsg(0)
            if (result.data?.executeTaskCount ?: 0 > 0) {
                tabLayout.showMsg(
                    1,
                    result.data?.executeTaskCount ?: 0
                )
            } else tabLayout.hideMsg(1)

        }

    }

    /**
     * 获得数据
     */
    fun getData(numPage: Int = 1) {
        // Both requests read the same search text, so the tab badges follow the same filter as the
        // list. The numPage parameter shadows the field, which changes only when the result
        // arrives.
        hud.show()
        presenter.requestPlanList(taskType, searchText.text.toString(),numPage)
        presenter.getAppProductionPlanCount(searchText.text.toString())
    }

    /**
     * Handles the scanner started with request code 1. Results without an Intent are dropped
     * before the request code is checked.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if(data == null){
            return
        }
        if(requestCode == 1)
        {
            var content:String?=""
            val mBundle: Bundle? = data.getBundleExtra("data")
            if (mBundle != null) {
                content = mBundle.getString("content")
                if(content != null) {
                    val flowCard: Map<String, String> =
                        QRCodeType.isFlowCard(content)
                    val isFlowCard = flowCard["isCorrect"]
                    val dispatchCode: Map<String, String> =
                        QRCodeType.isDispatchCode(content)
                    val isDispatchCode = dispatchCode["isCorrect"]
                    // An isCorrect of "0" means the content failed that check. When both checks
                    // fail, the flow card's message is shown and nothing is requested.
                    if (isFlowCard == "0" && isDispatchCode == "0") {
                        CustomToast.showToast(
                            this@ProductionTaskMainActivity,
                            flowCard["message"]
                        )
                        return
                    }
                    // A flow card wins when the content passes both checks. Its content must parse
                    // as an Int: a content of "123" requests material info for 123, while a
                    // non-numeric value shows the prompt to scan a flow card.
                    if(isFlowCard != "0"){
                        val splitPrintId = flowCard["content"]?.toIntOrNull()
                        if (splitPrintId == null) {
                            CustomToast.showToast(this@ProductionTaskMainActivity, "请扫描流转卡")
                            return
                        }
                        scanPresenter.requestMaterialInfo(splitPrintId)
                    } else {
                        //生产调度啊
                        scanPresenter.requestDispatchGroupData(dispatchCode["id"].toString())
                    }
                }
            }
        }
    }

    /**
     * Paging hinges on pageNum. Page 1 replaces the list and stops the pull-to-refresh spinner,
     * while a later page appends and finishes the load-more footer. For example, a page-2 result
     * of 7 items is appended and load-more completes; since 7 is under 10, the footer is then set
     * to its end state. On failure the message is shown and numPage keeps its old value, so the
     * indicator that gets cleared follows the last successful page.
     */
    override fun resultProductPlan(isSuccess: Boolean, msg: String?, list: List<ProductionPlanBean>?, count: Int, pageNum: Int) {
        hud.dismiss()
        if (isSuccess) {
            //1-表示第一页 否则便是多少页
            numPage = pageNum
            if (pageNum > 1) {
                adapter?.addData(list ?: emptyList())
            } else {
                adapter?.setList(list)
            }
        } else {
            CustomToast.showToast(this@ProductionTaskMainActivity, msg)
        }
        if (numPage > 1) adapter?.loadMoreModule?.loadMoreComplete() else refreshLayout.isRefreshing =
            false
        // A null list counts as 0, so a failed request also ends load-more. Fewer than 10 rows is
        // taken as the last page.
        if (list?.let { it.size } ?: 0 < 10) {
            // 不经过显示 完成了 隐藏
            adapter?.loadMoreModule?.loadMoreEnd()
        }
    }

    override fun resultPlanDetailInfo(
        isSuccess: Boolean,
        detail: ProductPlanDetailBean?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }

    override fun resultPlanDetailStatus(
        isSuccess: Boolean,
        status: ProductDetailStatusBean?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }

    /**
     * A scanned flow card works through the search box. Its batch code replaces the search text,
     * and the list reloads filtered by that code. A failed lookup shows its message and leaves the
     * search unchanged.
     */
    override fun resultMaterialData(isSuccess: Boolean, data: MaterialInfoBean?, message: String) {
        if(isSuccess){
            // getData reads the search box, so writing the batch code first makes both the list
            // and the tab counts filter by it, starting again at page 1.
            searchText.setText(data?.productionBatchCode ?: "")
            getData()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultBindSplitPrint(isSuccess: Boolean, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultDeviceInfo(isSuccess: Boolean, info: DeviceInfo?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultBindDevice(isSuccess: Boolean, newPlanId: Long?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultStartTask(isSuccess: Boolean, newPlanId: Long?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultSOPFileList(isSuccess: Boolean, files: List<SOPFileInfoBean>?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultTaskMessage(isSuccess: Boolean, data: Boolean?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultMouldData(isSuccess: Boolean, data: MouldInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultDeviceData(isSuccess: Boolean, data: DeviceInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultWarehouseData(isSuccess: Boolean, data: NewWarehouseInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultDefaultWarehouseFactoryModel(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    /**
     * The batch code of the dispatch group is used as the search text; a failed lookup shows its
     * message and leaves the search unchanged.
     */
    override fun resultDispatchGroupData(isSuccess: Boolean, data: DispatchGroupDataBean?, message: String) {
        if (!isSuccess) {
            CustomToast.showToast(this, message)
            return
        }
        // A missing data object or batch code empties the search box, so the reload then runs with
        // an empty search text for the current tab.
        searchText.setText(data?.productionBatchCode ?: "")
        getData()
    }

    override fun resultTaskSchedulingData(isSuccess: Boolean, data: Boolean?, message: String) {
        TODO("Not yet implemented")
    }

}
