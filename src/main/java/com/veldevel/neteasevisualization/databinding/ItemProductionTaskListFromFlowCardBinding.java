/*
 * Binds the flow-card task row, whose root is a CardView, to seven TextViews and one
 * CircleProgressBarWithNumber. Callers either inflate through an inflate method or pass an
 * inflated root to bind. Both paths end in bind, which returns an object only after finding all
 * eight children. getRoot returns the CardView, so code that adds the row elsewhere gets the card
 * itself.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.widget.CircleProgressBarWithNumber;

public final class ItemProductionTaskListFromFlowCardBinding implements ViewBinding {
    /**
     * Typed as CardView rather than LinearLayout, so getRoot narrows to CardView for callers.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final TextView isMine;

    @NonNull
    public final TextView orderCode;

    @NonNull
    public final TextView planExecuteUser;

    @NonNull
    public final TextView planNumber;

    @NonNull
    public final TextView planTime;

    @NonNull
    public final TextView procedureName;

    @NonNull
    public final TextView seq;

    /**
     * The only child that is not a TextView; its ID must name a view of this class or a subclass.
     */
    @NonNull
    public final CircleProgressBarWithNumber taskSynergyProgress;

    private ItemProductionTaskListFromFlowCardBinding(@NonNull CardView rootView, @NonNull TextView isMine,
            @NonNull TextView orderCode, @NonNull TextView planExecuteUser, @NonNull TextView planNumber,
            @NonNull TextView planTime, @NonNull TextView procedureName, @NonNull TextView seq,
            @NonNull CircleProgressBarWithNumber taskSynergyProgress) {
        this.rootView = rootView;
        this.isMine = isMine;
        this.orderCode = orderCode;
        this.planExecuteUser = planExecuteUser;
        this.planNumber = planNumber;
        this.planTime = planTime;
        this.procedureName = procedureName;
        this.seq = seq;
        this.taskSynergyProgress = taskSynergyProgress;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemProductionTaskListFromFlowCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflating without a parent means the card's XML layout attributes are not turned into
        // LayoutParams, and the card is not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductionTaskListFromFlowCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always false to the inflater so it returns the card, not the parent; a true
        // attachToParent with a null parent throws at addView.
        View root = inflater.inflate(R.layout.item_production_task_list_from_flow_card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductionTaskListFromFlowCardBinding bind(@NonNull View rootView) {
        // Look up each required child in order; the first one missing is reported by name.
        int id;
        missingId: {
            id = R.id.is_mine;
            TextView isMine = ViewBindings.findChildViewById(rootView, id);
            if (isMine == null) {
                break missingId;
            }

            id = R.id.orderCode;
            TextView orderCode = ViewBindings.findChildViewById(rootView, id);
            if (orderCode == null) {
                break missingId;
            }

            id = R.id.plan_execute_user;
            TextView planExecuteUser = ViewBindings.findChildViewById(rootView, id);
            if (planExecuteUser == null) {
                break missingId;
            }

            id = R.id.plan_number;
            TextView planNumber = ViewBindings.findChildViewById(rootView, id);
            if (planNumber == null) {
                break missingId;
            }

            id = R.id.plan_time;
            TextView planTime = ViewBindings.findChildViewById(rootView, id);
            if (planTime == null) {
                break missingId;
            }

            id = R.id.procedure_name;
            TextView procedureName = ViewBindings.findChildViewById(rootView, id);
            if (procedureName == null) {
                break missingId;
            }

            id = R.id.seq;
            TextView seq = ViewBindings.findChildViewById(rootView, id);
            if (seq == null) {
                break missingId;
            }

            id = R.id.task_synergy_progress;
            // findChildViewById is generic, so its result is cast to the type of this variable. A
            // view of another class under this ID throws ClassCastException here rather than
            // reaching the null check.
            CircleProgressBarWithNumber taskSynergyProgress = ViewBindings.findChildViewById(rootView, id);
            if (taskSynergyProgress == null) {
                break missingId;
            }

            // The root cast to CardView comes after all eight lookups succeed, and throws
            // ClassCastException if bind was handed a different root type.
            return new ItemProductionTaskListFromFlowCardBinding((CardView) rootView, isMine, orderCode,
                    planExecuteUser, planNumber, planTime, procedureName, seq, taskSynergyProgress);
        }
        // Example: with plan_time missing, the four earlier lookups pass, the break leaves id at
        // R.id.plan_time, and the message carries its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
