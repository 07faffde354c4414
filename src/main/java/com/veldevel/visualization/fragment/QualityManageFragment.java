/*
 * Shows quality data for a time node chosen with a three-button segmented control. There is a pie
 * of qualified and unqualified counts with the pass rate in its center, and a line of seven daily
 * pass rates. onCreateView sends the first request with timeNode 0. Each later segment change
 * updates timeNode and requests again through the same presenter. Each successful
 * resultQualityControl replaces bean and rebuilds both charts from it. The other IChartView
 * callbacks are empty.
 */
package com.veldevel.visualization.fragment;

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
import com.veldevel.visualization.bean.KBChart1Sub1Bean;
import com.veldevel.visualization.bean.KBChart1Sub2Bean;
import com.veldevel.visualization.bean.KBChart2Sub1Bean;
import com.veldevel.visualization.bean.KBChart3Sub1Bean;
import com.veldevel.visualization.bean.KBChart4Sub1Bean;
import com.veldevel.visualization.bean.KBChart5Sub1Bean;
import com.veldevel.visualization.bean.KBChart5Sub2Bean;
import com.veldevel.visualization.interfaces.IChartView;
import com.veldevel.visualization.presenter.ChartDataPresenter;
import com.veldevel.visualization.util.CustomToast;
import com.veldevel.visualization.util.MyMarkerView;
import com.veldevel.visualization.util.MyValueFormatter;

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

public class QualityManageFragment extends Fragment implements IChartView {
    private PieChart pieChart;
    private LineChart lineChart;
    /**
     * Replaced on every successful response. Both chart builders read it, so neither may run
     * before the first success.
     */
    private KBChart3Sub1Bean bean;

    private ChartDataPresenter presenter;

    /**
     * Sent with every request. It starts at 0, so the first load uses node 0 until a segment is
     * checked.
     */
    private int timeNode = 0;

    /**
     * Same static pie setup as the production pie: no legend, rotation or tap highlight, and a 70
     * percent hole for the center text. setData loads data from bean, which must be set first.
     */
    public void initPieChartView() {
        pieChart.getLegend().setEnabled(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);
        pieChart.setDragDecelerationEnabled(false);
        pieChart.setHoleRadius(70f);
        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.setExtraOffsets(5, 5, 5, 5);
        pieChart.animateY(1000, Easing.EaseInOutQuad);//设置动画
        setData();
    }

    /**
     * If getPassingRate() is null, both slices stay at 0 and the center reads "0%". The amounts
     * themselves must still be numeric text whenever the passing-rate object is present.
     */
    private void setData() {
        ArrayList<PieEntry> entries = new ArrayList<>();

        String names[] = new String[]{"良品数量", "不良品数量"};
        float qualifiedAmount = 0;
        if (bean.getPassingRate() != null) {
            qualifiedAmount = Float.parseFloat(bean.getPassingRate().getQualifiedAmount());
        }
        float unqualifiedAmount = 0;
        if (bean.getPassingRate() != null) {
            unqualifiedAmount = Float.parseFloat(bean.getPassingRate().getUnqualifiedAmount());
        }

        // Index 0 is the qualified count and takes the first color. Index 1 is the unqualified
        // count and takes the second color.
        float[] values = new float[]{qualifiedAmount, unqualifiedAmount};
        for (int i = 0; i < 2; i++) {
            entries.add(new PieEntry(values[i], names[i]));
        }


        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(5f);   //区块间隙
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.rgb(105, 133, 242));
        colors.add(Color.rgb(148, 228, 69));
        dataSet.setColors(colors);

