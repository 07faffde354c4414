/*
 * Shows a paged, searchable list of stock totals per material and opens a detail screen when a row
 * is tapped. getData shows the HUD and asks the presenter for one page. The request carries three
 * filters kept as shared state: typed keyword, materialId from a scanned flow card, and
 * materialCode from a scanned material code. Typing clears the scan filters. The Enter key,
 * pull-to-refresh and each scan result restart at page 1, while load-more increments the page.
 * resultList either replaces or appends rows, undoes the page step on failure, and sets the
 * load-more state from totalPages.
 */
package com.veldevel.visualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.MaterialInfoBean
import com.veldevel.visualization.bean.StockInfoBean
import com.veldevel.visualization.interfaces.IStockQueryMainView
import com.veldevel.visualization.presenter.StockQueryMainPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.addTextChangedListener
import com.veldevel.visualization.util.QRCodeType
import com.veldevel.visualization.util.ToolUtils

class StockQueryMainActivity : BaseActivity(),
    IStockQueryMainView {
    private lateinit var adapter: StockQueryMainAdapter
    private lateinit var presenter: StockQueryMainPresenter
    private lateinit var refreshLayout: SwipeRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var hud: KProgressHUD
    private lateinit var searchText: EditText
    /**
     * Updated on every text change but only sent on the next getData call.
     */
    private var keyword: String? = null


    /**
     * Page index starting at 1. Values above 1 make resultList append instead of replace.
     */
    private var pageNum = 1

    //用于标记扫描之后的库存查询
    private var materialId:String? = null
    private var materialCode:String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_quality_anomaly_detail)
        initView()
        getData()
    }

    /**
     * Every list request goes through here, so the HUD is always shown before the presenter call.
     * resultList dismisses it.
     */
    private fun getData(){
        hud.show()
        presenter.requestList(pageNum,keyword,materialId,materialCode)
    }

    /**
     * Must run before getData in onCreate, since getData uses hud and presenter.
     */
    private fun initView() {
        hud = KProgressHUD(this)
        presenter = StockQueryMainPresenter(
            this, this
        )

        refreshLayout = findViewById(R.id.process_view_image)
        refreshLayout.setColorSchemeColors(
            ContextCompat.getColor(
                applicationContext,
                R.color.color_green
            )
        )
        adapter = StockQueryMainAdapter(ArrayList())

        //准备好recyclerView
        recyclerView = findViewById(R.id.recycler_view)
        //设置recyclerView为listView的效果，即设置成LinearLayoutManager
        recyclerView.layoutManager = LinearLayoutManager(this)
        //设置recyclerView的adapter
        recyclerView.adapter = adapter

        findViewById<View>(R.id.ll_error).findViewById<TextView>(
            R.id.common_single_string_text_recycler_view
        ).text = "库存查询"
        findViewById<View>(R.id.ll_error).findViewById<ImageView>(
            R.id.common_filter_item_name
        ).setOnClickListener {
            finish()
        }

        searchText = findViewById(R.id.search_text)
        // Typing replaces any scanned filter, so a typed keyword is never combined with an earlier
        // scanned material.
        searchText.addTextChangedListener(afterTextChanged = {
            keyword = it
            materialId = null
            materialCode = null
        })

        // Reacts only on ACTION_UP so one Enter press sends one request. Returning true consumes
        // the key.
        searchText.setOnKeyListener { v, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                ToolUtils.hideInputMethod(this)
                pageNum = 1
                getData()
                return@setOnKeyListener true
            }
            false
        }

        // Request code 1 is the one onActivityResult handles.
        findViewById<ImageView>(R.id.scan_btn).setOnClickListener {
            val intent = Intent()
            intent.setClass(this, QrCodeScanActivity::class.java)
            startActivityForResult(intent, 1)
        }



        refreshLayout.setOnRefreshListener {
            print("下拉刷新")
            // A refresh starts again from page 1, so resultList replaces the list rather than
            // appending.
            pageNum = 1
            getData()
        }

        adapter.loadMoreModule.setOnLoadMoreListener {
            print("上拉加载")
            // The increment happens before the request. resultList undoes it if the request fails.
            pageNum++
            getData()
        }

        // The detail screen reads these three extras. id is its request key, and the code and name
        // fill its header.
        adapter.setOnItemClickListener { adapter, view, position ->
            val intent = Intent()
            intent.setClass(this, StockQueryDetailActivity::class.java)
            val bean = adapter.data[position] as StockInfoBean
            intent.apply {
                putExtra("id", bean.id)
                putExtra("materialCode",bean.materialCode)
                putExtra("materialName",bean.materialName)
            }
            startActivity(intent)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled or empty scan returns no data and leaves the list as it is.
        if (data == null) {
            return
        }
        when (requestCode) {
            1 -> {
                val b = data.getBundleExtra("data")
                // Returns silently when the bundle or its content is missing.
                val content = b?.getString("content") ?: return
                // The content is first checked as a flow card. The parser marks a match with
                // isCorrect equal to "1".
                val flowData = QRCodeType.isFlowCard(content)
                if (flowData["isCorrect"] == "1") {
                    hud.show()
                    // The card content is passed as an integer id. The reply arrives in
                    // resultMaterialData, which then reloads the list.
                    presenter.requestMaterialInfo(flowData["content"]!!.toInt())

                } else {
                    val materialData = QRCodeType.isMaterial(content)
                    if (materialData["isCorrect"] == "1"){
                        // The text is set before materialCode is stored, so a text-change callback
                        // that clears the scan filters runs first and the scanned code is kept.
                        searchText.setText(materialData["content"])
                        materialCode = materialData["content"]
                        pageNum = 1
                        getData()
                    } else {
                        CustomToast.showToast(this, "请扫描流转卡或者物料码")
                    }
                }
            }
            else -> {}
        }
    }

    /**
     * Implementing LoadMoreModule is what makes adapter.loadMoreModule available for the load-more
     * listener.
     */
    inner class StockQueryMainAdapter(data: ArrayList<StockInfoBean>) :
        BaseQuickAdapter<StockInfoBean, BaseViewHolder>(
            R.layout.item_multitask_task_info_layout,
            data
        ),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: StockInfoBean) {
            holder.setText(R.id.maintain_device_title, "物料名称：" + item.materialName)
                .setText(R.id.maintain_device_check_standard, "物料编码：" + item.materialCode)
                .setText(R.id.search_text, "库存：" + item.totalAmount + " " + item.unitType)
        }
    }

    /**
     * Page 1 replaces the adapter data and later pages append. On failure the page is stepped
     * back: a failed page 3 returns pageNum to 2, so the next load-more asks for page 3 again.
     */
    override fun resultList(
        isSuccess: Boolean,
        data: List<StockInfoBean>?,
        message: String,
        totalPages: Int
    ) {
        hud.dismiss()
        if (isSuccess) {
            if (pageNum > 1) {
                data?.let {
                    adapter.addData(it)
                }
            } else {
                adapter.setNewInstance(data as MutableList<StockInfoBean>?)
            }

        } else {
            if (pageNum > 1) {
                pageNum--
            }
            CustomToast.showToast(this, message)
        }
        // Load-more is marked finished once the page index reaches totalPages; otherwise it is
        // reset for the next scroll.
        if (pageNum >= totalPages) {
            // Example: with totalPages 3, reaching page 3 ends loading. An empty result with
            // totalPages 0 also ends it on page 1.
            adapter.loadMoreModule.loadMoreEnd(false)
        } else {
            adapter.loadMoreModule.loadMoreComplete()
        }
        // Cleared in every case so a pull-to-refresh spinner never stays on.
        refreshLayout.isRefreshing = false
    }

    /**
     * Reply to a flow-card scan. The material code is shown in the search box and materialId is
     * stored after setText, for the same reason as the material-code branch. The list then reloads
     * from page 1.
     */
    override fun resultMaterialData(isSuccess: Boolean, data: MaterialInfoBean?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            searchText.setText(data?.materialCode)
            materialId = data?.materialId
            pageNum = 1
            getData()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultStockDetail(
        isSuccess: Boolean,
        data: List<StockInfoBean>?,
        message: String
    ) {
        TODO("Not yet implemented")
    }
}
