/*
 * Shows a paged, pull-to-refresh list of report-process records of one type and opens a detail
 * screen for a tapped record. Requests go through ReportProcessPresenter, which answers through
 * the IReportProcessView callbacks. resultReportProcess merges each page into listData, the one
 * list that the adapter and the click handler share. currentPageNum and searchCode hold the state
 * of the last request, so refresh, keyword search and load-more each reset or advance them before
 * asking the presenter. The presenter and the progress dialog exist only after onCreateView, so
 * reloadDataWithKeyWord must not be called before it.
 */
package com.veldevel.neteasevisualization.fragment;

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
import com.veldevel.neteasevisualization.activity.ReportProcessActivity;
import com.veldevel.neteasevisualization.activity.ReportProcessDetailActivity;
import com.veldevel.neteasevisualization.adapter.ReportProcessAdapter;
import com.veldevel.neteasevisualization.app.weight.recyclerview.SpaceItemDecoration;
import com.veldevel.neteasevisualization.bean.ReportProcessBean;
import com.veldevel.neteasevisualization.interfaces.IReportProcessView;
import com.veldevel.neteasevisualization.presenter.ReportProcessPresenter;
import com.veldevel.neteasevisualization.util.ToolUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class ReportProcessFragment extends Fragment implements IReportProcessView {


    /**
     * Type from the "type" argument, or -1 when the fragment has no arguments; it is passed
     * unchanged with every request.
     */
    private int type;
    /**
     * Page of the request in flight or last answered, starting at 1; resultReportProcess reads it
     * to choose between replacing and appending.
     */
    private int currentPageNum = 1;
    private ReportProcessPresenter presenter;

    private RecyclerView recyclerView;
    private LinearLayout noDataLayout;

    private ReportProcessAdapter adapter;

    private final List<ReportProcessBean> listData = new ArrayList<>();

    private KProgressHUD progressHUD;
    private SwipeRefreshLayout refreshLayout;

    /**
     * Keyword of the current search, empty until reloadDataWithKeyWord sets it; refresh and
     * load-more reuse it so later pages stay within the same search.
     */
    private String searchCode = "";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.activity_common_recycler_view_without_toolbar_with_refresh,container,false);
        type = getArguments() != null ? getArguments().getInt("type") : -1;
        initView(root);
        presenter = new ReportProcessPresenter(getActivity(),this);
        // The first load asks for page 1 with no keyword; the progress dialog shown below is
        // dismissed when the answer arrives.
        presenter.requestReportProcessList(type,"",currentPageNum);
        progressHUD = ToolUtils.initProgressHUD(getActivity());
        progressHUD.show();
        return root;
    }

    private void initView(View root){
        recyclerView = root.findViewById(R.id.common_recycler_view_with_refresh);
        noDataLayout = root.findViewById(R.id.common_no_data_layout_with_refresh);

        refreshLayout = root.findViewById(R.id.common_refresh);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.color_main_blue));
        // Pull-to-refresh restarts at page 1 with the current keyword and asks the host, which
        // must be a ReportProcessActivity for the cast to succeed, to reload its report count.
        // Load-more is switched off until the answer arrives so that a next-page request cannot
        // overlap the refresh.
        refreshLayout.setOnRefreshListener(()->{
            currentPageNum = 1;
            presenter.requestReportProcessList(type,searchCode,1);
            ((ReportProcessActivity)getActivity()).requestReportNumber();
            if(adapter != null){
                adapter.getLoadMoreModule().setEnableLoadMore(false);
            }
        });
    }

    /**
     * Restarts the list at page 1 for a new keyword; the old rows stay on screen until the answer
     * clears them in resultReportProcess.
     */
    public void reloadDataWithKeyWord(String searchCode){
        currentPageNum = 1;
        this.searchCode = searchCode;
        presenter.requestReportProcessList(type,searchCode,1);
        progressHUD.show();
    }

    @Override
    public void resultReportNumbers(boolean success, JSONObject result, String msg) {

    }

    @Override
    public void resultReportProcess(boolean success, List<ReportProcessBean> data, String msg) {
        // Every answer, success or failure, ends the loading indicators and re-arms load-more
        // before the data is examined.
        progressHUD.dismiss();
        refreshLayout.setRefreshing(false);
        if(adapter !=null){
            adapter.getLoadMoreModule().setEnableLoadMore(true);
            adapter.getLoadMoreModule().loadMoreComplete();
        }

        if(success){
            // Page 1 replaces the list and later pages append: after a refresh the old rows are
            // cleared, while page 2 adds its rows below those of page 1.
            if(currentPageNum == 1){
                listData.clear();
            }

            if(data != null && data.size() != 0){
                listData.addAll(data);

                // The adapter is built from the first non-empty page and then kept; later pages
                // hand the same listData back through replaceData.
                if(adapter == null){
                    adapter = new ReportProcessAdapter(listData);
                    adapter.getLoadMoreModule().setOnLoadMoreListener(()->{
                        // The page number rises before the request is sent; a failed request
                        // lowers it again, so the next load-more retries that page.
                        currentPageNum++;
                        presenter.requestReportProcessList(type,searchCode,currentPageNum);
                        adapter.getLoadMoreModule().setEnableLoadMore(false);
                    });
                    // The position indexes listData, the list the adapter was built on, and that
                    // record's id goes to the detail screen as "orderId".
                    adapter.setOnItemClickListener((adapter, view, position) -> {
                        Log.e("tag","click"+position);
                        Intent intent = new Intent();
                        intent.setClass(getActivity(), ReportProcessDetailActivity.class);
                        intent.putExtra("orderId",listData.get(position).getId());
                        startActivity(intent);
                    });
                    recyclerView.addItemDecoration(new SpaceItemDecoration(10.0F));
                    recyclerView.setAdapter(adapter);
                    recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL,false));
                }else{
                    adapter.replaceData(listData);
                }
            }else{
                // An empty successful page means there is no more data, so load-more is marked as
                // ended; on page 1 the list is also left empty.
                if(adapter != null)
                    adapter.getLoadMoreModule().loadMoreEnd();
            }
        }else if(currentPageNum > 1){
            currentPageNum--;
        }

        // The empty view replaces the list whenever listData ends up with no rows, which includes
        // a failed first load.
        if(listData.size() == 0){
            recyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }else{
            recyclerView.setVisibility(View.VISIBLE);
            noDataLayout.setVisibility(View.GONE);
        }

    }
}
