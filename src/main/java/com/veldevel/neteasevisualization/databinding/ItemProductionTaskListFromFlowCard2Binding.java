/*
 * Binds the second flow-card task row to typed fields: one ImageView, four TextViews and the root
 * LinearLayout. inflate routes through bind, which finds each child in turn and builds the object
 * only when all five are present. The root is reachable two ways, through getRoot and through the
 * public rootView field, and both hold the same object.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemProductionTaskListFromFlowCard2Binding implements ViewBinding {
    /**
     * The trailing underscore keeps this private root apart from the public rootView field below;
     * getRoot returns it.
     */
    @NonNull
    private final LinearLayout rootView_;

    @NonNull
    public final ImageView delete;

    @NonNull
    public final TextView isMine;

    @NonNull
    public final TextView planExecuteUser;

    @NonNull
    public final TextView planNumber;

    /**
     * Set from the same cast of the root as rootView_, so it is the root itself, not a child found
     * by ID.
     */
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView seq;

    private ItemProductionTaskListFromFlowCard2Binding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
            @NonNull TextView isMine, @NonNull TextView planExecuteUser, @NonNull TextView planNumber,
            @NonNull LinearLayout rootView2, @NonNull TextView seq) {
        this.rootView_ = rootView;
        this.delete = delete;
        this.isMine = isMine;
        this.planExecuteUser = planExecuteUser;
        this.planNumber = planNumber;
        this.rootView = rootView2;
        this.seq = seq;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ItemProductionTaskListFromFlowCard2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemProductionTaskListFromFlowCard2Binding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here. Attaching is left to the next step so bind
        // gets the row root, and a true attachToParent needs a non-null parent.
        View root = inflater.inflate(R.layout.item_production_task_list_from_flow_card2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemProductionTaskListFromFlowCard2Binding bind(@NonNull View rootView) {
        // Look up each required child in order; the first one missing is reported by name.
        int id;
        missingId: {
            id = R.id.delete;
            ImageView delete = ViewBindings.findChildViewById(rootView, id);
            if (delete == null) {
                break missingId;
            }

            id = R.id.is_mine;
            TextView isMine = ViewBindings.findChildViewById(rootView, id);
            if (isMine == null) {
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

            // The root is cast before seq is looked up, so a root that is not a LinearLayout
            // throws ClassCastException even when seq is missing.
            LinearLayout rootView2 = (LinearLayout) rootView;

            id = R.id.seq;
            TextView seq = ViewBindings.findChildViewById(rootView, id);
            if (seq == null) {
                break missingId;
            }

            // rootView and rootView2 are the same object, passed once as the private root and once
            // as the public field.
            return new ItemProductionTaskListFromFlowCard2Binding((LinearLayout) rootView, delete, isMine,
                    planExecuteUser, planNumber, rootView2, seq);
        }
        // Example: if is_mine is absent, the delete lookup has passed, id still holds
        // R.id.is_mine, and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
