/*
 * Binds a page layout with a LinearLayout root that holds a recycler view and an included toolbar.
 * The toolbar is exposed as its own nested binding rather than as a plain view. inflate builds the
 * tree and calls bind, which checks both IDs in order and throws a NullPointerException naming the
 * first one missing.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class FragmentChartPageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView mainRecyclerView;

  /**
   * Because this is a nested binding, the toolbar's child views are reached through this field,
   * for example mainToolBar.getRoot().
   */
  @NonNull
  public final CommonToolbarBinding mainToolBar;

  private FragmentChartPageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView mainRecyclerView, @NonNull CommonToolbarBinding mainToolBar) {
    this.rootView = rootView;
    this.mainRecyclerView = mainRecyclerView;
    this.mainToolBar = mainToolBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout parameters; attaching is done separately by addView
    // when requested.
    View root = inflater.inflate(R.layout.fragment_chart_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.main_recycler_view;
      RecyclerView mainRecyclerView = ViewBindings.findChildViewById(rootView, R.id.main_recycler_view);
      if (mainRecyclerView == null) {
        break missingId;
      }

      id = R.id.main_tool_bar;
      // The include's root is first found as a plain View; the null check runs before
      // CommonToolbarBinding.bind, so that call never receives null.
      View mainToolBar = ViewBindings.findChildViewById(rootView, R.id.main_tool_bar);
      if (mainToolBar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_mainToolBar = CommonToolbarBinding.bind(mainToolBar);

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentChartPageBinding((LinearLayout) rootView, mainRecyclerView,
          binding_mainToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
