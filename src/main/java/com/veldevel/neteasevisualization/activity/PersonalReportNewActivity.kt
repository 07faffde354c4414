/*
 * Shows amounts for the signed-in user in four tabs: three horizontal bar charts for different
 * periods and one detail list. A tab click restyles the tab row, changes which chart or list is
 * visible, shows a progress HUD and asks PersonalReportPresenter for data. The reply comes back
 * through resultPersonalReport or resultPersonalReportDetail. Chart replies are matched to
 * currentTab, stored per tab and drawn by renderData, which then resets zoom through chartZoom.
 * Detail replies are flattened into dataDetailExchange for adapter2, and RVScrollListener toggles
 * the back-to-top button through the ScrollListener callbacks.
 */
package com.veldevel.neteasevisualization.activity

import android.graphics.Color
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
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.adapter.PersonalReportListNewAdapter
import com.veldevel.neteasevisualization.bean.PersonalReportBean
import com.veldevel.neteasevisualization.bean.PersonalReportExchangeBean
import com.veldevel.neteasevisualization.bean.PersonalReportNewBean
import com.veldevel.neteasevisualization.interfaces.IPersonalReportView
import com.veldevel.neteasevisualization.interfaces.observer.RVScrollListener
import com.veldevel.neteasevisualization.interfaces.observer.ScrollListener
import com.veldevel.neteasevisualization.presenter.PersonalReportPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.ToolUtils

import java.math.BigDecimal

/**
 * The activity is both the view that PersonalReportPresenter reports to and the scroll observer of
 * its own list. currentTab is the one piece of state that links each request to the reply that is
 * allowed to render it.
 */
class PersonalReportNewActivity : BaseActivity(), IPersonalReportView, ScrollListener {

    /**
     * Totals for each chart tab, written in resultPersonalReport just before renderData, which
     * reads the one matching currentTab to fill the total text.
     */
    private var total30Days: Float = 0F
    private var totalThisYear: Float = 0F
    private var total12Months: Float = 0F
    /**
     * Last successful report list for each chart tab, replaced on every accepted reply for that
     * tab.
     */
    private var data30Days: List<PersonalReportBean>? = null
    private var dataThisYear: List<PersonalReportBean>? = null
    private var data12Months: List<PersonalReportBean>? = null
    private lateinit var presenter: PersonalReportPresenter
    /**
     * Holds one of the TAB_* constants once a tab has been clicked; null until the performClick at
     * the end of onCreate.
     */
    var currentTab: Int? = null

    private lateinit var progressHUD: KProgressHUD

    /**
     * Flattened detail rows, rebuilt from scratch on each successful detail reply and passed to
     * adapter2 by renderListData2.
     */
    private val dataDetailExchange = mutableListOf<PersonalReportExchangeBean>()
    private lateinit var adapter2: PersonalReportListNewAdapter

