/*
 * Maps the views of the activity_add_call_or_delivery layout onto typed final fields. An included
 * toolbar is wrapped as a CommonToolbarBinding, and an EditText sits among the text views. The
 * inflate overloads build the tree and pass its root to bind, which looks up the toolbar first and
 * then the remaining ten children in a fixed order. It either returns an instance with every field
 * set or throws, naming the first id it could not find.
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

public final class ActivityAddCallOrDeliveryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CommonToolbarBinding mainToolBar;

  @NonNull
  public final TextView materialCode;

  /**
   * Typed as EditText, unlike the neighbouring TextView fields, so callers can read the entered
   * text without a cast; the view at material_demand_quantity must be an EditText or bind fails
   * with ClassCastException.
   */
  @NonNull
  public final EditText materialDemandQuantity;

  @NonNull
  public final TextView materialName;

  @NonNull
  public final TextView orderCode;

  @NonNull
  public final TextView orderQuantity;

  @NonNull
  public final TextView procedureName;

  @NonNull
  public final TextView quantityTitle;

  @NonNull
  public final ImageView scanBtn;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView workshop;

  /**
   * Private: only bind constructs this, and it passes only views it found, so no field is null.
   */
  private ActivityAddCallOrDeliveryBinding(@NonNull LinearLayout rootView,
      @NonNull CommonToolbarBinding mainToolBar, @NonNull TextView materialCode,
      @NonNull EditText materialDemandQuantity, @NonNull TextView materialName,
      @NonNull TextView orderCode, @NonNull TextView orderQuantity, @NonNull TextView procedureName,
      @NonNull TextView quantityTitle, @NonNull ImageView scanBtn, @NonNull TextView submitButton,
      @NonNull TextView workshop) {
    this.rootView = rootView;
    this.mainToolBar = mainToolBar;
    this.materialCode = materialCode;
    this.materialDemandQuantity = materialDemandQuantity;
    this.materialName = materialName;
    this.orderCode = orderCode;
    this.orderQuantity = orderQuantity;
    this.procedureName = procedureName;
    this.quantityTitle = quantityTitle;
    this.scanBtn = scanBtn;
    this.submitButton = submitButton;
    this.workshop = workshop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddCallOrDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddCallOrDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the layout root, which bind needs; attaching,
    // if requested, is done on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_add_call_or_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddCallOrDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so a break leaves it at the missing view. Because
    // main_tool_bar is checked first, a layout without it fails at once and none of the other ids
    // is looked up.
    missingId: {
      id = R.id.main_tool_bar;
      View mainToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolBar == null) {
        break missingId;
      }
      // The toolbar is bound before the other lookups, so an exception from
      // CommonToolbarBinding.bind ends this method before material_code is searched.
      CommonToolbarBinding binding_mainToolBar = CommonToolbarBinding.bind(mainToolBar);

      id = R.id.material_code;
      TextView materialCode = ViewBindings.findChildViewById(rootView, id);
      if (materialCode == null) {
        break missingId;
      }

      id = R.id.material_demand_quantity;
      EditText materialDemandQuantity = ViewBindings.findChildViewById(rootView, id);
      if (materialDemandQuantity == null) {
        break missingId;
      }

      id = R.id.material_name;
      TextView materialName = ViewBindings.findChildViewById(rootView, id);
      if (materialName == null) {
        break missingId;
      }

      id = R.id.order_code;
      TextView orderCode = ViewBindings.findChildViewById(rootView, id);
      if (orderCode == null) {
        break missingId;
      }

      id = R.id.order_quantity;
      TextView orderQuantity = ViewBindings.findChildViewById(rootView, id);
      if (orderQuantity == null) {
        break missingId;
      }

      id = R.id.procedure_name;
      TextView procedureName = ViewBindings.findChildViewById(rootView, id);
      if (procedureName == null) {
        break missingId;
      }

      id = R.id.quantity_title;
      TextView quantityTitle = ViewBindings.findChildViewById(rootView, id);
      if (quantityTitle == null) {
        break missingId;
      }

      id = R.id.scan_btn;
      ImageView scanBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.workshop;
      TextView workshop = ViewBindings.findChildViewById(rootView, id);
      if (workshop == null) {
        break missingId;
      }

      // Requires the layout root to be a LinearLayout; another root type throws ClassCastException
      // here.
      return new ActivityAddCallOrDeliveryBinding((LinearLayout) rootView, binding_mainToolBar,
          materialCode, materialDemandQuantity, materialName, orderCode, orderQuantity,
          procedureName, quantityTitle, scanBtn, submitButton, workshop);
    }
    // Runs only after a break; resolving the id to its resource name gives a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
