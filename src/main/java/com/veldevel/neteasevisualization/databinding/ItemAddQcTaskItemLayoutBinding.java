/*
 * Bundles an inflated list item layout with its delete icon, nested RecyclerView, RadioGroup, two
 * radio buttons and serial number text, so callers reach them through fields. The inflate methods
 * produce the root view and pass it to bind, which can also be called on a view inflated
 * elsewhere. bind resolves six ids one after another and stops at the first with no matching view,
 * throwing with that id's resource name. Only when all six resolve does it build the holder. Each
 * lookup is typed by its assignment, so a view with the right id but the wrong class fails with
 * ClassCastException rather than the missing-view error.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

@SuppressWarnings("all")
public final class ItemAddQcTaskItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final RecyclerView itemRecyclerView;

  @NonNull
  public final RadioButton qualified;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final TextView serialNumber;

  @NonNull
  public final RadioButton unqualified;

  /**
   * Every argument comes from bind's successful lookups, so no field is null after construction.
   */
  private ItemAddQcTaskItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull RecyclerView itemRecyclerView, @NonNull RadioButton qualified,
      @NonNull RadioGroup radioGroup, @NonNull TextView serialNumber,
      @NonNull RadioButton unqualified) {
    this.rootView = rootView;
    this.delete = delete;
    this.itemRecyclerView = itemRecyclerView;
    this.qualified = qualified;
    this.radioGroup = radioGroup;
    this.serialNumber = serialNumber;
    this.unqualified = unqualified;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddQcTaskItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container; the same as inflate(inflater, null, false).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddQcTaskItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the parent's LayoutParams type apply to the
    // root's layout attributes without adding the root yet.
    View root = inflater.inflate(R.layout.item_add_qc_task_item_layout, parent, false);
    if (attachToParent) {
      // Adding here, instead of letting the inflater attach, keeps root as the inflated view;
      // attachToParent true with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddQcTaskItemLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The throw below can only be reached through a break, since the block otherwise returns.
    missingId: {
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.item_recyclerView;
      RecyclerView itemRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (itemRecyclerView == null) {
        break missingId;
      }

      id = R.id.qualified;
      RadioButton qualified = ViewBindings.findChildViewById(rootView, id);
      if (qualified == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.serialNumber;
      TextView serialNumber = ViewBindings.findChildViewById(rootView, id);
      if (serialNumber == null) {
        break missingId;
      }

      id = R.id.unqualified;
      RadioButton unqualified = ViewBindings.findChildViewById(rootView, id);
      if (unqualified == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root class
      // throws ClassCastException here.
      return new ItemAddQcTaskItemLayoutBinding((LinearLayout) rootView, delete, itemRecyclerView,
          qualified, radioGroup, serialNumber, unqualified);
    }
    // Example: with delete and item_recyclerView present but qualified absent, id is
    // R.id.qualified and the message ends with its full name, of the form package:id/qualified.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
