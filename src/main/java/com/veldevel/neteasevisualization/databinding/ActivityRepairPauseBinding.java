/*
 * Holds typed references to the views of the activity_repair_pause layout, so callers can use
 * fields instead of repeated findViewById calls. Both inflate overloads create the layout and pass
 * its root to bind. bind looks up each required child by id in a fixed order and either builds the
 * binding or throws, naming the first id it could not find. The toolbar is stored as a nested
 * CommonToolbarBinding, and getRoot returns the top-level ConstraintLayout.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivityRepairPauseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView repairPauseArrow;

  @NonNull
  public final TextView repairPauseChooseReason;

  @NonNull
  public final TextView repairPauseCommit;

  @NonNull
  public final View repairPauseLine;

  @NonNull
  public final EditText repairPauseRemark;

  @NonNull
  public final TextView repairPauseRemarkTip;

  /**
   * A nested binding for the included toolbar layout rather than a raw view, so the toolbar's
   * inner views are reached through this field.
   */
  @NonNull
  public final CommonToolbarBinding repairPauseToolBar;

  private ActivityRepairPauseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView repairPauseArrow, @NonNull TextView repairPauseChooseReason,
      @NonNull TextView repairPauseCommit, @NonNull View repairPauseLine,
      @NonNull EditText repairPauseRemark, @NonNull TextView repairPauseRemarkTip,
      @NonNull CommonToolbarBinding repairPauseToolBar) {
    this.rootView = rootView;
    this.repairPauseArrow = repairPauseArrow;
    this.repairPauseChooseReason = repairPauseChooseReason;
    this.repairPauseCommit = repairPauseCommit;
    this.repairPauseLine = repairPauseLine;
    this.repairPauseRemark = repairPauseRemark;
    this.repairPauseRemarkTip = repairPauseRemarkTip;
    this.repairPauseToolBar = repairPauseToolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRepairPauseBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRepairPauseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent but always attaches false, so the inflater can take layout params from parent
    // while the attach happens explicitly below; when attachToParent is true, parent must be
    // non-null because addView is called on it.
    View root = inflater.inflate(R.layout.activity_repair_pause, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRepairPauseBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this labelled block to the throw below, and success returns
    // from inside it. For example, if the arrow and reason views exist but repair_pause_commit
    // does not, id still holds R.id.repair_pause_commit at the break, so that name is reported and
    // no later lookups run.
    missingId: {
      id = R.id.repair_pause_arrow;
      ImageView repairPauseArrow = ViewBindings.findChildViewById(rootView, id);
      if (repairPauseArrow == null) {
        break missingId;
      }

      id = R.id.repair_pause_choose_reason;
      TextView repairPauseChooseReason = ViewBindings.findChildViewById(rootView, id);
      if (repairPauseChooseReason == null) {
        break missingId;
      }

      id = R.id.repair_pause_commit;
      TextView repairPauseCommit = ViewBindings.findChildViewById(rootView, id);
      if (repairPauseCommit == null) {
        break missingId;
      }

      id = R.id.repair_pause_line;
      View repairPauseLine = ViewBindings.findChildViewById(rootView, id);
      if (repairPauseLine == null) {
        break missingId;
      }

      id = R.id.repair_pause_remark;
      EditText repairPauseRemark = ViewBindings.findChildViewById(rootView, id);
      if (repairPauseRemark == null) {
        break missingId;
      }

      id = R.id.repair_pause_remark_tip;
      TextView repairPauseRemarkTip = ViewBindings.findChildViewById(rootView, id);
      if (repairPauseRemarkTip == null) {
        break missingId;
      }

      id = R.id.repair_pause_tool_bar;
      // Found as a plain View because it is the root of the included toolbar, whose own children
      // are bound by the next call.
      View repairPauseToolBar = ViewBindings.findChildViewById(rootView, id);
      if (repairPauseToolBar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_repairPauseToolBar = CommonToolbarBinding.bind(repairPauseToolBar);

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here with ClassCastException instead of producing a binding.
      return new ActivityRepairPauseBinding((ConstraintLayout) rootView, repairPauseArrow,
          repairPauseChooseReason, repairPauseCommit, repairPauseLine, repairPauseRemark,
          repairPauseRemarkTip, binding_repairPauseToolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full name from getResourceName, so the missing view can be
    // identified without the numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
