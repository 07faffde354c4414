/*
 * Binds the work_order_date_picker tree, a ConstraintLayout root, to eleven required child views.
 * Six of them are WheelView fields for year, month, day, hour, min and second. The others are a
 * LinearLayout named timepicker, three head TextViews for cancel, commit and reset, and a plain
 * View for the line. inflate builds the tree and hands it to bind. bind resolves the views in a
 * fixed order and creates the binding only when every one is present. Callers wire behaviour onto
 * the public fields after getting the binding, since it holds no state beyond these references.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.contrarywind.view.WheelView;
import com.veldevel.neteasevisualization.R;

public final class WorkOrderDatePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final WheelView min;

  @NonNull
  public final WheelView month;

  @NonNull
  public final WheelView second;

  @NonNull
  public final LinearLayout timepicker;

  @NonNull
  public final TextView workOrderDatePickerHeadCancel;

  @NonNull
  public final TextView workOrderDatePickerHeadCommit;

  @NonNull
  public final TextView workOrderDatePickerHeadReset;

  @NonNull
  public final View workOrderDatePickerLine;

  @NonNull
  public final WheelView year;

  private WorkOrderDatePickerBinding(@NonNull ConstraintLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull WheelView min, @NonNull WheelView month,
      @NonNull WheelView second, @NonNull LinearLayout timepicker,
      @NonNull TextView workOrderDatePickerHeadCancel,
      @NonNull TextView workOrderDatePickerHeadCommit,
      @NonNull TextView workOrderDatePickerHeadReset, @NonNull View workOrderDatePickerLine,
      @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.min = min;
    this.month = month;
    this.second = second;
    this.timepicker = timepicker;
    this.workOrderDatePickerHeadCancel = workOrderDatePickerHeadCancel;
    this.workOrderDatePickerHeadCommit = workOrderDatePickerHeadCommit;
    this.workOrderDatePickerHeadReset = workOrderDatePickerHeadReset;
    this.workOrderDatePickerLine = workOrderDatePickerLine;
    this.year = year;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WorkOrderDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WorkOrderDatePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The tree is inflated detached and added to parent only when attachToParent is true. parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.work_order_date_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WorkOrderDatePickerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // The order here is the order of the checks below, not the visual order of the picker. If
    // month and year are both absent, the error names R.id.month because month is checked fifth
    // and year last.
    missingId: {
      id = R.id.day;
      WheelView day = ViewBindings.findChildViewById(rootView, id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = ViewBindings.findChildViewById(rootView, id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.min;
      WheelView min = ViewBindings.findChildViewById(rootView, id);
      if (min == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = ViewBindings.findChildViewById(rootView, id);
      if (month == null) {
        break missingId;
      }

      id = R.id.second;
      WheelView second = ViewBindings.findChildViewById(rootView, id);
      if (second == null) {
        break missingId;
      }

      id = R.id.timepicker;
      LinearLayout timepicker = ViewBindings.findChildViewById(rootView, id);
      if (timepicker == null) {
        break missingId;
      }

      id = R.id.work_order_date_picker_head_cancel;
      TextView workOrderDatePickerHeadCancel = ViewBindings.findChildViewById(rootView, id);
      if (workOrderDatePickerHeadCancel == null) {
        break missingId;
      }

      id = R.id.work_order_date_picker_head_commit;
      TextView workOrderDatePickerHeadCommit = ViewBindings.findChildViewById(rootView, id);
      if (workOrderDatePickerHeadCommit == null) {
        break missingId;
      }

      id = R.id.work_order_date_picker_head_reset;
      TextView workOrderDatePickerHeadReset = ViewBindings.findChildViewById(rootView, id);
      if (workOrderDatePickerHeadReset == null) {
        break missingId;
      }

      id = R.id.work_order_date_picker_line;
      // The line is typed as plain View, so any view class under that id satisfies the lookup.
      View workOrderDatePickerLine = ViewBindings.findChildViewById(rootView, id);
      if (workOrderDatePickerLine == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = ViewBindings.findChildViewById(rootView, id);
      if (year == null) {
        break missingId;
      }

      // Runs only after all eleven lookups succeed. The root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new WorkOrderDatePickerBinding((ConstraintLayout) rootView, day, hour, min, month,
          second, timepicker, workOrderDatePickerHeadCancel, workOrderDatePickerHeadCommit,
          workOrderDatePickerHeadReset, workOrderDatePickerLine, year);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the full resource name of the first missing id. A missing view is therefore
    // reported here as an exception rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
