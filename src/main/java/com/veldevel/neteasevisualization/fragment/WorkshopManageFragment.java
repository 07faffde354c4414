/*
 * Shows workshop output for a chosen time range as a table of per-workshop figures and a
 * seven-point line chart with one line per workshop. onCreateView builds the segmented selector,
 * the RecyclerView with a column header, and a ChartDataPresenter, then requests workshop data for
 * timeNode 0. The presenter answers through resultWorkshopControl, which stores the bean, refills
 * the table from its first list and rebuilds the chart from its second list. Changing the segment
 * sends a new request, so each successful answer replaces both the table and the chart.
 */
package com.veldevel.neteasevisualization.fragment;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.adapter.ChartListCellAdapter;
import com.veldevel.neteasevisualization.bean.ChartListCellBean;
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

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

public class WorkshopManageFragment extends Fragment implements IChartView {
    private LineChart lineChart;
    private ChartDataPresenter presenter;
    private ChartListCellAdapter cellAdapter;
    /**
     * Time-range index sent to the presenter, 0, 1 or 2 for the three segment buttons; starts at
     * 0, the value button21 sets.
     */
    private int timeNode = 0;
    /**
     * Last successful workshop result, null until the first success. Both the x-axis formatter and
     * setLineDataCount read it, so the chart must not be built before it is set.
     */
    private KBChart2Sub1Bean bean;

    public WorkshopManageFragment(){
    }

