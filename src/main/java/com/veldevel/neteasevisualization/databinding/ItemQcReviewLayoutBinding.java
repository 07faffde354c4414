/*
 * Binds the QC review row layout, a LinearLayout root holding six TextViews. The two inflate
 * methods inflate the layout and pass its root to bind. bind finds each TextView by ID, stops at
 * the first one absent and throws, and otherwise builds the object. getRoot then returns that
 * root.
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

public final class ItemQcReviewLayoutBinding implements ViewBinding {
    /**
     * Final and read only through getRoot, so the row's root cannot be swapped after binding.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView codeTv;

    @NonNull
    public final TextView createPerson;

    @NonNull
    public final TextView executorTv;

    @NonNull
    public final TextView materialInfo;

    @NonNull
    public final TextView orderCodeTv;

    @NonNull
    public final TextView procedureTv;

    /**
     * Reachable only from bind, which checks every argument for null first.
     */
    private ItemQcReviewLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView codeTv,
            @NonNull TextView createPerson, @NonNull TextView executorTv, @NonNull TextView materialInfo,
            @NonNull TextView orderCodeTv, @NonNull TextView procedureTv) {
        this.rootView = rootView;
        this.codeTv = codeTv;
        this.createPerson = createPerson;
        this.executorTv = executorTv;
        this.materialInfo = materialInfo;
        this.orderCodeTv = orderCodeTv;
        this.procedureTv = procedureTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQcReviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, no LayoutParams are made for the root from its XML attributes.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQcReviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // A given parent only sources LayoutParams here; a true attachToParent requires that
        // parent to be non-null for addView below.
        View root = inflater.inflate(R.layout.item_qc_review_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQcReviewLayoutBinding bind(@NonNull View rootView) {
        // Look up each required child in order; the first one missing is reported by name.
        int id;
        // If any lookup fails, control leaves this block by break, skipping the return, with id
        // set to the failed ID.
        missingId: {
            id = R.id.code_tv;
            TextView codeTv = ViewBindings.findChildViewById(rootView, id);
            if (codeTv == null) {
                break missingId;
            }

            id = R.id.create_person;
            TextView createPerson = ViewBindings.findChildViewById(rootView, id);
            if (createPerson == null) {
                break missingId;
            }

            id = R.id.executor_tv;
            TextView executorTv = ViewBindings.findChildViewById(rootView, id);
            if (executorTv == null) {
                break missingId;
            }

            id = R.id.material_info;
            TextView materialInfo = ViewBindings.findChildViewById(rootView, id);
            if (materialInfo == null) {
                break missingId;
            }

            id = R.id.order_code_tv;
            TextView orderCodeTv = ViewBindings.findChildViewById(rootView, id);
            if (orderCodeTv == null) {
                break missingId;
            }

            id = R.id.procedure_tv;
            TextView procedureTv = ViewBindings.findChildViewById(rootView, id);
            if (procedureTv == null) {
                break missingId;
            }

            // The cast happens last, so a root that is not a LinearLayout throws
            // ClassCastException only after all six lookups pass.
            return new ItemQcReviewLayoutBinding((LinearLayout) rootView, codeTv, createPerson, executorTv,
                    materialInfo, orderCodeTv, procedureTv);
        }
        // Example: without order_code_tv, id is R.id.order_code_tv and the exception text ends
        // with its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
