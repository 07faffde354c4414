/*
 * Shows the paged list of production plans for one device, with a keyword search box, a QR scan
 * that fills that box, pull-to-refresh and load-more. Every fetch goes through getData, which
 * shows the progress HUD and asks ProductionTaskPresenter for page numPage. The presenter answers
 * through resultProductPlan, which hides the HUD, replaces or appends adapter rows and settles the
 * load-more and refresh indicators. keyword and numPage are the shared state: searches, scans and
 * refreshes reset numPage to 1, and load-more increments it.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.adapter.ProductionTaskListAdapter
import com.veldevel.neteasevisualization.bean.DeviceInfo
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.ProductDetailStatusBean
import com.veldevel.neteasevisualization.bean.ProductPlanDetailBean
import com.veldevel.neteasevisualization.bean.ProductionPlanBean
import com.veldevel.neteasevisualization.bean.SOPFileInfoBean
import com.veldevel.neteasevisualization.interfaces.new_interfaces.IProductionTaskView
import com.veldevel.neteasevisualization.presenter.ProductionTaskPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType
import com.veldevel.neteasevisualization.util.ToolUtils
import com.veldevel.neteasevisualization.util.addTextChangedListener

class DispatchGroupListByDeviceActivity : BaseActivity(),
    IProductionTaskView {
    /**
     * Read from the intent in onCreate; getLongExtra yields 0 when the extra is absent, so the
     * value is non-null by the time getData applies !! to it.
     */
    private var deviceId: Long? = null
    private var dispatchGroupId: Long? = null
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: ProductionTaskListAdapter
    /**
     * Kept in step with the search box by its text-change listener and sent with every list
     * request, including refreshes and load-more.
     */
    private var keyword = ""
    /**
     * Page requested next, starting at 1; any value above 1 makes resultProductPlan append the
     * response instead of replacing the list.
     */
    private var numPage = 1
    private lateinit var hud: KProgressHUD
    private lateinit var presenter: ProductionTaskPresenter
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var searchText: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dispatch_group_list_by_device)
        deviceId = intent.getLongExtra("deviceId", 0)
        dispatchGroupId = intent.getLongExtra("dispatchGroupId",0)
        initSupportActionBar()
        initView()
    }

    private fun initSupportActionBar() {
        findViewById<View>(R.id.main_bar).findViewById<TextView>(R.id.common_title).text = "派工单"
        findViewById<View>(R.id.main_bar).findViewById<ImageView>(R.id.common_left)
            .setOnClickListener { finish() }
        searchText = findViewById(R.id.task_search_text)
        searchText.addTextChangedListener { keyword = it }
        // Only ENTER on key-up triggers a search, so one key press sends one request; returning
        // true consumes the event.
        searchText.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                ToolUtils.hideInputMethod(this)
                numPage = 1
                getData()
                true
            } else false
        }
        findViewById<ImageView>(R.id.scan_content_search).setOnClickListener {
            val intent = Intent()
            intent.setClass(this, QrCodeScanActivity::class.java)
            // Request code 1 is the only code onActivityResult acts on.
            startActivityForResult(intent, 1)
        }
    }

    private fun initView() {
        hud = ToolUtils.initProgressHUD(this)
        presenter = ProductionTaskPresenter(this, this)

        refreshLayout = findViewById(R.id.dg_swipe_refresh_layout)
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_main_blue))
        recyclerView = findViewById(R.id.recyclerview)
        recyclerView.layoutManager = LinearLayoutManager(this)
        // The list starts empty, so the inflated no-data view shows until the first response
        // arrives.
        adapter = ProductionTaskListAdapter(arrayListOf(), 0)
        val loadingView =
            LayoutInflater.from(this).inflate(R.layout.common_no_data, null)
        adapter.setEmptyView(loadingView)
        recyclerView.adapter = adapter

        refreshLayout.setOnRefreshListener {
            print("下拉刷新")
            numPage = 1
            getData()
        }

        adapter.loadMoreModule.setOnLoadMoreListener {
            print("上拉加载")

            // If this page fails, resultProductPlan steps numPage back, so the next load-more asks
            // for the same page again.
            numPage++

            getData()
        }

        adapter.setOnItemClickListener { adapter, _, position ->
            val data = adapter.data[position] as ProductionPlanBean

            //进入生产计划详情页
            val intent = Intent()
            intent.setClass(this, ProductionTaskListDetailActivity::class.java)
            intent.putExtra("id", 0)
            // The !! makes a row without a dispatchGroupId throw; the detail screen receives id 0
            // plus this group id.
            intent.putExtra("dispatchGroupId", data.dispatchGroupId!!)
            startActivity(intent)
        }

        // First load uses page 1 and an empty keyword.
        getData()
    }

    private fun getData() {
        hud.show()
        presenter.requestPlanListByDeviceId(keyword, numPage, deviceId!!)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A scan closed without a result returns no Intent, leaving the list unchanged.
        if (data == null) return
        val bundle = data.getBundleExtra("data")
        if (bundle != null) {
            val content = bundle.getString("content")
            if (content != null && requestCode == 1) {
                val result = QRCodeType.isDispatchCode(content)
                // isDispatchCode returns a map; "0" under isCorrect means the scanned text is not
                // accepted as a dispatch code, so its message is shown and no search runs.
                if (result["isCorrect"] == "0") {
                    CustomToast.showToast(this, result["message"])
                }else{
                    // The box's change listener copies this text into keyword, so getData below
                    // searches for the scanned code.
                    searchText.setText(result["content"])
                    numPage = 1
                    getData()
                }
            }
        }
    }

    /**
     * The page number is taken from the numPage field, not from the pageNum argument, when
     * deciding between replacing and appending.
     */
    override fun resultProductPlan(isSuccess: Boolean, msg: String?, list: List<ProductionPlanBean>?, count: Int, pageNum: Int) {
        hud.dismiss()
        if (isSuccess) {
            if (numPage > 1) {
                if (list != null) {
                    adapter.addData(list)
                }
            } else adapter.setNewInstance(list?.toMutableList())
        } else {
            // Example: load-more raised numPage to 3 and the request failed, so it returns to 2
            // and the next scroll retries page 3. A failed page-1 request leaves it at 1.
            if (numPage > 1) numPage--
            CustomToast.showToast(this, msg)
        }
        // count is the total the server reports. Example: count 25 with 20 rows loaded keeps
        // load-more enabled, while 25 loaded rows ends it. This check runs on failure too.
        if (adapter.data.size >= count) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }

        // Runs on every response, so the pull-to-refresh spinner stops whether or not the request
        // succeeded.
        refreshLayout.isRefreshing = false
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

    override fun resultMaterialData(
        isSuccess: Boolean,
        data: MaterialInfoBean?,
        message: String
    ) {
        TODO("Not yet implemented")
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

    override fun resultSOPFileList(
        isSuccess: Boolean,
        files: List<SOPFileInfoBean>?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }

    override fun resultTaskMessage(isSuccess: Boolean, data: Boolean?, message: String?) {
        TODO("Not yet implemented")
    }

}
