/*
 * Modal single-button message dialog whose text is read from the "content" argument. Back-press
 * and outside-touch dismissal are turned off, so the only way to close the dialog is its button.
 * Tapping the button calls the optional listener, set with setListener, and then dismisses the
 * dialog. Arguments must be supplied before the dialog is shown, because initView reads them
 * without a null check.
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

public class CommonSingleButtonWithoutImageDialogFragment extends DialogFragment {

    private OnSingleButtonWithoutImageClickListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.design_navigation_item_header, container, false);
        initView(view);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        return view;
    }

    private void initView(View view) {
        TextView contentTv = view.findViewById(com.veldevel.neteasevisualization.R.id.device_info_use_count_list);
        contentTv.setText(getArguments().getString("content"));
        TextView singleButtonTv = view.findViewById(com.veldevel.neteasevisualization.R.id.device_info_use_count_layout);
        // The listener runs before dismiss(). If no listener is set, the button only closes the
        // dialog.
        singleButtonTv.setOnClickListener(v -> {
            if (listener != null) {
                listener.onClick();
            }
            dismiss();
        });
    }

    public void setListener(OnSingleButtonWithoutImageClickListener listener) {
        this.listener = listener;
    }

    public interface OnSingleButtonWithoutImageClickListener {
        void onClick();
    }
}
