/*
 * Binds the item_spare_parts_enter_and_out_detail_list_layout tree, exposing a LinearLayout root
 * and five required TextViews as public final fields. Callers go through an inflate overload,
 * which inflates the layout and hands it to bind, or they call bind on an existing view. bind
 * looks up each child in a fixed order, constructs the binding only when all of them are found,
 * and otherwise throws a NullPointerException naming the first missing id.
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

/**
 * Binding for item_spare_parts_enter_and_out_detail_list_layout.
 */
public final class ItemSparePartsEnterAndOutDetailListLayoutBinding implements ViewBinding {
  /**
   * Returned through getRoot as a LinearLayout. The cast in bind guarantees that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView quantity;

  @NonNull
  public final TextView quantityTitle;

  @NonNull
  public final TextView remark;

  /**
   * Only bind calls this, after all five lookups returned non-null views, so every public field is
   * guaranteed set.
   */
  private ItemSparePartsEnterAndOutDetailListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView code, @NonNull TextView name, @NonNull TextView quantity,
      @NonNull TextView quantityTitle, @NonNull TextView remark) {
    this.rootView = rootView;
    this.code = code;
    this.name = name;
    this.quantity = quantity;
    this.quantityTitle = quantityTitle;
    this.remark = remark;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to passing a null parent and false, which yields a detached item with no parent
   * layout parameters.
   */
  @NonNull
  public static ItemSparePartsEnterAndOutDetailListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSparePartsEnterAndOutDetailListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates item_spare_parts_enter_and_out_detail_list_layout, so bind needs that layout to
    // contain all five ids below.
    View root = inflater.inflate(R.layout.item_spare_parts_enter_and_out_detail_list_layout, parent, false);
    // The inflater call above never attaches, so bind gets the item root rather than the parent.
    // Attaching then happens here, and it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSparePartsEnterAndOutDetailListLayoutBinding bind(@NonNull View rootView) {
    int id;
    // The order is code, name, quantity, quantity_title, remark. For example, if quantity_title is
    // absent, the first three lookups succeed, remark is never checked, and the message names
    // quantity_title.
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.quantity;
      TextView quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantity_title;
      TextView quantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (quantityTitle == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      // Reached only after all five views are found. The root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new ItemSparePartsEnterAndOutDetailListLayoutBinding((LinearLayout) rootView, code,
          name, quantity, quantityTitle, remark);
    }
    // Reached only through a break. The resource name of the failing id becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
