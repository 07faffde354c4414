/*
 * Binds the fragment_qc_task_list layout, a SwipeRefreshLayout root holding one RecyclerView found
 * under list_view. bind finds the list and reuses the root as refreshLayout, so getRoot() and
 * refreshLayout return one object. A missing list_view throws a NullPointerException naming it.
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

public final class FragmentQcTaskListBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private FragmentQcTaskListBinding(@NonNull SwipeRefreshLayout rootView,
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
    public static FragmentQcTaskListBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent gives a detached root with no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQcTaskListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is false here even when attachToParent is true, so the view is added exactly
        // once, by addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_qc_task_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQcTaskListBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // The root doubles as refreshLayout through a direct cast, which throws
            // ClassCastException for any other root type.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            return new FragmentQcTaskListBinding((SwipeRefreshLayout) rootView, listView,
                    refreshLayout);
        }
        // id holds list_view here, the only lookup that can fail.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
