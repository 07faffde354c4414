/*
 * Wraps one inflated item_task_synergy_sub_list layout and holds typed references to its three
 * amount text views, its arrow image and its department, device code and worker text views. A
 * caller gets an instance from inflate, which builds the view tree and then passes it to bind, or
 * calls bind directly on a view that already exists. bind looks up each child by ID, one at a
 * time, and stops at the first one that is missing, so a returned binding never holds a null
 * field. Callers then read the public fields directly instead of repeating the lookups.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemTaskSynergySubListBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as LinearLayout rather
   * than as a plain View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView amount2;

  @NonNull
  public final TextView amount3;

  @NonNull
  public final ImageView taskSynergySubArrow;

  @NonNull
  public final TextView taskSynergySubDepartment;

  @NonNull
  public final TextView taskSynergySubDeviceCode;

  /**
   * Refers to the same object as rootView, because bind fills it by casting the root rather than
   * by looking up an ID.
   */
  @NonNull
  public final LinearLayout taskSynergySubItem;

  @NonNull
  public final TextView taskSynergySubWorker;

  private ItemTaskSynergySubListBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView amount2, @NonNull TextView amount3, @NonNull ImageView taskSynergySubArrow,
      @NonNull TextView taskSynergySubDepartment, @NonNull TextView taskSynergySubDeviceCode,
      @NonNull LinearLayout taskSynergySubItem, @NonNull TextView taskSynergySubWorker) {
    this.rootView = rootView;
    this.amount = amount;
    this.amount2 = amount2;
    this.amount3 = amount3;
    this.taskSynergySubArrow = taskSynergySubArrow;
    this.taskSynergySubDepartment = taskSynergySubDepartment;
    this.taskSynergySubDeviceCode = taskSynergySubDeviceCode;
    this.taskSynergySubItem = taskSynergySubItem;
    this.taskSynergySubWorker = taskSynergySubWorker;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskSynergySubListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout_ attributes are not turned into LayoutParams for any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskSynergySubListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false here and adds the view by hand afterwards, so parent only supplies
    // LayoutParams. When attachToParent is true, parent must be non-null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_task_synergy_sub_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskSynergySubListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labeled block with id still holding the ID it could
    // not find, so the code after the block can name that view. A full success returns from inside
    // the block.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount2;
      TextView amount2 = ViewBindings.findChildViewById(rootView, id);
      if (amount2 == null) {
        break missingId;
      }

      id = R.id.amount3;
      TextView amount3 = ViewBindings.findChildViewById(rootView, id);
      if (amount3 == null) {
        break missingId;
      }

      id = R.id.task_synergy_sub_arrow;
      ImageView taskSynergySubArrow = ViewBindings.findChildViewById(rootView, id);
      if (taskSynergySubArrow == null) {
        break missingId;
      }

      id = R.id.task_synergy_sub_department;
      TextView taskSynergySubDepartment = ViewBindings.findChildViewById(rootView, id);
      if (taskSynergySubDepartment == null) {
        break missingId;
      }

      id = R.id.task_synergy_sub_deviceCode;
      TextView taskSynergySubDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (taskSynergySubDeviceCode == null) {
        break missingId;
      }

      // No lookup is done because the item is the root itself. This cast throws ClassCastException
      // if the layout's root is not a LinearLayout.
      LinearLayout taskSynergySubItem = (LinearLayout) rootView;

      id = R.id.task_synergy_sub_worker;
      TextView taskSynergySubWorker = ViewBindings.findChildViewById(rootView, id);
      if (taskSynergySubWorker == null) {
        break missingId;
      }

      return new ItemTaskSynergySubListBinding((LinearLayout) rootView, amount, amount2, amount3,
          taskSynergySubArrow, taskSynergySubDepartment, taskSynergySubDeviceCode,
          taskSynergySubItem, taskSynergySubWorker);
    }
    // Reached only after a null lookup. getResourceName turns the numeric id into its full
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
