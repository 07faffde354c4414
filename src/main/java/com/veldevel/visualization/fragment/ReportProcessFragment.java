/*
 * Shows a paged list of report-process entries for one type, loaded through
 * ReportProcessPresenter, which calls back into resultReportProcess. A page request comes from one
 * of three places: the first view creation, pull-to-refresh or a keyword search (each asking for
 * page 1), or the adapter's load-more (the next page). The shared currentPageNum tells the result
 * handler whether to clear listData or append to it. The adapter is built on the first non-empty
 * result and, from then on, is only refilled from listData.
 */
package com.veldevel.visualization.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.veldevel.neteasevisualization.R;
import com.veldevel.visualization.activity.ReportProcessActivity;
import com.veldevel.visualization.activity.ReportProcessDetailActivity;
import com.veldevel.visualization.adapter.ReportProcessAdapter;
import com.veldevel.visualization.bean.ReportProcessBean;
import com.veldevel.visualization.interfaces.IReportProcessView;
import com.veldevel.visualization.presenter.ReportProcessPresenter;
import com.veldevel.visualization.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ReportProcessFragment extends Fragment implements IReportProcessView {

    private ReportProcessPresenter presenter;
    private int type;
    /**
     * Page of the request in flight: refresh and search set it to 1, load-more raises it, and a
     * failed result lowers it again when it is above 1.
     */
    private int currentPageNum = 1;
    /**
     * Pages accumulate here, and the adapter is built on this list, so its positions index into
     * it.
     */
    private final List<ReportProcessBean> listData = new ArrayList<>();
    private ReportProcessAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayout noDataLayout;
    private SwipeRefreshLayout refreshLayout;
    private KProgressHUD progressHUD;
    /**
     * Keyword of the last search, reused by refresh and load-more so that later pages keep the
     * same filter.
     */
    private String searchCode = "";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_add_qc_task, container, false);
        // The type is -1 when the fragment has no arguments.
        type = getArguments() != null ? getArguments().getInt("type") : -1;
        initView(view);
        presenter = new ReportProcessPresenter(getActivity(), this);
        presenter.requestReportProcessList(type, "", currentPageNum);
        progressHUD = ToolUtils.initProgressHUD(getActivity());
        progressHUD.show();
        return view;
    }

    private void initView(View view) {
        recyclerView = view.findViewById(R.id.common_recycler_view_tool_bar);
        noDataLayout = view.findViewById(R.id.common_multi_list_value);
        refreshLayout = view.findViewById(R.id.common_recycler_view_with_refresh);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_green));
        // Refresh goes back to page 1 and asks the host for its counts, so the host must be a
        // ReportProcessActivity or the cast throws. Load-more stays off until the result turns it
        // back on.
        refreshLayout.setOnRefreshListener(() -> {
            currentPageNum = 1;
            presenter.requestReportProcessList(type, searchCode, 1);
            ((ReportProcessActivity) getActivity()).requestReportNumber();
            if(adapter != null){
                adapter.getLoadMoreModule().setEnableLoadMore(false);
            }
        });
    }

    /**
     * Only the request is reset here; the old rows are cleared when the page-1 result comes back.
     */
    public void reloadDataWithKeyWord(String userCode){
        currentPageNum = 1;
        searchCode = userCode;
        presenter.requestReportProcessList(type, userCode, 1);
        progressHUD.show();
    }

    @Override
    public void resultReportProcess(boolean success, List<ReportProcessBean> reportList, String msg) {
        // Spinners are stopped and load-more is re-enabled whatever the outcome.
        progressHUD.dismiss();
        refreshLayout.setRefreshing(false);
        if(adapter != null){
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreComplete();
        }
        if (success) {
            if (currentPageNum == 1) {
                listData.clear();
            }
            // An empty page marks the end of the data. If there is no adapter yet, because the
            // first page was empty, there is nothing to mark.
            if (reportList == null || reportList.size() == 0) {
                if(adapter != null) {
                    adapter.getLoadMoreModule().loadMoreEnd();
                }
            } else {
                listData.addAll(reportList);
                if (adapter == null) {
                    adapter = new ReportProcessAdapter(listData);
                    adapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
                        // The page number is bumped before the request; a failed request rolls it
                        // back in the result, so the next load asks for the same page again.
                        currentPageNum++;
                        presenter.requestReportProcessList(type, searchCode, currentPageNum);
                        adapter.getLoadMoreModule().setEnableLoadMore(false);
                    });
                    adapter.setOnItemClickListener((adapter1, view, position) -> {
                        Log.e("tag", "click" + position);
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), ReportProcessDetailActivity.class);
                        intent.putExtra("orderId", listData.get(position).getId());
                        startActivity(intent);
                    });
                    recyclerView.setAdapter(adapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                } else {
                    adapter.replaceData(listData);
                }
            }
        } else if (currentPageNum > 1) {
            currentPageNum--;
        }
        // Visibility depends on the whole accumulated list, so a failed request keeps rows that
        // are already shown.
        if (listData.size() == 0) {
            recyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }
    }

    /**
     * The report counts are not used by this fragment.
     */
    @Override
    public void resultReportNumbers(boolean success, JSONObject data, String msg) {
    }
}
