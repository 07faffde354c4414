/*
 * Binds the stores requisition list layout. The root is a SwipeRefreshLayout, and a RecyclerView
 * with id list_view lies beneath it. bind is the single route to the private constructor: it
 * searches for the list by id and casts the root for the refresh layout, so both root fields name
 * one object.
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

/**
 * 领料
 */
public final class FragmentStoresRequisitionListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView listView;

  /**
   * Same instance as rootView, obtained by casting the root rather than by an id lookup.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentStoresRequisitionListBinding(@NonNull SwipeRefreshLayout rootView,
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
  public static FragmentStoresRequisitionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStoresRequisitionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView only on request. A null parent combined with
    // attachToParent true throws at that call.
    View root = inflater.inflate(R.layout.fragment_stores_requisition_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStoresRequisitionListBinding bind(@NonNull View rootView) {
    int id;
    // The list is the only view searched for. If it is missing, the thrown message carries the
    // resource name of R.id.list_view.
    RecyclerView listView = ViewBindings.findChildViewById(rootView, R.id.list_view);
    if (listView == null) {
      id = R.id.list_view;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Relies on the layout root being a SwipeRefreshLayout; otherwise this cast throws
    // ClassCastException.
    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

    return new FragmentStoresRequisitionListBinding((SwipeRefreshLayout) rootView, listView,
        refreshLayout);
  }
}
