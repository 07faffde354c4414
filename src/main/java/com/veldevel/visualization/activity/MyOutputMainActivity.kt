/*
 * Shows one worker's production output for a chosen date and status. A horizontal bar chart holds
 * the per-date totals, and a pie chart breaks down the procedures for the selected bar. Every
 * change of person, date or segmented tab goes through getData, which shows the progress HUD and
 * asks the presenter. The presenter answers through resultProductionInfo or resultSupportList, and
 * both dismiss the HUD. resultProductionInfo stores the bean with its dataList reversed and
 * rebuilds both charts. selectBarIndex links the two charts: bar taps and the initial load set it,
 * and the pie chart, its center text and the detail screen all read the dataList entry at that
 * index.
 */
package com.veldevel.visualization.activity

import android.graphics.Color
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bigkoo.pickerview.view.TimePickerView
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.HorizontalBarChart
import com.github.mikephil.charting.charts.PieChart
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
import com.veldevel.visualization.bean.MyOutputMainBean
import com.veldevel.visualization.bean.ProcedureInfo
import com.veldevel.visualization.bean.WorkerBean
import com.veldevel.visualization.db.UserDataHelper
import com.veldevel.visualization.interfaces.IMyOutputMainView
import com.veldevel.visualization.presenter.MyOutputMainPresenter
import com.veldevel.visualization.util.CustomToast
import com.veldevel.visualization.util.MyMarkerView
import com.veldevel.visualization.util.ToolUtils
import info.hoang8f.android.segmented.SegmentedGroup
import java.util.Calendar
import java.util.Locale

/**
 * 描述 我的产量展示
 */
class MyOutputMainActivity : BaseActivity(), IMyOutputMainView {

    /**
     * Starts as the last logged-in user's id. The worker picker overwrites it, and every later
     * getData sends the new value.
     */
    var userId = UserDataHelper.getInstance().lastUser.userId

    private lateinit var presenter: MyOutputMainPresenter
    private lateinit var pickPerson: TextView
    private lateinit var groupName: TextView
    private lateinit var pickDate: TextView
    private lateinit var segmented: SegmentedGroup
    private lateinit var hud: KProgressHUD

    private lateinit var chart: HorizontalBarChart
    private lateinit var pieChartMaskBtn: TextView
    private lateinit var pieChart: PieChart

