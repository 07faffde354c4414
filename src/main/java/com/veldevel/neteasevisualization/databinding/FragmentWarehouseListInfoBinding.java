/*
 * Binds the fragment_warehouse_list_info layout. inflate turns the layout resource into a view
 * tree and hands it to bind, which looks up a LinearLayout and a NestedScrollView by id beneath
 * the root and wraps all three views in one instance. The constructor is private, so bind is the
 * only way to get an instance, and bind either returns one with every field set or throws.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

/**
 * Holds the root FrameLayout and two required children; the cast in bind requires the layout's
 * root to be a FrameLayout.
 */
public final class FragmentWarehouseListInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout rootLinearLayout;

  @NonNull
  public final NestedScrollView rootScrollView;

  /**
   * Reached only from bind after both children have been found, so none of the fields can hold
   * null.
   */
  private FragmentWarehouseListInfoBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout rootLinearLayout, @NonNull NestedScrollView rootScrollView) {
    this.rootView = rootView;
    this.rootLinearLayout = rootLinearLayout;
    this.rootScrollView = rootScrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarehouseListInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent goes to the inflater with attach set to false, so it only supplies layout
   * parameters for the root. The root is added by addView afterwards when requested, and that
   * branch needs a non-null parent.
   */
  @NonNull
  public static FragmentWarehouseListInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_warehouse_list_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarehouseListInfoBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the lookup in progress, so breaking out of the block leaves it on the first
    // missing view. For example, if root_linear_layout is found but root_scroll_view is not, id
    // equals R.id.root_scroll_view and the exception names that id.
    missingId: {
      id = R.id.root_linear_layout;
      LinearLayout rootLinearLayout = ViewBindings.findChildViewById(rootView, R.id.root_linear_layout);
      if (rootLinearLayout == null) {
        break missingId;
      }

      id = R.id.root_scroll_view;
      NestedScrollView rootScrollView = ViewBindings.findChildViewById(rootView, R.id.root_scroll_view);
      if (rootScrollView == null) {
        break missingId;
      }

      return new FragmentWarehouseListInfoBinding((FrameLayout) rootView, rootLinearLayout,
          rootScrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
