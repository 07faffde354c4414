/*
 * Gives typed access to the activity_spare_parts_take_stock_list layout: a toolbar include, a
 * CommonTabLayout, a RecyclerView, a search bar include and a SwipeRefreshLayout. inflate builds
 * the layout and hands its root to bind. bind resolves the five ids in a fixed alphabetical order,
 * binding each include through its own binding class. It stops at the first absent id with a
 * NullPointerException that names it. Fields are final and non-null once an instance exists.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.veldevel.neteasevisualization.R;

public final class ActivitySparePartsTakeStockListBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonToolbarBinding mainBar;

    @NonNull
    public final CommonTabLayout mainTabLayout;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Binding of the included search bar layout, built by IncludeSearchbarBinding.bind from the
     * view found under search_bar. Its inner views are reached through it.
     */
    @NonNull
    public final IncludeSearchbarBinding searchBar;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    private ActivitySparePartsTakeStockListBinding(@NonNull LinearLayout rootView,
            @NonNull CommonToolbarBinding mainBar, @NonNull CommonTabLayout mainTabLayout,
            @NonNull RecyclerView recyclerView, @NonNull IncludeSearchbarBinding searchBar,
            @NonNull SwipeRefreshLayout swipeRefresh) {
        this.rootView = rootView;
        this.mainBar = mainBar;
        this.mainTabLayout = mainTabLayout;
        this.recyclerView = recyclerView;
        this.searchBar = searchBar;
        this.swipeRefresh = swipeRefresh;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySparePartsTakeStockListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySparePartsTakeStockListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated unattached even when a parent is given, so that the value returned
        // is the layout's own LinearLayout rather than parent.
        View root = inflater.inflate(R.layout.activity_spare_parts_take_stock_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySparePartsTakeStockListBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception below.
        int id;
        missingId: {
            id = R.id.main_bar;
            View mainBar = ViewBindings.findChildViewById(rootView, id);
            if (mainBar == null) {
                break missingId;
            }
            // The toolbar include is bound before any later id is checked, so a fault inside it
            // surfaces ahead of a missing tab layout or list.
            CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

            id = R.id.main_tab_layout;
            // The tab layout type comes from the com.flyco.tablayout library; a view with this id
            // but a different class fails the assignment with ClassCastException.
            CommonTabLayout mainTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainTabLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.search_bar;
            View searchBar = ViewBindings.findChildViewById(rootView, id);
            if (searchBar == null) {
                break missingId;
            }
            // Second include: the search bar's own bind runs only after main_bar, main_tab_layout
            // and recycler_view have all been found.
            IncludeSearchbarBinding binding_searchBar = IncludeSearchbarBinding.bind(searchBar);

            id = R.id.swipe_refresh;
            SwipeRefreshLayout swipeRefresh = ViewBindings.findChildViewById(rootView, id);
            if (swipeRefresh == null) {
                break missingId;
            }

            // Reached only when all five lookups succeed. A root that is not a LinearLayout throws
            // ClassCastException at this cast.
            return new ActivitySparePartsTakeStockListBinding((LinearLayout) rootView, binding_mainBar,
                    mainTabLayout, recyclerView, binding_searchBar, swipeRefresh);
        }
        // Example: if swipe_refresh is the only absent id, id holds R.id.swipe_refresh here, and
        // the message ends with its resource name in package:id/swipe_refresh form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
