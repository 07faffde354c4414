/*
 * Shows the details of one inbound or outbound warehouse record and lets the user open its audit
 * or edit screen. onCreate reads the record id, stockType and remarks from the launching Intent,
 * builds the views, then asks WarehousePresenter to load the record. The presenter answers through
 * resultWarehouseInfo, which fills the header fields and hands the detail list to showPageView.
 * showPageView builds one WarehouseListInfoFragment per material page, with a matching custom tab.
 * Returning from the audit or edit screen under request code 0X123 reloads the record and rebuilds
 * the pages.
 */
package com.veldevel.neteasevisualization.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.WarehouseInfoBean
import com.veldevel.neteasevisualization.bean.WorkOrderBean
import com.veldevel.neteasevisualization.fragment.WarehouseListInfoFragment
import com.veldevel.neteasevisualization.interfaces.IWorkOrderView
import com.veldevel.neteasevisualization.presenter.WarehousePresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils

class WarehouseDetail2Activity : BaseActivity(), IWorkOrderView {

    private var tabLayout: TabLayout? = null
    private var summaryListView: RecyclerView? = null
    private var detailTitle: TextView? = null
    private var summaryListTitle: TextView? = null
    /**
     * Set only by a successful resultWarehouseInfo; showPageView reads its detail list, so it
     * stays null until the first load succeeds.
     */
    private var warehouseInfo: WarehouseInfoBean? = null
    private var singlesViewPager: ViewPager? = null
    private var warehouseSingleAdapter: WarehouseSingleFragmentAdapter? = null

