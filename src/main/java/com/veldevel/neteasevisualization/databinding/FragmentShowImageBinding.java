/*
 * Binds the show-image layout: a ConstraintLayout root with one SubsamplingScaleImageView under
 * it, exposed as showScaleImageView. Each inflate path ends in bind, which is the only caller of
 * the private constructor.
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

/**
 * 展示图片的fragment
 */
public final class FragmentShowImageBinding implements ViewBinding {
  /**
   * Comes from casting the inflated root in bind, so the layout root must be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SubsamplingScaleImageView showScaleImageView;

  private FragmentShowImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubsamplingScaleImageView showScaleImageView) {
    this.rootView = rootView;
    this.showScaleImageView = showScaleImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShowImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShowImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent only for layout params and attaches separately with addView. This requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_show_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShowImageBinding bind(@NonNull View rootView) {
    int id;
    // With a single required view, the block has two outcomes. A found view returns a binding; a
    // missing one breaks to the throw, with id still set to R.id.show_scale_image_view.
    missingId: {
      id = R.id.show_scale_image_view;
      SubsamplingScaleImageView showScaleImageView = ViewBindings.findChildViewById(rootView, id);
      if (showScaleImageView == null) {
        break missingId;
      }

      return new FragmentShowImageBinding((ConstraintLayout) rootView, showScaleImageView);
    }
    // Resolves the id to its resource name for the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