        dataSet.setValueLinePart1OffsetPercentage(80f);  //尺寸
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setUsingSliceColorAsValueLineColor(true);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());  //格式为%比例
        data.setValueTextSize(11f);   //文字大小
        data.setValueTextColor(Color.BLACK);  //文字颜色


        // A rate of "98.5" gives a center showing the label, then "98.5%" on the next line. The
        // string is used as given, without parsing.
        String passingRate = "0";
        if (bean.getPassingRate() != null) {
            passingRate = bean.getPassingRate().getPassingRate();
        }
        pieChart.setCenterText("合格率" + "\n" + passingRate + "%");
        pieChart.setCenterTextSize(18f);

        pieChart.setData(data);
        pieChart.invalidate();
    }


    /**
     * The right axis and the legend are disabled because there is only one series. X granularity 1
     * with 7 labels puts one date on each index from 0 to 6.
     */
    public void initLineChartView() {
        lineChart.getDescription().setEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getLegend().setEnabled(false);
        lineChart.setExtraOffsets(20, 20, 20, 20);
        lineChart.getLegend().setForm(Legend.LegendForm.LINE);
        XAxis xAxis1 = lineChart.getXAxis();
        xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis1.setDrawGridLines(false);
        xAxis1.setTextSize(10);
        xAxis1.setGranularity(1);
        xAxis1.setLabelCount(7);
        xAxis1.setCenterAxisLabels(false);
        // Maps an x index to the date at the same position in getDayPassingRate(). For example,
        // 3.0 gives element 3's "month-day".
        xAxis1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                KBChart3Sub1Bean.KBChart3Sub1Sub1Bean timeBean = bean.getDayPassingRate().get((int) value);
                return (timeBean.getMonth() + "-" + timeBean.getDay());
            }
        });

        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.calendar_body);
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv); // Set the marker to the chart
        // The left axis is fixed from 0 to 100 because the values are percentages, and it is not
        // rescaled to the data. MyValueFormatter is constructed with the " %" suffix.
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(100f);
        leftAxis.setLabelCount(5);
        leftAxis.setDrawGridLines(false);
        leftAxis.setValueFormatter(new MyValueFormatter(" %"));

        lineChart.animateX(1000);
        setLineDataCount();
    }


    /**
     * Reads exactly seven days, so getDayPassingRate() must hold at least seven elements. A day
     * whose rate is null is plotted at 0 instead of being left out.
     */
    private void setLineDataCount() {
        ArrayList<Entry> yValues1 = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            KBChart3Sub1Bean.KBChart3Sub1Sub1Bean timeBean = bean.getDayPassingRate().get(i);
            float passingRate = 0;
            if (timeBean.getPassingRate() != null) {
                passingRate = Float.parseFloat(timeBean.getPassingRate());
            }
            yValues1.add(new Entry(i, passingRate));
        }
        LineDataSet dataSet1 = new LineDataSet(yValues1, "");
        dataSet1.setDrawVerticalHighlightIndicator(false);
        dataSet1.setDrawIcons(false);
        dataSet1.setDrawValues(false);
        dataSet1.setColor(Color.rgb(105, 133, 242));
        dataSet1.setCircleColor(Color.rgb(105, 133, 242));
        dataSet1.setLineWidth(1f);
        dataSet1.setCircleRadius(3f);
        dataSet1.setCircleRadius(2f);
        dataSet1.setFormLineWidth(1f);
        dataSet1.setValueTextSize(9f);
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet1);
        LineData data = new LineData(dataSets);
        lineChart.setData(data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_my_home_page, container, false);
        SegmentedGroup segmentedGroup0 = view.findViewById(R.id.row_0);
        segmentedGroup0.setOnCheckedChangeListener((group, checkId) -> {
            switch (checkId) {
                case R.id.bottom_ll:
                    timeNode = 0;
                    break;
                case R.id.bottom_ll1:
                    timeNode = 1;
                    break;
                case R.id.bottom_toolbar:
                    timeNode = 2;
                    break;
                default:
                    break;
            }
            presenter.requestQualityControl(timeNode);
        });
        // The chart fields and presenter must be set before the first request, because the
        // callback draws into these charts.
        pieChart = view.findViewById(R.id.plan_number);
        lineChart = view.findViewById(R.id.plan_execute_date);
        presenter = new ChartDataPresenter(getContext(), this);
        presenter.requestQualityControl(timeNode);
        return view;
    }

    @Override
    public void resultDailyAllExceptionCount(boolean result, KBChart5Sub2Bean kbChart5sub2Bean, String msg) {
    }

    @Override
    public void resultDailyUntreatedExceptionDetail(boolean result, List<KBChart5Sub1Bean> kbChart5sub1Bean, String msg) {
    }

    @Override
    public void resultEverydayExceptionCount(boolean result, List<List<KBChart4Sub1Bean>> kbChart4sub1Bean, String msg) {
    }

    @Override
    public void resultMonthOrderCount(boolean result, KBChart1Sub1Bean kbChart1sub1Bean, String msg) {
    }

    @Override
    public void resultOupPutANDArrivalStaffAmount(boolean result, KBChart1Sub2Bean kbChart1sub2Bean, String msg) {
    }

    @Override
    public void resultQualityControl(boolean result, KBChart3Sub1Bean kbChart3sub1Bean, String msg) {
        // Each success rebuilds both charts from the new bean, which reapplies their settings and
        // replays the animations. On failure, the message is shown as a toast and the previous
        // charts stay as they were.
        if (result) {
            bean = kbChart3sub1Bean;
            initPieChartView();
            initLineChartView();
        } else {
            CustomToast.showToast(getContext(), msg);
        }
    }

    @Override
    public void resultUntreatedExceptionCount(boolean result, List<KBChart4Sub1Bean> list, String msg) {
    }

    @Override
    public void resultWorkshopControl(boolean result, KBChart2Sub1Bean kbChart2sub1Bean, String msg) {
    }
}
