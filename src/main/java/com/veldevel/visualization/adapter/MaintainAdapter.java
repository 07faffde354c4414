/*
 * Renders the inspection checklist rows in one of two modes fixed at construction: editing (type 0
 * or 2) and viewing (any other value). In editing mode, a row with no result shows pass and fail
 * buttons. A row with a result shows undo and a result icon, plus a remark box when the result is
 * fail. In viewing mode, each row shows its result icon and a detail button. Row data is read from
 * the adapter's own list field by layout position, not from the item argument, so refreshList
 * keeps that field and the base adapter's data the same. Every click and remark edit goes to
 * OnMaintainOperationListener as a position, and convert never changes a bean, so the host must
 * update the data and refresh for a new state to appear.
 */
package com.veldevel.visualization.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.veldevel.neteasevisualization.R;
import com.veldevel.visualization.bean.MaintainFlowBean;

import java.util.List;

/**
 * 点检列表
 */
public class MaintainAdapter extends BaseQuickAdapter<MaintainFlowBean, MaintainAdapter.DeviceMaintainViewHolder> {

    /**
     * 点检全数据
     */
    private List<MaintainFlowBean> list;

    /**
     * 0/2-编辑状态,其他-查看状态
     */
    private final int type;
    /**
     * Stays null until setListener is called, and every callback below checks for null, so actions
     * taken before then are dropped.
     */
    private OnMaintainOperationListener listener;

    /**
     * The same list is kept here and given to the base adapter, which makes convert's lookups by
     * position match the rows being drawn.
     */
    public MaintainAdapter(Context context, List<MaintainFlowBean> list, int type) {
        super(R.layout.item_common_single_text_with_line_multi_choose, list);
        this.list = list;
        this.type = type;
    }

    /**
     * Swaps the field that convert reads by position and hands the same rows to the base adapter,
     * whose list the row count follows.
     */
    public void refreshList(List<MaintainFlowBean> newList) {
        this.list = newList;
        setList(newList);
    }

