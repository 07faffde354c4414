/*
 * Displays a list of transactions that the host supplies, without loading any data itself. A
 * pull-to-refresh, or a transaction screen that returns RESULT_OK, calls the listener so the host
 * can reload. Results come back through displayData, refreshing and dismissRefresh. Tapping a row
 * opens CreateAndOperateTransactionActivity for a result, passing the tapped item and this
 * fragment's type.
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

import com.veldevel.neteasevisualization.R;
import com.veldevel.visualization.activity.CreateAndOperateTransactionActivity;
import com.veldevel.visualization.adapter.TransactionAdapter;
import com.veldevel.visualization.bean.TransactionBean;
import com.veldevel.visualization.db.UserDataHelper;

import java.util.List;

public class TransactionCenterFragment extends Fragment{


    /**
     * Implemented by the host to reload the transactions.
     */
    public interface OnTransactionProcessListener{
        void onTransactionRefresh();
    }

    /**
     * Request code that marks a return from the transaction screen in onActivityResult.
     */
    private static final int JUMP2TRANSACTION_FOR_CALLBACK = 0x0111;
    private RecyclerView transactionRecyclerView;
    private TransactionAdapter adapter;
    private String token;
    private long userId;
    private LinearLayout noDataView;
    private SwipeRefreshLayout refreshLayout;
    private int currentType;
    /**
     * The refresh gesture skips a null listener, but onActivityResult calls it directly, so
     * setListener must run before a transaction screen can return OK.
     */
    private OnTransactionProcessListener listener;
    /**
     * The latest non-empty list, read by the click handler.
     */
    private List<TransactionBean> currentInventory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_show_image, container, false);
        initView(view);
        currentType = getArguments().getInt("type");
        UserDataHelper.getInstance();
        // The empty state shows until the first displayData with rows.
        showNoData();
        return view;
    }


    private void initView(View view){
        transactionRecyclerView = view.findViewById(com.lxj.xpopup.R.id.textinput_prefix_text);
        noDataView = view.findViewById(com.lxj.xpopup.R.id.textinput_placeholder);
        refreshLayout = view.findViewById(R.id.time_title);
        Log.e("tag", "INIT "+(refreshLayout == null));
        refreshLayout.setColorSchemeColors(getActivity().getResources().getColor(R.color.color_green));
        refreshLayout.setOnRefreshListener(() -> {
            if(listener != null){
                listener.onTransactionRefresh();
            }
        });
    }

    /**
     * The null check lets a host call this before the view exists.
     */
    public void refreshing(){
        if(refreshLayout != null){
            refreshLayout.setRefreshing(true);
        }else {
            Log.e("tag", "REFRESHING IS NULL");
        }
    }

    /**
     * There is no null check here, so this must be called after onCreateView.
     */
    public void dismissRefresh(){
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // -1 is Activity.RESULT_OK
        if(requestCode == JUMP2TRANSACTION_FOR_CALLBACK && resultCode == -1){
            listener.onTransactionRefresh();
        }
    }

    public void displayData(List<TransactionBean> inventory){
        // Only the empty branch stops the spinner; after a non-empty list the host must call
        // dismissRefresh.
        if(inventory == null || inventory.size() == 0){
            showNoData();
            refreshLayout.setRefreshing(false);
        }else {
            showRecyclerView();
            currentInventory = inventory;
            if(adapter == null){
                // The adapter is built once; later lists go through setList, and the click handler
                // already reads currentInventory.
                adapter = new TransactionAdapter(getActivity(), inventory, 0, "");
                transactionRecyclerView.setAdapter(adapter);
                transactionRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
                // The click handler reads positions from the latest list passed in.
                adapter.setListener(position -> {
                    Intent intent = new Intent();
                    intent.setClass(getActivity(), CreateAndOperateTransactionActivity.class);
                    intent.putExtra("data", currentInventory.get(position));
                    // The fragment's type from its arguments is passed along with the item.
                    intent.putExtra("type", currentType);
                    startActivityForResult(intent, JUMP2TRANSACTION_FOR_CALLBACK);
                });
            }else {
                adapter.setList(inventory, "");
            }
        }
    }

    public void showNoData(){
        noDataView.setVisibility(View.VISIBLE);
        transactionRecyclerView.setVisibility(View.GONE);
    }

    public void showRecyclerView(){
        noDataView.setVisibility(View.GONE);
        transactionRecyclerView.setVisibility(View.VISIBLE);
    }

    public void setListener(OnTransactionProcessListener listener) {
        this.listener = listener;
    }
}
