/*
 * Binds the image-viewer layout: inflate builds the tree from R.layout.activity_show_images and
 * hands the root to bind, which finds the left ImageView and the ViewPager by id and keeps them
 * with the ConstraintLayout root. A missing child makes bind throw instead of returning a partly
 * filled binding.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.veldevel.neteasevisualization.R;

public final class ActivityShowImagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView showImageLeft;

  @NonNull
  public final ViewPager showImagesViewPager;

  private ActivityShowImagesBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView showImageLeft, @NonNull ViewPager showImagesViewPager) {
    this.rootView = rootView;
    this.showImageLeft = showImageLeft;
    this.showImagesViewPager = showImagesViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityShowImagesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityShowImagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the layout root itself is returned; parent is only used for
    // layout params unless attachToParent adds it below.
    View root = inflater.inflate(R.layout.activity_show_images, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityShowImagesBinding bind(@NonNull View rootView) {
    int id;
    // The image view is checked before the pager, so if both are absent the error names
    // show_image_left.
    missingId: {
      id = R.id.show_image_left;
      ImageView showImageLeft = ViewBindings.findChildViewById(rootView, id);
      if (showImageLeft == null) {
        break missingId;
      }

      id = R.id.show_images_view_pager;
      ViewPager showImagesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (showImagesViewPager == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new ActivityShowImagesBinding((ConstraintLayout) rootView, showImageLeft,
          showImagesViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
