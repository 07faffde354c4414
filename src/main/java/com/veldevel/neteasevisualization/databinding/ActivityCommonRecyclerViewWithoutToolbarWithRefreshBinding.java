/*
 * Wraps the activity_common_recycler_view_without_toolbar_with_refresh layout, whose root is
 * itself a SwipeRefreshLayout holding a list and an empty-state include. The inflate overloads
 * pass the root to bind. bind finds the two children by id and takes the refresh container
 * directly from the root. Instances come only from bind, so all fields are non-null.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

@SuppressWarnings("unused")
public final class ActivityCommonRecyclerViewWithoutToolbarWithRefreshBinding implements ViewBinding {
    /**
     * The same object as commonRefresh. getRoot returns it typed as SwipeRefreshLayout.
     */
    private final SwipeRefreshLayout rootView;

    /**
     * Nested binding built from the no-data include rather than the include's bare view.
     */
    public final CommonNoDataBinding commonNoDataLayoutWithRefresh;

    public final RecyclerView commonRecyclerViewWithRefresh;

    /**
     * Not looked up by id; it is the root view cast, so it can never be reported as missing.
     */
    public final SwipeRefreshLayout commonRefresh;

    private ActivityCommonRecyclerViewWithoutToolbarWithRefreshBinding(SwipeRefreshLayout rootView,
            CommonNoDataBinding commonNoDataLayoutWithRefresh, RecyclerView commonRecyclerViewWithRefresh,
            SwipeRefreshLayout commonRefresh) {
        this.rootView = rootView;
        this.commonNoDataLayoutWithRefresh = commonNoDataLayoutWithRefresh;
        this.commonRecyclerViewWithRefresh = commonRecyclerViewWithRefresh;
        this.commonRefresh = commonRefresh;
    }

    @Override
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    public static ActivityCommonRecyclerViewWithoutToolbarWithRefreshBinding inflate(
            LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ActivityCommonRecyclerViewWithoutToolbarWithRefreshBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so that bind receives the SwipeRefreshLayout root and not the
        // parent. A true attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.activity_common_recycler_view_without_toolbar_with_refresh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ActivityCommonRecyclerViewWithoutToolbarWithRefreshBinding bind(View rootView) {
        // id holds the last looked-up view so a missing one can be reported.
        int id;
        // Only two children are checked, the no-data include first and then the list. A failure in
        // either breaks to the error path below.
        missingId: {
            id = R.id.common_no_data_layout_with_refresh;
            View commonNoDataLayoutWithRefresh = ViewBindings.findChildViewById(rootView, id);
            if (commonNoDataLayoutWithRefresh == null) {
                break missingId;
            }
            CommonNoDataBinding binding_commonNoDataLayoutWithRefresh = CommonNoDataBinding.bind(commonNoDataLayoutWithRefresh);

            id = R.id.common_recycler_view_with_refresh;
            RecyclerView commonRecyclerViewWithRefresh = ViewBindings.findChildViewById(rootView, id);
            if (commonRecyclerViewWithRefresh == null) {
                break missingId;
            }

            // The cast runs after both lookups. A root that is not a SwipeRefreshLayout fails here
            // with ClassCastException rather than the missing-view message.
            SwipeRefreshLayout commonRefresh = (SwipeRefreshLayout) rootView;

            return new ActivityCommonRecyclerViewWithoutToolbarWithRefreshBinding((SwipeRefreshLayout) rootView,
                    binding_commonNoDataLayoutWithRefresh, commonRecyclerViewWithRefresh, commonRefresh);
        }
        // id holds whichever of the two lookups failed, and it is turned into a resource name for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
