/*
 * Gives typed access to the views of the activity_production_task_list_from_flow_card_style2
 * layout: a toolbar binding, four TextViews and a RecyclerView. Both inflate overloads build the
 * tree from that layout and pass its root to bind. bind looks up main_bar, material_info,
 * order_code, plan_number, plan_time and recycler_view in that order, wrapping main_bar in a
 * CommonToolbarBinding. The first lookup that returns null stops the sequence with a
 * NullPointerException naming that id, so an instance is created only when all six views are
 * present.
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

import com.veldevel.neteasevisualization.R;

public final class ActivityProductionTaskListFromFlowCardStyle2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding built from the main_bar view instead of the view itself; the toolbar's
   * children are reached through it.
   */
  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final TextView materialInfo;

  @NonNull
  public final TextView orderCode;

  @NonNull
  public final TextView planNumber;

  @NonNull
  public final TextView planTime;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Takes four TextView parameters in a row with no checks. They must keep the same order as the
   * arguments in bind's final call, since swapping two would compile and silently bind the wrong
   * views.
   */
  private ActivityProductionTaskListFromFlowCardStyle2Binding(@NonNull LinearLayout rootView,
      @NonNull CommonToolbarBinding mainBar, @NonNull TextView materialInfo,
      @NonNull TextView orderCode, @NonNull TextView planNumber, @NonNull TextView planTime,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.mainBar = mainBar;
    this.materialInfo = materialInfo;
    this.orderCode = orderCode;
    this.planNumber = planNumber;
    this.planTime = planTime;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductionTaskListFromFlowCardStyle2Binding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductionTaskListFromFlowCardStyle2Binding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned view is the layout root; that root must be a
    // LinearLayout for bind's cast to succeed.
    View root = inflater.inflate(R.layout.activity_production_task_list_from_flow_card_style2,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductionTaskListFromFlowCardStyle2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each break leaves id at the failing lookup. For example, if plan_number is absent,
    // material_info and order_code were found and plan_time and recycler_view were never checked.
    missingId: {
      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.material_info;
      TextView materialInfo = ViewBindings.findChildViewById(rootView, id);
      if (materialInfo == null) {
        break missingId;
      }

      id = R.id.order_code;
      TextView orderCode = ViewBindings.findChildViewById(rootView, id);
      if (orderCode == null) {
        break missingId;
      }

      id = R.id.plan_number;
      TextView planNumber = ViewBindings.findChildViewById(rootView, id);
      if (planNumber == null) {
        break missingId;
      }

      id = R.id.plan_time;
      TextView planTime = ViewBindings.findChildViewById(rootView, id);
      if (planTime == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      return new ActivityProductionTaskListFromFlowCardStyle2Binding((LinearLayout) rootView,
          binding_mainBar, materialInfo, orderCode, planNumber, planTime, recyclerView);
    }
    // getResourceName expands the numeric id to its full resource name, so the message points at
    // the exact XML id that is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
