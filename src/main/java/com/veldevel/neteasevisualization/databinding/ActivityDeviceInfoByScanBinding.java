/*
 * Binds the activity_device_info_by_scan layout to thirty typed fields: text and image views, four
 * plain View fields, one nested toolbar binding, and four groups that each pair a LinearLayout, a
 * RecyclerView and a TextView under the check, maintain, repair and use-count names. inflate
 * builds the view tree and passes the root to bind, which looks up every id in a fixed order,
 * binds the toolbar include through CommonToolbarBinding, and only then calls the private
 * constructor. The first absent id ends bind with a NullPointerException naming it, so no instance
 * is built with a missing view.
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

public final class ActivityDeviceInfoByScanBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the inflated root to it; getRoot returns this
   * field with that narrower type, so callers can use ConstraintLayout methods without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * One of three parallel TextViews, with maintainRecent3Tag and repairRecent3Tag near the end of
   * the field list, one for each of the check, maintain and repair groups.
   */
  @NonNull
  public final TextView checkRecent3Tag;

  @NonNull
  public final LinearLayout deviceAddBindTool;

  /**
   * A nested binding, not a View: the id marks an included layout, and CommonToolbarBinding.bind
   * resolves that include's own children, so its views are reached through this field one level
   * down.
   */
  @NonNull
  public final CommonToolbarBinding deviceInfoByScanToolBar;

  /**
   * Start of the check group: this LinearLayout, deviceInfoCheckRecyclerView and
   * deviceInfoCheckTag; the maintain, repair and use-count groups further down repeat the same
   * LinearLayout, RecyclerView, TextView pattern.
   */
  @NonNull
  public final LinearLayout deviceInfoCheckLayout;

  @NonNull
  public final RecyclerView deviceInfoCheckRecyclerView;

  @NonNull
  public final TextView deviceInfoCheckTag;

  @NonNull
  public final TextView deviceInfoCode;

  /**
   * The four gray views are held as plain View, so only View methods such as setVisibility are
   * available on them without a cast; bind requires all four, numbered 0 to 3.
   */
  @NonNull
  public final View deviceInfoGrayView0;

  @NonNull
  public final View deviceInfoGrayView1;

  @NonNull
  public final View deviceInfoGrayView2;

  @NonNull
  public final View deviceInfoGrayView3;

  /**
   * The maintain group, built the same way as the check group above it.
   */
  @NonNull
  public final LinearLayout deviceInfoMaintainLayout;

  @NonNull
  public final RecyclerView deviceInfoMaintainRecyclerView;

  @NonNull
  public final TextView deviceInfoMaintainTag;

  @NonNull
  public final TextView deviceInfoModel;

  @NonNull
  public final TextView deviceInfoMoreUseCount;

  @NonNull
  public final TextView deviceInfoName;

  /**
   * The repair group, again a LinearLayout, a RecyclerView and a TextView tag.
   */
  @NonNull
  public final LinearLayout deviceInfoRepairLayout;

  @NonNull
  public final RecyclerView deviceInfoRepairRecyclerView;

  @NonNull
  public final TextView deviceInfoRepairTag;

  /**
   * Three parallel TextViews named scan-add, one each for the check, maintain and repair groups.
   */
  @NonNull
  public final TextView deviceInfoScanAddCheck;

  @NonNull
  public final TextView deviceInfoScanAddMaintain;

  @NonNull
  public final TextView deviceInfoScanAddRepair;

  /**
   * The use-count group breaks the naming pattern: its RecyclerView field is
   * deviceInfoUseCountList rather than ending in RecyclerView, which matters when searching for
   * it.
   */
  @NonNull
  public final LinearLayout deviceInfoUseCountLayout;

  @NonNull
  public final RecyclerView deviceInfoUseCountList;

  @NonNull
  public final TextView deviceInfoUseCountTag;

  @NonNull
  public final TextView deviceInfoWarranty;

  /**
   * The only ImageView field; bind assigns its lookup result to an ImageView variable, so the view
   * with this id must be an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView deviceScanInfoImage;

  @NonNull
  public final TextView maintainRecent3Tag;

  @NonNull
  public final TextView repairRecent3Tag;

  /**
   * Private, with thirty-one parameters in the same order as the fields; bind is the only caller
   * and passes them by position, and because many neighbouring parameters share the TextView type,
   * a swapped pair in that call would still compile and put the wrong view in a field.
   */
  private ActivityDeviceInfoByScanBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkRecent3Tag, @NonNull LinearLayout deviceAddBindTool,
      @NonNull CommonToolbarBinding deviceInfoByScanToolBar,
      @NonNull LinearLayout deviceInfoCheckLayout,
      @NonNull RecyclerView deviceInfoCheckRecyclerView, @NonNull TextView deviceInfoCheckTag,
      @NonNull TextView deviceInfoCode, @NonNull View deviceInfoGrayView0,
      @NonNull View deviceInfoGrayView1, @NonNull View deviceInfoGrayView2,
      @NonNull View deviceInfoGrayView3, @NonNull LinearLayout deviceInfoMaintainLayout,
      @NonNull RecyclerView deviceInfoMaintainRecyclerView,
      @NonNull TextView deviceInfoMaintainTag, @NonNull TextView deviceInfoModel,
      @NonNull TextView deviceInfoMoreUseCount, @NonNull TextView deviceInfoName,
      @NonNull LinearLayout deviceInfoRepairLayout,
      @NonNull RecyclerView deviceInfoRepairRecyclerView, @NonNull TextView deviceInfoRepairTag,
      @NonNull TextView deviceInfoScanAddCheck, @NonNull TextView deviceInfoScanAddMaintain,
      @NonNull TextView deviceInfoScanAddRepair, @NonNull LinearLayout deviceInfoUseCountLayout,
      @NonNull RecyclerView deviceInfoUseCountList, @NonNull TextView deviceInfoUseCountTag,
      @NonNull TextView deviceInfoWarranty, @NonNull ImageView deviceScanInfoImage,
      @NonNull TextView maintainRecent3Tag, @NonNull TextView repairRecent3Tag) {
    this.rootView = rootView;
    this.checkRecent3Tag = checkRecent3Tag;
    this.deviceAddBindTool = deviceAddBindTool;
    this.deviceInfoByScanToolBar = deviceInfoByScanToolBar;
    this.deviceInfoCheckLayout = deviceInfoCheckLayout;
    this.deviceInfoCheckRecyclerView = deviceInfoCheckRecyclerView;
    this.deviceInfoCheckTag = deviceInfoCheckTag;
    this.deviceInfoCode = deviceInfoCode;
    this.deviceInfoGrayView0 = deviceInfoGrayView0;
    this.deviceInfoGrayView1 = deviceInfoGrayView1;
    this.deviceInfoGrayView2 = deviceInfoGrayView2;
    this.deviceInfoGrayView3 = deviceInfoGrayView3;
    this.deviceInfoMaintainLayout = deviceInfoMaintainLayout;
    this.deviceInfoMaintainRecyclerView = deviceInfoMaintainRecyclerView;
    this.deviceInfoMaintainTag = deviceInfoMaintainTag;
    this.deviceInfoModel = deviceInfoModel;
    this.deviceInfoMoreUseCount = deviceInfoMoreUseCount;
    this.deviceInfoName = deviceInfoName;
    this.deviceInfoRepairLayout = deviceInfoRepairLayout;
    this.deviceInfoRepairRecyclerView = deviceInfoRepairRecyclerView;
    this.deviceInfoRepairTag = deviceInfoRepairTag;
    this.deviceInfoScanAddCheck = deviceInfoScanAddCheck;
    this.deviceInfoScanAddMaintain = deviceInfoScanAddMaintain;
    this.deviceInfoScanAddRepair = deviceInfoScanAddRepair;
    this.deviceInfoUseCountLayout = deviceInfoUseCountLayout;
    this.deviceInfoUseCountList = deviceInfoUseCountList;
    this.deviceInfoUseCountTag = deviceInfoUseCountTag;
    this.deviceInfoWarranty = deviceInfoWarranty;
    this.deviceScanInfoImage = deviceScanInfoImage;
    this.maintainRecent3Tag = maintainRecent3Tag;
    this.repairRecent3Tag = repairRecent3Tag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDeviceInfoByScanBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root gets no parent layout parameters and
    // stays detached until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDeviceInfoByScanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater: passing false keeps the inflated root as
    // the return value, since with true the inflater would return parent, while parent still
    // supplies layout parameters.
    View root = inflater.inflate(R.layout.activity_device_info_by_scan, parent, false);
    // Requires a non-null parent when true, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDeviceInfoByScanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is overwritten before each lookup, so after any break it holds exactly the id that came
    // back null. The ids run in alphabetical order of their names, from check_recent3_tag to
    // repair_recent3_tag; if both device_info_code and device_info_warranty are missing, only
    // device_info_code is reported, and the warranty view surfaces on a later run once the code
    // view exists.
    missingId: {
      // Assigning the result to a TextView variable casts it, so a view with this id but an
      // unrelated class fails with a ClassCastException rather than the missing-view exception
      // below.
      id = R.id.check_recent3_tag;
      TextView checkRecent3Tag = ViewBindings.findChildViewById(rootView, id);
      if (checkRecent3Tag == null) {
        break missingId;
      }

      id = R.id.device_add_bind_tool;
      LinearLayout deviceAddBindTool = ViewBindings.findChildViewById(rootView, id);
      if (deviceAddBindTool == null) {
        break missingId;
      }

      id = R.id.device_info_by_scan_tool_bar;
      View deviceInfoByScanToolBar = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoByScanToolBar == null) {
        break missingId;
      }
      // The toolbar include is bound here, before the later ids are looked up; if
      // CommonToolbarBinding.bind throws for a missing child of the include, no id after
      // device_info_by_scan_tool_bar is checked.
      CommonToolbarBinding binding_deviceInfoByScanToolBar = CommonToolbarBinding.bind(deviceInfoByScanToolBar);

      id = R.id.device_info_check_layout;
      LinearLayout deviceInfoCheckLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoCheckLayout == null) {
        break missingId;
      }

      id = R.id.device_info_check_recycler_view;
      RecyclerView deviceInfoCheckRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoCheckRecyclerView == null) {
        break missingId;
      }

      id = R.id.device_info_check_tag;
      TextView deviceInfoCheckTag = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoCheckTag == null) {
        break missingId;
      }

      id = R.id.device_info_code;
      TextView deviceInfoCode = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoCode == null) {
        break missingId;
      }

      // The gray views are looked up into plain View variables, so the only check here is that a
      // view with each id exists, whatever its class.
      id = R.id.device_info_gray_view0;
      View deviceInfoGrayView0 = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoGrayView0 == null) {
        break missingId;
      }

      id = R.id.device_info_gray_view1;
      View deviceInfoGrayView1 = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoGrayView1 == null) {
        break missingId;
      }

      id = R.id.device_info_gray_view2;
      View deviceInfoGrayView2 = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoGrayView2 == null) {
        break missingId;
      }

      id = R.id.device_info_gray_view3;
      View deviceInfoGrayView3 = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoGrayView3 == null) {
        break missingId;
      }

      id = R.id.device_info_maintain_layout;
      LinearLayout deviceInfoMaintainLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoMaintainLayout == null) {
        break missingId;
      }

      id = R.id.device_info_maintain_recycler_view;
      RecyclerView deviceInfoMaintainRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoMaintainRecyclerView == null) {
        break missingId;
      }

      id = R.id.device_info_maintain_tag;
      TextView deviceInfoMaintainTag = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoMaintainTag == null) {
        break missingId;
      }

      id = R.id.device_info_model;
      TextView deviceInfoModel = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoModel == null) {
        break missingId;
      }

      id = R.id.device_info_more_use_count;
      TextView deviceInfoMoreUseCount = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoMoreUseCount == null) {
        break missingId;
      }

      id = R.id.device_info_name;
      TextView deviceInfoName = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoName == null) {
        break missingId;
      }

      id = R.id.device_info_repair_layout;
      LinearLayout deviceInfoRepairLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoRepairLayout == null) {
        break missingId;
      }

      id = R.id.device_info_repair_recycler_view;
      RecyclerView deviceInfoRepairRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoRepairRecyclerView == null) {
        break missingId;
      }

      id = R.id.device_info_repair_tag;
      TextView deviceInfoRepairTag = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoRepairTag == null) {
        break missingId;
      }

      id = R.id.device_info_scan_add_check;
      TextView deviceInfoScanAddCheck = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoScanAddCheck == null) {
        break missingId;
      }

      id = R.id.device_info_scan_add_maintain;
      TextView deviceInfoScanAddMaintain = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoScanAddMaintain == null) {
        break missingId;
      }

      id = R.id.device_info_scan_add_repair;
      TextView deviceInfoScanAddRepair = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoScanAddRepair == null) {
        break missingId;
      }

      id = R.id.device_info_use_count_layout;
      LinearLayout deviceInfoUseCountLayout = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoUseCountLayout == null) {
        break missingId;
      }

      id = R.id.device_info_use_count_list;
      RecyclerView deviceInfoUseCountList = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoUseCountList == null) {
        break missingId;
      }

      id = R.id.device_info_use_count_tag;
      TextView deviceInfoUseCountTag = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoUseCountTag == null) {
        break missingId;
      }

      id = R.id.device_info_warranty;
      TextView deviceInfoWarranty = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfoWarranty == null) {
        break missingId;
      }

      // The image id sorts after all device_info_ ids, which is why it is checked near the end
      // instead of beside the other device_info views.
      id = R.id.device_scan_info_image;
      ImageView deviceScanInfoImage = ViewBindings.findChildViewById(rootView, id);
      if (deviceScanInfoImage == null) {
        break missingId;
      }

      id = R.id.maintain_recent3_tag;
      TextView maintainRecent3Tag = ViewBindings.findChildViewById(rootView, id);
      if (maintainRecent3Tag == null) {
        break missingId;
      }

      id = R.id.repair_recent3_tag;
      TextView repairRecent3Tag = ViewBindings.findChildViewById(rootView, id);
      if (repairRecent3Tag == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded; the cast of rootView throws
      // ClassCastException if the layout's root is not a ConstraintLayout, and the arguments must
      // follow the constructor's parameter order exactly.
      return new ActivityDeviceInfoByScanBinding((ConstraintLayout) rootView, checkRecent3Tag,
          deviceAddBindTool, binding_deviceInfoByScanToolBar, deviceInfoCheckLayout,
          deviceInfoCheckRecyclerView, deviceInfoCheckTag, deviceInfoCode, deviceInfoGrayView0,
          deviceInfoGrayView1, deviceInfoGrayView2, deviceInfoGrayView3, deviceInfoMaintainLayout,
          deviceInfoMaintainRecyclerView, deviceInfoMaintainTag, deviceInfoModel,
          deviceInfoMoreUseCount, deviceInfoName, deviceInfoRepairLayout,
          deviceInfoRepairRecyclerView, deviceInfoRepairTag, deviceInfoScanAddCheck,
          deviceInfoScanAddMaintain, deviceInfoScanAddRepair, deviceInfoUseCountLayout,
          deviceInfoUseCountList, deviceInfoUseCountTag, deviceInfoWarranty, deviceScanInfoImage,
          maintainRecent3Tag, repairRecent3Tag);
    }
    // getResourceName expands the int id into package:type/entry form; for example a missing
    // repair_recent3_tag yields a message ending in id/repair_recent3_tag.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
