/*
 * Modal single-button dialog that shows an image and a message. Both come from the arguments
 * bundle: "image" holds a drawable resource id and "content" holds the text. The image scales in
 * from nothing to full size, about its own center, over 300 ms. Back-press and outside-touch
 * dismissal are turned off, so the button is the only way out. Tapping it calls the optional
 * listener and then dismisses the dialog.
 */
package com.veldevel.visualization.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.lxj.xpopup.R;

public class CommonSingleButtonWithImageDialogFragment extends DialogFragment {

    private OnClickListener listener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.design_navigation_item, container, false);
        initView(view);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        return view;
    }

    private void initView(View view) {

        ImageView imageIv = view.findViewById(com.veldevel.neteasevisualization.R.id.device_info_warranty);


        // Scales from 0 to 1 on both axes, with the pivot at 0.5 of the view's own width and
        // height, so the image grows from its center.
        Animation animation = new ScaleAnimation(0.0f, 1.0f, 0.0f, 1.0f,
                Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
        animation.setDuration(300);
        imageIv.setAnimation(animation);
        animation.start();

        // getInt returns 0 when "image" is absent, so the caller must put a valid resource id in
        // the arguments.
        imageIv.setImageResource(getArguments().getInt("image"));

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

    public void setListener(OnClickListener listener) {
        this.listener = listener;
    }

    public interface OnClickListener {
        void onClick();
    }


}
