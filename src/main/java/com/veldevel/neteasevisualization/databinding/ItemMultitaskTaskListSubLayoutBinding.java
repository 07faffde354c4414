/*
 * Binds the item_multitask_task_list_sub_layout row, which shows an order code together with a
 * planned quantity and an already submitted quantity. inflate builds the tree, bind resolves the
 * three required text views in order and throws on the first missing one, and getRoot returns the
 * outer LinearLayout.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemMultitaskTaskListSubLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to LinearLayout.
   */
  private final LinearLayout rootView;

  public final TextView alreadySubmitQuantity;

  public final TextView orderCode;

  public final TextView planQuantity;

  private ItemMultitaskTaskListSubLayoutBinding(LinearLayout rootView,
      TextView alreadySubmitQuantity, TextView orderCode, TextView planQuantity) {
    this.rootView = rootView;
    this.alreadySubmitQuantity = alreadySubmitQuantity;
    this.orderCode = orderCode;
    this.planQuantity = planQuantity;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ItemMultitaskTaskListSubLayoutBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemMultitaskTaskListSubLayoutBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params; the row is attached by the next step when asked,
    // and that step then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_multitask_task_list_sub_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemMultitaskTaskListSubLayoutBinding bind(View rootView) {
    int id;
    // On any null lookup, control leaves this block with id naming that view, so the code after
    // the block throws instead of building a partial binding.
    missingId: {
      id = R.id.already_submit_quantity;
      TextView alreadySubmitQuantity = ViewBindings.findChildViewById(rootView, id);
      if (alreadySubmitQuantity == null) {
        break missingId;
      }

      id = R.id.order_code;
      TextView orderCode = ViewBindings.findChildViewById(rootView, id);
      if (orderCode == null) {
        break missingId;
      }

      id = R.id.plan_quantity;
      TextView planQuantity = ViewBindings.findChildViewById(rootView, id);
      if (planQuantity == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order, which is the same as the order of
      // the lookups above.
      return new ItemMultitaskTaskListSubLayoutBinding((LinearLayout) rootView,
          alreadySubmitQuantity, orderCode, planQuantity);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
