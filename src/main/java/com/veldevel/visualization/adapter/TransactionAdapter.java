/*
 * Lists transactions from TransactionBean, showing code, applicant, owner, executor, state, type
 * and deadline, and passes row clicks to a listener by position. State and type codes become
 * labels through two HashMaps filled in the constructor. setList replaces the list and the stored
 * read-events string together and redraws all rows.
 */
package com.veldevel.visualization.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.veldevel.neteasevisualization.R;
import com.veldevel.visualization.bean.TransactionBean;
import com.veldevel.visualization.util.ToolUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 作业指令页面
 */
public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TaskOtherViewHolder> {

    private List<TransactionBean> list;
    /**
     * 类型
     */
    private final Map<Integer, String> types = new HashMap<>();
    /**
     * 状态
     */
    private final Map<Integer, String> states = new HashMap<>();

    /**
     * Built once from the constructor's context and reused in every onCreateViewHolder.
     */
    private final LayoutInflater inflater;
    private OnTaskItemClickListener listener;

    // 未读列表
    private String reads;

    /**
     * The two label maps are filled here, types with codes 0 to 6 and states with codes 0 to 7,
     * and never change afterwards.
     */
    public TransactionAdapter(Context context, List<TransactionBean> list, int type, String readEvents) {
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
        this.reads = readEvents;
    }

    /**
     * Replaces both the list and the read-events string, then rebinds every row.
     */
    public void setList(List<TransactionBean> list, String readEvents) {
        this.list = list;
        this.reads = readEvents;
        notifyDataSetChanged();
    }

    @Override
    public TaskOtherViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_multitask_task_list_layout, parent, false);
        return new TaskOtherViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TaskOtherViewHolder holder, int position) {
        holder.taskName.setText(list.get(position).getMissionCode());
        // Each of the three people falls back to "暂无" when the name is null or empty.
        if (list.get(position).getApplyUserName() != null && !list.get(position).getApplyUserName().isEmpty()) {
            holder.person1.setText("申请人: " + list.get(position).getApplyUserName());
        } else {
            holder.person1.setText("申请人: 暂无");
        }
        if (list.get(position).getResponsibleUserName() != null && !list.get(position).getResponsibleUserName().isEmpty()) {
            holder.person2.setText("负责人: " + list.get(position).getResponsibleUserName());
        } else {
            holder.person2.setText("负责人: 暂无");
        }
        if (list.get(position).getImplementUserName() != null && !list.get(position).getImplementUserName().isEmpty()) {
            holder.person3.setText("执行人: " + list.get(position).getImplementUserName());
        } else {
            holder.person3.setText("执行人: 暂无");
        }

        // An unmapped state code gets null from the map, and TextView shows null as empty text.
        holder.taskSubName.setText(states.get(list.get(position).getMissionState()));
        String name = types.get(list.get(position).getMissionType());
        // An unmapped type code gives null, which is replaced by "未知状态".
        holder.taskType.setText(name == null || name.isEmpty() ? "未知状态" : name);
        // A non-null deadline is formatted with ToolUtils.getTime; a null deadline shows a fixed
        // placeholder.
        if (list.get(position).getDeadline() != null) {
            holder.time.setText(String.format("截止日期:%s", ToolUtils.getTime(list.get(position).getDeadline())));
        } else {
            holder.time.setText("截止时间:暂无");
        }
        // The position is captured at bind time and passed to the listener, which is read when the
        // click happens.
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

    public interface OnTaskItemClickListener {
        /**
         * 条目点击事件
         *
         * @param position 点击的位置
         */
        void onClick(int position);
    }

    /**
     * Child views are looked up once per holder, so onBindViewHolder only sets text and listeners.
     */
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

        public TaskOtherViewHolder(View itemView) {
            super(itemView);
            taskName = itemView.findViewById(R.id.item1_title_tv);
            taskSubName = itemView.findViewById(R.id.btn_ok);
            time = itemView.findViewById(R.id.is_mine);
            taskType = itemView.findViewById(com.gyf.immersionbar.R.id.item2);
            redDot = itemView.findViewById(androidx.core.R.id.italic);
            person1 = itemView.findViewById(R.id.issue);
            person2 = itemView.findViewById(com.gyf.immersionbar.R.id.item1);
            person3 = itemView.findViewById(R.id.item_device_warranty_date);
            layout = itemView.findViewById(R.id.my_tool_bar);
        }
    }
}
