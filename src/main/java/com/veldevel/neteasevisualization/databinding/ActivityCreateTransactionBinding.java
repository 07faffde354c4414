/*
 * Binds the views of the transaction screen's layout to typed public fields: a nested toolbar
 * binding, four LinearLayout containers, three EditText inputs, one ImageView and thirteen
 * TextViews. Callers either inflate the layout with one of the inflate methods, both of which end
 * in bind, or call bind on an already inflated root. bind checks twenty-two ids one by one,
 * starting with the toolbar. It stops at the first id with no matching view and throws a
 * NullPointerException whose message names that id. When all ids are found, the private
 * constructor stores each view once, and the fields stay fixed for the life of the binding.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

/**
 * Instances can only be created through bind, because the constructor is private. All fields are
 * final and assigned exactly once.
 */
public final class ActivityCreateTransactionBinding implements ViewBinding {
    /**
     * Kept as a ConstraintLayout because bind casts the given root to that type before passing it
     * here. getRoot returns it as is.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds the nested toolbar's binding rather than the toolbar view, so the toolbar's own
     * children are reached through it.
     */
    @NonNull
    public final CommonToolbarBinding createTaskToolbar;

    /**
     * Typed as LinearLayout, so bind needs the view with this id to really be a LinearLayout. The
     * assignment from the generic lookup inserts a cast that throws ClassCastException for any
     * other type.
     */
    @NonNull
    public final LinearLayout rejectReasonLayout;

    @NonNull
    public final TextView taskNewApplyPerson;

    @NonNull
    public final LinearLayout taskNewApplyPersonLayout;

    @NonNull
    public final TextView taskNewAssign;

    @NonNull
    public final TextView taskNewClose;

    @NonNull
    public final TextView taskNewConfirm;

    /**
     * One of the three EditText fields, together with taskNewRejectReason and taskNewTitle. Unlike
     * the TextView fields, these accept typed input.
     */
    @NonNull
    public final EditText taskNewContent;

    @NonNull
    public final TextView taskNewDelete;

    @NonNull
    public final TextView taskNewDutyPerson;

    @NonNull
    public final TextView taskNewExecutePerson;

    @NonNull
    public final LinearLayout taskNewExecutePersonLayout;

    /**
     * The only ImageView in this binding. Every other leaf field is a TextView or an EditText.
     */
    @NonNull
    public final ImageView taskNewFile;

    @NonNull
    public final TextView taskNewFinish;

    @NonNull
    public final TextView taskNewReject;

    @NonNull
    public final EditText taskNewRejectReason;

    @NonNull
    public final TextView taskNewSave;

    @NonNull
    public final TextView taskNewSubmit;

    @NonNull
    public final TextView taskNewTime;

    @NonNull
    public final EditText taskNewTitle;

    @NonNull
    public final TextView taskNewType;

    @NonNull
    public final LinearLayout taskOperationBottomLayout;

