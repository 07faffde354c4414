/*
 * Binds the fragment_production_manage layout, giving typed access to a line chart and a pie chart
 * from the MPAndroidChart library, their title texts and a subtitle. inflate creates the tree and
 * passes its root to bind. bind checks five required ids in order and throws a
 * NullPointerException naming the first one absent; otherwise it returns a binding with every
 * field set.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.veldevel.neteasevisualization.R;

public final class FragmentProductionManageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The charts are looked up by id like any other view, and bind gives them no setup, so chart
     * data and styling are left to the caller.
     */
    @NonNull
    public final LineChart pmLineChart;

    @NonNull
    public final TextView pmLineChartTitle;

    @NonNull
    public final PieChart pmPieChart;

    @NonNull
    public final TextView pmPieChartTitle;

    @NonNull
    public final TextView subTitle1;

    private FragmentProductionManageBinding(@NonNull ConstraintLayout rootView,
            @NonNull LineChart pmLineChart, @NonNull TextView pmLineChartTitle,
            @NonNull PieChart pmPieChart, @NonNull TextView pmPieChartTitle,
            @NonNull TextView subTitle1) {
        this.rootView = rootView;
        this.pmLineChart = pmLineChart;
        this.pmLineChartTitle = pmLineChartTitle;
        this.pmPieChart = pmPieChart;
        this.pmPieChartTitle = pmPieChartTitle;
        this.subTitle1 = subTitle1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductionManageBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root stays detached and gets no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProductionManageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach set to false even when a parent is given, because the parent only
        // supplies layout parameters. Attaching happens below and needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_production_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductionManageBinding bind(@NonNull View rootView) {
        int id;
        // id is overwritten before each lookup, so after a break it holds the failing id. If
        // pm_pie_chart and sub_title1 are both absent, pm_pie_chart is reported.
        missingId: {
            id = R.id.pm_line_chart;
            LineChart pmLineChart = ViewBindings.findChildViewById(rootView, id);
            if (pmLineChart == null) {
                break missingId;
            }

            id = R.id.pm_line_chart_title;
            TextView pmLineChartTitle = ViewBindings.findChildViewById(rootView, id);
            if (pmLineChartTitle == null) {
                break missingId;
            }

            id = R.id.pm_pie_chart;
            PieChart pmPieChart = ViewBindings.findChildViewById(rootView, id);
            if (pmPieChart == null) {
                break missingId;
            }

            id = R.id.pm_pie_chart_title;
            TextView pmPieChartTitle = ViewBindings.findChildViewById(rootView, id);
            if (pmPieChartTitle == null) {
                break missingId;
            }

            id = R.id.sub_title1;
            TextView subTitle1 = ViewBindings.findChildViewById(rootView, id);
            if (subTitle1 == null) {
                break missingId;
            }

            // Casts the root to ConstraintLayout, which the layout's root must be.
            return new FragmentProductionManageBinding((ConstraintLayout) rootView, pmLineChart,
                    pmLineChartTitle, pmPieChart, pmPieChartTitle, subTitle1);
        }
        // getResourceName gives the id in package:id/entry form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
