/*
 * Loads and shows the process entries for one mission, whose id comes from the launching intent.
 * onCreate binds the views and builds a TaskOtherProcessPresenter with this activity as its view
 * callback. It then requests the list and shows a progress HUD. The presenter answers through
 * resultOtherTaskProcessList. That method hides the HUD and either fills the RecyclerView with a
 * TaskOtherProcessAdapter or replaces it with the no-data layout.
 */
package com.veldevel.neteasevisualization.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.adapter.TaskOtherProcessAdapter;
import com.veldevel.neteasevisualization.bean.OtherTaskProcessBean;
import com.veldevel.neteasevisualization.interfaces.IOtherTaskProcessView;
import com.veldevel.neteasevisualization.presenter.TaskOtherProcessPresenter;
import com.veldevel.neteasevisualization.util.CustomToast;
import com.veldevel.neteasevisualization.util.ToolUtils;

import java.util.List;

public class TaskOtherProcessActivity extends BaseActivity implements IOtherTaskProcessView {
    private RecyclerView recyclerView;
    private LinearLayout noDataLayout;
    private KProgressHUD progressHUD;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_common_recycler_view);
        initView();
        // The HUD must exist before the request is sent, because the result callback dismisses it.
        progressHUD = ToolUtils.initProgressHUD(this);
        // If the intent has no "missionId" extra, the id is 0L and is still sent to the presenter.
        Long missionId = getIntent().getLongExtra("missionId",0L);
        TaskOtherProcessPresenter presenter = new TaskOtherProcessPresenter(this,this);
        presenter.requestProcessList(missionId);
        progressHUD.show();
    }
    /**
     * Binds the list view and the empty-state view, and makes the toolbar's back arrow close the
     * screen.
     */
    private void initView(){
        recyclerView = findViewById(R.id.common_recycler_view);
        noDataLayout = findViewById(R.id.common_recycler_view_no_data);
        ConstraintLayout cl = findViewById(R.id.common_recycler_view_tool_bar);
        ImageView back = cl.findViewById(R.id.common_left);
        back.setOnClickListener(v -> finish());
        TextView tvTitle = cl.findViewById(R.id.common_title);
        tvTitle.setText("事务进度");
    }

    @Override
    public void resultOtherTaskProcessList(boolean isSuccess, List<OtherTaskProcessBean> otherTaskProcessBeans, String errorMsg) {
        progressHUD.dismiss();
        if (isSuccess){
            // A null list and an empty list are handled the same way: the RecyclerView is hidden
            // and the placeholder is shown.
            if (otherTaskProcessBeans == null || otherTaskProcessBeans.size() == 0){
                recyclerView.setVisibility(View.GONE);
                noDataLayout.setVisibility(View.VISIBLE);
            }else {
                // Each successful result builds a new adapter over the returned list, then
                // attaches a vertical layout manager.
                TaskOtherProcessAdapter adapter = new TaskOtherProcessAdapter(this,otherTaskProcessBeans);
                recyclerView.setAdapter(adapter);
                recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            }
        }else {
            // On failure the error message is shown for 2000 ms, and the same empty state as for
            // an empty list is used.
            CustomToast.showToast(this,errorMsg,2000);
            recyclerView.setVisibility(View.GONE);
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

}