    /**
     * Called only at the end of bind, after all twenty-two lookups have returned non-null views.
     * The parameter order must match the argument order in bind's return statement, since many
     * neighbouring parameters share the same type and a swap would still compile.
     */
    private ActivityCreateTransactionBinding(@NonNull ConstraintLayout rootView,
            @NonNull CommonToolbarBinding createTaskToolbar, @NonNull LinearLayout rejectReasonLayout,
            @NonNull TextView taskNewApplyPerson, @NonNull LinearLayout taskNewApplyPersonLayout,
            @NonNull TextView taskNewAssign, @NonNull TextView taskNewClose, @NonNull TextView taskNewConfirm,
            @NonNull EditText taskNewContent, @NonNull TextView taskNewDelete, @NonNull TextView taskNewDutyPerson,
            @NonNull TextView taskNewExecutePerson, @NonNull LinearLayout taskNewExecutePersonLayout,
            @NonNull ImageView taskNewFile, @NonNull TextView taskNewFinish, @NonNull TextView taskNewReject,
            @NonNull EditText taskNewRejectReason, @NonNull TextView taskNewSave, @NonNull TextView taskNewSubmit,
            @NonNull TextView taskNewTime, @NonNull EditText taskNewTitle, @NonNull TextView taskNewType,
            @NonNull LinearLayout taskOperationBottomLayout) {
        this.rootView = rootView;
        this.createTaskToolbar = createTaskToolbar;
        this.rejectReasonLayout = rejectReasonLayout;
        this.taskNewApplyPerson = taskNewApplyPerson;
        this.taskNewApplyPersonLayout = taskNewApplyPersonLayout;
        this.taskNewAssign = taskNewAssign;
        this.taskNewClose = taskNewClose;
        this.taskNewConfirm = taskNewConfirm;
        this.taskNewContent = taskNewContent;
        this.taskNewDelete = taskNewDelete;
        this.taskNewDutyPerson = taskNewDutyPerson;
        this.taskNewExecutePerson = taskNewExecutePerson;
        this.taskNewExecutePersonLayout = taskNewExecutePersonLayout;
        this.taskNewFile = taskNewFile;
        this.taskNewFinish = taskNewFinish;
        this.taskNewReject = taskNewReject;
        this.taskNewRejectReason = taskNewRejectReason;
        this.taskNewSave = taskNewSave;
        this.taskNewSubmit = taskNewSubmit;
        this.taskNewTime = taskNewTime;
        this.taskNewTitle = taskNewTitle;
        this.taskNewType = taskNewType;
        this.taskOperationBottomLayout = taskOperationBottomLayout;
    }

