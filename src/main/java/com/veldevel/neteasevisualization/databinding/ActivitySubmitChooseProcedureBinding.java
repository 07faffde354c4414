/*
 * Provides typed fields for the procedure-selection screen: two text labels, a list, a toolbar
 * binding and two blank spacer views. inflate builds the layout and forwards the root to bind.
 * bind resolves each child by id, in a fixed order, and returns an instance only when all are
 * present, throwing with the name of the first missing one otherwise. getRoot hands the top-level
 * ConstraintLayout to whoever displays it.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivitySubmitChooseProcedureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView chooseProcedureFinished;

  @NonNull
  public final TextView chooseProcedureMyTask;

  @NonNull
  public final RecyclerView chooseProcedureRecyclerView;

  /**
   * A nested binding for the included toolbar layout, stored under this screen's own field name
   * rather than mainBar.
   */
  @NonNull
  public final CommonToolbarBinding chooseProcedureSubmitToolBar;

  /**
   * Typed as a plain View, so any widget class at this id satisfies the lookup.
   */
  @NonNull
  public final View procedureBlankBlock1;

  @NonNull
  public final View procedureBlankBlock2;

  private ActivitySubmitChooseProcedureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView chooseProcedureFinished, @NonNull TextView chooseProcedureMyTask,
      @NonNull RecyclerView chooseProcedureRecyclerView,
      @NonNull CommonToolbarBinding chooseProcedureSubmitToolBar,
      @NonNull View procedureBlankBlock1, @NonNull View procedureBlankBlock2) {
    this.rootView = rootView;
    this.chooseProcedureFinished = chooseProcedureFinished;
    this.chooseProcedureMyTask = chooseProcedureMyTask;
    this.chooseProcedureRecyclerView = chooseProcedureRecyclerView;
    this.chooseProcedureSubmitToolBar = chooseProcedureSubmitToolBar;
    this.procedureBlankBlock1 = procedureBlankBlock1;
    this.procedureBlankBlock2 = procedureBlankBlock2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySubmitChooseProcedureBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubmitChooseProcedureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here; attaching is explicit below and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_submit_choose_procedure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySubmitChooseProcedureBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block with id identifying the missing view, so the
    // constructor call is skipped.
    missingId: {
      id = R.id.choose_procedure_finished;
      TextView chooseProcedureFinished = ViewBindings.findChildViewById(rootView, id);
      if (chooseProcedureFinished == null) {
        break missingId;
      }

      id = R.id.choose_procedure_my_task;
      TextView chooseProcedureMyTask = ViewBindings.findChildViewById(rootView, id);
      if (chooseProcedureMyTask == null) {
        break missingId;
      }

      id = R.id.choose_procedure_recycler_view;
      RecyclerView chooseProcedureRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chooseProcedureRecyclerView == null) {
        break missingId;
      }

      id = R.id.choose_procedure_submit_tool_bar;
      View chooseProcedureSubmitToolBar = ViewBindings.findChildViewById(rootView, id);
      if (chooseProcedureSubmitToolBar == null) {
        break missingId;
      }
      // Wrapping happens immediately after the null check, so the toolbar's own children are
      // resolved before the spacer views are searched.
      CommonToolbarBinding binding_chooseProcedureSubmitToolBar = CommonToolbarBinding.bind(chooseProcedureSubmitToolBar);

      id = R.id.procedure_blank_block1;
      // The spacers are still required: if procedure_blank_block1 is absent, the break reports it
      // even though it is only a plain View.
      View procedureBlankBlock1 = ViewBindings.findChildViewById(rootView, id);
      if (procedureBlankBlock1 == null) {
        break missingId;
      }

      id = R.id.procedure_blank_block2;
      View procedureBlankBlock2 = ViewBindings.findChildViewById(rootView, id);
      if (procedureBlankBlock2 == null) {
        break missingId;
      }

      // Every field is non-null at this point. The cast requires the root to be a
      // ConstraintLayout.
      return new ActivitySubmitChooseProcedureBinding((ConstraintLayout) rootView,
          chooseProcedureFinished, chooseProcedureMyTask, chooseProcedureRecyclerView,
          binding_chooseProcedureSubmitToolBar, procedureBlankBlock1, procedureBlankBlock2);
    }
    // Converts the failing id to its resource name, so the exception message names the view that
    // was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
