/*
 * Gives typed access to the views of the item_task_synergy_new layout, whose ConstraintLayout root
 * holds nineteen bound children. Those children are nine TextViews, six LinearLayouts, a plain
 * View, a RecyclerView, a FrameLayout and a CircleProgressBarWithNumber. Both inflate overloads
 * inflate the layout detached, optionally add it to a parent, then pass the root to bind. bind
 * looks up every child by id in a fixed order and either builds the binding or throws a
 * NullPointerException naming the first id it could not find. The binding only resolves views; it
 * sets up no adapters, text or listeners.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.widget.CircleProgressBarWithNumber;

public final class ItemTaskSynergyNewBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. bind casts the incoming root to ConstraintLayout, so a
   * different root type throws a ClassCastException after all lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView currentProcedure;

  @NonNull
  public final TextView progressValue;

  @NonNull
  public final TextView taskAddCheck;

  @NonNull
  public final LinearLayout taskSynergyCountStateLayout;

  @NonNull
  public final LinearLayout taskSynergyDepartmentLayout;

  @NonNull
  public final LinearLayout taskSynergyDeviceCodeLayout;

  /**
   * Typed as plain View, so its lookup only checks presence; every other field also needs the
   * matching widget type or the assignment in bind throws a ClassCastException.
   */
  @NonNull
  public final View taskSynergyLine;

  @NonNull
  public final TextView taskSynergyNewBroken;

  @NonNull
  public final LinearLayout taskSynergyNewBrokenLayout;

  @NonNull
  public final TextView taskSynergyNewIsMineTask;

  @NonNull
  public final TextView taskSynergyNewPass;

  @NonNull
  public final TextView taskSynergyNewProcedure;

  @NonNull
  public final TextView taskSynergyNewSeq;

  @NonNull
  public final TextView taskSynergyNewUnpass;

  @NonNull
  public final LinearLayout taskSynergyNewUnpassLayout;

  @NonNull
  public final LinearLayout taskSynergyPersonLayout;

  /**
   * Only the RecyclerView instance is stored. Any adapter or layout manager must be attached by
   * the caller before it shows items.
   */
  @NonNull
  public final RecyclerView taskSynergyProcessListView;

  /**
   * Bound with its own widget type, so the view carrying this id in the layout must be a
   * CircleProgressBarWithNumber or a subclass of it.
   */
  @NonNull
  public final CircleProgressBarWithNumber taskSynergyProgress;

  @NonNull
  public final FrameLayout taskSynergyProgressView;

  /**
   * Private, so bind is the sole creator and every one of the twenty references arrives non-null.
   */
  private ItemTaskSynergyNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView currentProcedure, @NonNull TextView progressValue,
      @NonNull TextView taskAddCheck, @NonNull LinearLayout taskSynergyCountStateLayout,
      @NonNull LinearLayout taskSynergyDepartmentLayout,
      @NonNull LinearLayout taskSynergyDeviceCodeLayout, @NonNull View taskSynergyLine,
      @NonNull TextView taskSynergyNewBroken,
      @NonNull LinearLayout taskSynergyNewBrokenLayout,
      @NonNull TextView taskSynergyNewIsMineTask, @NonNull TextView taskSynergyNewPass,
      @NonNull TextView taskSynergyNewProcedure, @NonNull TextView taskSynergyNewSeq,
      @NonNull TextView taskSynergyNewUnpass, @NonNull LinearLayout taskSynergyNewUnpassLayout,
      @NonNull LinearLayout taskSynergyPersonLayout,
      @NonNull RecyclerView taskSynergyProcessListView,
      @NonNull CircleProgressBarWithNumber taskSynergyProgress,
      @NonNull FrameLayout taskSynergyProgressView) {
    this.rootView = rootView;
    this.currentProcedure = currentProcedure;
    this.progressValue = progressValue;
    this.taskAddCheck = taskAddCheck;
    this.taskSynergyCountStateLayout = taskSynergyCountStateLayout;
    this.taskSynergyDepartmentLayout = taskSynergyDepartmentLayout;
    this.taskSynergyDeviceCodeLayout = taskSynergyDeviceCodeLayout;
    this.taskSynergyLine = taskSynergyLine;
    this.taskSynergyNewBroken = taskSynergyNewBroken;
    this.taskSynergyNewBrokenLayout = taskSynergyNewBrokenLayout;
    this.taskSynergyNewIsMineTask = taskSynergyNewIsMineTask;
    this.taskSynergyNewPass = taskSynergyNewPass;
    this.taskSynergyNewProcedure = taskSynergyNewProcedure;
    this.taskSynergyNewSeq = taskSynergyNewSeq;
    this.taskSynergyNewUnpass = taskSynergyNewUnpass;
    this.taskSynergyNewUnpassLayout = taskSynergyNewUnpassLayout;
    this.taskSynergyPersonLayout = taskSynergyPersonLayout;
    this.taskSynergyProcessListView = taskSynergyProcessListView;
    this.taskSynergyProgress = taskSynergyProgress;
    this.taskSynergyProgressView = taskSynergyProgressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskSynergyNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attachment, the root is left detached, for example for a caller
    // that adds it to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskSynergyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, because true would make inflate return the parent
    // and bind would search and cast the wrong view. The parent still supplies layout params for
    // the root.
    View root = inflater.inflate(R.layout.item_task_synergy_new, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskSynergyNewBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Any null lookup breaks out of this block, skipping the return and reaching the throw with id
    // still set to the failed lookup. With nineteen lookups in order, a missing
    // task_synergy_person_layout is reported only if the sixteen before it were found, and the
    // three after it are never tried.
    missingId: {
      id = R.id.current_procedure;
      TextView currentProcedure = ViewBindings.findChildViewById(rootView, id);
      if (currentProcedure == null) {
        break missingId;
      }

      id = R.id.progress_value;
      TextView progressValue = ViewBindings.findChildViewById(rootView, id);
      if (progressValue == null) {
        break missingId;
      }

      id = R.id.task_add_check;
      TextView taskAddCheck = ViewBindings.findChildViewById(rootView, id);
      if (taskAddCheck == null) {
        break missingId;
      }

      id = R.id.task_synergy_count_state_layout;
      LinearLayout taskSynergyCountStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskSynergyCountStateLayout == null) {
        break missingId;
      }

      id = R.id.task_synergy_department_layout;
      LinearLayout taskSynergyDepartmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskSynergyDepartmentLayout == null) {
        break missingId;
      }

      id = R.id.task_synergy_device_code_layout;
      LinearLayout taskSynergyDeviceCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskSynergyDeviceCodeLayout == null) {
        break missingId;
      }

      id = R.id.task_synergy_line;
      View taskSynergyLine = ViewBindings.findChildViewById(rootView, id);
      if (taskSynergyLine == null) {
        break missingId;
      }

      id = R.id.task_synergy_new_broken;
      TextView taskSynergyNewBroken = ViewBindings.findChildViewById(rootView, id);
      if (taskSynergyNewBroken == null) {
        break missingId;
      }

      id = R.id.task_synergy_new_broken_layout;
      LinearLayout taskSynergyNewBrokenLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskSynergyNewBrokenLayout == null) {
        break missingId;
      }

      id = R.id.task_synergy_new_is_mine_task;
      TextView taskSynergyNewIsMineTask = ViewBindings.findChildViewById(rootView, id);
      if (taskSynergyNewIsMineTask == null) {
        break missingId;
      }

      id = R.id.task_synergy_new_pass;
      TextView taskSynergyNewPass = ViewBindings.findChildViewById(rootView, id);
      if (taskSynergyNewPass == null) {
        break missingId;
      }

      id = R.id.task_synergy_new_procedure;
      TextView taskSynergyNewProcedure = ViewBindings.findChildViewById(rootView, id);
      if (taskSynergyNewProcedure == null) {
        break missingId;
      }

      id = R.id.task_synergy_new_seq;
      TextView taskSynergyNewSeq = ViewBindings.findChildViewById(rootView, id);
      if (taskSynergyNewSeq == null) {
        break missingId;
      }

      id = R.id.task_synergy_new_unpass;
      TextView taskSynergyNewUnpass = ViewBindings.findChildViewById(rootView, id);
      if (taskSynergyNewUnpass == null) {
        break missingId;
      }

      id = R.id.task_synergy_new_unpass_layout;
      LinearLayout taskSynergyNewUnpassLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskSynergyNewUnpassLayout == null) {
        break missingId;
      }

      id = R.id.task_synergy_person_layout;
      LinearLayout taskSynergyPersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (taskSynergyPersonLayout == null) {
        break missingId;
      }

      id = R.id.task_synergy_process_list_view;
      // Like the other lookups, this searches under rootView by id and returns null if nothing
      // matches. That null is what triggers the break.
      RecyclerView taskSynergyProcessListView = ViewBindings.findChildViewById(rootView, id);
      if (taskSynergyProcessListView == null) {
        break missingId;
      }

      id = R.id.task_synergy_progress;
      CircleProgressBarWithNumber taskSynergyProgress = ViewBindings.findChildViewById(rootView, id);
      if (taskSynergyProgress == null) {
        break missingId;
      }

      id = R.id.task_synergy_progress_view;
      FrameLayout taskSynergyProgressView = ViewBindings.findChildViewById(rootView, id);
      if (taskSynergyProgressView == null) {
        break missingId;
      }

      // Runs only after all nineteen views were found. The ConstraintLayout cast is the last thing
      // that can still fail.
      return new ItemTaskSynergyNewBinding((ConstraintLayout) rootView, currentProcedure,
          progressValue, taskAddCheck, taskSynergyCountStateLayout, taskSynergyDepartmentLayout,
          taskSynergyDeviceCodeLayout, taskSynergyLine, taskSynergyNewBroken,
          taskSynergyNewBrokenLayout, taskSynergyNewIsMineTask, taskSynergyNewPass,
          taskSynergyNewProcedure, taskSynergyNewSeq, taskSynergyNewUnpass,
          taskSynergyNewUnpassLayout, taskSynergyPersonLayout, taskSynergyProcessListView,
          taskSynergyProgress, taskSynergyProgressView);
    }
    // id here is always the first id whose lookup failed. getResourceName expands it to
    // package:type/name form, such as com.veldevel.neteasevisualization:id/task_synergy_line.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used so callers see the same failure type as a null dereference,
    // with the missing view's full resource name in the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
