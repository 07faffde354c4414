/*
 * Holds direct references to a LinearLayout item root and its four TextViews: customerName,
 * orderCode, qty1 and qty2. A caller either inflates the layout or passes an existing root to
 * bind. Either way, bind searches for each TextView by ID in declaration order and builds the
 * object only if all four are present, so the public fields can be read without null checks.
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

public final class ItemMultitaskOperationRecordStyle1SubItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView orderCode;

  @NonNull
  public final TextView qty1;

  @NonNull
  public final TextView qty2;

  private ItemMultitaskOperationRecordStyle1SubItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customerName, @NonNull TextView orderCode, @NonNull TextView qty1,
      @NonNull TextView qty2) {
    this.rootView = rootView;
    this.customerName = customerName;
    this.orderCode = orderCode;
    this.qty1 = qty1;
    this.qty2 = qty2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMultitaskOperationRecordStyle1SubItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no container; the returned root has no parent and no
    // container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultitaskOperationRecordStyle1SubItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and then calling addView keeps the attach step explicit. A null parent
    // with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.item_multitask_operation_record_style1_sub_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultitaskOperationRecordStyle1SubItemLayoutBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so the first missing one can be named below.
    int id;
    missingId: {
      id = R.id.customerName;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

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

      id = R.id.qty2;
      TextView qty2 = ViewBindings.findChildViewById(rootView, id);
      if (qty2 == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so the layout must keep that root type or this line
      // throws ClassCastException.
      return new ItemMultitaskOperationRecordStyle1SubItemLayoutBinding((LinearLayout) rootView,
          customerName, orderCode, qty1, qty2);
    }
    // id holds the lookup that broke out of the block. If orderCode is absent, customerName was
    // already found, and R.id.orderCode is what getResourceName names in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
