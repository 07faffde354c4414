/*
 * Maps the views of the activity_add_bao_yang_task layout onto typed final fields: nineteen child
 * views plus the LinearLayout root. One child is an included toolbar exposed as an
 * IncludeToolbarBinding, and another is a SwipeRecyclerView. The inflate overloads build the tree
 * from the layout and pass its root to bind, which can also take a tree inflated elsewhere. bind
 * resolves each required id in a fixed order. It either returns a complete instance or stops at
 * the first id it cannot find and throws with that id's resource name, so callers never get a
 * partial binding.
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

public final class ActivityAddBaoYangTaskBinding implements ViewBinding {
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
   * Holds the included toolbar's nested binding rather than the raw view, so the toolbar's own
   * children are reached through it.
   */
  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout infoLl;

  /**
   * Typed as SwipeRecyclerView, so the layout must declare that class at recycler_view or the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final SwipeRecyclerView recyclerView;

  @NonNull
  public final ImageView scanBtn;

  @NonNull
  public final LinearLayout selectDevice;

  /**
   * select_device1 is a separate required id from select_device; both must exist in the layout.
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
   * Private so that bind is the only source of instances; because bind passes only views it found,
   * all twenty references are non-null.
   */
  private ActivityAddBaoYangTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView addTv,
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

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBaoYangTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBaoYangTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so this returns the layout root that bind expects
    // instead of parent; parent, when given, still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_add_bao_yang_task, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; a null parent throws
      // NullPointerException here before any binding happens.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBaoYangTaskBinding bind(@NonNull View rootView) {
    int id;
    // Every step sets id before its lookup, so a break leaves id at the first missing view. For
    // example, if add_tv through include_toolbar resolve but info_ll does not, the exception names
    // info_ll and the remaining ten lookups never run.
    missingId: {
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
      // The toolbar's own children are resolved by IncludeToolbarBinding.bind; any exception it
      // raises passes straight out of this method.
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

      // Assumes the layout's root is a LinearLayout; another root type throws ClassCastException
      // here.
      return new ActivityAddBaoYangTaskBinding((LinearLayout) rootView, addTv, backTv, bottomView,
          deviceCodeTv, deviceModeTv, deviceNameTv, gradeTv, binding_includeToolbar, infoLl,
          recyclerView, scanBtn, selectDevice, selectDevice1, selectGrade, selectTemplate, submitTv,
          templateTv, workCenterTv, workshopTv);
    }
    // Reached only via break; getResourceName turns the numeric id into its name so the message
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
