/*
 * Shows a paged, searchable list of production plans for one device, opened with "deviceId" and
 * "dispatchGroupId" extras. onCreate reads the extras and then wires the title bar, search box,
 * scan button, pull-to-refresh and load-more. Each of these sets numPage and calls getData, which
 * shows the progress HUD and asks ProductionTaskPresenter for that page using the current keyword.
 * The presenter answers through resultProductPlan, which replaces or appends the adapter data
 * depending on numPage, steps numPage back on failure, and ends the refresh and load-more states.
 * A scanned code comes back through onActivityResult, fills the search box and reloads from page
 * one.
 */
package com.veldevel.visualization.activity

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
import com.veldevel.visualization.adapter.ProductionTaskListAdapter
import com.veldevel.visualization.bean.DeviceInfo
import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.bean.ProductDetailStatusBean
import com.veldevel.visualization.bean.ProductPlanDetailBean
import com.veldevel.visualization.bean.ProductionPlanBean
import com.veldevel.visualization.bean.SOPFileInfoBean
import com.veldevel.visualization.interfaces.new_interfaces.IProductionTaskView
import com.veldevel.visualization.presenter.ProductionTaskPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.QRCodeType
import com.veldevel.visualization.util.ToolUtils
import com.veldevel.visualization.util.addTextChangedListener

class DispatchGroupListByDeviceActivity : BaseActivity() , IProductionTaskView{

