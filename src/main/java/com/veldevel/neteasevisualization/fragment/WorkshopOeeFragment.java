/*
 * Shows per-device OEE for one workshop as a horizontal bar chart over a chosen date range.
 * onCreateView reads the workshop id and token from the arguments, sets up the views and chart,
 * and asks WorkshopOeePresenter for today's data while a progress HUD is shown. The presenter
 * answers through resultWorkshopOee, which dismisses the HUD and either fills the chart or shows
 * the no-data layout. The start, end, search and reset views share the currentStartTime and
 * currentEndTime strings: picking a start clears the end, and search only sends a request once an
 * end has been chosen. Dates stay as strings from ToolUtils and are parsed back by character
 * position into Calendar values for the pickers.
 */
package com.veldevel.neteasevisualization.fragment;

import android.graphics.Canvas;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.bean.WorkshopOeeBean;
import com.veldevel.neteasevisualization.interfaces.IWorkshopOeeView;
import com.veldevel.neteasevisualization.presenter.WorkshopOeePresenter;
import com.veldevel.neteasevisualization.util.CustomToast;
import com.veldevel.neteasevisualization.util.ToolUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WorkshopOeeFragment extends Fragment implements IWorkshopOeeView, View.OnClickListener {
    private HorizontalBarChart barChart;
    private WorkshopOeePresenter presenter;
    private int workshopId;
    private String token;

    private TextView startTimeView;
    private TextView endTimeView;
    /**
     * These hold the range sent on search. currentEndTime is empty from the moment a new start
     * date is picked until an end date is chosen.
     */
    private String currentStartTime;
    private String currentEndTime;
    /**
     * Set once in initView and never updated afterwards. It bounds both pickers and is what reset
     * restores, so it stays on the day the view was created.
     */
    private String todayTime;
    private LinearLayout noData;
    private KProgressHUD progressHUD;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View overviewView = inflater.inflate(R.layout.fragment_device_overview, container, false);
        // initView must run before the request below, because it fills todayTime, which is passed
        // as both the start and the end of the first query.
        initView(overviewView);

        workshopId = getArguments().getInt("wsId");
        token = getArguments().getString("token");

        progressHUD = ToolUtils.initProgressHUD(getActivity());

        presenter = new WorkshopOeePresenter(getActivity(), this);
        presenter.requestWorkshopOee(workshopId, token, todayTime, todayTime);
        progressHUD.show();

        return overviewView;
    }

    private void initView(View view) {
        barChart = view.findViewById(R.id.device_overview_chart);
        noData = view.findViewById(R.id.device_overview_no_data);
        initBarChart();

        startTimeView = view.findViewById(R.id.device_oee_start_time_view);
        endTimeView = view.findViewById(R.id.device_oee_end_time_view);
        TextView searchView = view.findViewById(R.id.device_oee_search_view);
        TextView resetView = view.findViewById(R.id.device_oee_reset_view);
        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        searchView.setOnClickListener(this);
        resetView.setOnClickListener(this);

        currentStartTime = currentEndTime = todayTime = ToolUtils.getCurrentTime();
        startTimeView.setText(currentStartTime);
        endTimeView.setText(currentEndTime);
    }

    private void initBarChart() {
        Legend legend = barChart.getLegend();
        legend.setEnabled(false);

        XAxis xAxis = barChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        // Granularity 1 keeps labels on whole positions, matching the integer x values set in
        // showChartData and the index lookup done by the label formatter.
        xAxis.setGranularity(1.0f);
        xAxis.setLabelRotationAngle(-45f);

        YAxis rightAxis = barChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawZeroLine(true);
        rightAxis.setDrawLabels(false);
        // Both axes are fixed to 0–100 because showChartData multiplies each ratio by 100 into a
        // percentage.
        rightAxis.setAxisMinimum(0f);
        rightAxis.setAxisMaximum(100f);
        rightAxis.setDrawLimitLinesBehindData(true);

        YAxis leftAxis = barChart.getAxisLeft();
        leftAxis.setEnabled(false);
        leftAxis.setAxisMinimum(0f);
        leftAxis.setAxisMaximum(100f);

        barChart.setDrawValueAboveBar(true);
        barChart.getDescription().setEnabled(false);
        barChart.setPinchZoom(false);
        barChart.setDoubleTapToZoomEnabled(false);
        barChart.setEnabled(false);
        barChart.setNoDataText("");

        // Adds dashed reference lines at 20, 40, 60 and 80 on the right axis, drawn behind the
        // bars.
        for (int i = 1; i < 5; i++) {
            LimitLine limitLine = new LimitLine(20 * i);
            limitLine.setLineColor(ContextCompat.getColor(getActivity(), R.color.color_light_light_gray));
            limitLine.setLineWidth(1f);
            limitLine.enableDashedLine(6f, 4f, .5f);
            rightAxis.addLimitLine(limitLine);
        }
    }

    @Override
    public void resultWorkshopOee(boolean success, List<WorkshopOeeBean> beans, String msg) {
        progressHUD.dismiss();

        if (success) {
            // On success, a null or empty list swaps the chart for the no-data layout instead of
            // drawing an empty chart.
            if (beans != null && beans.size() > 0) {
                barChart.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
                showChartData(beans);
            } else {
                barChart.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
            }
        } else {
            // On failure the chart and the no-data layout keep their current visibility. A toast
            // appears only when the message contains this substring.
            if (msg.contains("时间")) {
                CustomToast.showToast(getActivity(), msg, 2000);
            }
        }
    }

    private void showChartData(List<WorkshopOeeBean> beans) {
        ArrayList<BarEntry> barEntries = new ArrayList<>();
        // Each device becomes one bar at x equal to its list index. A null or NaN ratio is drawn
        // as 0; any other ratio is multiplied by 100, so 0.85 becomes 85.
        for (int i = 0; i < beans.size(); i++) {
            float oee;
            Float oeeRatio = beans.get(i).getOeeRatio();
            if (oeeRatio == null || Float.isNaN(oeeRatio)) {
                oee = 0f;
            } else {
                oee = oeeRatio * 100;
            }
            barEntries.add(new BarEntry(i, oee));
        }

        BarDataSet barDataSet = new BarDataSet(barEntries, "devId");

        // The sum skips null and NaN ratios, but the average below still divides by the full list
        // size, so those devices lower the average.
        float totalOee = 0;
        for (WorkshopOeeBean bean : beans) {
            Float oeeRatio = bean.getOeeRatio();
            if (oeeRatio != null && !Float.isNaN(oeeRatio)) {
                totalOee += oeeRatio;
            }
        }

        // Bars above the average are blue, the rest red
        float avgOee = totalOee / beans.size() * 100;
        // Example: ratios 0.5, 0.7 and null give a total of 1.2 and an average of 1.2 / 3 * 100 =
        // 40. The 50 and 70 bars are blue and the null bar is red. A bar exactly at the average is
        // red, and a NaN ratio never compares greater, so it is red too.
        int[] bgColors = new int[beans.size()];
        for (int i = 0; i < beans.size(); i++) {
            Float oeeRatio = beans.get(i).getOeeRatio();
            if (oeeRatio != null && oeeRatio * 100.0 > avgOee) {
                bgColors[i] = getActivity().getResources().getColor(R.color.color_workshop_stop_blue);
            } else {
                bgColors[i] = getActivity().getResources().getColor(R.color.color_workshop_alarm_stop_red);
            }
        }
        // One color per entry, in the same index order as the bars.
        barDataSet.setColors(bgColors);

        final BarData barData = new BarData(barDataSet);
        barData.setValueTextSize(12f);
        barData.setDrawValues(true);
        barData.setBarWidth(0.4f);
        barChart.setData(barData);

        // Labels are stored in list order, so position i in the formatter returns the device code
        // of bar i.
        List<String> xAxisLabels = new ArrayList<>();
        for (int i = 0; i < beans.size(); i++) {
            xAxisLabels.add(beans.get(i).getDeviceCode());
        }

        barChart.getXAxis().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int index = (int) value;
                // Any position outside the list gets an empty label rather than an index error.
                if (index >= 0 && index < xAxisLabels.size()) {
                    return xAxisLabels.get(index);
                } else {
                    return "";
                }
            }
        });

        barChart.animateXY(200, 200);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.device_oee_start_time_view:
                Calendar startCalendar = Calendar.getInstance(Locale.CHINA);
                Calendar limitCalendar = Calendar.getInstance(Locale.CHINA);
                Calendar currentCalendar = Calendar.getInstance(Locale.CHINA);
                startCalendar.set(2010, 0, 1);
                // The date strings are read by position: year from characters 0–3, month from 5–6
                // and day from 8–9. The month is reduced by 1 because Calendar months start at 0.
                limitCalendar.set(Integer.valueOf(todayTime.substring(0, 4)),
                        Integer.valueOf(todayTime.substring(5, 7)) - 1,
                        Integer.valueOf(todayTime.substring(8, 10)));
                currentCalendar.set(Integer.valueOf(currentStartTime.substring(0, 4)),
                        Integer.valueOf(currentStartTime.substring(5, 7)) - 1,
                        Integer.valueOf(currentStartTime.substring(8, 10)));
                // Choosing a start date clears the end date. The end picker must then be reopened
                // with bounds based on the new start, and search is blocked until it is.
                new TimePickerBuilder(getActivity(), (date, v1) -> {
                    currentStartTime = ToolUtils.getTime(date.getTime());
                    this.startTimeView.setText(currentStartTime);
                    endTimeView.setText("");
                    currentEndTime = "";
                })
                        .setRangDate(startCalendar, limitCalendar)
                        .setDate(currentCalendar)
                        .build()
                        .show();
                break;
            case R.id.device_oee_end_time_view:
                Calendar todayCalendar = Calendar.getInstance(Locale.CHINA);
                Calendar startDateCalendar = Calendar.getInstance(Locale.CHINA);
                Calendar weekLaterCalendar = Calendar.getInstance(Locale.CHINA);
                todayCalendar.set(Integer.valueOf(todayTime.substring(0, 4)),
                        Integer.valueOf(todayTime.substring(5, 7)) - 1,
                        Integer.valueOf(todayTime.substring(8, 10)));
                startDateCalendar.set(Integer.valueOf(currentStartTime.substring(0, 4)),
                        Integer.valueOf(currentStartTime.substring(5, 7)) - 1,
                        Integer.valueOf(currentStartTime.substring(8, 10)));
                weekLaterCalendar.set(Integer.valueOf(currentStartTime.substring(0, 4)),
                        Integer.valueOf(currentStartTime.substring(5, 7)) - 1,
                        Integer.valueOf(currentStartTime.substring(8, 10)));
                // Example: a start on the 10th caps the end at the 16th, seven days counting both
                // ends. If today comes earlier, today is the cap instead.
                weekLaterCalendar.add(Calendar.DATE, 6);
                // End date is at most six days after the start date and never after today
                Calendar endLimitCalendar = todayCalendar.getTimeInMillis() >= weekLaterCalendar.getTimeInMillis() ? weekLaterCalendar : todayCalendar;
                // The end picker opens on the start date, which is also its lower bound, so an end
                // on the same day as the start is allowed.
                new TimePickerBuilder(getActivity(), (date, v12) -> {
                    currentEndTime = ToolUtils.getTime(date.getTime());
                    this.endTimeView.setText(currentEndTime);
                })
                        .setRangDate(startDateCalendar, endLimitCalendar)
                        .setDate(startDateCalendar)
                        .build()
                        .show();
                break;
            case R.id.device_oee_search_view:
                // This is empty only after a new start was picked without an end. No request is
                // sent and a fixed toast message is shown instead.
                if (currentEndTime.isEmpty()) {
                    CustomToast.showToast(getActivity(), "请选择结束日期", 2000);
                    return;
                }
                presenter.requestWorkshopOee(workshopId, token, currentStartTime, currentEndTime);
                progressHUD.show();
                break;
            case R.id.device_oee_reset_view:
                // Reset only restores today's range in the fields and strings. The chart keeps its
                // current data until search is pressed.
                startTimeView.setText(todayTime);
                endTimeView.setText(todayTime);
                currentStartTime = currentEndTime = todayTime;
                break;
        }
    }

    /**
     * X-axis renderer that can draw a label containing a newline as two stacked pieces.
     */
    public class CustomXAxisRenderer extends XAxisRenderer {

        public CustomXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
            super(viewPortHandler, xAxis, trans);
        }

        @Override
        protected void drawLabel(Canvas c, String formattedLabel, float x, float y,
                                 MPPointF anchor, float angleDegrees) {
            // Only a label with exactly one newline gets its second part drawn, shifted right and
            // down by one text size. A label with more newlines shows only its first part.
            String[] split = formattedLabel.split("\n");
            Utils.drawXAxisValue(c, split[0], x, y, mAxisLabelPaint, anchor, angleDegrees);
            if (split.length == 2) {
                // 调整第二行间距
                Utils.drawXAxisValue(c, split[1], x + mAxisLabelPaint.getTextSize(),
                        y + mAxisLabelPaint.getTextSize(), mAxisLabelPaint, anchor,
                        angleDegrees);
            }
        }
    }
}
