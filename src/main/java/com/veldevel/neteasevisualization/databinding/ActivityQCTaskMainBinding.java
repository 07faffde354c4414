/*
 * Gives typed access to the views of the activity_q_c_task_main layout: a toolbar include, a
 * CommonTabLayout, a search row with its EditText, and a RecyclerView inside a SwipeRefreshLayout.
 * Both inflate methods build the view tree and pass it to bind. bind looks up each required id
 * under the root and stops at the first absent one with a NullPointerException naming it. Only
 * when all six ids resolve does it build the holder, whose fields are final.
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

public final class ActivityQCTaskMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the toolbar include as its own binding, so its inner views are reached through this
   * object rather than as a raw view.
   */
  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final CommonTabLayout mainTabLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout taskSearchLayout;

  @NonNull
  public final EditText taskSearchText;

  private ActivityQCTaskMainBinding(@NonNull ConstraintLayout rootView,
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
  public static ActivityQCTaskMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQCTaskMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachment off lets it supply layout parameters without adding the view.
    // The addView below attaches it, which is why attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_q_c_task_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQCTaskMainBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    // Each lookup sets id before searching, so a break leaves id naming the view that was not
    // found, and control falls to the exception below. Finishing the block returns instead. The
    // checks run in this fixed order, so if both recycler_view and task_search_text are absent,
    // only recycler_view is reported.
    missingId: {
      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // The include is wrapped as soon as it is found, before the remaining lookups run.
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

      id = R.id.refreshLayout;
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

      // The root is cast to ConstraintLayout here, so a root of another type fails with
      // ClassCastException.
      return new ActivityQCTaskMainBinding((ConstraintLayout) rootView, binding_mainBar,
          mainTabLayout, recyclerView, refreshLayout, taskSearchLayout, taskSearchText);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
