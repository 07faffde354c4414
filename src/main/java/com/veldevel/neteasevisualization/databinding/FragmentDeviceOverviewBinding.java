/*
 * Holds typed references to the views of the fragment_device_overview layout: a ConstraintLayout
 * root with start-time, end-time, search and reset text views, a search row, a horizontal bar
 * chart and an embedded no-data block. Either inflate builds the view tree and passes it to bind,
 * or a caller passes an already inflated tree straight to bind. bind looks each id up in a fixed
 * order and wraps the no-data view in its own CommonNoDataBinding. It then either returns a
 * binding with every field set or throws at the first id it cannot find.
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

public final class FragmentDeviceOverviewBinding implements ViewBinding {
/**
 * The top view of the tree, which is the same view bind received, cast to ConstraintLayout;
 * callers reach it only through getRoot.
 */
@NonNull
private final ConstraintLayout rootView;

@NonNull
public final TextView deviceOeeEndTimeView;

@NonNull
public final TextView deviceOeeResetView;

@NonNull
public final LinearLayout deviceOeeSearchLayout;

@NonNull
public final TextView deviceOeeSearchView;

@NonNull
public final TextView deviceOeeStartTimeView;

@NonNull
public final HorizontalBarChart deviceOverviewChart;

/**
 * Held as a nested binding rather than a raw view, so the embedded block's own children are
 * reached through that binding's fields.
 */
@NonNull
public final CommonNoDataBinding deviceOverviewNoData;

/**
 * Private, so instances come only from bind, which reaches this constructor only after every
 * lookup has succeeded.
 */
private FragmentDeviceOverviewBinding(@NonNull ConstraintLayout rootView,
    @NonNull TextView deviceOeeEndTimeView, @NonNull TextView deviceOeeResetView,
    @NonNull LinearLayout deviceOeeSearchLayout, @NonNull TextView deviceOeeSearchView,
    @NonNull TextView deviceOeeStartTimeView, @NonNull HorizontalBarChart deviceOverviewChart,
    @NonNull CommonNoDataBinding deviceOverviewNoData) {
  this.rootView = rootView;
  this.deviceOeeEndTimeView = deviceOeeEndTimeView;
  this.deviceOeeResetView = deviceOeeResetView;
  this.deviceOeeSearchLayout = deviceOeeSearchLayout;
  this.deviceOeeSearchView = deviceOeeSearchView;
  this.deviceOeeStartTimeView = deviceOeeStartTimeView;
  this.deviceOverviewChart = deviceOverviewChart;
  this.deviceOverviewNoData = deviceOverviewNoData;
}

@Override
@NonNull
public ConstraintLayout getRoot() {
  return rootView;
}

@NonNull
public static FragmentDeviceOverviewBinding inflate(@NonNull LayoutInflater inflater) {
  return inflate(inflater, null, false);
}

@NonNull
public static FragmentDeviceOverviewBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup parent, boolean attachToParent) {
  // parent is given only so the inflater can build layout params for the root; attaching is left
  // to the step below, so the tree is not added twice.
  View root = inflater.inflate(R.layout.fragment_device_overview, parent, false);
  if (attachToParent) {
    parent.addView(root);
  }
  return bind(root);
}

@NonNull
public static FragmentDeviceOverviewBinding bind(@NonNull View rootView) {
  // id holds the view currently looked up, so a missing one can be named in the error.
  int id;
  // Each lookup stores its id before searching, so a break out of this block leaves id naming the
  // first view not found; if both the end-time view and the chart were absent, the error names
  // device_oee_end_time_view, since it is checked first.
  missingId: {
    id = R.id.device_oee_end_time_view;
    TextView deviceOeeEndTimeView = ViewBindings.findChildViewById(rootView, id);
    if (deviceOeeEndTimeView == null) {
      break missingId;
    }

    id = R.id.device_oee_reset_view;
    TextView deviceOeeResetView = ViewBindings.findChildViewById(rootView, id);
    if (deviceOeeResetView == null) {
      break missingId;
    }

    id = R.id.device_oee_search_layout;
    LinearLayout deviceOeeSearchLayout = ViewBindings.findChildViewById(rootView, id);
    if (deviceOeeSearchLayout == null) {
      break missingId;
    }

    id = R.id.device_oee_search_view;
    TextView deviceOeeSearchView = ViewBindings.findChildViewById(rootView, id);
    if (deviceOeeSearchView == null) {
      break missingId;
    }

    id = R.id.device_oee_start_time_view;
    TextView deviceOeeStartTimeView = ViewBindings.findChildViewById(rootView, id);
    if (deviceOeeStartTimeView == null) {
      break missingId;
    }

    id = R.id.device_overview_chart;
    HorizontalBarChart deviceOverviewChart = ViewBindings.findChildViewById(rootView, id);
    if (deviceOverviewChart == null) {
      break missingId;
    }

    id = R.id.device_overview_no_data;
    View deviceOverviewNoData = ViewBindings.findChildViewById(rootView, id);
    if (deviceOverviewNoData == null) {
      break missingId;
    }
    // Reached only once the view exists, and the embedded block is bound starting from that view
    // rather than from rootView.
    CommonNoDataBinding binding_deviceOverviewNoData = CommonNoDataBinding.bind(deviceOverviewNoData);

    // The cast needs the layout's root to be a ConstraintLayout; any other root type fails here
    // with ClassCastException even when every id was found.
    return new FragmentDeviceOverviewBinding((ConstraintLayout) rootView, deviceOeeEndTimeView,
        deviceOeeResetView, deviceOeeSearchLayout, deviceOeeSearchView, deviceOeeStartTimeView,
        deviceOverviewChart, binding_deviceOverviewNoData);
  }
  // getResourceName turns the numeric id into its full name, in the form package:id/entry, for the
  // message.
  String missingId = rootView.getResources().getResourceName(id);
  throw new NullPointerException("Missing required view with ID: ".concat(missingId));
}
}
