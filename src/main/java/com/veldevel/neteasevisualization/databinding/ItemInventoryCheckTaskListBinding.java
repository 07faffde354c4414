/*
 * Wraps the item_inventory_check_task_list layout's five TextViews in one holder so that a list
 * row can be filled without repeated lookups. Inflation and binding are separate: inflate builds
 * the tree and always delegates to bind, which can also be called on an existing root. bind finds
 * the five ids in a fixed order, and the first missing one aborts it with a NullPointerException
 * naming that id. The resulting fields are final and non-null.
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

@SuppressWarnings("all")
public final class ItemInventoryCheckTaskListBinding implements ViewBinding {
  /**
   * Root passed to bind, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView inventoryCheckName;

  @NonNull
  public final TextView inventoryCheckNumber;

  @NonNull
  public final TextView inventoryCheckTime;

  @NonNull
  public final TextView inventoryCheckType;

  @NonNull
  public final TextView inventoryCheckWarehouse;

  /**
   * Reachable only through bind, so every argument has passed a null check.
   */
  private ItemInventoryCheckTaskListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView inventoryCheckName, @NonNull TextView inventoryCheckNumber,
      @NonNull TextView inventoryCheckTime, @NonNull TextView inventoryCheckType,
      @NonNull TextView inventoryCheckWarehouse) {
    this.rootView = rootView;
    this.inventoryCheckName = inventoryCheckName;
    this.inventoryCheckNumber = inventoryCheckNumber;
    this.inventoryCheckTime = inventoryCheckTime;
    this.inventoryCheckType = inventoryCheckType;
    this.inventoryCheckWarehouse = inventoryCheckWarehouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument inflate with a null parent and no attachment.
   */
  @NonNull
  public static ItemInventoryCheckTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false for the inflater; attaching is done here only when attachToParent
   * is true, using a parent that must be non-null.
   */
  @NonNull
  public static ItemInventoryCheckTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_inventory_check_task_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Called directly when the root already exists, such as a view handed to a holder.
   */
  @NonNull
  public static ItemInventoryCheckTaskListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.inventory_check_name;
      // A null here is the first possible exit; later lookups are then skipped.
      TextView inventoryCheckName = ViewBindings.findChildViewById(rootView, id);
      if (inventoryCheckName == null) {
        break missingId;
      }

      id = R.id.inventory_check_number;
      TextView inventoryCheckNumber = ViewBindings.findChildViewById(rootView, id);
      if (inventoryCheckNumber == null) {
        break missingId;
      }

      id = R.id.inventory_check_time;
      TextView inventoryCheckTime = ViewBindings.findChildViewById(rootView, id);
      if (inventoryCheckTime == null) {
        break missingId;
      }

      id = R.id.inventory_check_type;
      TextView inventoryCheckType = ViewBindings.findChildViewById(rootView, id);
      if (inventoryCheckType == null) {
        break missingId;
      }

      id = R.id.inventory_check_warehouse;
      TextView inventoryCheckWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (inventoryCheckWarehouse == null) {
        break missingId;
      }

      // All five references are non-null here, and the root cast requires a LinearLayout.
      return new ItemInventoryCheckTaskListBinding((LinearLayout) rootView, inventoryCheckName,
          inventoryCheckNumber, inventoryCheckTime, inventoryCheckType, inventoryCheckWarehouse);
    }
    // For example, if inventory_check_type is absent, the earlier three lookups pass, id becomes
    // R.id.inventory_check_type, and its full resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
