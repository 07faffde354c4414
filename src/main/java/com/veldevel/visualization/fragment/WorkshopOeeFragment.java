/*
 * Shows each device's OEE ratio for one workshop as a horizontal bar chart over a chosen date
 * range. onCreateView reads the workshop id and token from the arguments and asks
 * WorkshopOeePresenter for today's data. The presenter answers through resultWorkshopOee, which
 * hides the progress HUD and shows either the chart or the no-data layout. The start and end date
 * strings are shared state between the two date pickers, the query button and the today button.
 * Picking a start date clears the end date, and a query is refused until a new end date is picked.
 */
package com.veldevel.visualization.fragment;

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
import com.github.mikephil.charting.components.Description;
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
import com.veldevel.visualization.bean.WorkshopOeeBean;
import com.veldevel.visualization.interfaces.IWorkshopOeeView;
import com.veldevel.visualization.presenter.WorkshopOeePresenter;
import com.veldevel.visualization.util.CustomToast;
import com.veldevel.visualization.util.ToolUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WorkshopOeeFragment extends Fragment implements IWorkshopOeeView, View.OnClickListener {
    private KProgressHUD progressHUD;
    private WorkshopOeePresenter presenter;
    private int workshopId;
    /**
     * todayTime is the date string captured in initView. It is the upper bound for both pickers
     * and the value the today button restores. currentEndTime becomes "" after a new start date is
     * picked.
     */
    private String token, currentStartTime, currentEndTime, todayTime;
    private HorizontalBarChart barChart;
    private LinearLayout noData;
    private TextView startTimeView, endTimeView;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //. 加载布局
        View rootView = inflater.inflate(R.layout.dialog_fragment_common_single_btn_without_image, container, false);
        initView(rootView);
        // Bundle.getInt returns 0 when "wsId" is missing, so the request would then go out with
        // workshop id 0.
        workshopId = getArguments().getInt("wsId");
        token = getArguments().getString("token");
        progressHUD = ToolUtils.initProgressHUD(getActivity());
        presenter = new WorkshopOeePresenter(getActivity(), this);
        // todayTime is assigned in initView, so initView must run before this request or a null
        // date would be sent.
        presenter.requestWorkshopOee(workshopId, token, todayTime, todayTime);
        // The HUD is dismissed in resultWorkshopOee, so every request must be answered through
        // that callback or the HUD stays on screen.
        progressHUD.show();
        return rootView;
    }

    private void initView (View rootView) {
        this.barChart = rootView.findViewById(R.id.device_info_check_layout);
        noData = rootView.findViewById(R.id.device_info_check_tag);
        // barChart must already be found before initBarChart runs, because initBarChart configures
        // it directly.
        initBarChart();
        startTimeView = rootView.findViewById(R.id.device_info_by_scan_tool_bar);
        endTimeView = rootView.findViewById(R.id.device_info_by_terminal_toolbar);
        TextView query = rootView.findViewById(R.id.device_info);
        TextView today = rootView.findViewById(R.id.device_info_by_scan_tool_bar_title);

        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        query.setOnClickListener(this);
        today.setOnClickListener(this);

        // A single date string fills both displayed dates and todayTime, so the first request
        // covers only today.
        String time = ToolUtils.getCurrentTime();
        startTimeView.setText(time);
        endTimeView.setText(time);
        currentStartTime = time;
        currentEndTime = time;
        todayTime = time;
    }

    private void initBarChart () {
        Legend legend = barChart.getLegend();
        legend.setEnabled(false);
        //. x轴
        XAxis xAxis = barChart.getXAxis();
        //. 设置X轴上值的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        //. 不绘制网格线
        xAxis.setDrawGridLines(false);
        //. 设置label的最小间隔
        xAxis.setGranularity(1);
        //. 设置x轴label字体倾斜角度
        xAxis.setLabelRotationAngle(-45);
        //. y轴
        YAxis yAxisRight = barChart.getAxisRight();
        //. 不绘制网格线
        yAxisRight.setDrawGridLines(false);
        // The right axis keeps only its zero line and a fixed 0–100 range. Bar values are ratios
        // times 100, and the limit lines are placed on this axis.
        yAxisRight.setDrawZeroLine(true);
        yAxisRight.setDrawLabels(false);
        yAxisRight.setAxisMinimum(0);
        yAxisRight.setAxisMaximum(100);
        //. 限制线绘制在数据下方
        yAxisRight.setDrawLimitLinesBehindData(true);
        //. y轴
        YAxis yAxisLeft = barChart.getAxisLeft();
        // The data set is never given an axis, so it uses the library's default left axis. The
        // hidden left axis therefore gets the same 0–100 range, so bars line up with the limit
        // lines drawn on the right axis.
        yAxisLeft.setEnabled(false);
        yAxisLeft.setAxisMinimum(0);
        yAxisLeft.setAxisMaximum(100);
        //. 在bar上方绘制值
        barChart.setDrawValueAboveBar(true);
        //. 数据描述是否绘制
        Description description = barChart.getDescription();
        description.setEnabled(false);
        //. 双指缩放
        barChart.setPinchZoom(false);
        //. 双击缩放
        barChart.setDoubleTapToZoomEnabled(false);
        //. 设置图表不可用
        barChart.setEnabled(false);
        //. 在图表中无数据时的提示,可自定义
        barChart.setNoDataText("");
        //. 添加限制线
        for(int i = 1; i < 5; i++) {
            LimitLine limitLine = new LimitLine(20 * i);
            limitLine.setLineColor(ContextCompat.getColor(getActivity(), R.color.color_gray5));
            limitLine.setLineWidth(1F);
            limitLine.enableDashedLine(6F, 4F, 0.5F);
            yAxisRight.addLimitLine(limitLine);
        }
    }

    @Override
    public void resultWorkshopOee (boolean success, List<WorkshopOeeBean> barBeans, String tips) {
        // The HUD is dismissed before branching, so it closes on success and on failure alike.
        progressHUD.dismiss();
        if(success) {
            // A null or empty list hides the chart and shows the no-data layout.
            if(barBeans != null && barBeans.size() > 0) {
                barChart.setVisibility(View.VISIBLE);
                noData.setVisibility(View.GONE);
                showChartData(barBeans);
            }else {
                barChart.setVisibility(View.GONE);
                noData.setVisibility(View.VISIBLE);
            }
        }else {
            // On failure, a toast appears only when the message contains 时间. Any other failure
            // leaves the chart and no-data views as they were.
            if (tips.contains("时间")) CustomToast.showToast(getActivity(), tips, 2000);
        }
    }

    private void showChartData (List<WorkshopOeeBean> barBeans) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        for(int i = 0, len = barBeans.size(); i < len; i++){
            Float oeeRatio = barBeans.get(i).getOeeRatio();
            // A null or NaN ratio is drawn as 0; otherwise the ratio is scaled to a percentage,
            // e.g. 0.85 → 85. Each bar's x value is its list index.
            float value = oeeRatio == null || Float.isNaN(oeeRatio) ? 0 : oeeRatio * 100;
            entries.add(new BarEntry(i, value));
        }
        //. 将数据源放入BarDataSet
        BarDataSet darDataSet = new BarDataSet(entries, "devId");
        //. 求全部的平均值
        float totalValue = 0;
        // Null ratios are skipped in the sum but still counted in the divisor, so they pull the
        // average down. For ratios 0.6, null, 0.9: (0.6 + 0.9) / 3 * 100 = 50.
        for(WorkshopOeeBean bean : barBeans) if(bean.getOeeRatio() != null) totalValue += bean.getOeeRatio();
        final float average = totalValue / barBeans.size() * 100;
        //. 设置颜色
        int[] colors = new int[barBeans.size()];
        for(int i = 0; i < barBeans.size(); i++){
            //. 将每个的Bar值和平均值对比,大于平均值就改色,否则都是紫色.
            Float ratio = barBeans.get(i).getOeeRatio();
            // A bar is red only when it is strictly above the average, otherwise purple. In the
            // example above, 60 and 90 are red and the null bar is purple. If every ratio is
            // equal, every bar is purple.
            colors[i] = ratio != null && ratio * 100.0 > average ? getActivity().getResources().getColor(R.color.color_workshop_alarm_stop_red) :
                getActivity().getResources().getColor(R.color.color_purple);
        }
        darDataSet.setColors(colors);
        BarData data = new BarData(darDataSet);
        //. 设值字体的大小
        data.setValueTextSize(12);
        //. 是否绘制值
        data.setDrawValues(true);
        //. 设置系列中的条形宽度,可能会覆盖组宽。
        data.setBarWidth(0.4f);
        // The data must be set before the axis formatter below is installed, so both use the same
        // bean order.
        barChart.setData(data);
        //. x轴显示内容
        final List<String> xAxisLabels = new ArrayList<>();
        // Labels are stored by index, so label i belongs to the bar with x = i.
        for(int i = 0; i < barBeans.size(); i++) xAxisLabels.add(barBeans.get(i).getDeviceCode());
        XAxis xAxis = barChart.getXAxis();
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue (float value) {
                int i = (int) value;
                // The axis value is truncated to an int, and positions outside the list get an
                // empty label. This covers axis steps beyond the last bar.
                if(i < 0 || i >= xAxisLabels.size()) return "";
                return xAxisLabels.get(i);
            }
        });
        barChart.animateXY(200, 200);
    }

    /**
     * 自定义x轴的标签
     */
    public class CustomXAxisRenderer extends XAxisRenderer {
        public CustomXAxisRenderer (ViewPortHandler viewPortHandler, XAxis xAxis,
                                    Transformer trans) {
            super(viewPortHandler, xAxis, trans);
        }

        @Override
        protected void drawLabel (Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegree) {
            // A label is split at newlines. The first part is drawn at the normal anchor.
            String[] split = formattedLabel.split("\n");
            Utils.drawXAxisValue(c, split[0], x, y, mAxisLabelPaint, anchor, angleDegree);
            // A second line is drawn only when there are exactly two parts. It is shifted right
            // and down by the label text size. With three or more parts, only the first is shown.
            if(split.length == 2) {
                float descHeight = mAxisLabelPaint.getTextSize();
                Utils.drawXAxisValue(c, split[1], x + descHeight, y + descHeight, mAxisLabelPaint, anchor, angleDegree);
            }
        }
    }

    @Override
    public void onClick (View v) {
        // Each listened view id is forwarded to onClickEvent. Ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.device_info_by_scan_tool_bar:
                onClickEvent(R.id.device_info_by_scan_tool_bar);
                break;
            case R.id.device_info_by_terminal_toolbar:
                onClickEvent(R.id.device_info_by_terminal_toolbar);
                break;
            case R.id.device_info:
                onClickEvent(R.id.device_info);
                break;
            case R.id.device_info_by_scan_tool_bar_title:
                onClickEvent(R.id.device_info_by_scan_tool_bar_title);
                break;
        }
    }

    private void onClickEvent (int id) {
        switch (id) {
            case R.id.device_info_by_scan_tool_bar:
                // The start picker allows dates from 2010-01-01 (Calendar months start at 0) up to
                // today, and opens on the current start date.
                Calendar systemCalendar = Calendar.getInstance(Locale.CHINA);
                Calendar currentCalendar = Calendar.getInstance(Locale.CHINA);
                Calendar startCalendar = Calendar.getInstance(Locale.CHINA);
                systemCalendar.set(2010, 0, 1);
                // Dates are read by fixed character positions: year at 0–3, month at 5–6, day at
                // 8–9. The strings must be at least 10 characters in that layout. The month has 1
                // subtracted because Calendar months are zero-based.
                currentCalendar.set(Integer.valueOf(todayTime.substring(0, 4)),
                    Integer.valueOf(todayTime.substring(5, 7)) - 1,
                    Integer.valueOf(todayTime.substring(8, 10)));
                startCalendar.set(Integer.valueOf(currentStartTime.substring(0, 4)),
                    Integer.valueOf(currentStartTime.substring(5, 7)) - 1,
                    Integer.valueOf(currentStartTime.substring(8, 10)));
                //. 时间选择器
                TimePickerBuilder startDialog = new TimePickerBuilder(getActivity(), (date, v) -> {
                    // Choosing a start clears the end date, because the allowed end range depends
                    // on the start. The query button then demands a new end date.
                    currentStartTime = ToolUtils.getTime(date.getTime());
                    startTimeView.setText(currentStartTime);
                    endTimeView.setText("");
                    currentEndTime = "";
                }).setRangDate(systemCalendar, currentCalendar).setDate(startCalendar);
                startDialog.build().show();
                break;
            case R.id.device_info_by_terminal_toolbar:
                Calendar currentCalendar1 = Calendar.getInstance(Locale.CHINA);
                Calendar startCalendar1 = Calendar.getInstance(Locale.CHINA);
                Calendar endCalendar1 = Calendar.getInstance(Locale.CHINA);
                currentCalendar1.set(Integer.valueOf(todayTime.substring(0, 4)),
                    Integer.valueOf(todayTime.substring(5, 7)) - 1, Integer.valueOf(todayTime.substring(8, 10)));
                startCalendar1.set(Integer.valueOf(currentStartTime.substring(0, 4)),
                    Integer.valueOf(currentStartTime.substring(5, 7)) - 1,
                    Integer.valueOf(currentStartTime.substring(8, 10)));
                endCalendar1.set(Integer.valueOf(currentStartTime.substring(0, 4)),
                    Integer.valueOf(currentStartTime.substring(5, 7)) - 1,
                    Integer.valueOf(currentStartTime.substring(8, 10)));
                // The end limit is the start plus 6 days, giving a window of at most seven days
                // counted inclusively.
                endCalendar1.add(Calendar.DATE, 6);
                Calendar lastCalendar;
                // The end picker stops at whichever is earlier, today or start + 6. A start 3 days
                // before today ends the range today. A start 10 days back ends it at start + 6.
                if(currentCalendar1.getTimeInMillis() < endCalendar1.getTimeInMillis()) {
                    lastCalendar = currentCalendar1;
                }else {
                    lastCalendar = endCalendar1;
                }
                //. 时间选择器
                TimePickerBuilder endDialog = new TimePickerBuilder(getActivity(), (date, v) -> {
                    currentEndTime = ToolUtils.getTime(date.getTime());
                    endTimeView.setText(currentEndTime);
                }).setRangDate(startCalendar1, lastCalendar).setDate(startCalendar1);
                endDialog.build().show();
                break;
            case R.id.device_info:
                // currentEndTime is empty only after a new start date was picked without a
                // matching end date.
                if(currentEndTime.isEmpty()) {
                    CustomToast.showToast(getActivity(), "请选择结束日期", 2000);
                    return;
                }
                presenter.requestWorkshopOee(workshopId, token, currentStartTime, currentEndTime);
                progressHUD.show();
                break;
            // This resets both dates to today without sending a request. The chart keeps its data
            // until the query button is pressed.
            case R.id.device_info_by_scan_tool_bar_title:
                startTimeView.setText(todayTime);
                endTimeView.setText(todayTime);
                currentStartTime = todayTime;
                currentEndTime = todayTime;
                break;
        }
    }
}
