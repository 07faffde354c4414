/*
 * Binds the activity_wei_xiu_detail layout to a set of typed, non-null fields. The layout has a
 * LinearLayout root, many TextViews, several LinearLayout containers, one EditText, a RadioGroup
 * with two RadioButton fields, and an included toolbar held as an IncludeToolbarBinding. inflate
 * builds the view tree and passes it to bind. bind walks the ids in a fixed alphabetical order and
 * builds the binding only when every one is found. On the first absent id it stops and throws an
 * exception that names that id, so a partly filled binding is never returned.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivityWeiXiuDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomItem0Tv;

  @NonNull
  public final TextView bottomItem1Tv;

  @NonNull
  public final TextView bottomItem2Tv;

  @NonNull
  public final LinearLayout bottomLl;

  @NonNull
  public final TextView changePartTv;

  @NonNull
  public final LinearLayout contentLl;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView descriptionTv;

  @NonNull
  public final TextView deviceCodeTv;

  @NonNull
  public final TextView deviceModeTv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView errorCodeTv;

  /**
   * This is a nested binding for an include rather than a plain view. Its inner views are read
   * through its own fields, not found again from this root.
   */
  @NonNull
  public final IncludeToolbarBinding includeToolbar;

  @NonNull
  public final LinearLayout infoLl;

  @NonNull
  public final TextView lineTv;

  /**
   * noRb, radioRg and yesRb are looked up separately, and bind does not check how they are nested.
   * The binding stores no selection, so checked state must be read from these views when it is
   * needed.
   */
  @NonNull
  public final RadioButton noRb;

  @NonNull
  public final LinearLayout partView;

  @NonNull
  public final RadioGroup radioRg;

  @NonNull
  public final EditText remarkEt;

  @NonNull
  public final LinearLayout remarkLl;

  @NonNull
  public final TextView repairTitleTv;

  @NonNull
  public final TextView repairmanTv;

  @NonNull
  public final LinearLayout selectDevice;

  /**
   * selectDevice1 and selectDevice are two distinct views with their own ids, select_device1 and
   * select_device, and each must be present.
   */
  @NonNull
  public final LinearLayout selectDevice1;

  @NonNull
  public final LinearLayout selectGrade;

  @NonNull
  public final LinearLayout selectRepairman;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final LinearLayout stopView;

  @NonNull
  public final TextView workCenterTv;

  @NonNull
  public final TextView workshopTv;

  @NonNull
  public final RadioButton yesRb;

  /**
   * Most parameters share the types TextView or LinearLayout, so swapping two of them in a call
   * would still compile but would bind the wrong view to a field. The only call, in bind, passes
   * them in the same alphabetical order as the lookups.
   */
  private ActivityWeiXiuDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomItem0Tv, @NonNull TextView bottomItem1Tv,
      @NonNull TextView bottomItem2Tv, @NonNull LinearLayout bottomLl,
      @NonNull TextView changePartTv, @NonNull LinearLayout contentLl, @NonNull TextView contentTv,
      @NonNull TextView descriptionTv, @NonNull TextView deviceCodeTv,
      @NonNull TextView deviceModeTv, @NonNull TextView deviceNameTv, @NonNull TextView endTimeTv,
      @NonNull TextView errorCodeTv, @NonNull IncludeToolbarBinding includeToolbar,
      @NonNull LinearLayout infoLl, @NonNull TextView lineTv, @NonNull RadioButton noRb,
      @NonNull LinearLayout partView, @NonNull RadioGroup radioRg, @NonNull EditText remarkEt,
      @NonNull LinearLayout remarkLl, @NonNull TextView repairTitleTv,
      @NonNull TextView repairmanTv, @NonNull LinearLayout selectDevice,
      @NonNull LinearLayout selectDevice1, @NonNull LinearLayout selectGrade,
      @NonNull LinearLayout selectRepairman, @NonNull TextView startTimeTv,
      @NonNull LinearLayout stopView, @NonNull TextView workCenterTv, @NonNull TextView workshopTv,
      @NonNull RadioButton yesRb) {
    this.rootView = rootView;
    this.bottomItem0Tv = bottomItem0Tv;
    this.bottomItem1Tv = bottomItem1Tv;
    this.bottomItem2Tv = bottomItem2Tv;
    this.bottomLl = bottomLl;
    this.changePartTv = changePartTv;
    this.contentLl = contentLl;
    this.contentTv = contentTv;
    this.descriptionTv = descriptionTv;
    this.deviceCodeTv = deviceCodeTv;
    this.deviceModeTv = deviceModeTv;
    this.deviceNameTv = deviceNameTv;
    this.endTimeTv = endTimeTv;
    this.errorCodeTv = errorCodeTv;
    this.includeToolbar = includeToolbar;
    this.infoLl = infoLl;
    this.lineTv = lineTv;
    this.noRb = noRb;
    this.partView = partView;
    this.radioRg = radioRg;
    this.remarkEt = remarkEt;
    this.remarkLl = remarkLl;
    this.repairTitleTv = repairTitleTv;
    this.repairmanTv = repairmanTv;
    this.selectDevice = selectDevice;
    this.selectDevice1 = selectDevice1;
    this.selectGrade = selectGrade;
    this.selectRepairman = selectRepairman;
    this.startTimeTv = startTimeTv;
    this.stopView = stopView;
    this.workCenterTv = workCenterTv;
    this.workshopTv = workshopTv;
    this.yesRb = yesRb;
  }

  /**
   * This returns the view that was given to bind, already cast to LinearLayout.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWeiXiuDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is created without a parent, so it is neither attached nor given a container's
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWeiXiuDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater use the parent for the root's layout params
    // while leaving the attaching to the branch below.
    View root = inflater.inflate(R.layout.activity_wei_xiu_detail, parent, false);
    // A true attachToParent with a null parent fails at addView with a NullPointerException,
    // before any lookup runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWeiXiuDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A labeled block replaces one error path per view. Every failed lookup breaks out to the same
    // two lines after the block, and only full success reaches the return inside it.
    missingId: {
      // Each step sets id first, so after a break id names the lookup that returned null. Because
      // the steps follow alphabetical id order, bottom_item0_tv is the first checked and yes_rb
      // the last.
      id = R.id.bottom_item0_tv;
      TextView bottomItem0Tv = ViewBindings.findChildViewById(rootView, id);
      if (bottomItem0Tv == null) {
        break missingId;
      }

      id = R.id.bottom_item1_tv;
      TextView bottomItem1Tv = ViewBindings.findChildViewById(rootView, id);
      if (bottomItem1Tv == null) {
        break missingId;
      }

      id = R.id.bottom_item2_tv;
      TextView bottomItem2Tv = ViewBindings.findChildViewById(rootView, id);
      if (bottomItem2Tv == null) {
        break missingId;
      }

      id = R.id.bottom_ll;
      LinearLayout bottomLl = ViewBindings.findChildViewById(rootView, id);
      if (bottomLl == null) {
        break missingId;
      }

      id = R.id.change_part_tv;
      TextView changePartTv = ViewBindings.findChildViewById(rootView, id);
      if (changePartTv == null) {
        break missingId;
      }

      id = R.id.content_ll;
      LinearLayout contentLl = ViewBindings.findChildViewById(rootView, id);
      if (contentLl == null) {
        break missingId;
      }

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.description_tv;
      TextView descriptionTv = ViewBindings.findChildViewById(rootView, id);
      if (descriptionTv == null) {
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

      id = R.id.end_time_tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.error_code_tv;
      TextView errorCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (errorCodeTv == null) {
        break missingId;
      }

      // The include is found as a plain View first, because its nested binding can only be created
      // from a view that exists.
      id = R.id.include_toolbar;
      View includeToolbar = ViewBindings.findChildViewById(rootView, id);
      if (includeToolbar == null) {
        break missingId;
      }
      // If IncludeToolbarBinding.bind throws, that exception leaves this method directly and the
      // missing-id path below is not used.
      IncludeToolbarBinding binding_includeToolbar = IncludeToolbarBinding.bind(includeToolbar);

      id = R.id.info_ll;
      LinearLayout infoLl = ViewBindings.findChildViewById(rootView, id);
      if (infoLl == null) {
        break missingId;
      }

      id = R.id.line_tv;
      TextView lineTv = ViewBindings.findChildViewById(rootView, id);
      if (lineTv == null) {
        break missingId;
      }

      id = R.id.no_rb;
      RadioButton noRb = ViewBindings.findChildViewById(rootView, id);
      if (noRb == null) {
        break missingId;
      }

      id = R.id.part_view;
      LinearLayout partView = ViewBindings.findChildViewById(rootView, id);
      if (partView == null) {
        break missingId;
      }

      id = R.id.radio_rg;
      RadioGroup radioRg = ViewBindings.findChildViewById(rootView, id);
      if (radioRg == null) {
        break missingId;
      }

      id = R.id.remark_et;
      EditText remarkEt = ViewBindings.findChildViewById(rootView, id);
      if (remarkEt == null) {
        break missingId;
      }

      id = R.id.remark_ll;
      LinearLayout remarkLl = ViewBindings.findChildViewById(rootView, id);
      if (remarkLl == null) {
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

      id = R.id.select_repairman;
      LinearLayout selectRepairman = ViewBindings.findChildViewById(rootView, id);
      if (selectRepairman == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.stop_view;
      LinearLayout stopView = ViewBindings.findChildViewById(rootView, id);
      if (stopView == null) {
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

      // yes_rb is the last lookup, so passing this check is the only route to the constructor.
      id = R.id.yes_rb;
      RadioButton yesRb = ViewBindings.findChildViewById(rootView, id);
      if (yesRb == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so another root type gives a ClassCastException. The
      // arguments follow the constructor's alphabetical order, with the nested toolbar binding
      // passed in place of the found include view.
      return new ActivityWeiXiuDetailBinding((LinearLayout) rootView, bottomItem0Tv, bottomItem1Tv,
          bottomItem2Tv, bottomLl, changePartTv, contentLl, contentTv, descriptionTv, deviceCodeTv,
          deviceModeTv, deviceNameTv, endTimeTv, errorCodeTv, binding_includeToolbar, infoLl,
          lineTv, noRb, partView, radioRg, remarkEt, remarkLl, repairTitleTv, repairmanTv,
          selectDevice, selectDevice1, selectGrade, selectRepairman, startTimeTv, stopView,
          workCenterTv, workshopTv, yesRb);
    }
    // getResourceName turns the stored id into a name of the form package:id/entry. For example, a
    // missing remark_et gives a message ending in id/remark_et. A NullPointerException is thrown
    // even though nothing was dereferenced.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
