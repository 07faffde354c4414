/*
 * Binds a LinearLayout row from item_my_performance_list_style2_layout to typed references for its
 * two info LinearLayouts and fourteen TextViews. Both inflate overloads load the layout and pass
 * the root to bind. bind can also be called on a row inflated elsewhere. bind looks up every child
 * by id in a fixed order and throws as soon as one is absent, so a returned binding never holds a
 * null reference.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemMyPerformanceListStyle2LayoutBinding implements ViewBinding {
  /**
   * This is the view getRoot returns. It is kept apart from the public rootView field, but bind
   * passes the same object for both.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout infoView1;

  @NonNull
  public final LinearLayout infoView2;

  @NonNull
  public final TextView materialCode;

  @NonNull
  public final TextView materialName;

  @NonNull
  public final TextView performance;

  @NonNull
  public final TextView performance2;

  @NonNull
  public final TextView procedureName;

  @NonNull
  public final TextView productionBatchCode;

  @NonNull
  public final TextView registerDate;

  @NonNull
  public final TextView registerPerson;

  @NonNull
  public final TextView remark;

  /**
   * bind fills this with the root view itself, cast to LinearLayout, rather than with a looked-up
   * child, so it is the same instance that getRoot returns.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView standardInfo;

  @NonNull
  public final TextView submitInfo;

  @NonNull
  public final TextView submitTime;

  @NonNull
  public final TextView taskName;

  @NonNull
  public final TextView workingHours;

  /**
   * The constructor is private, so instances come only from bind, which has already checked each
   * argument for null. The rootView argument becomes the private root, and rootView3 becomes the
   * public rootView field.
   */
  private ItemMyPerformanceListStyle2LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout infoView1, @NonNull LinearLayout infoView2,
      @NonNull TextView materialCode, @NonNull TextView materialName, @NonNull TextView performance,
      @NonNull TextView performance2, @NonNull TextView procedureName,
      @NonNull TextView productionBatchCode, @NonNull TextView registerDate,
      @NonNull TextView registerPerson, @NonNull TextView remark, @NonNull LinearLayout rootView3,
      @NonNull TextView standardInfo, @NonNull TextView submitInfo, @NonNull TextView submitTime,
      @NonNull TextView taskName, @NonNull TextView workingHours) {
    this.rootView_ = rootView;
    this.infoView1 = infoView1;
    this.infoView2 = infoView2;
    this.materialCode = materialCode;
    this.materialName = materialName;
    this.performance = performance;
    this.performance2 = performance2;
    this.procedureName = procedureName;
    this.productionBatchCode = productionBatchCode;
    this.registerDate = registerDate;
    this.registerPerson = registerPerson;
    this.remark = remark;
    this.rootView = rootView3;
    this.standardInfo = standardInfo;
    this.submitInfo = submitInfo;
    this.submitTime = submitTime;
    this.taskName = taskName;
    this.workingHours = workingHours;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  /**
   * Passes no parent, so the row is not attached anywhere and gets no layout params from a
   * container. The caller must add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static ItemMyPerformanceListStyle2LayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyPerformanceListStyle2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the parent only supplies layout params and the call returns
    // the row rather than the parent. Attaching is done separately below, so parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_my_performance_list_style2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * If several children are missing, only the first one in this lookup order is named.
   */
  @NonNull
  public static ItemMyPerformanceListStyle2LayoutBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still
    // holding the id that was just searched for.
    missingId: {
      id = R.id.info_view1;
      LinearLayout infoView1 = ViewBindings.findChildViewById(rootView, id);
      if (infoView1 == null) {
        break missingId;
      }

      id = R.id.info_view2;
      LinearLayout infoView2 = ViewBindings.findChildViewById(rootView, id);
      if (infoView2 == null) {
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

      id = R.id.performance;
      TextView performance = ViewBindings.findChildViewById(rootView, id);
      if (performance == null) {
        break missingId;
      }

      id = R.id.performance2;
      TextView performance2 = ViewBindings.findChildViewById(rootView, id);
      if (performance2 == null) {
        break missingId;
      }

      id = R.id.procedure_name;
      TextView procedureName = ViewBindings.findChildViewById(rootView, id);
      if (procedureName == null) {
        break missingId;
      }

      id = R.id.production_batch_code;
      TextView productionBatchCode = ViewBindings.findChildViewById(rootView, id);
      if (productionBatchCode == null) {
        break missingId;
      }

      id = R.id.register_date;
      TextView registerDate = ViewBindings.findChildViewById(rootView, id);
      if (registerDate == null) {
        break missingId;
      }

      id = R.id.register_person;
      TextView registerPerson = ViewBindings.findChildViewById(rootView, id);
      if (registerPerson == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      // The root is cast rather than looked up. A root that is not a LinearLayout throws
      // ClassCastException here, after the first eleven children were found.
      LinearLayout rootView1 = (LinearLayout) rootView;

      id = R.id.standard_info;
      TextView standardInfo = ViewBindings.findChildViewById(rootView, id);
      if (standardInfo == null) {
        break missingId;
      }

      id = R.id.submit_info;
      TextView submitInfo = ViewBindings.findChildViewById(rootView, id);
      if (submitInfo == null) {
        break missingId;
      }

      id = R.id.submit_time;
      TextView submitTime = ViewBindings.findChildViewById(rootView, id);
      if (submitTime == null) {
        break missingId;
      }

      id = R.id.task_name;
      TextView taskName = ViewBindings.findChildViewById(rootView, id);
      if (taskName == null) {
        break missingId;
      }

      id = R.id.working_hours;
      TextView workingHours = ViewBindings.findChildViewById(rootView, id);
      if (workingHours == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The root is passed twice: once as the
      // private root and once as rootView1.
      return new ItemMyPerformanceListStyle2LayoutBinding((LinearLayout) rootView, infoView1,
          infoView2, materialCode, materialName, performance, performance2, procedureName,
          productionBatchCode, registerDate, registerPerson, remark, rootView1, standardInfo,
          submitInfo, submitTime, taskName, workingHours);
    }
    // id holds the id from the failed lookup. For example, if submit_time is absent, id is
    // R.id.submit_time when the break happens, so the message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
