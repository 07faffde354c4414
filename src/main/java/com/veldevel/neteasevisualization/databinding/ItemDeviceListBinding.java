/*
 * Binds the item_device_list layout, a CardView root containing one LinearLayout and twelve
 * TextViews, to typed fields. inflate creates the root from that layout and hands it to bind, or
 * callers pass an existing root to bind themselves. bind looks up the thirteen views by id one
 * after another in a fixed order and builds the binding only if none is missing. Otherwise it
 * throws a NullPointerException naming the first absent id. The root is cast to CardView last,
 * after every lookup.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemDeviceListBinding implements ViewBinding {
  /**
   * Returned through getRoot, typed as CardView so callers need no cast.
   */
  @NonNull
  private final CardView rootView;

  /**
   * itemDeviceIsOutOfWarranty and itemDeviceIsOutOfWarrantyLayout are distinct views, a TextView
   * and a LinearLayout, each resolved by its own id.
   */
  @NonNull
  public final TextView itemDeviceIsOutOfWarranty;

  @NonNull
  public final LinearLayout itemDeviceIsOutOfWarrantyLayout;

  @NonNull
  public final TextView itemDeviceIsRelate;

  @NonNull
  public final TextView itemDeviceIsStop;

  @NonNull
  public final TextView itemDeviceModel;

  @NonNull
  public final TextView itemDeviceName;

  @NonNull
  public final TextView itemDeviceSeq;

  @NonNull
  public final TextView itemDeviceStartDate;

  @NonNull
  public final TextView itemDeviceSystemType;

  @NonNull
  public final TextView itemDeviceTitle;

  @NonNull
  public final TextView itemDeviceType;

  @NonNull
  public final TextView itemDeviceWarrantyDate;

  @NonNull
  public final TextView itemDeviceWorkshop;

  /**
   * The argument order matches the lookup order in bind, so adding a view means updating the
   * field, this signature and bind together.
   */
  private ItemDeviceListBinding(@NonNull CardView rootView,
      @NonNull TextView itemDeviceIsOutOfWarranty,
      @NonNull LinearLayout itemDeviceIsOutOfWarrantyLayout,
      @NonNull TextView itemDeviceIsRelate, @NonNull TextView itemDeviceIsStop,
      @NonNull TextView itemDeviceModel, @NonNull TextView itemDeviceName,
      @NonNull TextView itemDeviceSeq, @NonNull TextView itemDeviceStartDate,
      @NonNull TextView itemDeviceSystemType, @NonNull TextView itemDeviceTitle,
      @NonNull TextView itemDeviceType, @NonNull TextView itemDeviceWarrantyDate,
      @NonNull TextView itemDeviceWorkshop) {
    this.rootView = rootView;
    this.itemDeviceIsOutOfWarranty = itemDeviceIsOutOfWarranty;
    this.itemDeviceIsOutOfWarrantyLayout = itemDeviceIsOutOfWarrantyLayout;
    this.itemDeviceIsRelate = itemDeviceIsRelate;
    this.itemDeviceIsStop = itemDeviceIsStop;
    this.itemDeviceModel = itemDeviceModel;
    this.itemDeviceName = itemDeviceName;
    this.itemDeviceSeq = itemDeviceSeq;
    this.itemDeviceStartDate = itemDeviceStartDate;
    this.itemDeviceSystemType = itemDeviceSystemType;
    this.itemDeviceTitle = itemDeviceTitle;
    this.itemDeviceType = itemDeviceType;
    this.itemDeviceWarrantyDate = itemDeviceWarrantyDate;
    this.itemDeviceWorkshop = itemDeviceWorkshop;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, leaving the caller to place getRoot() in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the item root itself rather than the parent;
    // the lookups and the CardView cast in bind need that root.
    View root = inflater.inflate(R.layout.item_device_list, parent, false);
    // attachToParent true with a null parent fails at addView, so that pairing cannot be used.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDeviceListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // Breaking out of this block skips the constructor call and lands on the error path, with id
    // left at the failed lookup.
    missingId: {
      // Lookups follow this sequence; when several ids are missing, only the earliest one is
      // reported.
      id = R.id.item_device_is_out_of_warranty;
      TextView itemDeviceIsOutOfWarranty = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceIsOutOfWarranty == null) {
        break missingId;
      }

      id = R.id.item_device_is_out_of_warranty_layout;
      // findChildViewById is generic, so the result type follows the local variable. A view of
      // another type under this id fails with ClassCastException at this assignment.
      LinearLayout itemDeviceIsOutOfWarrantyLayout = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceIsOutOfWarrantyLayout == null) {
        break missingId;
      }

      id = R.id.item_device_is_relate;
      TextView itemDeviceIsRelate = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceIsRelate == null) {
        break missingId;
      }

      id = R.id.item_device_is_stop;
      TextView itemDeviceIsStop = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceIsStop == null) {
        break missingId;
      }

      // Example: with item_device_model absent, the four checks above pass, id becomes
      // R.id.item_device_model, this check breaks, and the message names that resource.
      id = R.id.item_device_model;
      TextView itemDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceModel == null) {
        break missingId;
      }

      id = R.id.item_device_name;
      TextView itemDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceName == null) {
        break missingId;
      }

      id = R.id.item_device_seq;
      TextView itemDeviceSeq = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceSeq == null) {
        break missingId;
      }

      id = R.id.item_device_start_date;
      TextView itemDeviceStartDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceStartDate == null) {
        break missingId;
      }

      id = R.id.item_device_system_type;
      TextView itemDeviceSystemType = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceSystemType == null) {
        break missingId;
      }

      id = R.id.item_device_title;
      TextView itemDeviceTitle = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceTitle == null) {
        break missingId;
      }

      id = R.id.item_device_type;
      TextView itemDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceType == null) {
        break missingId;
      }

      id = R.id.item_device_warranty_date;
      TextView itemDeviceWarrantyDate = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceWarrantyDate == null) {
        break missingId;
      }

      // Workshop is the last of the thirteen lookups; passing it means every field can be filled.
      id = R.id.item_device_workshop;
      TextView itemDeviceWorkshop = ViewBindings.findChildViewById(rootView, id);
      if (itemDeviceWorkshop == null) {
        break missingId;
      }

      // The CardView cast is the only check on the root's type and runs after all lookups.
      return new ItemDeviceListBinding((CardView) rootView, itemDeviceIsOutOfWarranty,
          itemDeviceIsOutOfWarrantyLayout, itemDeviceIsRelate, itemDeviceIsStop, itemDeviceModel,
          itemDeviceName, itemDeviceSeq, itemDeviceStartDate, itemDeviceSystemType, itemDeviceTitle,
          itemDeviceType, itemDeviceWarrantyDate, itemDeviceWorkshop);
    }
    // Turns the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
