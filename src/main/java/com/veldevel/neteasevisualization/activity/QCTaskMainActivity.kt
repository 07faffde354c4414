/*
 * Shows a paged, searchable list of quality-check tasks, filtered by a type taken from the
 * launching intent and by a status picked with a tab. Every reload goes through getData: the first
 * load, a search, a tab change, pull-to-refresh, load-more and a scanned code. getData shows the
 * HUD and asks QCTaskPresenter for one list page and for task counts. Pages arrive in
 * resultQualityList and fill the adapter, while counts reach the planCount observer and set the
 * tab badges. A scanned material code fetches material info through GetScanInfoPresenter, and its
 * batch code becomes the search text before the list reloads.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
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
import com.veldevel.neteasevisualization.activity.brandnew.qc.NewQcTaskDetailActivity
import com.veldevel.neteasevisualization.adapter.QCTaskListAdapter
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.bean.DeviceInfoBean
import com.veldevel.neteasevisualization.bean.DispatchGroupDataBean
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.MouldInfoBean
import com.veldevel.neteasevisualization.bean.NewWarehouseInfoBean
import com.veldevel.neteasevisualization.bean.QualityBean
import com.veldevel.neteasevisualization.bean.QualityErrorBean
import com.veldevel.neteasevisualization.bean.WYCustomTabEntity
import com.veldevel.neteasevisualization.interfaces.IQualityNewView
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IScanInfoView
import com.veldevel.neteasevisualization.presenter.GetScanInfoPresenter
import com.veldevel.neteasevisualization.presenter.new_presenter.QCTaskPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.setOnSearchKeyListener
import com.veldevel.neteasevisualization.util.ToolUtils

class QCTaskMainActivity : BaseActivity() ,IScanInfoView,IQualityNewView {

    private lateinit var hud: KProgressHUD
    private lateinit var searchText: EditText
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: QCTaskListAdapter
    private lateinit var presenter: QCTaskPresenter
    /**
     * Holds the page number last reported to resultQualityList through its count argument, and
     * load-more asks for the page after it.
     */
    private var numPage = 1
    /**
     * Status code sent with every request; starts at 1, the value the first tab maps to.
     */
    private var status = 1
    private lateinit var scanPresenter: GetScanInfoPresenter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_q_c_task_main)
        // Without the extra the type is -1, which matches none of the title cases below, so the
        // generic title stays and -1 goes to the presenter.
        qcType = intent.getIntExtra("type",-1)
        scanPresenter = GetScanInfoPresenter(this,this)
        val mainTitleBar = findViewById<View>(R.id.main_bar)
        val backTV = mainTitleBar.findViewById<TextView>(com.veldevel.neteasevisualization.R.id.common_title)
        backTV.text = "质检任务"

        // Types 1 to 5 each replace the title; any other value keeps the generic one.
        if (qcType == 1){
            backTV.text = "首检"
        }else if (qcType == 2){
            backTV.text = "末检"
        }else if (qcType == 3){
            backTV.text = "巡检"
        }else if (qcType == 4){
            backTV.text = "自检"
        }else if (qcType == 5){
            backTV.text = "其它"
        }

        var backImage = mainTitleBar.findViewById<ImageView>(com.veldevel.neteasevisualization.R.id.common_left)
        backImage.setOnClickListener { finish() }

        val scanIV = mainTitleBar.findViewById<ImageView>(R.id.common_right_image_func)
        scanIV.visibility = View.VISIBLE
        scanIV.setImageResource(R.drawable.ic_scan_blue)
        scanIV.setOnClickListener {
            val intent = Intent()
            intent.setClass(this,QrCodeScanActivity::class.java)
            // Request code 10010 is the only one onActivityResult acts on.
            startActivityForResult(intent, 10010)
        }

        searchText = findViewById(R.id.task_search_text)
        // Pressing the search key hides the keyboard and reloads page 1 with the current text as
        // filter.
        searchText.setOnSearchKeyListener {
            ToolUtils.hideInputMethod(this)
            getData()
        }

        val tabLayout = findViewById<CommonTabLayout>(R.id.main_tab_layout)
        val titles = arrayOf("待办任务", "执行任务", "办结任务")
        val tabEntities = ArrayList<CustomTabEntity>()
        for (index in titles.indices) {
            tabEntities.add(WYCustomTabEntity(titles[index]))
        }
        tabLayout.setTabData(tabEntities)
        tabLayout.setOnTabSelectListener(object :OnTabSelectListener{
            override fun onTabSelect(position: Int) {
                // Tab positions map to status codes that are not in order: 0 gives 1, 1 gives 4, 2
                // gives 3.
                status = when(position){
                    0 -> 1
                    1 -> 4
                    2 -> 3
                    else -> 1
                }
                getData()
            }

            override fun onTabReselect(position: Int) {

            }

        })

        refreshLayout = findViewById(R.id.refreshLayout)
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.addItemDecoration(SpaceItemDecoration())
        recyclerView.layoutManager = LinearLayoutManager(this)
        // status is an Int passed by value, so the adapter receives the initial 1, and later tab
        // changes only reach the presenter.
        adapter = QCTaskListAdapter(ArrayList(),status)
        val empty = LayoutInflater.from(this).inflate(R.layout.common_no_data,null)
        adapter.setEmptyView(empty)
        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshListener { getData() }
        // Requests the page after numPage; after a response whose count was 2 this asks for page
        // 3.
        adapter.loadMoreModule.setOnLoadMoreListener {
            getData(page = numPage+1)
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val itemData:QualityBean = adapter.data[position] as QualityBean
            var intent = Intent()
            intent.setClass(this,NewQcTaskDetailActivity::class.java)
            intent.putExtra("id",itemData.id)
            // Result code 1 is ignored by onActivityResult, so returning from the detail screen
            // does not reload the list.
            startActivityForResult(intent,1)
        }

        hud = ToolUtils.initProgressHUD(this)
        presenter = QCTaskPresenter(this,this)

        // hud and presenter must be assigned before this first call, because getData uses both.
        getData()

        presenter.planCount.observe(this){
            hud.dismiss()
            // A null data object or null count becomes 0 and hides the badge; only tabs 0 and 1
            // get badges.
            if (it.data?.agencyTaskCount?:0 > 0){
                tabLayout.showMsg(0,it.data?.agencyTaskCount?:0)
            }else{
                tabLayout.hideMsg(0)
            }
            if (it.data?.executeTaskCount?:0 > 0){
                tabLayout.showMsg(1,it.data?.executeTaskCount?:0)
            }else{
                tabLayout.hideMsg(1)
            }
        }
    }

    /**
     * page defaults to 1, so every caller except load-more restarts from the first page; the count
     * request is sent on every call, load-more included.
     */
    private fun getData(page: Int = 1){
        hud.show()
        presenter.requestPlanList(status,qcType,searchText.text.toString(),page)
        presenter.getAppQcTaskCount(status,qcType,searchText.text.toString())
    }

    /**
     * On success an absent batch code becomes an empty string, which still reloads page 1 with
     * that filter; a failure changes nothing and shows no message.
     */
    override fun resultMaterialData(isSuccess: Boolean, data:MaterialInfoBean?, message: String) {
        if (isSuccess){
            var realCode = data?.productionBatchCode?:""
            searchText.setText(ToolUtils.kotlinEditTextEvaluate(realCode))
            ToolUtils.hideInputMethod(this)
            getData()
        }
    }

    override fun resultMouldData(isSuccess: Boolean, data: MouldInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultDeviceData(isSuccess: Boolean, data: DeviceInfoBean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultWarehouseData(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultDefaultWarehouseFactoryModel(
        isSuccess: Boolean,
        data: NewWarehouseInfoBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultDispatchGroupData(
        isSuccess: Boolean,
        data: DispatchGroupDataBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultTaskSchedulingData(isSuccess: Boolean, data: Boolean?, message: String) {
        TODO("Not yet implemented")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returns early for any request when no data intent comes back, such as a cancelled scan.
        if (data == null){
            return
        }
        if (requestCode == 10010){
            val barCodeBundle = data.getBundleExtra("data")
            val barCodeContent = barCodeBundle?.getString("content")?:return
            // 二维码以"-"分隔：第二段为类型，第三段为物料ID
            val infoStringArray = barCodeContent.split("-")
            // At least four segments are needed even though only indices 1 and 2 are read; for
            // example "a-5-123-b" passes with type "5" and id 123.
            if (infoStringArray.size < 4){
                CustomToast.showToast(this,"请扫描正确的二维码",2000)
                return
            }
            // Type "4" and every type other than "5" get the same message, so only type "5" goes
            // on to the lookup.
            if (infoStringArray[1] == "4"){
                CustomToast.showToast(this,"不支持该二维码",2000)
                return
            }
            if (infoStringArray[1] != "5"){
                CustomToast.showToast(this,"不支持该二维码",2000)
                return
            }
            val realIdString = infoStringArray[2]
            // Ids that are not numbers or do not fit an Int give null and are rejected.
            val realId = realIdString.toIntOrNull()
            if (realId == null){
                CustomToast.showToast(this,"请扫描正确的二维码",2000)
                return
            }
            scanPresenter.requestMaterialInfo(realId)

        }
    }
    /**
     * Default 1 is always overwritten in onCreate before any request is made.
     */
    private var qcType = 1
    override fun resultQualityList(
        isSuccess: Boolean,
        list: List<QualityBean>?,
        message: String?,
        count: Int
    ) {
        hud.dismiss()
        if (isSuccess){
            // count is stored as the current page: a value above 1 appends the list, while 1 or
            // less replaces the adapter contents, and a null list then clears it.
            numPage = count
            if (numPage > 1){
                adapter.addData(list?: emptyList<QualityBean>())
            }else{
                adapter.setList(list)
            }
        }else{
            CustomToast.showToast(this,message)
        }
        // Pages are treated as 10 items. A failed load-more can be retried; a shorter or null list
        // otherwise ends load-more. A full page of 10 leaves load-more available for the next page.
        if (!isSuccess && count > 1){
            adapter.loadMoreModule.loadMoreFail()
        }else if (list != null && list.size >= 10){
            adapter.loadMoreModule.loadMoreComplete()
        }else{
            adapter.loadMoreModule.loadMoreEnd()
        }
        // The pull-to-refresh spinner stops on every outcome, success or failure.
        refreshLayout.isRefreshing = false
    }

    override fun resultQualityDetail(isSuccess: Boolean, data: QualityBean?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultCommit(isSuccess: Boolean, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultQualityErrorList(
        isSuccess: Boolean,
        list: List<QualityErrorBean>?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }
}
