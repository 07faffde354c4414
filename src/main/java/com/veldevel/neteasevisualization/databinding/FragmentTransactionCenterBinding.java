/*
 * Binds the transaction center layout, whose root is a SwipeRefreshLayout. Two children are found
 * by id beneath it: a LinearLayout for the no-data state and a RecyclerView. bind checks both in
 * order, throwing on the first missing one. It then casts the root, so rootView and
 * transactionListRefreshLayout hold the same object.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

/**
 * 事务中心
 */
public final class FragmentTransactionCenterBinding implements ViewBinding {
  /**
   * getRoot returns this object, which is also stored as transactionListRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final LinearLayout transactionCenterNoDataLayout;

  @NonNull
  public final RecyclerView transactionCenterRecyclerView;

  /**
   * Not found by id: bind assigns it from the root cast, so it equals rootView.
   */
  @NonNull
  public final SwipeRefreshLayout transactionListRefreshLayout;

  private FragmentTransactionCenterBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull LinearLayout transactionCenterNoDataLayout,
      @NonNull RecyclerView transactionCenterRecyclerView,
      @NonNull SwipeRefreshLayout transactionListRefreshLayout) {
    this.rootView = rootView;
    this.transactionCenterNoDataLayout = transactionCenterNoDataLayout;
    this.transactionCenterRecyclerView = transactionCenterRecyclerView;
    this.transactionListRefreshLayout = transactionListRefreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_transaction_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionCenterBinding bind(@NonNull View rootView) {
    int id;
    // The no-data layout is checked first. If both views are missing, only
    // R.id.transaction_center_no_data_layout is reported, because the first break skips the second
    // lookup.
    missingId: {
      id = R.id.transaction_center_no_data_layout;
      LinearLayout transactionCenterNoDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionCenterNoDataLayout == null) {
        break missingId;
      }

      id = R.id.transaction_center_recycler_view;
      RecyclerView transactionCenterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (transactionCenterRecyclerView == null) {
        break missingId;
      }

      // The root is cast only after both child lookups succeed. A root of another type therefore
      // causes a ClassCastException only when both children exist.
      SwipeRefreshLayout transactionListRefreshLayout = (SwipeRefreshLayout) rootView;

      return new FragmentTransactionCenterBinding((SwipeRefreshLayout) rootView,
          transactionCenterNoDataLayout, transactionCenterRecyclerView, transactionListRefreshLayout);
    }
    // The resource name comes from whichever id was stored last before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
