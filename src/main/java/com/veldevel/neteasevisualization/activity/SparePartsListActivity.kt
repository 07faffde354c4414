/*
 * Shows a searchable spare-parts list that can also act as a picker, handing the tapped part back
 * to its caller. Every load goes through getData, which builds the query from the search text.
 * With a deviceId extra it sends one unpaged request; otherwise it asks for a 10-item page.
 * Results come back through the presenter's LiveData, and its observer updates the shared pageNum,
 * the adapter and the load-more state. A QR scan looks up a part, writes its code into the search
 * box and reloads.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.SparePartsBean
import com.veldevel.neteasevisualization.presenter.SparePartsPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.QRCodeType
import com.veldevel.neteasevisualization.util.setOnSearchKeyListener

class SparePartsListActivity : BaseActivity() {

    lateinit var searchTv: EditText
    lateinit var kProgressHUD: KProgressHUD
    lateinit var refreshLayout: SwipeRefreshLayout
    lateinit var recyclerView: RecyclerView
    lateinit var mAdapter: ListAdapter
    /**
     * Last page shown in paged mode. Only the sparePartsData observer changes it, so a failed
     * load-more leaves it as it was and the next attempt asks for the same page.
     */
    private var pageNum = 1
    lateinit var presenter: SparePartsPresenter


    inner class ListAdapter : BaseQuickAdapter<SparePartsBean, BaseViewHolder>(R.layout.item_spare_parts_info_list_layout),
        LoadMoreModule {
        override fun convert(holder: BaseViewHolder, item: SparePartsBean) {
            holder.setText(R.id.code, item.partCode)
                .setText(R.id.name, item.partName)
                .setText(R.id.quantity, item.currentQuantity)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_spare_parts_list)
        // initView must run first, because getData reads the lateinit searchTv, kProgressHUD and
        // presenter that it assigns.
        initView()
        getData()
    }

    private fun initView() {
        val toolBar = findViewById<View>(R.id.main_bar)
        toolBar.findViewById<TextView>(R.id.common_title).text = "备件清单"

        toolBar.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }
        val selectTool = findViewById<View>(R.id.search_bar)
        searchTv = findViewById<EditText>(R.id.search_tv)
        searchTv.hint = "备件编码/备件名称"
        // The search action restarts from page 1 with the current text.
        searchTv.setOnSearchKeyListener {
            getData()
        }
        findViewById<ImageView>(R.id.scan_btn).setOnClickListener {
            // onActivityResult matches request code 11 to treat the returned data as a scan
            // result.
            startActivityForResult(Intent(this, QrCodeScanActivity::class.java), 11)
        }

        kProgressHUD = KProgressHUD(this)
        presenter = SparePartsPresenter(this)
        refreshLayout = findViewById<SwipeRefreshLayout>(R.id.swipe_refresh)
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = ListAdapter()
        mAdapter.setEmptyView(R.layout.common_no_data)
        recyclerView.adapter = mAdapter
        // Observers are wired only after the adapter and presenter exist, since initObserve uses
        // both.
        initObserve()
    }

    private fun initObserve() {
        refreshLayout.setOnRefreshListener {
            getData()
        }
        // Load-more is enabled only in paged mode, because the deviceId query is sent without page
        // parameters.
        if (!intent.hasExtra("deviceId")) {
            mAdapter.loadMoreModule.setOnLoadMoreListener {
                getData(true)
            }
        }
        presenter.sparePartsData.observe(this, Observer {
            kProgressHUD.dismiss()
            if (!it.isLoadMore) {
                refreshLayout.isRefreshing = false
            }
            // Fewer than 10 rows (null counts as 0) marks the last page, matching the pageSize of
            // 10 sent by getData; exactly 10 rows keeps load-more open.
            if (it.data?.size ?: 0 < 10) {
                mAdapter.loadMoreModule.loadMoreEnd()
            } else {
                mAdapter.loadMoreModule.loadMoreComplete()
            }
            if (it.isSuccess) {
                // pageNum advances here rather than in getData, so it counts only pages actually
                // appended. For example, at pageNum 2 a load-more requests page 3, and only a
                // successful reply sets pageNum to 3.
                if (it.isLoadMore) {
                    pageNum++
                    mAdapter.addData(it.data ?: emptyList())
                } else {
                    pageNum = 1
                    mAdapter.setList(it.data)
                }
            } else {
                CustomToast.showToast(this, it.msg)
            }
        })
        mAdapter.setOnItemClickListener { _, _, position ->
            //带有 fromMain 时不返回数据
            if (intent.hasExtra("fromMain")) {
                return@setOnItemClickListener
            }
            val bean = mAdapter.data[position]
            // The local intent declared here shadows the activity's. The fromMain check above
            // reads the activity's extras, so it must stay before this line.
            val intent = Intent().apply {
                putExtra("data", GsonUtils.toJson(bean))
            }
            // Result code 100 carries the row, serialized by Gson under "data", back to the
            // caller.
            setResult(100, intent)
            finish()
        }

        // Second step of a scan. On success the found part code becomes the search text and the
        // list reloads filtered by it; on failure only the HUD is closed.
        presenter.sparePartsDetail.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                val partCode = it.data?.partCode ?: ""
                searchTv.setText(partCode)
                getData()
            }
        }
    }

    private fun getData(isLoadMore: Boolean = false) {
        kProgressHUD.show()
        val nameCode = searchTv.text.toString()
        if (intent.hasExtra("deviceId")) {
            val deviceId = intent.getLongExtra("deviceId", -1)
            presenter.getSparePartsDataByDeviceId(mutableMapOf("deviceId" to deviceId, "nameCode" to nameCode))
        } else {
            // This local pageNum shadows the field. A load-more asks for the next page and
            // anything else asks for page 1; the field itself is not changed here.
            val pageNum = if (isLoadMore) pageNum + 1 else 1
            val map = mutableMapOf<String, Any>(
                "pageSize" to 10,
                "pageNum" to pageNum,
                "nameCode" to nameCode
            )
            presenter.getSparePartsData(map)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        if (requestCode == 11) {
            val result = data.getBundleExtra("data")
            if (result != null) {
                val bundleString = result.getString("content")
                if (bundleString != null) {
                    // The returned map carries isCorrect, message and content. When isCorrect is
                    // "0", the message is shown and no lookup is made.
                    val detectQRCode = QRCodeType.isSparePartsCode(bundleString)
                    if (detectQRCode["isCorrect"] == "0") {
                        CustomToast.showToast(this, detectQRCode["message"])
                        return
                    }
                    // The lookup result arrives in the sparePartsDetail observer set up in
                    // initObserve.
                    presenter.sparePartDetailBySparePartId(detectQRCode["content"]!!)
                }
            }
        }
    }
}
