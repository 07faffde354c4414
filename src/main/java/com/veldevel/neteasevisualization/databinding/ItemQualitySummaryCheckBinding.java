/*
 * Wraps a view tree built from the item_quality_summary_check layout and exposes six required
 * children as typed final fields, alongside a ConstraintLayout root. Callers either use an inflate
 * overload, which inflates the layout, attaches it if asked, and passes the result to bind, or
 * they call bind on a tree they already have. bind is the only route to the private constructor,
 * so an instance exists only after every lookup has succeeded. If a child is missing, bind throws
 * a NullPointerException that names the id.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemQualitySummaryCheckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout floorLL;

  @NonNull
  public final EditText qualitySummaryRemark;

  @NonNull
  public final EditText qualitySummaryUnpassCount;

  @NonNull
  public final TextView qualitySummaryUnpassReason;

  @NonNull
  public final LinearLayout unPassLL;

  @NonNull
  public final LinearLayout unPassReasonLL;

  /**
   * Private, so every instance comes from bind after all six lookups return non-null views. The
   * arguments are stored as given.
   */
  private ItemQualitySummaryCheckBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout floorLL, @NonNull EditText qualitySummaryRemark,
      @NonNull EditText qualitySummaryUnpassCount, @NonNull TextView qualitySummaryUnpassReason,
      @NonNull LinearLayout unPassLL, @NonNull LinearLayout unPassReasonLL) {
    this.rootView = rootView;
    this.floorLL = floorLL;
    this.qualitySummaryRemark = qualitySummaryRemark;
    this.qualitySummaryUnpassCount = qualitySummaryUnpassCount;
    this.qualitySummaryUnpassReason = qualitySummaryUnpassReason;
    this.unPassLL = unPassLL;
    this.unPassReasonLL = unPassReasonLL;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached view: there is no parent, so nothing is attached and no parent layout
   * parameters are applied.
   */
  @NonNull
  public static ItemQualitySummaryCheckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQualitySummaryCheckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes LayoutInflater return the inflated item itself rather than the parent,
    // which bind needs for its root cast. A non-null parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.item_quality_summary_check, parent, false);
    // Attaching is done by hand after inflating. When attachToParent is true, parent must be
    // non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQualitySummaryCheckBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so after a break it still holds the id that failed. For
    // example, if floorLL is found but quality_summary_remark is not, the message names
    // quality_summary_remark.
    missingId: {
      id = R.id.floorLL;
      LinearLayout floorLL = ViewBindings.findChildViewById(rootView, id);
      if (floorLL == null) {
        break missingId;
      }

      id = R.id.quality_summary_remark;
      EditText qualitySummaryRemark = ViewBindings.findChildViewById(rootView, id);
      if (qualitySummaryRemark == null) {
        break missingId;
      }

      id = R.id.quality_summary_unpass_count;
      EditText qualitySummaryUnpassCount = ViewBindings.findChildViewById(rootView, id);
      if (qualitySummaryUnpassCount == null) {
        break missingId;
      }

      id = R.id.quality_summary_unpass_reason;
      TextView qualitySummaryUnpassReason = ViewBindings.findChildViewById(rootView, id);
      if (qualitySummaryUnpassReason == null) {
        break missingId;
      }

      id = R.id.unPassLL;
      LinearLayout unPassLL = ViewBindings.findChildViewById(rootView, id);
      if (unPassLL == null) {
        break missingId;
      }

      id = R.id.unPassReasonLL;
      LinearLayout unPassReasonLL = ViewBindings.findChildViewById(rootView, id);
      if (unPassReasonLL == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemQualitySummaryCheckBinding((ConstraintLayout) rootView, floorLL,
          qualitySummaryRemark, qualitySummaryUnpassCount, qualitySummaryUnpassReason, unPassLL,
          unPassReasonLL);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
