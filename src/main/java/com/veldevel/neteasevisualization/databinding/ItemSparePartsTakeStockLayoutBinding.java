/*
 * Gives typed access to the views of one spare-parts stock-take row: a LinearLayout root holding
 * five TextViews, two EditTexts and one ImageView. Both inflate methods create the row from its
 * layout resource and end in bind, while bind alone wraps a row inflated elsewhere. bind resolves
 * the eight child ids in turn and stops at the first it cannot find, so the private constructor,
 * and with it any instance, is reached only when every child exists. The fields are final and keep
 * pointing at the views found at bind time.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemSparePartsTakeStockLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView name;

  @NonNull
  public final EditText quantity;

  @NonNull
  public final EditText remark;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final TextView seq;

  @NonNull
  public final TextView stockQuantity;

  private ItemSparePartsTakeStockLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView code, @NonNull TextView delete, @NonNull TextView name,
      @NonNull EditText quantity, @NonNull EditText remark, @NonNull ImageView scan,
      @NonNull TextView seq, @NonNull TextView stockQuantity) {
    this.rootView = rootView;
    this.code = code;
    this.delete = delete;
    this.name = name;
    this.quantity = quantity;
    this.remark = remark;
    this.scan = scan;
    this.seq = seq;
    this.stockQuantity = stockQuantity;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSparePartsTakeStockLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the row gets no parent-derived layout parameters until a container adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSparePartsTakeStockLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because the inflater would then return the parent
    // instead of the new row that bind needs; the parent is still given so the row's layout
    // parameters are built for it.
    View root = inflater.inflate(R.layout.item_spare_parts_take_stock_layout, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSparePartsTakeStockLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if name and remark are both absent, the block breaks at name with id equal to
    // R.id.name, so only name is reported and remark is never looked up.
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.quantity;
      EditText quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.scan;
      ImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.seq;
      TextView seq = ViewBindings.findChildViewById(rootView, id);
      if (seq == null) {
        break missingId;
      }

      id = R.id.stock_quantity;
      TextView stockQuantity = ViewBindings.findChildViewById(rootView, id);
      if (stockQuantity == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the passed view is not a LinearLayout.
      return new ItemSparePartsTakeStockLayoutBinding((LinearLayout) rootView, code, delete, name,
          quantity, remark, scan, seq, stockQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
