/*
 * Shows one stock record, picked by the "id" extra, as an inbound record (stockType 0) or an
 * outbound record (stockType 1). onCreate reads the intent extras, binds the views in initView,
 * then asks WarehousePresenter for the record. The presenter answers through the IWorkOrderView
 * callbacks. resultWarehouseInfo stores the bean in warehouseInfo and fills the header fields.
 * When the bean carries a detail list, showPageView builds pager pages with numbered tabs. The
 * review and edit buttons open other screens with request code 291, and onActivityResult fetches
 * the record again for that code.
 */
package com.veldevel.visualization.activity

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.bean.WarehouseInfoBean
import com.veldevel.visualization.bean.WorkOrderBean
import com.veldevel.visualization.fragment.WarehouseListInfoFragment
import com.veldevel.visualization.interfaces.IWorkOrderView
import com.veldevel.visualization.presenter.WarehousePresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils

class WarehouseDetail2Activity : BaseActivity(), IWorkOrderView {

    private var detailTitle: TextView? = null

    private var singlesViewPager: ViewPager? = null

    private var warehouseSingleAdapter: WarehouseSingleFragmentAdapter? = null

    private var tabLayout: TabLayout? = null

    private var summaryListView: RecyclerView? = null

    private var summaryListTitle: TextView? = null

    /**
     * Holds -1 when the intent has no "id" extra. It is passed unchanged to the presenter and to
     * the review and edit screens.
     */
    private var id : Int? = null

    /**
     * 0 selects inbound wording and paging and 1 selects outbound. It is -1 when the extra is
     * missing, which falls into the else branches of the edit click and showPageView.
     */
    private var stockType: Int? = null

    private var presenter: WarehousePresenter? = null

    private var type : String = ""

    /**
     * Taken from the launching intent, not from the fetched record. It is shown as-is and
     * forwarded to the edit screens.
     */
    private var remark: String? = null

    private var auditRemark: String? = null

    /**
     * Stays null until the first successful resultWarehouseInfo. A later failed request leaves the
     * previous bean in place.
     */
    private var warehouseInfo : WarehouseInfoBean? = null

