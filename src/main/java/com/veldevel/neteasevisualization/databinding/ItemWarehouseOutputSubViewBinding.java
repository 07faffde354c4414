/*
 * Caches the views of the item_warehouse_output_sub_view layout, whose root is a LinearLayout.
 * These are five text views (available amount, item amount, production batch, unit type and
 * warehouse name) and one EditText. inflate creates the tree and passes it to bind. bind resolves
 * the six children in a fixed order and throws a NullPointerException naming the first missing ID.
 * Only tagSubmount is editable, so it is the field from which user input can be read back, while
 * the other fields take values set by code.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemWarehouseOutputSubViewBinding implements ViewBinding {
  /**
   * Kept private and exposed as a LinearLayout through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView availableAmount;

  @NonNull
  public final TextView itemAmount;

  @NonNull
  public final TextView productionBatch;

  @NonNull
  public final TextView tagSubUnitType;

  /**
   * An EditText rather than a TextView, so its content can be changed by the user. Reading it back
   * through getText reflects whatever was typed, not only what code set.
   */
  @NonNull
  public final EditText tagSubmount;

  @NonNull
  public final TextView warehouseName;

  private ItemWarehouseOutputSubViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView availableAmount, @NonNull TextView itemAmount,
      @NonNull TextView productionBatch, @NonNull TextView tagSubUnitType,
      @NonNull EditText tagSubmount, @NonNull TextView warehouseName) {
    this.rootView = rootView;
    this.availableAmount = availableAmount;
    this.itemAmount = itemAmount;
    this.productionBatch = productionBatch;
    this.tagSubUnitType = tagSubUnitType;
    this.tagSubmount = tagSubmount;
    this.warehouseName = warehouseName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWarehouseOutputSubViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes do not become container
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWarehouseOutputSubViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. If attachToParent is true, parent must be non-null for the
    // addView below.
    View root = inflater.inflate(R.layout.item_warehouse_output_sub_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWarehouseOutputSubViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The six lookups run in field order, and the first null result breaks out with id naming that
    // view. For example, if the batch and warehouse views are both missing, only production_batch
    // is reported.
    missingId: {
      id = R.id.available_amount;
      TextView availableAmount = ViewBindings.findChildViewById(rootView, id);
      if (availableAmount == null) {
        break missingId;
      }

      id = R.id.item_amount;
      TextView itemAmount = ViewBindings.findChildViewById(rootView, id);
      if (itemAmount == null) {
        break missingId;
      }

      id = R.id.production_batch;
      TextView productionBatch = ViewBindings.findChildViewById(rootView, id);
      if (productionBatch == null) {
        break missingId;
      }

      id = R.id.tag_sub_unit_type;
      TextView tagSubUnitType = ViewBindings.findChildViewById(rootView, id);
      if (tagSubUnitType == null) {
        break missingId;
      }

      id = R.id.tag_submount;
      // The view with the tag_submount ID must be an EditText, or this assignment fails with
      // ClassCastException.
      EditText tagSubmount = ViewBindings.findChildViewById(rootView, id);
      if (tagSubmount == null) {
        break missingId;
      }

      id = R.id.warehouse_name;
      TextView warehouseName = ViewBindings.findChildViewById(rootView, id);
      if (warehouseName == null) {
        break missingId;
      }

      // Reached only when every child was found. The cast still needs the layout's root to be a
      // LinearLayout.
      return new ItemWarehouseOutputSubViewBinding((LinearLayout) rootView, availableAmount,
          itemAmount, productionBatch, tagSubUnitType, tagSubmount, warehouseName);
    }
    // Converts the failing numeric ID into its resource name so the message shows which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
