/*
 * Maps the views of the activity_procurement_storage_detail layout to typed fields: text labels,
 * three images, list and footer containers, and the included toolbar as a nested binding. inflate
 * hands the freshly inflated tree to bind. bind checks fifteen ids one after another and stops at
 * the first absent one with a NullPointerException naming it. Only when all are found does it
 * build the instance through the private constructor, and the final fields never change after
 * that.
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

/**
 * Binding for activity_procurement_storage_detail; its fields are filled from the ids looked up
 * in bind() below.
 */
public final class ActivityProcurementStorageDetailBinding implements ViewBinding {
  /**
   * Private root typed as ConstraintLayout; getRoot returns it with that type instead of plain
   * View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView arrivalCode1;

  @NonNull
  public final ImageView arrowIv;

  @NonNull
  public final TextView clearTag;

  @NonNull
  public final TextView fastAmount1;

  @NonNull
  public final TextView fastMaterialNumber1;

  @NonNull
  public final LinearLayout footViewTag;

  /**
   * Nested CommonToolbarBinding for the included toolbar, built from the view found under
   * main_bar.
   */
  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final TextView materialCode;

  @NonNull
  public final LinearLayout materialListLayout;

  /**
   * materialScan and positionScan are both ImageView, so only the constructor argument order keeps
   * them apart.
   */
  @NonNull
  public final ImageView materialScan;

  @NonNull
  public final ImageView positionScan;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView submitTag;

  @NonNull
  public final LinearLayout totalViewTag;

  @NonNull
  public final TextView warehouseTag;

  /**
   * Takes fifteen views plus the root. Eight TextViews, three ImageViews and three LinearLayouts
   * share types, so the argument list in bind must keep this exact order to fill the right fields.
   */
  private ActivityProcurementStorageDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView arrivalCode1, @NonNull ImageView arrowIv, @NonNull TextView clearTag,
      @NonNull TextView fastAmount1, @NonNull TextView fastMaterialNumber1,
      @NonNull LinearLayout footViewTag, @NonNull CommonToolbarBinding mainBar,
      @NonNull TextView materialCode, @NonNull LinearLayout materialListLayout,
      @NonNull ImageView materialScan, @NonNull ImageView positionScan,
      @NonNull TextView positionText, @NonNull TextView submitTag,
      @NonNull LinearLayout totalViewTag, @NonNull TextView warehouseTag) {
    this.rootView = rootView;
    this.arrivalCode1 = arrivalCode1;
    this.arrowIv = arrowIv;
    this.clearTag = clearTag;
    this.fastAmount1 = fastAmount1;
    this.fastMaterialNumber1 = fastMaterialNumber1;
    this.footViewTag = footViewTag;
    this.mainBar = mainBar;
    this.materialCode = materialCode;
    this.materialListLayout = materialListLayout;
    this.materialScan = materialScan;
    this.positionScan = positionScan;
    this.positionText = positionText;
    this.submitTag = submitTag;
    this.totalViewTag = totalViewTag;
    this.warehouseTag = warehouseTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProcurementStorageDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root gets no parent layout params and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProcurementStorageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false gives the root layout params from the parent without
    // attaching it. addView below attaches it only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_procurement_storage_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProcurementStorageDetailBinding bind(@NonNull View rootView) {
    int id;
    // Breaks from this labeled block skip straight to the error path. id is set before every
    // lookup, so it always names the view that failed, e.g. R.id.foot_view_tag when the first five
    // views exist and that one does not.
    missingId: {
      id = R.id.arrival_code1;
      TextView arrivalCode1 = ViewBindings.findChildViewById(rootView, id);
      if (arrivalCode1 == null) {
        break missingId;
      }

      id = R.id.arrow_iv;
      ImageView arrowIv = ViewBindings.findChildViewById(rootView, id);
      if (arrowIv == null) {
        break missingId;
      }

      id = R.id.clear_tag;
      TextView clearTag = ViewBindings.findChildViewById(rootView, id);
      if (clearTag == null) {
        break missingId;
      }

      id = R.id.fast_amount1;
      TextView fastAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (fastAmount1 == null) {
        break missingId;
      }

      id = R.id.fast_material_number1;
      TextView fastMaterialNumber1 = ViewBindings.findChildViewById(rootView, id);
      if (fastMaterialNumber1 == null) {
        break missingId;
      }

      id = R.id.foot_view_tag;
      LinearLayout footViewTag = ViewBindings.findChildViewById(rootView, id);
      if (footViewTag == null) {
        break missingId;
      }

      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // The toolbar binding is built as soon as main_bar is found, so a view missing inside the
      // toolbar throws here before material_code and the rest are checked.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.material_code;
      TextView materialCode = ViewBindings.findChildViewById(rootView, id);
      if (materialCode == null) {
        break missingId;
      }

      id = R.id.material_list_layout;
      LinearLayout materialListLayout = ViewBindings.findChildViewById(rootView, id);
      if (materialListLayout == null) {
        break missingId;
      }

      id = R.id.material_scan;
      ImageView materialScan = ViewBindings.findChildViewById(rootView, id);
      if (materialScan == null) {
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

      id = R.id.total_view_tag;
      LinearLayout totalViewTag = ViewBindings.findChildViewById(rootView, id);
      if (totalViewTag == null) {
        break missingId;
      }

      id = R.id.warehouse_tag;
      TextView warehouseTag = ViewBindings.findChildViewById(rootView, id);
      if (warehouseTag == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; a root of any other class throws ClassCastException
      // instead of the missing-view error.
      return new ActivityProcurementStorageDetailBinding((ConstraintLayout) rootView,
          arrivalCode1, arrowIv, clearTag, fastAmount1, fastMaterialNumber1, footViewTag,
          binding_mainBar, materialCode, materialListLayout, materialScan, positionScan,
          positionText, submitTag, totalViewTag, warehouseTag);
    }
    // getResourceName converts the stored id into package:type/entry form for the
    // NullPointerException message, which in the case above ends in id/foot_view_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
