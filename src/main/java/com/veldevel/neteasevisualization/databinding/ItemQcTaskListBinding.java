/*
 * Binds the QC task list row, a LinearLayout root with ten TextViews. inflate hands its newly
 * inflated root to bind, and bind can also be called on a root inflated elsewhere. Either way,
 * bind walks the ten IDs in a fixed order and constructs the object only when each is found.
 * getRoot returns the same root for the life of the object.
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

public final class ItemQcTaskListBinding implements ViewBinding {
    /**
     * Held privately and returned by getRoot. Unlike the child fields, it is not looked up by ID;
     * it is the view passed to bind.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView amount;

    @NonNull
    public final TextView businessOrderCodeText;

    @NonNull
    public final TextView codeText;

    @NonNull
    public final TextView createPerson;

    @NonNull
    public final TextView createTime;

    @NonNull
    public final TextView finishTime;

    @NonNull
    public final TextView materialInfo;

    @NonNull
    public final TextView procedureNameText;

    @NonNull
    public final TextView specification;

    @NonNull
    public final TextView workerNameText;

    /**
     * Private; bind is the only caller, and only after every lookup has returned a non-null view.
     */
    private ItemQcTaskListBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
            @NonNull TextView businessOrderCodeText, @NonNull TextView codeText, @NonNull TextView createPerson,
            @NonNull TextView createTime, @NonNull TextView finishTime, @NonNull TextView materialInfo,
            @NonNull TextView procedureNameText, @NonNull TextView specification, @NonNull TextView workerNameText) {
        this.rootView = rootView;
        this.amount = amount;
        this.businessOrderCodeText = businessOrderCodeText;
        this.codeText = codeText;
        this.createPerson = createPerson;
        this.createTime = createTime;
        this.finishTime = finishTime;
        this.materialInfo = materialInfo;
        this.procedureNameText = procedureNameText;
        this.specification = specification;
        this.workerNameText = workerNameText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQcTaskListBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and false, so the row is neither attached nor given LayoutParams
        // from its XML root attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQcTaskListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // false is always passed to the inflater so the row's root comes back, not the parent.
        // addView below attaches it when attachToParent is true, which then requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.item_qc_task_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Called after any attachment, so a missing child throws with the row already in parent.
        return bind(root);
    }

    @NonNull
    public static ItemQcTaskListBinding bind(@NonNull View rootView) {
        // Look up each required child in order; the first one missing is reported by name.
        int id;
        // Leaving this block by break is the only route to the exception below; a normal pass
        // returns from inside it.
        missingId: {
            id = R.id.amount;
            TextView amount = ViewBindings.findChildViewById(rootView, id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.business_order_code_text;
            TextView businessOrderCodeText = ViewBindings.findChildViewById(rootView, id);
            if (businessOrderCodeText == null) {
                break missingId;
            }

            id = R.id.code_text;
            TextView codeText = ViewBindings.findChildViewById(rootView, id);
            if (codeText == null) {
                break missingId;
            }

            // create_person is also looked up by the QC review row binding, but each bind searches
            // only under the root it is given.
            id = R.id.create_person;
            TextView createPerson = ViewBindings.findChildViewById(rootView, id);
            if (createPerson == null) {
                break missingId;
            }

            id = R.id.create_time;
            TextView createTime = ViewBindings.findChildViewById(rootView, id);
            if (createTime == null) {
                break missingId;
            }

            id = R.id.finish_time;
            TextView finishTime = ViewBindings.findChildViewById(rootView, id);
            if (finishTime == null) {
                break missingId;
            }

            id = R.id.material_info;
            TextView materialInfo = ViewBindings.findChildViewById(rootView, id);
            if (materialInfo == null) {
                break missingId;
            }

            id = R.id.procedure_name_text;
            TextView procedureNameText = ViewBindings.findChildViewById(rootView, id);
            if (procedureNameText == null) {
                break missingId;
            }

            id = R.id.specification;
            TextView specification = ViewBindings.findChildViewById(rootView, id);
            if (specification == null) {
                break missingId;
            }

            id = R.id.worker_name_text;
            TextView workerNameText = ViewBindings.findChildViewById(rootView, id);
            if (workerNameText == null) {
                break missingId;
            }

            // The LinearLayout cast throws ClassCastException for any other root type, after the
            // ten lookups.
            return new ItemQcTaskListBinding((LinearLayout) rootView, amount, businessOrderCodeText,
                    codeText, createPerson, createTime, finishTime, materialInfo, procedureNameText,
                    specification, workerNameText);
        }
        // Example: a layout lacking finish_time fails on the sixth lookup, leaving id at
        // R.id.finish_time for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
