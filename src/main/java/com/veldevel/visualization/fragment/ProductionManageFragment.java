/*
 * Shows two production charts: a pie of order counts by status and a line chart of seven daily
 * values for output and staff. onCreateView finds both chart views, then asks a ChartDataPresenter
 * for two results. The presenter answers through the IChartView callbacks. resultMonthOrderCount
 * stores its bean and builds the pie, and resultOupPutANDArrivalStaffAmount stores its bean and
 * builds the line chart. Each init method reads the bean stored just before it, so it must not run
 * before its callback has succeeded. The other IChartView callbacks are left empty.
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

import java.util.ArrayList;
import java.util.List;

public class ProductionManageFragment extends Fragment implements IChartView {
    private PieChart pieChart;
    private LineChart lineChart;

    /**
     * Both beans stay null until their success callback assigns them. setData and setLineDataCount
     * dereference them without a null check.
     */
    private KBChart1Sub1Bean chart1Sub1Bean;
    private KBChart1Sub2Bean chart1Sub2Bean;

    /**
     * Turns off the legend, description, rotation, tap highlighting and drag deceleration, so the
     * pie is a fixed display. The 70 percent hole leaves room for the center text. Data is loaded
     * last, through setData, so chart1Sub1Bean must already be set.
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
     * Builds four slices from the bean's amount strings. Each string must be numeric text, or
     * Float.parseFloat throws NumberFormatException.
     */
    private void setData() {
        ArrayList<PieEntry> entries = new ArrayList<>();

        String names[] = new String[]{"生产中", "已延期", "已完成", "未开始"};
        float productionAmount = Float.parseFloat(chart1Sub1Bean.getProductionAmount());
        float postponeAmount = Float.parseFloat(chart1Sub1Bean.getPostponeAmount());
        float completedAmount = Float.parseFloat(chart1Sub1Bean.getCompletedAmount());
        float notStartAmount = Float.parseFloat(chart1Sub1Bean.getNotStartAmount());

        // names, values and colors are matched by index. For example, index 1 pairs the postponed
        // amount with its label and with the second color, rgb(252, 81, 78). The loop bound of 4
        // matches the length of both arrays.
        float[] values = new float[]{productionAmount, postponeAmount, completedAmount, notStartAmount};
        for (int i = 0; i < 4; i++) {
            entries.add(new PieEntry(values[i], names[i]));
        }
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(5f);   //区块间隙
        // Colors are applied in entry order, so the fourth color always goes to the fourth slice.
        ArrayList<Integer> colors = new ArrayList<>();
        colors.add(Color.rgb(105, 133, 242));
        colors.add(Color.rgb(252, 81, 78));
        colors.add(Color.rgb(148, 228, 69));
        colors.add(Color.rgb(255, 213, 76));
        dataSet.setColors(colors);

        // Labels sit outside the slices and are joined to them by connector lines drawn in each
        // slice's color.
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
        // The center shows a label, then on a second line the bean's total as given. A total of
        // "120" displays as the label above 120.
        pieChart.setCenterText("订单数量" + "\n" + chart1Sub1Bean.getTotal());
        pieChart.setCenterTextSize(18f);
        pieChart.setData(data);
        // invalidate makes the chart redraw with the new data.
        pieChart.invalidate();
    }


    /**
     * Dragging, scaling and pinch zoom are disabled, so all seven points stay in view. X
     * granularity 1 with 7 labels puts one label on each integer index from 0 to 6. Both Y axes
     * start at 0. setLineDataCount is called last, so chart1Sub2Bean must already be set.
     */
    public void initLineChartView() {
        lineChart.getDescription().setEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        lineChart.setExtraOffsets(20, 20, 20, 0);
        lineChart.getLegend().setForm(Legend.LegendForm.LINE);
        XAxis xAxis1 = lineChart.getXAxis();
        xAxis1.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis1.setDrawGridLines(false);
        xAxis1.setTextSize(10);
        xAxis1.setGranularity(1);
        xAxis1.setLabelCount(7);
        xAxis1.setCenterAxisLabels(false);
        // Turns an x index into a date taken from the arrival staff list at the same index. For
        // example, value 2.0 reads element 2 and returns "month-day". Both series share x indices
        // 0 to 6, so these dates label the output points too. The list must cover every index the
        // axis labels.
        xAxis1.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                KBChart1Sub2Bean.KBChart1Sub2DataSubDataBean timeBean =
                        chart1Sub2Bean.getArrivalStaffAmount().get((int) value);
                return (timeBean.getMonth() + "-" + timeBean.getDay());
            }
        });

        // The marker view is tied to the chart so it can stay inside the chart's bounds when it is
        // shown.
        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.calendar_body);
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv); // Set the marker to the chart
        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setAxisMinimum(0f);
        leftAxis.setLabelCount(5);
        leftAxis.setDrawGridLines(false);
        // The right axis repeats the left axis settings, giving matching scales on both sides.
        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setAxisMinimum(0f);
        rightAxis.setLabelCount(5);
        rightAxis.setDrawGridLines(false);
        lineChart.animateX(1000);
        setLineDataCount();
    }

    /**
     * Reads exactly the first seven entries of each list. Both lists must hold at least seven
     * elements, and each amount must be numeric text. Output is drawn in red and staff in blue,
     * the same colors the pie uses for its first two slices.
     */
    private void setLineDataCount() {
        ArrayList<Entry> yValues1 = new ArrayList<>();

        for (int i = 0; i < 7; i++) {
            float value;
            value = Float.parseFloat(chart1Sub2Bean.getOupPut().get(i).getAmount());
            yValues1.add(new Entry(i, value));
        }
        LineDataSet dataSet1 = new LineDataSet(yValues1, "产量");

        dataSet1.setDrawVerticalHighlightIndicator(false);
        dataSet1.setDrawIcons(false);
        dataSet1.setDrawValues(false);
        dataSet1.setColor(Color.rgb(252, 81, 78));
        dataSet1.setCircleColor(Color.rgb(252, 81, 78));
        dataSet1.setLineWidth(1f);
        dataSet1.setCircleRadius(3f);
        dataSet1.setCircleRadius(2f);
        dataSet1.setFormLineWidth(1f);
        dataSet1.setValueTextSize(9f);

        ArrayList<Entry> yValues2 = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            float value;
            value = Float.parseFloat(chart1Sub2Bean.getArrivalStaffAmount().get(i).getAmount());
            yValues2.add(new Entry(i, value));
        }
        LineDataSet dataSet2 = new LineDataSet(yValues2, "人员");

        dataSet2.setDrawVerticalHighlightIndicator(false);
        dataSet2.setDrawIcons(false);
        dataSet2.setDrawValues(false);
        dataSet2.setColor(Color.rgb(105, 133, 242));
        dataSet2.setCircleColor(Color.rgb(105, 133, 242));
        dataSet2.setLineWidth(1f);
        dataSet2.setCircleRadius(3f);
        dataSet2.setCircleRadius(2f);
        dataSet2.setFormLineWidth(1f);
        dataSet2.setValueTextSize(9f);
        // Both series go into one LineData, so they share the axes. The line-form legend shows the
        // two labels.
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        dataSets.add(dataSet1);
        dataSets.add(dataSet2);
        LineData data = new LineData(dataSets);
        lineChart.setData(data);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The chart fields are assigned before any request is sent, because the callbacks that
        // build the charts read these fields.
        View view = inflater.inflate(R.layout.fragment_message, container, false);
        pieChart = view.findViewById(R.id.optionspicker);
        lineChart = view.findViewById(R.id.options2);
        //请求数据
        ChartDataPresenter chartDataPresenter = new ChartDataPresenter(getContext(), this);
        //当月订单数量
        chartDataPresenter.requestMonthOrderCount();
        //获取7天的产量和人员数量
        chartDataPresenter.requestOupPutANDArrivalStaffAmount();
        return view;
    }

    /**
     * This fragment only uses the order count result and the output and staff result. It ignores
     * the other callbacks.
     */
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
        // On success, the bean is stored first, because initPieChartView reads it. On failure, the
        // presenter's message is shown as a toast and the pie stays empty.
        if (result) {
            chart1Sub1Bean = kbChart1sub1Bean;
            initPieChartView();
        } else {
            CustomToast.showToast(getContext(), msg);
        }
    }

    @Override
    public void resultOupPutANDArrivalStaffAmount(boolean result, KBChart1Sub2Bean kbChart1sub2Bean, String msg) {
        // Same pattern as the pie: the bean must be stored before initLineChartView reads it. On
        // failure, the message is shown and the chart is not built.
        if (result) {
            chart1Sub2Bean = kbChart1sub2Bean;
            initLineChartView();
        } else {
            CustomToast.showToast(getContext(), msg);
        }
    }

    @Override
    public void resultQualityControl(boolean result, KBChart3Sub1Bean kbChart3sub1Bean, String msg) {
    }

    @Override
    public void resultUntreatedExceptionCount(boolean result, List<KBChart4Sub1Bean> list, String msg) {
    }

    @Override
    public void resultWorkshopControl(boolean result, KBChart2Sub1Bean kbChart2sub1Bean, String msg) {
    }
}
