/*
 * Gives typed access to the views of the activity_spare_parts_take_stock layout: an included
 * toolbar, a RecyclerView, and the save and submit TextViews. Both inflate overloads end in bind,
 * which can also be called on a view tree built elsewhere. bind looks up each required id under
 * the root in a fixed order and wraps the toolbar include in its own CommonToolbarBinding. It
 * throws a NullPointerException naming the first id it cannot find, so a returned instance has
 * every field set.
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

public final class ActivitySparePartsTakeStockBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Holds the binding of the included toolbar layout rather than a view, so the toolbar's own
     * children are reached through its fields.
     */
    @NonNull
    public final CommonToolbarBinding mainBar;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView save;

    @NonNull
    public final TextView submit;

    private ActivitySparePartsTakeStockBinding(@NonNull LinearLayout rootView,
            @NonNull CommonToolbarBinding mainBar, @NonNull RecyclerView recyclerView,
            @NonNull TextView save, @NonNull TextView submit) {
        this.rootView = rootView;
        this.mainBar = mainBar;
        this.recyclerView = recyclerView;
        this.save = save;
        this.submit = submit;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySparePartsTakeStockBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySparePartsTakeStockBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_spare_parts_take_stock, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySparePartsTakeStockBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception below.
        int id;
        missingId: {
            id = R.id.main_bar;
            View mainBar = ViewBindings.findChildViewById(rootView, id);
            if (mainBar == null) {
                break missingId;
            }
            // The include is bound in turn, and that bind throws in the same way if one of the
            // toolbar's own views is absent.
            CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.save;
            TextView save = ViewBindings.findChildViewById(rootView, id);
            if (save == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            // The layout's top element must be a LinearLayout; any other root type throws
            // ClassCastException here.
            return new ActivitySparePartsTakeStockBinding((LinearLayout) rootView, binding_mainBar,
                    recyclerView, save, submit);
        }
        // Example: if main_bar and recycler_view are found but save is not, id still holds
        // R.id.save. getResourceName then gives a name ending in :id/save for the message, and
        // submit is never looked up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
