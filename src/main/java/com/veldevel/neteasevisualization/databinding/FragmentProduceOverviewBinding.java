/*
 * Binds the fragment_produce_overview layout. It exposes the search bar views, a
 * MultiBlockBarView2 with its legend layout and tip text, and a nested binding for the included
 * no-data layout. Either inflate overload creates the view tree and passes its root to bind, or a
 * caller with an inflated root calls bind directly. bind looks up nine required children by id in
 * a fixed order and builds the instance through the private constructor. If any child is absent,
 * bind throws a NullPointerException naming the first one missing, so a returned binding always
 * has every field filled.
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

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.widget.MultiBlockBarView2;

public final class FragmentProduceOverviewBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView blockBarViewTips;

    @NonNull
    public final TextView deviceOverviewEndTimeView;

    @NonNull
    public final TextView deviceOverviewResetView;

    @NonNull
    public final LinearLayout deviceOverviewSearchLayout;

    @NonNull
    public final TextView deviceOverviewSearchView;

    @NonNull
    public final TextView deviceOverviewStartTimeView;

    @NonNull
    public final MultiBlockBarView2 produceMultiBlockView;

    @NonNull
    public final LinearLayout produceMultiBlockViewLegend;

    /**
     * Binding object for the included layout under produce_over_view_no_data rather than the raw
     * View, produced by CommonNoDataBinding.bind.
     */
    @NonNull
    public final CommonNoDataBinding produceOverViewNoData;

    /**
     * Private: only bind calls it, after each argument has passed its null check.
     */
    private FragmentProduceOverviewBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView blockBarViewTips, @NonNull TextView deviceOverviewEndTimeView,
            @NonNull TextView deviceOverviewResetView,
            @NonNull LinearLayout deviceOverviewSearchLayout,
            @NonNull TextView deviceOverviewSearchView,
            @NonNull TextView deviceOverviewStartTimeView,
            @NonNull MultiBlockBarView2 produceMultiBlockView,
            @NonNull LinearLayout produceMultiBlockViewLegend,
            @NonNull CommonNoDataBinding produceOverViewNoData) {
        this.rootView = rootView;
        this.blockBarViewTips = blockBarViewTips;
        this.deviceOverviewEndTimeView = deviceOverviewEndTimeView;
        this.deviceOverviewResetView = deviceOverviewResetView;
        this.deviceOverviewSearchLayout = deviceOverviewSearchLayout;
        this.deviceOverviewSearchView = deviceOverviewSearchView;
        this.deviceOverviewStartTimeView = deviceOverviewStartTimeView;
        this.produceMultiBlockView = produceMultiBlockView;
        this.produceMultiBlockViewLegend = produceMultiBlockViewLegend;
        this.produceOverViewNoData = produceOverViewNoData;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same root that was passed to bind, typed as ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static FragmentProduceOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root is created detached and without container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProduceOverviewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent supplies layout parameters while attach stays false. The root is added to parent
        // only below, when attachToParent is true, and that case requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_produce_overview, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProduceOverviewBinding bind(@NonNull View rootView) {
        int id;
        // The labelled block lets each failed lookup break straight to the error path. id is
        // updated before every lookup, so it always names the view that failed. If
        // device_overview_reset_view and produce_multi_block_view are both absent, the first is
        // reported because it is looked up earlier.
        missingId: {
            id = R.id.block_bar_view_tips;
            TextView blockBarViewTips = ViewBindings.findChildViewById(rootView, id);
            if (blockBarViewTips == null) {
                break missingId;
            }

            id = R.id.device_overview_end_time_view;
            TextView deviceOverviewEndTimeView = ViewBindings.findChildViewById(rootView, id);
            if (deviceOverviewEndTimeView == null) {
                break missingId;
            }

            id = R.id.device_overview_reset_view;
            TextView deviceOverviewResetView = ViewBindings.findChildViewById(rootView, id);
            if (deviceOverviewResetView == null) {
                break missingId;
            }

            id = R.id.device_overview_search_layout;
            LinearLayout deviceOverviewSearchLayout = ViewBindings.findChildViewById(rootView, id);
            if (deviceOverviewSearchLayout == null) {
                break missingId;
            }

            id = R.id.device_overview_search_view;
            TextView deviceOverviewSearchView = ViewBindings.findChildViewById(rootView, id);
            if (deviceOverviewSearchView == null) {
                break missingId;
            }

            id = R.id.device_overview_start_time_view;
            TextView deviceOverviewStartTimeView = ViewBindings.findChildViewById(rootView, id);
            if (deviceOverviewStartTimeView == null) {
                break missingId;
            }

            id = R.id.produce_multi_block_view;
            // The generic lookup is typed by the assignment target, so the view with this id must
            // be a MultiBlockBarView2 or the assignment throws ClassCastException.
            MultiBlockBarView2 produceMultiBlockView = ViewBindings.findChildViewById(rootView, id);
            if (produceMultiBlockView == null) {
                break missingId;
            }

            id = R.id.produce_multi_block_view_legend;
            LinearLayout produceMultiBlockViewLegend = ViewBindings.findChildViewById(rootView, id);
            if (produceMultiBlockViewLegend == null) {
                break missingId;
            }

            id = R.id.produce_over_view_no_data;
            View produceOverViewNoData = ViewBindings.findChildViewById(rootView, id);
            if (produceOverViewNoData == null) {
                break missingId;
            }
            // Built only after the null check above, so the nested binding always gets an existing
            // view.
            CommonNoDataBinding binding_produceOverViewNoData = CommonNoDataBinding.bind(produceOverViewNoData);

            // Casts the root to ConstraintLayout; a layout with another root type throws
            // ClassCastException here.
            return new FragmentProduceOverviewBinding((ConstraintLayout) rootView, blockBarViewTips,
                    deviceOverviewEndTimeView, deviceOverviewResetView, deviceOverviewSearchLayout,
                    deviceOverviewSearchView, deviceOverviewStartTimeView, produceMultiBlockView,
                    produceMultiBlockViewLegend, binding_produceOverViewNoData);
        }
        // Reached only through a break; the id is turned into its resource name for a readable
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
