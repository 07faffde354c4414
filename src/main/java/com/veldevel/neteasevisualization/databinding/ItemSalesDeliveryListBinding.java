/*
 * Binds the item_sales_delivery_list layout: a LinearLayout root plus required TextViews for
 * delivery time, order code, customer name and order time. Both inflate overloads inflate the
 * layout and delegate to bind. bind can also wrap a tree inflated elsewhere. bind returns an
 * instance only when every view is present, and otherwise throws a NullPointerException naming the
 * first missing id.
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
 * Binds four text views.
 */
public final class ItemSalesDeliveryListBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it as a LinearLayout.
   */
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

  /**
   * Private, so a binding with a null child cannot be created outside bind's checks.
   */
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
    // Inflates item_sales_delivery_list, which must hold all four ids below.
    View root = inflater.inflate(R.layout.item_sales_delivery_list, parent, false);
    // The inflater was told not to attach, so attaching is done by hand here. A true flag with a
    // null parent makes addView throw.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSalesDeliveryListBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first. If orderCode is missing after deliverTime was found, the break
    // leaves id equal to R.id.order_code, and the message reports that name.
    missingId: {
      id = R.id.deliver_time;
      TextView deliverTime = ViewBindings.findChildViewById(rootView, id);
      if (deliverTime == null) {
        break missingId;
      }

      id = R.id.order_code;
      TextView orderCode = ViewBindings.findChildViewById(rootView, id);
      if (orderCode == null) {
        break missingId;
      }

      id = R.id.order_customer_name;
      TextView orderCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (orderCustomerName == null) {
        break missingId;
      }

      id = R.id.order_time;
      TextView orderTime = ViewBindings.findChildViewById(rootView, id);
      if (orderTime == null) {
        break missingId;
      }

      // Runs only after all four lookups succeed. The root cast requires a LinearLayout and throws
      // ClassCastException otherwise.
      return new ItemSalesDeliveryListBinding((LinearLayout) rootView, deliverTime, orderCode,
          orderCustomerName, orderTime);
    }
    // Builds the error text from the id left by the failing lookup. The thrown type is
    // NullPointerException, not a resource exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
