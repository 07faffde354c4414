/*
 * Shows the current number of untreated exceptions for each of three types in three text views,
 * and a stacked horizontal bar chart of the daily counts per type. onCreateView finds the views
 * and sends two presenter requests, and their results come back through the IChartView callbacks.
 * The untreated-count callback routes each bean by its type id. The daily-count callback saves the
 * nested list in lists2 and then builds the chart. Both the axis label formatter and setData read
 * lists2, so it must be set before the chart is built or drawn.
 */
package com.veldevel.visualization.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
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

public class AbnormalManageFragment extends Fragment implements IChartView {

    private TextView textView1, textView2, textView3;
    private HorizontalBarChart chart;

    /**
     * The outer index is the exception type (0 to 2 are read) and the inner index is the day (0 to
     * 6 are read). It needs at least three inner lists with at least seven entries each.
     */
    private List<List<KBChart4Sub1Bean>> lists2;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_footer_style_3, container, false);
        textView1 = view.findViewById(R.id.task_new_title);
        textView2 = view.findViewById(R.id.task_new_type);
        textView3 = view.findViewById(R.id.task_operation_bottom_layout);
        chart = view.findViewById(R.id.change_pwd_toolbar);

        ChartDataPresenter presenter = new ChartDataPresenter(getContext(), this);
        presenter.requestDntreatedExceptionCount();
        presenter.requestEverydayExceptionCount();
        return view;
    }

    /**
     * Turns off dragging, scaling and pinch zoom, hides both Y axes' labels and grid lines, fixes
     * both minimums at 0, attaches a marker view, and starts a one-second Y animation before
     * adding the data.
     */
    private void initBarChartView() {
        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(false);

        chart.getDescription().setEnabled(false);

        chart.setDragEnabled(false);
        chart.setScaleEnabled(false);
        chart.setPinchZoom(false);

        XAxis xAxis = chart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setGranularity(1f); // only intervals of 1 day
        // Seven labels match the seven bars that setData creates.
        xAxis.setLabelCount(7);


        // Converts a bar's x position into a "month/day" label from the first type's list, on the
        // assumption that every type's list uses the same day order. For example, value 3.0 reads
        // lists2.get(0).get(3), and month 5 with day 12 gives "5/12". The value is truncated by
        // the cast, and lists2 is read at draw time.
        xAxis.setValueFormatter(new ValueFormatter() {

            @Override
            public String getFormattedValue(float value) {
                KBChart4Sub1Bean chart4Sub1Bean = lists2.get(0).get((int) value);
                return chart4Sub1Bean.getMonth() + "/" + chart4Sub1Bean.getDay();
            }
        });

        YAxis leftAxis = chart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(false);
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = chart.getAxisRight();
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);
        rightAxis.setAxisMinimum(0f);

        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.calendar_body);
        mv.setChartView(chart); // For bounds control
        chart.setMarker(mv); // Set the marker to the chart

        chart.animateY(1000);

        setData();
    }

    /**
     * Builds exactly seven stacked entries at x = 0 to 6. For example, if day 0 has counts 2, 1
     * and 4 for the three types, the bar at x 0 has segments 2, 1 and 4 and a total length of 7.
     * Shorter lists throw IndexOutOfBoundsException.
     */
    private void setData() {

        ArrayList<BarEntry> values = new ArrayList<>();

        // one stacked bar per day, one stack segment per exception type
        for (int i = 0; i < 7; i++) {
            float val1 = lists2.get(0).get(i).getNumber();
            float val2 = lists2.get(1).get(i).getNumber();
            float val3 = lists2.get(2).get(i).getNumber();

            values.add(new BarEntry(i, new float[]{val1, val2, val3}));
        }

        BarDataSet set1 = new BarDataSet(values, "");
        set1.setDrawIcons(false);
        set1.setDrawValues(false);
        // The colors and stack labels follow the segment order val1, val2, val3, which is the
        // outer index of lists2.
        set1.setColors(Color.rgb(105, 133, 242),Color.rgb(148, 228, 69),Color.rgb(255, 213, 76));
        set1.setStackLabels(new String[]{"任务异常", "节拍异常", "库存异常"});

        ArrayList<IBarDataSet> dataSets = new ArrayList<IBarDataSet>();
        dataSets.add(set1);

        BarData data = new BarData(dataSets);

        data.setValueTextSize(10f);
        // Each bar fills 0.6 of an x unit, leaving a gap of 0.4. setFitBars pads the x range so
        // the outer bars are not cut off.
        data.setBarWidth(0.6f);

        chart.setFitBars(true);

        chart.setData(data);
    }

    @Override
    public void resultOupPutANDArrivalStaffAmount(boolean success, KBChart1Sub2Bean chart1Sub2Bean, String message) {

    }

    @Override
    public void resultMonthOrderCount(boolean success, KBChart1Sub1Bean orderCountBean, String message) {

    }

    @Override
    public void resultQualityControl(boolean success, KBChart3Sub1Bean qualityControlBean, String message) {

    }

    @Override
    public void resultWorkshopControl(boolean success, KBChart2Sub1Bean workshopControlBean, String message) {

    }

    @Override
    public void resultUntreatedExceptionCount(boolean success, List<KBChart4Sub1Bean> chart4Sub1Beans,
                                              String message) {
        // Type ids 1 to 3 pick the text view, and any other id is ignored. A repeated id
        // overwrites the earlier value, and a type that is missing leaves its text view unchanged.
        if (success) {
            for (KBChart4Sub1Bean chart4Sub1Bean : chart4Sub1Beans) {
                switch (chart4Sub1Bean.getExceptionInfoId()) {
                    case 1:
                        textView1.setText(String.valueOf(chart4Sub1Bean.getNumber()));
                        break;
                    case 2:
                        textView2.setText(String.valueOf(chart4Sub1Bean.getNumber()));
                        break;
                    case 3:
                        textView3.setText(String.valueOf(chart4Sub1Bean.getNumber()));
                        break;
                }
            }
        } else {
            CustomToast.showToast(getContext(), message);
        }
    }

    @Override
    public void resultEverydayExceptionCount(boolean success, List<List<KBChart4Sub1Bean>> chart4Sub1Beans,
                                             String message) {
        if (success) {
            // Saved before initBarChartView, because both setData and the x-axis formatter read
            // lists2.
            this.lists2 = chart4Sub1Beans;
            initBarChartView();
        } else {
            CustomToast.showToast(getContext(), message);
        }
    }

    @Override
    public void resultDailyUntreatedExceptionDetail(boolean success, List<KBChart5Sub1Bean> chart5Sub1Beans,
                                                    String message) {

    }

    @Override
    public void resultDailyAllExceptionCount(boolean success, KBChart5Sub2Bean chart5Sub2Bean, String message) {

    }
}
