/*
 * Shows one worker's production output as a bar chart with one bar per period and a pie chart of
 * the per-procedure split for the selected bar. onCreate sets up views and listeners and then
 * calls getData, which shows the HUD and asks the presenter for data using the tab index, the date
 * text and userId. The presenter replies through resultProductionInfo, which stores and reverses
 * the list, rebuilds the bar chart, selects the last bar and rebuilds the pie. Tapping a bar
 * changes selectBarIndex and redraws only the pie. Org leaders can switch workers from a list that
 * is fetched through the presenter and cached in worker.
 */
package com.veldevel.neteasevisualization.activity

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.OptionsPickerView
import com.bigkoo.pickerview.view.TimePickerView
import com.flyco.tablayout.SegmentTabLayout
import com.flyco.tablayout.listener.OnTabSelectListener
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.github.mikephil.charting.listener.OnChartValueSelectedListener
import com.github.mikephil.charting.utils.ColorTemplate
import com.kaopiz.kprogresshud.KProgressHUD
import com.veldevel.neteasevisualization.R
import com.veldevel.neteasevisualization.bean.MyOutputMainBean
import com.veldevel.neteasevisualization.bean.WorkerBean
import com.veldevel.neteasevisualization.db.UserDataHelper
import com.veldevel.neteasevisualization.interfaces.IMyOutputMainView
import com.veldevel.neteasevisualization.presenter.MyOutputMainPresenter
import com.veldevel.neteasevisualization.util.CustomToast
import com.veldevel.neteasevisualization.util.MyMarkerView
import com.veldevel.neteasevisualization.util.ToolUtils
import java.util.Calendar
import java.util.Locale

/**
 * 个人产量看板
 */
class MyOutputMainActivity : BaseActivity(), IMyOutputMainView {

    /**
     * Shown before every presenter request and dismissed first thing in both result callbacks, so
     * each request must end in one of those callbacks.
     */
    private lateinit var hud : KProgressHUD

    private lateinit var presenter: MyOutputMainPresenter

    private lateinit var pickPerson : TextView
    private lateinit var pickDate : TextView

    private lateinit var pieChart : PieChart
    private lateinit var chart : BarChart
    private lateinit var pieChartMaskBtn : TextView

    private lateinit var tabLayout : SegmentTabLayout

    private lateinit var groupName : TextView

    /**
     * Cached worker list: while it is null or empty, tapping the person field fetches it again
     * instead of opening the picker.
     */
    private var worker : List<WorkerBean>? = null

    /**
     * Last successful response, with dataList kept in the reverse of the order the presenter
     * returned.
     */
    private var bean : MyOutputMainBean? = null

    /**
     * Index into bean.dataList, which is also the x value of the matching bar because bars are
     * placed at x = index.
     */
    private var selectBarIndex = 0

    /**
     * Starts as the last logged-in user, is replaced when a leader picks another worker, and is
     * sent with every production request.
     */
    var userId : Long = UserDataHelper.getInstance().lastUser.userId

    /**
     * Built once on first use, with no lower bound and the current time as the upper bound;
     * pickDate's text is the only place the chosen date is kept, and getData reads it back from
     * there.
     */
    private val timePickerView: TimePickerView by lazy {
        TimePickerBuilder(this, OnTimeSelectListener { date, _ ->
            val dateString   = ToolUtils.getTime(date.time)
            pickDate.text = dateString
            getData()
        }).setRangDate(null, Calendar.getInstance(Locale.CHINA)).isCenterLabel(false).build()
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_my_output_main)

        // initView must run first because initViewAction and getData use the lateinit views and
        // presenter it assigns.
        initView()

        initViewAction()

