/*
 * Binds the twenty required views of the activity_warehouse_detail2 layout under a
 * CoordinatorLayout root. The views include a Material AppBarLayout, an appcompat Toolbar, a
 * Material TabLayout, a ViewPager, a RecyclerView, several text and image views, and a bottom
 * LinearLayout with two text views. inflate builds the tree and passes its root to bind. bind
 * looks up every child by id in a fixed order and gives them all to the private constructor, or
 * throws naming the first id it could not find. Callers reach the root through getRoot and each
 * view through its final field.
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
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.veldevel.neteasevisualization.R;

/**
 * Binding for the activity_warehouse_detail2 layout.
 */
public final class ActivityWarehouseDetail2Binding implements ViewBinding {
  /**
   * This is the CoordinatorLayout root. bind casts the passed root to this type, so a layout whose
   * top element is any other class fails there.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView qualityAddSingle;

  @NonNull
  public final TextView qualityCount;

  /**
   * AppBarLayout and the Toolbar field are held as their own types, so callers can use their APIs
   * without casting.
   */
  @NonNull
  public final AppBarLayout qualityDetailAppbar;

  @NonNull
  public final LinearLayout qualityDetailDescLl;

  /**
   * Typed as a plain View, so any view class under quality_detail_head_bg_view satisfies the
   * lookup, and only its absence fails.
   */
  @NonNull
  public final View qualityDetailHeadBgView;

  @NonNull
  public final ImageView qualityDetailLeft;

  @NonNull
  public final TextView qualityDetailProcedure;

  @NonNull
  public final TextView qualityDetailProcedureTag;

  @NonNull
  public final TextView qualityDetailProductionName;

  @NonNull
  public final TextView qualityDetailSummaryListTitle;

  @NonNull
  public final TextView qualityDetailTime;

  @NonNull
  public final TextView qualityDetailTitle;

  @NonNull
  public final TextView qualityDetailType;

  /**
   * This is the Material TabLayout, not the SlidingTabLayout used by the transaction center
   * binding. Nothing in this class connects it to the ViewPager field.
   */
  @NonNull
  public final TabLayout qualitySingleTabLayout;

  @NonNull
  public final ViewPager qualitySinglesViewPager;

  @NonNull
  public final RecyclerView qualitySummaryListView;

  @NonNull
  public final Toolbar qualityToolbar;

  @NonNull
  public final LinearLayout warehouseDetailBottomLayout;

  @NonNull
  public final TextView warehouseDetailCheck;

  @NonNull
  public final TextView warehouseDetailEdit;

