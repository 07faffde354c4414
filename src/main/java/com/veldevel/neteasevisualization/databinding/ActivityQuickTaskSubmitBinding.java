/*
 * Binds the views of the activity_quick_task_submit layout to typed fields, so callers can reach
 * them without their own lookups. inflate builds the view tree from the layout and hands its root
 * to bind. bind resolves every required child by id, wraps the included toolbar in a
 * CommonToolbarBinding and passes all results to the private constructor. Either inflate or bind
 * must run first; the object then only hands out the views it captured, and getRoot returns the
 * ConstraintLayout at the top of the tree. A missing child stops binding with a
 * NullPointerException that names the absent id.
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
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

/**
 * Instances hold one fixed set of views: every field is final and is assigned once by the private
 * constructor, which only bind calls, so a binding always refers to a single tree.
 */
public final class ActivityQuickTaskSubmitBinding implements ViewBinding {
  /**
   * Top of the bound tree; kept private and exposed through getRoot as the ViewBinding interface
   * requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout accumulateMode;

  @NonNull
  public final TextView alreadySubmitNum;

  @NonNull
  public final EditText cumulativeCount;

  @NonNull
  public final ImageView deviceBindScan;

  @NonNull
  public final TextView executeCount;

  @NonNull
  public final LinearLayout footViewTag;

  @NonNull
  public final SwitchCompat isPiece;

  /**
   * Typed as a binding rather than a View: bind wraps the view found under R.id.main_bar, so
   * callers use the toolbar through that binding object.
   */
  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final TextView material;

  @NonNull
  public final TextView materialInfo;

  @NonNull
  public final EditText materialWasteCount;

  @NonNull
  public final EditText operationalWasteCount;

  @NonNull
  public final TextView orderCode;

  @NonNull
  public final TextView property;

  @NonNull
  public final TextView qBatchCode;

  @NonNull
  public final ImageView qBatchCodeScan;

  @NonNull
  public final TextView qDeviceName;

  @NonNull
  public final TextView qExecutantName;

  @NonNull
  public final TextView qExecutantTitle;

  @NonNull
  public final TextView qExecutionType;

  @NonNull
  public final EditText qPassNumText;

  @NonNull
  public final TextView qProcedureName;

  @NonNull
  public final TextView qSubmitTag;

  @NonNull
  public final EditText qUnpassNumText;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView reportCount;

  @NonNull
  public final TextView specification;

  @NonNull
  public final TextView trademark;

  @NonNull
  public final EditText workingHours;

