/*
 * Holds one inflated row layout together with its five text views, so callers read fields instead
 * of repeating id lookups. Callers either call an inflate method, which inflates the layout
 * resource and hands the root to bind, or call bind directly on a view they already hold. bind
 * looks up each child by id in a fixed order and builds the holder only when all five are found.
 * Otherwise it throws, naming the first absent id. The root is cast to LinearLayout, so the
 * layout's root element must be one.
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

@SuppressWarnings("all")
public final class ItemAddMultitaskTaskInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView delete;

  @NonNull
  public final TextView orderCode;

  @NonNull
  public final TextView qty1;

  @NonNull
  public final TextView status;

  /**
   * Private so that bind is the only way to build an instance, which keeps every NonNull field
   * truly non-null.
   */
  private ItemAddMultitaskTaskInfoLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView customerName, @NonNull TextView delete, @NonNull TextView orderCode,
      @NonNull TextView qty1, @NonNull TextView status) {
    this.rootView = rootView;
    this.customerName = customerName;
    this.delete = delete;
    this.orderCode = orderCode;
    this.qty1 = qty1;
    this.status = status;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddMultitaskTaskInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so layout parameters declared on the XML root are not resolved against
    // any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddMultitaskTaskInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns the parent
    // instead of the inflated root, and bind would then search the wrong view; attaching is done
    // by hand below.
    View root = inflater.inflate(R.layout.item_add_multitask_task_info_layout, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddMultitaskTaskInfoLayoutBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // The block ends in a return, so the code after it runs only when a break leaves it with id
    // set.
    missingId: {
      id = R.id.customer_name;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.delete;
      TextView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.order_code;
      TextView orderCode = ViewBindings.findChildViewById(rootView, id);
      if (orderCode == null) {
        break missingId;
      }

      id = R.id.qty1;
      TextView qty1 = ViewBindings.findChildViewById(rootView, id);
      if (qty1 == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      return new ItemAddMultitaskTaskInfoLayoutBinding((LinearLayout) rootView, customerName,
          delete, orderCode, qty1, status);
    }
    // Example: if customer_name is found but delete is not, id still holds R.id.delete and the
    // message ends with a resource name of the form package:id/delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
