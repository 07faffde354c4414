/*
 * Binds a LinearLayout item root to two TextViews, orderCode and qty1. bind finds both by ID,
 * returns an instance only if both exist, and otherwise throws with the missing ID's resource
 * name.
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

public final class ItemMultitaskOperationRecordStyle3SubItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderCode;

  @NonNull
  public final TextView qty1;

  private ItemMultitaskOperationRecordStyle3SubItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderCode, @NonNull TextView qty1) {
    this.rootView = rootView;
    this.orderCode = orderCode;
    this.qty1 = qty1;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultitaskOperationRecordStyle3SubItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultitaskOperationRecordStyle3SubItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the addView below. A null parent with attachToParent true
    // throws there.
    View root = inflater.inflate(R.layout.item_multitask_operation_record_style3_sub_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultitaskOperationRecordStyle3SubItemLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the first missing one can be named below.
    int id;
    missingId: {
      id = R.id.orderCode;
      TextView orderCode = ViewBindings.findChildViewById(rootView, id);
      if (orderCode == null) {
        break missingId;
      }

      id = R.id.qty1;
      TextView qty1 = ViewBindings.findChildViewById(rootView, id);
      if (qty1 == null) {
        break missingId;
      }

      // Assumes the root is a LinearLayout; otherwise ClassCastException is thrown.
      return new ItemMultitaskOperationRecordStyle3SubItemLayoutBinding((LinearLayout) rootView,
          orderCode, qty1);
    }
    // If orderCode is found but qty1 is not, id is R.id.qty1 and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
