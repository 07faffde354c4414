/*
 * Holds direct references to the five text views of one item_procurement_storage_list row under a
 * LinearLayout root. The inflate overloads create the row from its layout and pass it to bind.
 * bind looks up the arrival code, arrival time, purchase code, purchase date and supplier views in
 * that fixed order, and only then builds the object. The constructor is private and only bind
 * calls it, so every instance has all its views, and a layout lacking one fails at bind time
 * rather than at a later setText call.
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

public final class ItemProcurementStorageListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView arrivalCode;

  @NonNull
  public final TextView arrivalTime;

  @NonNull
  public final TextView purchaseCode;

  @NonNull
  public final TextView purchaseDate;

  @NonNull
  public final TextView supplier;

  private ItemProcurementStorageListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView arrivalCode, @NonNull TextView arrivalTime, @NonNull TextView purchaseCode,
      @NonNull TextView purchaseDate, @NonNull TextView supplier) {
    this.rootView = rootView;
    this.arrivalCode = arrivalCode;
    this.arrivalTime = arrivalTime;
    this.purchaseCode = purchaseCode;
    this.purchaseDate = purchaseDate;
    this.supplier = supplier;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProcurementStorageListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent
    // until some container adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProcurementStorageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_procurement_storage_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProcurementStorageListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.arrival_code;
      TextView arrivalCode = ViewBindings.findChildViewById(rootView, id);
      if (arrivalCode == null) {
        break missingId;
      }

      id = R.id.arrival_time;
      TextView arrivalTime = ViewBindings.findChildViewById(rootView, id);
      if (arrivalTime == null) {
        break missingId;
      }

      id = R.id.purchase_code;
      TextView purchaseCode = ViewBindings.findChildViewById(rootView, id);
      if (purchaseCode == null) {
        break missingId;
      }

      id = R.id.purchase_date;
      TextView purchaseDate = ViewBindings.findChildViewById(rootView, id);
      if (purchaseDate == null) {
        break missingId;
      }

      id = R.id.supplier;
      TextView supplier = ViewBindings.findChildViewById(rootView, id);
      if (supplier == null) {
        break missingId;
      }

      // The root is cast only after all five lookups succeed, so a wrong root type shows up as
      // ClassCastException only when every child was found.
      return new ItemProcurementStorageListBinding((LinearLayout) rootView, arrivalCode,
          arrivalTime, purchaseCode, purchaseDate, supplier);
    }
    // Converts the failing id into its full resource name of the form package:id/entry. When only
    // purchase_date is absent, the name ends in id/purchase_date, so the message names the exact
    // layout child to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
