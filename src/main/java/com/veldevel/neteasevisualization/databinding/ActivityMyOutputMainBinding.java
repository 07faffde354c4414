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
 * Binds the activity_person_under_execution_group layout; most field names differ from the ids
 * they are read from, so the bind method is the mapping to trust.
 */
public final class ActivityMyOutputMainBinding implements ViewBinding {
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

  @NonNull
  public final SegmentTabLayout mainTabLayout;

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
    // Inflated unattached; addView below attaches only on request, and needs a non-null parent
    // then.
    View root = inflater.inflate(R.layout.activity_my_output_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMyOutputMainBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    // The first null lookup breaks out with its id, so later views are never searched.
    missingId: {
      id = R.id.inventory;
      TextView groupName = ViewBindings.findChildViewById(rootView, id);
      if (groupName == null) {
        break missingId;
      }

      id = R.id.item_device_center_device_code;
      // The view with id item_device_center_device_code must be a BarChart or this assignment
      // fails with a ClassCastException.
      BarChart horizontalBarChart = ViewBindings.findChildViewById(rootView, id);
      if (horizontalBarChart == null) {
        break missingId;
      }

      id = R.id.item_work_order_end_time;
      LinearLayout infoBar = ViewBindings.findChildViewById(rootView, id);
      if (infoBar == null) {
        break missingId;
      }

      id = R.id.message_tool_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.month_list;
      SegmentTabLayout mainTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTabLayout == null) {
        break missingId;
      }

      id = R.id.quality_summary_remark;
      LinearLayout pickBar = ViewBindings.findChildViewById(rootView, id);
      if (pickBar == null) {
        break missingId;
      }

      id = R.id.quality_summary_unpass_count;
      TextView pickDate = ViewBindings.findChildViewById(rootView, id);
      if (pickDate == null) {
        break missingId;
      }

      id = R.id.quality_summary_unpass_reason;
      TextView pickPerson = ViewBindings.findChildViewById(rootView, id);
      if (pickPerson == null) {
        break missingId;
      }

      id = R.id.quantity;
      // The view with id quantity must be a PieChart in this layout.
      PieChart pieChart = ViewBindings.findChildViewById(rootView, id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.quantity_title;
      TextView pieChartMaskBtn = ViewBindings.findChildViewById(rootView, id);
      if (pieChartMaskBtn == null) {
        break missingId;
      }

      id = R.id.visible_removing_fragment_view_tag;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.vp_main;
      // title1 comes from the vp_main id and must be a TextView.
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new ActivityMyOutputMainBinding((ConstraintLayout) rootView, groupName,
          horizontalBarChart, infoBar, binding_mainBar, mainTabLayout, pickBar, pickDate,
          pickPerson, pieChart, pieChartMaskBtn, title, title1);
    }
    // Names the missing id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
