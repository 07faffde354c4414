/*
 * Binds the item_work_order_filter layout, a ConstraintLayout root holding an ImageView and a
 * TextView, to typed fields. Both inflate overloads hand the inflated root to bind. bind looks up
 * the two children by ID and either returns a holder or throws a NullPointerException naming the
 * first ID it could not find.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemWorkOrderFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView workOrderFilterItemChecked;

  @NonNull
  public final TextView workOrderFilterItemName;

  private ItemWorkOrderFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView workOrderFilterItemChecked, @NonNull TextView workOrderFilterItemName) {
    this.rootView = rootView;
    this.workOrderFilterItemChecked = workOrderFilterItemChecked;
    this.workOrderFilterItemName = workOrderFilterItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkOrderFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left without a parent and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkOrderFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_work_order_filter, parent, false);
    // A true attachToParent with a null parent throws a NullPointerException in addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkOrderFilterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If both views are missing, only work_order_filter_item_checked is reported, because it is
      // checked first.
      id = R.id.work_order_filter_item_checked;
      ImageView workOrderFilterItemChecked = ViewBindings.findChildViewById(rootView, id);
      if (workOrderFilterItemChecked == null) {
        break missingId;
      }

      id = R.id.work_order_filter_item_name;
      TextView workOrderFilterItemName = ViewBindings.findChildViewById(rootView, id);
      if (workOrderFilterItemName == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, after both
      // lookups have already succeeded.
      return new ItemWorkOrderFilterBinding((ConstraintLayout) rootView, workOrderFilterItemChecked,
          workOrderFilterItemName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
