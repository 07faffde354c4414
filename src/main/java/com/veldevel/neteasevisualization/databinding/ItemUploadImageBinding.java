/*
 * Holds references to a delete image, a main image and the ConstraintLayout root of the
 * item_upload_image layout. inflate creates the tree and passes it to bind. bind finds the two
 * images by ID and throws a NullPointerException naming whichever one is missing first.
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

public final class ItemUploadImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView uploadDeleteImage;

  @NonNull
  public final ImageView uploadImage;

  /**
   * Holds the same object as rootView, because bind assigns it by casting the root instead of
   * looking it up by ID.
   */
  @NonNull
  public final ConstraintLayout uploadImageLayout;

  private ItemUploadImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView uploadDeleteImage, @NonNull ImageView uploadImage,
      @NonNull ConstraintLayout uploadImageLayout) {
    this.rootView = rootView;
    this.uploadDeleteImage = uploadDeleteImage;
    this.uploadImage = uploadImage;
    this.uploadImageLayout = uploadImageLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUploadImageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemUploadImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view. The explicit addView below needs a non-null parent
    // whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_upload_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemUploadImageBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only two lookups can fail here. If the delete image is missing, the break happens before
    // upload_image is ever checked.
    missingId: {
      id = R.id.upload_delete_image;
      ImageView uploadDeleteImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadDeleteImage == null) {
        break missingId;
      }

      id = R.id.upload_image;
      ImageView uploadImage = ViewBindings.findChildViewById(rootView, id);
      if (uploadImage == null) {
        break missingId;
      }

      // No lookup is needed because the layout wrapper is the root itself. The cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout uploadImageLayout = (ConstraintLayout) rootView;

      return new ItemUploadImageBinding((ConstraintLayout) rootView, uploadDeleteImage, uploadImage,
          uploadImageLayout);
    }
    // Turns the missing ID into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
