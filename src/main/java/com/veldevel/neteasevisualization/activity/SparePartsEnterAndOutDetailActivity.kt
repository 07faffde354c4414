/*
 * Shows the spare parts of one warehouse in or out record. The record arrives as JSON in the
 * "data" extra. initView fills the header from it and observes the presenter's detail LiveData,
 * then getData shows the HUD and requests the detail by the record's id. The observer dismisses
 * the HUD and either fills the list or shows the error and closes the screen. initView must run
 * before getData, because getData reads mData, presenter and kProgressHUD, which are all lateinit.
 */
package com.veldevel.neteasevisualization.activity

import android.annotation.SuppressLint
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
import com.veldevel.neteasevisualization.bean.SparePartsBean
import com.veldevel.neteasevisualization.bean.WarehouseOutOrEnterRecordBean
import com.veldevel.neteasevisualization.presenter.SparePartsPresenter
import com.veldevel.neteasevisualization.util.CustomToast

class SparePartsEnterAndOutDetailActivity : BaseActivity() {

    lateinit var kProgressHUD: KProgressHUD

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_spare_parts_enter_and_out_detail)
        initView()
        getData()
    }

    lateinit var recyclerView: RecyclerView
    lateinit var mAdapter: SparePartsEnterAndOutDetailActivity.ListAdapter


    @SuppressLint("MissingInflatedId", "CheckResult")
    private fun initView() {
        val toolBar = findViewById<View>(R.id.main_bar)
        toolBar.findViewById<TextView>(R.id.common_title).text = "详情"

        val iconView = toolBar.findViewById<ImageView>(R.id.common_left)
        iconView.setOnClickListener {
            finish()
        }

        kProgressHUD = KProgressHUD(this)
        // The presenter is created before initObserve, which subscribes to its LiveData.
        presenter = SparePartsPresenter(this)

        recyclerView = findViewById(R.id.recycler_view)
        recyclerView.layoutManager = LinearLayoutManager(this)
        mAdapter = ListAdapter()
        // The empty view appears whenever the adapter's list is empty, including after a
        // successful response with no parts.
        mAdapter.setEmptyView(R.layout.common_no_data)

        recyclerView.adapter = mAdapter

        // Called after presenter and mAdapter are assigned, since the observer uses both.
        initObserve()

        // Parsed before getData runs, because the request needs mData.id.
        mData = GsonUtils.fromJson(intent.getStringExtra("data"),WarehouseOutOrEnterRecordBean::class.java)

        findViewById<TextView>(R.id.code).text = mData.bizCode
        findViewById<TextView>(R.id.registrant).text = "登记人：".plus(mData.creator)
        findViewById<TextView>(R.id.time).text = "登记时间：".plus(mData.createTime)
    }

    private fun initObserve(){
        presenter.outOrEnterWarehouseDetailData.observe(this){
            kProgressHUD.dismiss()

            if(it.isSuccess){
                // setList replaces the whole list with the response data.
                mAdapter.setList(it.data)
            }else{
                CustomToast.showToast(this,it.msg)
                // The screen closes on failure because it has nothing to show without the detail
                // data.
                finish()
            }
        }
    }

    lateinit var mData:WarehouseOutOrEnterRecordBean

    private fun getData(){
        kProgressHUD.show()
        presenter.outOrEnterWarehouseDetail(
            mutableMapOf("inventoryRecordId" to mData.id) //操作记录id
        )
    }



    lateinit var presenter: SparePartsPresenter

    /**
     * An inner class, so convert can read the outer record's inventoryType.
     */
    inner class ListAdapter : BaseQuickAdapter<SparePartsBean, BaseViewHolder>(R.layout.item_spare_parts_enter_and_out_detail_list_layout),
        LoadMoreModule {
        @SuppressLint("SetTextI18n")
        override fun convert(holder: BaseViewHolder, item: SparePartsBean) {
            holder.setText(R.id.code, item.partCode)
                .setText(R.id.name, item.partName)
                .setText(R.id.quantity_title,listOf("入库数","出库数")[mData.inventoryType - 1])
                .setText(R.id.quantity,item.quantity)
                .setText(R.id.remark,item.remark)
        }
    }


}
