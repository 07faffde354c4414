/*
 * Binds the children of the activity_recoil_procedures_submit layout, a RecyclerView among them,
 * to typed fields under a ConstraintLayout root. inflate builds the tree and passes its root to
 * bind. bind looks up 16 children by id in a fixed order, wraps the toolbar found under
 * R.id.main_bar in a CommonToolbarBinding and hands the results to the private constructor. The
 * resulting object only returns the views it captured. A missing child ends binding with a
 * NullPointerException naming the absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivityRecoilProceduresSubmitBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView executeCount;

  @NonNull
  public final LinearLayout footViewTag;

  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final TextView material;

  @NonNull
  public final TextView materialInfo;

  @NonNull
  public final TextView orderCode;

  @NonNull
  public final TextView property;

  @NonNull
  public final TextView qBatchCode;

  @NonNull
  public final ImageView qBatchCodeScan;

  @NonNull
  public final TextView qProcedureName;

  @NonNull
  public final TextView qSubmitTag;

  /**
   * Only the list widget is bound here; this class sets no adapter or layout manager on it, so the
   * caller must attach them before any items can show.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView reportCount;

  @NonNull
  public final TextView specification;

  @NonNull
  public final TextView trademark;

  /**
   * Argument order must match the call in bind; most parameters share the TextView type, so a swap
   * would compile and bind the wrong view.
   */
  private ActivityRecoilProceduresSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView executeCount, @NonNull LinearLayout footViewTag,
      @NonNull CommonToolbarBinding mainBar, @NonNull TextView material,
      @NonNull TextView materialInfo, @NonNull TextView orderCode, @NonNull TextView property,
      @NonNull TextView qBatchCode, @NonNull ImageView qBatchCodeScan,
      @NonNull TextView qProcedureName, @NonNull TextView qSubmitTag,
      @NonNull RecyclerView recyclerView, @NonNull TextView remark, @NonNull TextView reportCount,
      @NonNull TextView specification, @NonNull TextView trademark) {
    this.rootView = rootView;
    this.executeCount = executeCount;
    this.footViewTag = footViewTag;
    this.mainBar = mainBar;
    this.material = material;
    this.materialInfo = materialInfo;
    this.orderCode = orderCode;
    this.property = property;
    this.qBatchCode = qBatchCode;
    this.qBatchCodeScan = qBatchCodeScan;
    this.qProcedureName = qProcedureName;
    this.qSubmitTag = qSubmitTag;
    this.recyclerView = recyclerView;
    this.remark = remark;
    this.reportCount = reportCount;
    this.specification = specification;
    this.trademark = trademark;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRecoilProceduresSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRecoilProceduresSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches with addView only when asked, so the returned root is the
    // layout's root and never the parent; attachToParent set to true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.activity_recoil_procedures_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose tree contains all 16 ids and whose top view is a ConstraintLayout; the
   * order of the lookups decides which id is reported when several are missing.
   */
  @NonNull
  public static ActivityRecoilProceduresSubmitBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.execute_count;
      TextView executeCount = ViewBindings.findChildViewById(rootView, id);
      if (executeCount == null) {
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

      id = R.id.order_code;
      TextView orderCode = ViewBindings.findChildViewById(rootView, id);
      if (orderCode == null) {
        break missingId;
      }

      id = R.id.property;
      TextView property = ViewBindings.findChildViewById(rootView, id);
      if (property == null) {
        break missingId;
      }

      id = R.id.q_batch_code;
      TextView qBatchCode = ViewBindings.findChildViewById(rootView, id);
      if (qBatchCode == null) {
        break missingId;
      }

      id = R.id.q_batch_code_scan;
      ImageView qBatchCodeScan = ViewBindings.findChildViewById(rootView, id);
      if (qBatchCodeScan == null) {
        break missingId;
      }

      id = R.id.q_procedure_name;
      TextView qProcedureName = ViewBindings.findChildViewById(rootView, id);
      if (qProcedureName == null) {
        break missingId;
      }

      id = R.id.q_submit_tag;
      TextView qSubmitTag = ViewBindings.findChildViewById(rootView, id);
      if (qSubmitTag == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // If the view under R.id.recycler_view is not a RecyclerView, the cast inferred for this
      // assignment throws ClassCastException instead of reaching the missing-id path.
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.report_count;
      TextView reportCount = ViewBindings.findChildViewById(rootView, id);
      if (reportCount == null) {
        break missingId;
      }

      id = R.id.specification;
      TextView specification = ViewBindings.findChildViewById(rootView, id);
      if (specification == null) {
        break missingId;
      }

      id = R.id.trademark;
      TextView trademark = ViewBindings.findChildViewById(rootView, id);
      if (trademark == null) {
        break missingId;
      }

      return new ActivityRecoilProceduresSubmitBinding((ConstraintLayout) rootView, executeCount,
          footViewTag, binding_mainBar, material, materialInfo, orderCode, property, qBatchCode,
          qBatchCodeScan, qProcedureName, qSubmitTag, recyclerView, remark, reportCount,
          specification, trademark);
    }
    // Example: a tree lacking only R.id.q_submit_tag passes the first ten lookups, leaves id at
    // that value and throws with its resource name; recycler_view and the later ids are never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
