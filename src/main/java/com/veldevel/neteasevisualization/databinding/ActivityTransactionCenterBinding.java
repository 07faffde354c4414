/*
 * Binds the views of the activity_transaction_center layout under a ConstraintLayout root. inflate
 * creates the tree and calls bind. bind finds a SlidingTabLayout, a toolbar and a ViewPager by id,
 * wrapping the toolbar view in a CommonToolbarBinding, and throws if any of them is absent.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.veldevel.neteasevisualization.R;

public final class ActivityTransactionCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SlidingTabLayout transactionCenterTabLayout;

  @NonNull
  public final CommonToolbarBinding transactionCenterToolBar;

  @NonNull
  public final ViewPager transactionCenterViewPager;

  private ActivityTransactionCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull SlidingTabLayout transactionCenterTabLayout,
      @NonNull CommonToolbarBinding transactionCenterToolBar,
      @NonNull ViewPager transactionCenterViewPager) {
    this.rootView = rootView;
    this.transactionCenterTabLayout = transactionCenterTabLayout;
    this.transactionCenterToolBar = transactionCenterToolBar;
    this.transactionCenterViewPager = transactionCenterViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the return value is the layout root that bind expects, while
    // the parent still supplies layout params. Attaching is left to addView, which needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_transaction_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionCenterBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name below.
    int id;
    missingId: {
      id = R.id.transaction_center_tab_layout;
      // The lookup's result type comes from this variable. A view of another class under this id
      // fails with ClassCastException here, not with the missing-view error.
      SlidingTabLayout transactionCenterTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (transactionCenterTabLayout == null) {
        break missingId;
      }

      id = R.id.transaction_center_tool_bar;
      View transactionCenterToolBar = ViewBindings.findChildViewById(rootView, id);
      if (transactionCenterToolBar == null) {
        break missingId;
      }
      // The nested toolbar binding is built before the view pager is looked up. It therefore runs
      // even when the view pager then turns out to be missing and bind throws.
      CommonToolbarBinding binding_transactionCenterToolBar = CommonToolbarBinding.bind(transactionCenterToolBar);

      id = R.id.transaction_center_view_pager;
      ViewPager transactionCenterViewPager = ViewBindings.findChildViewById(rootView, id);
      if (transactionCenterViewPager == null) {
        break missingId;
      }

      return new ActivityTransactionCenterBinding((ConstraintLayout) rootView,
          transactionCenterTabLayout, binding_transactionCenterToolBar, transactionCenterViewPager);
    }
    // getResourceName turns the numeric id into its full package:id/entry name, such as one ending
    // in transaction_center_view_pager, so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
