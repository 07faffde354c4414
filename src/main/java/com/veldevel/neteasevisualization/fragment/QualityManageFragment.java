/*
 * Shows a quality screen: a pie of good against defective item counts with the passing rate in the
 * center, and a line of daily passing rates on a 0 to 100 scale. A segmented control picks time
 * range 0, 1 or 2 and asks ChartDataPresenter for quality data for that range. When the view is
 * created, the first request uses range 0. Each successful answer replaces the stored bean and
 * rebuilds both charts from it, while a failure only shows the returned message.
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
import com.veldevel.neteasevisualization.util.MyValueFormatter;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

public class QualityManageFragment extends Fragment implements IChartView {

    private PieChart pieChart;

    private LineChart lineChart;

    /**
     * Holds the selected time range between clicks. It starts at 0, which matches the first
     * request made in onCreateView.
     */
    private int timeNode = 0;

    /**
     * Holds the latest quality data. It is null until the first successful result and is replaced
     * on each range change.
     */
    private KBChart3Sub1Bean bean;

    private ChartDataPresenter presenter;

    /**
     * Makes the pie a display-only ring: rotation, tap highlight and fling are off. setData reads
     * bean, so the bean must be stored before this runs.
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

        // titles, values and colors match by index: good items take the first color and defective
        // items the second.
        String[] titles = new String[]{"良品数量","不良品数量"};
        // A missing passing-rate object gives zero for both slices instead of throwing. When the
        // object is present, both amount strings must parse as numbers; for example, "95" and "5"
        // give slices of 95 and 5.
        float liang = bean.getPassingRate()!=null ? Float.parseFloat(bean.getPassingRate().getQualifiedAmount()) : 0;
        float bu = bean.getPassingRate() !=null ? Float.parseFloat(bean.getPassingRate().getUnqualifiedAmount()) : 0;
        float[] values =  new float[]{
                liang,
                bu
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
        colors.add(Color.rgb(148, 228, 69));

        dataSet.setColors(colors);

//         线
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);

        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);

//        是否使用自线同色颜色
        dataSet.setUsingSliceColorAsValueLineColor(true);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        // The center shows the rate string from the bean followed by a percent sign, so "96.5"
        // becomes 合格率 above 96.5%. With no passing-rate object it shows 0%.
        String passingRate = bean.getPassingRate() != null ? bean.getPassingRate().getPassingRate() : "0";

        pieChart.setCenterText("合格率\n"+passingRate + "%");
        pieChart.setCenterTextSize(18f);
        pieChart.setData(data);

        pieChart.invalidate();
    }

    /**
     * Makes the chart a static single series, with drag and zoom off. The right axis and the
     * legend are hidden, so only the left 0 to 100 scale is shown.
     */
    public void initLineChartView() {

//        描述信息
        lineChart.getDescription().setEnabled(false);
//        不可拖动
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
//        不显示右边的y轴
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.setExtraOffsets(20, 20, 20, 20);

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

        // Maps an x index to "month-day" from the same day list the points come from, so x = 0
        // labels the first day.
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                KBChart3Sub1Bean.KBChart3Sub1Sub1Bean dataSubDataBean = bean.getDayPassingRate().get((int) value);
                return dataSubDataBean.getMonth()+"-"+dataSubDataBean.getDay();
            }
        });

        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view);
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv); // Set the marker to the chart

//        Y 轴图形设置
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        // The left axis is fixed from 0 to 100, so rates read as percentages and every time range
        // is drawn on the same scale.
        leftAxis.setAxisMaximum(100f);
        leftAxis.setLabelCount(5);
        leftAxis.setDrawGridLines(false);
        leftAxis.setValueFormatter(new MyValueFormatter(" %"));
//        动画
        lineChart.animateX(1000);

        setLineDataCount();

    }

    /**
     * Builds the one series from the first seven entries of getDayPassingRate, using the index as
     * x. The list must hold at least seven items. A day with a null rate is drawn as 0, and a rate
     * that is present must parse as a number.
     */
    private void setLineDataCount() {

//        折线 1
        ArrayList<Entry> values1 = new ArrayList<Entry>();

        for (int i = 0; i < 7; i++) {
            KBChart3Sub1Bean.KBChart3Sub1Sub1Bean dataSubDataBean = bean.getDayPassingRate().get(i);
            float val = dataSubDataBean.getPassingRate() != null ? Float.parseFloat(dataSubDataBean.getPassingRate()) : 0;
            values1.add(new Entry(i, val));
        }

        LineDataSet d1 ;
        d1 = new LineDataSet(values1, "");
        d1.setDrawVerticalHighlightIndicator(false);
        d1.setDrawIcons(false);
        d1.setDrawValues(false);
        d1.setColor(Color.rgb(105, 133, 242));
        d1.setCircleColor(Color.rgb(105, 133, 242));
        d1.setLineWidth(1f);
        d1.setCircleRadius(3f);
        d1.setCircleRadius(2f);
        d1.setFormLineWidth(1f);
        d1.setValueTextSize(9f);


        ArrayList<ILineDataSet> sets = new ArrayList<>();
        sets.add(d1);


        LineData data = new LineData(sets);

        lineChart.setData(data);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View view =inflater.inflate(R.layout.fragment_quality_manage,container,false);

        SegmentedGroup segmented = (SegmentedGroup) view.findViewById(R.id.segmented2);

        // Each segment button maps to a time range of 0, 1 or 2. An id outside the three cases
        // keeps the previous timeNode, so the same range is requested again.
        segmented.setOnCheckedChangeListener((group, checkedId) -> {
        switch (checkedId) {
            case R.id.button21:
                timeNode = 0;
                break;
            case R.id.button22:
                timeNode = 1;
                break;
            case R.id.button23:
                timeNode = 2;
                break;
        }

        // presenter is assigned later in this method. The lambda reads the field when it runs, not
        // when it is created.
        presenter.requestQualityControl(timeNode);


        });

        // The chart fields must be bound before the first request, because a successful result
        // draws into them.
        pieChart = view.findViewById(R.id.qm_pie_chart);
        lineChart = view.findViewById(R.id.qm_line_chart);

        presenter = new ChartDataPresenter(getContext(), this);
        presenter.requestQualityControl(0);


        return view;

    }

    @Override
    public void resultQualityControl(boolean isSuccess, KBChart3Sub1Bean data, String msg) {
        // Both charts are rebuilt from the new bean, so a range change replaces the pie and the
        // line together.
        if (isSuccess) {
            bean = data;


            initPieChartView();
            initLineChartView();
        }else {
            CustomToast.showToast(getContext(),msg);
        }
    }

    /**
     * Left empty, because this screen uses only quality-control results.
     */
    @Override
    public void resultWorkshopControl(boolean isSuccess, KBChart2Sub1Bean data, String msg) {

    }

    @Override
    public void resultMonthOrderCount(boolean isSuccess, KBChart1Sub1Bean data, String msg) {

    }

    @Override
    public void resultOupPutANDArrivalStaffAmount(boolean isSuccess, KBChart1Sub2Bean data, String msg) {

    }

    @Override
    public void resultUntreatedExceptionCount(boolean isSuccess, List<KBChart4Sub1Bean> data, String msg) {

    }

    @Override
    public void resultEverydayExceptionCount(boolean isSuccess, List<List<KBChart4Sub1Bean>> data, String msg) {

    }

    @Override
    public void resultDailyUntreatedExceptionDetail(boolean isSuccess, List<KBChart5Sub1Bean> data, String msg) {

    }

    @Override
    public void resultDailyAllExceptionCount(boolean isSuccess, KBChart5Sub2Bean data, String msg) {

    }

}
