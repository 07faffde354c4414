/*
 * Shows one spare-parts stock take: it reads the take from the "data" intent extra as JSON, writes
 * its code, executor and times into the header, then asks the presenter for the parts counted in
 * that take and lists them. initView must run before getData, because getData uses the progress
 * HUD and presenter created there. The observer set up in initView receives the result. On success
 * it fills the list; on failure it shows the message and closes the screen.
 */
package com.veldevel.neteasevisualization.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.SparePartTakeStockBean
import com.veldevel.neteasevisualization.bean.SparePartsBean
import com.veldevel.neteasevisualization.presenter.Result
import com.veldevel.neteasevisualization.presenter.SparePartsPresenter
import com.veldevel.neteasevisualization.util.CustomToast

/**
 * 备件盘点详情
 */
class SparePartsTakeStockDetailActivity : BaseActivity() {

    lateinit var recyclerView: RecyclerView
    lateinit var mAdapter: ListAdapter

    lateinit var presenter: SparePartsPresenter
    lateinit var kProgressHUD: KProgressHUD


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_spare_parts_take_stock_detail)
        // getData reads kProgressHUD and presenter, which are lateinit and assigned only in
        // initView, so swapping these two calls would throw an uninitialized property error.
        initView()
        getData()
    }

    private fun initView() {
        val toolbar: View = findViewById(R.id.main_bar)
        toolbar.findViewById<TextView>(R.id.common_title).text = "详情"
        toolbar.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            finish()
        }

        kProgressHUD = KProgressHUD(this)
        presenter = SparePartsPresenter(this)

        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = ListAdapter()
        mAdapter.setEmptyView(R.layout.common_no_data)
        recyclerView.adapter = mAdapter
        // The observer is registered here, before getData sends the request, so the result has a
        // handler waiting when it arrives.
        initObserve()
    }

    private fun initObserve() {
        presenter.takeStockDetailData.observe(this
        ) { it: Result<List<SparePartsBean>> ->
            kProgressHUD.dismiss()
            // On failure the screen shows the message and then finishes, so no empty detail view
            // is left behind.
            if (it.isSuccess) {
                mAdapter.setList(it.data)
            } else {
                CustomToast.showToast(this, it.msg)
                finish()
            }
        }
    }

    private fun getData(
    ) {
        // The extra must be JSON for SparePartTakeStockBean, as the list screen writes it with
        // GsonUtils.toJson; its id, bizCode, creator and times drive the whole screen.
        val bean = GsonUtils.fromJson(intent.getStringExtra("data") , SparePartTakeStockBean::class.java)

        val toolbar: TextView = findViewById(R.id.code)
        toolbar.text = bean.bizCode

        val title1: TextView = findViewById(R.id.executor)
        title1.text = "执行人：${bean.creator}"

        val title2: TextView = findViewById(R.id.start_time)
        title2.text = "开始时间：${bean.createTime}"

        val title3: TextView = findViewById(R.id.end_time)
        title3.text = "结束时间：${bean.modifiedTime}"

        kProgressHUD.show()
        // The parts are requested only by the take's id, and the result arrives through
        // takeStockDetailData in the observer.
        presenter.takeStockDetailData(
            mutableMapOf(
                "stockTackingId" to bean.id
            )
        )
    }

    inner class ListAdapter
        :
        BaseQuickAdapter<SparePartsBean, BaseViewHolder>(R.layout.item_spare_parts_take_stock_detail_layout, null),
        LoadMoreModule {
        override fun convert(
            holder: BaseViewHolder,
            item: SparePartsBean
        ) {
            // The row shows two counts: quantity comes from currentValue and quantity2 from
            // stockValue.
            holder.setText(R.id.code, item.partCode)
                .setText(R.id.name, item.partName)
                .setText(R.id.quantity, item.currentValue)
                .setText(R.id.quantity2, item.stockValue)
                .setText(R.id.remark, item.remark)

        }
    }

}
