/*
 * Maps the toolbar, tab bar, refresh container, list and search views of
 * activity_inventory_check_task_main_controller onto typed fields. inflate creates that layout and
 * gives its root to bind. bind looks up six children by id, in order, and either returns a full
 * holder or throws naming the first id missing. The main_bar view is wrapped in a
 * CommonToolbarBinding, so its own children are reached through that holder.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.veldevel.neteasevisualization.R;

/**
 * Holds the toolbar, search field, tab bar and list of
 * activity_inventory_check_task_main_controller.
 */
public final class ActivityInventoryCheckTaskMainControllerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolbarBinding mainBar;

  /**
   * The tab bar is the CommonTabLayout class from the flyco library, so bind requires that exact
   * class under main_tab_layout.
   */
  @NonNull
  public final CommonTabLayout mainTabLayout;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * recyclerView and refreshLayout are looked up separately from the root, so each is found
   * wherever it sits below it.
   */
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout taskSearchLayout;

  @NonNull
  public final EditText taskSearchText;

  private ActivityInventoryCheckTaskMainControllerBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolbarBinding mainBar, @NonNull CommonTabLayout mainTabLayout,
      @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull LinearLayout taskSearchLayout, @NonNull EditText taskSearchText) {
    this.rootView = rootView;
    this.mainBar = mainBar;
    this.mainTabLayout = mainTabLayout;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.taskSearchLayout = taskSearchLayout;
    this.taskSearchText = taskSearchText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInventoryCheckTaskMainControllerBinding inflate(
      @NonNull LayoutInflater inflater) {
    // The returned root has no parent, and the caller attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInventoryCheckTaskMainControllerBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates activity_inventory_check_task_main_controller; bind expects that layout's ids.
    View root = inflater.inflate(R.layout.activity_inventory_check_task_main_controller, parent, false);
    // Attachment happens here so that bind gets the inflated root and not the parent; a true flag
    // needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInventoryCheckTaskMainControllerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // Each break leaves id at the lookup that failed, which the code after this block turns into a
    // name.
    missingId: {
      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // Binding main_bar before the other lookups means a toolbar is bound even if a later lookup
      // then fails.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.main_tab_layout;
      CommonTabLayout mainTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTabLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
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

      // The cast expects a ConstraintLayout root and throws ClassCastException for any other root.
      return new ActivityInventoryCheckTaskMainControllerBinding((ConstraintLayout) rootView,
          binding_mainBar, mainTabLayout, recyclerView, refreshLayout, taskSearchLayout,
          taskSearchText);
    }
    // If task_search_text is missing, the exception names id/task_search_text and no holder is
    // returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
