/*
 * Binds a LinearLayout item root to its three TextViews, orderCode, qty1 and qty2. Every path into
 * the class runs through bind. bind finds each view by ID in turn and either returns a complete
 * instance or throws naming the first ID it could not find.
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

public final class ItemMultitaskOperationRecordStyle2SubItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView orderCode;

  @NonNull
  public final TextView qty1;

  @NonNull
  public final TextView qty2;

  private ItemMultitaskOperationRecordStyle2SubItemLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView orderCode, @NonNull TextView qty1, @NonNull TextView qty2) {
    this.rootView = rootView;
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
  public static ItemMultitaskOperationRecordStyle2SubItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMultitaskOperationRecordStyle2SubItemLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; addView below does it when asked. attachToParent true with a
    // null parent throws there.
    View root = inflater.inflate(R.layout.item_multitask_operation_record_style2_sub_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMultitaskOperationRecordStyle2SubItemLayoutBinding bind(@NonNull View rootView) {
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

      id = R.id.qty2;
      TextView qty2 = ViewBindings.findChildViewById(rootView, id);
      if (qty2 == null) {
        break missingId;
      }

      // Requires the inflated root to be a LinearLayout; otherwise the cast throws
      // ClassCastException.
      return new ItemMultitaskOperationRecordStyle2SubItemLayoutBinding((LinearLayout) rootView,
          orderCode, qty1, qty2);
    }
    // If qty1 is missing, orderCode was found first, so id is R.id.qty1 and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
