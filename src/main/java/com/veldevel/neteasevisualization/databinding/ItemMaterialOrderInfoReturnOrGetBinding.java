/*
 * Binds item_material_order_info_return_or_get, whose LinearLayout root holds eight identified
 * TextViews, to an object that exposes each of them as a final field. The inflate overloads build
 * the view tree and pass its root to bind. bind finds every child, and construction happens only
 * if none is missing. Callers fill the views through these fields and attach getRoot where needed,
 * unless inflate already attached it.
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

public final class ItemMaterialOrderInfoReturnOrGetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createPerson;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView demandNumber;

  /**
   * A separate TextView from demandNumber; the two are looked up and required independently.
   */
  @NonNull
  public final TextView demandNumberTitle;

  @NonNull
  public final TextView material;

  @NonNull
  public final TextView materialInfo;

  @NonNull
  public final TextView productionBatchCode;

  @NonNull
  public final TextView specification;

  /**
   * Reached only through bind, after all eight children were found; it simply stores the
   * references.
   */
  private ItemMaterialOrderInfoReturnOrGetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createPerson, @NonNull TextView createTime,
      @NonNull TextView demandNumber, @NonNull TextView demandNumberTitle,
      @NonNull TextView material, @NonNull TextView materialInfo,
      @NonNull TextView productionBatchCode, @NonNull TextView specification) {
    this.rootView = rootView;
    this.createPerson = createPerson;
    this.createTime = createTime;
    this.demandNumber = demandNumber;
    this.demandNumberTitle = demandNumberTitle;
    this.material = material;
    this.materialInfo = materialInfo;
    this.productionBatchCode = productionBatchCode;
    this.specification = specification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMaterialOrderInfoReturnOrGetBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, which leaves the returned root detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMaterialOrderInfoReturnOrGetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here so the returned view is this layout's root, not parent.
    // Attaching, if asked for, is done by the addView below.
    View root = inflater.inflate(R.layout.item_material_order_info_return_or_get, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches beneath rootView for each id in order, from create_person through specification. On
   * the first miss the labelled block is left with id still set to that child. So if material is
   * absent, the exception message names R.id.material, and none of the later ids are tried.
   */
  @NonNull
  public static ItemMaterialOrderInfoReturnOrGetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.create_person;
      TextView createPerson = ViewBindings.findChildViewById(rootView, id);
      if (createPerson == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.demand_number;
      TextView demandNumber = ViewBindings.findChildViewById(rootView, id);
      if (demandNumber == null) {
        break missingId;
      }

      id = R.id.demand_number_title;
      TextView demandNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (demandNumberTitle == null) {
        break missingId;
      }

      id = R.id.material;
      TextView material = ViewBindings.findChildViewById(rootView, id);
      if (material == null) {
        break missingId;
      }

      id = R.id.material_info;
      TextView materialInfo = ViewBindings.findChildViewById(rootView, id);
      if (materialInfo == null) {
        break missingId;
      }

      id = R.id.production_batch_code;
      TextView productionBatchCode = ViewBindings.findChildViewById(rootView, id);
      if (productionBatchCode == null) {
        break missingId;
      }

      id = R.id.specification;
      TextView specification = ViewBindings.findChildViewById(rootView, id);
      if (specification == null) {
        break missingId;
      }

      return new ItemMaterialOrderInfoReturnOrGetBinding((LinearLayout) rootView, createPerson,
          createTime, demandNumber, demandNumberTitle, material, materialInfo, productionBatchCode,
          specification);
    }
    // Reached only after a break; the resource name of the missing id becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