    /**
     * Returns the same ConstraintLayout that bind received.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCreateTransactionBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attaching off, so the root is inflated without layout
        // parameters from any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCreateTransactionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always passed as false, so inflate returns the layout's own root. The
        // parent, when given, is used only to create the root's layout parameters.
        View root = inflater.inflate(R.layout.activity_create_transaction, parent, false);
        // When attachToParent is true, parent must not be null, because addView is called on it
        // with no check.
        if (attachToParent) {
            parent.addView(root);
        }
        // The root, whether attached or not, is handed to bind, which may still throw if the
        // layout lacks any expected id.
        return bind(root);
    }

    @NonNull
    public static ActivityCreateTransactionBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by name.
        int id;
        // Each failed lookup breaks out of this labeled block to the error path below, skipping
        // the return. Since id lives outside the block, it still holds the id that failed. Lookups
        // run in the order written, so if reject_reason_layout and task_new_title were both
        // missing, the message would name reject_reason_layout, which is checked second.
        missingId: {
            id = R.id.create_task_toolbar;
            View createTaskToolbar = ViewBindings.findChildViewById(rootView, id);
            if (createTaskToolbar == null) {
                break missingId;
            }
            // The nested toolbar binding is created right after its view is found, before any of
            // the other twenty-one ids are checked.
            CommonToolbarBinding binding_createTaskToolbar = CommonToolbarBinding.bind(createTaskToolbar);

            id = R.id.reject_reason_layout;
            LinearLayout rejectReasonLayout = ViewBindings.findChildViewById(rootView, id);
            if (rejectReasonLayout == null) {
                break missingId;
            }

            id = R.id.task_new_apply_person;
            TextView taskNewApplyPerson = ViewBindings.findChildViewById(rootView, id);
            if (taskNewApplyPerson == null) {
                break missingId;
            }

            id = R.id.task_new_apply_person_layout;
            LinearLayout taskNewApplyPersonLayout = ViewBindings.findChildViewById(rootView, id);
            if (taskNewApplyPersonLayout == null) {
                break missingId;
            }

            id = R.id.task_new_assign;
            TextView taskNewAssign = ViewBindings.findChildViewById(rootView, id);
            if (taskNewAssign == null) {
                break missingId;
            }

            id = R.id.task_new_close;
            TextView taskNewClose = ViewBindings.findChildViewById(rootView, id);
            if (taskNewClose == null) {
                break missingId;
            }

            id = R.id.task_new_confirm;
            TextView taskNewConfirm = ViewBindings.findChildViewById(rootView, id);
            if (taskNewConfirm == null) {
                break missingId;
            }

            id = R.id.task_new_content;
            EditText taskNewContent = ViewBindings.findChildViewById(rootView, id);
            if (taskNewContent == null) {
                break missingId;
            }

            id = R.id.task_new_delete;
            TextView taskNewDelete = ViewBindings.findChildViewById(rootView, id);
            if (taskNewDelete == null) {
                break missingId;
            }

            id = R.id.task_new_duty_person;
            TextView taskNewDutyPerson = ViewBindings.findChildViewById(rootView, id);
            if (taskNewDutyPerson == null) {
                break missingId;
            }

            id = R.id.task_new_execute_person;
            TextView taskNewExecutePerson = ViewBindings.findChildViewById(rootView, id);
            if (taskNewExecutePerson == null) {
                break missingId;
            }

            id = R.id.task_new_execute_person_layout;
            LinearLayout taskNewExecutePersonLayout = ViewBindings.findChildViewById(rootView, id);
            if (taskNewExecutePersonLayout == null) {
                break missingId;
            }

            id = R.id.task_new_file;
            ImageView taskNewFile = ViewBindings.findChildViewById(rootView, id);
            if (taskNewFile == null) {
                break missingId;
            }

            id = R.id.task_new_finish;
            TextView taskNewFinish = ViewBindings.findChildViewById(rootView, id);
            if (taskNewFinish == null) {
                break missingId;
            }

            id = R.id.task_new_reject;
            TextView taskNewReject = ViewBindings.findChildViewById(rootView, id);
            if (taskNewReject == null) {
                break missingId;
            }

            id = R.id.task_new_reject_reason;
            EditText taskNewRejectReason = ViewBindings.findChildViewById(rootView, id);
            if (taskNewRejectReason == null) {
                break missingId;
            }

            id = R.id.task_new_save;
            TextView taskNewSave = ViewBindings.findChildViewById(rootView, id);
            if (taskNewSave == null) {
                break missingId;
            }

            id = R.id.task_new_submit;
            TextView taskNewSubmit = ViewBindings.findChildViewById(rootView, id);
            if (taskNewSubmit == null) {
                break missingId;
            }

            id = R.id.task_new_time;
            TextView taskNewTime = ViewBindings.findChildViewById(rootView, id);
            if (taskNewTime == null) {
                break missingId;
            }

            id = R.id.task_new_title;
            EditText taskNewTitle = ViewBindings.findChildViewById(rootView, id);
            if (taskNewTitle == null) {
                break missingId;
            }

            id = R.id.task_new_type;
            TextView taskNewType = ViewBindings.findChildViewById(rootView, id);
            if (taskNewType == null) {
                break missingId;
            }

            // The last of the twenty-two lookups. Only after it succeeds is the binding
            // constructed.
            id = R.id.task_operation_bottom_layout;
            LinearLayout taskOperationBottomLayout = ViewBindings.findChildViewById(rootView, id);
            if (taskOperationBottomLayout == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast requires the root passed to bind
            // to be a ConstraintLayout; otherwise a ClassCastException is thrown here instead of
            // the NullPointerException below.
            return new ActivityCreateTransactionBinding((ConstraintLayout) rootView, binding_createTaskToolbar,
                    rejectReasonLayout, taskNewApplyPerson, taskNewApplyPersonLayout, taskNewAssign, taskNewClose,
                    taskNewConfirm, taskNewContent, taskNewDelete, taskNewDutyPerson, taskNewExecutePerson,
                    taskNewExecutePersonLayout, taskNewFile, taskNewFinish, taskNewReject, taskNewRejectReason,
                    taskNewSave, taskNewSubmit, taskNewTime, taskNewTitle, taskNewType, taskOperationBottomLayout);
        }
        // getResourceName maps the numeric id to a name of the form package:type/entry, so the
        // thrown message identifies the layout id by name instead of by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
