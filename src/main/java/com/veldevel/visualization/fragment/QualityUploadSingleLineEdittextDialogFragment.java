/*
 * Shows a dialog that asks for a whole number and passes it to an OnAlertClickListener when the
 * user confirms. The title, the upper limit and the confirm-button text come from the fragment's
 * arguments, so an arguments Bundle must be set before the dialog is shown. Confirming empty,
 * non-integer or over-limit input shows a toast and keeps the dialog open. Cancel calls the cancel
 * listener, if one is set, and then dismisses.
 */
package com.veldevel.visualization.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.lxj.xpopup.R;
import com.veldevel.visualization.util.CustomToast;

public class QualityUploadSingleLineEdittextDialogFragment extends DialogFragment implements View.OnClickListener {

    private EditText editText;

    private OnAlertClickListener listener;
    private OnAlertCancelClickListener cancelListener;
    /**
     * The upper bound for accepted input. It stays at Double.MAX_VALUE when "checkMaxCount" is
     * absent, so every int passes.
     */
    private Double maxCount = Double.MAX_VALUE;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The no-title feature is requested before the view is returned. With cancelable off,
        // neither back nor an outside touch closes the dialog, so only the two buttons dismiss it.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.design_menu_item_action_area, container, false);
        initView(view);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        return view;
    }


    /**
     * Reads "title", "checkMaxCount" and "rightBtnTitle", each with a default. getArguments() must
     * not be null here.
     */
    private void initView(View view) {
        String title = getArguments().getString("title", "请输入");
        maxCount = getArguments().getDouble("checkMaxCount", Double.MAX_VALUE);
        TextView textView = view.findViewById(com.veldevel.neteasevisualization.R.id.album_media_count);
        editText = view.findViewById(com.just.agentweb.R.id.agentweb_webview_id);
        TextView cancelTv = view.findViewById(R.id.cancel_tv);
        TextView addTv = view.findViewById(com.veldevel.neteasevisualization.R.id.add_tv);

        addTv.setText(getArguments().getString("rightBtnTitle", "确认"));
        cancelTv.setOnClickListener(this);
        addTv.setOnClickListener(this);
        textView.setText(title);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cancel_tv:
                // The cancel listener runs before dismiss.
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
                break;

            case com.veldevel.neteasevisualization.R.id.add_tv:
                // With no listener set, confirm dismisses at once and does not check the input.
                if (listener != null) {
                    if (editText.getText().toString().isEmpty()) {
                        CustomToast.showToast(getActivity(), "输入内容不能为空", 2000);
                        return;
                    }

                    // Non-numeric or out-of-int-range text, for example "1.5" or "99999999999", is
                    // rejected with a toast. The int is widened to double for the comparison.
                    int value;
                    try {
                        value = Integer.parseInt(editText.getText().toString());
                    } catch (NumberFormatException e) {
                        CustomToast.showToast(getActivity(), "请输入有效的整数", 2000);
                        return;
                    }
                    // With maxCount 10, input "12" shows the toast, clears the field and keeps the
                    // dialog open, while "10" passes.
                    if (value > maxCount) {
                        CustomToast.showToast(getActivity(), "输入数量不能大于质检数量，请重新输入", 2000);
                        editText.setText("");
                        return;
                    }

                    // onCommit receives the parsed int before the dialog is dismissed.
                    listener.onCommit(value);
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

    /**
     * Receives the validated count, which is never above checkMaxCount.
     */
    public interface OnAlertClickListener {
        void onCommit(int s);
    }

    public interface OnAlertCancelClickListener {
        void onCancel();
    }
}
