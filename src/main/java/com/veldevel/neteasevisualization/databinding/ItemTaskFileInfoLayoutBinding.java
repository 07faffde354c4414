/*
 * Binds the two ImageViews of one task file row under a FrameLayout root. inflate creates the row
 * and passes it to bind, which looks up delete and then image_file and throws naming the first one
 * missing; only then is the private constructor reached.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemTaskFileInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final ImageView imageFile;

  private ItemTaskFileInfoLayoutBinding(@NonNull FrameLayout rootView, @NonNull ImageView delete,
      @NonNull ImageView imageFile) {
    this.rootView = rootView;
    this.delete = delete;
    this.imageFile = imageFile;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskFileInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the row gets no container layout parameters yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskFileInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the row itself; adding to parent happens below and requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_task_file_info_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskFileInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // If both images are absent, the break happens at delete and only R.id.delete is reported.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.image_file;
      ImageView imageFile = ViewBindings.findChildViewById(rootView, id);
      if (imageFile == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a FrameLayout.
      return new ItemTaskFileInfoLayoutBinding((FrameLayout) rootView, delete, imageFile);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
