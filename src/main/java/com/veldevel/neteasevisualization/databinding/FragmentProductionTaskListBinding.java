/*
 * Binds the fragment_production_task_list layout: a SwipeRefreshLayout root around one
 * RecyclerView. inflate creates the tree, and bind looks up list_view and then reuses the root as
 * refreshLayout. As a result, getRoot() and refreshLayout give the same object.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class FragmentProductionTaskListBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private FragmentProductionTaskListBinding(@NonNull SwipeRefreshLayout rootView,
            @NonNull RecyclerView listView, @NonNull SwipeRefreshLayout refreshLayout) {
        this.rootView = rootView;
        this.listView = listView;
        this.refreshLayout = refreshLayout;
    }

    @Override
    @NonNull
    public SwipeRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductionTaskListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent leaves the root detached, without container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProductionTaskListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout parameters only. addView below runs only when
        // attachToParent is true, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_production_task_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductionTaskListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // list_view is the only lookup, so it is the only id the error path can report.
            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // Cast, not looked up: the root must itself be a SwipeRefreshLayout or this throws
            // ClassCastException.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            return new FragmentProductionTaskListBinding((SwipeRefreshLayout) rootView, listView,
                    refreshLayout);
        }
        // Reached only after list_view was not found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
