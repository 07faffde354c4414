/*
 * Binds the item_wip_call_list_layout layout to typed fields. Its LinearLayout root holds fourteen
 * TextViews, two CardViews and a nested LinearLayout named lastRow. Callers get a holder from
 * inflate or bind. bind checks that all seventeen child IDs exist under the root before it calls
 * the private constructor, so a holder never has a missing view. If one is missing, bind throws a
 * NullPointerException that names the ID, and no holder is returned.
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

public final class ItemWipCallListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btn1;

  /**
   * Looked up by its own ID, separately from btn1; the binding does not tie the TextView and the
   * CardView together.
   */
  @NonNull
  public final CardView btn1View;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final CardView btn2View;

  @NonNull
  public final TextView callTime;

  @NonNull
  public final TextView callUser;

  @NonNull
  public final TextView dispatcherUser;

  @NonNull
  public final TextView finishTime;

  /**
   * A nested container inside the root, held as a LinearLayout, so its own children can also be
   * reached through this holder.
   */
  @NonNull
  public final LinearLayout lastRow;

  @NonNull
  public final TextView materialCode;

  @NonNull
  public final TextView materialDemandQuantity;

  @NonNull
  public final TextView materialName;

  @NonNull
  public final TextView orderCode;

  @NonNull
  public final TextView orderQuantity;

  @NonNull
  public final TextView procedureName;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView workshop;

  /**
   * Parameter order follows the alphabetical order in which bind looks the IDs up, not the
   * layout's visual order.
   */
  private ItemWipCallListLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView btn1,
      @NonNull CardView btn1View, @NonNull TextView btn2, @NonNull CardView btn2View,
      @NonNull TextView callTime, @NonNull TextView callUser, @NonNull TextView dispatcherUser,
      @NonNull TextView finishTime, @NonNull LinearLayout lastRow, @NonNull TextView materialCode,
      @NonNull TextView materialDemandQuantity, @NonNull TextView materialName,
      @NonNull TextView orderCode, @NonNull TextView orderQuantity, @NonNull TextView procedureName,
      @NonNull TextView title, @NonNull TextView workshop) {
    this.rootView = rootView;
    this.btn1 = btn1;
    this.btn1View = btn1View;
    this.btn2 = btn2;
    this.btn2View = btn2View;
    this.callTime = callTime;
    this.callUser = callUser;
    this.dispatcherUser = dispatcherUser;
    this.finishTime = finishTime;
    this.lastRow = lastRow;
    this.materialCode = materialCode;
    this.materialDemandQuantity = materialDemandQuantity;
    this.materialName = materialName;
    this.orderCode = orderCode;
    this.orderQuantity = orderQuantity;
    this.procedureName = procedureName;
    this.title = title;
    this.workshop = workshop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWipCallListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWipCallListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params even when the view is not attached, which matters when a
    // list container inflates rows that it adds later.
    View root = inflater.inflate(R.layout.item_wip_call_list_layout, parent, false);
    // If attachToParent is true, parent must not be null, or the addView call throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWipCallListLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // IDs are checked in alphabetical order of their names. With btn2 and workshop both missing,
      // only btn2 is reported, because the method stops at the first failure.
      id = R.id.btn1;
      TextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn1_view;
      // findChildViewById is generic, so the cast to CardView happens at this assignment. A view
      // with this ID but of another class throws ClassCastException here instead of taking the
      // missing-ID path.
      CardView btn1View = ViewBindings.findChildViewById(rootView, id);
      if (btn1View == null) {
        break missingId;
      }

      id = R.id.btn2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn2_view;
      CardView btn2View = ViewBindings.findChildViewById(rootView, id);
      if (btn2View == null) {
        break missingId;
      }

      id = R.id.call_time;
      TextView callTime = ViewBindings.findChildViewById(rootView, id);
      if (callTime == null) {
        break missingId;
      }

      id = R.id.call_user;
      TextView callUser = ViewBindings.findChildViewById(rootView, id);
      if (callUser == null) {
        break missingId;
      }

      id = R.id.dispatcher_user;
      TextView dispatcherUser = ViewBindings.findChildViewById(rootView, id);
      if (dispatcherUser == null) {
        break missingId;
      }

      id = R.id.finish_time;
      TextView finishTime = ViewBindings.findChildViewById(rootView, id);
      if (finishTime == null) {
        break missingId;
      }

      id = R.id.last_row;
      LinearLayout lastRow = ViewBindings.findChildViewById(rootView, id);
      if (lastRow == null) {
        break missingId;
      }

      id = R.id.material_code;
      TextView materialCode = ViewBindings.findChildViewById(rootView, id);
      if (materialCode == null) {
        break missingId;
      }

      id = R.id.material_demand_quantity;
      TextView materialDemandQuantity = ViewBindings.findChildViewById(rootView, id);
      if (materialDemandQuantity == null) {
        break missingId;
      }

      id = R.id.material_name;
      TextView materialName = ViewBindings.findChildViewById(rootView, id);
      if (materialName == null) {
        break missingId;
      }

      id = R.id.order_code;
      TextView orderCode = ViewBindings.findChildViewById(rootView, id);
      if (orderCode == null) {
        break missingId;
      }

      id = R.id.order_quantity;
      TextView orderQuantity = ViewBindings.findChildViewById(rootView, id);
      if (orderQuantity == null) {
        break missingId;
      }

      id = R.id.procedure_name;
      TextView procedureName = ViewBindings.findChildViewById(rootView, id);
      if (procedureName == null) {
        break missingId;
      }

      // R.id.title is also used by another layout. That causes no clash, because the search only
      // covers views under the given root.
      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.workshop;
      TextView workshop = ViewBindings.findChildViewById(rootView, id);
      if (workshop == null) {
        break missingId;
      }

      return new ItemWipCallListLayoutBinding((LinearLayout) rootView, btn1, btn1View, btn2,
          btn2View, callTime, callUser, dispatcherUser, finishTime, lastRow, materialCode,
          materialDemandQuantity, materialName, orderCode, orderQuantity, procedureName, title,
          workshop);
    }
    // The message uses the full resource name of the ID that failed, taken from the root's own
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
