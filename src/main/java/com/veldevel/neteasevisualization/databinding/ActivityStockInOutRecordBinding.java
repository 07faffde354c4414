/*
 * Gives typed access to the activity_stock_in_out_record layout: an included toolbar, material
 * code and name TextViews, a RecyclerView, and a CommonTabLayout held as segmented. inflate builds
 * the layout and passes its root to bind. bind checks main_bar, material_code, material_name,
 * recycler_view and segmented in that order, binding the toolbar include through
 * CommonToolbarBinding. It throws a NullPointerException naming the first id it cannot find.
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

import com.flyco.tablayout.CommonTabLayout;
import com.veldevel.neteasevisualization.R;

public final class ActivityStockInOutRecordBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonToolbarBinding mainBar;

    @NonNull
    public final TextView materialCode;

    @NonNull
    public final TextView materialName;

    @NonNull
    public final RecyclerView recyclerView;

    /**
     * Held under the name segmented but typed as the com.flyco.tablayout CommonTabLayout; the view
     * under R.id.segmented must be of that class, or bind fails with ClassCastException.
     */
    @NonNull
    public final CommonTabLayout segmented;

    private ActivityStockInOutRecordBinding(@NonNull LinearLayout rootView,
            @NonNull CommonToolbarBinding mainBar, @NonNull TextView materialCode,
            @NonNull TextView materialName, @NonNull RecyclerView recyclerView,
            @NonNull CommonTabLayout segmented) {
        this.rootView = rootView;
        this.mainBar = mainBar;
        this.materialCode = materialCode;
        this.materialName = materialName;
        this.recyclerView = recyclerView;
        this.segmented = segmented;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStockInOutRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStockInOutRecordBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches by itself, so the returned root is this layout's LinearLayout;
        // parent only shapes the layout params unless attachToParent asks for addView.
        View root = inflater.inflate(R.layout.activity_stock_in_out_record, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStockInOutRecordBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception below.
        int id;
        missingId: {
            id = R.id.main_bar;
            View mainBar = ViewBindings.findChildViewById(rootView, id);
            if (mainBar == null) {
                break missingId;
            }
            // Binding the include here means a fault among the toolbar's own children is raised
            // before any material field is checked.
            CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

            id = R.id.material_code;
            TextView materialCode = ViewBindings.findChildViewById(rootView, id);
            if (materialCode == null) {
                break missingId;
            }

            id = R.id.material_name;
            TextView materialName = ViewBindings.findChildViewById(rootView, id);
            if (materialName == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            // The tab control is the last lookup, so its absence is reported only once every other
            // required view exists.
            id = R.id.segmented;
            CommonTabLayout segmented = ViewBindings.findChildViewById(rootView, id);
            if (segmented == null) {
                break missingId;
            }

            // All five lookups succeeded; the root must be a LinearLayout, or this cast throws
            // ClassCastException.
            return new ActivityStockInOutRecordBinding((LinearLayout) rootView, binding_mainBar,
                    materialCode, materialName, recyclerView, segmented);
        }
        // Example: if material_name and segmented are both absent, id holds R.id.material_name
        // here, the earlier of the two. The message then ends with a name of the form
        // package:id/material_name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
