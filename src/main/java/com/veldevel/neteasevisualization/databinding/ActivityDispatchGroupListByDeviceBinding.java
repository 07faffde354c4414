/*
 * Gives typed access to a layout rooted in a ConstraintLayout: a SwipeRefreshLayout, a
 * RecyclerView, an ImageView, a LinearLayout holding an EditText, and the binding of an included
 * toolbar. inflate turns the layout resource into views and passes the root to bind. bind finds
 * the six children in a fixed order and calls the private constructor only when all are present,
 * so the public fields are never null. Otherwise it throws a NullPointerException naming the first
 * missing id.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivityDispatchGroupListByDeviceBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout dgSwipeRefreshLayout;

  /**
   * Holds the CommonToolbarBinding of the include under main_bar rather than the include's root
   * view.
   */
  @NonNull
  public final CommonToolbarBinding mainBar;

  /**
   * The field and its id are both spelled recyclerview, with no underscore; bind looks up exactly
   * R.id.recyclerview, so the layout must use that id.
   */
  @NonNull
  public final RecyclerView recyclerview;

  @NonNull
  public final ImageView scanContentSearch;

  @NonNull
  public final LinearLayout taskSearchLayout;

  @NonNull
  public final EditText taskSearchText;

  private ActivityDispatchGroupListByDeviceBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwipeRefreshLayout dgSwipeRefreshLayout, @NonNull CommonToolbarBinding mainBar,
      @NonNull RecyclerView recyclerview, @NonNull ImageView scanContentSearch,
      @NonNull LinearLayout taskSearchLayout, @NonNull EditText taskSearchText) {
    this.rootView = rootView;
    this.dgSwipeRefreshLayout = dgSwipeRefreshLayout;
    this.mainBar = mainBar;
    this.recyclerview = recyclerview;
    this.scanContentSearch = scanContentSearch;
    this.taskSearchLayout = taskSearchLayout;
    this.taskSearchText = taskSearchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityDispatchGroupListByDeviceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDispatchGroupListByDeviceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_dispatch_group_list_by_device, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDispatchGroupListByDeviceBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Each failed check exits with id at the view just tried. For example, if scan_content_search
    // is absent, the message names it, and task_search_layout and task_search_text are never
    // looked up.
    missingId: {
      id = R.id.dg_swipe_refresh_layout;
      SwipeRefreshLayout dgSwipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (dgSwipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // Only the included toolbar's binding is kept; the raw include view is not stored.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      id = R.id.scan_content_search;
      ImageView scanContentSearch = ViewBindings.findChildViewById(rootView, id);
      if (scanContentSearch == null) {
        break missingId;
      }

      id = R.id.task_search_layout;
      LinearLayout taskSearchLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskSearchLayout == null) {
        break missingId;
      }

      id = R.id.task_search_text;
      EditText taskSearchText = ViewBindings.findChildViewById(rootView, id);
      if (taskSearchText == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast requires the bound root to be a
      // ConstraintLayout.
      return new ActivityDispatchGroupListByDeviceBinding((ConstraintLayout) rootView,
          dgSwipeRefreshLayout, binding_mainBar, recyclerview, scanContentSearch, taskSearchLayout,
          taskSearchText);
    }
    // The resource name of the failing id, in package:type/entry form, becomes part of the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
