/*
 * Wraps the activity_common_recycler_view_without_toolbar_with_refresh_with_tap2top layout. The
 * only exposed view is the root, a SwipeRefreshLayout. bind performs no child lookups, so it can
 * fail only on a null argument or a root of the wrong type.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.veldevel.neteasevisualization.R;

@SuppressWarnings("unused")
public final class ActivityCommonRecyclerViewWithoutToolbarWithRefreshWithTap2topBinding implements ViewBinding {
    private final SwipeRefreshLayout rootView;

    /**
     * Refers to the same object as rootView, taken from the root by cast rather than found by id.
     */
    public final SwipeRefreshLayout commonRefresh;

    private ActivityCommonRecyclerViewWithoutToolbarWithRefreshWithTap2topBinding(
            SwipeRefreshLayout rootView, SwipeRefreshLayout commonRefresh) {
        this.rootView = rootView;
        this.commonRefresh = commonRefresh;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static ActivityCommonRecyclerViewWithoutToolbarWithRefreshWithTap2topBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCommonRecyclerViewWithoutToolbarWithRefreshWithTap2topBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_common_recycler_view_without_toolbar_with_refresh_with_tap2top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCommonRecyclerViewWithoutToolbarWithRefreshWithTap2topBinding bind(
            View rootView) {
        // Casting null succeeds in Java, so without this check a null argument would yield a
        // binding whose fields are both null.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a SwipeRefreshLayout throws ClassCastException here. The result is
        // passed twice, once as root and once as commonRefresh.
        SwipeRefreshLayout commonRefresh = (SwipeRefreshLayout) rootView;

        return new ActivityCommonRecyclerViewWithoutToolbarWithRefreshWithTap2topBinding(
                (SwipeRefreshLayout) rootView, commonRefresh);
    }
}
