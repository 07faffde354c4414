/*
 * Shows one day's exception records as a four-column list and the processed-versus-unprocessed
 * exception totals as a pie chart. onCreateView builds the list with a header row, finds the
 * chart, and asks a ChartDataPresenter for both data sets. Results come back through the
 * IChartView callbacks, and only the last two do anything. The detail callback turns each record
 * into a list row. The count callback stores its bean in a field before it builds the chart,
 * because setData reads that field. On failure, either callback shows the presenter's message as a
 * toast.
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
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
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

import java.util.ArrayList;
import java.util.List;

public class AbnormalDetailFragment extends Fragment implements IChartView {

    private PieChart pieChart;

    /**
     * Set only by a successful resultDailyAllExceptionCount; setData dereferences it, so the pie
     * chart must not be built before that callback runs.
     */
    private KBChart5Sub2Bean chart5Sub2Bean;
    /**
     * Created in onCreateView with an empty list; each successful detail result replaces its rows
     * with setNewData.
     */
    private ChartListCellAdapter cellAdapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_footer_style_2, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.check_iv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts empty, so until the detail result arrives only the header row is present.
        cellAdapter = new ChartListCellAdapter(new ArrayList<>());
        recyclerView.setAdapter(cellAdapter);
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        // Header row titles are date, exception type, workshop and status, in the same order as
        // text1 to text4 in resultDailyUntreatedExceptionDetail.
        View headerView = inflater.inflate(R.layout.activity_wei_xiu_task, null);
        TextView tv1 = headerView.findViewById(R.id.task_new_title);
        tv1.setText("日期");
        TextView tv2 = headerView.findViewById(R.id.task_new_type);
        tv2.setText("异常类型");
        TextView tv3 = headerView.findViewById(R.id.task_operation_bottom_layout);
        tv3.setText("车间");
        TextView tv4 = headerView.findViewById(R.id.task_performance);
        tv4.setText("状态");
        cellAdapter.addHeaderView(headerView);

        pieChart = view.findViewById(androidx.media.R.id.actions);

        // Each call to onCreateView builds a new presenter and sends both requests again.
        ChartDataPresenter presenter = new ChartDataPresenter(getContext(), this);
        presenter.requestDailyUntreatedExceptionDetail();
        presenter.requestDailyAllExceptionCount();
        return view;
    }

    /**
     * Turns off the legend, description, rotation, tap highlighting and drag deceleration, uses a
     * hole at 70 percent of the radius and a one-second Y animation, then fills the chart with two
     * slices.
     */
    public void initPieChartView() {
        pieChart.getLegend().setEnabled(false);
        pieChart.getDescription().setEnabled(false);
        pieChart.setRotationEnabled(false);
        pieChart.setHighlightPerTapEnabled(false);
        pieChart.setDragDecelerationEnabled(false);
        pieChart.setHoleRadius(70f);
        pieChart.setEntryLabelColor(Color.BLACK);
        pieChart.setExtraOffsets(5.f, 5.f, 5.f, 5.f);
        pieChart.animateY(1000, Easing.EaseInOutQuad);
        setData(2, 100f);
    }

    /**
     * Parses both amounts with Float.parseFloat, so a null amount throws NullPointerException and
     * non-numeric text throws NumberFormatException. count indexes both two-element arrays, so it
     * must be at most 2. Slice 0 is the processed amount and slice 1 the unprocessed one, and they
     * take the two colors below in that order.
     */
    private void setData(int count, float range) {

        ArrayList<PieEntry> values = new ArrayList<PieEntry>();
        String[] parties = {"已处理数量",
                "未处理数量",};
        float[] partiesValue = new float[2];
        partiesValue[0] = Float.parseFloat(chart5Sub2Bean.getProcessedAmount());
        partiesValue[1] = Float.parseFloat(chart5Sub2Bean.getUntreedAmount());
        for (int i = 0; i < count; i++) {
            values.add(new PieEntry(partiesValue[i], parties[i]));
        }
        PieDataSet dataSet = new PieDataSet(values, "");

        dataSet.setSliceSpace(5f);
        ArrayList<Integer> colors = new ArrayList<Integer>();
        colors.add(Color.rgb(105, 133, 242));
        colors.add(Color.rgb(148, 228, 69));
        dataSet.setColors(colors);
        // Value lines start at 80 percent of the slice radius, and both names and values are drawn
        // outside the slices.
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);
        dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        dataSet.setUsingSliceColorAsValueLineColor(true);

        PieData data = new PieData(dataSet);
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);

        // Replaces any earlier data, so a repeated count result redraws the chart and does not add
        // slices.
        pieChart.setData(data);
        pieChart.invalidate();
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

    }

    @Override
    public void resultEverydayExceptionCount(boolean success, List<List<KBChart4Sub1Bean>> chart4Sub1Beans,
                                             String message) {

    }

    @Override
    public void resultDailyUntreatedExceptionDetail(boolean success, List<KBChart5Sub1Bean> chart5Sub1Beans,
                                                    String message) {
        if (success) {
            String[] strings = new String[]{"任务异常","节拍异常","库存异常"};
            String[] strings1 = new String[]{"未处理","已处理"};
            List<ChartListCellBean> defects = new ArrayList<>();
            for (KBChart5Sub1Bean chart5Sub1Bean : chart5Sub1Beans) {
                ChartListCellBean chartListCellBean = new ChartListCellBean();
                chartListCellBean.setText1(chart5Sub1Bean.getGmtCreate());
                // exception type ids start at 1
                chartListCellBean.setText2(strings[chart5Sub1Bean.getExceptionInfoId()-1]);
                chartListCellBean.setText3(chart5Sub1Bean.getWorkshopName());
                // exceptionStatus is used directly as the index: 0 is unprocessed and 1 is
                // processed. For example, type id 2 with status 1 gives the second type name and
                // the processed label. Any other status throws.
                chartListCellBean.setText4(strings1[chart5Sub1Bean.getExceptionStatus()]);
                defects.add(chartListCellBean);
            }
            // Replaces the rows instead of appending to them, so an empty result leaves no
            // records.
            cellAdapter.setNewData(defects);
        } else {
            CustomToast.showToast(getContext(), message);
        }
    }

    @Override
    public void resultDailyAllExceptionCount(boolean success, KBChart5Sub2Bean chart5Sub2Bean, String message) {
        if (success) {
            // Stored first because initPieChartView calls setData, which reads this field.
            this.chart5Sub2Bean = chart5Sub2Bean;
            initPieChartView();
        } else {
            CustomToast.showToast(getContext(), message);
        }
    }
}
