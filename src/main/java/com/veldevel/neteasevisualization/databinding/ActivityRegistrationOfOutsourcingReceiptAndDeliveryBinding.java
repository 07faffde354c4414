/*
 * Binds the activity_registration_of_outsourcing_receipt_and_delivery layout to typed fields, with
 * a LinearLayout rather than a ConstraintLayout as its root. inflate creates the tree and passes
 * its root to bind. bind resolves 20 children by id, turns the one under R.id.main_bar into a
 * CommonToolbarBinding and gives everything to the private constructor. Here remark is an EditText
 * and submit is a TextView, so both are reached through those types. A missing child aborts
 * binding with a NullPointerException naming its id.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

/**
 * Holds one inflated tree; fields are final and set only through bind, so binding a different tree
 * means creating a new instance.
 */
public final class ActivityRegistrationOfOutsourcingReceiptAndDeliveryBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so both getRoot and the cast in bind require the layout's top view to
   * be one.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final TextView materialCode;

  @NonNull
  public final TextView materialName;

  @NonNull
  public final EditText materialWasteCount;

  @NonNull
  public final EditText operationalWasteCount;

  @NonNull
  public final TextView orderCode;

  @NonNull
  public final TextView planQuantity;

  @NonNull
  public final TextView procedure;

  @NonNull
  public final TextView productionOrderCode;

  @NonNull
  public final EditText quantity;

  @NonNull
  public final TextView quantityTitle;

  /**
   * quantityView2, quantityView3 and view are LinearLayout containers bound like any other child,
   * so each must exist in the layout for bind to succeed.
   */
  @NonNull
  public final LinearLayout quantityView2;

  @NonNull
  public final LinearLayout quantityView3;

  @NonNull
  public final EditText remark;

  @NonNull
  public final ImageView scan;

  @NonNull
  public final TextView specification;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView supplier;

  @NonNull
  public final TextView unit;

  @NonNull
  public final LinearLayout view;

  /**
   * Parameters follow the call order in bind; many are TextView or EditText, so a mismatch would
   * compile and wire the wrong view.
   */
  private ActivityRegistrationOfOutsourcingReceiptAndDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolbarBinding mainBar, @NonNull TextView materialCode,
      @NonNull TextView materialName, @NonNull EditText materialWasteCount,
      @NonNull EditText operationalWasteCount, @NonNull TextView orderCode,
      @NonNull TextView planQuantity, @NonNull TextView procedure,
      @NonNull TextView productionOrderCode, @NonNull EditText quantity,
      @NonNull TextView quantityTitle, @NonNull LinearLayout quantityView2,
      @NonNull LinearLayout quantityView3, @NonNull EditText remark, @NonNull ImageView scan,
      @NonNull TextView specification, @NonNull TextView submit, @NonNull TextView supplier,
      @NonNull TextView unit, @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.mainBar = mainBar;
    this.materialCode = materialCode;
    this.materialName = materialName;
    this.materialWasteCount = materialWasteCount;
    this.operationalWasteCount = operationalWasteCount;
    this.orderCode = orderCode;
    this.planQuantity = planQuantity;
    this.procedure = procedure;
    this.productionOrderCode = productionOrderCode;
    this.quantity = quantity;
    this.quantityTitle = quantityTitle;
    this.quantityView2 = quantityView2;
    this.quantityView3 = quantityView3;
    this.remark = remark;
    this.scan = scan;
    this.specification = specification;
    this.submit = submit;
    this.supplier = supplier;
    this.unit = unit;
    this.view = view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the root is built without a parent and returned
   * detached.
   */
  @NonNull
  public static ActivityRegistrationOfOutsourcingReceiptAndDeliveryBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRegistrationOfOutsourcingReceiptAndDeliveryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflater returns the layout's own root; the optional
    // addView then attaches it, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_registration_of_outsourcing_receipt_and_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any tree whose root is a LinearLayout and which contains all 20 ids below it; lookups
   * go in a fixed order and stop at the first one that is absent.
   */
  @NonNull
  public static ActivityRegistrationOfOutsourcingReceiptAndDeliveryBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // The toolbar is bound before the remaining lookups, so the nested binding runs even when a
      // later id in this layout turns out to be missing.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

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

      id = R.id.material_waste_count;
      EditText materialWasteCount = ViewBindings.findChildViewById(rootView, id);
      if (materialWasteCount == null) {
        break missingId;
      }

      id = R.id.operational_waste_count;
      EditText operationalWasteCount = ViewBindings.findChildViewById(rootView, id);
      if (operationalWasteCount == null) {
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

      id = R.id.procedure;
      TextView procedure = ViewBindings.findChildViewById(rootView, id);
      if (procedure == null) {
        break missingId;
      }

      id = R.id.production_order_code;
      TextView productionOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (productionOrderCode == null) {
        break missingId;
      }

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

      id = R.id.quantity_view2;
      LinearLayout quantityView2 = ViewBindings.findChildViewById(rootView, id);
      if (quantityView2 == null) {
        break missingId;
      }

      id = R.id.quantity_view3;
      LinearLayout quantityView3 = ViewBindings.findChildViewById(rootView, id);
      if (quantityView3 == null) {
        break missingId;
      }

      id = R.id.remark;
      // Typed EditText in this layout; a plain TextView under R.id.remark would throw
      // ClassCastException at this assignment rather than take the missing-id path.
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.scan;
      ImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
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

      id = R.id.supplier;
      TextView supplier = ViewBindings.findChildViewById(rootView, id);
      if (supplier == null) {
        break missingId;
      }

      id = R.id.unit;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.view;
      LinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      return new ActivityRegistrationOfOutsourcingReceiptAndDeliveryBinding((LinearLayout) rootView,
          binding_mainBar, materialCode, materialName, materialWasteCount, operationalWasteCount,
          orderCode, planQuantity, procedure, productionOrderCode, quantity, quantityTitle,
          quantityView2, quantityView3, remark, scan, specification, submit, supplier, unit, view);
    }
    // Example: if only R.id.view is missing, all 19 earlier lookups succeed, id ends at R.id.view,
    // and the exception message carries that resource's full name from getResourceName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
