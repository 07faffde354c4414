/*
 * Holds direct references to the views of the add_dian_jian_task layout, so callers reach them as
 * typed fields instead of repeated id lookups. Both inflate overloads create the view tree and end
 * in bind. bind finds each required child by id, wraps the included toolbar in its own
 * IncludeToolbarBinding, and builds the object through the private constructor. Once built, every
 * field is final and points into the one tree returned by getRoot. A required view that cannot be
 * found stops binding with a NullPointerException naming its id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * Instances can only come from bind, because the constructor is private. Each instance belongs to
 * one inflated tree, and its fields are never reassigned.
 */
public final class ActivityAddDianJianTaskBinding implements ViewBinding {
  /**
   * Outermost LinearLayout of the layout. It is kept private and exposed only through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addTv;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView deviceCodeTv;

  @NonNull
  public final TextView deviceModeTv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView gradeTv;

  /**
   * This is the binding of the included toolbar, not a View. bind builds it from the view found
   * under include_toolbar, so toolbar children are reached through this field.
   */
  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout infoLl;

  /**
   * Typed as the library's SwipeRecyclerView, so its own methods are available on this field
   * without a cast.
   */
  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final ImageView scanBtn;

  @NonNull
  public final LinearLayout selectDevice;

  /**
   * Separate from selectDevice; both ids must exist in the layout or bind fails.
   */
  @NonNull
  public final LinearLayout selectDevice1;

  @NonNull
  public final LinearLayout selectGrade;

  @NonNull
  public final LinearLayout selectTemplate;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView templateTv;

  @NonNull
  public final TextView workCenterTv;

  @NonNull
  public final TextView workshopTv;

  /**
   * Reached only from bind, after every lookup has returned non-null, so no argument here is null.
   */
  private ActivityAddDianJianTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView addTv,
      @NonNull TextView backTv, @NonNull LinearLayout bottomView, @NonNull TextView deviceCodeTv,
      @NonNull TextView deviceModeTv, @NonNull TextView deviceNameTv, @NonNull TextView gradeTv,
      @NonNull IncludeToolbarBinding includeToolbar, @NonNull LinearLayout infoLl,
      @NonNull SwipeRecyclerView recyclerView, @NonNull ImageView scanBtn,
      @NonNull LinearLayout selectDevice, @NonNull LinearLayout selectDevice1,
      @NonNull LinearLayout selectGrade, @NonNull LinearLayout selectTemplate,
      @NonNull TextView submitTv, @NonNull TextView templateTv, @NonNull TextView workCenterTv,
      @NonNull TextView workshopTv) {
    this.rootView = rootView;
    this.addTv = addTv;
    this.backTv = backTv;
    this.bottomView = bottomView;
    this.deviceCodeTv = deviceCodeTv;
    this.deviceModeTv = deviceModeTv;
    this.deviceNameTv = deviceNameTv;
    this.gradeTv = gradeTv;
    this.includeToolbar = includeToolbar;
    this.infoLl = infoLl;
    this.recyclerView = recyclerView;
    this.scanBtn = scanBtn;
    this.selectDevice = selectDevice;
    this.selectDevice1 = selectDevice1;
    this.selectGrade = selectGrade;
    this.selectTemplate = selectTemplate;
    this.submitTv = submitTv;
    this.templateTv = templateTv;
    this.workCenterTv = workCenterTv;
    this.workshopTv = workshopTv;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddDianJianTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attaching; the new tree gets no layout params
    // from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddDianJianTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent, which is what bind needs. A non-null parent only supplies layout params, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_add_dian_jian_task, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddDianJianTaskBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. For
      // example, if back_tv is absent, the block breaks with id equal to R.id.back_tv and the
      // message names that view.
      id = R.id.add_tv;
      TextView addTv = ViewBindings.findChildViewById(rootView, id);
      if (addTv == null) {
        break missingId;
      }

      id = R.id.back_tv;
      TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.device_code_tv;
      TextView deviceCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceCodeTv == null) {
        break missingId;
      }

      id = R.id.device_mode_tv;
      TextView deviceModeTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceModeTv == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.grade_tv;
      TextView gradeTv = ViewBindings.findChildViewById(rootView, id);
      if (gradeTv == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // The found view is turned into its own binding before continuing; the toolbar's children
      // are resolved by IncludeToolbarBinding, not here.
      IncludeToolbarBinding binding_includeToolbar = IncludeToolbarBinding.bind(includeToolbar);

      id = R.id.info_ll;
      LinearLayout infoLl = ViewBindings.findChildViewById(rootView, id);
      if (infoLl == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      SwipeRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scan_btn;
      ImageView scanBtn = ViewBindings.findChildViewById(rootView, id);
      if (scanBtn == null) {
        break missingId;
      }

      id = R.id.select_device;
      LinearLayout selectDevice = ViewBindings.findChildViewById(rootView, id);
      if (selectDevice == null) {
        break missingId;
      }

      id = R.id.select_device1;
      LinearLayout selectDevice1 = ViewBindings.findChildViewById(rootView, id);
      if (selectDevice1 == null) {
        break missingId;
      }

      id = R.id.select_grade;
      LinearLayout selectGrade = ViewBindings.findChildViewById(rootView, id);
      if (selectGrade == null) {
        break missingId;
      }

      id = R.id.select_template;
      LinearLayout selectTemplate = ViewBindings.findChildViewById(rootView, id);
      if (selectTemplate == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
        break missingId;
      }

      id = R.id.template_tv;
      TextView templateTv = ViewBindings.findChildViewById(rootView, id);
      if (templateTv == null) {
        break missingId;
      }

      id = R.id.work_center_tv;
      TextView workCenterTv = ViewBindings.findChildViewById(rootView, id);
      if (workCenterTv == null) {
        break missingId;
      }

      id = R.id.workshop_tv;
      TextView workshopTv = ViewBindings.findChildViewById(rootView, id);
      if (workshopTv == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout; any other root type throws
      // ClassCastException here, after every id was found.
      return new ActivityAddDianJianTaskBinding((LinearLayout) rootView, addTv, backTv, bottomView,
          deviceCodeTv, deviceModeTv, deviceNameTv, gradeTv, binding_includeToolbar, infoLl,
          recyclerView, scanBtn, selectDevice, selectDevice1, selectGrade, selectTemplate, submitTv,
          templateTv, workCenterTv, workshopTv);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
