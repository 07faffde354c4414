/*
 * Gives typed access to the activity_spare_parts_take_stock_detail layout: TextViews for code,
 * start time, end time and executor, a RecyclerView, and an included toolbar. inflate builds the
 * tree from that layout and passes its root to bind, which can also be used alone on an existing
 * tree. The six ids are checked one after another in a fixed alphabetical order. The first one
 * absent ends the lookup with a NullPointerException that names it; otherwise all fields are set
 * once and stay final.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivitySparePartsTakeStockDetailBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView code;

    @NonNull
    public final TextView endTime;

    @NonNull
    public final TextView executor;

    @NonNull
    public final CommonToolbarBinding mainBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView startTime;

    private ActivitySparePartsTakeStockDetailBinding(@NonNull LinearLayout rootView,
            @NonNull TextView code, @NonNull TextView endTime, @NonNull TextView executor,
            @NonNull CommonToolbarBinding mainBar, @NonNull RecyclerView recyclerView,
            @NonNull TextView startTime) {
        this.rootView = rootView;
        this.code = code;
        this.endTime = endTime;
        this.executor = executor;
        this.mainBar = mainBar;
        this.recyclerView = recyclerView;
        this.startTime = startTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySparePartsTakeStockDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySparePartsTakeStockDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false lets the inflater size the root for parent while
        // still returning the root itself, which is what bind must receive.
        View root = inflater.inflate(R.layout.activity_spare_parts_take_stock_detail, parent, false);
        // The caller's request to attach is honoured here instead, so parent may be null only when
        // this flag is false.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySparePartsTakeStockDetailBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception below.
        int id;
        missingId: {
            id = R.id.code;
            // findChildViewById is generic. A view found under this id but of another type
            // therefore fails with ClassCastException at this assignment, not with the
            // missing-view exception.
            TextView code = ViewBindings.findChildViewById(rootView, id);
            if (code == null) {
                break missingId;
            }

            id = R.id.end_time;
            TextView endTime = ViewBindings.findChildViewById(rootView, id);
            if (endTime == null) {
                break missingId;
            }

            id = R.id.executor;
            TextView executor = ViewBindings.findChildViewById(rootView, id);
            if (executor == null) {
                break missingId;
            }

            id = R.id.main_bar;
            View mainBar = ViewBindings.findChildViewById(rootView, id);
            if (mainBar == null) {
                break missingId;
            }
            // The toolbar sits fourth in the lookup order, so code, end_time and executor are
            // already confirmed before its own children are checked.
            CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.start_time;
            TextView startTime = ViewBindings.findChildViewById(rootView, id);
            if (startTime == null) {
                break missingId;
            }

            // Example: a layout lacking both executor and start_time fails on executor, the
            // earlier of the two in this order. Once executor is added, the next bind fails on
            // start_time.
            return new ActivitySparePartsTakeStockDetailBinding((LinearLayout) rootView, code,
                    endTime, executor, binding_mainBar, recyclerView, startTime);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
