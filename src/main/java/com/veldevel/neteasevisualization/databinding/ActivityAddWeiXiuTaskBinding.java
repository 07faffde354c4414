/*
 * Gives typed access to the views of the activity_add_wei_xiu_task layout, whose root is a
 * LinearLayout. The inflate overloads inflate that layout, optionally add it to a parent, and pass
 * the root to bind; bind can also be called on an existing root. bind looks up each required ID
 * under the root, wraps the include_toolbar view in an IncludeToolbarBinding, and builds the
 * instance only once all lookups succeed, otherwise throwing with the name of the first ID not
 * found. The resulting fields are final and set once.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

/**
 * Holds references only and adds no listeners or behaviour, so any handling of these views is set
 * up by whoever calls bind or inflate.
 */
public final class ActivityAddWeiXiuTaskBinding implements ViewBinding {
  /**
   * Root handed to bind, kept as a LinearLayout because bind casts it to one before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final EditText descriptionEt;

  @NonNull
  public final TextView deviceCodeTv;

  @NonNull
  public final TextView deviceModeTv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final EditText errorCodeEt;

  /**
   * Nested binding for the layout pulled in at include_toolbar, giving typed access to that
   * layout's own views.
   */
  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout infoLl;

  @NonNull
  public final RadioButton modeNoRb;

  @NonNull
  public final RadioGroup modeRadioRg;

  @NonNull
  public final RadioButton modeYesRb;

  @NonNull
  public final TextView repairTitleTv;

  @NonNull
  public final TextView repairmanTv;

  @NonNull
  public final ImageView scanBtn;

  @NonNull
  public final LinearLayout selectDevice;

  /**
   * Bound to its own ID, select_device1, separate from selectDevice; bind checks each of the two,
   * and both must exist.
   */
  @NonNull
  public final LinearLayout selectDevice1;

  @NonNull
  public final LinearLayout selectExaminer;

  @NonNull
  public final LinearLayout selectRepairman;

  @NonNull
  public final TextView submitTv;

  @NonNull
  public final TextView workCenterTv;

  @NonNull
  public final TextView workshopTv;

  /**
   * Private so every instance goes through bind's checks; it assigns the arguments to the fields
   * in the order they are declared.
   */
  private ActivityAddWeiXiuTaskBinding(@NonNull LinearLayout rootView, @NonNull TextView backTv,
      @NonNull EditText contentEt, @NonNull EditText descriptionEt, @NonNull TextView deviceCodeTv,
      @NonNull TextView deviceModeTv, @NonNull TextView deviceNameTv, @NonNull EditText errorCodeEt,
      @NonNull IncludeToolbarBinding includeToolbar, @NonNull LinearLayout infoLl,
      @NonNull RadioButton modeNoRb, @NonNull RadioGroup modeRadioRg, @NonNull RadioButton modeYesRb,
      @NonNull TextView repairTitleTv, @NonNull TextView repairmanTv, @NonNull ImageView scanBtn,
      @NonNull LinearLayout selectDevice, @NonNull LinearLayout selectDevice1,
      @NonNull LinearLayout selectExaminer, @NonNull LinearLayout selectRepairman,
      @NonNull TextView submitTv, @NonNull TextView workCenterTv, @NonNull TextView workshopTv) {
    this.rootView = rootView;
    this.backTv = backTv;
    this.contentEt = contentEt;
    this.descriptionEt = descriptionEt;
    this.deviceCodeTv = deviceCodeTv;
    this.deviceModeTv = deviceModeTv;
    this.deviceNameTv = deviceNameTv;
    this.errorCodeEt = errorCodeEt;
    this.includeToolbar = includeToolbar;
    this.infoLl = infoLl;
    this.modeNoRb = modeNoRb;
    this.modeRadioRg = modeRadioRg;
    this.modeYesRb = modeYesRb;
    this.repairTitleTv = repairTitleTv;
    this.repairmanTv = repairmanTv;
    this.scanBtn = scanBtn;
    this.selectDevice = selectDevice;
    this.selectDevice1 = selectDevice1;
    this.selectExaminer = selectExaminer;
    this.selectRepairman = selectRepairman;
    this.submitTv = submitTv;
    this.workCenterTv = workCenterTv;
    this.workshopTv = workshopTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same LinearLayout that bind received.
    return rootView;
  }

