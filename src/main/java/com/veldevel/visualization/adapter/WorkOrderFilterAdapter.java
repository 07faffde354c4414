/*
 * Shows a list of filter option strings and highlights one. The row whose layout position equals
 * checkedIndex gets a visible check mark and green text, and every other row gets a hidden mark
 * and grey text. checkedIndex is final, so showing a different selection needs a new adapter.
 */
package com.veldevel.visualization.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldevel.neteasevisualization.R;

import java.util.List;

/**
 * 条目筛选适配器，选中项显示勾选标记并高亮
 */
public class WorkOrderFilterAdapter extends BaseQuickAdapter<String, WorkOrderFilterAdapter.WorkOrderFilterViewHolder> {

    /**
     * Compared with each row's layout position; a value that matches no row, such as -1,
     * highlights nothing.
     */
    private final int checkedIndex;
    private final Context context;

    public WorkOrderFilterAdapter(Context context, List<String> list, int checkedIndex) {
        super(R.layout.item_production_detail_material_info, list);
        this.checkedIndex = checkedIndex;
        this.context = context;
    }

    @Override
    protected void convert(WorkOrderFilterViewHolder helper, String item) {
        helper.name.setText(item);
        // Both branches set visibility and color, so a reused holder never keeps the highlight
        // from another row.
        if (helper.getLayoutPosition() == checkedIndex) {
            helper.check.setVisibility(View.VISIBLE);
            helper.name.setTextColor(context.getResources().getColor(R.color.color_green));
        } else {
            helper.check.setVisibility(View.GONE);
            helper.name.setTextColor(context.getResources().getColor(R.color.colorBlack666));
        }
    }

    static class WorkOrderFilterViewHolder extends BaseViewHolder {
        final TextView name;
        final ImageView check;

        public WorkOrderFilterViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_alarm_name);
            check = itemView.findViewById(R.id.tv_alarm_level);
        }
    }
}
