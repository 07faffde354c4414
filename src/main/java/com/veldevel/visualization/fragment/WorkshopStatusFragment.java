/*
 * Shows production data for one workshop over a chosen date range in a MultiBlockBarView2, with a
 * legend and tips text shown next to it. onCreateView reads the workshop id and token and asks
 * ProduceDataPresenter for today's data. The presenter answers through resultProduceData, which
 * switches between the chart and the no-data layout. The date pickers, query button and today
 * button share the start and end date strings. A new start date clears the end date, and the query
 * waits for a new end date to be picked.
 */
package com.veldevel.visualization.fragment;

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
import com.veldevel.visualization.bean.ProduceBean;
import com.veldevel.visualization.interfaces.IProduceDataView;
import com.veldevel.visualization.presenter.ProduceDataPresenter;
import com.veldevel.visualization.util.CustomToast;
import com.veldevel.visualization.util.ToolUtils;
import com.veldevel.visualization.widget.MultiBlockBarView2;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WorkshopStatusFragment extends Fragment implements IProduceDataView, View.OnClickListener {
    private TextView startTimeView, endTimeView, tipsView;
    private MultiBlockBarView2 multiBlockBarView;
    private LinearLayout nodataLayout, legend;
    private ProduceDataPresenter presenter;
    /**
     * currentStartTime and currentEndTime start equal to todayTime. currentEndTime becomes ""
     * after a new start date is picked.
     */
    private String currentStartTime, currentEndTime, token, todayTime;
    private int workshopId;
    private KProgressHUD progressHUD;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_media_selection, container, false);
        initView(rootView);
        workshopId = getArguments().getInt("wsId");
        token = getArguments().getString("token");
        progressHUD = ToolUtils.initProgressHUD(getActivity());
        presenter = new ProduceDataPresenter(getActivity(), this);
        // initView has already set both dates to today, so the first request covers only the
        // current day.
        presenter.requestProduce(workshopId, token, currentStartTime, currentEndTime);
        progressHUD.show();
        return rootView;
    }

    private void initView (View rootView) {
        this.multiBlockBarView = rootView.findViewById(R.id.part_view);
        nodataLayout = rootView.findViewById(com.lxj.xpopup.R.id.path);
        legend = rootView.findViewById(com.lxj.xpopup.R.id.password_toggle);
        // The legend and tips are INVISIBLE, not GONE, so they keep their layout space until the
        // first result arrives.
        legend.setVisibility(View.INVISIBLE);
        tipsView = rootView.findViewById(R.id.base_popup_content_root);
        tipsView.setVisibility(View.INVISIBLE);
        startTimeView = rootView.findViewById(R.id.device_info_gray_view2);
        endTimeView = rootView.findViewById(R.id.device_info_check_recycler_view);
        TextView query = rootView.findViewById(R.id.device_info_gray_view1);
        TextView today = rootView.findViewById(R.id.device_info_code);
        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        query.setOnClickListener(this);
        today.setOnClickListener(this);
        
        String time = ToolUtils.getCurrentTime();
        startTimeView.setText(time);
        endTimeView.setText(time);
        currentStartTime = time;
        currentEndTime = time;
        todayTime = time;
    }

    @Override
    public void resultProduceData (boolean success, List<ProduceBean> produceBeans, String tips) {
        progressHUD.dismiss();
        if(success) {
            // An empty result hides the chart, legend and tips, and shows the no-data layout.
            if(produceBeans.size() > 0) {
                multiBlockBarView.setData(produceBeans);
                legend.setVisibility(View.VISIBLE);
                tipsView.setVisibility(View.VISIBLE);
                nodataLayout.setVisibility(View.GONE);
                multiBlockBarView.setVisibility(View.VISIBLE);
            }else {
                legend.setVisibility(View.GONE);
                tipsView.setVisibility(View.GONE);
                nodataLayout.setVisibility(View.VISIBLE);
                multiBlockBarView.setVisibility(View.GONE);
            }
        }else {
            legend.setVisibility(View.GONE);
            tipsView.setVisibility(View.GONE);
            nodataLayout.setVisibility(View.VISIBLE);
            multiBlockBarView.setVisibility(View.GONE);
            if (tips.contains("时间")) CustomToast.showToast(getActivity(), tips, 2000);
        }
    }

    @Override
    public void onClick (View v) {
        // Each listened view id is forwarded to onClickEvent. Ids not listed here do nothing.
        switch (v.getId()) {
            case R.id.device_info_gray_view1:
                onClickEvent(R.id.device_info_gray_view1);
                break;
            case R.id.device_info_gray_view2:
                onClickEvent(R.id.device_info_gray_view2);
                break;
            case R.id.device_info_code:
                onClickEvent(R.id.device_info_code);
                break;
            case R.id.device_info_check_recycler_view:
                onClickEvent(R.id.device_info_check_recycler_view);
                break;
        }
    }

    private void onClickEvent (int id) {
        switch (id) {
            case R.id.device_info_gray_view2:
                Calendar systemCalendar = Calendar.getInstance(Locale.CHINA);
                Calendar currentCalendar = Calendar.getInstance(Locale.CHINA);
                Calendar startCalendar = Calendar.getInstance(Locale.CHINA);
                // The start picker allows dates from 2010-01-01 (month 0 is January) up to today.
                systemCalendar.set(2010, 0, 1);
                // Dates are parsed by position: year at 0–3, month at 5–6, day at 8–9. The month
                // has 1 subtracted because Calendar months are zero-based.
                currentCalendar.set(Integer.valueOf(todayTime.substring(0, 4)),
                    Integer.valueOf(todayTime.substring(5, 7)) - 1,
                    Integer.valueOf(todayTime.substring(8, 10)));
                startCalendar.set(Integer.valueOf(currentStartTime.substring(0, 4)),
                    Integer.valueOf(currentStartTime.substring(5, 7)) - 1,
                    Integer.valueOf(currentStartTime.substring(8, 10)));
                //. 时间选择器
                TimePickerBuilder startDialog = new TimePickerBuilder(getActivity(), (date, v) -> {
                    // Choosing a start clears the end date, so the query is blocked until an end
                    // date inside the new window is picked.
                    currentStartTime = ToolUtils.getTime(date.getTime());
                    startTimeView.setText(currentStartTime);
                    endTimeView.setText("");
                    currentEndTime = "";
                }).setRangDate(systemCalendar, currentCalendar).setDate(startCalendar);
                startDialog.build().show();
                break;
            case R.id.device_info_check_recycler_view:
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
                // The end limit is start + 6 days, or today if that comes first. A start 2 days
                // before today limits the end to today.
                endCalendar1.add(Calendar.DATE, 6);
                Calendar lastCalendar;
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
            case R.id.device_info_gray_view1:
                // An empty end date means a start date was just changed, so the request is refused
                // with a toast.
                if(currentEndTime.isEmpty()) {
                    CustomToast.showToast(getActivity(), "请选择结束日期", 2000);
                    return;
                }
                presenter.requestProduce(workshopId, token, currentStartTime, currentEndTime);
                progressHUD.show();
                break;
            case R.id.device_info_code:
                startTimeView.setText(todayTime);
                endTimeView.setText(todayTime);
                // The chained assignment sets both dates to today. No request is sent until the
                // query button is pressed.
                currentEndTime = currentStartTime = todayTime;
                break;
        }
    }
}