    //入库还是出库, 0是入库 1是出库
    private var stockType: Int? = null
    private var id: Int? = null
    private var remark: String? = null
    private var auditRemark: String? = null
    /**
     * Holds the "type" extra as text and is passed unchanged to every presenter request.
     */
    private var type = ""
    private var presenter: WarehousePresenter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_warehouse_detail2)

        // A missing "id" or "stockType" extra becomes -1, and the presenter and the edit branch
        // receive that -1 as it is.
        this.id = this.intent.getIntExtra("id", -1)
        this.stockType = this.intent.getIntExtra("stockType", -1)
        this.remark = this.intent.getStringExtra("remark")
        this.auditRemark = this.intent.getStringExtra("auditRemark")
        // Kotlin's toString on a null String? returns the text "null", so a missing extra gives
        // the string "null", not a null field.
        this.type = this.intent.getStringExtra("type").toString()
        // initView reads stockType, so the Intent extras must be stored before this call.
        this.initView()
        this.presenter = WarehousePresenter(this, this)
        // The request comes after initView because the result callback writes into the views found
        // there.
        this.presenter!!.requestWarehouseInfo(this.id, this.stockType, this.type)
    }

    fun initView() {
        this.findViewById<View>(R.id.quality_detail_left)
            .setOnClickListener { this.finish() }
        this.detailTitle = this.findViewById(R.id.quality_detail_title)
        // Only stockType 0 or 1 sets a title; any other value leaves the text from the layout.
        if (this.stockType == 0) {
            this.detailTitle?.text = "入库编号"
        } else if (this.stockType == 1) {
            this.detailTitle?.text = "出库编号"
        }
        val mToolBar =
            findViewById<View>(R.id.quality_toolbar) as Toolbar?
        this.setSupportActionBar(mToolBar)
        val bar = findViewById<View>(R.id.quality_detail_head_bg_view)
        val barLayout = findViewById<View>(R.id.quality_detail_appbar) as AppBarLayout
        barLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val off = Math.abs(verticalOffset * 1.0f) / appBarLayout.totalScrollRange
            bar.setBackgroundColor(
                ToolUtils.changeAlpha(
                    this.resources.getColor(R.color.color_quality_detail_toolbar),
                    off
                )
            )
        })

        this.summaryListTitle = this.findViewById(R.id.quality_detail_summary_list_title)
        this.tabLayout = this.findViewById<View>(R.id.quality_single_tab_layout) as TabLayout
        this.singlesViewPager = this.findViewById(R.id.quality_singles_view_pager)
        this.summaryListView = this.findViewById(R.id.quality_summary_list_view)
        if (this.summaryListView != null) {
            this.summaryListView!!.isNestedScrollingEnabled = false
        }
        if (this.summaryListView != null) {
            this.summaryListView!!.setHasFixedSize(true)
        }
        if (this.summaryListView != null) {
            this.summaryListView!!.isFocusable = false
        }
        // Both child screens use request code 0X123, which onActivityResult uses to know when to
        // reload.
        this.findViewById<View>(R.id.warehouse_detail_check).setOnClickListener {
            val intent = Intent()
            intent.putExtra("id", id)
            intent.putExtra("stockType", stockType)
            intent.setClass(this, WarehouseDetailCheckActivity::class.java)
            this.startActivityForResult(intent, 0X123)
        }
        this.findViewById<View>(R.id.warehouse_detail_edit).setOnClickListener {
            // Only stockType 0 opens the inbound editor; 1, -1 and any other value open the
            // outbound editor.
            if (this.stockType == 0) {
                val intent = Intent()
                intent.putExtra("id", id)
                intent.putExtra("isEdit", true)
                intent.putExtra("remark", remark)
                intent.putExtra("auditRemark", auditRemark)
                intent.setClass(this, WarehouseInputEditActivity::class.java)
                this.startActivityForResult(intent, 0X123)
            } else {
                val intent = Intent()
                intent.putExtra("id", id)
                intent.putExtra("isEdit", true)
                intent.putExtra("remark", remark)
                intent.putExtra("auditRemark", auditRemark)
                intent.setClass(this, WarehouseOutputEditActivity::class.java)
                this.startActivityForResult(intent, 0X123)
            }
        }
    }

    /**
     * Rebuilds every page and tab from warehouseInfo; resultWarehouseInfo calls it only after
     * checking that the detail list is not null, which the !! below relies on.
     */
    private fun showPageView() {
        val fList =
            ArrayList<WarehouseListInfoFragment>()
        val list = this.warehouseInfo?.stockInOutDetailReturnVOList
        for (i in 0 until list!!.size) {
            // Inbound records get one page per option of each detail item, and other records get
            // one page per item with its whole option list; for example, items with 3 and 2
            // options give 5 pages for inbound but 2 for outbound.
            if (this.stockType == 0) {
                for (j in 0 until list[i].option.size) {
                    val fragment = WarehouseListInfoFragment()
                    fragment.model = list[i].option[j]
                    fragment.stockType = this.stockType
                    fragment.materialCode = list[i].materialCode
                    fList.add(fragment)
                }
            } else {
                val fragment = WarehouseListInfoFragment()
                fragment.option = list[i].option
                fragment.stockType = this.stockType
                fragment.materialCode = list[i].materialCode
                fList.add(fragment)
            }
        }
        //设置适配器
        val fragmentManager = supportFragmentManager
        // A new adapter is built on every reload instead of updating the old one.
        this.warehouseSingleAdapter =
            WarehouseSingleFragmentAdapter(
                fragmentManager,
                fList
            )
        this.singlesViewPager!!.adapter = this.warehouseSingleAdapter
        // setupWithViewPager creates one tab per adapter page, so getTabAt(i) below only finds a
        // tab after this call.
        this.tabLayout!!.setupWithViewPager(this.singlesViewPager)
        for (i in 0 until fList.size) {
            val tabView = LayoutInflater.from(this).inflate(R.layout.item_quality_single_tab, null)
            val repairName = tabView.findViewById<TextView>(R.id.quality_single_tab_name)
            // Tabs are numbered from 1 in page order, and their delete icon is hidden.
            repairName.text = "物料" + (i + 1)
            tabView.findViewById<ImageView>(R.id.quality_single_tab_delete).visibility = View.GONE
            val tab = this.tabLayout!!.getTabAt(i)
            tab!!.customView = tabView
        }
    }


    /**
     * Serves the prebuilt fragments by position, so the page count is always the list size.
     */
    class WarehouseSingleFragmentAdapter(
        fragmentManager: FragmentManager,
        private val fList: ArrayList<WarehouseListInfoFragment>
    ) : FragmentStatePagerAdapter(fragmentManager) {
        override fun getItem(position: Int): Fragment {
            return this.fList[position]
        }

        override fun getCount(): Int {
            return this.fList.size
        }

        /**
         * POSITION_NONE makes the pager treat every page as gone whenever the data changes, so
         * pages are rebuilt rather than reused.
         */
        override fun getItemPosition(`object`: Any): Int {
            return PagerAdapter.POSITION_NONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The reload checks only the request code, so it also runs when the child screen closes
        // without saving or auditing.
        if (requestCode == 0X123) {
            this.presenter?.requestWarehouseInfo(this.id, this.stockType, this.type)
        }
    }

    override fun resultWorkOrderList(
        isSuccess: Boolean,
        list: MutableList<WorkOrderBean>?,
        message: String?,
        pageNum: Int
    ) {
        TODO("Not yet implemented")
    }

    @SuppressLint("SetTextI18n")
    override fun resultWarehouseInfo(
        isSuccess: Boolean,
        info: WarehouseInfoBean?,
        message: String?
    ) {
        if (isSuccess) {
            this.warehouseInfo = info
            this.findViewById<TextView>(R.id.quality_detail_production_name).text =
                when (this.warehouseInfo?.auditStatus) {
                    0 -> "待审核"
                    1 -> "审核通过"
                    2 -> "审核未通过"
                    else -> "未知"
                }
            // The bottom action layout is shown only while the record is awaiting audit (status
            // 0).
            if(this.warehouseInfo?.auditStatus == 0){
                this.findViewById<LinearLayout>(R.id.warehouse_detail_bottom_layout).visibility = View.VISIBLE
            }else{
                this.findViewById<LinearLayout>(R.id.warehouse_detail_bottom_layout).visibility = View.GONE
            }
            this.findViewById<TextView>(R.id.quality_detail_type).text =
                this.warehouseInfo?.applicantName
            this.findViewById<TextView>(R.id.quality_detail_procedure_tag).text =
                when (this.stockType) {
                    0 -> "入库时间"
                    1 -> "出库时间"
                    else -> "时间"
                }
            this.findViewById<TextView>(R.id.quality_detail_procedure).text =
                ToolUtils.getTime2Minute(this.warehouseInfo?.gmtCreate)
            // The remark fields come from the launching Intent, not from the loaded record, so a
            // reload does not change them.
            this.findViewById<TextView>(R.id.quality_detail_time).text = this.remark
            this.findViewById<TextView>(R.id.quality_count).text = this.auditRemark
            // With no detail list, the pages from an earlier load are left as they were.
            if (this.warehouseInfo?.stockInOutDetailReturnVOList != null) {
                this.showPageView()
            }
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultWarehouseList(
        isSuccess: Boolean,
        list: MutableList<WarehouseInfoBean>?,
        message: String?,
        pageNum: Int
    ) {
        // Failures are reported with a toast, and a success does nothing.
        if (!isSuccess) {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultWarehouseCheck(isSuccess: Boolean, message: String?) {
        TODO("Not yet implemented")
    }
}