    /**
     * Runs on each successful result, so every refresh applies these settings again and replays
     * the one-second x animation before the new data is set.
     */
    public void initLineChartView(){
        lineChart.getDescription().setEnabled(false);
        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);
        // Extra padding of 20 on the left, top and right, and none at the bottom.
        lineChart.setExtraOffsets(20, 20, 20, 0);
        Legend legend = lineChart.getLegend();
        //设置显示类型
        legend.setForm(Legend.LegendForm.LINE);
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(10);
        // Granularity 1 keeps x labels on whole indices, and seven labels match the seven points
        // per line, so the formatter gets x values from 0 to 6.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        xAxis.setCenterAxisLabels(false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Turns an x index into a month-day label taken from the first series, so all
                // lines share the first one's dates; for example, x=2 reads the third entry of the
                // first list.
                KBChart2Sub1Bean.KBChart2Sub1DataSubDataBean bean0 = bean.getList2().get(0).get((int)value);
                return bean0.getMonth() + "-" + bean0.getDay();
            }
        });
        // setChartView gives the marker its chart so it can position its popup within the chart's
        // bounds.
        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.custom_marker_view);
        mv.setChartView(lineChart);
        lineChart.setMarker(mv);
        // 获得左侧坐标轴
        YAxis axisLeft = lineChart.getAxisLeft();
        // Both y axes start at zero with five labels; the right axis uses the same settings as the
        // left.
        axisLeft.setAxisMinimum(0);
        axisLeft.setLabelCount(5);
        axisLeft.setDrawGridLines(false);
        // 获得右侧坐标轴
        YAxis axisRight = lineChart.getAxisRight();
        axisRight.setAxisMinimum(0);
        axisRight.setLabelCount(5);
        axisRight.setDrawGridLines(false);
        lineChart.animateX(1000);
        setLineDataCount();
    }
    /**
     * builds one line data set per factory model and sets them on the LineChart
     */
    private void setLineDataCount() {
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        // Palette indexed by series position: four fixed RGB colours first, then several
        // ColorTemplate arrays appended in turn, some of them twice.
        ArrayList<Integer> colorList = new ArrayList<>();
        colorList.add(Color.rgb(105,133,242));
        colorList.add(Color.rgb(252,81,78));
        colorList.add(Color.rgb(148,228,69));
        colorList.add(Color.rgb(255,213,76));
        int[] arr_normal = ColorTemplate.PASTEL_COLORS;
        for (int i = 0; i < arr_normal.length; i++) {
            colorList.add(arr_normal[i]);
        }
        int[] arr_normal1 = ColorTemplate.JOYFUL_COLORS;
        for (int i = 0; i < arr_normal1.length; i++) {
            colorList.add(arr_normal1[i]);
        }
        int[] arr_normal2 = ColorTemplate.LIBERTY_COLORS;
        for (int i = 0; i < arr_normal2.length; i++) {
            colorList.add(arr_normal2[i]);
        }
        int[] arr_normal3 = ColorTemplate.COLORFUL_COLORS;
        for (int i = 0; i < arr_normal3.length; i++) {
            colorList.add(arr_normal3[i]);
        }
        int[] arr_normal4 = ColorTemplate.VORDIPLOM_COLORS;
        for (int i = 0; i < arr_normal4.length; i++) {
            colorList.add(arr_normal4[i]);
        }
        int[] arr_normal5 = ColorTemplate.MATERIAL_COLORS;
        for (int i = 0; i < arr_normal5.length; i++) {
            colorList.add(arr_normal5[i]);
        }
        int[] arr_normal6 = ColorTemplate.PASTEL_COLORS;
        for (int i = 0; i < arr_normal6.length; i++) {
            colorList.add(arr_normal6[i]);
        }
        int[] arr_normal7 = ColorTemplate.JOYFUL_COLORS;
        for (int i = 0; i < arr_normal7.length; i++) {
            colorList.add(arr_normal7[i]);
        }
        int[] arr_normal8 = ColorTemplate.LIBERTY_COLORS;
        for (int i = 0; i < arr_normal8.length; i++) {
            colorList.add(arr_normal8[i]);
        }
        int[] arr_normal9 = ColorTemplate.COLORFUL_COLORS;
        for (int i = 0; i < arr_normal9.length; i++) {
            colorList.add(arr_normal9[i]);
        }
        int[] arr_normal10 = ColorTemplate.VORDIPLOM_COLORS;
        for (int i = 0; i < arr_normal10.length; i++) {
            colorList.add(arr_normal10[i]);
        }
        int setIndex = 0;
        // One data set per inner list of getList2. Each list needs at least seven entries whose
        // getPracticalOutput strings parse as floats, otherwise get or Float.parseFloat throws.
        for (List<KBChart2Sub1Bean.KBChart2Sub1DataSubDataBean> beans:bean.getList2()) {
            ArrayList<Entry> values1 = new ArrayList<>();
            for (int i = 0; i < 7; i++) {
                float fl1 = Float.parseFloat(beans.get(i).getPracticalOutput());
                // x is the entry index, 0 to 6, which the axis formatter maps back to a date.
                values1.add(new Entry(i, fl1));
            }
            // The legend label is the first entry's workshop name.
            LineDataSet d1 = new LineDataSet(values1, beans.get(0).getFactoryModelName());
            d1.setDrawVerticalHighlightIndicator(false);
            //设置不显示小红点
            d1.setDrawIcons(false);
            //设置不显示数值
            d1.setDrawValues(false);
            // With a palette of n colours, the series at index n and every later one fall back to
            // the first fixed blue.
            if (setIndex >= colorList.size()){
                d1.setColor(Color.rgb(105,133,242));
            }else {
                d1.setColor(colorList.get(setIndex));
            }
            d1.setLineWidth(1f);
            d1.setCircleRadius(3f);
            d1.setCircleRadius(2f);
            d1.setFormLineWidth(1f);
            d1.setValueTextSize(9f);
            dataSets.add(d1);
            setIndex++;
        }
        LineData data  = new LineData(dataSets);
        // Replaces any data set by an earlier result.
        lineChart.setData(data);
    }
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_workshop_manage, container, false);
        SegmentedGroup segmentedGroup = view.findViewById(R.id.segmented2);
        // Any other checked id leaves timeNode unchanged but still sends a new request.
        segmentedGroup.setOnCheckedChangeListener((group, checkedId) -> {
            switch (checkedId){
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
            presenter.requestWorkshopControl(timeNode);
        });
        RecyclerView cardsListView = (RecyclerView)view.findViewById(R.id.chart_recycler_view);
        cardsListView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        cellAdapter = new ChartListCellAdapter(new ArrayList<>());
        cardsListView.setAdapter(cellAdapter);
        cardsListView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The header row uses the item cell layout and is inflated with no parent because it is
        // added through addHeaderView; this is why the lint warning is suppressed.
        @SuppressLint("InflateParams") View header = inflater.inflate(R.layout.chart_list_cell, null);
        String[] columns = {"车间", "实际产量", "计划产量", "达成率"};
        // Index-aligned with columns, four entries each.
        int[] cells = {R.id.textView1, R.id.textView2, R.id.textView3, R.id.textView4};
        for (int i = 0; i < cells.length; i++) {
            ((TextView) header.findViewById(cells[i])).setText(columns[i]);
        }
        cellAdapter.addHeaderView(header);
        // Looked up before the first request, so lineChart is set by the time
        // resultWorkshopControl calls initLineChartView.
        lineChart = view.findViewById(R.id.chart2_line_view);
        presenter = new ChartDataPresenter(getContext(), this);
        presenter.requestWorkshopControl(timeNode);
        return view;
    }

    /**
     * The chart callbacks other than resultWorkshopControl are empty, because this screen requests
     * only workshop data.
     */
    @Override
    public void resultMonthOrderCount(boolean success, KBChart1Sub1Bean bean, String des) {

    }

    @Override
    public void resultOupPutANDArrivalStaffAmount(boolean success, KBChart1Sub2Bean bean, String des) {

    }

    @Override
    public void resultWorkshopControl(boolean success, KBChart2Sub1Bean bean, String des) {
        if (success){
            this.bean = bean;
            List<ChartListCellBean> list = new ArrayList<>();
            // getList1 supplies the table rows; the achieving rate gets a percent sign appended,
            // so 85 is shown as 85%.
            for (KBChart2Sub1Bean.KBChart2Sub1DataSubDataBean bean1:this.bean.getList1()) {
                ChartListCellBean bean2 = new ChartListCellBean();
                bean2.setText1(bean1.getFactoryModelName());
                bean2.setText2(bean1.getPracticalOutput());
                bean2.setText3(bean1.getPlanOutput());
                bean2.setText4(bean1.getAchievingRate() + "%");
                list.add(bean2);
            }
            cellAdapter.setNewData(list);
            initLineChartView();
        }else{
            // On failure the table and chart keep their previous contents, and the presenter's
            // message is shown in a toast.
            CustomToast.showToast(getContext(), des);
        }
    }

    @Override
    public void resultQualityControl(boolean success, KBChart3Sub1Bean bean, String des) {

    }

    @Override
    public void resultUntreatedExceptionCount(boolean success, List<KBChart4Sub1Bean> list, String des) {

    }

    @Override
    public void resultEverydayExceptionCount(boolean success, List<List<KBChart4Sub1Bean>> list, String des) {

    }

    @Override
    public void resultDailyAllExceptionCount(boolean success, KBChart5Sub2Bean bean, String des) {

    }

    @Override
    public void resultDailyUntreatedExceptionDetail(boolean success, List<KBChart5Sub1Bean> list, String des) {

    }
}
