/*
 * Renders an inspection checklist in which each row shows a numbered item with its content, method
 * and standard. The layout depends on the type given at construction. For types 0 and 2, a row
 * offers pass and fail buttons until a result is recorded, then shows the result icon, an undo
 * button and, for failures, a remark box. Other types show a read-only result icon with a detail
 * link. Buttons and remark edits go by position to one listener. The adapter never changes a bean
 * itself, so results change only when the caller updates the beans and calls refreshList.
 */
package com.veldevel.neteasevisualization.adapter;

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
import com.veldevel.neteasevisualization.bean.MaintainFlowBean;

import java.util.List;

public class MaintainAdapter extends BaseQuickAdapter<MaintainFlowBean, MaintainAdapter.DeviceMaintainViewHolder> {

    /**
     * Fixed at construction: 0 and 2 select the editable checking mode, and any other value
     * selects the read-only mode.
     */
    private final int type;
    private MaintainAdapter.OnMaintainOperationListener listener;
    /**
     * Kept alongside BaseQuickAdapter's own data so convert can index by layout position;
     * refreshList updates both together.
     */
    private List<MaintainFlowBean> list;

    public MaintainAdapter(Context context, List<MaintainFlowBean> list, int type) {
        super(R.layout.item_maintain_device,list);
        this.list = list;
        this.type = type;
    }

    public void refreshList(List<MaintainFlowBean> list){
        this.list = list;
        setList(list);
    }

    public void setListener(MaintainAdapter.OnMaintainOperationListener listener) {
        this.listener = listener;
    }

    public interface OnMaintainOperationListener{
        void onClickPass(int pos);

        void onClickUnPass(int pos);

        void onClickUndo(int pos);

        void onClickDetail(int pos);

        void onRemarkChanged(int pos, String content);
    }

    @Override
    protected void convert(DeviceMaintainViewHolder helper, MaintainFlowBean item) {
        // This layout position indexes list and is captured by every listener set below.
        int position = helper.getLayoutPosition();

        // Marking the holder non-recyclable keeps it out of the recycled pool, so the text watcher
        // added on each bind is not carried into rows for other positions.
        helper.setIsRecyclable(false);
        // 如果为0 或者 2 说明是检查中的状态
        if (type == 0 || type == 2){
            helper.line.setVisibility(View.GONE);
            helper.detail.setVisibility(View.GONE);
            // A null result means the item is not yet judged; true and false are the two recorded
            // outcomes.
            if (list.get(position).getInspectionIsPass() == null){
                helper.btnPass.setVisibility(View.VISIBLE);
                helper.btnUnPass.setVisibility(View.VISIBLE);
                helper.btnUndo.setVisibility(View.GONE);
                helper.resultImage.setVisibility(View.GONE);
                helper.remarkLayout.setVisibility(View.GONE);
            }else {
                helper.btnPass.setVisibility(View.GONE);
                helper.btnUnPass.setVisibility(View.GONE);
                helper.btnUndo.setVisibility(View.VISIBLE);
                helper.resultImage.setVisibility(View.VISIBLE);
                if (list.get(position).getInspectionIsPass()) {
                    helper.resultImage.setImageResource(R.mipmap.icon_pass);
                    helper.remarkLayout.setVisibility(View.GONE);
                }else {
                    helper.resultImage.setImageResource(R.mipmap.icon_unpass);
                    // The remark box appears only for a failed result.
                    helper.remarkLayout.setVisibility(View.VISIBLE);
                }
            }
        }else {
            helper.line.setVisibility(View.VISIBLE);
            helper.btnUndo.setVisibility(View.GONE);
            helper.btnPass.setVisibility(View.GONE);
            helper.btnUnPass.setVisibility(View.GONE);
            helper.remarkLayout.setVisibility(View.GONE);
            helper.resultImage.setVisibility(View.VISIBLE);
            helper.detail.setVisibility(View.VISIBLE);
            // The null check keeps the Boolean from unboxing into a NullPointerException; in this
            // mode an unjudged item shows the fail icon.
            if (list.get(position).getInspectionIsPass() != null && list.get(position).getInspectionIsPass()){
                helper.resultImage.setImageResource(R.mipmap.icon_pass);
            }else {
                helper.resultImage.setImageResource(R.mipmap.icon_unpass);
            }
            helper.detail.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onClickDetail(position);
                }
            });
        }

        // 设置备注
        if (list.get(position).getInspectionRemark() != null && !list.get(position).getInspectionRemark().isEmpty()) {
            helper.editRemark.setText(list.get(position).getInspectionRemark());
        }

        // Two-digit numbering from 1: position 0 shows 01, position 8 shows 09 and position 9
        // shows 10.
        helper.seq.setText(((position + 1) > 9 ? "" : "0") + (position + 1));
        helper.standard.setText("检查标准:"+list.get(position).getInspectionCriterion());
        helper.way.setText("检查方式:"+list.get(position).getInspectWay());
        helper.title.setText(list.get(position).getInspectionContent());

        helper.btnPass.setOnClickListener(v -> {
            if (listener != null){
                listener.onClickPass(position);
            }
        });

        helper.btnUnPass.setOnClickListener(v -> {
            if (listener != null){
                listener.onClickUnPass(position);
            }
        });

        helper.btnUndo.setOnClickListener(v -> {
            if (listener != null){
                listener.onClickUndo(position);
            }
        });

        // Added after the remark is written above, so this bind's setText does not trigger this
        // watcher.
        helper.editRemark.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change reports the row's full current text, and a null text is sent as
                // an empty string.
                if (listener != null)
                    listener.onRemarkChanged(position,s==null ? "" : s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * Holds the row's views, looked up once when the row view is created.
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
            seq = itemView.findViewById(R.id.maintain_device_seq);
            title = itemView.findViewById(R.id.maintain_device_title);
            way = itemView.findViewById(R.id.maintain_device_check_method);
            standard = itemView.findViewById(R.id.maintain_device_check_standard);
            btnUnPass = itemView.findViewById(R.id.maintain_device_unpass);
            btnUndo = itemView.findViewById(R.id.maintain_device_undo);
            btnPass = itemView.findViewById(R.id.maintain_device_pass);
            remarkLayout = itemView.findViewById(R.id.maintain_device_remark_layout);
            editRemark = itemView.findViewById(R.id.maintain_device_remark_edit);
            detail = itemView.findViewById(R.id.maintain_device_detail);
            resultImage = itemView.findViewById(R.id.maintain_device_result_image);
            line = itemView.findViewById(R.id.maintain_device_line);
        }
    }
}