  /**
   * Takes views that bind has already checked for null, in the same order as the fields; many
   * parameters share the TextView or EditText type, so arguments passed out of order would compile
   * and silently swap views.
   */
  private ActivityQuickTaskSubmitBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout accumulateMode, @NonNull TextView alreadySubmitNum,
      @NonNull EditText cumulativeCount, @NonNull ImageView deviceBindScan,
      @NonNull TextView executeCount, @NonNull LinearLayout footViewTag,
      @NonNull SwitchCompat isPiece, @NonNull CommonToolbarBinding mainBar,
      @NonNull TextView material, @NonNull TextView materialInfo,
      @NonNull EditText materialWasteCount, @NonNull EditText operationalWasteCount,
      @NonNull TextView orderCode, @NonNull TextView property, @NonNull TextView qBatchCode,
      @NonNull ImageView qBatchCodeScan, @NonNull TextView qDeviceName,
      @NonNull TextView qExecutantName, @NonNull TextView qExecutantTitle,
      @NonNull TextView qExecutionType, @NonNull EditText qPassNumText,
      @NonNull TextView qProcedureName, @NonNull TextView qSubmitTag,
      @NonNull EditText qUnpassNumText, @NonNull TextView remark, @NonNull TextView reportCount,
      @NonNull TextView specification, @NonNull TextView trademark,
      @NonNull EditText workingHours) {
    this.rootView = rootView;
    this.accumulateMode = accumulateMode;
    this.alreadySubmitNum = alreadySubmitNum;
    this.cumulativeCount = cumulativeCount;
    this.deviceBindScan = deviceBindScan;
    this.executeCount = executeCount;
    this.footViewTag = footViewTag;
    this.isPiece = isPiece;
    this.mainBar = mainBar;
    this.material = material;
    this.materialInfo = materialInfo;
    this.materialWasteCount = materialWasteCount;
    this.operationalWasteCount = operationalWasteCount;
    this.orderCode = orderCode;
    this.property = property;
    this.qBatchCode = qBatchCode;
    this.qBatchCodeScan = qBatchCodeScan;
    this.qDeviceName = qDeviceName;
    this.qExecutantName = qExecutantName;
    this.qExecutantTitle = qExecutantTitle;
    this.qExecutionType = qExecutionType;
    this.qPassNumText = qPassNumText;
    this.qProcedureName = qProcedureName;
    this.qSubmitTag = qSubmitTag;
    this.qUnpassNumText = qUnpassNumText;
    this.remark = remark;
    this.reportCount = reportCount;
    this.specification = specification;
    this.trademark = trademark;
    this.workingHours = workingHours;
  }

  /**
   * Returns the same ConstraintLayout for the binding's whole life; bind already cast the root to
   * that type, so a layout whose root is another class fails there rather than here.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): the tree is built with no parent, so the root
   * gets no layout params from a container and stays detached until the caller adds it.
   */
  @NonNull
  public static ActivityQuickTaskSubmitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQuickTaskSubmitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater even when attaching, so the parent only supplies layout params
    // here and the returned root is the layout's own root rather than the parent; attaching is
    // left to the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_quick_task_submit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so when attaching, a missing view throws only once the root
    // is already in the parent.
    return bind(root);
  }

  /**
   * Works on any view tree holding these ids, not just one made by inflate, as long as rootView is
   * a ConstraintLayout and every listed child exists below it.
   */
  @NonNull
  public static ActivityQuickTaskSubmitBinding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id left in "id".
    int id;
    missingId: {
      id = R.id.accumulate_mode;
      // findChildViewById searches below rootView and returns null when nothing matches; its
      // generic result is cast to the declared type at this assignment, so a view of another class
      // under this id throws ClassCastException instead of breaking out.
      LinearLayout accumulateMode = ViewBindings.findChildViewById(rootView, id);
      if (accumulateMode == null) {
        break missingId;
      }

      id = R.id.already_submit_num;
      TextView alreadySubmitNum = ViewBindings.findChildViewById(rootView, id);
      if (alreadySubmitNum == null) {
        break missingId;
      }

      id = R.id.cumulative_count;
      EditText cumulativeCount = ViewBindings.findChildViewById(rootView, id);
      if (cumulativeCount == null) {
        break missingId;
      }

      id = R.id.device_bind_scan;
      ImageView deviceBindScan = ViewBindings.findChildViewById(rootView, id);
      if (deviceBindScan == null) {
        break missingId;
      }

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

      id = R.id.isPiece;
      SwitchCompat isPiece = ViewBindings.findChildViewById(rootView, id);
      if (isPiece == null) {
        break missingId;
      }

      id = R.id.main_bar;
      // Looked up as a plain View because it is handed to CommonToolbarBinding.bind below instead
      // of being stored directly.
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

      id = R.id.q_device_name;
      TextView qDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (qDeviceName == null) {
        break missingId;
      }

      id = R.id.q_executant_name;
      TextView qExecutantName = ViewBindings.findChildViewById(rootView, id);
      if (qExecutantName == null) {
        break missingId;
      }

      id = R.id.q_executant_title;
      TextView qExecutantTitle = ViewBindings.findChildViewById(rootView, id);
      if (qExecutantTitle == null) {
        break missingId;
      }

      id = R.id.q_execution_type;
      TextView qExecutionType = ViewBindings.findChildViewById(rootView, id);
      if (qExecutionType == null) {
        break missingId;
      }

      id = R.id.q_pass_num_text;
      EditText qPassNumText = ViewBindings.findChildViewById(rootView, id);
      if (qPassNumText == null) {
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

      id = R.id.q_unpass_num_text;
      EditText qUnpassNumText = ViewBindings.findChildViewById(rootView, id);
      if (qUnpassNumText == null) {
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

      id = R.id.working_hours;
      EditText workingHours = ViewBindings.findChildViewById(rootView, id);
      if (workingHours == null) {
        break missingId;
      }

      // Reached only when all 29 lookups succeeded; the cast requires the layout's root to be a
      // ConstraintLayout.
      return new ActivityQuickTaskSubmitBinding((ConstraintLayout) rootView, accumulateMode,
          alreadySubmitNum, cumulativeCount, deviceBindScan, executeCount, footViewTag, isPiece,
          binding_mainBar, material, materialInfo, materialWasteCount, operationalWasteCount,
          orderCode, property, qBatchCode, qBatchCodeScan, qDeviceName, qExecutantName,
          qExecutantTitle, qExecutionType, qPassNumText, qProcedureName, qSubmitTag, qUnpassNumText,
          remark, reportCount, specification, trademark, workingHours);
    }
    // Example: if every lookup before R.id.material succeeds and material is absent, id still
    // holds R.id.material, so the message names that entry and the later lookups never run; with
    // several ids absent, only the first in this order is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name from getResourceName, in package:type/entry form,
    // rather than the raw integer id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