    /** ***********************************************   页面流程  start ************************************************/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rework)
        //页面交互逻辑
        id = intent.getIntExtra("id", -1)
        stockType = intent.getIntExtra("stockType", -1)
        remark = intent.getStringExtra("remark")
        auditRemark = intent.getStringExtra("auditRemark")
        // Calling toString() on a missing extra yields the text "null", so type is never null.
        type = intent.getStringExtra("type").toString()


        //页面初始化
        initView()

        // The request is sent only after initView because showPageView dereferences tabLayout and
        // singlesViewPager with !!.
        presenter = WarehousePresenter(this, this)
        presenter?.requestWarehouseInfo(id, stockType, type)
    }

    /** ***********************************************   页面初始化  start ************************************************/
    fun initView() {
        //关闭页面
        val view = this.findViewById<View>(R.id.pm_line_chart_title)
        view.setOnClickListener {
            finish()
        }

        detailTitle = this.findViewById(R.id.popup_work_order_recycler_view)
        // Any stockType other than 0 or 1 leaves the layout's own text in place.
        if (stockType == 0) {
            detailTitle?.text = "入库编号"
        } else if (stockType == 1) {
            detailTitle?.text = "出库编号"
        }

        //头部信息
        setSupportActionBar(findViewById(R.id.privacy))
        val mAppBarLayout = findViewById<AppBarLayout>(R.id.order_detail_divide_partition_layout)
        val pmgradechart: View = this.findViewById<View>(R.id.pm_line_chart)
        //颜色渐变
        mAppBarLayout.addOnOffsetChangedListener { appBarLayout, verticalOffset ->
            val scrollRangeHeight: Int = appBarLayout.totalScrollRange
            // verticalOffset is zero or negative while the bar collapses, so abs turns it into the
            // distance scrolled. For example, range 300 and offset -150 give alpha 0.5.
            val scrollY: Float = Math.abs(verticalOffset * 1.0f)
            val alphaColor: Float = scrollY / scrollRangeHeight
            val toolbarColor: Int = this@WarehouseDetail2Activity.getResources().getColor(R.color.color_main_blue2)
            pmgradechart.setBackgroundColor(ToolUtils.changeAlpha(toolbarColor, alphaColor))
        }
        summaryListTitle = this.findViewById(R.id.policy)

        //设置点位信息
        tabLayout = this.findViewById(R.id.position_name)
        singlesViewPager = this.findViewById(R.id.viewPager)


        summaryListView = this.findViewById(R.id.positiveLayout)
        //控件配制
        summaryListView?.setNestedScrollingEnabled(false)
        summaryListView?.setHasFixedSize(true)
        //重置焦点到顶部
        summaryListView?.setFocusable(false)
        //查看 / 审核
        val warehouseDetailCheck = findViewById<TextView>(R.id.warehouse_detail_check)
        // Only id and stockType are sent. Request code 291 makes the return trigger a reload in
        // onActivityResult.
        warehouseDetailCheck.setOnClickListener {
            var intent = Intent()
            intent.putExtra("id", id)
            intent.putExtra("stockType", stockType)
            intent.setClass(this, WarehouseDetailCheckActivity::class.java)
            startActivityForResult(intent, 291)
        }
        //编辑
        val warehouseEdit = findViewById<TextView>(R.id.warehouse_detail_edit)
        warehouseEdit.setOnClickListener {
            // Only 0 opens the inbound editor. Every other value, including -1, opens the outbound
            // editor.
            if (stockType == 0) {
                var intent = Intent()
                intent.putExtra("id", id)
                intent.putExtra("isEdit", true)
                intent.putExtra("remark", remark)
                intent.putExtra("auditRemark", auditRemark)
                intent.setClass(this, WarehouseInputEditActivity::class.java)
                startActivityForResult(intent, 291)
            } else {
                var intent = Intent()
                intent.putExtra("id", id)
                intent.putExtra("isEdit", true)
                intent.putExtra("remark", remark)
                intent.putExtra("auditRemark", auditRemark)
                intent.setClass(this, WarehouseOutputEditActivity::class.java)
                startActivityForResult(intent, 291)
            }


        }
    }

    /** ***********************************************   页面流程  进行展示参数配置  start ************************************************/
    private fun showPageView() {

        // Inbound records get one page per option of each detail item, so two items with three
        // options each give six pages. Outbound records get one page per item that carries the
        // item's whole option list. Every page gets its item's materialCode.
        val mFragments = mutableListOf<WarehouseListInfoFragment>()
        // The !! relies on resultWarehouseInfo calling this method only after it has checked that
        // the list is non-null.
        warehouseInfo?.stockInOutDetailReturnVOList!!.forEach {
            if (stockType == 0) {
                it.option.forEach { model ->
                    val fragment = WarehouseListInfoFragment()
                    fragment.model = model
                    fragment.stockType = stockType
                    fragment.materialCode = it.materialCode
                    mFragments.add(fragment)
                }
            }else{
                val fragment = WarehouseListInfoFragment()
                fragment.option = it.option
                fragment.stockType = stockType
                fragment.materialCode = it.materialCode
                mFragments.add(fragment)
            }
        }

        // A new adapter and a new fragment list are built on every reload.
        warehouseSingleAdapter = WarehouseSingleFragmentAdapter(
            supportFragmentManager,
            mFragments as ArrayList<WarehouseListInfoFragment>
        )
        singlesViewPager!!.adapter = warehouseSingleAdapter
        // setupWithViewPager creates one tab per adapter page, so getTabAt(i) below has a tab for
        // each index.
        tabLayout!!.setupWithViewPager(singlesViewPager)

        for (i in mFragments.indices) {
            val tabView = LayoutInflater.from(this)
                .inflate(R.layout.item_multiple_selection_text_layout, null)
            // Labels number pages by position, not by material code. On inbound records, several
            // pages of one material therefore get different numbers, such as 物料1 and 物料2.
            tabView.findViewById<TextView>(R.id.positionTabTitle).text = "物料${i + 1}"
            tabView.findViewById<ImageView>(R.id.positionPopupContainer).visibility = View.GONE
            val tab = tabLayout!!.getTabAt(i)
            tab!!.customView = tabView
        }

    }

    //刷新页面
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 根据上面发送过去的请求码来区别
        when (requestCode) {
            // The reload depends only on the request code, so backing out of the launched screen
            // without a result also refreshes the page.
            291 -> presenter?.requestWarehouseInfo(id, stockType, type)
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

    override fun resultWarehouseList(
        isSuccess: Boolean,
        list: MutableList<WarehouseInfoBean>?,
        message: String?,
        pageNum: Int
    ) {
        // Only failures are surfaced; a successful list is ignored here.
        if (!isSuccess) {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultWarehouseCheck(isSuccess: Boolean, message: String?) {
        TODO("Not yet implemented")
    }

    override fun resultWarehouseInfo(
        isSuccess: Boolean,
        info: WarehouseInfoBean?,
        message: String?
    ) {
        if (isSuccess) {
            warehouseInfo = info

            // Status 0 maps to pending, 1 to approved and 2 to rejected. Any other value,
            // including a null bean or status, shows "未知".
            findViewById<TextView>(R.id.quality_detail_production_name).text = when(warehouseInfo?.auditStatus) {
                0 -> "待审核"
                1 -> "审核通过"
                2 -> "审核未通过"
                else -> "未知"
            }
            // The bottom action layout is shown only while the record is pending (status 0).
            if (warehouseInfo?.auditStatus == 0) {
                findViewById<LinearLayout>(R.id.warehouse_detail_bottom_layout).visibility = View.VISIBLE
            }else {
                findViewById<LinearLayout>(R.id.warehouse_detail_bottom_layout).visibility = View.GONE
            }

            findViewById<TextView>(R.id.quality_detail_type).text = warehouseInfo?.applicantName

            findViewById<TextView>(R.id.quality_detail_procedure_tag).text = when(stockType) {
                0 -> "入库时间"
                1 -> "出库时间"
                else -> "时间"
            }


            findViewById<TextView>(R.id.quality_detail_procedure).text = ToolUtils.getTime2Minute(warehouseInfo?.gmtCreate)

            // These come from the intent, so a reload after editing does not change them.
            findViewById<TextView>(R.id.quality_detail_time).text = remark
            findViewById<TextView>(R.id.quality_count).text = auditRemark

            // With no detail list, the pager keeps whatever pages an earlier load built.
            if (warehouseInfo?.stockInOutDetailReturnVOList != null) {
                showPageView()
            }

        }else {
            CustomToast.showToast(this, message)
        }
    }

    /** ***********************************************   页面内部类  start ************************************************/
    class WarehouseSingleFragmentAdapter(fragmentManager: FragmentManager, private val fList: ArrayList<WarehouseListInfoFragment>)
        : FragmentStatePagerAdapter(fragmentManager) {

        override fun getItem(position: Int): Fragment {
            // Returns the stored instance, so the pager hosts the exact fragments configured in
            // showPageView.
            return fList[position]
        }

        override fun getCount(): Int {
            return fList.size
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE tells ViewPager that no existing page keeps its place, so pages are
            // rebuilt whenever a data change is reported.
            return PagerAdapter.POSITION_NONE
        }
    }
}
