/*
 * Shows stock records page by page and lets the user narrow them by typed text or by scanning a
 * code. The query state lives in pageNum, materialId, materialCode and the search box, and every
 * trigger (search key, pull-to-refresh, load-more, scan) first adjusts that state and then calls
 * getData. The presenter answers through the IStockQueryMainView callbacks: resultList fills or
 * extends the adapter, and resultMaterialData turns a scanned flow card into a materialId filter
 * before reloading. initView must run before getData because it assigns the lateinit hud,
 * presenter and views.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.bean.MaterialInfoBean
import com.veldevel.neteasevisualization.bean.StockInfoBean
import com.veldevel.neteasevisualization.interfaces.IStockQueryMainView
import com.veldevel.neteasevisualization.presenter.StockQueryMainPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType
import com.veldevel.neteasevisualization.util.ToolUtils
import com.veldevel.neteasevisualization.util.setOnSearchKeyListener

class StockQueryMainActivity : BaseActivity(), IStockQueryMainView {
    private lateinit var recyclerView: RecyclerView
    private lateinit var searchText: EditText
    private lateinit var adapter: StockQueryMainAdapter
    private lateinit var refreshLayout: SwipeRefreshLayout
    /**
     * Next page to request, starting at 1; search, refresh and scans reset it, load-more raises
     * it, and a failed later page lowers it again.
     */
    private var pageNum = 1
    private lateinit var presenter: StockQueryMainPresenter
    private lateinit var hud: KProgressHUD
    /**
     * materialId and materialCode are never set together by the handlers below: a flow-card scan
     * sets the id and clears the code, a material-code scan does the reverse, and a keyword search
     * clears both.
     */
    private var materialId:String ?= null
    private var materialCode :String ?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_stock_query_main)
        initView()
        getData()
    }

    /**
     * Every query goes through here with the current page, the typed text and both scan filters,
     * and the HUD stays up until a result callback dismisses it.
     */
    private fun getData() {
        hud.show()
        presenter.requestList(pageNum, searchText.text.toString(), materialId, materialCode)
    }

    private fun initView() {
        hud = KProgressHUD(this)
        // The presenter receives this activity twice, and its results come back through the
        // IStockQueryMainView methods of this class.
        presenter = StockQueryMainPresenter(this, this)
        refreshLayout = findViewById(R.id.refresh_layout)
        adapter = StockQueryMainAdapter(ArrayList())
        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.addItemDecoration(SpaceItemDecoration()) //分割线
        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter
        val toolbar = findViewById<View>(R.id.main_bar)
        toolbar.findViewById<TextView>(R.id.common_title).text = "库存查询"
        toolbar.findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }
        val scanView = toolbar.findViewById<ImageView>(R.id.common_right_image_func)
        scanView.visibility = View.VISIBLE
        scanView.setImageResource(R.drawable.ic_scan_blue)
        scanView.setOnClickListener {
            val intent1 = Intent()
            intent1.setClass(this, QrCodeScanActivity::class.java)
            // Request code 1 is the only code onActivityResult handles.
            startActivityForResult(intent1, 1)
        }
        searchText = findViewById(R.id.search_text)
        // A keyword search drops the scan filters so that only the typed text applies, and it
        // restarts from page 1.
        searchText.setOnSearchKeyListener {
            materialId = null
            materialCode = null
            pageNum = 1
            ToolUtils.hideInputMethod(this@StockQueryMainActivity)
            getData()
        }
        refreshLayout.setOnRefreshListener {
            print("下拉刷新")
            pageNum = 1
            getData()
        }
        adapter.loadMoreModule.setOnLoadMoreListener {
            print("上拉加载")
            // The page is raised before the request; resultList lowers it again if that page
            // fails.
            pageNum++
            getData()
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val intent1 = Intent()
            intent1.setClass(this, StockQueryDetailActivity::class.java)
            // The tapped row's id, materialId, materialCode and materialName are passed to the
            // detail screen as extras.
            val model = adapter.data[position] as StockInfoBean
            intent1.putExtra("id",model.id)
            intent1.putExtra("materialId",model.materialId)
            intent1.putExtra("materialCode",model.materialCode)
            intent1.putExtra("materialName",model.materialName)
            startActivity(intent1)
        }
    }

    /**
     * Inner adapter that binds each StockInfoBean to a labelled list row; implementing
     * LoadMoreModule provides the loadMoreModule used for paging.
     */
    inner class StockQueryMainAdapter(data: ArrayList<StockInfoBean>) : BaseQuickAdapter<StockInfoBean, BaseViewHolder>(R.layout.item_stock_query_list, data),
            LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: StockInfoBean) {
            holder.setText(R.id.material_name, "物料名称：" + item.materialName)
                    .setText(R.id.material_code, "物料编码：" + item.materialCode)
                    .setText(R.id.stock_num, "库存：" + item.totalAmount + " " + item.unitType)
                    .setText(R.id.specification, "规格：" + item.specification)
        }

    }

    override fun resultStockDetail(isSuccess: Boolean, data: List<StockInfoBean>?, message: String) {
        TODO("Not yet implemented")
    }

    override fun resultList(isSuccess: Boolean, data: List<StockInfoBean>?, message: String, totalPages: Int) {
        hud.dismiss()
        if (isSuccess){
            // Pages after the first are appended. If the data is null on success, apply is skipped
            // and nothing is added.
            if (this.pageNum>1){
                data?.apply {
                    adapter.addData(data)
                }
            }else{
                // The first page replaces the whole list.
                adapter.setNewInstance(data as MutableList<StockInfoBean>?)
            }
        }else{
            if (this.pageNum>1){
                // Rolling back makes the next load-more ask for the same page again; for example,
                // a failure on page 3 sets pageNum to 2, and the next scroll requests 3.
                this.pageNum --
            }
            CustomToast.showToast(this,message)
        }
        //加载更多
        if (adapter.data.size==totalPages){
            // When the item count equals totalPages, loading is marked as ended so no further
            // requests fire; otherwise the footer resets for the next scroll.
            adapter.loadMoreModule.loadMoreEnd()
        }else{
            adapter.loadMoreModule.loadMoreComplete()
        }
        // The refresh spinner stops whatever the outcome.
        refreshLayout.isRefreshing = false
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled scan returns no intent and is ignored.
        if (data == null) {
            return
        }
        when (requestCode) {
            1 -> {
                val bundle = data.getBundleExtra("data")
                if (bundle!=null){
                    val content = bundle.getString("content")
                    if (content != null) {
                        // The content is tested as a flow card first; a material code is tried
                        // only if that test does not report "1".
                        val map = QRCodeType.isFlowCard(content)
                        if (map["isCorrect"] == "1") {
                            hud.show()
                            // The flow-card content is sent as an integer material lookup, and its
                            // answer arrives in resultMaterialData.
                            presenter.requestMaterialInfo(map["content"]!!.toInt())
                        } else {
                            val map2 = QRCodeType.isMaterial(content)
                            if (map2["isCorrect"] == "1") {
                                // A material code is used directly as the filter and shown in the
                                // search box, with no extra lookup.
                                searchText.setText(map2["content"])
                                materialCode = map2["content"]
                                materialId = null
                                pageNum = 1
                                getData()
                            } else {
                                CustomToast.showToast(this, "请扫描流转卡或者物料码")
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * On success the returned code is only displayed, while filtering switches to the returned
     * materialId with the code cleared, starting again at page 1.
     */
    override fun resultMaterialData(isSuccess: Boolean, data: MaterialInfoBean?, message: String) {
        hud.dismiss()
        if (isSuccess){
            searchText.setText(data?.materialCode)
            materialId = data?.materialId
            materialCode = null
            pageNum = 1
            getData()
        }else{
            CustomToast.showToast(this,message)
        }
    }
}
