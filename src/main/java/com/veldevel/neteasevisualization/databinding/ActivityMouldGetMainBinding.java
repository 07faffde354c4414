/*
 * Binds the layout R.layout.activity_mould_get_main, exposing its toolbar binding, device,
 * material, mould and work order text views, three scan image views, and cancel and submit text
 * views as final fields. bind walks the seventeen ids in the order the fields are declared,
 * collecting each child, and throws on the first that is absent, so an instance exists only when
 * every view was found. inflate creates the tree and hands its root to bind. getRoot returns that
 * same root, cast to ConstraintLayout.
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

public final class ActivityMouldGetMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTag;

  @NonNull
  public final TextView deviceCode;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final TextView deviceNumber;

  @NonNull
  public final ImageView deviceScan;

  @NonNull
  public final TextView deviceType;

  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final TextView materialCode;

  @NonNull
  public final TextView materialName;

  @NonNull
  public final TextView mouldCode;

  @NonNull
  public final TextView mouldName;

  @NonNull
  public final ImageView mouldScan;

  @NonNull
  public final ImageView orderScan;

  @NonNull
  public final TextView specification;

  /**
   * specification1 has its own id, separate from specification; both must be present for bind to
   * succeed.
   */
  @NonNull
  public final TextView specification1;

  @NonNull
  public final TextView submitTag;

  @NonNull
  public final TextView workOrderNumber;

  /**
   * Takes the root plus seventeen children; thirteen share the TextView type, so the argument
   * order at the call in bind is the only thing keeping each field matched to its view.
   */
  private ActivityMouldGetMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTag, @NonNull TextView deviceCode, @NonNull TextView deviceName,
      @NonNull TextView deviceNumber, @NonNull ImageView deviceScan, @NonNull TextView deviceType,
      @NonNull CommonToolbarBinding mainBar, @NonNull TextView materialCode,
      @NonNull TextView materialName, @NonNull TextView mouldCode, @NonNull TextView mouldName,
      @NonNull ImageView mouldScan, @NonNull ImageView orderScan, @NonNull TextView specification,
      @NonNull TextView specification1, @NonNull TextView submitTag,
      @NonNull TextView workOrderNumber) {
    this.rootView = rootView;
    this.cancelTag = cancelTag;
    this.deviceCode = deviceCode;
    this.deviceName = deviceName;
    this.deviceNumber = deviceNumber;
    this.deviceScan = deviceScan;
    this.deviceType = deviceType;
    this.mainBar = mainBar;
    this.materialCode = materialCode;
    this.materialName = materialName;
    this.mouldCode = mouldCode;
    this.mouldName = mouldName;
    this.mouldScan = mouldScan;
    this.orderScan = orderScan;
    this.specification = specification;
    this.specification1 = specification1;
    this.submitTag = submitTag;
    this.workOrderNumber = workOrderNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMouldGetMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the root gets no parent layout params and is not
    // added to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMouldGetMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false means the returned View is the layout's own root; inflating with
    // attach true would return parent and make bind search and cast the parent instead.
    View root = inflater.inflate(R.layout.activity_mould_get_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMouldGetMainBinding bind(@NonNull View rootView) {
    // id is assigned before every lookup and read only after the labeled block, where it names the
    // failed lookup.
    int id;
    missingId: {
      id = R.id.cancel_tag;
      TextView cancelTag = ViewBindings.findChildViewById(rootView, id);
      if (cancelTag == null) {
        break missingId;
      }

      id = R.id.device_code;
      TextView deviceCode = ViewBindings.findChildViewById(rootView, id);
      if (deviceCode == null) {
        break missingId;
      }

      id = R.id.device_name;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.device_number;
      TextView deviceNumber = ViewBindings.findChildViewById(rootView, id);
      if (deviceNumber == null) {
        break missingId;
      }

      id = R.id.device_scan;
      ImageView deviceScan = ViewBindings.findChildViewById(rootView, id);
      if (deviceScan == null) {
        break missingId;
      }

      id = R.id.device_type;
      TextView deviceType = ViewBindings.findChildViewById(rootView, id);
      if (deviceType == null) {
        break missingId;
      }

      // main_bar comes seventh, so a missing device view is reported before the toolbar is ever
      // found or bound.
      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and only its CommonToolbarBinding is stored in the
      // result.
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

      id = R.id.specification;
      TextView specification = ViewBindings.findChildViewById(rootView, id);
      if (specification == null) {
        break missingId;
      }

      // Example: with specification present and specification1 missing, the break happens here, id
      // is R.id.specification1, and the message names that entry rather than specification.
      id = R.id.specification1;
      TextView specification1 = ViewBindings.findChildViewById(rootView, id);
      if (specification1 == null) {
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

      // If the inflated root is not a ConstraintLayout, this cast throws ClassCastException rather
      // than the missing-view exception.
      return new ActivityMouldGetMainBinding((ConstraintLayout) rootView, cancelTag, deviceCode,
          deviceName, deviceNumber, deviceScan, deviceType, binding_mainBar, materialCode,
          materialName, mouldCode, mouldName, mouldScan, orderScan, specification, specification1,
          submitTag, workOrderNumber);
    }
    // A NullPointerException is thrown instead of returning null, so callers of bind and inflate
    // never receive a partly filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
