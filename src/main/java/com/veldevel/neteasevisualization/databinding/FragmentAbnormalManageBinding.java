/*
 * Binds six views of a layout with a ConstraintLayout root: a title, a horizontal bar chart, a
 * linear layout and three text views. inflate produces the tree and hands it to bind. bind
 * resolves each ID in turn and stops at the first absent one, reporting its resource name in a
 * NullPointerException. Otherwise it returns a holder whose fields are final and never change
 * afterwards.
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

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.veldevel.neteasevisualization.R;

public final class FragmentAbnormalManageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView amPieChartTitle;

  @NonNull
  public final HorizontalBarChart chart4BarView;

  @NonNull
  public final LinearLayout rootLinearLayout;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Private, so the only route to an instance is bind, which has already checked every argument
   * for null.
   */
  private FragmentAbnormalManageBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView amPieChartTitle, @NonNull HorizontalBarChart chart4BarView,
      @NonNull LinearLayout rootLinearLayout, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.amPieChartTitle = amPieChartTitle;
    this.chart4BarView = chart4BarView;
    this.rootLinearLayout = rootLinearLayout;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAbnormalManageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-based layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAbnormalManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the caller's attachToParent flag is applied by
    // the addView call below, after inflation.
    View root = inflater.inflate(R.layout.fragment_abnormal_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAbnormalManageBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and lands on the error lines after the block, so the constructor
    // runs only when all six lookups succeed.
    missingId: {
      id = R.id.am_pie_chart_title;
      TextView amPieChartTitle = ViewBindings.findChildViewById(rootView, R.id.am_pie_chart_title);
      if (amPieChartTitle == null) {
        break missingId;
      }

      id = R.id.chart4_bar_view;
      HorizontalBarChart chart4BarView = ViewBindings.findChildViewById(rootView, R.id.chart4_bar_view);
      if (chart4BarView == null) {
        break missingId;
      }

      id = R.id.root_linear_layout;
      LinearLayout rootLinearLayout = ViewBindings.findChildViewById(rootView, R.id.root_linear_layout);
      if (rootLinearLayout == null) {
        break missingId;
      }

      // Lookups run in this sequence, so if text_view1 and text_view3 were both absent, only
      // text_view1 would appear in the exception message.
      id = R.id.text_view1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, R.id.text_view1);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.text_view2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, R.id.text_view2);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.text_view3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, R.id.text_view3);
      if (textView3 == null) {
        break missingId;
      }

      return new FragmentAbnormalManageBinding((ConstraintLayout) rootView, amPieChartTitle,
          chart4BarView, rootLinearLayout, textView1, textView2, textView3);
    }
    // getResourceName turns the integer ID into its full package:type/entry name so the message is
    // readable instead of a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
