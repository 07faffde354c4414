/*
 * Shows a workshop's production data for a date range in a MultiBlockBarView2, using a start, end,
 * search and reset flow identical to the OEE fragment's. onCreateView reads the workshop id and
 * token, builds the views, and asks ProduceDataPresenter for today's data while a progress HUD is
 * shown. resultProduceData dismisses the HUD and shows either the block view with its legend and
 * tips, or the no-data layout. currentStartTime and currentEndTime are shared by the click
 * handlers and the search request, and a new start date clears the end date until one is picked
 * again.
 */
package com.veldevel.neteasevisualization.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.bean.ProduceBean;
import com.veldevel.neteasevisualization.interfaces.IProduceDataView;
import com.veldevel.neteasevisualization.presenter.ProduceDataPresenter;
import com.veldevel.neteasevisualization.util.CustomToast;
import com.veldevel.neteasevisualization.util.ToolUtils;
import com.veldevel.neteasevisualization.widget.MultiBlockBarView2;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WorkshopStatusFragment extends Fragment implements IProduceDataView, View.OnClickListener {
    private MultiBlockBarView2 multiBlockBarView;
    private ProduceDataPresenter presenter;
    private TextView startTimeView;
    private TextView endTimeView;
    private String currentStartTime;
    private String currentEndTime;
    private String todayTime;
    private KProgressHUD progressHUD;
    private LinearLayout nodataLayout;
    /**
     * The legend and tips view start invisible in initView and become visible only together with a
     * non-empty result.
     */
    private LinearLayout legend;
    private TextView tipsView;
    private int workshopId;
    private String token;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_produce_overview, container, false);
        initView(view);

        workshopId = getArguments().getInt("wsId");
        token = getArguments().getString("token");

        progressHUD = ToolUtils.initProgressHUD(getActivity());

        presenter = new ProduceDataPresenter(getActivity(), this);
        // This uses currentStartTime and currentEndTime, which initView has just set to today, so
        // initView must run first.
        presenter.requestProduce(workshopId, token, currentStartTime, currentEndTime);
        progressHUD.show();

        return view;
    }

    private void initView(View view) {
        multiBlockBarView = view.findViewById(R.id.produce_multi_block_view);
        nodataLayout = view.findViewById(R.id.produce_over_view_no_data);
        legend = view.findViewById(R.id.produce_multi_block_view_legend);
        legend.setVisibility(View.INVISIBLE);
        tipsView = view.findViewById(R.id.block_bar_view_tips);
        tipsView.setVisibility(View.INVISIBLE);

        startTimeView = view.findViewById(R.id.device_overview_start_time_view);
        endTimeView = view.findViewById(R.id.device_overview_end_time_view);
        TextView searchView = view.findViewById(R.id.device_overview_search_view);
        TextView resetView = view.findViewById(R.id.device_overview_reset_view);

        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        searchView.setOnClickListener(this);
        resetView.setOnClickListener(this);

        currentStartTime = currentEndTime = todayTime = ToolUtils.getCurrentTime();

        startTimeView.setText(currentStartTime);
        endTimeView.setText(currentEndTime);
    }

    @Override
    public void resultProduceData(boolean success, List<ProduceBean> beans, String msg) {
        progressHUD.dismiss();

        // An empty result and a failure both hide the block view, legend and tips in favor of the
        // no-data layout, so a chart from an earlier search does not stay on screen.
        if (success) {
            if (beans.size() > 0) {
                multiBlockBarView.setData(beans);
                legend.setVisibility(View.VISIBLE);
                tipsView.setVisibility(View.VISIBLE);
                nodataLayout.setVisibility(View.GONE);
                multiBlockBarView.setVisibility(View.VISIBLE);
            } else {
                legend.setVisibility(View.GONE);
                tipsView.setVisibility(View.GONE);
                nodataLayout.setVisibility(View.VISIBLE);
                multiBlockBarView.setVisibility(View.GONE);
            }
        } else {
            legend.setVisibility(View.GONE);
            tipsView.setVisibility(View.GONE);
            nodataLayout.setVisibility(View.VISIBLE);
            multiBlockBarView.setVisibility(View.GONE);

            // A toast appears only when the failure message contains this substring. Other
            // failures show just the no-data layout.
            if (msg.contains("时间")) {
                CustomToast.showToast(getActivity(), msg, 2000);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.device_overview_start_time_view:
                Calendar startCalendar = Calendar.getInstance(Locale.CHINA);
                Calendar limitCalendar = Calendar.getInstance(Locale.CHINA);
                Calendar currentCalendar = Calendar.getInstance(Locale.CHINA);
                startCalendar.set(2010, 0, 1);
                // The date strings are parsed by position (year 0–3, month 5–6, day 8–9), with the
                // month reduced by 1 because Calendar months start at 0.
                limitCalendar.set(Integer.valueOf(todayTime.substring(0, 4)),
                        Integer.valueOf(todayTime.substring(5, 7)) - 1,
                        Integer.valueOf(todayTime.substring(8, 10)));
                currentCalendar.set(Integer.valueOf(currentStartTime.substring(0, 4)),
                        Integer.valueOf(currentStartTime.substring(5, 7)) - 1,
                        Integer.valueOf(currentStartTime.substring(8, 10)));
                // Picking a start empties currentEndTime, so search refuses to run until a new end
                // within the allowed window is chosen.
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
            case R.id.device_overview_end_time_view:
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
                // Example: a start on the 3rd caps the end at the 9th, seven days counting both
                // ends. If today comes earlier, today is the cap.
                weekLaterCalendar.add(Calendar.DATE, 6);
                // End date is at most six days after the start date and never after today
                Calendar endLimitCalendar = todayCalendar.getTimeInMillis() >= weekLaterCalendar.getTimeInMillis() ? weekLaterCalendar : todayCalendar;
                new TimePickerBuilder(getActivity(), (date, v12) -> {
                    currentEndTime = ToolUtils.getTime(date.getTime());
                    this.endTimeView.setText(currentEndTime);
                })
                        .setRangDate(startDateCalendar, endLimitCalendar)
                        .setDate(startDateCalendar)
                        .build()
                        .show();
                break;
            case R.id.device_overview_search_view:
                // An empty end date means a start was picked without an end. The request is
                // skipped and a fixed toast message is shown.
                if (currentEndTime.isEmpty()) {
                    CustomToast.showToast(getActivity(), "请选择结束日期", 2000);
                    return;
                }
                presenter.requestProduce(workshopId, token, currentStartTime, currentEndTime);
                progressHUD.show();
                break;
            case R.id.device_overview_reset_view:
                // Reset only puts today back into the fields and strings. No request is sent until
                // search is pressed.
                startTimeView.setText(todayTime);
                endTimeView.setText(todayTime);
                currentStartTime = currentEndTime = todayTime;
                break;
        }
    }
}
