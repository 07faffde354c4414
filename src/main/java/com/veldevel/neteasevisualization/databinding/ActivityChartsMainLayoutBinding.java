/*
 * Wraps the activity_charts_main_layout layout, exposing a nested toolbar binding, a sliding tab
 * strip and a view pager. The inflate overloads create the root and delegate to bind. bind finds
 * the three children by id in order and aborts with the name of the first one missing. Because
 * only bind reaches the private constructor, every field of an instance is non-null.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.veldevel.neteasevisualization.R;

@SuppressWarnings("unused")
public final class ActivityChartsMainLayoutBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind casts the passed view to ConstraintLayout after the child lookups,
     * so a different root type fails with ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final CommonToolbarBinding chartBar;

    public final SlidingTabLayout chartTabLayout;

    public final ViewPager chartViewpager;

    private ActivityChartsMainLayoutBinding(ConstraintLayout rootView, CommonToolbarBinding chartBar,
            SlidingTabLayout chartTabLayout, ViewPager chartViewpager) {
        this.rootView = rootView;
        this.chartBar = chartBar;
        this.chartTabLayout = chartTabLayout;
        this.chartViewpager = chartViewpager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityChartsMainLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityChartsMainLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated unattached so the root, not the parent, reaches bind. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_charts_main_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityChartsMainLayoutBinding bind(View rootView) {
        // id holds the last looked-up view so a missing one can be reported.
        int id;
        // A break here skips the return and lands on the error path. Checks follow the order
        // chart_bar, chart_tab_layout, chart_viewpager, so with two missing, the earlier one is
        // reported.
        missingId: {
            id = R.id.chart_bar;
            View chartBar = ViewBindings.findChildViewById(rootView, id);
            if (chartBar == null) {
                break missingId;
            }
            // Presence is checked on the toolbar's outer view only, and the nested binding built
            // from it is what the field stores.
            CommonToolbarBinding binding_chartBar = CommonToolbarBinding.bind(chartBar);

            id = R.id.chart_tab_layout;
            SlidingTabLayout chartTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (chartTabLayout == null) {
                break missingId;
            }

            id = R.id.chart_viewpager;
            ViewPager chartViewpager = ViewBindings.findChildViewById(rootView, id);
            if (chartViewpager == null) {
                break missingId;
            }

            return new ActivityChartsMainLayoutBinding((ConstraintLayout) rootView, binding_chartBar, chartTabLayout,
                    chartViewpager);
        }
        // getResourceName turns the failing id into its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
