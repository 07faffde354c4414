/*
 * Shows the logged-in user's performance for each month of a chosen year in a striped list, with a
 * totals row at the end. initView builds the views and sends the first request. initListener wires
 * up the year picker and observes the presenter's result, so later responses fill the adapter.
 * Every request shows the progress HUD, and both the success and failure branches dismiss it. The
 * picker overwrites the shared year field before getData reads it.
 */
package com.veldevel.neteasevisualization.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.afollestad.date.year
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kaopiz.kprogresshud.KProgressHUD
import com.lxj.xpopup.XPopup
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.MyPerformanceSubBean
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.presenter.DataReportPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.widget.SpaceItemDecoration

import java.util.Calendar
import java.util.Locale

class MyPerformanceActivity : BaseActivity() {
    private val mCalendar: Calendar = Calendar.getInstance(Locale.CHINA)

    /**
     * Year string sent to the presenter; initView replaces this starting value with the calendar's
     * current year.
     */
    var year = "2023"

    lateinit var presenter: DataReportPresenter
    lateinit var kProgressHUD: KProgressHUD

    lateinit var recyclerView: RecyclerView
    lateinit var adapter: MyAdapter
    lateinit var dateTv:TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_performance)
        initView()
        initListener()
    }

    private fun initView() {
        year = mCalendar.year.toString()
        kProgressHUD = KProgressHUD(this@MyPerformanceActivity)
        presenter = DataReportPresenter(this@MyPerformanceActivity)
        val titleView = findViewById<View>(R.id.main_bar)
        (titleView.findViewById(R.id.common_title) as TextView).text = "绩效统计"

        (titleView.findViewById(R.id.common_left) as ImageView).setOnClickListener {
            finish()
        }

        recyclerView = findViewById(R.id.recycler_view)
        val itemDecoration = SpaceItemDecoration(1)
        recyclerView.addItemDecoration(itemDecoration)
        val layoutManager = LinearLayoutManager(this@MyPerformanceActivity)
        recyclerView.layoutManager = layoutManager
        adapter = MyAdapter()
        recyclerView.adapter = adapter
        // Shown by the adapter whenever its list has no rows.
        val noDataView =
            LayoutInflater.from(this@MyPerformanceActivity).inflate(R.layout.common_no_data, null)
        adapter.setEmptyView(noDataView)
        dateTv = findViewById(R.id.date)
        dateTv.text = "${year}年"
        findViewById<TextView>(R.id.name).text = UserDataHelper.getInstance().lastUser.username

        getData()
    }

    /**
     * Called from initView and again after each year selection; the result comes back through the
     * observer registered in initListener.
     */
    fun getData() {
        kProgressHUD.show()
        presenter.requestMyPerformanceData(year)
    }

    private fun initListener() {
        dateTv.setOnClickListener {
            // Offers the current year and the two before it, so in 2024 the choices are "2024",
            // "2023" and "2022". The chosen text becomes year unchanged.
            XPopup.Builder(this@MyPerformanceActivity).asCenterList(
                "选择年份",
                arrayOf(mCalendar.year.toString(), (mCalendar.year-1).toString(), (mCalendar.year-2).toString())
            ) { position, text ->
                year = text
                dateTv.text = "${year}年"
                getData()
            }.show()
        }
        presenter.myPerformanceData.observe(this@MyPerformanceActivity) {
            when {
                it.isSuccess -> {
                    kProgressHUD.dismiss()
                    // Replaces all rows with this year's monthly entries before the totals row is
                    // appended.
                    adapter.setList(it.data?.myPerformanceVOList)
                    // Missing data or missing fields fall back to "0". The same strings are shown
                    // in the totals row and parsed for the sum.
                    val totalPerformance = "${it.data?.totalTaskPerformance ?: "0"}"
                    // The grand total adds both values as floats, and a non-numeric string counts
                    // as 0. For example, "12.5" and "3" give "15.5", while "10" and "5" give
                    // "15.0" because Float.toString keeps the decimal.
                    val totalOtherPerformance = "${it.data?.totalOtherPerformance ?: "0"}"
                    // Summary row with the yearly totals
                    adapter.addData(MyPerformanceSubBean("合计",totalPerformance,totalOtherPerformance,((totalPerformance.toFloatOrNull()?.toFloat()?: 0f)+(totalOtherPerformance.toFloatOrNull()?.toFloat()?: 0f)).toString(),"","","","",emptyList(),emptyList()))
                }
                else -> {
                    // On failure the list keeps its previous rows and only the message is shown.
                    kProgressHUD.dismiss()
                    CustomToast.showToast(this@MyPerformanceActivity, it.msg)
                }
            }
        }
    }

    inner class MyAdapter: BaseQuickAdapter<MyPerformanceSubBean, BaseViewHolder>(R.layout.item_my_performance_list_layout) {
        override fun convert(holder: BaseViewHolder, item: MyPerformanceSubBean) {
            // Alternates row backgrounds by layout position: odd positions get tableCellBgStyle2
            // and even positions white. The totals row follows the same pattern.
            val color = if (holder.layoutPosition % 2 > 0) {
                R.color.tableCellBgStyle2
            } else {
                R.color.white
            }
            holder.setText(R.id.text1,item.month).setText(R.id.text2,item.taskPerformance)
                .setText(R.id.text3,item.otherPerformance)
                .setText(R.id.text4,item.totalPerformance)
                .setBackgroundResource(R.id.root_view, color)
        }
    }
}
