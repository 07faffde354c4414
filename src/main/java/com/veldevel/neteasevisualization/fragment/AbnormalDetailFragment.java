/*
 * Shows one day's exceptions: a table of untreated exception details and a ring-shaped pie chart
 * of processed versus untreated totals. onCreateView builds the list and chart, then sends two
 * requests through a ChartDataPresenter, which reports back through the IChartView result methods.
 * The detail result turns each bean into a four-column row and hands the rows to the adapter. The
 * count result stores its bean in chart5Sub2Bean before initPieChartView runs, because setData
 * parses the amounts from that field. The other IChartView callbacks have empty bodies.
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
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

import java.util.ArrayList;
import java.util.List;

public class AbnormalDetailFragment extends Fragment implements IChartView {

    //全部异常总量
    private KBChart5Sub2Bean chart5Sub2Bean;

    //适配器
    private ChartListCellAdapter cellAdapter;

    //饼图
    private PieChart pieChart;




    /**
     * Styles the chart and then fills it. It must run only after chart5Sub2Bean is set, which is
     * why resultDailyAllExceptionCount calls it and onCreateView does not.
     */
    public void initPieChartView() {

        // The legend and description are hidden, so the slice labels drawn in black are the only
        // names shown.
        Legend legend=pieChart.getLegend();
        legend.setEnabled(false);
        Description description=pieChart.getDescription();
        description.setEnabled(false);

        //设置是否可以拖拽
        pieChart.setRotationEnabled(false);
        //禁止点击放大
        pieChart.setHighlightPerTapEnabled(false);
        //禁止惯性滑动
        pieChart.setDragDecelerationEnabled(false);
        //内圆半径
        pieChart.setHoleRadius(70f);
        //饼图标签文字颜色
        pieChart.setEntryLabelColor(Color.BLACK);
        //饼图偏移
        pieChart.setExtraOffsets(5, 5, 5, 5);


        pieChart.animateY(1000, Easing.EaseInOutQuad);


        // count must stay 2 because setData uses it to index two fixed arrays of labels and
        // values.
        setData(2, 100);

    }

    /**
     * Builds two slices from the totals bean, one for the processed amount and one for the
     * untreated amount.
     */
    private void setData(int count, float range) {
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();
        String[] parties=new String[]{"已处理数量","未处理数量"};
        // The amounts arrive as strings and go through Float.parseFloat, so a null amount throws
        // NullPointerException and a non-numeric one throws NumberFormatException. For example,
        // "30" and "10" become the slice values 30 and 10.
        float[] lists=new float[]{Float.parseFloat(chart5Sub2Bean.getProcessedAmount()),Float.parseFloat(chart5Sub2Bean.getUntreedAmount())};
        // Index i pairs each value with the label at the same position, so the processed amount
        // goes first and the untreated amount second.
        for (int i = 0; i < count; i++) {
            entries.add(new PieEntry(lists[i] , parties[i]));
        }
        // The set label is empty because the legend that would show it is disabled.
        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(5f);
        // Colors are applied in slice order: the first goes to the processed slice and the second
        // to the untreated slice.
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(Color.rgb(105, 133, 242));
        colors.add(Color.rgb(148, 228, 69));
        dataSet.setColors(colors);

        //饼图外的线段的样式
        //设置第一部分直线和饼图边界的偏移位置
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        //设置第一部分直线的长度
        dataSet.setValueLinePart1Length(0.2f);
        //设置第二部分直线的长度
        dataSet.setValueLinePart2Length(0.4f);
        //设置文字的位置
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        // Names and values are both drawn outside the slices, joined to them by the two-part lines
        // configured above.
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        //饼图外线段使用扇区颜色
        dataSet.setUsingSliceColorAsValueLineColor(true);

        // Percent mode turns each slice value into its share of the total, so 30 and 10 are drawn
        // as 75 and 25 percent once PercentFormatter adds the sign.
        pieChart.setUsePercentValues(true);
        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        pieChart.setData(data);
        // Redraws the chart with the new data.
        pieChart.invalidate();
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.fragment_abnormal_detail,container,false);
        RecyclerView recyclerView=view.findViewById(R.id.chart_recycler_view);
        //创建LinearLayoutManager对象
        LinearLayoutManager layoutManager=new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,false);
        recyclerView.setLayoutManager(layoutManager);
        cellAdapter=new ChartListCellAdapter(new ArrayList<ChartListCellBean>());
        recyclerView.setAdapter(cellAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(),DividerItemDecoration.VERTICAL));
        // The header reuses the data-row layout so that its four titles (date, exception type,
        // workshop, status) line up with setText1 to setText4 in the detail result.
        View headerView=inflater.inflate(R.layout.chart_list_cell,null);
        TextView uploadImage=headerView.findViewById(R.id.textView1);
        uploadImage.setText("日期");
        TextView uploadImageLayout=headerView.findViewById(R.id.textView2);
        uploadImageLayout.setText("异常类型");
        TextView upper=headerView.findViewById(R.id.textView3);
        upper.setText("车间");
        TextView useLogo=headerView.findViewById(R.id.textView4);
        useLogo.setText("状态");

        // The header is added to the adapter as a header view, not as a data row, so setNewData
        // does not write over it.
        cellAdapter.addHeaderView(headerView);

        // pieChart must be assigned before the requests are sent, because the count result draws
        // into it.
        pieChart=(PieChart)view.findViewById(R.id.ad_pie_chart);


        // The presenter takes this fragment as its IChartView and answers through the result
        // methods below.
        ChartDataPresenter presenter=new ChartDataPresenter(getContext(),this);
        presenter.requestDailyUntreatedExceptionDetail();
        // The two replies are independent: the detail result touches only the adapter and the
        // count result touches only the chart, so they may arrive in either order.
        presenter.requestDailyAllExceptionCount();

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

    @Override
    public void resultUntreatedExceptionCount(boolean success, List<KBChart4Sub1Bean> list, String message) {

    }

    @Override
    public void resultEverydayExceptionCount(boolean success, List<List<KBChart4Sub1Bean>> list, String message) {

    }

    @Override
    public void resultDailyUntreatedExceptionDetail(boolean success, List<KBChart5Sub1Bean> list, String message) {
        if (success){
            // The type names are indexed by exceptionInfoId from 1 (task, takt, inventory). The
            // status names are indexed by exceptionStatus from 0 (0 is untreated, 1 is processed).
            String[] strings=new String[]{"任务异常","节拍异常","库存异常"};
            String[] strings1=new String[]{"未处理","已处理"};
            List<ChartListCellBean> beanList=new ArrayList<>();
            for(KBChart5Sub1Bean bean:list){
                ChartListCellBean cellBean=new ChartListCellBean();
                cellBean.setText1(bean.getGmtCreate());
                // Subtracting 1 turns the 1-based id into an array index. For example, id 2 gives
                // index 1, the takt exception. An id outside 1 to 3 throws
                // ArrayIndexOutOfBoundsException.
                cellBean.setText2(strings[bean.getExceptionInfoId()-1]);
                cellBean.setText3(bean.getWorkshopName());
                // The status is used directly as an index: 0 gives untreated and 1 gives
                // processed.
                cellBean.setText4(strings1[bean.getExceptionStatus()]);
                beanList.add(cellBean);
            }
            // Replaces the adapter's rows with the newly built list.
            cellAdapter.setNewData(beanList);

        }else{
            // On failure only a toast with the presenter's message appears, and the list keeps
            // whatever rows it had.
            CustomToast.showToast(getContext(),message);
        }

    }

    @Override
    public void resultDailyAllExceptionCount(boolean success, KBChart5Sub2Bean bean, String message) {
        if (success){
            // Stored first because initPieChartView reads it through setData.
            this.chart5Sub2Bean=bean;
            initPieChartView();
        }else {
            // On failure the chart is never filled.
            CustomToast.showToast(getContext(),message);
        }

    }

    @Override
    public void resultWorkshopControl(boolean success, KBChart2Sub1Bean bean, String message) {

    }
}
