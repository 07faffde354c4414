/*
 * Binds a layout whose root is a SwipeRefreshLayout wrapping a RecyclerView. Only list_view is
 * looked up by id. The refresh layout is the root itself, so rootView and refreshLayout end up as
 * the same object, and listeners set through either field reach the same view.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class FragmentMouldMaintenanceListFragementBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView listView;

  /**
   * Always the same instance that getRoot returns. It is a named field alongside getRoot.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentMouldMaintenanceListFragementBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView listView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.listView = listView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMouldMaintenanceListFragementBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMouldMaintenanceListFragementBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the SwipeRefreshLayout root, not the parent, is what bind
    // receives. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mould_maintenance_list_fragement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMouldMaintenanceListFragementBinding bind(@NonNull View rootView) {
    int id = R.id.list_view;
    // findChildViewById searches only descendants, so list_view must sit below the root and not on
    // it.
    RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
    if (listView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root itself is the refresh layout.
    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

    // The same object is passed twice, which is what makes getRoot() and refreshLayout
    // interchangeable.
    return new FragmentMouldMaintenanceListFragementBinding((SwipeRefreshLayout) rootView, listView,
        refreshLayout);
  }
}
