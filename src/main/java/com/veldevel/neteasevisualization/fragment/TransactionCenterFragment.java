/*
 * Shows one type of transaction list, which the host activity supplies through displayData and
 * reloads on request through OnTransactionProcessListener. The host drives the swipe indicator
 * with refreshing and dismissRefresh. Pull-to-refresh and an OK result from the edit screen both
 * call back to the listener. A list given before the view exists is kept in pending and displayed
 * by onCreateView, and tapping a row opens CreateAndOperateTransactionActivity with that
 * transaction and this fragment's type.
 */
package com.veldevel.neteasevisualization.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.CreateAndOperateTransactionActivity;
import com.veldevel.neteasevisualization.adapter.TransactionAdapter;
import com.veldevel.neteasevisualization.bean.TransactionBean;
import com.veldevel.neteasevisualization.db.UserDataHelper;

import java.util.List;

public class TransactionCenterFragment extends Fragment {

    private String token;
    private long userId;

    private LinearLayout noDataView;
    private SwipeRefreshLayout refreshLayout;
    private RecyclerView transactionRecyclerView;

    private OnTransactionProcessListener listener;

    private TransactionAdapter adapter;

    /**
     * Request code that pairs the startActivityForResult call in the click handler with the check
     * in onActivityResult.
     */
    private static final int JUMP2TRANSACTION_FOR_CALLBACK = 273;

    /**
     * Type from the "type" argument, forwarded to the edit screen with each tapped transaction.
     */
    private int currentType;
    /**
     * List received before the view was created; onCreateView shows it.
     */
    private List<TransactionBean> pending;
    /**
     * List the click handler reads positions from; displayData sets it to each non-empty list it
     * gets, so it matches what the adapter shows.
     */
    private List<TransactionBean> currentList;

    public interface OnTransactionProcessListener{
        void onTransactionRefresh();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_transaction_center,container,false);
        initView(view);
        // The arguments must be present and carry "type"; a fragment created without arguments
        // fails here.
        currentType = getArguments().getInt("type");
        UserDataHelper.getInstance();

        // The view starts in the empty state, and a list that arrived early then replaces it.
        showNoData();
        if (pending != null)
            displayData(pending);

        return view;
    }

    private void initView(View view){
        transactionRecyclerView = view.findViewById(R.id.transaction_center_recycler_view);

        noDataView = view.findViewById(R.id.transaction_center_no_data_layout);
        refreshLayout = view.findViewById(R.id.transaction_list_refresh_layout);
        Log.e("tag","INIT "+(refreshLayout==null));

        refreshLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.color_main_blue));
        // Pull-to-refresh only asks the host to reload; with no listener set, the spinner keeps
        // turning until dismissRefresh is called.
        refreshLayout.setOnRefreshListener(() -> {
            if(listener!=null)
                listener.onTransactionRefresh();
        });
    }

    /**
     * Called by the host while it loads; before the view exists the call is only logged and no
     * spinner appears.
     */
    public void refreshing(){
        if(refreshLayout!=null){
            refreshLayout.setRefreshing(true);
        }else{
            Log.e("tag","REFRESHING IS NULL");
        }
    }

    public void dismissRefresh(){
        if (refreshLayout != null)
            refreshLayout.setRefreshing(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only an OK result from the edit screen triggers a reload, and the listener must be set
        // by then because it is called without a null check.
        if(requestCode == JUMP2TRANSACTION_FOR_CALLBACK && resultCode == Activity.RESULT_OK){
            listener.onTransactionRefresh();
        }
    }

    public void displayData(List<TransactionBean> list){
        // The list can arrive before the pager has made this page's view; it is shown once it has.
        if (noDataView == null) {
            pending = list;
            return;
        }

        // A non-empty list leaves the swipe spinner as it is, so the host stops it with
        // dismissRefresh; an empty list stops it here.
        if(list != null && list.size() != 0){
            showRecyclerView();
            currentList = list;
            if(adapter == null || transactionRecyclerView.getAdapter() == null){
                // The first non-empty list for each view creates the adapter; the click handler
                // reads the latest list given to displayData.
                adapter = new TransactionAdapter(getActivity(),list,0,"");
                transactionRecyclerView.setAdapter(adapter);
                transactionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false));
                adapter.setListener((position)->{
                    Intent intent = new Intent();
                    intent.setClass(getActivity(),CreateAndOperateTransactionActivity.class);
                    intent.putExtra("data",currentList.get(position));
                    intent.putExtra("type",currentType);
                    startActivityForResult(intent,JUMP2TRANSACTION_FOR_CALLBACK);
                });
            }else{
                // Later lists go to the existing adapter, and the click handler reads them too.
                adapter.setList(list,"");
            }
        }else{
            showNoData();
            refreshLayout.setRefreshing(false);
        }

    }


    /**
     * Needs the view to exist, because both views are used without null checks.
     */
    public void showNoData(){
        noDataView.setVisibility(View.VISIBLE);
        transactionRecyclerView.setVisibility(View.GONE);
    }

    public void showRecyclerView(){
        noDataView.setVisibility(View.GONE);
        transactionRecyclerView.setVisibility(View.VISIBLE);
    }

    public void setListener(OnTransactionProcessListener listener){
        this.listener=listener;
    }

}