    /**
     * TAB_* values mark the selected tab in currentTab, while PARAM_* values are sent to the
     * presenter and come back as calculateType. They are different numbers, so a TAB_* value must
     * never be sent as a request parameter. The pairs are 30 days 17→12, this year 18→11, 12
     * months 19→13 and detail 20→14.
     */
    companion object {
        const val TAB_30_DAYS = 17
        const val TAB_THIS_YEAR = 18
        const val TAB_12_MONTHS = 19
        const val TAB_DETAIL = 20
        const val PARAM_30_DAYS = 12
        const val PARAM_THIS_YEAR = 11
        const val PARAM_12_MONTHS = 13
        const val PARAM_DETAIL = 14
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_personal_report_new)
        // The activity is passed for both constructor arguments.
        presenter = PersonalReportPresenter(this, this)
        progressHUD = ToolUtils.initProgressHUD(this)
        // The adapter starts with no data and must exist before initView, which attaches it to the
        // RecyclerView and gives it the empty view.
        adapter2 = PersonalReportListNewAdapter(null)
        initView()
        val chart_30_days: HorizontalBarChart = findViewById(R.id.personal_report_new_chart_30_days)
        initBarChart(chart_30_days)
        val chart_this_year: HorizontalBarChart = findViewById(R.id.personal_report_new_chart_this_year)
        initBarChart(chart_this_year)
        val chart_12_months: HorizontalBarChart = findViewById(R.id.personal_report_new_chart_12_months)
        initBarChart(chart_12_months)
        // Opens the 30-day tab on start. Because currentTab is still null, the guard in the click
        // handler passes and the first request is sent. This runs after the charts are configured,
        // so the first reply draws on a prepared chart.
        findViewById<TextView>(R.id.personal_report_new_30_day).performClick()
    }


    /**
     * Shared setup for all three charts. The left axis is disabled, and the right axis hides its
     * labels, grid and line but keeps its limit lines, which renderData uses as dashed guides.
     * Both axes start at 0 with 20 percent headroom so the value labels drawn above the bars fit.
     * Granularity 1 gives one x label per bar index, and the empty no-data text leaves a chart
     * blank until data arrives.
     */
    private fun initBarChart(chart: HorizontalBarChart) {
        chart.setDrawValueAboveBar(true)
        chart.description.isEnabled = false
        chart.setPinchZoom(false)
        chart.setNoDataText("")
        val legend = chart.legend
        legend.isEnabled = false
        val xAxis = chart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        xAxis.granularity = 1f
        val axisRight = chart.axisRight
        axisRight.setDrawGridLines(false)
        axisRight.setDrawZeroLine(false)
        axisRight.setDrawLabels(false)
        axisRight.setDrawAxisLine(false)
        axisRight.axisMinimum = 0f
        axisRight.spaceTop = 20f
        axisRight.setDrawLimitLinesBehindData(true)
        val axisLeft = chart.axisLeft
        axisLeft.isEnabled = false
        axisLeft.spaceTop = 20f
        axisLeft.axisMinimum = 0f
    }

    private fun initView() {
        findViewById<TextView>(R.id.common_title).text = "\u6536\u5165\u8bb0\u5f55"
        findViewById<ImageView>(R.id.common_left).setOnClickListener { finish() }

        val backToTopRecyclerView = findViewById<RecyclerView>(R.id.back2top_recycler_view)
        backToTopRecyclerView.adapter = adapter2
        findViewById<RecyclerView>(R.id.back2top_recycler_view).layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        // RVScrollListener reports back through this activity's onScroll2TopButtonShow and
        // onScroll2TopButtonHide.
        findViewById<RecyclerView>(R.id.back2top_recycler_view).addOnScrollListener(RVScrollListener(this))
        findViewById<ImageView>(R.id.list_back2top_button).setOnClickListener {
            findViewById<RecyclerView>(R.id.back2top_recycler_view).layoutManager?.scrollToPosition(0)
        }

        val emptyView =
            LayoutInflater.from(this).inflate(R.layout.common_no_data, null)

        emptyView.findViewById<TextView>(R.id.no_data_text).text =
            "\u60a8\u6700\u8fd130\u5929\u6ca1\u6709\u6536\u5165"
        // The adapter shows this view when its data is cleared, which renderListData2 does on an
        // empty or missing detail reply.
        adapter2.setEmptyView(emptyView)


        // All four tab handlers follow the same order. The guard ignores a click on the tab that
        // is already open, so it sends no duplicate request. resetAll clears every tab before this
        // one is highlighted. currentTab is set before the request, so the reply is matched
        // against the new tab.
        findViewById<TextView>(R.id.personal_report_new_30_day).setOnClickListener {
            if (currentTab == null || currentTab != TAB_30_DAYS) {
                resetAll()
                currentTab = TAB_30_DAYS
                findViewById<TextView>(R.id.personal_report_new_30_day).setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.blue1
                    )
                )
                findViewById<TextView>(R.id.personal_report_new_30_day).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_white
                    )
                )
                // Only the 30-day tab hides the description. INVISIBLE keeps its space in the
                // layout, while the other tabs make it visible and set their own text.
                findViewById<TextView>(R.id.personal_report_new_desc).visibility =
                    View.INVISIBLE
                findViewById<LinearLayout>(R.id.personal_report_list_layout).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.personal_report_new_salary).visibility =
                    View.VISIBLE
                findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_30_days).visibility =
                    View.VISIBLE
                findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_this_year).visibility =
                    View.GONE
                findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_12_months).visibility =
                    View.GONE

                // The HUD shown here is dismissed at the start of the matching result callback, on
                // success and on failure.
                progressHUD.show()
                presenter.requestPersonalReport(PARAM_30_DAYS)
            }
        }
        findViewById<TextView>(R.id.personal_report_new_this_year).setOnClickListener {
            if (currentTab == null || currentTab != TAB_THIS_YEAR) {
                resetAll()
                currentTab = TAB_THIS_YEAR

                findViewById<TextView>(R.id.personal_report_new_this_year).setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.blue1
                    )
                )
                findViewById<TextView>(R.id.personal_report_new_this_year).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_white
                    )
                )
                findViewById<LinearLayout>(R.id.personal_report_list_layout).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.personal_report_new_salary).visibility =
                    View.VISIBLE
                findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_this_year).visibility =
                    View.VISIBLE
                findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_30_days).visibility =
                    View.GONE
                findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_12_months).visibility =
                    View.GONE
                findViewById<TextView>(R.id.personal_report_new_desc).visibility =
                    View.VISIBLE
                findViewById<TextView>(R.id.personal_report_new_desc).text = "\u53ea\u663e\u793a\u6708\u5de5\u8d44\u6570\u636e"

                progressHUD.show()
                presenter.requestPersonalReport(PARAM_THIS_YEAR)
            }
        }
        findViewById<TextView>(R.id.personal_report_new_12_month).setOnClickListener {
            if (currentTab == null || currentTab != TAB_12_MONTHS) {
                resetAll()
                currentTab = TAB_12_MONTHS

                findViewById<TextView>(R.id.personal_report_new_12_month).setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.blue1
                    )
                )
                findViewById<TextView>(R.id.personal_report_new_12_month).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_white
                    )
                )
                findViewById<LinearLayout>(R.id.personal_report_list_layout).visibility =
                    View.GONE
                findViewById<LinearLayout>(R.id.personal_report_new_salary).visibility =
                    View.VISIBLE
                findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_12_months).visibility =
                    View.VISIBLE
                findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_30_days).visibility =
                    View.GONE
                findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_this_year).visibility =
                    View.GONE
                findViewById<TextView>(R.id.personal_report_new_desc).visibility =
                    View.VISIBLE
                findViewById<TextView>(R.id.personal_report_new_desc).text = "\u53ea\u663e\u793a\u6708\u5de5\u8d44\u6570\u636e"

                progressHUD.show()
                presenter.requestPersonalReport(PARAM_12_MONTHS)
            }
        }
        // The detail tab uses a separate presenter call. Its reply goes to
        // resultPersonalReportDetail, which fills the list whatever tab is open when it arrives.
        findViewById<TextView>(R.id.personal_report_new_detail).setOnClickListener {
            if (currentTab == null || currentTab != TAB_DETAIL) {
                resetAll()
                currentTab = TAB_DETAIL

                findViewById<TextView>(R.id.personal_report_new_detail).setBackgroundColor(
                    ContextCompat.getColor(
                        this,
                        R.color.blue1
                    )
                )
                findViewById<TextView>(R.id.personal_report_new_detail).setTextColor(
                    ContextCompat.getColor(
                        this,
                        R.color.color_white
                    )
                )
                findViewById<LinearLayout>(R.id.personal_report_list_layout).visibility =
                    View.VISIBLE
                findViewById<LinearLayout>(R.id.personal_report_new_salary).visibility =
                    View.GONE
                findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_12_months).visibility =
                    View.GONE
                findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_30_days).visibility =
                    View.GONE
                findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_this_year).visibility =
                    View.GONE
                findViewById<TextView>(R.id.personal_report_new_desc).visibility =
                    View.VISIBLE
                findViewById<TextView>(R.id.personal_report_new_desc).text = "\u53ea\u663e\u793a\u8fd130\u5929\u7684\u5de5\u8d44\u660e\u7ec6"

                progressHUD.show()
                presenter.requestPersonalReportDetail(PARAM_DETAIL)
            }
        }

    }

    /**
     * An empty list clears the adapter's data so the empty view from initView can show. Otherwise
     * the adapter gets the current contents of dataDetailExchange.
     */
    private fun renderListData2() {
        if (dataDetailExchange.isNullOrEmpty()) {
            adapter2.setNewInstance(null)
        } else {
            adapter2.setList(dataDetailExchange)
        }
    }

    /**
     * Restores all four tabs to a white background and title1 text. The click handler then
     * highlights one tab in blue, so after each switch only the clicked tab stands out.
     */
    private fun resetAll() {
        findViewById<TextView>(R.id.personal_report_new_30_day).setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.color_white
            )
        )
        findViewById<TextView>(R.id.personal_report_new_this_year).setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.color_white
            )
        )
        findViewById<TextView>(R.id.personal_report_new_12_month).setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.color_white
            )
        )
        findViewById<TextView>(R.id.personal_report_new_detail).setBackgroundColor(
            ContextCompat.getColor(
                this,
                R.color.color_white
            )
        )
        findViewById<TextView>(R.id.personal_report_new_30_day).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.title1
            )
        )
        findViewById<TextView>(R.id.personal_report_new_this_year).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.title1
            )
        )
        findViewById<TextView>(R.id.personal_report_new_12_month).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.title1
            )
        )
        findViewById<TextView>(R.id.personal_report_new_detail).setTextColor(
            ContextCompat.getColor(
                this,
                R.color.title1
            )
        )
    }

    /**
     * 图表数据（近30天、今年、近12个月）
     */
    override fun resultPersonalReport(
        isSuccess: Boolean,
        reportList: MutableList<PersonalReportBean>?,
        totalAmount: Float,
        message: String,
        calculateType: Int
    ) {
        // The HUD is dismissed before any check, so it also closes when a reply fails or is
        // dropped.
        progressHUD.dismiss()
        if (isSuccess) {
            // The reply is routed by currentTab at the time it arrives. A reply to the request of a
            // tab selected before (the user switched tabs before it came back) is dropped, so it is
            // neither stored nor drawn under the newer tab.
            if (calculateType != mapOf(TAB_30_DAYS to PARAM_30_DAYS, TAB_THIS_YEAR to PARAM_THIS_YEAR, TAB_12_MONTHS to PARAM_12_MONTHS)[currentTab]) return
            when (currentTab) {
                TAB_30_DAYS -> {
                    data30Days = reportList
                    total30Days = totalAmount
                    val chart_30_days: HorizontalBarChart = findViewById(R.id.personal_report_new_chart_30_days)
                    renderData(reportList, chart_30_days)
                }
                TAB_THIS_YEAR -> {
                    // Padding inserts at index 0, so placeholder months come before the real ones.
                    // For example, 5 entries give diff = 7, and the list becomes 12 with the real
                    // data in positions 7 to 11. The list passed in is changed in place. A null
                    // list is counted as 0 but stays null, because reportList?.add does nothing,
                    // and renderData then returns early.
                    if ((reportList?.size ?: 0) < 12) {
                        // 保证12个月的数据，如果少于12个，用空数据补充
                        val diff = 12 - (reportList?.size ?: 0)
                        for (i in 1..diff) {
                            reportList?.add(
                                0,
                                PersonalReportBean(
                                    0,
                                    0,
                                    "",
                                    0,
                                    0,
                                    0F,
                                    0F,
                                    0,
                                    "",
                                    0
                                )
                            )
                        }
                    }
                    // The total must be stored before renderData, which reads totalThisYear to
                    // fill the total text.
                    dataThisYear = reportList
                    totalThisYear = totalAmount
                    val chart_this_year: HorizontalBarChart = findViewById(R.id.personal_report_new_chart_this_year)
                    renderData(reportList, chart_this_year)
                }
                TAB_12_MONTHS -> {
                    data12Months = reportList
                    total12Months = totalAmount
                    val chart_12_months: HorizontalBarChart = findViewById(R.id.personal_report_new_chart_12_months)
                    renderData(reportList, chart_12_months)
                }
            }
        } else {
            // On failure only the message is shown. Stored data and the chart already drawn are
            // left as they were.
            CustomToast.showToast(this, message)
        }
    }

    /**
     * 明细数据，特殊处理
     */
    override fun resultPersonalReportDetail(
        isSuccess: Boolean,
        reportList: MutableList<PersonalReportNewBean>?,
        message: String
    ) {
        progressHUD.dismiss()
        if (isSuccess) {
            // The rows are cleared only on success, so a failed detail request keeps the previous
            // list on screen.
            dataDetailExchange.clear()
            // 根据日期构建 dataDetailExchange 数组
            reportList?.let { list ->
                for (item in list) {
                    // Only the first material row of each day gets true in the fourth constructor
                    // argument. For example, a day with three materials yields true, false, false.
                    // The fifth argument records whether that material has any procedure data.
                    var materialNameAdded = false // 标记当天是否已添加过第一条
                    // Days with a null or empty detailDataList add no rows.
                    if (!item.detailDataList.isNullOrEmpty()) {
                        for (subItem in item.detailDataList) {
                            val dataBean = PersonalReportExchangeBean(
                                item.day,
                                item.month,
                                item.year,
                                !materialNameAdded,
                                subItem.procedureDataList.size > 0,
                                subItem.materialCode,
                                subItem.materialName,
                                subItem.procedureDataList
                            )
                            dataDetailExchange.add(dataBean)
                            materialNameAdded = true
                        }
                    }
                }
            }

            renderListData2()
        } else {
            CustomToast.showToast(this, message)
        }
    }

    /**
     * A null list returns before the chart is touched, so the previous bars and total stay. The
     * label count equals the list size, and the axis formatter gets the same list whose indices
     * are the bar x values.
     */
    private fun renderData(data: List<PersonalReportBean>?, chart: HorizontalBarChart) {
        val yVals1 = ArrayList<BarEntry>()
        data ?: return
        // 设置X轴显示的labels
        val xAxis: XAxis = chart.xAxis
        xAxis.setLabelCount(data.size, false)
        xAxis.valueFormatter = PersonalReportNewActivityDateAxisFormatter(data, this)
        // The total comes from the field that matches currentTab. Building the BigDecimal from the
        // Float's string avoids binary float digits. For example, 1234.56F becomes "1234.56", then
        // rounds HALF_UP to 1234.6, and toPlainString avoids exponent notation.
        when (currentTab) {
            TAB_30_DAYS -> {
                var totalSalary = BigDecimal(total30Days.toString())
                totalSalary = totalSalary.setScale(1, BigDecimal.ROUND_HALF_UP)
                findViewById<TextView>(R.id.personal_report_new_total_salary).text = totalSalary.toPlainString()
            }
            TAB_THIS_YEAR -> {
                var totalSalary = BigDecimal(totalThisYear.toString())
                totalSalary = totalSalary.setScale(1, BigDecimal.ROUND_HALF_UP)
                findViewById<TextView>(R.id.personal_report_new_total_salary).text = totalSalary.toPlainString()
            }
            TAB_12_MONTHS -> {
                var totalSalary = BigDecimal(total12Months.toString())
                totalSalary = totalSalary.setScale(1, BigDecimal.ROUND_HALF_UP)
                findViewById<TextView>(R.id.personal_report_new_total_salary).text = totalSalary.toPlainString()
            }
        }
        xAxis.textSize = 14f
        xAxis.textColor = ContextCompat.getColor(this, R.color.title3)

        val axisRight = chart.axisRight // 右侧Y轴
        axisRight.removeAllLimitLines() // reset all limit lines to avoid overlapping lines
        // maxSalary starts at 0, so an empty list or all-negative sums put all five guide lines at
        // 0.
        var maxSalary = 0F
        data.forEach {
            if (maxSalary < it.sumSalary) {
                maxSalary = it.sumSalary
            }
        }
        // 绘制标志线
        for (i in 1..5) {
            // Five dashed lines split the range from 0 to the largest bar into sixths. For
            // example, max 600 gives lines at 100, 200, 300, 400 and 500, and the tallest bar
            // stands above all of them.
            val lowerLimit = LimitLine(maxSalary / 6 * i)
            lowerLimit.lineColor = ContextCompat.getColor(this, R.color.color_light_light_gray)
            lowerLimit.lineWidth = 1F
            lowerLimit.enableDashedLine(6F, 4F, 0.5F)
            axisRight.addLimitLine(lowerLimit)
        }

        // Each bar's x value is its list index, so after the this-year padding the placeholder
        // months take indices 0 to diff - 1.
        var entryIndex = 0
        data.forEach {
            yVals1.add(BarEntry((entryIndex).toFloat(), it.sumSalary))
            entryIndex++
        }
        val set = BarDataSet(yVals1, "")
        // 改变柱状图颜色
        set.valueTextSize = 12f
        set.color = Color.rgb(64, 158, 255)
        set.valueFormatter = PersonalReportNewActivityAmountLabelFormatter()
        val dataSet = BarData(set)
        // 0.55 is the fraction of one x unit taken by each bar. With granularity 1, neighbouring
        // bars keep a gap.
        dataSet.setBarWidth(0.55f) // set custom bar width
        chart.data = dataSet
        chart.animateXY(200, 200)
        // currentTab is non-null here, because renderData is only called after the guard in
        // resultPersonalReport, which returns when currentTab is null.
        chartZoom(currentTab!!)
    }

    /**
     * 按标签页重置并设置图表缩放
     */
    private fun chartZoom(tab: Int) {
        when(tab) {
            TAB_12_MONTHS -> {
                findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_12_months).fitScreen()
                findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_12_months).resetZoom()
                findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_12_months).zoomToCenter(1F, 1F)
                findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_12_months).zoom(1F, 1F, 0F, Float.MAX_VALUE)
            }
            TAB_30_DAYS -> {
                findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_30_days).fitScreen()
                findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_30_days).resetZoom()
                findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_30_days).zoom(1F, 2F, 0F, Float.MAX_VALUE)
            }
            TAB_THIS_YEAR -> {
                findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_this_year).fitScreen()
                findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_this_year).resetZoom()
                findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_this_year).zoomToCenter(1F, 1F)
                findViewById<HorizontalBarChart>(R.id.personal_report_new_chart_this_year).zoom(1F, 1F, 0F, Float.MAX_VALUE)

            }
        }
    }

    /**
     * Called through the ScrollListener interface by the RVScrollListener added in initView.
     */
    override fun onScroll2TopButtonHide() {
        findViewById<ImageView>(R.id.list_back2top_button).visibility = View.GONE
    }

    override fun onScroll2TopButtonShow() {
        findViewById<ImageView>(R.id.list_back2top_button).visibility = View.VISIBLE
    }
}