    /**
     * Holds the latest successful response, with dataList already reversed. It is null until the
     * first response arrives, so the chart code reads it through safe calls.
     */
    private var bean: MyOutputMainBean? = null
    /**
     * Index into bean.dataList whose procedures the pie chart shows. A bar's x value equals its
     * dataList index, so a bar tap maps straight to it.
     */
    private var selectBarIndex = 0
    /**
     * Cached worker list. It is fetched only when a tap finds it null or empty.
     */
    private var worker: List<WorkerBean>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_material_list)

        initView()
        initViewAction()

        getData()
    }

    private fun getData() {
        // Maps the checked segment to the status sent with the request: bottom_view gives 2,
        // bottom_item6_tv gives 1, and any other checked id gives 0.
        val status = when (segmented.checkedRadioButtonId) {
            R.id.bottom_view -> 2
            R.id.bottom_item6_tv -> 1
            else -> 0
        }
        hud.show()
        // The date is read back from the label text, so the request uses the same formatted string
        // the user sees.
        presenter.requestGetProductionInfo(status, pickDate.text.toString(), userId)
    }

    fun initView() {
        hud = KProgressHUD(this)
        presenter = MyOutputMainPresenter(this, this)
        pickPerson = findViewById(R.id.operator)
        pickPerson.text = UserDataHelper.getInstance().lastUser.nickname
        groupName = findViewById(R.id.fullPopupContainer)
        groupName.text = "-"
        pickDate = findViewById(R.id.overlapping_panels)
        // Initial date label; the first getData in onCreate sends this value.
        pickDate.text = ToolUtils.getCurrentTime()
        segmented = findViewById(com.google.android.flexbox.R.id.row)

        // The lookups inside run are made on the ll_error view, so these ids are found within that
        // view's subtree rather than across the whole layout.
        findViewById<View>(R.id.ll_error).run {
            findViewById<TextView>(R.id.common_single_string_text_recycler_view).text = "我的产量"
            findViewById<ImageView>(R.id.common_filter_item_name).setOnClickListener {
                finish()
            }
        }
    }

    private fun initViewAction() {
        pickPerson.setOnClickListener {
            // Only org leaders can switch person; for anyone else the tap does nothing.
            if (UserDataHelper.getInstance().lastUser.isOrgLeader) {
                // An empty cached list is treated like a missing one, so the list is requested
                // again instead of opening an empty picker.
                if (null == worker || worker!!.isEmpty()) {
                    hud.show()
                    presenter.requestSupportWorkerList()
                } else {
                    showWorkerData()
                }
            }
        }
        pickDate.setOnClickListener {
            timePickerView.show()
        }
        // Any tab change refetches with the current person and date.
        segmented.setOnCheckedChangeListener { _, _ ->
            getData()
        }
    }

    /**
     * Created on the first date tap and kept for later taps. The range end is the current time, so
     * later dates cannot be picked; the start is left open.
     */
    private val timePickerView: TimePickerView by lazy {
        TimePickerBuilder(this, OnTimeSelectListener { date, _ ->
            val time = ToolUtils.getTime(date.time)
            pickDate.text = time
            getData()
        })
                .setRangDate(null, Calendar.getInstance(Locale.CHINA))
                .isCenterLabel(false)
                .build()
    }

    /**
     * Builds parallel name and id lists, so the picked row index selects both the label and the
     * userId. The picker opens on the row whose name matches the current label, or on row 0 if
     * none does. With duplicate names, the last match wins.
     */
    private fun showWorkerData() {
        val items: MutableList<String> = mutableListOf()
        val ids: MutableList<Long> = mutableListOf()
        var index = 0
        worker!!.forEachIndexed { i, element ->
            if (pickPerson.text == element.name) index = i
            items.add(element.name.toString())
            ids.add(element.id)
        }
        val options = OptionsPickerBuilder(this) { options1, _, _, _ ->
            pickPerson.text = items[options1]
            userId = ids[options1]
            getData()
        }.build<String>()
        options.setSelectOptions(index)
        options.setPicker(items)
        options.show()
    }

    //region 柱状图相关
    private fun initHorizontalBarChartView() {
        chart = findViewById(R.id.handle_mode)
        //是否绘制柱状图的背景.（不建议绘制）
        chart.setDrawBarShadow(false)
        //是否在柱状图顶部显示值（默认在柱状图上显示值，如果数据太多，建议不显示）
        chart.setDrawValueAboveBar(false)
        //是否显示图表描述
        chart.description.isEnabled = false
        //是否可以拖拽
        chart.setDragEnabled(false)
        //是否可以缩放 x和y轴, 默认是true
        chart.setScaleEnabled(false)
        chart.setPinchZoom(false)
        chart.legend.isEnabled = false
        // 点击柱子时切换饼图显示的数据
        chart.setOnChartValueSelectedListener(object : OnChartValueSelectedListener {
            override fun onValueSelected(e: Entry?, h: Highlight?) {
                // A null entry falls back to bar 0. The pie chart and its tap handler are rebuilt
                // on every selection.
                selectBarIndex = e?.x?.toInt() ?: 0
                initPieChartView()
            }

            override fun onNothingSelected() {}
        })

        // 设置最小的Y轴坐标，这样X轴就会固定Y轴的某一位置，不会动了
        val leftAxis = chart.axisLeft
        leftAxis.isEnabled = true
        leftAxis.setDrawAxisLine(false)
        leftAxis.setDrawGridLines(false)
        leftAxis.setDrawLabels(false)
        leftAxis.axisMinimum = 0f

        //右侧的y轴
        val rightAxis = chart.axisRight
        // 是否绘制右侧y坐标上的刻度线
        rightAxis.setDrawAxisLine(false)
        // 是否绘制右侧y轴网格线
        rightAxis.setDrawGridLines(true)
        // 是否显示右侧y轴字集合
        rightAxis.setDrawLabels(true)
        // 设置最小值
        rightAxis.axisMinimum = 0f

        //关于X轴
        val xAxis = chart.xAxis
        //设置X轴的数据显示在底部，默认是显示在顶部的
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        //是否绘制X轴对应的网格线
        xAxis.setDrawGridLines(false)
        //设置x轴有多少条坐标
        xAxis.labelCount = bean?.dataList?.size ?: 0
        // The formatter turns each bar's x index into that entry's dateString.
        val formatter = MyOutputMainActivityHorizontalBarDateLabelFormatter(bean?.dataList?.map { it.dateString })
        xAxis.valueFormatter = formatter

        val mv = MyMarkerView(this, R.layout.calendar_body)
        mv.setChartView(chart)
        chart.marker = mv

        // Also loads the bar data by calling setHorizontalBarChartViewData.
        chart.animateY(1000)
        setHorizontalBarChartViewData()
    }

    private fun setHorizontalBarChartViewData() {
        val values = ArrayList<BarEntry>()
        // One bar per dataList entry, with x as the position and y as productionAmount. For
        // example, the third entry after reversal becomes the bar at x = 2.
        bean?.dataList?.forEachIndexed { index, dataList ->
            values.add(BarEntry(index.toFloat(), dataList.productionAmount.toFloat()))
        }
        /**
         * 每一个BarDataSet代表一类柱状图
         */
        val set1 = BarDataSet(values, "")
        //是否显示图标
        set1.setDrawIcons(false)
        set1.setDrawValues(false)
        set1.setColors(Color.rgb(105, 133, 242))
        val dataSets: ArrayList<IBarDataSet> = ArrayList()
        dataSets.add(set1)

        //BarData是最终设置进chart中的数据类型
        val data = BarData(dataSets)
        data.setValueTextSize(10f)
        // With x values one apart, a width of 0.4 leaves a gap of 0.6 between neighbouring bars.
        data.barWidth = 0.4f //设置柱子宽度
        chart.setFitBars(true)
        chart.data = data
    }

    private fun initPieChartView() {
        pieChartMaskBtn = findViewById(R.id.option_bar)
        pieChartMaskBtn.setOnClickListener {
            System.out.print("点击了饼图");
            val intent = Intent()
            intent.setClass(this@MyOutputMainActivity, MyOutputDetailActivity::class.java)
            // When selectBarIndex is not inside dataList, for example on an empty list, the tap
            // opens nothing.
            val item = bean?.dataList?.getOrNull(selectBarIndex) ?: return@setOnClickListener
            intent.putExtra("bean", item)
            intent.putExtra("name", pickPerson.text.toString())
            intent.putExtra("groupName", groupName.text.toString())
            startActivity(intent)
        }

        pieChart = findViewById(R.id.operator_tv)

        //图例
        val mLegend = pieChart.legend
        mLegend.isEnabled = false

        //是否显示图表描述
        val description = pieChart.description
        description.isEnabled = false
        //是否可以旋转饼状统计图
        pieChart.isRotationEnabled = false
        pieChart.isHighlightPerTapEnabled = false

        pieChart.isDragDecelerationEnabled = false

        pieChart.holeRadius = 50f

        //饼图标签的颜色
        pieChart.setEntryLabelColor(Color.BLACK)
        pieChart.setExtraOffsets(5f, 5f, 5f, 5f)

        pieChart.animateY(1000, Easing.EaseInOutQuad)

        // The center text shows the total of the entry at selectBarIndex.
        pieChart.centerText = "总产量：" + bean?.dataList?.getOrNull(selectBarIndex)?.productionAmount
        pieChart.setCenterTextSize(16f)
        setPieChartViewData()
    }

    private fun setPieChartViewData() {
        val entries = ArrayList<PieEntry>()
        // This is null when no entry exists at selectBarIndex; the loop then runs zero times and
        // the data set has no slices.
        val procedureList2: List<ProcedureInfo>? = bean?.dataList?.getOrNull(selectBarIndex)?.procedureList
        val zipList = procedureList2
                ?.sortedWith(MyOutputMainActivityAmountDescendingComparator())
        val productionNameList = zipList?.map {
            it.procedureName
        }
        val productionAmountList = zipList?.map {
            it.productionAmount
        }
        // i counts positions in the sorted list, not slices already added. Only positions 0 to 9
        // can become slices, so if position 2 is zero, at most nine slices appear. Position 10 and
        // later never add a slice, whether they hit a skip or the break.
        for (i in 0 until (productionNameList?.size ?: 0)) {
            // 跳过无法解析或为 0 的产量
            val amount = productionAmountList?.get(i)?.toFloatOrNull() ?: continue
            if (amount == 0f) continue
            if (i >= 10) break   // 0 - 9 序号
            entries.add(PieEntry(amount, productionNameList?.get(i)))
        }
        val dataSet = PieDataSet(entries, "")

        dataSet.sliceSpace = 2f

        /**
         * 将一些颜色整合到集合中以供显示
         * Provide colors for charting
         */
        val colors = ArrayList<Int>()

        // 饼图颜色
        colors.add(Color.rgb(105, 133, 242))
        colors.add(Color.rgb(148, 228, 69))

        // 饼图颜色
        for (c in ColorTemplate.PASTEL_COLORS) {
            colors.add(c)
        }
        for (c in ColorTemplate.JOYFUL_COLORS) {
            colors.add(c)
        }
        for (c in ColorTemplate.LIBERTY_COLORS) {
            colors.add(c)
        }
        for (c in ColorTemplate.COLORFUL_COLORS) {
            colors.add(c)
        }
        for (c in ColorTemplate.VORDIPLOM_COLORS) {
            colors.add(c)
        }
        for (c in ColorTemplate.MATERIAL_COLORS) {
            colors.add(c)
        }

        dataSet.colors = colors
        dataSet.xValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
        dataSet.yValuePosition = PieDataSet.ValuePosition.INSIDE_SLICE
        val data = PieData(dataSet)
        data.setValueFormatter(MyPercentFormatter())
        //设置一些显示样式
        data.setValueTextSize(10f)
        data.setValueTextColor(Color.BLACK)
        pieChart.data = data

        pieChart.invalidate()
    }

    //endregion

    override fun resultSupportList(isSuccess: Boolean, list: List<WorkerBean>?, message: String) {
        // The HUD is dismissed first on both outcomes, matching the show in the person click
        // handler.
        hud.dismiss()
        if (isSuccess) {
            // An empty successful list is still cached. Because the click check treats empty like
            // null, the next tap requests the list again.
            worker = list
            if (null != list && list.isNotEmpty()) {
                showWorkerData()
            } else {
                CustomToast.showToast(this, "暂无数据")
            }
        } else {
            CustomToast.showToast(this, message)
        }
    }

    override fun resultProductionInfo(isSuccess: Boolean, bean: MyOutputMainBean?, message: String) {
        hud.dismiss()
        if (isSuccess) {
            this.bean = bean
            // 逆转次序
            this.bean?.dataList = this.bean?.dataList?.reversed() ?: ArrayList()

            initHorizontalBarChartView()
            setHorizontalBarChartViewData()

            // Selection starts on the last bar, which was the first element before reversal. With
            // an empty list this gives -1, where getOrNull yields null and the pie stays empty.
            selectBarIndex = this.bean!!.dataList!!.size - 1
            // Highlighting by x index marks that bar, keeping the bar chart in step with the pie
            // chart built next.
            chart.highlightValue(selectBarIndex.toFloat(), 0)
            initPieChartView()
            setPieChartViewData()
        } else {
            CustomToast.showToast(this, message)
        }
    }

}
