/*
 * Lists the devices tied to a set of production orders. The orders arrive as a JSON array in the
 * "data" intent extra and are parsed into MultitaskOrderBean, then shown directly. Each row gives
 * device code, device name and unAllotCount. The activity also observes the presenter's
 * otherDeviceData: a success replaces the list, and a failure shows the message and closes the
 * screen.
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
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration
import com.veldevel.neteasevisualization.bean.MultitaskOrderBean
import com.veldevel.neteasevisualization.presenter.MultitaskPresenter
import com.veldevel.neteasevisualization.util.CustomToast

class MultitaskOtherDeviceActivity : BaseActivity() {
    lateinit var kProgressHUD: KProgressHUD
    lateinit var mPresenter: MultitaskPresenter

    lateinit var mRecyclerView: RecyclerView
    lateinit var mAdapter: ListAdapter
    /**
     * initView must precede getData, because getData writes into mAdapter, which is only assigned
     * in initView.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_multitask_other_device)
        kProgressHUD = KProgressHUD(this)
        mPresenter = MultitaskPresenter(this@MultitaskOtherDeviceActivity)
        initView()
        initDataObserve()
        getData()
    }

    private fun initDataObserve() {
        // The HUD is dismissed on every result. A successful result overwrites whatever list
        // getData loaded from the intent.
        mPresenter.otherDeviceData.observe(this) {
            kProgressHUD.dismiss()
            if (it.isSuccess) {
                mAdapter.setList(it.data)
            } else {
                CustomToast.showToast(this, it.msg)
                finish()
            }
        }
    }

    fun initView() {
        this.findViewById<TextView>(R.id.common_title).text = "查看"
        this.findViewById<ImageView>(R.id.common_left).setOnClickListener {
            this.finish()
        }
        mAdapter = ListAdapter()
        mRecyclerView = this.findViewById(R.id.recycler_view)
        //设置布局
        mRecyclerView.layoutManager = LinearLayoutManager(this)
        mRecyclerView.addItemDecoration(SpaceItemDecoration(1F))
        // 设置适配器给rv
        mRecyclerView.adapter = mAdapter
        // The common_no_data layout appears when the parsed list is empty.
        mAdapter.setEmptyView(R.layout.common_no_data)

    }

    /**
     * No presenter call is made here. The list comes straight from the extra, which must hold a
     * JSON array of MultitaskOrderBean under "data".
     */
    fun getData() {
        val productionOrderList: MutableList<MultitaskOrderBean> =
            GsonUtils.fromJson(
                intent.getStringExtra("data"),
                GsonUtils.getListType(MultitaskOrderBean::class.java)
            )
        mAdapter.setList(productionOrderList)
    }

    inner class ListAdapter :
        BaseQuickAdapter<MultitaskOrderBean, BaseViewHolder>(R.layout.item_multitask_other_device_info_layout) {

        /**
         * unAllotCount fills the quantity column. Each field goes through toStr before it is set
         * as text.
         */
        override fun convert(holder: BaseViewHolder, item: MultitaskOrderBean) {
            holder.setText(R.id.deviceCode, item.deviceCode.toStr())
                .setText(R.id.deviceName, item.deviceName.toStr())
                .setText(R.id.quantity, item.unAllotCount.toStr())
        }

    }

}
