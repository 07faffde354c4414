/*
 * Fills each row of a list of task process records with the title, a status label coloured by
 * action code, a sentence built from the action and user name, the operator and the modified time.
 * The three parallel arrays below share one action code as their index, so onBindViewHolder reads
 * the status label, the sentence prefix and the verb from the same slot. setList swaps the whole
 * list and redraws every row.
 */
package com.veldevel.neteasevisualization.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.bean.OtherTaskProcessBean;
import com.veldevel.neteasevisualization.util.ToolUtils;

import java.util.List;

public class TaskOtherProcessAdapter extends RecyclerView.Adapter<TaskOtherProcessAdapter.TaskOtherProcessViewHolder> {
    private final LayoutInflater inflater;
    private List<OtherTaskProcessBean> list;
    private final Context context;
    //0申请 1派遣 2完成 3关闭 4 修改 5 删除 6驳回 7 确认 8异议
    private final String[] status = new String[]{"事务申请", "事务派遣", "事务完成", "事务关闭", "事务修改", "事务删除", "事务驳回", "事务确认", "事务异议"};
    /**
     * Verbs for the sentence body, in the same 0 to 8 order as status; getAction must stay in that
     * range or the array lookup throws.
     */
    private final String[] actions = new String[]{"申请了", "派遣了", "完成了", "关闭了", "修改了", "删除了", "驳回了", "确认了", "异议了"};
    /**
     * Labels put before the colon in the content sentence, in the same order again.
     */
    private final String[] actionPrefixes = new String[]{"申请", "派遣", "完成", "关闭", "修改", "删除", "驳回", "确认", "异议"};

    public TaskOtherProcessAdapter(Context context, List<OtherTaskProcessBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
    }

    public void setList(List<OtherTaskProcessBean> list) {
        this.list = list;
        // No per-item change is known here, so every visible row is rebound.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TaskOtherProcessViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_task_othter_process, parent, false);
        return new TaskOtherProcessViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskOtherProcessViewHolder holder, int position) {
        holder.title.setText(list.get(position).getMissionTitle());
        holder.type.setText(status[list.get(position).getAction()]);

        // Codes 6 and 8 get the red text and background, and every other code gets the blue pair;
        // both branches set colour and background because recycled rows keep the previous row's
        // styling.
        if (list.get(position).getAction() == 6 || list.get(position).getAction() == 8) {
            holder.type.setTextColor(context.getResources().getColor(R.color.color_deep_red));
            holder.type.setBackgroundResource(R.drawable.task_type_red_bg);
        } else {
            holder.type.setTextColor(context.getResources().getColor(R.color.color_main_blue2));
            holder.type.setBackgroundResource(R.drawable.task_type_blue_bg);
        }

        String content = "";
        if (list.get(position).getContent() != null) {
            content = list.get(position).getContent();
        }
        // Removes every occurrence of the text null, so a content of nullx becomes x; if the
        // result is empty, the bracketed part is dropped below.
        content = content.replaceAll("null", "");
        // For action 1, user U and empty content this gives 派遣:U派遣了该事务; with content c the
        // sentence ends in (c).
        holder.content.setText(actionPrefixes[list.get(position).getAction()] + ":" + list.get(position).getUserName() + actions[list.get(position).getAction()] + "该事务" + (content.isEmpty() ? "" : "(" + content + ")"));

        holder.person.setText("操作人:" + list.get(position).getUserName());
        holder.time.setText("时间:" + ToolUtils.getTime2Minute(list.get(position).getGmtModified()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class TaskOtherProcessViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView content;
        final TextView person;
        final TextView time;
        final TextView type;

        public TaskOtherProcessViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.item_device_center_title);
            content = itemView.findViewById(R.id.item_device_center_content);
            person = itemView.findViewById(R.id.item_device_center_device_code);
            time = itemView.findViewById(R.id.item_other_task_process_time);
            type = itemView.findViewById(R.id.item_device_center_type);
        }
    }
}
