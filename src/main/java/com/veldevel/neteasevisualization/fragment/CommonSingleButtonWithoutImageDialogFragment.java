/*
 * Single-button dialog whose content text comes from the "content" argument. The button calls the
 * optional listener and then dismisses the dialog.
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

public class CommonSingleButtonWithoutImageDialogFragment extends DialogFragment {
    private OnSingleButtonWithoutImageClickListener listener;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉dialog的标题，需要在setContentView()之前
        View view = inflater.inflate(R.layout.dialog_fragment_common_single_btn_without_image,
                container, false);
        initView(view);
        // This uses DialogFragment's own setCancelable, so the back key cannot close the dialog.
        // Outside touches are turned off directly on the dialog.
        setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        return view;
    }

    private void initView(View view) {
        TextView content=view.findViewById(R.id.dialog_content);
        // getArguments() must be non-null, so the fragment has to be created with a Bundle.
        content.setText(getArguments().getString("content"));
        TextView commitBtn=view.findViewById(R.id.dialog_commit);
        // The listener is optional. With none set, the button only closes the dialog.
        commitBtn.setOnClickListener(v -> {
            if(listener!=null)
                listener.onClick();
            dismiss();
        });
    }

    public void setListener(OnSingleButtonWithoutImageClickListener listener){
        this.listener=listener;
    }

    public interface OnSingleButtonWithoutImageClickListener{
        void onClick();
    }
}
