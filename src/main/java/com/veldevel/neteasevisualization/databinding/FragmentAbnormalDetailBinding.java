/*
 * Holds typed references to a pie chart, its title text and a recycler view inside one inflated
 * layout whose root is a ConstraintLayout. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up the three children by ID in a fixed order and creates the holder only
 * when all are found; otherwise it throws a NullPointerException naming the first ID it could not
 * find.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.PieChart;
import com.veldevel.neteasevisualization.R;

/**
 * Instances come only from bind, so each public field refers to a view that was present when
 * binding succeeded.
 */
public final class FragmentAbnormalDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PieChart adPieChart;

  @NonNull
  public final TextView adPieChartTitle;

  @NonNull
  public final RecyclerView chartRecyclerView;

  private FragmentAbnormalDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull PieChart adPieChart, @NonNull TextView adPieChartTitle,
      @NonNull RecyclerView chartRecyclerView) {
    this.rootView = rootView;
    this.adPieChart = adPieChart;
    this.adPieChartTitle = adPieChartTitle;
    this.chartRecyclerView = chartRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbnormalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbnormalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can build layout parameters
    // for it; if attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_abnormal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbnormalDetailBinding bind(@NonNull View rootView) {
    // id is set before each lookup so that after a break it still holds the failing ID; for
    // example, a missing title leaves id equal to R.id.ad_pie_chart_title.
    int id;
    missingId: {
      id = R.id.ad_pie_chart;
      PieChart adPieChart = ViewBindings.findChildViewById(rootView, R.id.ad_pie_chart);
      if (adPieChart == null) {
        break missingId;
      }

      id = R.id.ad_pie_chart_title;
      TextView adPieChartTitle = ViewBindings.findChildViewById(rootView, R.id.ad_pie_chart_title);
      if (adPieChartTitle == null) {
        break missingId;
      }

      id = R.id.chart_recycler_view;
      RecyclerView chartRecyclerView = ViewBindings.findChildViewById(rootView, R.id.chart_recycler_view);
      if (chartRecyclerView == null) {
        break missingId;
      }

      // The root passed in must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentAbnormalDetailBinding((ConstraintLayout) rootView, adPieChart,
          adPieChartTitle, chartRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
