/*
 * Shows a modal dialog that asks for a whole number. The title, starting text, commit button label
 * and upper limit come from the arguments bundle. Commit checks the input and hands the number to
 * OnAlertClickListener, while cancel calls OnAlertCancelClickListener. Both buttons close the
 * dialog.
 */
package com.veldevel.neteasevisualization.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.util.CustomToast;

public class QualityUploadSingleLineEdittextDialogFragment extends DialogFragment implements View.OnClickListener {

    private EditText editText;
    private OnAlertClickListener listener;
    private OnAlertCancelClickListener cancelListener;
    /**
     * Upper limit for the entered count. Double.MAX_VALUE means there is no limit, and a missing
     * "checkMaxCount" argument gives the same.
     */
    private Double maxCount = Double.MAX_VALUE;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.dialog_common_upload_single_line_edit_text, container, false);

        initView(view);
        // Back press and outside taps do not close the dialog, so it closes only through its two
        // buttons.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);

        return view;
    }

    private void initView(View view) {
        // getArguments must not be null, so the dialog has to be created with a bundle. A missing
        // title or button label falls back to the defaults given here.
        String title = getArguments().getString("title", "请输入");
        maxCount = getArguments().getDouble("checkMaxCount", Double.MAX_VALUE);
        String defaultCount = getArguments().getString("defaultCount");

        TextView alertTitle = view.findViewById(R.id.alert_title);
        editText = view.findViewById(R.id.alert_content);
        editText.setText(defaultCount);
        TextView alertCancel = view.findViewById(R.id.alert_cancel);
        TextView alertCommit = view.findViewById(R.id.alert_commit);
        alertCommit.setText(getArguments().getString("rightBtnTitle", "确认"));

        alertCancel.setOnClickListener(this);
        alertCommit.setOnClickListener(this);

        alertTitle.setText(title);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.alert_cancel:
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
                break;
            case R.id.alert_commit:
                // If no commit listener is set, the input is not checked and the dialog simply
                // closes.
                if (listener != null ) {
                    if (editText.getText().toString().isEmpty()) {
                        CustomToast.showToast(getActivity(), "输入内容不能为空", 2000);
                        return;
                    }
                    // Input that isn't a whole number or is out of int range, such as "1.5" or
                    // "99999999999", is rejected. A value equal to maxCount passes.
                    int count;
                    try {
                        count = Integer.valueOf(editText.getText().toString());
                    } catch (NumberFormatException e) {
                        CustomToast.showToast(getActivity(), "请输入有效的整数", 2000);
                        editText.setText("");
                        return;
                    }
                    // With maxCount 10, "11" is rejected and the field is cleared, and the dialog
                    // stays open for another try.
                    if (count > maxCount) {
                        CustomToast.showToast(getActivity(), "输入数量不能大于质检数量，请重新输入", 2000);
                        editText.setText("");
                        return;
                    }
                    listener.onCommit(count);
                }
                dismiss();
                break;
        }
    }

    public void setListener(OnAlertClickListener listener) {
        this.listener = listener;
    }

    public void setCancelListener(OnAlertCancelClickListener cancelListener) {
        this.cancelListener = cancelListener;
    }

    public interface OnAlertClickListener {
        /**
         * Receives the count after it has passed the empty, integer and limit checks.
         */
        public void onCommit(int location);
    }

    public interface OnAlertCancelClickListener {
        public void onCancel();
    }

}
