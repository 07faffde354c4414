/*
 * Modal alert dialog with a title, a message, and cancel and confirm buttons. initView reads the
 * "title" and "content" strings from the arguments bundle, so arguments must be set before the
 * dialog is shown. Tapping either button calls its optional listener, which is set through a
 * setter, and then dismisses the dialog.
 */
package com.veldevel.visualization.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lxj.xpopup.R;

public class CommonSingleAlertDialogFragment extends DialogFragment implements View.OnClickListener {

    private OnAlertClickListener listener;
    private OnAlertCancelClickListener cancelListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Removes the dialog's title bar so that only the inflated layout is visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.design_navigation_menu, container, false);
        initView(view);
        // Both back-press and outside-touch dismissal are turned off, so the two buttons are the
        // only way to close the dialog.
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        return view;
    }

    private void initView(View view) {
        // If "title" is absent, the fixed default prompt text is used. If "content" is absent,
        // null is passed to setText.
        String title = getArguments().getString("title", "提示");
        String content = getArguments().getString("content");

        TextView titleTv = view.findViewById(com.veldevel.neteasevisualization.R.id.album_media_count);
        TextView contentTv = view.findViewById(com.just.agentweb.R.id.agentweb_webview_id);
        TextView cancelTv = view.findViewById(com.veldevel.neteasevisualization.R.id.cancel_tv);
        TextView submitTv = view.findViewById(com.veldevel.neteasevisualization.R.id.add_tv);
        cancelTv.setOnClickListener(this);
        submitTv.setOnClickListener(this);
        titleTv.setText(title);
        contentTv.setText(content);

    }

    @Override
    public void onClick(View v) {
        // Each button runs its listener before dismiss(). If no listener is set, the dialog still
        // closes.
        switch (v.getId()) {
            case com.veldevel.neteasevisualization.R.id.cancel_tv:
                if (cancelListener != null) {
                    cancelListener.onCancel();
                }
                dismiss();
                break;
            case com.veldevel.neteasevisualization.R.id.add_tv:
                if (listener != null) {
                    listener.onCommit();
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
     * Called when the confirm button is tapped, just before the dialog dismisses itself.
     */
    public interface OnAlertClickListener {
        void onCommit();
    }

    /**
     * Called when the cancel button is tapped, just before the dialog dismisses itself.
     */
    public interface OnAlertCancelClickListener {
        void onCancel();
    }
}
