/*
 * Binds the fragment_warehouse_manage_list layout, whose only tracked view is its root. inflate
 * builds the view tree from the resource, and bind wraps that root without looking up any child.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veldevel.neteasevisualization.R;

public final class FragmentWarehouseManageListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentWarehouseManageListBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarehouseManageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarehouseManageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_warehouse_manage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The only check is that rootView is non-null, which throws NullPointerException with the
   * message "rootView". A root of any type other than FrameLayout ends at the cast with
   * ClassCastException.
   */
  @NonNull
  public static FragmentWarehouseManageListBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentWarehouseManageListBinding((FrameLayout) rootView);
  }
}
