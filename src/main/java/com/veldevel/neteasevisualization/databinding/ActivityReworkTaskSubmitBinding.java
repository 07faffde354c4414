/*
 * Binds the rework task submit form to typed references for its pass and broken count labels, its
 * two number fields, the broken-reason field and its label, the submit control, two divider views
 * and the toolbar. The inflate overloads build the tree from activity_rework_task_submit and pass
 * its root to bind. bind resolves each id in turn and breaks out to a NullPointerException naming
 * the first one that is absent. The toolbar is looked up last, so its own binding runs only once
 * every other view has been found.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

/**
 * Every field is final and set once by the private constructor, which only bind calls.
 */
public final class ActivityReworkTaskSubmitBinding implements ViewBinding {
    @NonNull
    public final TextView tagBroken;

    @NonNull
    public final TextView tagBrokenNum;

    @NonNull
    public final TextView tagPass;

    @NonNull
    public final TextView tagPassNum;

    @NonNull
    public final EditText taskBrokenReason;

    @NonNull
    public final TextView taskBrokenReasonTag;

    @NonNull
    public final TextView taskSubmit;

    @NonNull
    public final EditText taskSubmitBrokenNumEdit;

    /**
     * Typed as plain View, so any view class under task_submit_line1 or task_submit_line3 binds
     * without a cast failure.
     */
    @NonNull
    public final View taskSubmitLine1;

    @NonNull
    public final View taskSubmitLine3;

    @NonNull
    public final EditText taskSubmitPassNumEdit;

    /**
     * Nested binding for the included toolbar; its inner views are reached through this object's
     * fields.
     */
    @NonNull
    public final CommonToolbarBinding taskSubmitToolbar;

    /**
     * Private and reachable only through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Arguments are positional and several share a type. Swapping tagPass and tagBroken, for
     * example, would compile but bind the wrong views.
     */
    private ActivityReworkTaskSubmitBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView tagBroken, @NonNull TextView tagBrokenNum, @NonNull TextView tagPass,
            @NonNull TextView tagPassNum, @NonNull EditText taskBrokenReason,
            @NonNull TextView taskBrokenReasonTag, @NonNull TextView taskSubmit,
            @NonNull EditText taskSubmitBrokenNumEdit, @NonNull View taskSubmitLine1,
            @NonNull View taskSubmitLine3, @NonNull EditText taskSubmitPassNumEdit,
            @NonNull CommonToolbarBinding taskSubmitToolbar) {
        this.rootView = rootView;
        this.tagBroken = tagBroken;
        this.tagBrokenNum = tagBrokenNum;
        this.tagPass = tagPass;
        this.tagPassNum = tagPassNum;
        this.taskBrokenReason = taskBrokenReason;
        this.taskBrokenReasonTag = taskBrokenReasonTag;
        this.taskSubmit = taskSubmit;
        this.taskSubmitBrokenNumEdit = taskSubmitBrokenNumEdit;
        this.taskSubmitLine1 = taskSubmitLine1;
        this.taskSubmitLine3 = taskSubmitLine3;
        this.taskSubmitPassNumEdit = taskSubmitPassNumEdit;
        this.taskSubmitToolbar = taskSubmitToolbar;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReworkTaskSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is unattached and the caller must add getRoot to a
        // hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReworkTaskSubmitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This class inflates activity_rework_task_submit, so that layout must supply every ID
        // listed in bind.
        View root = inflater.inflate(R.layout.activity_rework_task_submit, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so when a view is missing the exception is thrown with the
        // root already in parent.
        return bind(root);
    }

    @NonNull
    public static ActivityReworkTaskSubmitBinding bind(@NonNull View rootView) {
        // Declared outside the block so that after a break it still holds the id whose lookup
        // failed.
        int id;
        // Each null lookup breaks to the throw below. For example, if tag_broken and
        // tag_broken_num exist but tag_pass does not, id is R.id.tag_pass and the remaining ids
        // are never checked.
        missingId: {
            id = R.id.tag_broken;
            TextView tagBroken = ViewBindings.findChildViewById(rootView, id);
            if (tagBroken == null) {
                break missingId;
            }

            id = R.id.tag_broken_num;
            TextView tagBrokenNum = ViewBindings.findChildViewById(rootView, id);
            if (tagBrokenNum == null) {
                break missingId;
            }

            id = R.id.tag_pass;
            TextView tagPass = ViewBindings.findChildViewById(rootView, id);
            if (tagPass == null) {
                break missingId;
            }

            id = R.id.tag_pass_num;
            TextView tagPassNum = ViewBindings.findChildViewById(rootView, id);
            if (tagPassNum == null) {
                break missingId;
            }

            // These two ids are camel case, unlike the others, and the lookup uses the id names
            // exactly as written.
            id = R.id.taskBrokenReason;
            EditText taskBrokenReason = ViewBindings.findChildViewById(rootView, id);
            if (taskBrokenReason == null) {
                break missingId;
            }

            id = R.id.taskBrokenReasonTag;
            TextView taskBrokenReasonTag = ViewBindings.findChildViewById(rootView, id);
            if (taskBrokenReasonTag == null) {
                break missingId;
            }

            id = R.id.task_submit;
            TextView taskSubmit = ViewBindings.findChildViewById(rootView, id);
            if (taskSubmit == null) {
                break missingId;
            }

            id = R.id.task_submit_broken_num_edit;
            EditText taskSubmitBrokenNumEdit = ViewBindings.findChildViewById(rootView, id);
            if (taskSubmitBrokenNumEdit == null) {
                break missingId;
            }

            // Fails only when no view has this id; the class of the found view does not matter.
            id = R.id.task_submit_line1;
            View taskSubmitLine1 = ViewBindings.findChildViewById(rootView, id);
            if (taskSubmitLine1 == null) {
                break missingId;
            }

            id = R.id.task_submit_line3;
            View taskSubmitLine3 = ViewBindings.findChildViewById(rootView, id);
            if (taskSubmitLine3 == null) {
                break missingId;
            }

            id = R.id.task_submit_pass_num_edit;
            EditText taskSubmitPassNumEdit = ViewBindings.findChildViewById(rootView, id);
            if (taskSubmitPassNumEdit == null) {
                break missingId;
            }

            id = R.id.task_submit_toolbar;
            View taskSubmitToolbar = ViewBindings.findChildViewById(rootView, id);
            if (taskSubmitToolbar == null) {
                break missingId;
            }
            // Called after every other lookup passed, so if it throws, it is the only error the
            // caller sees.
            CommonToolbarBinding binding_taskSubmitToolbar = CommonToolbarBinding.bind(taskSubmitToolbar);

            // The root passed to bind must itself be a ConstraintLayout, or this cast throws
            // ClassCastException.
            return new ActivityReworkTaskSubmitBinding((ConstraintLayout) rootView, tagBroken,
                    tagBrokenNum, tagPass, tagPassNum, taskBrokenReason, taskBrokenReasonTag,
                    taskSubmit, taskSubmitBrokenNumEdit, taskSubmitLine1, taskSubmitLine3,
                    taskSubmitPassNumEdit, binding_taskSubmitToolbar);
        }
        // Converts the failed int id to its full package:type/entry resource name for the
        // exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
