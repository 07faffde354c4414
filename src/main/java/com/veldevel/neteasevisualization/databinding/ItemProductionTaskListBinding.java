/*
 * Binds the production task row layout's fourteen text views to typed fields, so callers can reach
 * them without their own lookups. A caller either inflates the layout through one of the two
 * inflate methods, both of which end in bind, or passes an already inflated root straight to bind.
 * bind checks every child before building the object, so an instance exists only when all fourteen
 * views were found. getRoot then returns the LinearLayout that was passed in or inflated.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemProductionTaskListBinding implements ViewBinding {
    /**
     * The root is private and reached only through getRoot, which narrows the ViewBinding return
     * type to LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView executeCount;

    @NonNull
    public final TextView itemModel;

    @NonNull
    public final TextView material;

    @NonNull
    public final TextView materialCode;

    @NonNull
    public final TextView materialName;

    @NonNull
    public final TextView newIcon;

    @NonNull
    public final TextView orderCode;

    @NonNull
    public final TextView procedureName;

    @NonNull
    public final TextView processRatio;

    @NonNull
    public final TextView productionBatchCode;

    @NonNull
    public final TextView productionType;

    @NonNull
    public final TextView textTime;

    @NonNull
    public final TextView timeTitle;

    @NonNull
    public final TextView unitType;

    /**
     * Private, so bind is the only way in, and bind calls this only after every lookup returned a
     * non-null view.
     */
    private ItemProductionTaskListBinding(@NonNull LinearLayout rootView, @NonNull TextView executeCount,
            @NonNull TextView itemModel, @NonNull TextView material, @NonNull TextView materialCode,
            @NonNull TextView materialName, @NonNull TextView newIcon, @NonNull TextView orderCode,
            @NonNull TextView procedureName, @NonNull TextView processRatio, @NonNull TextView productionBatchCode,
            @NonNull TextView productionType, @NonNull TextView textTime, @NonNull TextView timeTitle,
            @NonNull TextView unitType) {
        this.rootView = rootView;
        this.executeCount = executeCount;
        this.itemModel = itemModel;
        this.material = material;
        this.materialCode = materialCode;
        this.materialName = materialName;
        this.newIcon = newIcon;
        this.orderCode = orderCode;
        this.procedureName = procedureName;
        this.processRatio = processRatio;
        this.productionBatchCode = productionBatchCode;
        this.productionType = productionType;
        this.textTime = textTime;
        this.timeTitle = timeTitle;
        this.unitType = unitType;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProductionTaskListBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater turns none of the root's XML layout attributes into
        // LayoutParams, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductionTaskListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so the inflater can build LayoutParams for the root. false is
        // always given so the call returns the row's own root rather than the parent, which is
        // what bind needs.
        View root = inflater.inflate(R.layout.item_production_task_list, parent, false);
        // A true attachToParent requires a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after attaching, so a missing child throws with the row already added to
        // parent.
        return bind(root);
    }

    @NonNull
    public static ItemProductionTaskListBinding bind(@NonNull View rootView) {
        // Look up each required child in order; the first one missing is reported by name.
        int id;
        // Each failed lookup breaks out of this block past the return, leaving id at the ID that
        // was not found; only a full pass reaches the constructor.
        missingId: {
            id = R.id.executeCount;
            // findChildViewById returns null when nothing under rootView carries the ID, which the
            // null checks rely on; a view of another class under the ID would instead fail the
            // implicit cast on this assignment.
            TextView executeCount = ViewBindings.findChildViewById(rootView, id);
            if (executeCount == null) {
                break missingId;
            }

            id = R.id.item_model;
            TextView itemModel = ViewBindings.findChildViewById(rootView, id);
            if (itemModel == null) {
                break missingId;
            }

            id = R.id.material;
            TextView material = ViewBindings.findChildViewById(rootView, id);
            if (material == null) {
                break missingId;
            }

            id = R.id.materialCode;
            TextView materialCode = ViewBindings.findChildViewById(rootView, id);
            if (materialCode == null) {
                break missingId;
            }

            id = R.id.materialName;
            TextView materialName = ViewBindings.findChildViewById(rootView, id);
            if (materialName == null) {
                break missingId;
            }

            id = R.id.new_icon;
            TextView newIcon = ViewBindings.findChildViewById(rootView, id);
            if (newIcon == null) {
                break missingId;
            }

            id = R.id.orderCode;
            TextView orderCode = ViewBindings.findChildViewById(rootView, id);
            if (orderCode == null) {
                break missingId;
            }

            id = R.id.procedure_name;
            TextView procedureName = ViewBindings.findChildViewById(rootView, id);
            if (procedureName == null) {
                break missingId;
            }

            id = R.id.process_ratio;
            TextView processRatio = ViewBindings.findChildViewById(rootView, id);
            if (processRatio == null) {
                break missingId;
            }

            id = R.id.productionBatchCode;
            TextView productionBatchCode = ViewBindings.findChildViewById(rootView, id);
            if (productionBatchCode == null) {
                break missingId;
            }

            id = R.id.production_type;
            TextView productionType = ViewBindings.findChildViewById(rootView, id);
            if (productionType == null) {
                break missingId;
            }

            id = R.id.text_time;
            TextView textTime = ViewBindings.findChildViewById(rootView, id);
            if (textTime == null) {
                break missingId;
            }

            id = R.id.time_title;
            TextView timeTitle = ViewBindings.findChildViewById(rootView, id);
            if (timeTitle == null) {
                break missingId;
            }

            id = R.id.unit_type;
            TextView unitType = ViewBindings.findChildViewById(rootView, id);
            if (unitType == null) {
                break missingId;
            }

            // The cast throws ClassCastException if rootView is not a LinearLayout, even when all
            // fourteen children were found.
            return new ItemProductionTaskListBinding((LinearLayout) rootView, executeCount, itemModel,
                    material, materialCode, materialName, newIcon, orderCode, procedureName, processRatio,
                    productionBatchCode, productionType, textTime, timeTitle, unitType);
        }
        // Example: if the layout lacks procedure_name, the seven lookups before it succeed and id
        // stays R.id.procedure_name. getResourceName then gives its full name, in
        // package:id/procedure_name form, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means callers never get a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
