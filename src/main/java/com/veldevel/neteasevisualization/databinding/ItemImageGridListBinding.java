/*
 * Binds the item_image_grid_list layout: a FrameLayout root with a LinearLayout named delete and
 * an ImageView named img. The inflate overloads create the tree and call bind. bind resolves
 * delete, then img, and throws naming the first one it cannot find. The holder keeps these fixed
 * references for the life of the item.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

@SuppressWarnings("all")
public final class ItemImageGridListBinding implements ViewBinding {
  /**
   * bind casts the root to FrameLayout, so the layout's top element must be a FrameLayout, not a
   * LinearLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Typed as LinearLayout, so the view under R.id.delete must be one, or bind fails on the
   * assignment.
   */
  @NonNull
  public final LinearLayout delete;

  @NonNull
  public final ImageView img;

  private ItemImageGridListBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout delete,
      @NonNull ImageView img) {
    this.rootView = rootView;
    this.delete = delete;
    this.img = img;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemImageGridListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same contract as the other bindings: parent supplies layout params, and attaching only happens
   * when attachToParent is true, which needs a non-null parent.
   */
  @NonNull
  public static ItemImageGridListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_image_grid_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemImageGridListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.delete;
      // delete is checked before img, so if both are missing, the error names delete.
      LinearLayout delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = ViewBindings.findChildViewById(rootView, id);
      if (img == null) {
        break missingId;
      }

      // Cast to FrameLayout, unlike the LinearLayout roots of the other item layouts here.
      return new ItemImageGridListBinding((FrameLayout) rootView, delete, img);
    }
    // id holds whichever of the two lookups returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
