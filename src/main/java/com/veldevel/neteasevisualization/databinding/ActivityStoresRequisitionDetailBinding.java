/*
 * Binds the stores-requisition detail layout to typed fields: three editable amount fields, scan
 * image buttons, many read-only text fields, a tab strip, a scroll container and the shared
 * toolbar. inflate builds the layout and forwards the root to bind, while bind can also be used on
 * a root obtained elsewhere. bind checks the twenty-one required children one at a time, in the
 * order of the constructor parameters. The first absent child stops the process with an exception
 * naming its resource. On success it returns an immutable holder whose getRoot yields the
 * top-level ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.veldevel.neteasevisualization.R;

public final class ActivityStoresRequisitionDetailBinding implements ViewBinding {
  /**
   * Private; callers reach the root only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three amount fields are EditText, so users can type into them, unlike the TextView fields
   * that only display values.
   */
  @NonNull
  public final EditText amountTag1;

  @NonNull
  public final EditText amountTag2;

  @NonNull
  public final EditText amountTag3;

  @NonNull
  public final ImageView batchScan;

  @NonNull
  public final TextView clearTag;

  @NonNull
  public final LinearLayout footViewTag1;

  /**
   * A nested binding for the included toolbar, not a View; its children are reached through this
   * object.
   */
  @NonNull
  public final CommonToolbarBinding mainBar;

  /**
   * Uses the CommonTabLayout widget from the com.flyco.tablayout library rather than a platform
   * tab view.
   */
  @NonNull
  public final CommonTabLayout mainTabLayout;

  @NonNull
  public final TextView materialCode;

  @NonNull
  public final TextView materialName;

  @NonNull
  public final ImageView materialScan;

  @NonNull
  public final TextView planStartTime;

  @NonNull
  public final ImageView positionScan;

  @NonNull
  public final TextView positionText;

  @NonNull
  public final TextView productionBatchCode;

  @NonNull
  public final TextView requisitionCode;

  /**
   * A NestedScrollView found by id inside the root, so it lies below the ConstraintLayout rather
   * than being the root itself.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final TextView splitCount;

  @NonNull
  public final TextView subMaterialCode;

  @NonNull
  public final TextView subMaterialName;

  @NonNull
  public final TextView submitTag;

  /**
   * Takes every resolved child in one call, so a partially filled instance never exists; the only
   * caller is bind.
   */
  private ActivityStoresRequisitionDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText amountTag1, @NonNull EditText amountTag2, @NonNull EditText amountTag3,
      @NonNull ImageView batchScan, @NonNull TextView clearTag,
      @NonNull LinearLayout footViewTag1, @NonNull CommonToolbarBinding mainBar,
      @NonNull CommonTabLayout mainTabLayout, @NonNull TextView materialCode,
      @NonNull TextView materialName, @NonNull ImageView materialScan,
      @NonNull TextView planStartTime, @NonNull ImageView positionScan,
      @NonNull TextView positionText, @NonNull TextView productionBatchCode,
      @NonNull TextView requisitionCode, @NonNull NestedScrollView rootScrollView,
      @NonNull TextView splitCount, @NonNull TextView subMaterialCode,
      @NonNull TextView subMaterialName, @NonNull TextView submitTag) {
    this.rootView = rootView;
    this.amountTag1 = amountTag1;
    this.amountTag2 = amountTag2;
    this.amountTag3 = amountTag3;
    this.batchScan = batchScan;
    this.clearTag = clearTag;
    this.footViewTag1 = footViewTag1;
    this.mainBar = mainBar;
    this.mainTabLayout = mainTabLayout;
    this.materialCode = materialCode;
    this.materialName = materialName;
    this.materialScan = materialScan;
    this.planStartTime = planStartTime;
    this.positionScan = positionScan;
    this.positionText = positionText;
    this.productionBatchCode = productionBatchCode;
    this.requisitionCode = requisitionCode;
    this.rootScrollView = rootScrollView;
    this.splitCount = splitCount;
    this.subMaterialCode = subMaterialCode;
    this.subMaterialName = subMaterialName;
    this.submitTag = submitTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStoresRequisitionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, the form suited to setContentView with
    // getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStoresRequisitionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so that its layout parameters apply; attachToRoot stays false so
    // that inflate returns the layout root and not the parent.
    View root = inflater.inflate(R.layout.activity_stores_requisition_detail, parent, false);
    // Attaching by hand requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStoresRequisitionDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step assigns id, looks the view up and breaks out of this labeled block on null, so
    // only a fully resolved layout reaches the return.
    missingId: {
      // Lookup order decides which id is reported. If amount_tag1 exists but amount_tag2 does not,
      // the break happens with id equal to R.id.amount_tag2, and amount_tag3 and the later views
      // are never searched.
      id = R.id.amount_tag1;
      EditText amountTag1 = ViewBindings.findChildViewById(rootView, id);
      if (amountTag1 == null) {
        break missingId;
      }

      id = R.id.amount_tag2;
      EditText amountTag2 = ViewBindings.findChildViewById(rootView, id);
      if (amountTag2 == null) {
        break missingId;
      }

      id = R.id.amount_tag3;
      EditText amountTag3 = ViewBindings.findChildViewById(rootView, id);
      if (amountTag3 == null) {
        break missingId;
      }

      id = R.id.batch_scan;
      ImageView batchScan = ViewBindings.findChildViewById(rootView, id);
      if (batchScan == null) {
        break missingId;
      }

      id = R.id.clear_tag;
      TextView clearTag = ViewBindings.findChildViewById(rootView, id);
      if (clearTag == null) {
        break missingId;
      }

      id = R.id.foot_view_tag1;
      LinearLayout footViewTag1 = ViewBindings.findChildViewById(rootView, id);
      if (footViewTag1 == null) {
        break missingId;
      }

      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // The toolbar view is wrapped right after it is found, before the remaining lookups run, so
      // a failure there happens before later views are checked.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.main_tab_layout;
      // The generic lookup returns whatever type the assignment expects. If the view with this id
      // were not a CommonTabLayout, the implicit cast would throw ClassCastException rather than
      // break out.
      CommonTabLayout mainTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTabLayout == null) {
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

      id = R.id.material_scan;
      ImageView materialScan = ViewBindings.findChildViewById(rootView, id);
      if (materialScan == null) {
        break missingId;
      }

      id = R.id.plan_start_time;
      TextView planStartTime = ViewBindings.findChildViewById(rootView, id);
      if (planStartTime == null) {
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

      id = R.id.root_scroll_view;
      NestedScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollView == null) {
        break missingId;
      }

      id = R.id.split_count;
      TextView splitCount = ViewBindings.findChildViewById(rootView, id);
      if (splitCount == null) {
        break missingId;
      }

      id = R.id.sub_material_code;
      TextView subMaterialCode = ViewBindings.findChildViewById(rootView, id);
      if (subMaterialCode == null) {
        break missingId;
      }

      id = R.id.sub_material_name;
      TextView subMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (subMaterialName == null) {
        break missingId;
      }

      id = R.id.submit_tag;
      TextView submitTag = ViewBindings.findChildViewById(rootView, id);
      if (submitTag == null) {
        break missingId;
      }

      // All lookups succeeded. The cast of rootView assumes the layout's top element is a
      // ConstraintLayout.
      return new ActivityStoresRequisitionDetailBinding((ConstraintLayout) rootView, amountTag1,
          amountTag2, amountTag3, batchScan, clearTag, footViewTag1, binding_mainBar, mainTabLayout,
          materialCode, materialName, materialScan, planStartTime, positionScan, positionText,
          productionBatchCode, requisitionCode, rootScrollView, splitCount, subMaterialCode,
          subMaterialName, submitTag);
    }
    // Only reached through a break, so id always names a view that was not found. getResourceName
    // gives the package, type and entry name for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
