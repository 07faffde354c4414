/*
 * Single-button dialog that shows an image and a line of content text, both taken from the
 * fragment arguments. The image scales in from nothing when the view is built. The button calls
 * the optional listener and then dismisses the dialog. Back presses and touches outside are turned
 * off on the dialog.
 */
package com.veldevel.neteasevisualization.fragment;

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

import com.veldevel.neteasevisualization.R;

public class CommonSingleButtonWithImageDialogFragment extends DialogFragment{
    private OnClickListener listener;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//去掉dialog的标题，需要在setContentView()之前
        View view = inflater.inflate(R.layout.dialog_fragment_common_single_btn_with_image, container,
                false);
        initView(view);
        getDialog().setCancelable(false);
        getDialog().setCanceledOnTouchOutside(false);
        return view;
    }

    private void initView(View view) {
        ImageView imageView=view.findViewById(R.id.dialog_image);
        // Scales the image from 0 to full size in both directions about its own center. The pivots
        // are 0.5 relative to the view itself.
        Animation animation =new ScaleAnimation(0f,1f,0f,1f,Animation.RELATIVE_TO_SELF,
                0.5f,Animation.RELATIVE_TO_SELF,0.5f);
        animation.setDuration(300);
        imageView.setAnimation(animation);
        animation.start();
        // "image" must be a drawable resource id. Bundle.getInt returns 0 when the key is missing.
        int imageId=getArguments().getInt("image");
        imageView.setImageResource(imageId);
        TextView content=view.findViewById(R.id.dialog_content);
        content.setText(getArguments().getString("content"));
        TextView commitBtn=view.findViewById(R.id.dialog_commit);
        // The listener runs first, then the dialog closes. Without a listener the button only
        // dismisses.
        commitBtn.setOnClickListener(v -> {
            if(listener!=null){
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
