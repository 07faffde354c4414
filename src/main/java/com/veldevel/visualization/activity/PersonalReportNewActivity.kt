/*
 * Shows income figures in four tabs: three horizontal bar charts for different periods and one
 * list of per-day detail rows. Tapping a tab restyles the tab buttons, switches which views are
 * visible, shows a progress HUD and asks the presenter for data. The presenter answers through
 * resultPersonalReport or resultPersonalReportDetail, which dismiss the HUD and then either draw
 * the current tab's chart or flatten day records into list rows. currentTab is the shared state:
 * it blocks repeat taps, filters out chart replies meant for another tab, and picks the total
 * label and zoom in renderData. onCreate must set up the charts and listeners before its
 * programmatic click loads the first tab.
 */
package com.veldevel.visualization.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.visualization.adapter.PersonalReportListNewAdapter
import com.veldevel.visualization.bean.PersonalReportBean
import com.veldevel.visualization.bean.PersonalReportExchangeBean
import com.veldevel.visualization.bean.PersonalReportNewBean
import com.veldevel.visualization.interfaces.IPersonalReportView
import com.veldevel.visualization.interfaces.observer.RVScrollListener
import com.veldevel.visualization.interfaces.observer.ScrollListener
import com.veldevel.visualization.presenter.PersonalReportPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.ToolUtils
import java.math.BigDecimal

class PersonalReportNewActivity : BaseActivity(), IPersonalReportView, ScrollListener {
    /**
     * Built in onCreate with this activity as both the context and the view that receives the
     * result callbacks.
     */
    private lateinit var presenter: PersonalReportPresenter
    /**
     * Shown by every tab click and dismissed at the start of both result callbacks, whether or not
     * the request succeeded.
     */
    private lateinit var progressHUD: KProgressHUD
    /**
     * Starts with no data; renderListData2 fills it from dataDetailExchange, and initView gives it
     * the empty view.
     */
    private lateinit var adapter2: PersonalReportListNewAdapter

    private var data30Days: List<PersonalReportBean>? = null
    private var dataThisYear: List<PersonalReportBean>? = null
    private var data12Months: List<PersonalReportBean>? = null

    /**
     * Each total is set from the presenter's totalAmount just before renderData runs, because
     * renderData reads it to fill the total salary label.
     */
    private var total30Days:Float = 0F
    private var totalThisYear:Float = 0F
    private var total12Months:Float = 0F

    /**
     * Flat rows for the detail list, rebuilt on each successful detail response; one row per
     * detail entry of a day.
     */
    private var dataDetailExchange: MutableList<PersonalReportExchangeBean> = mutableListOf()


    companion object {
        // TAB_ values only mark which tab is selected in currentTab; the PARAM_ values below are
        // what the presenter receives and what it echoes back as calculateType.
        const val TAB_30_DAYS = 17 //最近30天收入
        const val TAB_THIS_YEAR = 18

        const val TAB_12_MONTHS = 19 //12个月汇总
        const val TAB_DETAIL = 20

        // The PARAM_ numbers do not follow the order of the TAB_ numbers (this year is 11, 30 days
        // is 12), so they must be matched through the map in resultPersonalReport, not by
        // arithmetic.
        const val PARAM_30_DAYS = 12
        const val PARAM_THIS_YEAR = 11
        const val PARAM_12_MONTHS = 13
        const val PARAM_DETAIL = 14
    }

    /**
     * Null until the first tab click, so that click is never rejected by the same-tab guard in the
     * listeners.
     */
    public var currentTab: Int? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must contain the tab buttons, the three charts and the list views that
        // initView and the handlers look up by id.
        setContentView(R.layout.activity_message_center)
        presenter = PersonalReportPresenter(this@PersonalReportNewActivity, this)
        progressHUD = ToolUtils.initProgressHUD(this@PersonalReportNewActivity)
        adapter2 = PersonalReportListNewAdapter(null)
        // Wires the tab listeners before the performClick below; if the order were reversed, the
        // click would have no listener and nothing would load.
        initView()

