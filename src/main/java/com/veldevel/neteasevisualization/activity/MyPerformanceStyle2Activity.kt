/*
 * Shows one month of performance figures for a chosen year and month, with two tabs that switch
 * the listed entries between piece-work items and other items. onCreate builds the views and then
 * wires the listeners. initView takes the year and month from the current date and sends the first
 * request. initListener registers the month picker and the observer of the presenter's results.
 * Each request sends only the year; on a result, the observer takes the entry at month-1, fills
 * the summary fields and gives the current tab's list to the adapter, which also reads the shared
 * tab position.
 */
package com.veldevel.neteasevisualization.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.gzuliyujiang.calendarpicker.core.DateUtils
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.app.util.toStr
import com.veldevel.neteasevisualization.bean.MyPerformanceSubInfoBean
import com.veldevel.neteasevisualization.bean.WYCustomTabEntity
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.presenter.DataReportPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.widget.SpaceItemDecoration
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

class MyPerformanceStyle2Activity : BaseActivity() {
    lateinit var adapter: MyAdapter
    lateinit var recyclerView: RecyclerView
    lateinit var kProgressHUD: KProgressHUD
    lateinit var presenter: DataReportPresenter
    /**
     * Read only once, in initView, so the starting year and month are those at the time the
     * activity is created.
     */
    private val mCalendar = Calendar.getInstance(Locale.CHINA)
    /**
     * These starting values are replaced in initView before any request; month is 1-based (1..12)
     * and becomes a list position only as month-1.
     */
    var year = 2023
    var month = 1
    lateinit var dateTv:TextView
    /**
     * Tab position, 0 for piece-work and 1 for other; both the observer and MyAdapter.convert
     * branch on it.
     */
    var index = 0
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_performance_style2)
        initView()
        // Must run after initView, since it uses dateTv and presenter, which are lateinit and only
        // assigned there.
        initListener()
    }

    private fun initView(){
        year = mCalendar.get(Calendar.YEAR)
        // Calendar.MONTH counts from 0, so March gives 2 + 1 = 3.
        month = mCalendar.get(Calendar.MONTH) + 1
        kProgressHUD = KProgressHUD(this)
        presenter = DataReportPresenter(this)
        findViewById<View>(R.id.main_bar).let {
            it.findViewById<TextView>(R.id.common_title).text = "我的绩效"
            it.findViewById<ImageView>(R.id.common_left).setOnClickListener {
                finish()
            }
        }
        val commonTabLayout = findViewById<CommonTabLayout>(R.id.main_tab_layout)
        val mTabTitles = arrayOf("计件绩效", "其他绩效")
        val tabEntities = ArrayList<CustomTabEntity>()
        for (i in mTabTitles.indices) {
            tabEntities.add(WYCustomTabEntity(mTabTitles[i]))
        }
        commonTabLayout.setTabData(tabEntities)
        // Changing tab re-requests the whole year instead of switching lists in the last response;
        // reselecting the current tab does nothing.
        commonTabLayout.setOnTabSelectListener(object : OnTabSelectListener{
            override fun onTabSelect(position: Int) {
                index = position
                getData()
            }

            override fun onTabReselect(position: Int) {

            }
        })
        recyclerView = findViewById<RecyclerView>(R.id.recycler_view).apply {
            addItemDecoration(SpaceItemDecoration(5))
            layoutManager = LinearLayoutManager(context)
        }
        adapter = MyAdapter()
        recyclerView.adapter = adapter
        // Shown in place of rows whenever the adapter's list ends up empty.
        adapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.common_no_data, null))
        dateTv = findViewById(R.id.date)
        dateTv.text = "${year}年${month}月"
        findViewById<TextView>(R.id.name).text = UserDataHelper.getInstance().getLastUser().username
        getData()
    }
    /**
     * The progress indicator shown here is dismissed by the observer on every result, success or
     * failure. Only the year is sent, so picking another month of the same year still makes a new
     * request.
     */
    fun getData(){
        kProgressHUD.show()
        presenter.requestMyPerformanceData(year.toString())
    }
    private fun initListener(){
        dateTv.setOnClickListener {
            // setType keeps only the year and month columns, so the chosen day never affects year
            // or month.
            TimePickerBuilder(this,
                OnTimeSelectListener { date, view ->
                    val calendar = DateUtils.calendar(date)
                    // Picking May 2024 sets year to 2024 and month to 5, and the label reads
                    // 2024年5月.
                    year = calendar.get(Calendar.YEAR)
                    month = calendar.get(Calendar.MONTH) + 1
                    dateTv.text = "${year}年${month}月"
                    getData()
                }).setType(
                booleanArrayOf(
                    true,
                    true,
                    false,
                    false,
                    false,
                    false
                )
            )
                .setLabel("年", "月", "日", "", "", "")
                .isCenterLabel(false)
                .build().show()
        }
        presenter.myPerformanceData.observe(this){
            kProgressHUD.dismiss()
            when(it.isSuccess){
                true->{
                    // The response holds one entry per month of the requested year
                    it.data?.myPerformanceVOList?.get(month-1)?.apply {
                        // Joins the four counts with bars in a fixed order: finished, unqualified,
                        // operational waste, material waste.
                        val multipleStr = "${actualFinishedAmount.toStr()}|${actualUnqualifiedProcessCount.toStr()}|${actualOperationalWasteCount.toStr()}|${actualMaterialWasteCount.toStr()}"
                        findViewById<TextView>(R.id.total_performance).text = totalPerformance
                        findViewById<TextView>(R.id.task_performance).text = taskPerformance
                        findViewById<TextView>(R.id.other_performance).text = otherPerformance
                        findViewById<TextView>(R.id.multiple_performance).text = multipleStr
                    }
                    // Reads the same month entry again; tab 0 lists its reportOutputListList and
                    // any other tab lists its otherOutputList.
                    if(index == 0){
                        adapter.setList(it.data?.myPerformanceVOList?.get(month-1)?.reportOutputListList)
                    }
                    else{
                        adapter.setList(it.data?.myPerformanceVOList?.get(month-1)?.otherOutputList)
                    }
                }
                false->{
                    CustomToast.showToast(this, it.msg)
                }
            }
        }
    }

    /**
     * Inner class so that convert can read the activity's index when each row is bound.
     */
    inner class MyAdapter:BaseQuickAdapter<MyPerformanceSubInfoBean, BaseViewHolder>(R.layout.item_my_performance_list_style2_layout){
        override fun convert(holder: BaseViewHolder, item: MyPerformanceSubInfoBean) {
            // Labels each of the four counts, for example 合格10|不合格1|工废0|料废2.
            val submitInfoStr = "合格${item.actualFinishedAmount.toStr()}|不合格${item.actualUnqualifiedProcessCount.toStr()}|工废${item.actualOperationalWasteCount.toStr()}|料废${item.actualMaterialWasteCount.toStr()}"

            val standardInfoStr = "标准工价${item.everySalary.toStr()}|补贴工价${item.subsidizedWages.toStr()}|系数${item.factor.toStr()}"
            // setGone hides the view when its flag is true: the second tab hides info_view1 and
            // the first hides info_view2, while every text is still set whichever tab is shown.
            holder.setGone(R.id.info_view1,index==1)
                .setGone(R.id.info_view2,index==0)
                .setText(R.id.production_batch_code,item.productionBatchCode)
                .setText(R.id.material_code,item.materialCode)
                .setText(R.id.material_name,item.materialName)
                .setText(R.id.procedure_name,item.procedureName)
                .setText(R.id.submit_time,item.gmtCreate)
                .setText(R.id.submit_info,submitInfoStr)
                .setText(R.id.standard_info,standardInfoStr)
                .setText(R.id.performance,item.actualTotalPiece)
                .setText(R.id.working_hours,item.workingHours)
                .setText(R.id.task_name,item.taskName)
                .setText(R.id.register_date,item.gmtCreate)
                .setText(R.id.register_person,item.register)
                .setText(R.id.performance2,item.actualTotalPiece)
                .setText(R.id.remark,item.remark.toStr())
        }
    }
}
