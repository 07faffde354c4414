/*
 * Binds the fragment_procurement_storage_list layout, whose root is a SwipeRefreshLayout wrapping
 * a RecyclerView. Both inflate overloads lead into bind, which only has to find list_view. The
 * refresh layout is the root itself, so refreshLayout and getRoot() return the same object.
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

public final class FragmentProcurementStorageListBinding implements ViewBinding {
    @NonNull
    private final SwipeRefreshLayout rootView;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    private FragmentProcurementStorageListBinding(@NonNull SwipeRefreshLayout rootView,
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
    public static FragmentProcurementStorageListBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is neither attached nor given container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProcurementStorageListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates fragment_procurement_storage_list without attaching it, so bind() always gets
        // that layout's own root and never the parent.
        View root = inflater.inflate(R.layout.fragment_procurement_storage_list, parent, false);
        // addView is called only when asked, and in that case parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProcurementStorageListBinding bind(@NonNull View rootView) {
        int id;
        // list_view is the only id looked up, so it is the only name the exception below can
        // report.
        missingId: {
            id = R.id.list_view;
            RecyclerView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            // No lookup is needed because the root is cast directly; a layout whose root is not a
            // SwipeRefreshLayout fails here with ClassCastException.
            SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

            return new FragmentProcurementStorageListBinding((SwipeRefreshLayout) rootView, listView,
                    refreshLayout);
        }
        // Reached only when list_view was not found; getResourceName converts the id to its full
        // resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
