/*
 * Binds the activity_my_performance_style2 layout to an immutable object holding its root
 * LinearLayout and nine child views. Four of the ids match ActivityMyPerformanceBinding: date,
 * main_bar, name and recycler_view. The other five are a flyco CommonTabLayout and four more
 * TextViews. inflate builds the tree, attaches it only on request, and calls bind. bind resolves
 * the ids in alphabetical order and throws a NullPointerException naming the first missing one, so
 * a partly bound object is never returned.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.veldevel.neteasevisualization.R;

public final class ActivityMyPerformanceStyle2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView date;

  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final CommonTabLayout mainTabLayout;

  /**
   * multiplePerformance, otherPerformance, taskPerformance and totalPerformance are four separate
   * required TextView ids. Each must be present for bind to succeed.
   */
  @NonNull
  public final TextView multiplePerformance;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView otherPerformance;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView taskPerformance;

  @NonNull
  public final TextView totalPerformance;

  /**
   * Private, so bind is the only caller. It passes only views already checked for null, and the
   * nested toolbar binding it built.
   */
  private ActivityMyPerformanceStyle2Binding(@NonNull LinearLayout rootView, @NonNull TextView date,
      @NonNull CommonToolbarBinding mainBar, @NonNull CommonTabLayout mainTabLayout,
      @NonNull TextView multiplePerformance, @NonNull TextView name,
      @NonNull TextView otherPerformance, @NonNull RecyclerView recyclerView,
      @NonNull TextView taskPerformance, @NonNull TextView totalPerformance) {
    this.rootView = rootView;
    this.date = date;
    this.mainBar = mainBar;
    this.mainTabLayout = mainTabLayout;
    this.multiplePerformance = multiplePerformance;
    this.name = name;
    this.otherPerformance = otherPerformance;
    this.recyclerView = recyclerView;
    this.taskPerformance = taskPerformance;
    this.totalPerformance = totalPerformance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyPerformanceStyle2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyPerformanceStyle2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the view passed to bind is this layout's root and not the
    // parent.
    View root = inflater.inflate(R.layout.activity_my_performance_style2, parent, false);
    if (attachToParent) {
      // If attachToParent is true with a null parent, this throws a NullPointerException before
      // bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyPerformanceStyle2Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // The nested toolbar binding is created right after main_bar is found. An exception from
      // CommonToolbarBinding.bind stops bind before main_tab_layout is checked.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.main_tab_layout;
      // A view with this id of another class throws a ClassCastException here rather than being
      // reported as missing.
      CommonTabLayout mainTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTabLayout == null) {
        break missingId;
      }

      id = R.id.multiple_performance;
      TextView multiplePerformance = ViewBindings.findChildViewById(rootView, id);
      if (multiplePerformance == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.other_performance;
      TextView otherPerformance = ViewBindings.findChildViewById(rootView, id);
      if (otherPerformance == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // Both this layout and activity_my_performance use the id name recycler_view. Each binding
      // looks it up only under its own root view.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.task_performance;
      TextView taskPerformance = ViewBindings.findChildViewById(rootView, id);
      if (taskPerformance == null) {
        break missingId;
      }

      id = R.id.total_performance;
      TextView totalPerformance = ViewBindings.findChildViewById(rootView, id);
      if (totalPerformance == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires the root to be a
      // LinearLayout.
      return new ActivityMyPerformanceStyle2Binding((LinearLayout) rootView, date, binding_mainBar,
          mainTabLayout, multiplePerformance, name, otherPerformance, recyclerView,
          taskPerformance, totalPerformance);
    }
    // Example: if task_performance and total_performance are both absent, id holds
    // R.id.task_performance, and only that id appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