    @Override
    protected void convert(DeviceMaintainViewHolder helper, MaintainFlowBean item) {
        // Captured once per bind, so the click lambdas and the text watcher below report the
        // position the row had when it was bound.
        final int position = helper.getLayoutPosition();
        // Stops RecyclerView from reusing this holder for another position, so the listeners and
        // the text watcher attached below stay with the row they were bound for.
        helper.setIsRecyclable(false);
        // Types 0 and 2 both select editing mode; every other value falls to the read-only branch.
        if (type == 0 || type == 2) {
            helper.line.setVisibility(View.GONE);
            helper.detail.setVisibility(View.GONE);
            // 未选择
            if (list.get(position).getInspectionIsPass() == null) {
                // 显示完成和失败的按键
                helper.btnPass.setVisibility(View.VISIBLE);
                helper.btnUnPass.setVisibility(View.VISIBLE);
                // 关闭撤回的按键
                helper.btnUndo.setVisibility(View.GONE);
                // 拍照等状态
                helper.resultImage.setVisibility(View.GONE);
                // 不显示备注/异常输入框
                helper.remarkLayout.setVisibility(View.GONE);
            } else {          // 已选择完成或者失败
                // 关闭完成和失败的按键
                helper.btnPass.setVisibility(View.GONE);
                helper.btnUnPass.setVisibility(View.GONE);
                // 显示撤回的按键
                helper.btnUndo.setVisibility(View.VISIBLE);
                // 拍照等状态
                helper.resultImage.setVisibility(View.VISIBLE);
                // 备注/异常显示根据是否选择结果决定
                if (list.get(position).getInspectionIsPass()) {
                    helper.resultImage.setImageResource(R.mipmap.icon_main_25);
                    // 不显示备注/异常输入框
                    helper.remarkLayout.setVisibility(View.GONE);
                } else {
                    helper.resultImage.setImageResource(R.mipmap.icon_tab_bar_item2);
                    helper.remarkLayout.setVisibility(View.VISIBLE);
                }
            }
        } else {
            helper.line.setVisibility(View.VISIBLE);
            // 关闭撤回的按键
            helper.btnUndo.setVisibility(View.GONE);
            // 关闭完成和失败的按键
            helper.btnPass.setVisibility(View.GONE);
            helper.btnUnPass.setVisibility(View.GONE);
            // 不显示备注/异常输入框
            helper.remarkLayout.setVisibility(View.GONE);
            // 拍照等状态
            helper.resultImage.setVisibility(View.VISIBLE);
            // 显示查看详情按键
            helper.detail.setVisibility(View.VISIBLE);
            // A null result counts as not passed here, so it gets the same icon as false.
            if (list.get(position).getInspectionIsPass() != null && list.get(position).getInspectionIsPass()) {
                helper.resultImage.setImageResource(R.mipmap.icon_main_25);
            } else {
                helper.resultImage.setImageResource(R.mipmap.icon_tab_bar_item2);
            }

            // The detail click is wired only in viewing mode, the only mode in which the detail
            // view is shown.
            helper.detail.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClickDetail(position);
                }
            });
        }
        // A null or empty remark leaves whatever text the field already holds, because setText is
        // skipped.
        if (list.get(position).getInspectionRemark() != null && !list.get(position).getInspectionRemark().isEmpty()) {
            helper.editRemark.setText(list.get(position).getInspectionRemark());
        }
        // Pads to two digits: position 0 gives count 1 and shows "01", and position 9 gives count
        // 10 and shows "10".
        int count = (position + 1);
        helper.seq.setText(count > 9 ? count + "" : "0" + count);
        helper.standard.setText("检查标准:" + list.get(position).getInspectionCriterion());
        helper.way.setText("检查方式:" + list.get(position).getInspectWay());
        helper.title.setText(list.get(position).getInspectionContent());

        // These three listeners are set in both modes; in viewing mode the buttons are GONE, so
        // they cannot be tapped.
        helper.btnPass.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickPass(position);
            }
        });
        helper.btnUnPass.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickUnPass(position);
            }
        });
        helper.btnUndo.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClickUndo(position);
            }
        });
        // A new watcher is added on each bind, after the remark text is set, so that setText does
        // not fire this watcher.
        helper.editRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (listener != null) {
                    // Each change sends the full current text with the bound position, and a null
                    // sequence becomes an empty string.
                    listener.onRemarkChanged(position, s == null ? "" : s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * The click lambdas read this field when clicked, not when bound, so a listener set later also
     * serves rows already on screen.
     */
    public void setListener(OnMaintainOperationListener listener) {
        this.listener = listener;
    }

    /**
     * Every callback receives the row position, and the host uses it to find and update its own
     * MaintainFlowBean.
     */
    public interface OnMaintainOperationListener {
        /**
         * 查看检查详情
         *
         * @param position 点击位置
         */
        void onClickDetail(int position);

        /**
         * 点检完成
         *
         * @param position 点击位置
         */
        void onClickPass(int position);

        /**
         * 点检-异常
         *
         * @param position 点击位置
         */
        void onClickUnPass(int position);

        /**
         * 点检-撤回
         *
         * @param position 点击位置
         */
        void onClickUndo(int position);

        /**
         * 输入框备注变化情况
         *
         * @param position 点击位置
         * @param value    输入内容
         */
        void onRemarkChanged(int position, String value);
    }

    /**
     * Child views are looked up by id once, when the holder is built, so convert only changes
     * their state and text.
     */
    static class DeviceMaintainViewHolder extends BaseViewHolder {
        final TextView seq;
        final TextView title;
        final TextView way;
        final TextView standard;
        final TextView btnUnPass;
        final TextView btnUndo;
        final TextView btnPass;
        final LinearLayout remarkLayout;
        final EditText editRemark;
        final TextView detail;
        final ImageView resultImage;
        final View line;

        public DeviceMaintainViewHolder(View itemView) {
            super(itemView);
            seq = itemView.findViewById(R.id.main_page_main_tab2_text);
            title = itemView.findViewById(R.id.main_page_main_tab3);
            way = itemView.findViewById(R.id.login_out_btn);
            standard = itemView.findViewById(R.id.login_pwd_edit);
            btnUnPass = itemView.findViewById(R.id.main_page_main_tab4);
            btnUndo = itemView.findViewById(R.id.main_page_main_tab3_text);
            btnPass = itemView.findViewById(R.id.main_bar);
            remarkLayout = itemView.findViewById(R.id.main_page_main_tab1_text);
            editRemark = itemView.findViewById(R.id.main_page_main_tab1);
            detail = itemView.findViewById(R.id.login_username_edit);
            resultImage = itemView.findViewById(R.id.main_page_main_tab2);
            line = itemView.findViewById(R.id.logout_btn);
        }
    }
}
