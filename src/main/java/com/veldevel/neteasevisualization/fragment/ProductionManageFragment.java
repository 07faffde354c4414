/*
 * Fills a production screen with two charts: a pie of order counts by status and a two-line chart
 * of daily output and arriving staff. onCreateView binds both chart views and then asks
 * ChartDataPresenter for the two data sets. Each answer comes back through its own IChartView
 * callback, which stores the bean in a field and then configures and fills the matching chart. The
 * two charts do not depend on each other, so they can be drawn in either order. A failed request
 * only shows the returned message.
 */
package com.veldevel.neteasevisualization.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.bean.KBChart1Sub1Bean;
import com.veldevel.neteasevisualization.bean.KBChart1Sub2Bean;
import com.veldevel.neteasevisualization.bean.KBChart2Sub1Bean;
import com.veldevel.neteasevisualization.bean.KBChart3Sub1Bean;
import com.veldevel.neteasevisualization.bean.KBChart4Sub1Bean;
import com.veldevel.neteasevisualization.bean.KBChart5Sub1Bean;
import com.veldevel.neteasevisualization.bean.KBChart5Sub2Bean;
import com.veldevel.neteasevisualization.interfaces.IChartView;
import com.veldevel.neteasevisualization.presenter.ChartDataPresenter;
import com.veldevel.neteasevisualization.util.CustomToast;
import com.veldevel.neteasevisualization.util.MyMarkerView;

import java.util.ArrayList;
import java.util.List;

public class ProductionManageFragment extends Fragment implements IChartView {

    /**
     * Both bean fields stay null until their callback succeeds, and the chart setup methods read
     * them, so here those methods are called only after the bean is stored.
     */
    private PieChart pieChart;
    private  KBChart1Sub1Bean chart1Sub1Bean;

    private LineChart lineChart;
    private KBChart1Sub2Bean chart1Sub2Bean;

    /**
     * Makes the pie a display-only ring: rotation, tap highlight and fling are turned off so it
     * cannot be moved, and the 70 percent hole leaves room for the total in the center. setData
     * runs last because it needs both the configured chart and chart1Sub1Bean.
     */
    public void initPieChartView() {

//        描述信息
        pieChart.getLegend().setEnabled(false);
        pieChart.getDescription().setEnabled(false);
//        转动饼形图
        pieChart.setRotationEnabled(false);
//        点击饼块不高亮
        pieChart.setHighlightPerTapEnabled(false);
//        旋转阻力系数
        pieChart.setDragDecelerationEnabled(false);
//        空心半径
        pieChart.setHoleRadius(70f);
//        Label文字颜色
        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.setExtraOffsets(5,5,5,5);

        pieChart.animateY(1000, Easing.EaseInOutQuad);
        setData();
    }

    private void setData() {
        ArrayList<PieEntry> entries = new ArrayList<>();

        // titles, values and the colors list below are matched by index, so slice 0 is "生产中" and
        // takes the first color. Adding a status needs an entry in all three.
        String[] titles = new String[]{"生产中","已延期","已完成","未开始"};
        // Each amount must be a numeric string; Float.parseFloat throws on null or non-numeric
        // text, and the exception leaves the callback.
        float[] values =  new float[]{
                Float.parseFloat(chart1Sub1Bean.getProductionAmount()),
                Float.parseFloat(chart1Sub1Bean.getPostponeAmount()),
                Float.parseFloat(chart1Sub1Bean.getCompletedAmount()),
                Float.parseFloat(chart1Sub1Bean.getNotStartAmount())
        };

        for (int i = 0; i < values.length; i++) {
            entries.add(new PieEntry(
                    values[i],
                    titles[i]));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(5f);

        ArrayList<Integer> colors = new ArrayList<>();

        colors.add(Color.rgb(105, 133, 242));
        colors.add(Color.rgb(252, 81, 78));
        colors.add(Color.rgb(148, 228, 69));
        colors.add(Color.rgb(255, 213, 76));

        dataSet.setColors(colors);

//         线
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);

        // Both the label and the value are drawn outside the slice, joined by a line whose first
        // part starts at 80 percent of the radius.
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

//        是否使用自线同色颜色
        dataSet.setUsingSliceColorAsValueLineColor(true);

        PieData data = new PieData(dataSet);
        // With percent values on, each slice shows its share of the total instead of the raw
        // amount. For example, amounts 3, 1, 4 and 2 sum to 10 and show as 30 %, 10 %, 40 % and 20
        // %. PercentFormatter adds the percent sign.
        pieChart.setUsePercentValues(true);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);

        // The center shows the total exactly as the bean gives it; it is not computed from the
        // four slice amounts.
        pieChart.setCenterText("订单数量\n"+chart1Sub1Bean.getTotal());
        pieChart.setCenterTextSize(18f);
        pieChart.setData(data);

        pieChart.invalidate();
    }

    /**
     * Makes the line chart static, with drag, scale and pinch zoom off. The x axis shows one label
     * per whole index, seven in all, to match the seven points set in setLineDataCount, and both y
     * axes start at zero.
     */
    public void initLineChartView() {

//        描述信息
        lineChart.getDescription().setEnabled(false);
//        不可拖动
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);

        lineChart.setExtraOffsets(20, 20, 20, 0);

//        左下角描述
        lineChart.getLegend().setForm(Legend.LegendForm.LINE);
//        x轴
        XAxis xAxis = lineChart.getXAxis();

        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
