/*
 * Turns item_mould_maintenance_list, a LinearLayout root with five identified TextViews, into an
 * object that holds each of them as a final field. Either inflate overload creates the tree and
 * passes its root to bind. Only bind calls the private constructor, and only once all five lookups
 * have returned non-null. A missing child ends in an exception naming it.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemMouldMaintenanceListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView maintenanceType;

  @NonNull
  public final TextView mouldCode;

  @NonNull
  public final TextView mouldName;

  @NonNull
  public final TextView startTime;

  @NonNull
  public final TextView workOrderNumber;

  /**
   * Stores references only; bind has null-checked every argument before this runs.
   */
  private ItemMouldMaintenanceListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView maintenanceType, @NonNull TextView mouldCode, @NonNull TextView mouldName,
      @NonNull TextView startTime, @NonNull TextView workOrderNumber) {
    this.rootView = rootView;
    this.maintenanceType = maintenanceType;
    this.mouldCode = mouldCode;
    this.mouldName = mouldName;
    this.startTime = startTime;
    this.workOrderNumber = workOrderNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMouldMaintenanceListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the caller receives a detached root to add wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMouldMaintenanceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so the result is this root, not parent; the addView below
    // does the attaching on request.
    View root = inflater.inflate(R.layout.item_mould_maintenance_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up children under rootView in the order declared. For example, a layout without
   * start_time passes the first three checks, then breaks with id equal to R.id.start_time.
   */
  @NonNull
  public static ItemMouldMaintenanceListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.maintenance_type;
      TextView maintenanceType = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceType == null) {
        break missingId;
      }

      id = R.id.mould_code;
      TextView mouldCode = ViewBindings.findChildViewById(rootView, id);
      if (mouldCode == null) {
        break missingId;
      }

      id = R.id.mould_name;
      TextView mouldName = ViewBindings.findChildViewById(rootView, id);
      if (mouldName == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      id = R.id.work_order_number;
      TextView workOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (workOrderNumber == null) {
        break missingId;
      }

      return new ItemMouldMaintenanceListBinding((LinearLayout) rootView, maintenanceType,
          mouldCode, mouldName, startTime, workOrderNumber);
    }
    // Runs only after a break; id names the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