    private lateinit var hud: KProgressHUD
    private lateinit var recyclerView: RecyclerView
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var presenter: ProductionTaskPresenter
    /**
     * Search text, kept in step with the search box; it only takes effect when getData runs.
     */
    private var keyword = ""
    /**
     * One-based page of the latest request; resultProductPlan reads it to choose between appending
     * and replacing.
     */
    private var numPage = 1
    private lateinit var adapter: ProductionTaskListAdapter
    private var deviceId: Long? = 0
    private var dispatchGroupId: Long? = 0
    private lateinit var searchText: EditText


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_recycler_view)
        // getLongExtra falls back to 0 when the extra is absent, so these fields hold a number and
        // not null.
        deviceId = intent.getLongExtra("deviceId", 0)
        dispatchGroupId = intent.getLongExtra("dispatchGroupId", 0)
        initSupportActionBar()
        initView()
    }

    private fun initSupportActionBar() {
        //获取title部分
        val rl_error = this.findViewById<View>(R.id.ll_error)
        val title = rl_error.findViewById<View>(R.id.common_single_string_text_recycler_view) as TextView
        title.text = "派工单"
        val left_text = rl_error.findViewById<View>(R.id.common_filter_item_name) as ImageView
        left_text.setOnClickListener(View.OnClickListener { finish() })
        searchText = findViewById(R.id.tab_item1)
        // Typing only updates keyword; no request is sent until Enter, a scan or a refresh.
        searchText.addTextChangedListener { keyword = it }
        searchText.setOnKeyListener(View.OnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                ToolUtils.hideInputMethod(this)
                numPage = 1
                getData()
                return@OnKeyListener true
            }
            false
        })
        val content_scan =
            findViewById<ImageView>(R.id.scan_content_search)
        content_scan.setOnClickListener {
            val intent = Intent()
            intent.setClass(this, QrCodeScanActivity::class.java)
            // Request code 1 must match the branch in onActivityResult that handles the scanned
            // content.
            startActivityForResult(intent, 1)
        }
    }

    private fun initView() {
        hud = ToolUtils.initProgressHUD(this);
        presenter = ProductionTaskPresenter(this, this)
        refreshLayout = findViewById(R.id.device_info_scan_add_maintain)
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.color_green))
        recyclerView = findViewById(R.id.process_ratio)
        recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = ProductionTaskListAdapter(ArrayList<ProductionPlanBean>(), 0)
        //添加空布局
        val emptyView: View = LayoutInflater.from(this).inflate(R.layout.adapter_image, null)
        adapter.setEmptyView(emptyView)
        recyclerView.adapter = adapter
        refreshLayout.setOnRefreshListener {
            print("下拉刷新")
            // A refresh restarts at page one, so the result replaces the list instead of appending
            // to it.
            numPage = 1
            getData()
        }

        //添加上拉加载更多监听
        adapter.loadMoreModule.setOnLoadMoreListener {
            print("上拉加载")
            // The page is advanced before the request; if it fails, resultProductPlan lowers it
            // again so the same page is asked for next time.
            numPage++
            getData()
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val item: ProductionPlanBean = adapter.data.get(position) as ProductionPlanBean
            val intent = Intent()
            // The detail screen gets the tapped row's dispatchGroupId, not this activity's own
            // dispatchGroupId field, along with an id of 0.
            intent.setClass(this@DispatchGroupListByDeviceActivity, ProductionTaskListDetailActivity().javaClass)
            intent.putExtra("id", 0)
            intent.putExtra("dispatchGroupId", item.dispatchGroupId)
            startActivity(intent)
        }
        // First load: page 1 with an empty keyword.
        getData()
    }

    private fun getData() {
        //显示转动的等待框
        hud.show()
        presenter.requestPlanListByDeviceId(keyword, numPage, deviceId!!)
    }

    override fun resultProductPlan(
        isResultSuccess: Boolean,
        message: String?,
        resultList: MutableList<ProductionPlanBean>?,
        total: Int,
        requestPage: Int
    ) {
        hud.dismiss()
        // The choice uses the activity's numPage, not the requestPage parameter.
        if (isResultSuccess!!) {
            //如果大于第一页，则添加到list后面
            if (numPage > 1) {
                // For example, with numPage 3 the new rows are added after the ones already shown;
                // with numPage 1 they replace the whole list.
                resultList?.let { adapter.addData(it) }
            } else {//否则第一页为新的数据
                adapter.setNewInstance(resultList)
            }
        } else {
            // If loading page 3 fails, numPage returns to 2, so the next load-more asks for page 3
            // again; a failed first page keeps numPage at 1.
            if (numPage > 1) {
                numPage--
            }
            CustomToast.showToast(this, message)
        }
        //已加载的条数达到总数时提示没有更多
        if (adapter.data.size >= total) {
            adapter.loadMoreModule.loadMoreEnd()
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
        // The refresh spinner is stopped whatever the outcome.
        refreshLayout.isRefreshing = false
    }

    override fun resultPlanDetailInfo(
        isResultSuccess: Boolean,
        planDetailBean: ProductPlanDetailBean?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }

    override fun resultPlanDetailStatus(
        isResultSuccess: Boolean,
        bean: ProductDetailStatusBean?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }

    override fun resultMaterialData(
        isResultSuccess: Boolean,
        materialData: MaterialInfoBean?,
        message: String
    ) {
        TODO("Not yet implemented")
    }

    override fun resultBindSplitPrint(isResultSuccess: Boolean, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultDeviceInfo(
        isResultSuccess: Boolean,
        device: DeviceInfo?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }

    override fun resultBindDevice(isResultSuccess: Boolean, planId: Long?, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultStartTask(isResultSuccess: Boolean, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultSOPFileList(
        isResultSuccess: Boolean,
        result: MutableList<SOPFileInfoBean>?,
        message: String?
    ) {
        TODO("Not yet implemented")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Nothing is done when the scanner returns no intent or no "content" string inside its
        // "data" bundle.
        if (data == null) return;
        val bundle = data!!.getBundleExtra("data")
        val content = bundle?.getString("content")
        if (content == null) return

        when (requestCode) {
            // 派工单二维码扫描回调
            1 -> {
                val checkCode = QRCodeType.isDispatchCode(content)
                // A result whose "isCorrect" is "0" shows its message and leaves the list
                // unchanged.
                if (checkCode["isCorrect"] == "0") {
                    CustomToast.showToast(this, checkCode["message"])
                    return
                }
                // The scanned value goes into the search box; getData reads keyword, which the
                // text listener set up in initSupportActionBar fills from this box, and the list
                // reloads from page one.
                searchText.setText(checkCode["content"])
                numPage = 1
                getData()
            }
        }
    }
}
