/*
 * Binds the container_recycler_view_with_back_top layout: a ConstraintLayout root holding a
 * RecyclerView with id back2top_recycler_view and an ImageView with id list_back2top_button.
 * inflate builds the tree and calls bind, which checks both children and throws naming the first
 * one missing. The fields give callers the list, to set its adapter, and the button, to attach its
 * click handling, with no null checks.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ContainerRecyclerViewWithBackTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView back2topRecyclerView;

  @NonNull
  public final ImageView listBack2topButton;

  private ContainerRecyclerViewWithBackTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView back2topRecyclerView, @NonNull ImageView listBack2topButton) {
    this.rootView = rootView;
    this.back2topRecyclerView = back2topRecyclerView;
    this.listBack2topButton = listBack2topButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContainerRecyclerViewWithBackTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the view detached and without parent-based layout params, for a caller that adds it
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContainerRecyclerViewWithBackTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; a true attachToParent requires it non-null
    // because addView is called on it directly.
    View root = inflater.inflate(R.layout.container_recycler_view_with_back_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContainerRecyclerViewWithBackTopBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    // The RecyclerView is checked before the button, so when both are absent the message names
    // back2top_recycler_view.
    missingId: {
      id = R.id.back2top_recycler_view;
      RecyclerView back2topRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (back2topRecyclerView == null) {
        break missingId;
      }

      id = R.id.list_back2top_button;
      ImageView listBack2topButton = ViewBindings.findChildViewById(rootView, id);
      if (listBack2topButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; both children were found above.
      return new ContainerRecyclerViewWithBackTopBinding((ConstraintLayout) rootView,
          back2topRecyclerView, listBack2topButton);
    }
    // getResourceName gives a readable name like
    // com.veldevel.neteasevisualization:id/list_back2top_button for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
