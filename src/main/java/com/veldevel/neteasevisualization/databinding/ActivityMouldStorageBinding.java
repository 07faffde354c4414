/*
 * Holds typed references to the views of the activity_mould_storage layout: the root
 * ConstraintLayout, nine child text and image views, and the nested main_bar wrapped in a
 * CommonToolbarBinding. Both inflate methods end in bind, and callers that already have the view
 * tree can call bind directly. bind looks each required id up once and calls the private
 * constructor only when every lookup has found a view, so the final fields are assigned exactly
 * once.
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

public final class ActivityMouldStorageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as a ConstraintLayout instead
   * of a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cancelTag;

  /**
   * Holds the binding built from the main_bar view, not the view itself.
   */
  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final TextView mouldCode;

  @NonNull
  public final TextView mouldName;

  @NonNull
  public final ImageView mouldScan;

  @NonNull
  public final TextView mouldType;

  @NonNull
  public final ImageView positionScan;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView submitTag;

  @NonNull
  public final TextView warehouseText;

  /**
   * Private, so bind is the only way to create an instance, and it calls this only after every
   * lookup has succeeded.
   */
  private ActivityMouldStorageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cancelTag, @NonNull CommonToolbarBinding mainBar,
      @NonNull TextView mouldCode, @NonNull TextView mouldName, @NonNull ImageView mouldScan,
      @NonNull TextView mouldType, @NonNull ImageView positionScan,
      @NonNull TextView positionText, @NonNull TextView submitTag,
      @NonNull TextView warehouseText) {
    this.rootView = rootView;
    this.cancelTag = cancelTag;
    this.mainBar = mainBar;
    this.mouldCode = mouldCode;
    this.mouldName = mouldName;
    this.mouldScan = mouldScan;
    this.mouldType = mouldType;
    this.positionScan = positionScan;
    this.positionText = positionText;
    this.submitTag = submitTag;
    this.warehouseText = warehouseText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent and no attaching, so the caller must place getRoot() into a container itself.
   */
  @NonNull
  public static ActivityMouldStorageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it.
   */
  @NonNull
  public static ActivityMouldStorageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false here even when attaching is wanted, so inflate returns the layout's own root
    // and not the parent, and bind receives the right view; parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_mould_storage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks ids in a fixed order and stops at the first one missing, so that order decides which id
   * the error names: with both cancel_tag and warehouse_text absent, only cancel_tag is reported.
   */
  @NonNull
  public static ActivityMouldStorageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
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
      // Built as soon as main_bar is found; if a later lookup fails, this binding is dropped and
      // the exception is thrown.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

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

      id = R.id.mould_type;
      TextView mouldType = ViewBindings.findChildViewById(rootView, id);
      if (mouldType == null) {
        break missingId;
      }

      id = R.id.position_scan;
      ImageView positionScan = ViewBindings.findChildViewById(rootView, id);
      if (positionScan == null) {
        break missingId;
      }

      id = R.id.position_text;
      TextView positionText = ViewBindings.findChildViewById(rootView, id);
      if (positionText == null) {
        break missingId;
      }

      id = R.id.submit_tag;
      TextView submitTag = ViewBindings.findChildViewById(rootView, id);
      if (submitTag == null) {
        break missingId;
      }

      id = R.id.warehouse_text;
      TextView warehouseText = ViewBindings.findChildViewById(rootView, id);
      if (warehouseText == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after all lookups have passed.
      return new ActivityMouldStorageBinding((ConstraintLayout) rootView, cancelTag,
          binding_mainBar, mouldCode, mouldName, mouldScan, mouldType, positionScan, positionText,
          submitTag, warehouseText);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
