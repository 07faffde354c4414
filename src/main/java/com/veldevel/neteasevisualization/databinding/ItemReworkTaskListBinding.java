/*
 * Binds the item_rework_task_list layout, whose root is a CardView, to one ImageView and eleven
 * TextViews held in public final fields. The inflate overloads create the view tree and hand it to
 * bind, which checks the twelve children in a fixed order. Only when every child is found does
 * bind build an instance. Otherwise it throws a NullPointerException naming the first id that was
 * not found, so adding or renaming a view in the layout requires a matching change here.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemReworkTaskListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * The only ImageView among the children. Its lookup expects this type, so a different widget
   * under current_user_turn would fail the cast on assignment.
   */
  @NonNull
  public final ImageView currentUserTurn;

  @NonNull
  public final TextView executeCount;

  @NonNull
  public final TextView itemModel;

  @NonNull
  public final TextView materialCode;

  @NonNull
  public final TextView materialName;

  @NonNull
  public final TextView newIcon;

  @NonNull
  public final TextView orderCode;

  @NonNull
  public final TextView procedureName;

  @NonNull
  public final TextView processRatio;

  @NonNull
  public final TextView productionBatchCode;

  @NonNull
  public final TextView productionType;

  @NonNull
  public final TextView unitType;

  /**
   * Reachable only from bind. All twelve children and the root are stored as passed, and none of
   * them can be null at this point.
   */
  private ItemReworkTaskListBinding(@NonNull CardView rootView,
      @NonNull ImageView currentUserTurn, @NonNull TextView executeCount,
      @NonNull TextView itemModel, @NonNull TextView materialCode, @NonNull TextView materialName,
      @NonNull TextView newIcon, @NonNull TextView orderCode, @NonNull TextView procedureName,
      @NonNull TextView processRatio, @NonNull TextView productionBatchCode,
      @NonNull TextView productionType, @NonNull TextView unitType) {
    this.rootView = rootView;
    this.currentUserTurn = currentUserTurn;
    this.executeCount = executeCount;
    this.itemModel = itemModel;
    this.materialCode = materialCode;
    this.materialName = materialName;
    this.newIcon = newIcon;
    this.orderCode = orderCode;
    this.procedureName = procedureName;
    this.processRatio = processRatio;
    this.productionBatchCode = productionBatchCode;
    this.productionType = productionType;
    this.unitType = unitType;
  }

  /**
   * Exposes the CardView root with its concrete type. This is the view an adapter or a parent
   * container should hold.
   */
  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attaching, so the returned view has no parent and no
   * parent-derived layout parameters.
   */
  @NonNull
  public static ItemReworkTaskListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReworkTaskListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates item_rework_task_list, so bind only succeeds if that layout contains every id
    // looked up below.
    View root = inflater.inflate(R.layout.item_rework_task_list, parent, false);
    // Attaching happens here rather than in the inflater call. Because of that, bind still
    // receives the item itself, and parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReworkTaskListBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its last value survives a break and can be
    // turned into a readable name.
    int id;
    missingId: {
      // Lookups run from current_user_turn down to unit_type. Any null stops the sequence at that
      // id without checking the rest.
      id = R.id.current_user_turn;
      ImageView currentUserTurn = ViewBindings.findChildViewById(rootView, id);
      if (currentUserTurn == null) {
        break missingId;
      }

      id = R.id.execute_count;
      TextView executeCount = ViewBindings.findChildViewById(rootView, id);
      if (executeCount == null) {
        break missingId;
      }

      id = R.id.item_model;
      TextView itemModel = ViewBindings.findChildViewById(rootView, id);
      if (itemModel == null) {
        break missingId;
      }

      id = R.id.material_code;
      TextView materialCode = ViewBindings.findChildViewById(rootView, id);
      if (materialCode == null) {
        break missingId;
      }

      id = R.id.material_name;
      TextView materialName = ViewBindings.findChildViewById(rootView, id);
      if (materialName == null) {
        break missingId;
      }

      id = R.id.new_icon;
      TextView newIcon = ViewBindings.findChildViewById(rootView, id);
      if (newIcon == null) {
        break missingId;
      }

      id = R.id.order_code;
      TextView orderCode = ViewBindings.findChildViewById(rootView, id);
      if (orderCode == null) {
        break missingId;
      }

      id = R.id.procedure_name;
      TextView procedureName = ViewBindings.findChildViewById(rootView, id);
      if (procedureName == null) {
        break missingId;
      }

      id = R.id.process_ratio;
      TextView processRatio = ViewBindings.findChildViewById(rootView, id);
      if (processRatio == null) {
        break missingId;
      }

      id = R.id.production_batch_code;
      TextView productionBatchCode = ViewBindings.findChildViewById(rootView, id);
      if (productionBatchCode == null) {
        break missingId;
      }

      id = R.id.production_type;
      TextView productionType = ViewBindings.findChildViewById(rootView, id);
      if (productionType == null) {
        break missingId;
      }

      id = R.id.unit_type;
      TextView unitType = ViewBindings.findChildViewById(rootView, id);
      if (unitType == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a CardView. A different root type throws
      // ClassCastException even when all children exist.
      return new ItemReworkTaskListBinding((CardView) rootView, currentUserTurn, executeCount,
          itemModel, materialCode, materialName, newIcon, orderCode, procedureName, processRatio,
          productionBatchCode, productionType, unitType);
    }
    // Only a break from the block gets here. getResourceName converts the failing id into its
    // package-qualified name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