//        X轴网格线
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(10f);
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        xAxis.setCenterAxisLabels(false);

        // Turns an x index into a "month-day" label taken from the arrival staff list, so x = 2
        // uses the month and day of element 2. Both series use the same indices 0 to 6, so these
        // dates also label the output series.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                KBChart1Sub2Bean.KBChart1Sub2DataSubDataBean dataSubDataBean = chart1Sub2Bean.getArrivalStaffAmount().get((int) value);
                return dataSubDataBean.getMonth()+"-"+dataSubDataBean.getDay();
            }
        });

        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view);
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv); // Set the marker to the chart

//        Y 轴图形设置
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setLabelCount(5);
        leftAxis.setDrawGridLines(false);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setAxisMinimum(0);
        rightAxis.setLabelCount(5);
        rightAxis.setDrawGridLines(false);
//        动画
        lineChart.animateX(1000);

        setLineDataCount();

    }

    /**
     * Builds two series from the first seven entries of getOupPut and getArrivalStaffAmount, using
     * the list index as x. Each list must hold at least seven items or get throws, and items after
     * the seventh are not drawn.
     */
    private void setLineDataCount() {

//        折线 1
        ArrayList<Entry> values1 = new ArrayList<Entry>();

        for (int i = 0; i < 7; i++) {
            KBChart1Sub2Bean.KBChart1Sub2DataSubDataBean dataSubDataBean = chart1Sub2Bean.getOupPut().get(i);
            // Amounts are numeric strings; a null or non-numeric amount makes parseFloat throw.
            float val = Float.parseFloat(dataSubDataBean.getAmount());
            values1.add(new Entry(i, val));
        }

        LineDataSet d1 ;
        d1 = new LineDataSet(values1, "产量");
        d1.setDrawVerticalHighlightIndicator(false);
        d1.setDrawIcons(false);
        d1.setDrawValues(false);
        d1.setColor(Color.rgb(252, 81, 78));
        d1.setCircleColor(Color.rgb(252, 81, 78));
        d1.setLineWidth(1f);
        d1.setCircleRadius(3f);
        d1.setCircleRadius(2f);
        d1.setFormLineWidth(1f);
        d1.setValueTextSize(9f);

        //        折线 2
        ArrayList<Entry> values2 = new ArrayList<Entry>();
        for (int i = 0; i < 7; i++) {
            KBChart1Sub2Bean.KBChart1Sub2DataSubDataBean dataSubDataBean = chart1Sub2Bean.getArrivalStaffAmount().get(i);
            float val = Float.parseFloat(dataSubDataBean.getAmount());
            values2.add(new Entry(i, val));
        }

        LineDataSet d2 ;
        d2 = new LineDataSet(values2, "人员");
        d2.setDrawVerticalHighlightIndicator(false);
        d2.setDrawIcons(false);
        d2.setDrawValues(false);
        d2.setColor(Color.rgb(105, 133, 242));
        d2.setCircleColor(Color.rgb(105, 133, 242));
        d2.setLineWidth(1f);
        d2.setCircleRadius(3f);
        d2.setCircleRadius(2f);
        d2.setFormLineWidth(1f);
        d2.setValueTextSize(9f);


        ArrayList<ILineDataSet> sets = new ArrayList<>();
        sets.add(d1);
        sets.add(d2);


        // The order of the data sets sets the draw and legend order: output first, then staff.
        LineData data = new LineData(sets);

        lineChart.setData(data);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View view =inflater.inflate(R.layout.fragment_production_manage,container,false);

        pieChart = view.findViewById(R.id.pm_pie_chart);
        lineChart = view.findViewById(R.id.pm_line_chart);

        // The chart fields are bound before the requests are made, because the result callbacks
        // draw into them. Each request answers through its own callback, so the two can finish in
        // either order.
        ChartDataPresenter presenter = new ChartDataPresenter(getContext(), this);
        presenter.requestMonthOrderCount();
        presenter.requestOupPutANDArrivalStaffAmount();


        return view;

    }

    /**
     * Left empty, because this screen uses only the order count and the output and staff results.
     */
    @Override
    public void resultWorkshopControl(boolean isSuccess, KBChart2Sub1Bean data, String msg) {

    }

    @Override
    public void resultMonthOrderCount(boolean isSuccess, KBChart1Sub1Bean data, String msg) {
        // The bean is stored before initPieChartView, because setData reads it from the field.
        if (isSuccess) {
            chart1Sub1Bean = data;
            initPieChartView();
        }else {
            CustomToast.showToast(getContext(),msg);
        }

    }

    @Override
    public void resultOupPutANDArrivalStaffAmount(boolean isSuccess, KBChart1Sub2Bean data, String msg) {
        if (isSuccess) {
            // Stored first, because both the axis formatter and setLineDataCount read
            // chart1Sub2Bean.
            chart1Sub2Bean = data;
            initLineChartView();
        }else {
            CustomToast.showToast(getContext(),msg);
        }

    }

    @Override
    public void resultUntreatedExceptionCount(boolean isSuccess, List<KBChart4Sub1Bean> data, String msg) {

    }

    @Override
    public void resultEverydayExceptionCount(boolean isSuccess, List<List<KBChart4Sub1Bean>> data, String msg) {

    }

    @Override
    public void resultQualityControl(boolean isSuccess, KBChart3Sub1Bean data, String msg) {

    }

    @Override
    public void resultDailyUntreatedExceptionDetail(boolean isSuccess, List<KBChart5Sub1Bean> data, String msg) {

    }

    @Override
    public void resultDailyAllExceptionCount(boolean isSuccess, KBChart5Sub2Bean data, String msg) {

    }
}