  @NonNull
  public static ActivityAddWeiXiuTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddWeiXiuTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attachToParent is true, because true would make the inflater return
    // the parent instead of the layout root that bind must receive; a non-null parent still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.activity_add_wei_xiu_task, parent, false);
    // Attaching happens only after inflating; parent must be non-null whenever this flag is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddWeiXiuTaskBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // Code after this block runs only when a break leaves it, since success returns from inside.
    missingId: {
      // Each step assigns id before its lookup, so the throw below names the exact ID that was
      // missing; lookups run in field name order, so if back_tv and workshop_tv were both absent,
      // back_tv is reported.
      id = R.id.back_tv;
      TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.content_et;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.description_et;
      EditText descriptionEt = ViewBindings.findChildViewById(rootView, id);
      if (descriptionEt == null) {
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

      id = R.id.error_code_et;
      EditText errorCodeEt = ViewBindings.findChildViewById(rootView, id);
      if (errorCodeEt == null) {
        break missingId;
      }

      id = R.id.include_toolbar;
      // The include is found as a plain View, and IncludeToolbarBinding.bind then resolves the
      // included layout's views from it.
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      IncludeToolbarBinding binding_includeToolbar = IncludeToolbarBinding.bind(includeToolbar);

      id = R.id.info_ll;
      LinearLayout infoLl = ViewBindings.findChildViewById(rootView, id);
      if (infoLl == null) {
        break missingId;
      }

      id = R.id.mode_no_rb;
      RadioButton modeNoRb = ViewBindings.findChildViewById(rootView, id);
      if (modeNoRb == null) {
        break missingId;
      }

      id = R.id.mode_radio_rg;
      RadioGroup modeRadioRg = ViewBindings.findChildViewById(rootView, id);
      if (modeRadioRg == null) {
        break missingId;
      }

      id = R.id.mode_yes_rb;
      RadioButton modeYesRb = ViewBindings.findChildViewById(rootView, id);
      if (modeYesRb == null) {
        break missingId;
      }

      id = R.id.repair_title_tv;
      TextView repairTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (repairTitleTv == null) {
        break missingId;
      }

      id = R.id.repairman_tv;
      TextView repairmanTv = ViewBindings.findChildViewById(rootView, id);
      if (repairmanTv == null) {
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

      id = R.id.select_examiner;
      LinearLayout selectExaminer = ViewBindings.findChildViewById(rootView, id);
      if (selectExaminer == null) {
        break missingId;
      }

      id = R.id.select_repairman;
      LinearLayout selectRepairman = ViewBindings.findChildViewById(rootView, id);
      if (selectRepairman == null) {
        break missingId;
      }

      id = R.id.submit_tv;
      TextView submitTv = ViewBindings.findChildViewById(rootView, id);
      if (submitTv == null) {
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

      // All lookups have passed, so each argument is non-null; the cast needs rootView to be a
      // LinearLayout, which holds for the root from inflate.
      return new ActivityAddWeiXiuTaskBinding((LinearLayout) rootView, backTv, contentEt,
          descriptionEt, deviceCodeTv, deviceModeTv, deviceNameTv, errorCodeEt, binding_includeToolbar,
          infoLl, modeNoRb, modeRadioRg, modeYesRb, repairTitleTv, repairmanTv, scanBtn,
          selectDevice, selectDevice1, selectExaminer, selectRepairman, submitTv, workCenterTv,
          workshopTv);
    }
    // Converts the numeric ID to its resource name in package:type/entry form, so a missing
    // submit_tv yields a message ending in id/submit_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