        val chart30 = findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_30_days)
        initBarChart(chart30)
        val chartThisYear = findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_this_year)
        initBarChart(chartThisYear)
        val chart1212 = findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_12_months)
        initBarChart(chart1212)

        // Selects the 30-day tab in code, which runs its listener and sends the first request.
        findViewById<TextView>(R.id.personal_report_new_30_day).performClick()
    }



    /**
     * Gives all three charts the same styling. The left axis is disabled, and the right axis keeps
     * only its limit lines, so bars appear with dashed guides but no value scale.
     */
    private fun initBarChart(barChart: HorizontalBarChart) {
        barChart.setDrawValueAboveBar(true)
        barChart.description.isEnabled = false
        barChart.setPinchZoom(false)
        // An empty no-data text keeps the chart blank while a request is still loading.
        barChart.setNoDataText("")
        val legend: Legend = barChart.legend
        legend.isEnabled = false
        //设置X轴
        val xAxis: XAxis = barChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        // Granularity 1 stops labels from falling between bars, because renderData places the bars
        // at whole-number positions 0, 1, 2 and so on.
        xAxis.granularity = 1f
        //设置右Y轴
        val rightAxis: YAxis = barChart.axisRight
        rightAxis.setDrawGridLines(false)
        rightAxis.setDrawZeroLine(false)
        rightAxis.setDrawLabels(false)
        rightAxis.setDrawAxisLine(false)
        // A minimum of 0 makes every bar start at zero even when all values are large. spaceTop
        // leaves 20% headroom for the value labels drawn past the bar ends.
        rightAxis.axisMinimum = 0f
        rightAxis.spaceTop = 20f
        // Draws the dashed limit lines added in renderData behind the bars so they do not cover
        // them.
        rightAxis.setDrawLimitLinesBehindData(true)
        //设置左Y轴
        val leftAxis: YAxis = barChart.axisLeft
        leftAxis.isEnabled = false
        leftAxis.spaceTop = 20f
        leftAxis.axisMinimum = 0f
    }

    private fun initView() {
        findViewById<TextView>(R.id.common_title).text = "收入记录"
        findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }
        findViewById<RecyclerView>(R.id.back2top_recycler_view).adapter = adapter2
        // Vertical list of detail rows; the scroll listener reports to this activity through
        // ScrollListener to show or hide the back-to-top button.
        findViewById<RecyclerView>(R.id.back2top_recycler_view).layoutManager = LinearLayoutManager(this@PersonalReportNewActivity, RecyclerView.VERTICAL, false)
        findViewById<RecyclerView>(R.id.back2top_recycler_view).addOnScrollListener(RVScrollListener(this))
        // Jumps straight to the first row without animation.
        findViewById<ImageView>(R.id.list_back2top_button).setOnClickListener { findViewById<RecyclerView>(R.id.back2top_recycler_view).layoutManager?.scrollToPosition(0) }
        // Inflated without a parent; the adapter shows it whenever its data is empty, which
        // renderListData2 arranges by passing null.
        val emptyView = LayoutInflater.from(this@PersonalReportNewActivity).inflate(R.layout.adapter_image, null)
        emptyView.findViewById<TextView>(R.id.mt_placeholder).text = "您最近30天没有收入"
        adapter2.setEmptyView(emptyView)
        // Each tab handler follows the same order: ignore a tap on the tab already selected, reset
        // all tab colors, mark the new tab, switch visible views, then show the HUD and request
        // data.
        findViewById<TextView>(R.id.personal_report_new_30_day).setOnClickListener {
            if (currentTab == TAB_30_DAYS) return@setOnClickListener
            resetAll()
            currentTab = TAB_30_DAYS
            findViewById<TextView>(R.id.personal_report_new_30_day).setBackgroundColor(ContextCompat.getColor(this@PersonalReportNewActivity, R.color.color_gray3))
            findViewById<TextView>(R.id.personal_report_new_30_day).setTextColor(ContextCompat.getColor(this@PersonalReportNewActivity, R.color.color_orange))
            // INVISIBLE instead of GONE keeps the description's space, so the layout does not
            // shift when moving between this tab and the others that show it.
            findViewById<TextView>(R.id.personal_report_new_desc).visibility = View.INVISIBLE
            findViewById<LinearLayout>(R.id.personal_report_list_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.personal_report_new_salary).visibility = View.VISIBLE
            findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_30_days).visibility = View.VISIBLE
            findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_this_year).visibility = View.GONE
            findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_12_months).visibility = View.GONE
            progressHUD.show()
            // The chart is drawn later, in resultPersonalReport, and only if currentTab is still
            // TAB_30_DAYS when the reply arrives.
            presenter.requestPersonalReport(PARAM_30_DAYS)

        }

        findViewById<TextView>(R.id.personal_report_new_this_year).setOnClickListener {
            if (currentTab == TAB_THIS_YEAR) return@setOnClickListener
            resetAll()
            currentTab = TAB_THIS_YEAR
            findViewById<TextView>(R.id.personal_report_new_this_year).setBackgroundColor(ContextCompat.getColor(this@PersonalReportNewActivity, R.color.color_gray3))
            findViewById<TextView>(R.id.personal_report_new_this_year).setTextColor(ContextCompat.getColor(this@PersonalReportNewActivity, R.color.color_orange))
            findViewById<LinearLayout>(R.id.personal_report_list_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.personal_report_new_salary).visibility = View.VISIBLE
            findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_this_year).visibility = View.VISIBLE
            findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_30_days).visibility = View.GONE
            findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_12_months).visibility = View.GONE
            findViewById<TextView>(R.id.personal_report_new_desc).visibility = View.VISIBLE
            findViewById<TextView>(R.id.personal_report_new_desc).text = "只显示月工资数据"
            progressHUD.show()
            presenter.requestPersonalReport(PARAM_THIS_YEAR)
        }

        findViewById<TextView>(R.id.personal_report_new_12_month).setOnClickListener {
            if (currentTab == TAB_12_MONTHS) return@setOnClickListener
            resetAll()
            currentTab = TAB_12_MONTHS
            findViewById<TextView>(R.id.personal_report_new_12_month).setBackgroundColor(ContextCompat.getColor(this@PersonalReportNewActivity, R.color.color_gray3))
            findViewById<TextView>(R.id.personal_report_new_12_month).setTextColor(ContextCompat.getColor(this@PersonalReportNewActivity, R.color.color_orange))
            findViewById<LinearLayout>(R.id.personal_report_list_layout).visibility = View.GONE
            findViewById<LinearLayout>(R.id.personal_report_new_salary).visibility = View.VISIBLE
            findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_12_months).visibility = View.VISIBLE
            findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_30_days).visibility = View.GONE
            findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_this_year).visibility = View.GONE
            findViewById<TextView>(R.id.personal_report_new_desc).visibility = View.VISIBLE
            findViewById<TextView>(R.id.personal_report_new_desc).text = "只显示月工资数据"
            progressHUD.show()
            presenter.requestPersonalReport(PARAM_12_MONTHS)
        }

        findViewById<TextView>(R.id.personal_report_new_detail).setOnClickListener {
            if (currentTab == TAB_DETAIL) return@setOnClickListener
            resetAll()
            currentTab = TAB_DETAIL
            findViewById<TextView>(R.id.personal_report_new_detail).setBackgroundColor(ContextCompat.getColor(this@PersonalReportNewActivity, R.color.color_gray3))
            findViewById<TextView>(R.id.personal_report_new_detail).setTextColor(ContextCompat.getColor(this@PersonalReportNewActivity, R.color.color_orange))
            // The detail tab is the only one that shows the list and hides the salary block and
            // all three charts.
            findViewById<LinearLayout>(R.id.personal_report_list_layout).visibility = View.VISIBLE
            findViewById<LinearLayout>(R.id.personal_report_new_salary).visibility = View.GONE
            findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_30_days).visibility = View.GONE
            findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_this_year).visibility = View.GONE
            findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_12_months).visibility = View.GONE
            findViewById<TextView>(R.id.personal_report_new_desc).visibility = View.VISIBLE
            findViewById<TextView>(R.id.personal_report_new_desc).text = "只显示近30天的工资明细"
            progressHUD.show()
            // Uses a separate request and callback from the chart tabs; its reply arrives in
            // resultPersonalReportDetail.
            presenter.requestPersonalReportDetail(PARAM_DETAIL)
        }
    }

    /**
     * If the list is empty, the adapter is cleared so the empty view appears; otherwise the
     * adapter gets the rows just built.
     */
    private fun renderListData2() {
        if (dataDetailExchange.isNullOrEmpty()) {
            adapter2.setNewInstance(null)
        } else {
            adapter2.setList(dataDetailExchange)
        }
    }

    /**
     * Restores all four tabs to the unselected colors; each handler calls this before highlighting
     * its own tab, so only one tab looks selected.
     */
    private fun resetAll() {
        findViewById<TextView>(R.id.personal_report_new_30_day).setBackgroundColor(ContextCompat.getColor(this@PersonalReportNewActivity, R.color.color_orange))
        findViewById<TextView>(R.id.personal_report_new_this_year).setBackgroundColor(ContextCompat.getColor(this@PersonalReportNewActivity, R.color.color_orange))
        findViewById<TextView>(R.id.personal_report_new_12_month).setBackgroundColor(ContextCompat.getColor(this@PersonalReportNewActivity, R.color.color_orange))
        findViewById<TextView>(R.id.personal_report_new_detail).setBackgroundColor(ContextCompat.getColor(this@PersonalReportNewActivity, R.color.color_orange))

        findViewById<TextView>(R.id.personal_report_new_30_day).setTextColor(ContextCompat.getColor(this@PersonalReportNewActivity, R.color.colorBlack666))
        findViewById<TextView>(R.id.personal_report_new_this_year).setTextColor(ContextCompat.getColor(this@PersonalReportNewActivity, R.color.colorBlack666))
        findViewById<TextView>(R.id.personal_report_new_12_month).setTextColor(ContextCompat.getColor(this@PersonalReportNewActivity, R.color.colorBlack666))
        findViewById<TextView>(R.id.personal_report_new_detail).setTextColor(ContextCompat.getColor(this@PersonalReportNewActivity, R.color.colorBlack666))
    }

    /**
     * With currentTab at TAB_DETAIL the map lookup gives null, so a chart reply that arrives while
     * the detail tab is open is dropped as well.
     */
    override fun resultPersonalReport(isSuccess: Boolean, reportList: MutableList<PersonalReportBean>?, totalAmount: Float, message: String, calculateType: Int) {
        progressHUD.dismiss()
        if (isSuccess) {
            // The response is routed by the tab selected when it arrives. A slow reply to the request
            // of a tab selected before (the user switched tabs before it came back) is dropped, so it
            // is neither stored nor drawn into the newly selected tab's chart.
            if (calculateType != mapOf(TAB_30_DAYS to PARAM_30_DAYS, TAB_THIS_YEAR to PARAM_THIS_YEAR, TAB_12_MONTHS to PARAM_12_MONTHS)[currentTab]) return
            when (currentTab) {
                TAB_30_DAYS -> {
                    data30Days = reportList
                    total30Days = totalAmount
                    renderData(reportList, findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_30_days))
                }
                TAB_THIS_YEAR -> {
                    // Pads the this-year list to 12 bars by putting zero-salary placeholder beans
                    // at the front. For example, 9 months returned become 3 placeholders followed
                    // by the 9 real months. A null list stays null, because the safe-call add does
                    // nothing, and renderData then returns early.
                    if ((reportList?.size ?: 0) < 12) {
                        (1..12 - (reportList?.size ?: 0)).forEach { _ -> reportList?.add(0, PersonalReportBean(0, 0L, "", 0, 0, 0F, 0F, 0L, "", 0)) }
                    }
                    dataThisYear = reportList
                    totalThisYear = totalAmount
                    renderData(reportList, findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_this_year))
                }
                TAB_12_MONTHS -> {
                    data12Months = reportList
                    total12Months = totalAmount
                    renderData(reportList, findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_12_months))
                }
            }
        } else {
            CustomToast.showToast(this@PersonalReportNewActivity, message)
        }
    }

    /**
     * Clears the rows before rebuilding so a repeated detail request does not append duplicates. A
     * failed request leaves the previous rows and only shows the message.
     */
    override fun resultPersonalReportDetail(isSuccess: Boolean, reportList: MutableList<PersonalReportNewBean>?, message: String) {
        progressHUD.dismiss()
        if (isSuccess) {
            dataDetailExchange.clear()
            reportList?.forEach {
                if (!it.detailDataList.isNullOrEmpty()) {
                    // Counts the details within one day, so only the first row of each day gets
                    // true for the flag computed from transactionFlag++ == 0. For example, a day
                    // with 3 details gives true, false, false. Days with a null or empty detail
                    // list add no rows.
                    var transactionFlag = 0
                    for (detailDataBean in it.detailDataList) {
                        val temp = PersonalReportExchangeBean(
                            it.day, it.month, it.year,
                            transactionFlag++ == 0,
                            detailDataBean.procedureDataList.size > 0, //是否有工序
                            detailDataBean.materialCode,
                            detailDataBean.materialName,
                            detailDataBean.procedureDataList
                        )
                        dataDetailExchange.add(temp)
                    }
                }
            }
            renderListData2()
        } else {
            CustomToast.showToast(this@PersonalReportNewActivity, message)
        }
    }

    /**
     * Turns each bean into one bar, with the bean's position as x and sumSalary as y. It also sets
     * the total label, redraws the dashed guide lines and resets the zoom. A null list leaves the
     * chart and the total label as they were.
     */
    private fun renderData(data: MutableList<PersonalReportBean>?, barChart: HorizontalBarChart) {
        val entryList = mutableListOf<BarEntry>()
        if (data == null) return
        // One label per bar. The formatter is given the same list, whose positions match the bar x
        // values.
        barChart.xAxis.setLabelCount(data.size, false)
        barChart.xAxis.valueFormatter = PersonalReportNewActivityDateAxisFormatter(data, this@PersonalReportNewActivity)

        when (currentTab) {
            TAB_30_DAYS -> {
                barChart.xAxis.textSize = 10F
                // Building the BigDecimal from the float's string keeps the digits that are shown.
                // For 1234.45F, the string "1234.45" rounds half-up to 1234.5, while the float's
                // exact binary value 1234.4499... would round to 1234.4.
                val decimal = BigDecimal(total30Days.toString())
                findViewById<TextView>(R.id.personal_report_new_total_salary).text = decimal.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString()
            }
            TAB_THIS_YEAR -> {
                barChart.xAxis.textSize = 10F
                val decimal = BigDecimal(totalThisYear.toString())
                findViewById<TextView>(R.id.personal_report_new_total_salary).text = decimal.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString()
            }
            TAB_12_MONTHS -> {
                barChart.xAxis.textSize = 10F
                val decimal = BigDecimal(total12Months.toString())
                findViewById<TextView>(R.id.personal_report_new_total_salary).text = decimal.setScale(1, BigDecimal.ROUND_HALF_UP).toPlainString()
            }
            else -> barChart.xAxis.textSize = 10F
        }
        //右轴限制线
        val rightAxis: YAxis = barChart.axisRight
        // Removes the previous lines first, because this chart may be drawn again on a later visit
        // and would otherwise add five more each time.
        rightAxis.removeAllLimitLines()
        var max = 0F
        data.forEach {
            if (max < it.sumSalary) max = it.sumSalary
        }
        (1..5).forEach { it ->
            val ll1 = LimitLine(max / 6 * it).apply {
                lineColor = ContextCompat.getColor(this@PersonalReportNewActivity, R.color.color_gray5)
                lineWidth = 1f
                enableDashedLine(6f, 4f, .5f)
            }
            rightAxis.addLimitLine(ll1)
        }

        var index = 0
        for (it in data) {
            entryList.add(BarEntry(index++.toFloat(), it.sumSalary))
        }
        val barDataSet = BarDataSet(entryList, "")
        barDataSet.valueTextSize = 10F
        barDataSet.color = ContextCompat.getColor(this@PersonalReportNewActivity, R.color.color_quality_detail_toolbar)
        barDataSet.valueFormatter = PersonalReportNewActivityAmountLabelFormatter()
        val barData = BarData(barDataSet)
        // Bars are 0.55 wide on a spacing of 1, which leaves a gap between neighbouring bars.
        barData.barWidth = .55f
        barChart.data = barData
        barChart.animateXY(200, 200)
        // currentTab is not null here, because renderData is only reached after
        // resultPersonalReport has matched the reply to currentTab.
        chartZoom(currentTab!!)
    }

    /**
     * fitScreen and resetZoom come first because zoom multiplies the current scale. Without the
     * reset, a 2x zoom on a second render would become 4x.
     */
    private fun chartZoom(tab:Int) {
        when (tab) {
            TAB_30_DAYS -> {
                findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_30_days).fitScreen()
                findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_30_days).resetZoom()
                // Scales only the vertical direction by 2, which in a horizontal bar chart is the
                // direction the bars are stacked in. The 30 bars get more room each, and the chart
                // scrolls to reach the rest.
                findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_30_days).zoom(1F,2F,0F,Float.MAX_VALUE)
            }
            TAB_THIS_YEAR -> {
                findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_this_year).fitScreen()
                findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_this_year).resetZoom()
                // For the 12-bar charts the calls scale by 1, so after the reset the chart stays
                // at its fitted size.
                findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_this_year).zoomToCenter(1F,1F)
                findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_this_year).zoom(1F,1F,0F,Float.MAX_VALUE)
            }
            TAB_12_MONTHS -> {
                findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_12_months).fitScreen()
                findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_12_months).resetZoom()
                findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_12_months).zoomToCenter(1F,1F)
                findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_12_months).zoom(1F,1F,0F,Float.MAX_VALUE)
            }
            else -> {}
        }
    }

    /**
     * Called through the ScrollListener that initView passes to RVScrollListener; it hides the
     * back-to-top button.
     */
    override fun onScroll2TopButtonHide() {
        findViewById<ImageView>(R.id.list_back2top_button).visibility = View.GONE
    }

    override fun onScroll2TopButtonShow() {
        findViewById<ImageView>(R.id.list_back2top_button).visibility = View.VISIBLE
    }

}
