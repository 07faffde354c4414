/*
 * Inflates item_material_info_return_or_get, which has a LinearLayout root, or wraps one that
 * already exists, then holds its seven identified children as final fields. inflate always passes
 * through bind, which checks each child in turn and only then calls the private constructor, so no
 * field of a returned binding is null. A layout missing any child causes an exception naming that
 * child's id, and no partial binding is returned.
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

public final class ItemMaterialInfoReturnOrGetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one editable child; the binding keeps only a reference, so entered text is read from this
   * widget.
   */
  @NonNull
  public final EditText amount;

  @NonNull
  public final TextView assemblyNumber;

  @NonNull
  public final TextView inventory;

  @NonNull
  public final TextView materialInfo;

  /**
   * bind treats this child as required like the others: a layout without optional_view fails
   * binding.
   */
  @NonNull
  public final LinearLayout optionalView;

  @NonNull
  public final TextView receivedNumber;

  @NonNull
  public final TextView receiving;

  private ItemMaterialInfoReturnOrGetBinding(@NonNull LinearLayout rootView,
      @NonNull EditText amount, @NonNull TextView assemblyNumber, @NonNull TextView inventory,
      @NonNull TextView materialInfo, @NonNull LinearLayout optionalView,
      @NonNull TextView receivedNumber, @NonNull TextView receiving) {
    this.rootView = rootView;
    this.amount = amount;
    this.assemblyNumber = assemblyNumber;
    this.inventory = inventory;
    this.materialInfo = materialInfo;
    this.optionalView = optionalView;
    this.receivedNumber = receivedNumber;
    this.receiving = receiving;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialInfoReturnOrGetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialInfoReturnOrGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the new root; parent, when given, only
    // shapes its layout params. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_material_info_return_or_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMaterialInfoReturnOrGetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup sets id before searching, so when a break leaves the block, id is the child that
    // was missing. For example, if inventory is absent, amount and assembly_number were found and
    // the message names R.id.inventory.
    missingId: {
      id = R.id.amount;
      EditText amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.assembly_number;
      TextView assemblyNumber = ViewBindings.findChildViewById(rootView, id);
      if (assemblyNumber == null) {
        break missingId;
      }

      id = R.id.inventory;
      TextView inventory = ViewBindings.findChildViewById(rootView, id);
      if (inventory == null) {
        break missingId;
      }

      id = R.id.material_info;
      TextView materialInfo = ViewBindings.findChildViewById(rootView, id);
      if (materialInfo == null) {
        break missingId;
      }

      id = R.id.optional_view;
      LinearLayout optionalView = ViewBindings.findChildViewById(rootView, id);
      if (optionalView == null) {
        break missingId;
      }

      id = R.id.received_number;
      TextView receivedNumber = ViewBindings.findChildViewById(rootView, id);
      if (receivedNumber == null) {
        break missingId;
      }

      id = R.id.receiving;
      TextView receiving = ViewBindings.findChildViewById(rootView, id);
      if (receiving == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout; a root of another type throws ClassCastException here.
      return new ItemMaterialInfoReturnOrGetBinding((LinearLayout) rootView, amount,
          assemblyNumber, inventory, materialInfo, optionalView, receivedNumber, receiving);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
