/*
 * Builds the report-center tab: a toolbar with its back arrow hidden, two card grids of tappable
 * tiles, and a child fragment placed under them. Two permission flags of the last stored user are
 * read when the fragment object is created. They relabel one tile and hide another before click
 * listeners are attached. Every tile routes through onClick, which picks a destination by the text
 * of the tile's label, so the label set in the layout or by initPermissions decides what each tap
 * opens.
 */
package com.veldevel.neteasevisualization.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.gridlayout.widget.GridLayout;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.activity.MyOutputMainActivity;
import com.veldevel.neteasevisualization.activity.PersonalReportNewActivity;
import com.veldevel.neteasevisualization.activity.ProduceProcessActivity;
import com.veldevel.neteasevisualization.activity.ReportProcessActivity;
import com.veldevel.neteasevisualization.db.UserDataHelper;
import com.veldevel.neteasevisualization.util.CustomToast;

/**
 * 报表中心页面
 */

public class NewChartPageFragment extends Fragment implements View.OnClickListener {

    private GridLayout layout2,layout3;

    /**
     * Both flags are read once at construction from the last stored user, so a permission change
     * after this instance exists is not seen until a new instance is made. getLastUser must return
     * a user by then, since its fields are read directly.
     */
    private final boolean canProduceProcessList = UserDataHelper.getInstance().getLastUser().produceProcessList;

    private final boolean calculateSalary = UserDataHelper.getInstance().getLastUser().calculateSalary;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_new_chart_page, container,false);
        initView(view);

        return view;
    }

    private void initView(View view) {

        ConstraintLayout choose_procedure_submit_tool_bar = view.findViewById(R.id.chart_tool_bar);
        ImageView back_button = choose_procedure_submit_tool_bar.findViewById(R.id.common_left);
        back_button.setVisibility(View.GONE);
        TextView tool_title_text = choose_procedure_submit_tool_bar.findViewById(R.id.common_title);
        tool_title_text.setText("报表中心");

        // Each id names an outer card; the grid itself is the grid_view inside it.
        layout2 = findViewById(view, R.id.card_section_two);
        layout3 = findViewById(view, R.id.card_section_three);

        // Needs layout2 and layout3 assigned above, since it indexes their children.
        initPermissions();
        setClick(layout2);
        setClick(layout3);

        // The permission-gated personal reports (my output, performance) show below the cards.
        getChildFragmentManager().beginTransaction().replace(R.id.root_linear_layout, new ChartPageFragment()).commit();
    }

    private void initPermissions(){
        //权限
        if(canProduceProcessList == false){
            ((TextView)layout2.getChildAt(0).findViewById(R.id.title_tag_text)).setText("订单进度");
            ((ImageView)layout2.getChildAt(0).findViewById(R.id.image_tag)).setImageResource(R.mipmap.icon_main_22);
        }

        if(calculateSalary == false){
            // INVISIBLE rather than GONE keeps the second tile's cell in the grid, so the other
            // tiles hold their places, while the hidden tile no longer takes taps.
            View last = layout3.getChildAt(1);
            last.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Throws NullPointerException if the card id is not in the page, since the second lookup runs
     * on the first one's result.
     */
    private GridLayout findViewById(View view,int id) {
        return view.findViewById(id)
                .findViewById(R.id.grid_view);
    }

    /**
     * The i-th child is looked up by the i-th id in the table, so a grid with more than three
     * children runs past the table and throws. Each id must resolve to a LinearLayout inside this
     * grid, or the cast or the setOnClickListener call fails.
     */
    private void setClick(GridLayout view){
        int childCount = view.getChildCount();
        int[] ids = new int[]{R.id.item_tag1,R.id.item_tag2,R.id.item_tag3};
        for (int i = 0; i < childCount; i++) {
            LinearLayout child = (LinearLayout) view.findViewById(ids[i]);
            child.setOnClickListener(this);

        }
    }

    @Override
    public void onClick(View v) {
        // Only the tile LinearLayouts from setClick are registered, so the cast holds. The label
        // is taken as the tile's second child, index 1, which must be a TextView.
        LinearLayout ll = (LinearLayout) v;
        TextView name = (TextView) ll.getChildAt(1);
        Log.e("name",name.getText().toString());
        CharSequence text = name.getText();
        // Labels are compared as exact strings, and a label matching no branch makes the tap do
        // nothing. Six labels only show a toast; the other four open an activity with no extras.
        if ("计划达成率".equals(text)) {
            CustomToast.showToast(getActivity(),"此功能暂未开放");
        } else if ("订单完成率".equals(text)) {
            CustomToast.showToast(getActivity(),"此功能暂未开放");
        } else if ("产量报表".equals(text)) {
            CustomToast.showToast(getActivity(),"此功能暂未开放");
        } else if ("品质报表".equals(text)) {
            CustomToast.showToast(getActivity(),"此功能暂未开放");
        } else if ("生产进度".equals(text)) {
            Intent intent = new Intent();
            intent.setClass(getActivity(), ProduceProcessActivity.class);
            startActivity(intent);
        } else if ("订单进度".equals(text)) {
            Intent orderSchedule = new Intent();
            orderSchedule.setClass(getActivity(), ReportProcessActivity.class);
            startActivity(orderSchedule);
        } else if ("产量统计".equals(text)) {
            CustomToast.showToast(getActivity(),"此功能暂未开放");
        } else if ("设备OEE".equals(text)) {
            CustomToast.showToast(getActivity(),"此功能暂未开放");
        } else if ("我的产量".equals(text)) {
            Intent intent2 = new Intent();
            intent2.setClass(getActivity(), MyOutputMainActivity.class);
            startActivity(intent2);
        } else if ("我的工资".equals(text)) {
            Intent intent3 = new Intent();
            intent3.setClass(getActivity(), PersonalReportNewActivity.class);
            startActivity(intent3);
        }
    }
}
