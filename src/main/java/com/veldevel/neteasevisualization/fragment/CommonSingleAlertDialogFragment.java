/*
 * Confirmation dialog with a cancel button and a commit button. The title and content come from
 * the fragment arguments, and the title falls back to "提示" when no "title" key is given. Each
 * button calls its listener, if one was set, and then dismisses the dialog. Back presses and
 * touches outside are turned off on the dialog.
 */
package com.veldevel.neteasevisualization.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.veldevel.neteasevisualization.R;

public class CommonSingleAlertDialogFragment extends DialogFragment implements View.OnClickListener{
    private OnAlertClickListener listener;
    private OnAlertCancelClickListener cancelListener;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉dialog的标题，需要在setContentView()之前
        View view = inflater.inflate(R.layout.dialog_fragment_common_single_tips_alert, container,
                false);
        initView(view);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        return view;
    }


    private void initView(View view) {
        // getArguments() must not be null, so the fragment has to be created with a Bundle. A
        // missing "content" key leaves the content text empty.
        String title=getArguments().getString("title","提示");
        String content=getArguments().getString("content");
        TextView alert_title=view.findViewById(R.id.alert_title);
        TextView alert_content=view.findViewById(R.id.alert_content);
        TextView alert_cancel=view.findViewById(R.id.alert_cancel);
        TextView alert_commit=view.findViewById(R.id.alert_commit);
        alert_cancel.setOnClickListener(this);
        alert_commit.setOnClickListener(this);
        alert_title.setText(title);
        alert_content.setText(content);
    }

    @Override
    public void onClick(View view) {
        // The listener runs before dismiss(), so the callback fires while the dialog is still
        // showing.
        switch (view.getId()){
            case R.id.alert_cancel:
                if(cancelListener!=null){
                    cancelListener.onCancel();
                }
                dismiss();
                break;
            case R.id.alert_commit:
                if(listener!=null){
                    listener.onCommit();
                }
                dismiss();
                break;
        }
    }

    /**
     * Set this before the dialog is shown. A null listener makes commit only dismiss the dialog.
     */
    public void setListener(OnAlertClickListener listener) {
        this.listener = listener;
    }

    /**
     * Set this before the dialog is shown. A null listener makes cancel only dismiss the dialog.
     */
    public void setCancelListener(OnAlertCancelClickListener listener) {
        this.cancelListener = listener;
    }

    public interface OnAlertClickListener {
        void onCommit();
    }

    public interface OnAlertCancelClickListener {
        void onCancel();
    }
}
