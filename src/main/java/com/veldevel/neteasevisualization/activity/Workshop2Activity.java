/*
 * Shows one tab per workshop for the token passed in the launching intent. onCreate requests the
 * workshop list from WorkspaceCanvasPresenter. resultWorkspaceCanvas builds a
 * WorkshopTotalFragment for each entry, with the token and the entry's id in its arguments, and
 * binds the fragments to the pager and tab strip. When the list is null or empty, it shows the
 * empty view instead.
 */
package com.veldevel.neteasevisualization.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.adapter.CommonFragmentAdapter;
import com.veldevel.neteasevisualization.bean.CanvasDetailBean;
import com.veldevel.neteasevisualization.bean.WorkshopCanvasBean;
import com.veldevel.neteasevisualization.fragment.WorkshopTotalFragment;
import com.veldevel.neteasevisualization.interfaces.IWorkspaceView;
import com.veldevel.neteasevisualization.presenter.WorkspaceCanvasPresenter;

import java.util.ArrayList;
import java.util.List;

public class Workshop2Activity extends BaseActivity implements IWorkspaceView {
    private SlidingTabLayout slidingTabLayout;
    private ViewPager viewPager;
    private View line;
    private LinearLayout nodata;
    /**
     * Created on the first successful result and reused for later ones.
     */
    private CommonFragmentAdapter adapter;
    private String token;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_workshop2);
        initView();
        // The token must be read before the request, and it is also copied into each fragment's
        // arguments.
        token = getIntent().getStringExtra("token");
        WorkspaceCanvasPresenter presenter = new WorkspaceCanvasPresenter(this, this);
        presenter.requestWorkspaceCanvas(token);
        TextView title = findViewById(R.id.common_title);
        ImageView back = findViewById(R.id.common_left);
        title.setText("我的车间");
        back.setOnClickListener(v -> finish());
    }

    private void initView() {
        slidingTabLayout = findViewById(R.id.workshop2_slide_tab_layout);
        viewPager = findViewById(R.id.workshop2_viewpager);
        line = findViewById(R.id.workshop2_divide_line);
        nodata = findViewById(R.id.workshop2_no_data);
    }

    @Override
    public void resultWorkspaceCanvas(boolean result, List<WorkshopCanvasBean> data, String message) {
        if (result) {
            // A null or empty list hides the divider, pager and tabs, shows the no-data view, and
            // binds nothing.
            if (data == null || data.size() == 0) {
                showNodata();
                return;
            }
            // Titles and fragments share index i, so tab i shows the name of data.get(i) above the
            // fragment built for its id.
            String[] titles = new String[data.size()];
            List<Fragment> list = new ArrayList<>();
            for (int i = 0; i < data.size(); i++) {
                titles[i] = data.get(i).getName();
                WorkshopTotalFragment total = new WorkshopTotalFragment();
                Bundle bundle = new Bundle();
                bundle.putString("token", token);
                bundle.putInt("wsId", data.get(i).getId());
                total.setArguments(bundle);
                list.add(total);
            }
            // A later result updates the existing adapter's fragments and titles instead of
            // creating a new adapter.
            if (adapter == null) {
                adapter = new CommonFragmentAdapter(getSupportFragmentManager(), list, titles);
            } else {
                adapter.setFragmentsAndTitles(list, titles);
            }
            viewPager.setAdapter(adapter);
            // With three workshops the limit is 2, which keeps all three pages alive once they are
            // created.
            viewPager.setOffscreenPageLimit(list.size() - 1);
            slidingTabLayout.setViewPager(viewPager, titles);

        } else {
            // A failed request shows the message as a long toast and leaves the current tabs
            // unchanged.
            Toast.makeText(this, message, Toast.LENGTH_LONG).show();
        }

    }

    private void showNodata() {
        line.setVisibility(View.GONE);
        viewPager.setVisibility(View.GONE);
        slidingTabLayout.setVisibility(View.GONE);
        nodata.setVisibility(View.VISIBLE);
    }

    @Override
    public void resultCanvasDetail(boolean result, List<CanvasDetailBean> canvasData, WorkshopCanvasBean data, String message, int index) {

    }
}
