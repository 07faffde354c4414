/*
 * Shows task records as clickable rows with a code, a state, a type, three named people and a
 * deadline, and reports taps through a listener. The constructor fills two lookup tables that map
 * numeric type and state codes to labels, and onBindViewHolder reads them for each row. setList
 * replaces the data and redraws, and setListener can be called at any time because the listener is
 * read on each click.
 */
package com.veldevel.neteasevisualization.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.bean.TransactionBean;
import com.veldevel.neteasevisualization.util.ToolUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TaskOtherViewHolder> {
    private List<TransactionBean> list;
    private String reads;
    private final LayoutInflater inflater;

    /**
     * Maps mission type codes 0 to 6 to labels; read only in onBindViewHolder.
     */
    private final Map<Integer, String> types = new HashMap<>();
    /**
     * Maps mission state codes 0 to 7 to labels.
     */
    private final Map<Integer, String> states = new HashMap<>();
    private OnTaskItemClickListener listener;

    public TransactionAdapter(Context context, List<TransactionBean> list, int type, String reads) {
        this.list = list;
        inflater = LayoutInflater.from(context);

        types.put(0, "采购");
        types.put(1, "商务");
        types.put(2, "质量");
        types.put(3, "管理");
        types.put(4, "安全");
        types.put(5, "设备故障");
        types.put(6, "其他");
        states.put(0, "待申请");
        states.put(1, "申请中");
        states.put(2, "派遣中");
        states.put(3, "执行中");
        states.put(4, "完成");
        states.put(5, "关闭");
        states.put(6, "驳回");
        states.put(7, "异议");
        this.reads = reads;
    }

    public void setList(List<TransactionBean> list, String unReadList) {
        this.list = list;
        this.reads = unReadList;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TaskOtherViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = inflater.inflate(R.layout.item_task_othter, parent, false);
        return new TaskOtherViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskOtherViewHolder holder, int position) {
        holder.taskName.setText(list.get(position).getMissionCode());
        // Each of the three people falls back to 暂无 when the name is null or empty, so a recycled
        // row never keeps an old name.
        if (list.get(position).getApplyUserName() != null && !list.get(position).getApplyUserName().isEmpty())
            holder.person1.setText("申请人: " + list.get(position).getApplyUserName());
        else holder.person1.setText("申请人: 暂无");
        if (list.get(position).getResponsibleUserName() != null && !list.get(position).getResponsibleUserName().isEmpty())
            holder.person2.setText("负责人: " + list.get(position).getResponsibleUserName());
        else holder.person2.setText("负责人: 暂无");
        if (list.get(position).getImplementUserName() != null && !list.get(position).getImplementUserName().isEmpty())
            holder.person3.setText("执行人: " + list.get(position).getImplementUserName());
        else holder.person3.setText("执行人: 暂无");

        // A state code that is not in the map yields null, which goes to setText with no fallback,
        // unlike the type below.
        holder.taskSubName.setText(states.get(list.get(position).getMissionState()));
        String temp = types.get(list.get(position).getMissionType());
        // Type code 5 gives 设备故障; an unknown code such as 9 gives null and is replaced by 未知状态.
        if (temp == null || temp.isEmpty()) temp = "未知状态";
        holder.taskType.setText(temp);
        // A null deadline shows a placeholder instead of calling ToolUtils.getTime.
        if (list.get(position).getDeadline() != null)
            holder.time.setText(String.format("截止日期:%s", ToolUtils.getTime(list.get(position).getDeadline())));
        else holder.time.setText("截止时间:暂无");
        // The lambda keeps the position from this bind and checks listener at tap time, so a
        // listener set after binding still receives the tap; with no listener the tap does
        // nothing.
        holder.layout.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setListener(OnTaskItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the adapter position of the tapped row; the caller maps it back to its own list.
     */
    public interface OnTaskItemClickListener {
        void onClick(int position);
    }

    static class TaskOtherViewHolder extends RecyclerView.ViewHolder {
        final TextView taskName;
        final TextView taskSubName;
        final TextView time;
        final TextView taskType;
        final View redDot;
        final TextView person1;
        final TextView person2;
        final TextView person3;
        final ConstraintLayout layout;


        /**
         * Looks up each view once per holder; the field names differ from the ids, for example
         * time is bound to item_device_center_device_code.
         */
        public TaskOtherViewHolder(@NonNull View itemView) {
            super(itemView);
            taskName = itemView.findViewById(R.id.item_device_center_title);
            taskSubName = itemView.findViewById(R.id.item_device_center_content);
            time = itemView.findViewById(R.id.item_device_center_device_code);
            taskType = itemView.findViewById(R.id.item_device_center_type);
            redDot = itemView.findViewById(R.id.item_device_center_new_dot);
            person1 = itemView.findViewById(R.id.item_device_center_device_type);
            person2 = itemView.findViewById(R.id.item_device_center_person);
            person3 = itemView.findViewById(R.id.item_other_task_person3);
            layout = itemView.findViewById(R.id.other_task_item_layout);
        }
    }
}
