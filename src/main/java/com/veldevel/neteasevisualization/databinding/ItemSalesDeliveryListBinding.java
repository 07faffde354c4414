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
 * Binds four text views; each field takes the view from the id looked up just before it, whose
 * name differs from the field.
 */
public final class ItemSalesDeliveryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView deliverTime;

  @NonNull
  public final TextView orderCode;

  @NonNull
  public final TextView orderCustomerName;

  @NonNull
  public final TextView orderTime;

  private ItemSalesDeliveryListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView deliverTime, @NonNull TextView orderCode,
      @NonNull TextView orderCustomerName, @NonNull TextView orderTime) {
    this.rootView = rootView;
    this.deliverTime = deliverTime;
    this.orderCode = orderCode;
    this.orderCustomerName = orderCustomerName;
    this.orderTime = orderTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSalesDeliveryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSalesDeliveryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates md_listitem_singlechoice, which must hold all four ids below.
    View root = inflater.inflate(R.layout.item_sales_delivery_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalesDeliveryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.device_bind_tool_name_arrow;
      TextView deliverTime = ViewBindings.findChildViewById(rootView, id);
      if (deliverTime == null) {
        break missingId;
      }

      id = R.id.preview_frame;
      TextView orderCode = ViewBindings.findChildViewById(rootView, id);
      if (orderCode == null) {
        break missingId;
      }

      id = R.id.procedure_blank_block1;
      TextView orderCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (orderCustomerName == null) {
        break missingId;
      }

      // The view under process_ratio goes into orderTime.
      id = R.id.process_ratio;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      return new ItemSalesDeliveryListBinding((LinearLayout) rootView, deliverTime, orderCode,
          orderCustomerName, orderTime);
    }
    // The message names the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