        getData()
    }

    private fun getData(){

        // Tab index 0, 1 or 2, in the 日/周/月 order set in initViewAction.
        val type = tabLayout.currentTab

        hud.show()
        presenter.requestGetProductionInfo(type,pickDate.text.toString(),userId)
    }

    fun initView(){

        hud = KProgressHUD(this)

        presenter = MyOutputMainPresenter(this,this)

        pickPerson = findViewById(R.id.pick_person)
        pickPerson.text = UserDataHelper.getInstance().lastUser.nickname

        groupName = findViewById(R.id.group_name)
        // Placeholder text that is passed on to the detail screen as the group name.
        groupName.text = "-"

        pickDate = findViewById(R.id.pick_date)
        pickDate.text = ToolUtils.getCurrentTime()

        tabLayout = findViewById(R.id.main_tab_layout)

        val toolBar = findViewById<View>(R.id.main_bar)
        val title = toolBar.findViewById<TextView>(R.id.common_title)
        title.text = "我的产量"
        val backBtn = toolBar.findViewById<ImageView>(R.id.common_left)
        backBtn.setOnClickListener {
            finish()
        }
    }

    private fun initViewAction(){

        pickPerson.setOnClickListener {

            // Only org leaders get a picker; for anyone else the tap does nothing.
            if (UserDataHelper.getInstance().lastUser.isOrgLeader){

                if (worker != null && worker!!.size > 0){
                    showWorkerData()
                } else {
                    hud.show()
                    presenter.requestSupportWorkerList()
                }
            }
        }

        pickDate.setOnClickListener {
            timePickerView.show()
        }



        // Must run before getData in onCreate, and the order of these labels fixes the type values
        // sent to the presenter.
        tabLayout.setTabData(arrayOf("日","周","月"))
        tabLayout.setOnTabSelectListener(object : OnTabSelectListener{

            override fun onTabSelect(position: Int) {
                getData()
            }

            // Tapping the current tab again does not reload.
            override fun onTabReselect(position: Int) {

            }
        })
    }

    /**
     * Builds parallel name and id lists, so position n in one matches position n in the other, and
     * preselects the worker whose name equals the current text; with names [A, B, C] and text "B",
     * the picker opens on index 1, and if no name matches it opens on 0.
     */
    private fun showWorkerData(){

        val workerList = arrayListOf<String>()
        val workerIdList = arrayListOf<Long>()
        var needSelectIndex = 0

        worker!!.forEachIndexed { index, workerBean ->
            if (pickPerson.text == workerBean.name){
                needSelectIndex = index
            }

            workerList.add("${workerBean.name}")
            workerIdList.add(workerBean.id)
        }

        val pvOptions: OptionsPickerView<String> = OptionsPickerBuilder(this) { options1, option2, options3, v ->

            // 返回的分别是三个级别的选中位置
            pickPerson.text = workerList[options1]
            // The id at the same position as the chosen name becomes the user for the next
            // request.
            userId = workerIdList[options1]
            getData()
        }
            .build()

        pvOptions.setSelectOptions(needSelectIndex)
        pvOptions.setPicker(workerList)

        pvOptions.show()
    }

    /**
     * Runs on every successful load, because the label count and the date formatter are built from
     * the current bean.
     */
    private fun initBarChartView(){
        chart = findViewById(R.id.horizontal_bar_chart)

        chart.setExtraBottomOffset(10f)
        chart.setDrawBarShadow(false)
        chart.setDrawValueAboveBar(false)

        chart.description.isEnabled = false

        chart.isDragEnabled = false
        chart.setScaleEnabled(false)
        chart.setPinchZoom(false)


        val legend: Legend = chart.legend
        legend.isEnabled = false

        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener{
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // The entry's x is the list index, so it selects the matching dataList item; a
                // null entry falls back to 0 before the pie is rebuilt.
                selectBarIndex = e?.x?.toInt() ?: 0
                initPieChartView()
            }

            override fun onNothingSelected() {

            }

        })

        val xAxis = chart.xAxis
        xAxis.textColor = R.color.title3
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.setDrawGridLines(false)
        // One x label per data item, so every bar gets its date string.
        xAxis.labelCount = bean?.dataList?.size ?: 0
        xAxis.valueFormatter = MyOutputMainActivityBarDateLabelFormatter(bean?.dataList?.map {
            it.dateString
        })

        val leftAxis = chart.axisLeft
        leftAxis.textColor = R.color.title3
        leftAxis.textSize = 12f
        leftAxis.setDrawLabels(true)
        leftAxis.axisMinimum = 0f

        val rightAxis = chart.axisRight
        rightAxis.setDrawAxisLine(false)
        rightAxis.setDrawGridLines(false)
        rightAxis.setDrawLabels(false)
        rightAxis.axisMinimum = 0f

        chart.marker = MyMarkerView(this,R.layout.custom_marker_view).apply {
            this.setChartView(chart)
        }

        chart.animateY(1000)

        // Fills the chart here; resultProductionInfo calls setBarChartViewData again right after
        // this returns.
        setBarChartViewData()

    }

    /**
     * Runs on every load and on every bar tap, setting the click listener again each time; the
     * centre text shows the selected period's total amount.
     */
    private fun initPieChartView(){
        pieChartMaskBtn = findViewById(R.id.pie_chart_mask_btn)
        pieChartMaskBtn.setOnClickListener {
            println("点击了饼图")

            val intent = Intent()
            intent.setClass(this, MyOutputDetailActivity::class.java)
            // Sends the selected period's item, which is null when selectBarIndex is outside the
            // list, together with the shown person name and group text.
            intent.putExtra("bean",bean!!.dataList?.getOrNull(selectBarIndex))
            intent.putExtra("name",pickPerson.text.toString())
            intent.putExtra("groupName",groupName.text.toString())
            startActivity(intent)

        }

        pieChart = findViewById(R.id.pie_chart)

        val legend: Legend = pieChart.legend
        legend.horizontalAlignment = Legend.LegendHorizontalAlignment.LEFT
        legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
        legend.orientation = Legend.LegendOrientation.VERTICAL
        legend.xOffset = 16f
        legend.yOffset = 16f
        legend.textSize = 12f
        legend.textColor = R.color.title1


        pieChart.description.isEnabled = false
        pieChart.isRotationEnabled = false
        pieChart.isHighlightPerTapEnabled = false
        pieChart.isDragDecelerationEnabled = false
        pieChart.holeRadius = 40f
        pieChart.setDrawEntryLabels(false)
        pieChart.setUsePercentValues(true)
        pieChart.setTransparentCircleRadius(0f)
        pieChart.setExtraRightOffset(20f)
        pieChart.setExtraLeftOffset(5f)
        pieChart.setExtraBottomOffset(20f)

        pieChart.animateY(1000, Easing.EaseInOutQuad)

        val value = bean?.dataList?.getOrNull(selectBarIndex)?.productionAmount
        pieChart.setCenterTextOffset(18f, 15f)
        pieChart.centerText = "$value\n总产量"
        pieChart.setCenterTextSize(16f)

        setPieChartViewData()
    }

    /**
     * One bar per data item at x = index with height productionAmount, so the item at position 2
     * becomes the bar (2, its amount).
     */
    private fun setBarChartViewData() {

        val values = ArrayList<BarEntry>()
        bean?.dataList?.forEachIndexed { index, dataList ->
            values.add(BarEntry(index.toFloat(), dataList.productionAmount.toFloat()))
        }

        val set1 = BarDataSet(values, "")
        set1.setDrawIcons(false)
        set1.setDrawValues(false)
        set1.setColors(Color.rgb(64, 158, 255))
        val dataSets = ArrayList<IBarDataSet>()
        dataSets.add(set1)
        val data = BarData(dataSets)
        data.setValueTextSize(10f)
        // The width is a fraction of the one-unit gap between bars, so 0.4 leaves 60% empty space
        // between them.
        data.barWidth = 0.4f
        chart.setFitBars(true)
        chart.data = data
    }

    private fun setPieChartViewData(){

        val entries = ArrayList<PieEntry>()

        // Procedures of the selected period, ordered with
        // MyOutputMainActivityAmountDescendingComparator before they become slices.
        val sortList = bean?.dataList?.getOrNull(selectBarIndex)?.procedureList?.sortedWith(MyOutputMainActivityAmountDescendingComparator())

        val names = sortList?.map {
            it.procedureName
        }

        val amonts = sortList?.map {
            it.productionAmount
        }

        val count = names?.size ?: 0
        // An amount that cannot be parsed is skipped before the cap is checked, so the cap counts
        // list positions, not slices added; with 12 procedures and position 3 unparseable,
        // positions 0–9 give 9 slices.
        for (i in 0 until count) {
            val productionAmount = amonts?.get(i)?.toFloatOrNull() ?: continue

            if (i >= 10){
                break
            }

            entries.add(PieEntry(productionAmount, names?.get(i)))
        }

        val dataSet = PieDataSet(entries, "")
        dataSet.setValueTextSize(14f)

        // add a lot of colors
        val colors = ArrayList<Int>()
        colors.add(Color.rgb(105,133,242))
        colors.add(Color.rgb(148,228,69))

        for (c in ColorTemplate.PASTEL_COLORS) colors.add(c)
        for (c in ColorTemplate.JOYFUL_COLORS) colors.add(c)
        for (c in ColorTemplate.LIBERTY_COLORS) colors.add(c)
        for (c in ColorTemplate.COLORFUL_COLORS) colors.add(c)
        for (c in ColorTemplate.VORDIPLOM_COLORS) colors.add(c)
        for (c in ColorTemplate.MATERIAL_COLORS) colors.add(c)
        dataSet.colors = colors
        val data = PieData(dataSet)
        // The values are percentages because setUsePercentValues(true) is set in initPieChartView.
        data.setValueFormatter(MyPercentFormatter())
        data.setValueTextColor(Color.WHITE)
        pieChart.setData(data)

        // Forces a redraw with the new slices.
        pieChart.invalidate()

    }

    override fun resultSupportList(
        isSuccess: Boolean,
        list: MutableList<WorkerBean>?,
        message: String
    ) {

        hud.dismiss()
        if (isSuccess){
            // The list is cached even when it is empty, so the next tap fetches it again.
            worker = list
            if (list != null && list.size > 0){
                showWorkerData()
            } else {
                CustomToast.showToast(this, "暂无数据")
            }
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultProductionInfo(
        isSuccess: Boolean,
        info: MyOutputMainBean?,
        message: String
    ) {
        hud.dismiss()
        if (isSuccess){
            bean = info
            // A null list becomes an empty mutable list, so the chart builders always get a
            // non-null list.
            bean?.dataList = bean?.dataList?.reversed() ?: mutableListOf()

            initBarChartView()
            setBarChartViewData()

            // Selects the last bar after the reversal; with 7 items, selectBarIndex becomes 6.
            selectBarIndex = bean!!.dataList?.size!! - 1
            chart.highlightValue(selectBarIndex.toFloat(),selectBarIndex)

            // The pie is built for the bar that was just highlighted.
            initPieChartView()
            setPieChartViewData()
        } else {
            CustomToast.showToast(this, message)
        }
    }
}
