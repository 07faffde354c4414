/*
 * Binds the warehouse-input edit layout, whose root is a FrameLayout. Nine children are required
 * under it: two EditText fields, three ImageViews and four TextViews. bind finds them in a fixed
 * order and builds the binding only when all nine exist; otherwise it throws a
 * NullPointerException naming the first id not found. Both inflate overloads end in bind.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

/**
 * 创建入库单
 */
public final class FragmentWarehouseInputEditBinding implements ViewBinding {
  /**
   * Set by casting the inflated root in bind, so the layout root must be a FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText tagAmount;

  @NonNull
  public final EditText tagProductionBatch;

  @NonNull
  public final ImageView tagScan1;

  @NonNull
  public final ImageView tagScan2;

  @NonNull
  public final ImageView tagSelBatch;

  @NonNull
  public final TextView tagSelCode;

  @NonNull
  public final TextView tagSelType;

  @NonNull
  public final TextView tagSelUnit;

  @NonNull
  public final TextView tagSelWarehouse;

  /**
   * Private, so instances come only from bind once all nine views are non-null.
   */
  private FragmentWarehouseInputEditBinding(@NonNull FrameLayout rootView,
      @NonNull EditText tagAmount, @NonNull EditText tagProductionBatch,
      @NonNull ImageView tagScan1, @NonNull ImageView tagScan2, @NonNull ImageView tagSelBatch,
      @NonNull TextView tagSelCode, @NonNull TextView tagSelType, @NonNull TextView tagSelUnit,
      @NonNull TextView tagSelWarehouse) {
    this.rootView = rootView;
    this.tagAmount = tagAmount;
    this.tagProductionBatch = tagProductionBatch;
    this.tagScan1 = tagScan1;
    this.tagScan2 = tagScan2;
    this.tagSelBatch = tagSelBatch;
    this.tagSelCode = tagSelCode;
    this.tagSelType = tagSelType;
    this.tagSelUnit = tagSelUnit;
    this.tagSelWarehouse = tagSelWarehouse;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWarehouseInputEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWarehouseInputEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the addView call below does it on request. That call
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_warehouse_input_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWarehouseInputEditBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup, so a break leaves it at the missing view. For example, if
    // tag_amount through tag_scan1 are found but R.id.tagScan2 is absent, the message names
    // tagScan2 and the five later lookups never run.
    missingId: {
      id = R.id.tag_amount;
      EditText tagAmount = ViewBindings.findChildViewById(rootView, id);
      if (tagAmount == null) {
        break missingId;
      }

      id = R.id.tag_production_batch;
      EditText tagProductionBatch = ViewBindings.findChildViewById(rootView, id);
      if (tagProductionBatch == null) {
        break missingId;
      }

      id = R.id.tag_scan1;
      ImageView tagScan1 = ViewBindings.findChildViewById(rootView, id);
      if (tagScan1 == null) {
        break missingId;
      }

      // This id is written as R.id.tagScan2, not in the snake_case form of its neighbours. The
      // layout must declare exactly this id name for the lookup to succeed.
      id = R.id.tagScan2;
      ImageView tagScan2 = ViewBindings.findChildViewById(rootView, id);
      if (tagScan2 == null) {
        break missingId;
      }

      id = R.id.tag_sel_batch;
      ImageView tagSelBatch = ViewBindings.findChildViewById(rootView, id);
      if (tagSelBatch == null) {
        break missingId;
      }

      id = R.id.tag_sel_code;
      TextView tagSelCode = ViewBindings.findChildViewById(rootView, id);
      if (tagSelCode == null) {
        break missingId;
      }

      // As with tagScan2, the id here is R.id.tagSelType, so renaming it in the layout changes the
      // R field this line depends on.
      id = R.id.tagSelType;
      TextView tagSelType = ViewBindings.findChildViewById(rootView, id);
      if (tagSelType == null) {
        break missingId;
      }

      id = R.id.tag_sel_unit;
      TextView tagSelUnit = ViewBindings.findChildViewById(rootView, id);
      if (tagSelUnit == null) {
        break missingId;
      }

      id = R.id.tag_sel_warehouse;
      TextView tagSelWarehouse = ViewBindings.findChildViewById(rootView, id);
      if (tagSelWarehouse == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed. The root cast still throws ClassCastException if
      // the root is not a FrameLayout.
      return new FragmentWarehouseInputEditBinding((FrameLayout) rootView, tagAmount,
          tagProductionBatch, tagScan1, tagScan2, tagSelBatch, tagSelCode, tagSelType, tagSelUnit,
          tagSelWarehouse);
    }
    // Converts the stored id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
