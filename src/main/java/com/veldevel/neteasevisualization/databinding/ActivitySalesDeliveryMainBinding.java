/*
 * Binds the sales delivery list screen's layout: a toolbar, a tab bar, a search row with a text
 * field, a RecyclerView and a SwipeRefreshLayout. Instances come from inflate, which builds the
 * tree and delegates to bind, or from bind called on an existing tree. bind checks its six
 * required children in a fixed order and throws a NullPointerException naming the first absent id,
 * so a returned instance never holds a null field.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.veldevel.neteasevisualization.R;

public final class ActivitySalesDeliveryMainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Nested binding for the included toolbar, built by bind from the view with id main_bar.
     */
    @NonNull
    public final CommonToolbarBinding mainBar;

    @NonNull
    public final CommonTabLayout mainTabLayout;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout taskSearchLayout;

    @NonNull
    public final EditText taskSearchText;

    /**
     * Private, so only bind constructs instances, and only after every lookup has succeeded.
     */
    private ActivitySalesDeliveryMainBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonToolbarBinding mainBar, @NonNull CommonTabLayout mainTabLayout,
            @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout refreshLayout,
            @NonNull LinearLayout taskSearchLayout, @NonNull EditText taskSearchText) {
        this.rootView = rootView;
        this.mainBar = mainBar;
        this.mainTabLayout = mainTabLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.taskSearchLayout = taskSearchLayout;
        this.taskSearchText = taskSearchText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySalesDeliveryMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Leaves the view detached and without parent layout params; the caller attaches it, for
        // example through setContentView.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySalesDeliveryMainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent with attach set to false gives the root layout params from
        // that parent while leaving the attach decision to the check below.
        View root = inflater.inflate(R.layout.activity_sales_delivery_main, parent, false);
        // attachToParent set to true with a null parent throws a NullPointerException from
        // addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySalesDeliveryMainBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each failed lookup breaks out of this block, skipping the constructor, and falls through
        // to the throw below with id still set to the id that was not found.
        missingId: {
            id = R.id.main_bar;
            View mainBar = ViewBindings.findChildViewById(rootView, id);
            if (mainBar == null) {
                break missingId;
            }
            // The toolbar is wrapped in its own binding before the remaining lookups, so an
            // exception from inside the included layout surfaces before a missing tab bar or list
            // would be reported.
            CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

            id = R.id.main_tab_layout;
            CommonTabLayout mainTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainTabLayout == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.refresh_layout;
            SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
            if (refreshLayout == null) {
                break missingId;
            }

            id = R.id.task_search_layout;
            LinearLayout taskSearchLayout = ViewBindings.findChildViewById(rootView, id);
            if (taskSearchLayout == null) {
                break missingId;
            }

            id = R.id.task_search_text;
            EditText taskSearchText = ViewBindings.findChildViewById(rootView, id);
            if (taskSearchText == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivitySalesDeliveryMainBinding((ConstraintLayout) rootView, binding_mainBar,
                    mainTabLayout, recyclerView, refreshLayout, taskSearchLayout, taskSearchText);
        }
        // For example, a missing recycler_view leaves id at R.id.recycler_view, and the message
        // ends with that id's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
