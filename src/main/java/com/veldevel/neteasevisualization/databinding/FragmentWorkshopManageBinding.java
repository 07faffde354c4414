/*
 * Binds the fragment_workshop_manage layout. inflate builds the tree from the layout resource and
 * passes it to bind, which resolves each child by id. It checks the three radio buttons first and
 * the text view last, and returns an instance only when all are present. The private constructor
 * makes bind the sole source of instances, so a caller can use every field without null checks.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.veldevel.neteasevisualization.R;

import info.hoang8f.android.segmented.SegmentedGroup;

/**
 * Binds a ConstraintLayout root with three radio buttons, a LineChart, a RecyclerView, a
 * SegmentedGroup and a TextView, all required.
 */
public final class FragmentWorkshopManageBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot with the ConstraintLayout type, so callers get the
   * concrete root type without casting.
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
  public final LineChart chart2LineView;

  @NonNull
  public final RecyclerView chartRecyclerView;

  @NonNull
  public final SegmentedGroup segmented2;

  @NonNull
  public final TextView textView2;

  private FragmentWorkshopManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton button21, @NonNull RadioButton button22, @NonNull RadioButton button23,
      @NonNull LineChart chart2LineView, @NonNull RecyclerView chartRecyclerView,
      @NonNull SegmentedGroup segmented2, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.button21 = button21;
    this.button22 = button22;
    this.button23 = button23;
    this.chart2LineView = chart2LineView;
    this.chartRecyclerView = chartRecyclerView;
    this.segmented2 = segmented2;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkshopManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater gets the parent only for layout parameters, with attach set to false. The root is
   * added to the parent by addView just when attachToParent is true, and that branch needs a
   * non-null parent.
   */
  @NonNull
  public static FragmentWorkshopManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_workshop_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkshopManageBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so on a break it holds the first id that was not found. For
    // example, if button21 and button22 are present but button23 is not, the block exits with id
    // equal to R.id.button23. The chart, recycler view, segmented group and text view are then
    // never searched.
    int id;
    missingId: {
      id = R.id.button21;
      RadioButton button21 = ViewBindings.findChildViewById(rootView, R.id.button21);
      if (button21 == null) {
        break missingId;
      }

      id = R.id.button22;
      RadioButton button22 = ViewBindings.findChildViewById(rootView, R.id.button22);
      if (button22 == null) {
        break missingId;
      }

      id = R.id.button23;
      RadioButton button23 = ViewBindings.findChildViewById(rootView, R.id.button23);
      if (button23 == null) {
        break missingId;
      }

      id = R.id.chart2_line_view;
      LineChart chart2LineView = ViewBindings.findChildViewById(rootView, R.id.chart2_line_view);
      if (chart2LineView == null) {
        break missingId;
      }

      id = R.id.chart_recycler_view;
      RecyclerView chartRecyclerView = ViewBindings.findChildViewById(rootView, R.id.chart_recycler_view);
      if (chartRecyclerView == null) {
        break missingId;
      }

      id = R.id.segmented2;
      SegmentedGroup segmented2 = ViewBindings.findChildViewById(rootView, R.id.segmented2);
      if (segmented2 == null) {
        break missingId;
      }

      id = R.id.text_view2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.text_view2);
      if (textView2 == null) {
        break missingId;
      }

      // The cast is reached only after all seven lookups succeed. So a layout whose root is not a
      // ConstraintLayout but which also lacks a child reports the missing view, not a
      // ClassCastException.
      return new FragmentWorkshopManageBinding((ConstraintLayout) rootView, button21, button22,
          button23, chart2LineView, chartRecyclerView, segmented2, textView2);
    }
    // The resource name of the first missing id is appended to the fixed message text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
