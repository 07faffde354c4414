/*
 * Holds typed references to the views of the activity_return_or_get_material_order_detail layout.
 * There are eighteen children: a nested toolbar binding, an editable quantity field and sixteen
 * TextViews, four of which are companions whose ids end in _title. The inflate overloads create
 * the layout and hand its root to bind, which searches for each child by id in a fixed order. bind
 * either returns a fully populated binding or throws with the name of the first id it could not
 * find. The fields are final and set only by the private constructor, and getRoot returns the
 * top-level LinearLayout.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivityReturnOrGetMaterialOrderDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView createPerson;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView demandNumber;

  @NonNull
  public final TextView demandNumberTitle;

  /**
   * A nested binding for the included toolbar layout; its inner views are reached through it
   * rather than looked up here.
   */
  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final TextView material;

  @NonNull
  public final TextView materialInfo;

  @NonNull
  public final TextView outPutInStoragePerson;

  @NonNull
  public final TextView outPutInStoragePersonTitle;

  @NonNull
  public final TextView outPutInStorageTime;

  @NonNull
  public final TextView outPutInStorageTimeTitle;

  @NonNull
  public final TextView position;

  @NonNull
  public final TextView productionBatchCode;

  /**
   * The only editable view here; its label is the separate quantityTitle field that follows.
   */
  @NonNull
  public final EditText quantity;

  @NonNull
  public final TextView quantityTitle;

  @NonNull
  public final TextView specification;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView warehouse;

  private ActivityReturnOrGetMaterialOrderDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createPerson, @NonNull TextView createTime, @NonNull TextView demandNumber,
      @NonNull TextView demandNumberTitle, @NonNull CommonToolbarBinding mainBar,
      @NonNull TextView material, @NonNull TextView materialInfo,
      @NonNull TextView outPutInStoragePerson, @NonNull TextView outPutInStoragePersonTitle,
      @NonNull TextView outPutInStorageTime, @NonNull TextView outPutInStorageTimeTitle,
      @NonNull TextView position, @NonNull TextView productionBatchCode,
      @NonNull EditText quantity, @NonNull TextView quantityTitle, @NonNull TextView specification,
      @NonNull TextView submit, @NonNull TextView warehouse) {
    this.rootView = rootView;
    this.createPerson = createPerson;
    this.createTime = createTime;
    this.demandNumber = demandNumber;
    this.demandNumberTitle = demandNumberTitle;
    this.mainBar = mainBar;
    this.material = material;
    this.materialInfo = materialInfo;
    this.outPutInStoragePerson = outPutInStoragePerson;
    this.outPutInStoragePersonTitle = outPutInStoragePersonTitle;
    this.outPutInStorageTime = outPutInStorageTime;
    this.outPutInStorageTimeTitle = outPutInStorageTimeTitle;
    this.position = position;
    this.productionBatchCode = productionBatchCode;
    this.quantity = quantity;
    this.quantityTitle = quantityTitle;
    this.specification = specification;
    this.submit = submit;
    this.warehouse = warehouse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReturnOrGetMaterialOrderDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with a null parent and no attachment, so the root's layout params come only from
    // the layout file.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReturnOrGetMaterialOrderDetailBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and parent serves only to produce layout params; the
    // explicit addView below means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_return_or_get_material_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReturnOrGetMaterialOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // A null lookup breaks to the throw after this block. For example, if create_person,
    // create_time and demand_number are found but demand_number_title is missing, id equals
    // R.id.demand_number_title when control breaks out, so that name is reported and the remaining
    // fourteen ids are never searched.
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

      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // Bound as soon as main_bar is found, before the lookups that follow, so an error inside the
      // toolbar layout appears before any later missing id.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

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

      id = R.id.out_put_in_storage_person;
      TextView outPutInStoragePerson = ViewBindings.findChildViewById(rootView, id);
      if (outPutInStoragePerson == null) {
        break missingId;
      }

      id = R.id.out_put_in_storage_person_title;
      TextView outPutInStoragePersonTitle = ViewBindings.findChildViewById(rootView, id);
      if (outPutInStoragePersonTitle == null) {
        break missingId;
      }

      id = R.id.out_put_in_storage_time;
      TextView outPutInStorageTime = ViewBindings.findChildViewById(rootView, id);
      if (outPutInStorageTime == null) {
        break missingId;
      }

      id = R.id.out_put_in_storage_time_title;
      TextView outPutInStorageTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (outPutInStorageTimeTitle == null) {
        break missingId;
      }

      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.production_batch_code;
      TextView productionBatchCode = ViewBindings.findChildViewById(rootView, id);
      if (productionBatchCode == null) {
        break missingId;
      }

      // The generic lookup is assigned to EditText, so a view of another class under this id fails
      // with ClassCastException rather than the missing-id error below.
      id = R.id.quantity;
      EditText quantity = ViewBindings.findChildViewById(rootView, id);
      if (quantity == null) {
        break missingId;
      }

      id = R.id.quantity_title;
      TextView quantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (quantityTitle == null) {
        break missingId;
      }

      id = R.id.specification;
      TextView specification = ViewBindings.findChildViewById(rootView, id);
      if (specification == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.warehouse;
      TextView warehouse = ViewBindings.findChildViewById(rootView, id);
      if (warehouse == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; the arguments follow the constructor's parameter
      // order, and the toolbar is passed as its binding, not its view.
      return new ActivityReturnOrGetMaterialOrderDetailBinding((LinearLayout) rootView, createPerson,
          createTime, demandNumber, demandNumberTitle, binding_mainBar, material, materialInfo,
          outPutInStoragePerson, outPutInStoragePersonTitle, outPutInStorageTime,
          outPutInStorageTimeTitle, position, productionBatchCode, quantity, quantityTitle,
          specification, submit, warehouse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Resolves the numeric id to its full resource name so the message names the view that was not
    // found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
