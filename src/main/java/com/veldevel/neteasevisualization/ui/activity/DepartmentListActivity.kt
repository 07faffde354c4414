/*
 * Shows a searchable list of departments and returns the tapped one to the calling screen.
 * initView wires the toolbar, search bar, list and swipe layout, then calls getData, which asks
 * RequestCommonViewModel for departments filtered by searchText. The observer set up in
 * createObserver hands each departmentListResult to loadListData together with the adapter, load
 * service, list and swipe layout. Tapping a row serializes that DepartmentBean to JSON, sets it as
 * the activity result and closes the screen.
 */
package com.veldevel.neteasevisualization.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.GsonUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.kingja.loadsir.core.LoadService
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.ext.hideSoftKeyboard
import com.veldevel.neteasevisualization.app.ext.init
import com.veldevel.neteasevisualization.app.ext.loadListData
import com.veldevel.neteasevisualization.app.ext.loadServiceInit
import com.veldevel.neteasevisualization.app.ext.setOnKeyListener
import com.veldevel.neteasevisualization.bean.DepartmentBean
import com.veldevel.neteasevisualization.databinding.ActivityDeviceListBinding
import com.veldevel.neteasevisualization.viewmodel.request.RequestCommonViewModel
import me.hgj.jetpackmvvm.base.activity.BaseVmVbActivity

class DepartmentListActivity :
    BaseVmVbActivity<RequestCommonViewModel, ActivityDeviceListBinding>() {
    /**
     * Assigned at the start of initView, before getData runs, because the result observer passes
     * it to loadListData; the retry lambda given to loadServiceInit calls getData again.
     */
    private lateinit var loadSir: LoadService<Any>
    /**
     * Stays null until the user submits a search, then keeps the last submitted text, so
     * pull-to-refresh and retry repeat the current filter.
     */
    private var searchText: String? = null
    private val listAdapter by lazy { DepartmentListAdapter() }

    /**
     * Lazy, so the HUD is only built the first time showLoading or dismissLoading runs.
     */
    private val kProgressHUD by lazy { KProgressHUD.create(this) }

    override fun createObserver() {
        mViewModel.departmentListResult.observe(this, Observer {
            val recyclerView = mViewBind.recyclerView
            val swipeContent = mViewBind.swipeContent
            loadListData(it, listAdapter, loadSir,recyclerView,swipeContent)
        })
    }

    override fun initView(savedInstanceState: Bundle?) {
        loadSir = mViewBind.swipeContent.loadServiceInit {
            getData()
        }
        val toolbar = mViewBind.includeToolbar
        toolbar.title.text = "部门"
        toolbar.backLl.visibility = View.VISIBLE
        toolbar.backLl.setOnClickListener {
            finish()
        }

        mViewBind.includeSearchbar.searchTv.apply {
            hint = "输入部门名称进行搜索"
            // The lambda receives the submitted text; it replaces the stored filter before the
            // list is requested again.
            setOnKeyListener {
                hideSoftKeyboard(this@DepartmentListActivity)
                searchText = it
                getData()
            }
        }

        mViewBind.recyclerView.init(LinearLayoutManager(this), listAdapter)
        mViewBind.swipeContent.init {
            getData()
        }

        // The clicked row's DepartmentBean is taken from the adapter's data at that position.
        listAdapter.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.data[position] as DepartmentBean

            val intent = Intent().apply {
                putExtra("departmentBeanJson", GsonUtils.toJson(bean))
            }
            // The caller gets result code 1 and reads the JSON string under the
            // "departmentBeanJson" key.
            setResult(1, intent)
            finish()
        }

        getData()
    }

    /**
     * Every call here uses the default true, so the swipe indicator is switched on and true is
     * sent with the request.
     */
    private fun getData(requestType: Boolean = true) {
        mViewBind.swipeContent.isRefreshing = requestType
        mViewModel.departmentListRequest(requestType, searchText)
    }

    override fun showLoading(message: String) {
        kProgressHUD.show()
    }

    override fun dismissLoading() {
        kProgressHUD.dismiss()
    }


    /**
     * Inner class, so each instance belongs to one DepartmentListActivity.
     */
    inner class DepartmentListAdapter : BaseQuickAdapter<DepartmentBean, BaseViewHolder>(R.layout.list_item_style1) {
        /**
         * Colors and the "-" subtitle are reset on every bind so that a recycled holder does not
         * keep the gray style from an earlier row.
         */
        override fun convert(holder: BaseViewHolder, item: DepartmentBean) {
            holder.setText(R.id.title_tv,item.name)
            holder.setText(R.id.sub_title_tv,"-")
            holder.setTextColorRes(R.id.title_tv,R.color.black)
            holder.setTextColorRes(R.id.sub_title_tv,R.color.color_gray)

            // A department missing either a leader or users is grayed out and gets a notice
            // subtitle instead of "-".
            if (!item.leaderExist || !item.userExist) {
                holder.setTextColorRes(R.id.title_tv,R.color.color_gray)
                holder.setTextColorRes(R.id.sub_title_tv,R.color.color_gray)
                holder.setText(R.id.sub_title_tv,"该部门没有负责人/员工")
            }
        }
    }
}
