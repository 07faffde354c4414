/*
 * Shows the action history of a transaction from OtherTaskProcessBean records, using a plain
 * RecyclerView adapter. Each record's action code indexes three parallel arrays: a tag label, a
 * past-tense verb and a prefix. These are joined with the user name and optional content into one
 * sentence. Codes 6 and 8 get their own tag color and background. setList swaps in a new list and
 * redraws every row.
 */
package com.veldevel.visualization.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.veldevel.neteasevisualization.R;
import com.veldevel.visualization.bean.OtherTaskProcessBean;
import com.veldevel.visualization.util.ToolUtils;

import java.util.List;

/**
 * 作业指令流程适配器
 */
public class TaskOtherProcessAdapter extends RecyclerView.Adapter<TaskOtherProcessAdapter.TaskOtherProcessViewHolder> {
    private List<OtherTaskProcessBean> list;
    private final Context context;
    private final LayoutInflater inflater;

    /**
     * The three arrays are aligned by action code 0 to 8, so each must keep the same length and
     * order for one code to read consistently across them.
     */
    private final String[] status = {"事务申请", "事务派遣", "事务完成", "事务关闭", "事务修改", "事务删除", "事务驳回", "事务确认", "事务异议"};
    private final String[] actions = {"申请了", "派遣了", "完成了", "关闭了", "修改了", "删除了", "驳回了", "确认了", "异议了"};
    private final String[] actionPrefixes = {"申请", "派遣", "完成", "关闭", "修改", "删除", "驳回", "确认", "异议"};

    public TaskOtherProcessAdapter(Context context, List<OtherTaskProcessBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    /**
     * notifyDataSetChanged rebinds every row, with no per-item diffing.
     */
    public void setList(List<OtherTaskProcessBean> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public TaskOtherProcessViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_multitask_task_list_sub_layout, parent, false);
        return new TaskOtherProcessViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TaskOtherProcessViewHolder holder, int position) {
        holder.title.setText(list.get(position).getMissionTitle());
        // The action code is unboxed with intValue and used directly as the array index.
        holder.type.setText(status[list.get(position).getAction().intValue()]);
        // Codes 6 and 8 share the blue0 text color and icon_chart_9 background; every other code
        // uses light blue with icon_chart_8.
        if (list.get(position).getAction() == 6 || list.get(position).getAction() == 8) {
            holder.type.setTextColor(context.getResources().getColor(R.color.color_blue0));
            holder.type.setBackgroundResource(R.drawable.icon_chart_9);
        } else {
            holder.type.setTextColor(context.getResources().getColor(R.color.color_light_blue));
            holder.type.setBackgroundResource(R.drawable.icon_chart_8);
        }
        // Null content becomes an empty string, so the replace below never runs on null.
        String content = list.get(position).getContent() == null ? "" : list.get(position).getContent();
        // Removes every literal "null" substring, so content "null remark null" becomes " remark
        // ".
        content = content.replaceAll("null", "");
        // For action 2, user A and empty content, this yields "完成:A完成了该事务"; content x appends
        // "(x)".
        holder.content.setText(actionPrefixes[list.get(position).getAction().intValue()] + ":" + list.get(position).getUserName()
                + actions[list.get(position).getAction().intValue()] + "该事务" +
                (!(content.isEmpty()) ? "(" + content + ")" : ""));
        holder.person.setText("操作人:" + list.get(position).getUserName());
        // getTime2Minute formats the modification time shown after the label.
        holder.time.setText("时间:" + ToolUtils.getTime2Minute(list.get(position).getGmtModified()));
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the current list, so the list must not be null.
        return list.size();
    }

    static class TaskOtherProcessViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;
        final TextView person;
        final TextView time;
        final TextView type;

        public TaskOtherProcessViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item1_title_tv);
            content = itemView.findViewById(R.id.btn_ok);
            person = itemView.findViewById(R.id.is_mine);
            time = itemView.findViewById(R.id.item_device_workshop);
            type = itemView.findViewById(com.gyf.immersionbar.R.id.item2);
        }
    }
}
