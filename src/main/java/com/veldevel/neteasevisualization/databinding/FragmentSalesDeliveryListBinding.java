/*
 * Binds the sales delivery list layout: a SwipeRefreshLayout root containing a RecyclerView with
 * id list_view. Inflation always passes through bind. bind finds the list by id and takes the
 * refresh layout by casting the root, so refreshLayout and getRoot return one and the same view.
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
 * 销售发货
 */
public final class FragmentSalesDeliveryListBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView listView;

  /**
   * Refers to the same object as rootView. It is never found by id.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentSalesDeliveryListBinding(@NonNull SwipeRefreshLayout rootView,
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
  public static FragmentSalesDeliveryListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the view unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSalesDeliveryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when the caller asks to attach. The root is added afterwards by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_sales_delivery_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSalesDeliveryListBinding bind(@NonNull View rootView) {
    int id;
    // Looked up among the root's children. If the id is absent, bind stops and throws before any
    // cast of the root.
    RecyclerView listView = ViewBindings.findChildViewById(rootView, R.id.list_view);
    if (listView == null) {
      id = R.id.list_view;
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // Reuses the root as the refresh layout, so the root must be a SwipeRefreshLayout or a
    // ClassCastException is thrown.
    SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

    return new FragmentSalesDeliveryListBinding((SwipeRefreshLayout) rootView, listView,
        refreshLayout);
  }
}
