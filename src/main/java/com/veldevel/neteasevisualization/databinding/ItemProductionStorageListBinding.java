/*
 * Wraps the item_production_storage_list layout, whose root is a CardView, and exposes its
 * material code and material name text views. inflate creates the card and forwards it to bind.
 * bind looks up the two ids in that order and either builds the binding or throws naming the first
 * absent id.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemProductionStorageListBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, typed as CardView so callers can use card-specific
   * methods without casting.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView materialCode;

  @NonNull
  public final TextView materialName;

  private ItemProductionStorageListBinding(@NonNull CardView rootView,
      @NonNull TextView materialCode, @NonNull TextView materialName) {
    this.rootView = rootView;
    this.materialCode = materialCode;
    this.materialName = materialName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemProductionStorageListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemProductionStorageListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_production_storage_list, parent, false);
    // Adds the card as the last child of parent only on request, after inflation without
    // attachment, so bind still receives the card rather than parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemProductionStorageListBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.material_code;
      TextView materialCode = ViewBindings.findChildViewById(rootView, id);
      if (materialCode == null) {
        break missingId;
      }

      id = R.id.material_name;
      TextView materialName = ViewBindings.findChildViewById(rootView, id);
      if (materialName == null) {
        break missingId;
      }

      // Both children are confirmed before the root is cast to CardView. A root of another type
      // throws ClassCastException here.
      return new ItemProductionStorageListBinding((CardView) rootView, materialCode,
          materialName);
    }
    // Example: a layout without material_name reaches this line with id set to material_name, so
    // the message ends with id/material_name. With material_code also absent, only material_code
    // would be named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
