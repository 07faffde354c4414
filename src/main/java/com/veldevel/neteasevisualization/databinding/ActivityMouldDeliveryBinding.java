/*
 * Binds the mould delivery layout, which holds a toolbar binding, text views for order, material,
 * mould and position details, three scan image views, a LinearLayout, and cancel and submit text
 * views. bind looks up all fourteen children by id, in the same alphabetical order as the fields
 * and constructor parameters, and stops at the first one not found. When every lookup succeeds it
 * passes them, together with the root cast to ConstraintLayout, to the private constructor. The
 * inflate overloads only create the view tree and delegate to bind.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivityMouldDeliveryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTag;

  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final TextView materialCode;

  @NonNull
  public final TextView materialName;

  @NonNull
  public final TextView mouldCode;

  @NonNull
  public final LinearLayout mouldInfoListLayout;

  @NonNull
  public final TextView mouldName;

  @NonNull
  public final ImageView mouldScan;

  @NonNull
  public final ImageView orderScan;

  @NonNull
  public final TextView position;

  @NonNull
  public final ImageView positionScan;

  @NonNull
  public final TextView specification;

  @NonNull
  public final TextView submitTag;

  @NonNull
  public final TextView workOrderNumber;

  /**
   * Nine of the parameters are TextView, so passing them in a different order still compiles but
   * wires fields to the wrong views; keep this order in step with the call in bind.
   */
  private ActivityMouldDeliveryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTag, @NonNull CommonToolbarBinding mainBar,
      @NonNull TextView materialCode, @NonNull TextView materialName, @NonNull TextView mouldCode,
      @NonNull LinearLayout mouldInfoListLayout, @NonNull TextView mouldName,
      @NonNull ImageView mouldScan, @NonNull ImageView orderScan, @NonNull TextView position,
      @NonNull ImageView positionScan, @NonNull TextView specification,
      @NonNull TextView submitTag, @NonNull TextView workOrderNumber) {
    this.rootView = rootView;
    this.cancelTag = cancelTag;
    this.mainBar = mainBar;
    this.materialCode = materialCode;
    this.materialName = materialName;
    this.mouldCode = mouldCode;
    this.mouldInfoListLayout = mouldInfoListLayout;
    this.mouldName = mouldName;
    this.mouldScan = mouldScan;
    this.orderScan = orderScan;
    this.position = position;
    this.positionScan = positionScan;
    this.specification = specification;
    this.submitTag = submitTag;
    this.workOrderNumber = workOrderNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMouldDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without layout params from any parent; the caller is
    // responsible for placing getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMouldDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards keeps root pointing at the inflated layout
    // itself, which is what bind expects; a null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.activity_mould_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMouldDeliveryBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so the code after it can still read the id of the lookup
    // that failed.
    int id;
    missingId: {
      id = R.id.cancel_tag;
      TextView cancelTag = ViewBindings.findChildViewById(rootView, id);
      if (cancelTag == null) {
        break missingId;
      }

      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // Only reached once cancel_tag and main_bar are both found; the toolbar binding replaces the
      // raw view in the result.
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

      id = R.id.mould_code;
      TextView mouldCode = ViewBindings.findChildViewById(rootView, id);
      if (mouldCode == null) {
        break missingId;
      }

      id = R.id.mould_info_list_layout;
      LinearLayout mouldInfoListLayout = ViewBindings.findChildViewById(rootView, id);
      if (mouldInfoListLayout == null) {
        break missingId;
      }

      id = R.id.mould_name;
      TextView mouldName = ViewBindings.findChildViewById(rootView, id);
      if (mouldName == null) {
        break missingId;
      }

      id = R.id.mould_scan;
      ImageView mouldScan = ViewBindings.findChildViewById(rootView, id);
      if (mouldScan == null) {
        break missingId;
      }

      id = R.id.order_scan;
      ImageView orderScan = ViewBindings.findChildViewById(rootView, id);
      if (orderScan == null) {
        break missingId;
      }

      // Example: if both position and submit_tag are missing, the block breaks at position first,
      // so only position is named in the exception and submit_tag is never looked up.
      id = R.id.position;
      TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.position_scan;
      ImageView positionScan = ViewBindings.findChildViewById(rootView, id);
      if (positionScan == null) {
        break missingId;
      }

      id = R.id.specification;
      TextView specification = ViewBindings.findChildViewById(rootView, id);
      if (specification == null) {
        break missingId;
      }

      id = R.id.submit_tag;
      TextView submitTag = ViewBindings.findChildViewById(rootView, id);
      if (submitTag == null) {
        break missingId;
      }

      id = R.id.work_order_number;
      TextView workOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (workOrderNumber == null) {
        break missingId;
      }

      // Every local is non-null at this point, which is what lets all fields carry @NonNull.
      return new ActivityMouldDeliveryBinding((ConstraintLayout) rootView, cancelTag,
          binding_mainBar, materialCode, materialName, mouldCode, mouldInfoListLayout, mouldName,
          mouldScan, orderScan, position, positionScan, specification, submitTag, workOrderNumber);
    }
    // getResourceName gives the full package:type/entry name, so when mould_scan is absent the
    // message reads Missing required view with ID: followed by that name ending in :id/mould_scan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
