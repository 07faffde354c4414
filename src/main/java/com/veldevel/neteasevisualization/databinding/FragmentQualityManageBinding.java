/*
 * Gives the quality-manage screen typed access to its root ConstraintLayout, three radio buttons,
 * a line chart with its title, a pie chart and a segmented group. Both inflate overloads end in
 * bind. Only bind calls the private constructor, so a binding exists only once all seven child
 * views have been found. bind looks up the views in a fixed order and throws on the first id it
 * cannot find.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.veldevel.neteasevisualization.R;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * 质量管理fragment
 */
public final class FragmentQualityManageBinding implements ViewBinding {
  /**
   * getRoot returns this same object. The cast in bind requires the layout's root to be a
   * ConstraintLayout; any other type throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton button21;

  @NonNull
  public final RadioButton button22;

  @NonNull
  public final RadioButton button23;

  @NonNull
  public final LineChart qmLineChart;

  @NonNull
  public final TextView qmLineChartTitle;

  @NonNull
  public final PieChart qmPieChart;

  @NonNull
  public final SegmentedGroup segmented2;

  /**
   * Private, so instances come only from bind, after every view has passed its null check.
   */
  private FragmentQualityManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton button21, @NonNull RadioButton button22, @NonNull RadioButton button23,
      @NonNull LineChart qmLineChart, @NonNull TextView qmLineChartTitle,
      @NonNull PieChart qmPieChart, @NonNull SegmentedGroup segmented2) {
    this.rootView = rootView;
    this.button21 = button21;
    this.button22 = button22;
    this.button23 = button23;
    this.qmLineChart = qmLineChart;
    this.qmLineChartTitle = qmLineChartTitle;
    this.qmPieChart = qmPieChart;
    this.segmented2 = segmented2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQualityManageBinding inflate(@NonNull LayoutInflater inflater) {
    // Has no parent and does not attach, so the caller must add the root view to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQualityManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and attaches later with addView. The parent is
    // still passed so the inflater can build layout params for the root from it. If attachToParent
    // is true, parent must not be null, or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.fragment_quality_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQualityManageBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so breaking out leaves id at the first missing
    // view. For example, if button21 and button22 are found but button23 is not, the exception
    // names R.id.button23 and the four later views are never looked up.
    missingId: {
      id = R.id.button21;
      RadioButton button21 = ViewBindings.findChildViewById(rootView, id);
      if (button21 == null) {
        break missingId;
      }

      id = R.id.button22;
      RadioButton button22 = ViewBindings.findChildViewById(rootView, id);
      if (button22 == null) {
        break missingId;
      }

      id = R.id.button23;
      RadioButton button23 = ViewBindings.findChildViewById(rootView, id);
      if (button23 == null) {
        break missingId;
      }

      id = R.id.qm_line_chart;
      LineChart qmLineChart = ViewBindings.findChildViewById(rootView, id);
      if (qmLineChart == null) {
        break missingId;
      }

      id = R.id.qm_line_chart_title;
      TextView qmLineChartTitle = ViewBindings.findChildViewById(rootView, id);
      if (qmLineChartTitle == null) {
        break missingId;
      }

      id = R.id.qm_pie_chart;
      PieChart qmPieChart = ViewBindings.findChildViewById(rootView, id);
      if (qmPieChart == null) {
        break missingId;
      }

      id = R.id.segmented2;
      SegmentedGroup segmented2 = ViewBindings.findChildViewById(rootView, id);
      if (segmented2 == null) {
        break missingId;
      }

      return new FragmentQualityManageBinding((ConstraintLayout) rootView, button21, button22,
          button23, qmLineChart, qmLineChartTitle, qmPieChart, segmented2);
    }
    // Turns the numeric id into its resource name so the exception message shows a readable id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
