/*
 * Wraps the activity_common_recycler_view layout, exposing a list plus two nested bindings, one
 * for an empty-state include and one for a toolbar include. Both inflate overloads hand the
 * inflated root to bind. bind finds each child by id in order and builds the nested bindings from
 * the outer views it found. Only bind calls the private constructor, so all fields of a returned
 * instance are non-null.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

@SuppressWarnings("unused")
public final class ActivityCommonRecyclerViewBinding implements ViewBinding {
    /**
     * Root returned by getRoot. The cast to ConstraintLayout in bind happens after the lookups, so
     * an unexpected root type throws ClassCastException.
     */
    private final ConstraintLayout rootView;

    public final RecyclerView commonRecyclerView;

    public final CommonNoDataBinding commonRecyclerViewNoData;

    public final CommonToolbarBinding commonRecyclerViewToolBar;

    private ActivityCommonRecyclerViewBinding(ConstraintLayout rootView,
            RecyclerView commonRecyclerView, CommonNoDataBinding commonRecyclerViewNoData,
            CommonToolbarBinding commonRecyclerViewToolBar) {
        this.rootView = rootView;
        this.commonRecyclerView = commonRecyclerView;
        this.commonRecyclerViewNoData = commonRecyclerViewNoData;
        this.commonRecyclerViewToolBar = commonRecyclerViewToolBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static ActivityCommonRecyclerViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCommonRecyclerViewBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The layout is inflated unattached so that bind gets the root itself. The parent receives
        // it through addView only when attachToParent is true, which throws if parent is null.
        View root = inflater.inflate(R.layout.activity_common_recycler_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCommonRecyclerViewBinding bind(View rootView) {
        // id holds the last looked-up view so a missing one can be reported.
        int id;
        // Every null lookup breaks to the error path after this block. The order is list, no-data
        // include, toolbar include, so the first of these that is absent is the one reported.
        missingId: {
            id = R.id.common_recycler_view;
            RecyclerView commonRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (commonRecyclerView == null) {
                break missingId;
            }

            id = R.id.common_recycler_view_no_data;
            View commonRecyclerViewNoData = ViewBindings.findChildViewById(rootView, id);
            if (commonRecyclerViewNoData == null) {
                break missingId;
            }
            // The no-data include is checked as a plain View and then wrapped by
            // CommonNoDataBinding.bind. The field holds that binding rather than the view.
            CommonNoDataBinding binding_commonRecyclerViewNoData = CommonNoDataBinding.bind(commonRecyclerViewNoData);

            id = R.id.common_recycler_view_tool_bar;
            View commonRecyclerViewToolBar = ViewBindings.findChildViewById(rootView, id);
            if (commonRecyclerViewToolBar == null) {
                break missingId;
            }
            // The toolbar include is wrapped the same way, through CommonToolbarBinding.bind.
            CommonToolbarBinding binding_commonRecyclerViewToolBar = CommonToolbarBinding.bind(commonRecyclerViewToolBar);

            return new ActivityCommonRecyclerViewBinding((ConstraintLayout) rootView, commonRecyclerView,
                    binding_commonRecyclerViewNoData, binding_commonRecyclerViewToolBar);
        }
        // getResourceName renders the id of the failed step as a resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
