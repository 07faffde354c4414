/*
 * Turns the activity_my_output_main layout into an immutable object with its root ConstraintLayout
 * and twelve child views. These include the charting library's BarChart and PieChart, and a flyco
 * SegmentTabLayout. The inflate overloads inflate the layout with attachToRoot false, attach it by
 * hand when asked, and then call bind. bind looks up each id in alphabetical order of the names.
 * It builds the object only when all are found, and otherwise throws a NullPointerException that
 * names the first absent id. main_bar is wrapped in a nested CommonToolbarBinding.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.SegmentTabLayout;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.PieChart;
import com.veldevel.neteasevisualization.R;

/**
 * Binds the activity_my_output_main layout.
 */
public final class ActivityMyOutputMainBinding implements ViewBinding {
  /**
   * bind casts its argument to ConstraintLayout, so this layout's root must be one, or bind throws
   * a ClassCastException after all lookups pass.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView groupName;

  @NonNull
  public final BarChart horizontalBarChart;

  @NonNull
  public final LinearLayout infoBar;

  @NonNull
  public final CommonToolbarBinding mainBar;

  /**
   * Here main_tab_layout is a SegmentTabLayout, while ActivityMyOutputBinding types the same id
   * name as CommonTabLayout. Each binding checks only its own layout, so the two do not conflict.
   */
  @NonNull
  public final SegmentTabLayout mainTabLayout;

  /**
   * pickBar, pickDate and pickPerson use three separate required ids. pick_bar is checked first of
   * the three.
   */
  @NonNull
  public final LinearLayout pickBar;

  @NonNull
  public final TextView pickDate;

  @NonNull
  public final TextView pickPerson;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final TextView pieChartMaskBtn;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView title1;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private ActivityMyOutputMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView groupName, @NonNull BarChart horizontalBarChart,
      @NonNull LinearLayout infoBar, @NonNull CommonToolbarBinding mainBar,
      @NonNull SegmentTabLayout mainTabLayout, @NonNull LinearLayout pickBar,
      @NonNull TextView pickDate, @NonNull TextView pickPerson, @NonNull PieChart pieChart,
      @NonNull TextView pieChartMaskBtn, @NonNull TextView title, @NonNull TextView title1) {
    this.rootView = rootView;
    this.groupName = groupName;
    this.horizontalBarChart = horizontalBarChart;
    this.infoBar = infoBar;
    this.mainBar = mainBar;
    this.mainTabLayout = mainTabLayout;
    this.pickBar = pickBar;
    this.pickDate = pickDate;
    this.pickPerson = pickPerson;
    this.pieChart = pieChart;
    this.pieChartMaskBtn = pieChartMaskBtn;
    this.title = title;
    this.title1 = title1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMyOutputMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMyOutputMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's root. That is what bind
    // expects, rather than the parent container.
    View root = inflater.inflate(R.layout.activity_my_output_main, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOutputMainBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.group_name;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.horizontal_bar_chart;
      // The view with id horizontal_bar_chart must be a BarChart or this assignment
      // fails with a ClassCastException.
      BarChart horizontalBarChart = ViewBindings.findChildViewById(rootView, id);
      if (horizontalBarChart == null) {
        break missingId;
      }

      id = R.id.info_bar;
      LinearLayout infoBar = ViewBindings.findChildViewById(rootView, id);
      if (infoBar == null) {
        break missingId;
      }

      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // The nested toolbar binding is built before main_tab_layout is checked. An exception from
      // CommonToolbarBinding.bind therefore surfaces before any of the later ids are checked.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.main_tab_layout;
      // A view with this id that is not a SegmentTabLayout throws a ClassCastException here
      // instead of reaching the missing-id path.
      SegmentTabLayout mainTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTabLayout == null) {
        break missingId;
      }

      id = R.id.pick_bar;
      LinearLayout pickBar = ViewBindings.findChildViewById(rootView, id);
      if (pickBar == null) {
        break missingId;
      }

      id = R.id.pick_date;
      TextView pickDate = ViewBindings.findChildViewById(rootView, id);
      if (pickDate == null) {
        break missingId;
      }

      id = R.id.pick_person;
      TextView pickPerson = ViewBindings.findChildViewById(rootView, id);
      if (pickPerson == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      // The view with id pie_chart must be a PieChart in this layout.
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.pie_chart_mask_btn;
      // pie_chart_mask_btn is a separate id from pie_chart. It is checked only after the chart
      // itself was found.
      TextView pieChartMaskBtn = ViewBindings.findChildViewById(rootView, id);
      if (pieChartMaskBtn == null) {
        break missingId;
      }

      id = R.id.title;
      // title and title1 are two separate ids. title is checked first, so it is the one reported
      // if both are missing.
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title1;
      // title1 must be a TextView.
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null.
      return new ActivityMyOutputMainBinding((ConstraintLayout) rootView, groupName,
          horizontalBarChart, infoBar, binding_mainBar, mainTabLayout, pickBar, pickDate,
          pickPerson, pieChart, pieChartMaskBtn, title, title1);
    }
    // Example: group_name and horizontal_bar_chart exist but info_bar does not. id holds
    // R.id.info_bar, the message ends in id/info_bar, and main_bar's toolbar binding is never
    // built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
