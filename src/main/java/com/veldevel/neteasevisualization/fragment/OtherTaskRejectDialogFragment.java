/*
 * Dialog that collects a free-text rejection reason and hands it to a listener when submit is
 * tapped.
 */
package com.veldevel.neteasevisualization.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.veldevel.neteasevisualization.R;

/**
 * 其他任务拒绝原因选择
 */
public class OtherTaskRejectDialogFragment extends DialogFragment implements View.OnClickListener {

    /**
     * Assigned in initView and read when submit is tapped.
     */
    private EditText editText;

    public interface OnOtherTaskRejectReasonListener{
        void onReason(String reason);
    }

    private OnOtherTaskRejectReasonListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.dialog_fragment_other_task_reject_reason, container, false);
        initView(view);

        return view;
    }

    private void initView(View view) {
        editText = view.findViewById(R.id.reject_reason_edit_text);
        TextView submitBtn = view.findViewById(R.id.reject_reason_submit);
        submitBtn.setOnClickListener(this);
    }
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.reject_reason_submit) {
            // With no listener set, tapping submit does nothing and the dialog stays open.
            // Otherwise the typed text, possibly empty, goes to onReason before the dialog
            // dismisses.
            if (listener != null) {
                listener.onReason(editText.getText().toString().isEmpty() ? "" : editText.getText().toString());
                dismiss();
            }
        }
    }

    public void setListener(OnOtherTaskRejectReasonListener listener){
        this.listener = listener;
    }
}
