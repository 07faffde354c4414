/*
 * Shows the number of untreated exceptions of each of three types in text views, and a stacked
 * horizontal bar chart of seven days of exception counts split by type. It also embeds
 * AbnormalDetailFragment below the chart. onCreateView sends two presenter requests. The
 * untreated-count result writes each count into the text view for its type id. The daily result
 * stores its nested list in lists2 before building the chart, because both the axis label
 * formatter and setData read lists2. lists2 is expected to hold three inner lists, one per type,
 * each holding at least seven day beans in the same day order.
 */
package com.veldevel.neteasevisualization.fragment;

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
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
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

public class AbnormalManageFragment extends Fragment implements IChartView {

    //每日异常数量列表信息
    private List<List<KBChart4Sub1Bean>> lists2;

    //未处理的异常数量
    private TextView textView1;
    /**
     * textView2 and textView3 hold the counts for type ids 2 and 3; textView1 holds the count for
     * id 1.
     */
    private TextView textView2;
    private TextView textView3;

    //横向柱状图
    private HorizontalBarChart chart;



    /**
     * Configures the axes, marker and animation, then calls setData. It runs only after lists2 is
     * assigned, because the label formatter and setData both read it.
     */
    private void initBarChartView(){


        chart.setDrawBarShadow(false);
        chart.setDrawValueAboveBar(false);

        Description description=chart.getDescription();
        description.setEnabled(false);
        chart.setDragEnabled(false);
        //禁止缩放
        chart.setScaleEnabled(false);
        // Together with the calls above, this stops dragging, scaling and pinch zoom, so the seven
        // bars stay fixed.
        chart.setPinchZoom(false);


        XAxis xl=chart.getXAxis();
        xl.setPosition(XAxis.XAxisPosition.BOTTOM);
        xl.setDrawGridLines(false);
        // A granularity of 1 with seven labels gives one label per day index from 0 to 6, so the
        // formatter receives whole numbers.
        xl.setGranularity(1f);
        xl.setLabelCount(7);
        xl.setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {

            // The value is cast to an int and used as a day index into the first inner list. The
            // day beans are taken to be aligned across the three lists, so this date labels the
            // whole stacked bar.
            KBChart4Sub1Bean bean=lists2.get(0).get((int)value);

           // The label is the bean's month and day joined by a slash.
           return  bean.getMonth()+"/"+bean.getDay() ;

            }
        });


        YAxis leftAxis=chart.getAxisLeft();
        leftAxis.setDrawAxisLine(false);
        leftAxis.setDrawGridLines(false);
        leftAxis.setDrawLabels(false);
        // A minimum of 0 on both value axes makes each stack start at zero rather than at the
        // smallest value.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis=chart.getAxisRight();
        // The right axis stays enabled with its labels and grid turned off, so only its line is
        // drawn.
        rightAxis.setEnabled(true);
        rightAxis.setDrawGridLines(false);
        rightAxis.setDrawLabels(false);
        rightAxis.setAxisMinimum(0f);


        // Bar values are hidden in setData, so this marker is the only place numbers appear when a
        // bar is highlighted. setChartView gives it the chart to position itself against.
        MyMarkerView markerView = new MyMarkerView(getContext(), R.layout.custom_marker_view);
        markerView.setChartView(chart);
        //将自定义的标记视图添加到图表中
        chart.setMarker(markerView);

        chart.animateY(1000);

        setData();


    }

    /**
     * Builds one stacked bar per day for a fixed seven days. Each stack takes its segments in type
     * order from lists2 indexes 0, 1 and 2. An inner list shorter than seven throws
     * IndexOutOfBoundsException.
     */
    private void setData() {


        ArrayList<BarEntry> list=new ArrayList<>();
        for (int i=0;i<7;i++){
            float val1=lists2.get(0).get(i).getNumber();
            float val2=lists2.get(1).get(i).getNumber();
            float val3=lists2.get(2).get(i).getNumber();

            // For example, day 0 with the counts 4, 2 and 1 becomes a bar of total 7 split into
            // three segments in that order.
            list.add(new BarEntry(i, new float[]{val1, val2,val3}));

        }

        BarDataSet dataSet;
        dataSet=new BarDataSet(list,"");
        dataSet.setDrawIcons(false);

        //设置颜色
        dataSet.setColors(new int[]{Color.rgb(105, 133, 242),Color.rgb(148, 228, 69), Color.rgb(255, 213, 76)});
        // The stack labels pair with the three colors above in the same order as val1, val2 and
        // val3.
        dataSet.setStackLabels(new String[]{"任务异常","节拍异常","库存异常"});
        dataSet.setDrawValues(false);


        ArrayList<IBarDataSet> iBarDataSets = new ArrayList<>();
        iBarDataSets.add(dataSet);

        BarData data=new BarData(iBarDataSets);
        data.setValueTextSize(10f);
        // Each bar is 0.6 of one x unit wide, which leaves a gap between days. setFitBars widens
        // the axis range so the bars at both ends are drawn whole.
        data.setBarWidth(0.6f);
        chart.setFitBars(true);
        chart.setData(data);

    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_abnormal_manage,container,false);
        textView1=view.findViewById(R.id.text_view1);
        textView2=view.findViewById(R.id.text_view2);
        textView3=view.findViewById(R.id.text_view3);
        chart=view.findViewById(R.id.chart4_bar_view);
        // The day's exceptions (AbnormalDetailFragment) show below the chart.
        getChildFragmentManager().beginTransaction().replace(R.id.root_linear_layout, new AbnormalDetailFragment()).commit();

        // This presenter serves only this fragment. The child AbnormalDetailFragment creates its
        // own presenter and sends its own requests.
        ChartDataPresenter presenter=new ChartDataPresenter(getContext(),this);

        presenter.requestDntreatedExceptionCount();

        // The untreated counts fill the text views and the daily counts build the chart; neither
        // result depends on the other.
        presenter.requestEverydayExceptionCount();

        return view;
    }



    @Override
    public void resultMonthOrderCount(boolean success, KBChart1Sub1Bean bean, String message) {

    }

    @Override
    public void resultOupPutANDArrivalStaffAmount(boolean success, KBChart1Sub2Bean bean, String message) {

    }

    @Override
    public void resultQualityControl(boolean success, KBChart3Sub1Bean bean, String message) {

    }

    /**
     * Each bean carries a type id and a count. Ids 1 to 3 go to textView1 to textView3, and any
     * other id is ignored because the switch has no default.
     */
    @Override
    public void resultUntreatedExceptionCount(boolean success, List<KBChart4Sub1Bean> list, String message) {
        if (success){
            for(KBChart4Sub1Bean bean:list){


                switch (bean.getExceptionInfoId()){
                    case 1:
                        textView1.setText(String.valueOf(bean.getNumber()));
                        break;
                    case 2:
                        textView2.setText(String.valueOf(bean.getNumber()));
                        break;
                    case 3:
                        textView3.setText(String.valueOf(bean.getNumber()));
                }


            }



        }else {
            // On failure only a toast appears, and the text views keep their previous text.
            CustomToast.showToast(getContext(),message);
        }


    }

    @Override
    public void resultEverydayExceptionCount(boolean success, List<List<KBChart4Sub1Bean>> list, String message) {

        if (success){
            // Stored first because initBarChartView and its label formatter read lists2.
            this.lists2=list;
            initBarChartView();
        }else {
            CustomToast.showToast(getContext(),message);
        }


    }

    @Override
    public void resultDailyUntreatedExceptionDetail(boolean success, List<KBChart5Sub1Bean> list, String message) {

    }

    @Override
    public void resultDailyAllExceptionCount(boolean success, KBChart5Sub2Bean bean, String message) {

    }

    @Override
    public void resultWorkshopControl(boolean success, KBChart2Sub1Bean bean, String message) {

    }



}
