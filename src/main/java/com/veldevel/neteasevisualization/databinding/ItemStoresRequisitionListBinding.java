/*
 * Binds the seven TextViews of one stores requisition list row, held under a CardView root. The
 * inflate methods create the row from its layout resource, optionally add it to a parent, and hand
 * it to bind; bind can also wrap a row inflated elsewhere. bind resolves each id in a fixed order
 * and throws on the first one it cannot find, so the private constructor only ever receives
 * non-null views. getRoot returns the CardView with its concrete type.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemStoresRequisitionListBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView factoryModelName;

  @NonNull
  public final TextView materialCode;

  @NonNull
  public final TextView materialName;

  @NonNull
  public final TextView planStartTime;

  @NonNull
  public final TextView productionBatchCode;

  @NonNull
  public final TextView requisitionCode;

  @NonNull
  public final TextView splitCount;

  private ItemStoresRequisitionListBinding(@NonNull CardView rootView,
      @NonNull TextView factoryModelName, @NonNull TextView materialCode,
      @NonNull TextView materialName, @NonNull TextView planStartTime,
      @NonNull TextView productionBatchCode, @NonNull TextView requisitionCode,
      @NonNull TextView splitCount) {
    this.rootView = rootView;
    this.factoryModelName = factoryModelName;
    this.materialCode = materialCode;
    this.materialName = materialName;
    this.planStartTime = planStartTime;
    this.productionBatchCode = productionBatchCode;
    this.requisitionCode = requisitionCode;
    this.splitCount = splitCount;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStoresRequisitionListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no parent-derived layout parameters are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStoresRequisitionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the new card rather than the parent; the parent still
    // shapes its layout parameters, and attaching follows below.
    View root = inflater.inflate(R.layout.item_stores_requisition_list, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStoresRequisitionListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing view, so e.g. a card without plan_start_time and
    // split_count reports only R.id.plan_start_time.
    missingId: {
      id = R.id.factory_model_name;
      TextView factoryModelName = ViewBindings.findChildViewById(rootView, id);
      if (factoryModelName == null) {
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

      id = R.id.plan_start_time;
      TextView planStartTime = ViewBindings.findChildViewById(rootView, id);
      if (planStartTime == null) {
        break missingId;
      }

      id = R.id.production_batch_code;
      TextView productionBatchCode = ViewBindings.findChildViewById(rootView, id);
      if (productionBatchCode == null) {
        break missingId;
      }

      id = R.id.requisition_code;
      TextView requisitionCode = ViewBindings.findChildViewById(rootView, id);
      if (requisitionCode == null) {
        break missingId;
      }

      id = R.id.split_count;
      TextView splitCount = ViewBindings.findChildViewById(rootView, id);
      if (splitCount == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView, e.g. when a different
      // layout is passed to bind.
      return new ItemStoresRequisitionListBinding((CardView) rootView, factoryModelName,
          materialCode, materialName, planStartTime, productionBatchCode, requisitionCode,
          splitCount);
    }
    // The name comes from the id last assigned before the break, which is the first failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
