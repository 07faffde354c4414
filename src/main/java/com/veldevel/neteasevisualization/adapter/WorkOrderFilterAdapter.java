/*
 * Lists plain strings as filter options and marks one option as selected with a check image and
 * blue text. The selected position is fixed at construction, and convert, which BaseQuickAdapter
 * calls for each bound row, compares the row's layout position with it.
 */
package com.veldevel.neteasevisualization.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldevel.neteasevisualization.R;

import java.util.List;

public class WorkOrderFilterAdapter extends BaseQuickAdapter<String, WorkOrderFilterAdapter.WorkOrderFilterViewHolder> {
    private final int checkedIndex;
    private final Context context;

    public WorkOrderFilterAdapter(Context context, List<String> list, int checkedIndex) {
        super(R.layout.item_work_order_filter, list);
        this.checkedIndex = checkedIndex;
        this.context = context;
    }

    @Override
    protected void convert(WorkOrderFilterViewHolder holder, String item) {
        holder.name.setText(item);
        // A checkedIndex of -1 or past the end marks no row; the else branch hides the check and
        // resets the colour because recycled rows would otherwise keep the selected look.
        if (holder.getLayoutPosition() == checkedIndex) {
            holder.check.setVisibility(View.VISIBLE);
            holder.name.setTextColor(context.getResources().getColor(R.color.color_main_blue));
        } else {
            holder.check.setVisibility(View.GONE);
            holder.name.setTextColor(context.getResources().getColor(R.color.color_black));
        }
    }

    static class WorkOrderFilterViewHolder extends BaseViewHolder {
        final TextView name;
        final ImageView check;

        public WorkOrderFilterViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.work_order_filter_item_name);
            check = itemView.findViewById(R.id.work_order_filter_item_checked);
        }
    }
}