  /**
   * Only bind calls this private constructor, and only after every lookup has succeeded, so each
   * field of an existing binding is non-null.
   */
  private ActivityWarehouseDetail2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView qualityAddSingle, @NonNull TextView qualityCount,
      @NonNull AppBarLayout qualityDetailAppbar, @NonNull LinearLayout qualityDetailDescLl,
      @NonNull View qualityDetailHeadBgView, @NonNull ImageView qualityDetailLeft,
      @NonNull TextView qualityDetailProcedure, @NonNull TextView qualityDetailProcedureTag,
      @NonNull TextView qualityDetailProductionName,
      @NonNull TextView qualityDetailSummaryListTitle, @NonNull TextView qualityDetailTime,
      @NonNull TextView qualityDetailTitle, @NonNull TextView qualityDetailType,
      @NonNull TabLayout qualitySingleTabLayout, @NonNull ViewPager qualitySinglesViewPager,
      @NonNull RecyclerView qualitySummaryListView, @NonNull Toolbar qualityToolbar,
      @NonNull LinearLayout warehouseDetailBottomLayout, @NonNull TextView warehouseDetailCheck,
      @NonNull TextView warehouseDetailEdit) {
    this.rootView = rootView;
    this.qualityAddSingle = qualityAddSingle;
    this.qualityCount = qualityCount;
    this.qualityDetailAppbar = qualityDetailAppbar;
    this.qualityDetailDescLl = qualityDetailDescLl;
    this.qualityDetailHeadBgView = qualityDetailHeadBgView;
    this.qualityDetailLeft = qualityDetailLeft;
    this.qualityDetailProcedure = qualityDetailProcedure;
    this.qualityDetailProcedureTag = qualityDetailProcedureTag;
    this.qualityDetailProductionName = qualityDetailProductionName;
    this.qualityDetailSummaryListTitle = qualityDetailSummaryListTitle;
    this.qualityDetailTime = qualityDetailTime;
    this.qualityDetailTitle = qualityDetailTitle;
    this.qualityDetailType = qualityDetailType;
    this.qualitySingleTabLayout = qualitySingleTabLayout;
    this.qualitySinglesViewPager = qualitySinglesViewPager;
    this.qualitySummaryListView = qualitySummaryListView;
    this.qualityToolbar = qualityToolbar;
    this.warehouseDetailBottomLayout = warehouseDetailBottomLayout;
    this.warehouseDetailCheck = warehouseDetailCheck;
    this.warehouseDetailEdit = warehouseDetailEdit;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarehouseDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root is returned unattached, without layout params taken from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. attachToRoot
    // is false so that the returned view is the CoordinatorLayout root that bind casts, not the
    // parent. When attachToParent is true the parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_warehouse_detail2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarehouseDetail2Binding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name below.
    int id;
    // Twenty lookups run in field order, and the first one that returns null breaks out with id
    // left at its value. For example, if quality_toolbar is absent, sixteen lookups succeed and
    // the seventeenth breaks. The three warehouse_detail views are never checked.
    missingId: {
      id = R.id.quality_add_single;
      ImageView qualityAddSingle = ViewBindings.findChildViewById(rootView, id);
      if (qualityAddSingle == null) {
        break missingId;
      }

      id = R.id.quality_count;
      TextView qualityCount = ViewBindings.findChildViewById(rootView, id);
      if (qualityCount == null) {
        break missingId;
      }

      id = R.id.quality_detail_appbar;
      // The declared type of the variable sets the expected class. A view of another class under
      // quality_detail_appbar raises ClassCastException here rather than the missing-view error.
      AppBarLayout qualityDetailAppbar = ViewBindings.findChildViewById(rootView, id);
      if (qualityDetailAppbar == null) {
        break missingId;
      }

      id = R.id.quality_detail_desc_ll;
      LinearLayout qualityDetailDescLl = ViewBindings.findChildViewById(rootView, id);
      if (qualityDetailDescLl == null) {
        break missingId;
      }

      id = R.id.quality_detail_head_bg_view;
      View qualityDetailHeadBgView = ViewBindings.findChildViewById(rootView, id);
      if (qualityDetailHeadBgView == null) {
        break missingId;
      }

      id = R.id.quality_detail_left;
      ImageView qualityDetailLeft = ViewBindings.findChildViewById(rootView, id);
      if (qualityDetailLeft == null) {
        break missingId;
      }

      id = R.id.quality_detail_procedure;
      TextView qualityDetailProcedure = ViewBindings.findChildViewById(rootView, id);
      if (qualityDetailProcedure == null) {
        break missingId;
      }

      id = R.id.quality_detail_procedure_tag;
      TextView qualityDetailProcedureTag = ViewBindings.findChildViewById(rootView, id);
      if (qualityDetailProcedureTag == null) {
        break missingId;
      }

      id = R.id.quality_detail_production_name;
      TextView qualityDetailProductionName = ViewBindings.findChildViewById(rootView, id);
      if (qualityDetailProductionName == null) {
        break missingId;
      }

      id = R.id.quality_detail_summary_list_title;
      TextView qualityDetailSummaryListTitle = ViewBindings.findChildViewById(rootView, id);
      if (qualityDetailSummaryListTitle == null) {
        break missingId;
      }

      id = R.id.quality_detail_time;
      TextView qualityDetailTime = ViewBindings.findChildViewById(rootView, id);
      if (qualityDetailTime == null) {
        break missingId;
      }

      id = R.id.quality_detail_title;
      TextView qualityDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (qualityDetailTitle == null) {
        break missingId;
      }

      id = R.id.quality_detail_type;
      TextView qualityDetailType = ViewBindings.findChildViewById(rootView, id);
      if (qualityDetailType == null) {
        break missingId;
      }

      id = R.id.quality_single_tab_layout;
      TabLayout qualitySingleTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (qualitySingleTabLayout == null) {
        break missingId;
      }

      id = R.id.quality_singles_view_pager;
      ViewPager qualitySinglesViewPager = ViewBindings.findChildViewById(rootView, id);
      if (qualitySinglesViewPager == null) {
        break missingId;
      }

      id = R.id.quality_summary_list_view;
      RecyclerView qualitySummaryListView = ViewBindings.findChildViewById(rootView, id);
      if (qualitySummaryListView == null) {
        break missingId;
      }

      id = R.id.quality_toolbar;
      // This is the androidx.appcompat Toolbar, so the id must hold that class. The platform
      // android.widget.Toolbar is not assignable to it.
      Toolbar qualityToolbar = ViewBindings.findChildViewById(rootView, id);
      if (qualityToolbar == null) {
        break missingId;
      }

      id = R.id.warehouse_detail_bottom_layout;
      LinearLayout warehouseDetailBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (warehouseDetailBottomLayout == null) {
        break missingId;
      }

      id = R.id.warehouse_detail_check;
      TextView warehouseDetailCheck = ViewBindings.findChildViewById(rootView, id);
      if (warehouseDetailCheck == null) {
        break missingId;
      }

      id = R.id.warehouse_detail_edit;
      TextView warehouseDetailEdit = ViewBindings.findChildViewById(rootView, id);
      if (warehouseDetailEdit == null) {
        break missingId;
      }

      // All twenty views are non-null at this point. The cast of rootView is the last check, and
      // it throws ClassCastException if the root is not a CoordinatorLayout.
      return new ActivityWarehouseDetail2Binding((CoordinatorLayout) rootView, qualityAddSingle,
          qualityCount, qualityDetailAppbar, qualityDetailDescLl, qualityDetailHeadBgView,
          qualityDetailLeft, qualityDetailProcedure, qualityDetailProcedureTag,
          qualityDetailProductionName, qualityDetailSummaryListTitle, qualityDetailTime,
          qualityDetailTitle, qualityDetailType, qualitySingleTabLayout, qualitySinglesViewPager,
          qualitySummaryListView, qualityToolbar, warehouseDetailBottomLayout, warehouseDetailCheck,
          warehouseDetailEdit);
    }
    // This is reached only via a break. getResourceName turns id into a package:id/entry name,
    // which for the example above ends in quality_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
