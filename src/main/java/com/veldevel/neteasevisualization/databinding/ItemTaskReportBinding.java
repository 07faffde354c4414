/*
 * Gives typed access to the views of the item_task_report layout, whose CardView root holds ten
 * text views and four plain Views. inflate turns the layout into views detached from any parent,
 * then hands the root to bind. bind resolves all fourteen children in declaration order and builds
 * the instance only if every one is present. If any is missing, bind stops at the first gap and
 * throws a NullPointerException naming that id. The fields are public and final, so callers read
 * the views directly and cannot swap them after binding.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemTaskReportBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the incoming root to CardView only when it builds the
   * instance, so a wrong root type surfaces after the lookups rather than before.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView taskReportBrokenAmount;

  @NonNull
  public final TextView taskReportBrokenReason;

  @NonNull
  public final TextView taskReportBrokenReasonTag;

  @NonNull
  public final TextView taskReportBrokenWorker;

  /**
   * Declared as plain View, so any widget type carrying this id is accepted. Unlike the TextView
   * fields, this one cannot cause a ClassCastException on lookup.
   */
  @NonNull
  public final View taskReportLine1;

  @NonNull
  public final View taskReportLine2;

  @NonNull
  public final View taskReportLine3;

  @NonNull
  public final View taskReportLine4;

  @NonNull
  public final TextView taskReportProcedure;

  @NonNull
  public final TextView taskReportSeq;

  @NonNull
  public final TextView taskReportUnpassAmount;

  @NonNull
  public final TextView taskReportUnpassReason;

  @NonNull
  public final TextView taskReportUnpassReasonTag;

  @NonNull
  public final TextView taskReportUnpassWorker;

  /**
   * Private, so no caller can supply a null view. Each argument comes from a successful lookup in
   * bind.
   */
  private ItemTaskReportBinding(@NonNull CardView rootView,
      @NonNull TextView taskReportBrokenAmount, @NonNull TextView taskReportBrokenReason,
      @NonNull TextView taskReportBrokenReasonTag, @NonNull TextView taskReportBrokenWorker,
      @NonNull View taskReportLine1, @NonNull View taskReportLine2, @NonNull View taskReportLine3,
      @NonNull View taskReportLine4, @NonNull TextView taskReportProcedure,
      @NonNull TextView taskReportSeq, @NonNull TextView taskReportUnpassAmount,
      @NonNull TextView taskReportUnpassReason, @NonNull TextView taskReportUnpassReasonTag,
      @NonNull TextView taskReportUnpassWorker) {
    this.rootView = rootView;
    this.taskReportBrokenAmount = taskReportBrokenAmount;
    this.taskReportBrokenReason = taskReportBrokenReason;
    this.taskReportBrokenReasonTag = taskReportBrokenReasonTag;
    this.taskReportBrokenWorker = taskReportBrokenWorker;
    this.taskReportLine1 = taskReportLine1;
    this.taskReportLine2 = taskReportLine2;
    this.taskReportLine3 = taskReportLine3;
    this.taskReportLine4 = taskReportLine4;
    this.taskReportProcedure = taskReportProcedure;
    this.taskReportSeq = taskReportSeq;
    this.taskReportUnpassAmount = taskReportUnpassAmount;
    this.taskReportUnpassReason = taskReportUnpassReason;
    this.taskReportUnpassReasonTag = taskReportUnpassReasonTag;
    this.taskReportUnpassWorker = taskReportUnpassWorker;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root's layout params come only from
    // the layout file itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that root is the CardView from the layout and not the parent.
    // Attaching, if requested, happens on the next lines, and it needs a non-null parent or
    // addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.item_task_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskReportBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // Each break jumps past the return to the throw. For example, if all views exist except the
    // one with id task_report_line3, the first seven lookups succeed, the eighth sets id and
    // returns null, and the error names task_report_line3 without trying the remaining six.
    missingId: {
      id = R.id.task_report_broken_amount;
      TextView taskReportBrokenAmount = ViewBindings.findChildViewById(rootView, id);
      if (taskReportBrokenAmount == null) {
        break missingId;
      }

      id = R.id.task_report_broken_reason;
      TextView taskReportBrokenReason = ViewBindings.findChildViewById(rootView, id);
      if (taskReportBrokenReason == null) {
        break missingId;
      }

      id = R.id.task_report_broken_reason_tag;
      TextView taskReportBrokenReasonTag = ViewBindings.findChildViewById(rootView, id);
      if (taskReportBrokenReasonTag == null) {
        break missingId;
      }

      id = R.id.task_report_broken_worker;
      TextView taskReportBrokenWorker = ViewBindings.findChildViewById(rootView, id);
      if (taskReportBrokenWorker == null) {
        break missingId;
      }

      // Assigned to a View variable, so only presence is checked here, not type.
      id = R.id.task_report_line1;
      View taskReportLine1 = ViewBindings.findChildViewById(rootView, id);
      if (taskReportLine1 == null) {
        break missingId;
      }

      id = R.id.task_report_line2;
      View taskReportLine2 = ViewBindings.findChildViewById(rootView, id);
      if (taskReportLine2 == null) {
        break missingId;
      }

      id = R.id.task_report_line3;
      View taskReportLine3 = ViewBindings.findChildViewById(rootView, id);
      if (taskReportLine3 == null) {
        break missingId;
      }

      id = R.id.task_report_line4;
      View taskReportLine4 = ViewBindings.findChildViewById(rootView, id);
      if (taskReportLine4 == null) {
        break missingId;
      }

      id = R.id.task_report_procedure;
      TextView taskReportProcedure = ViewBindings.findChildViewById(rootView, id);
      if (taskReportProcedure == null) {
        break missingId;
      }

      id = R.id.task_report_seq;
      TextView taskReportSeq = ViewBindings.findChildViewById(rootView, id);
      if (taskReportSeq == null) {
        break missingId;
      }

      id = R.id.task_report_unpass_amount;
      TextView taskReportUnpassAmount = ViewBindings.findChildViewById(rootView, id);
      if (taskReportUnpassAmount == null) {
        break missingId;
      }

      id = R.id.task_report_unpass_reason;
      TextView taskReportUnpassReason = ViewBindings.findChildViewById(rootView, id);
      if (taskReportUnpassReason == null) {
        break missingId;
      }

      id = R.id.task_report_unpass_reason_tag;
      TextView taskReportUnpassReasonTag = ViewBindings.findChildViewById(rootView, id);
      if (taskReportUnpassReasonTag == null) {
        break missingId;
      }

      id = R.id.task_report_unpass_worker;
      TextView taskReportUnpassWorker = ViewBindings.findChildViewById(rootView, id);
      if (taskReportUnpassWorker == null) {
        break missingId;
      }

      // Runs only when all fourteen lookups found a view. The CardView cast is the last check that
      // can fail.
      return new ItemTaskReportBinding((CardView) rootView, taskReportBrokenAmount,
          taskReportBrokenReason, taskReportBrokenReasonTag, taskReportBrokenWorker,
          taskReportLine1, taskReportLine2, taskReportLine3, taskReportLine4, taskReportProcedure,
          taskReportSeq, taskReportUnpassAmount, taskReportUnpassReason, taskReportUnpassReasonTag,
          taskReportUnpassWorker);
    }
    // For a missing id such as R.id.task_report_seq, getResourceName yields
    // com.veldevel.neteasevisualization:id/task_report_seq. That string is appended to the fixed
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
