/*
 * Shows workshop output as a list and a line chart, with data supplied by ChartDataPresenter.
 * onCreateView builds the segmented period selector and the RecyclerView with a header, looks up
 * the chart, creates the presenter and sends the first requestWorkshopControl with timeNode 0. The
 * presenter answers through resultWorkshopControl, which stores the returned bean, turns list1
 * into table rows and then rebuilds the chart from list2. The bean field is shared state: the
 * x-axis formatter and setLineDataCount both read it, so the chart can only be built after a
 * successful result has set it.
 */
package com.veldevel.visualization.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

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
import com.veldevel.visualization.adapter.ChartListCellAdapter;
import com.veldevel.visualization.bean.ChartListCellBean;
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

import info.hoang8f.android.segmented.SegmentedGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 车间管理
 */

//根据RecyclerView实现ListView
public class WorkshopManageFragment extends Fragment implements IChartView {
    private LineChart lineChart;
    private KBChart2Sub1Bean bean;
    /**
     * Period index sent to the presenter: 0, 1 or 2 depending on the checked segment, starting at
     * 0 for the first request.
     */
    private int timeNode = 0;//时间
    private ChartListCellAdapter cellAdapter;
    private ChartDataPresenter presenter;


    /**
     * Runs again on every successful result, so each time it reapplies the settings, attaches a
     * new marker, restarts the one-second X animation and replaces the chart data through
     * setLineDataCount.
     */
    public void initLineChartView(){

        lineChart.getDescription().setEnabled(false);

        lineChart.setDragEnabled(false);
        lineChart.setScaleEnabled(false);
        lineChart.setPinchZoom(false);


        lineChart.setExtraOffsets(20,20,20,0);

        Legend l = lineChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);


        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setTextSize(10f);
        // Granularity 1 with seven labels keeps the x labels on whole indices 0 to 6, matching the
        // seven points each line is given.
        xAxis.setGranularity(1f);
        xAxis.setLabelCount(7);
        xAxis.setCenterAxisLabels(false);
        xAxis.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // The x value is truncated to an int and used as an index into the first series of
                // list2, so every label comes from that series' month and day; e.g. value 2 shows
                // the third item as month-day.
                KBChart2Sub1Bean.KBChart2Sub1DataSubDataBean dataSubDataBean = bean.getList2().get(0).get((int) value);
                return dataSubDataBean.getMonth() + "-" + dataSubDataBean.getDay();
            }
        });


        MyMarkerView mv = new MyMarkerView(getContext(), R.layout.calendar_body);
        mv.setChartView(lineChart); // For bounds control
        lineChart.setMarker(mv); // Set the marker to the chart

        YAxis leftAxis = lineChart.getAxisLeft();
        leftAxis.setAxisMinimum(0);
        leftAxis.setLabelCount(5);
        leftAxis.setDrawGridLines(false);

        YAxis rightAxis = lineChart.getAxisRight();
        rightAxis.setAxisMinimum(0);
        rightAxis.setLabelCount(5);
        rightAxis.setDrawGridLines(false);

        lineChart.animateX(1000);
        setLineDataCount();



    }

    /**
     * Builds one line per inner list of bean.getList2(), using practicalOutput of its first seven
     * items as y values at x 0 to 6; each inner list needs at least seven items, and a
     * practicalOutput that is not a number makes Float.parseFloat throw.
     */
    private void setLineDataCount(){
        ArrayList<ILineDataSet> dataSets = new ArrayList<>();
        //颜色集合
        ArrayList<Integer> COLORS = new ArrayList<>();
        // Four fixed colours come first and the ColorTemplate palettes are appended after them, so
        // series 0 to 3 get these colours and series 4 gets the first PASTEL_COLORS entry.
        COLORS.add(Color.rgb(105, 133, 242));
        COLORS.add(Color.rgb(252, 81, 78));
        COLORS.add(Color.rgb(148, 228, 69));
        COLORS.add(Color.rgb(255, 213, 76));

        for (int c : ColorTemplate.PASTEL_COLORS)
            COLORS.add(c);
        for (int c : ColorTemplate.JOYFUL_COLORS)
            COLORS.add(c);
        for (int c : ColorTemplate.LIBERTY_COLORS)
            COLORS.add(c);
        for (int c : ColorTemplate.COLORFUL_COLORS)
            COLORS.add(c);
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            COLORS.add(c);
        for (int c : ColorTemplate.MATERIAL_COLORS)
            COLORS.add(c);
        for (int c : ColorTemplate.PASTEL_COLORS)
            COLORS.add(c);
        for (int c : ColorTemplate.JOYFUL_COLORS)
            COLORS.add(c);
        for (int c : ColorTemplate.LIBERTY_COLORS)
            COLORS.add(c);
        for (int c : ColorTemplate.COLORFUL_COLORS)
            COLORS.add(c);
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            COLORS.add(c);


        for (int i = 0; i < bean.getList2().size(); i++) {
            List<KBChart2Sub1Bean.KBChart2Sub1DataSubDataBean> dataList = bean.getList2().get(i);
            ArrayList<Entry> values = new ArrayList<>();
            for (int j = 0; j < 7; j++) {
                float val = Float.parseFloat(dataList.get(j).getPracticalOutput());
                values.add(new Entry(j, val));
            }
            // The legend name of the series is the first item's factoryModelName.
            LineDataSet d = new LineDataSet(values, dataList.get(0).getFactoryModelName());
            d.setDrawVerticalHighlightIndicator(false);
            d.setDrawIcons(false);
            //不在折线上显示数值
            d.setDrawValues(false);
            // A series index past the end of the colour list falls back to the first fixed blue.
            if (i >= COLORS.size()) {
                d.setColor(Color.rgb(105, 133, 242));
            } else {
                d.setColor(COLORS.get(i));
            }
            d.setLineWidth(1f);
            d.setCircleRadius(3f);
            // This second call overrides the previous radius, so points are drawn with radius 2.
            d.setCircleRadius(2f);
            d.setFormLineWidth(1f);

            d.setValueTextSize(9f);

            dataSets.add(d);
        }

        LineData data = new LineData(dataSets);
        lineChart.setData(data);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.header_error_detail, container, false);
        SegmentedGroup segmented5 = view.findViewById(R.id.row_0);
        // Any other checkedId leaves timeNode unchanged but still sends a new request.
        segmented5.setOnCheckedChangeListener((RadioGroup group, int checkedId) -> {
            switch (checkedId) {
                case R.id.bottom_ll:
                    timeNode = 0;
                    break;
                case R.id.bottom_ll1:
                    timeNode = 1;
                    break;
                case R.id.bottom_toolbar:
                    timeNode = 2;
                    break;
            }
            presenter.requestWorkshopControl(timeNode);
        });
        RecyclerView mRecyclerView = view.findViewById(R.id.check_iv);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false);
        mRecyclerView.setLayoutManager(layoutManager);//纵向
        //创建 adapter
        cellAdapter = new ChartListCellAdapter(new ArrayList<>());
        mRecyclerView.setAdapter(cellAdapter);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        //设置列表的头布局
        View inflate = inflater.inflate(R.layout.activity_wei_xiu_task, null);
        cellAdapter.addHeaderView(inflate);

        // The chart is looked up before the presenter sends its first request, so lineChart is
        // already set whenever the result arrives.
        lineChart = view.findViewById(R.id.change_pwd_layout);

        presenter = new ChartDataPresenter(getContext(), this);
        presenter.requestWorkshopControl(timeNode);

        return view;
    }

    @Override
    public void resultWorkshopControl(boolean isSuccess, KBChart2Sub1Bean bean, String message) {
        if (isSuccess) {
            // The bean must be stored before initLineChartView, because the chart code reads this
            // field rather than the parameter.
            this.bean = bean;
            List<ChartListCellBean> beans = new ArrayList<>();
            for (KBChart2Sub1Bean.KBChart2Sub1DataSubDataBean item : this.bean.getList1()) {
                ChartListCellBean cellBean = new ChartListCellBean();
                cellBean.setText1(item.getFactoryModelName());
                cellBean.setText2(item.getPracticalOutput());
                cellBean.setText3(item.getPlanOutput());
                // achievingRate is shown with a percent sign appended, e.g. 85 becomes 85%.
                cellBean.setText4(item.getAchievingRate() + "%");
                beans.add(cellBean);
            }
            cellAdapter.setNewData(beans);
            initLineChartView();
        } else {
            // On failure the list and chart keep what they showed before; only the message is
            // shown.
            CustomToast.showToast(getContext(), message);
        }
    }

    /**
     * The remaining IChartView callbacks do nothing here; this fragment only sends
     * requestWorkshopControl.
     */
    @Override
    public void resultMonthOrderCount(boolean isSuccess, KBChart1Sub1Bean bean, String message) {

    }

    @Override
    public void resultOupPutANDArrivalStaffAmount(boolean isSuccess, KBChart1Sub2Bean bean, String message) {

    }

    @Override
    public void resultQualityControl(boolean isSuccess, KBChart3Sub1Bean bean, String message) {

    }

    @Override
    public void resultUntreatedExceptionCount(boolean isSuccess, List<KBChart4Sub1Bean> list, String message) {

    }

    @Override
    public void resultEverydayExceptionCount(boolean isSuccess, List<List<KBChart4Sub1Bean>> list, String message) {

    }

    @Override
    public void resultDailyUntreatedExceptionDetail(boolean isSuccess, List<KBChart5Sub1Bean> dataList, String message) {

    }

    @Override
    public void resultDailyAllExceptionCount(boolean isSuccess, KBChart5Sub2Bean bean, String message) {

    }
}
