/*
 * Binds the fragment_process_view layout. An inflate overload or a direct bind call yields an
 * object holding its SubsamplingScaleImageView and a nested binding for the included no-data
 * layout. bind checks the image first and the no-data view second. It throws a
 * NullPointerException naming the first one not found instead of returning a partial binding.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.veldevel.neteasevisualization.R;

public final class FragmentProcessViewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final SubsamplingScaleImageView processViewImage;

    /**
     * A binding for the included layout found under process_view_no_data, not the raw View; built
     * by CommonNoDataBinding.bind.
     */
    @NonNull
    public final CommonNoDataBinding processViewNoData;

    private FragmentProcessViewBinding(@NonNull ConstraintLayout rootView,
            @NonNull SubsamplingScaleImageView processViewImage,
            @NonNull CommonNoDataBinding processViewNoData) {
        this.rootView = rootView;
        this.processViewImage = processViewImage;
        this.processViewNoData = processViewNoData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProcessViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProcessViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent without attaching lets the root take parent-based layout
        // parameters. When attachToParent is true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.fragment_process_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProcessViewBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.process_view_image;
            SubsamplingScaleImageView processViewImage = ViewBindings.findChildViewById(rootView, id);
            if (processViewImage == null) {
                break missingId;
            }

            id = R.id.process_view_no_data;
            // Looked up as a plain View because only its presence is checked here; typed access
            // comes from the nested binding built next.
            View processViewNoData = ViewBindings.findChildViewById(rootView, id);
            if (processViewNoData == null) {
                break missingId;
            }
            CommonNoDataBinding binding_processViewNoData = CommonNoDataBinding.bind(processViewNoData);

            return new FragmentProcessViewBinding((ConstraintLayout) rootView, processViewImage,
                    binding_processViewNoData);
        }
        // id still holds whichever of the two ids failed, so the message names that view by its
        // resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
