/*
 * Binds the fragment_production_storage_list layout, whose root is a SwipeRefreshLayout holding a
 * RecyclerView. Each inflate overload feeds bind, which finds list_view and reuses the root itself
 * as refreshLayout, so getRoot() and refreshLayout return one object. Without list_view, bind
 * throws a NullPointerException instead of returning.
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

public final class FragmentProductionStorageListBinding implements ViewBinding {
    /**
     * Private and returned by getRoot(); the public refreshLayout field points to this same view.
     */
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private FragmentProductionStorageListBinding(@NonNull SwipeRefreshLayout rootView,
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
    public static FragmentProductionStorageListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is detached and lacks container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProductionStorageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates fragment_production_storage_list detached, so the returned root belongs to that
        // layout and never to the parent.
        View root = inflater.inflate(R.layout.fragment_production_storage_list, parent, false);
        // Attaches only on request, and parent must be non-null in that case.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductionStorageListBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this labelled block skips the return and falls through to the exception.
        missingId: {
            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // The refresh layout is the root, cast directly rather than looked up; a root of
            // another type throws ClassCastException.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            return new FragmentProductionStorageListBinding((SwipeRefreshLayout) rootView, listView,
                    refreshLayout);
        }
        // Reached only if the list was not found. The message names list_view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
