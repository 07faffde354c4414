/*
 * Connects the views of the activity_image_show layout to typed fields. inflate builds the layout
 * and passes its root to bind, which looks up each required child by id and returns the holder, or
 * throws on the first id it cannot find. The toolbar child is wrapped in its own
 * CommonToolbarBinding, so its inner views are reached through imageShowToolbar.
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

import com.veldevel.neteasevisualization.R;

public final class ActivityImageShowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imageFile;

  @NonNull
  public final CommonToolbarBinding imageShowToolbar;

  private ActivityImageShowBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imageFile, @NonNull CommonToolbarBinding imageShowToolbar) {
    this.rootView = rootView;
    this.imageFile = imageFile;
    this.imageShowToolbar = imageShowToolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageShowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the returned root is attached to nothing, and the caller must place it
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageShowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the new view rather than the parent, so bind always
    // receives the layout's own root; a given parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_image_show, parent, false);
    // A true flag requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageShowBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's id.
    missingId: {
      id = R.id.image_file;
      ImageView imageFile = ViewBindings.findChildViewById(rootView, id);
      if (imageFile == null) {
        break missingId;
      }

      id = R.id.image_show_toolbar;
      View imageShowToolbar = ViewBindings.findChildViewById(rootView, id);
      if (imageShowToolbar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_imageShowToolbar = CommonToolbarBinding.bind(imageShowToolbar);

      return new ActivityImageShowBinding((ConstraintLayout) rootView, imageFile,
          binding_imageShowToolbar);
    }
    // If only image_show_toolbar is absent, the message ends with its package-qualified name
    // id/image_show_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
