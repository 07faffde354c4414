/*
 * Gives typed access to the views of the activity_task_submit layout so callers read fields
 * instead of looking up ids. The inflate overloads build the tree from that layout and hand its
 * root to bind. bind finds each required child by id, wraps the toolbar subtree in its own
 * CommonToolbarBinding, and only then calls the private constructor. If a child is absent, bind
 * throws before any object exists, so a returned binding never holds a null reference. getRoot
 * hands back the top of the tree for the caller to display.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivityTaskSubmitBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot; typed as ConstraintLayout because bind casts the
     * view it receives to that class.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout accumulateMode;

    @NonNull
    public final TextView alreadySubmitNum;

    @NonNull
    public final EditText cumulativeCount;

    @NonNull
    public final TextView executionGroup;

    @NonNull
    public final Switch isPiece;

    @NonNull
    public final EditText materialWasteCount;

    @NonNull
    public final EditText operationalWasteCount;

    @NonNull
    public final TextView taskSubmit;

    @NonNull
    public final EditText taskSubmitPassNumEdit;

    /**
     * A nested binding rather than a view; the toolbar's own children are reached through its
     * fields.
     */
    @NonNull
    public final CommonToolbarBinding taskSubmitToolbar;

    @NonNull
    public final EditText taskSubmitUnpassNumEdit;

    @NonNull
    public final TextView unit1;

    @NonNull
    public final TextView unit2;

    @NonNull
    public final TextView unit3;

    @NonNull
    public final TextView unit4;

    @NonNull
    public final TextView unit5;

    @NonNull
    public final TextView unit6;

    @NonNull
    public final EditText workingHours;

    private ActivityTaskSubmitBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout accumulateMode, @NonNull TextView alreadySubmitNum,
            @NonNull EditText cumulativeCount, @NonNull TextView executionGroup,
            @NonNull Switch isPiece, @NonNull EditText materialWasteCount,
            @NonNull EditText operationalWasteCount, @NonNull TextView taskSubmit,
            @NonNull EditText taskSubmitPassNumEdit, @NonNull CommonToolbarBinding taskSubmitToolbar,
            @NonNull EditText taskSubmitUnpassNumEdit, @NonNull TextView unit1,
            @NonNull TextView unit2, @NonNull TextView unit3, @NonNull TextView unit4,
            @NonNull TextView unit5, @NonNull TextView unit6, @NonNull EditText workingHours) {
        this.rootView = rootView;
        this.accumulateMode = accumulateMode;
        this.alreadySubmitNum = alreadySubmitNum;
        this.cumulativeCount = cumulativeCount;
        this.executionGroup = executionGroup;
        this.isPiece = isPiece;
        this.materialWasteCount = materialWasteCount;
        this.operationalWasteCount = operationalWasteCount;
        this.taskSubmit = taskSubmit;
        this.taskSubmitPassNumEdit = taskSubmitPassNumEdit;
        this.taskSubmitToolbar = taskSubmitToolbar;
        this.taskSubmitUnpassNumEdit = taskSubmitUnpassNumEdit;
        this.unit1 = unit1;
        this.unit2 = unit2;
        this.unit3 = unit3;
        this.unit4 = unit4;
        this.unit5 = unit5;
        this.unit6 = unit6;
        this.workingHours = workingHours;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityTaskSubmitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityTaskSubmitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes LayoutInflater return the layout's own root
        // instead of the parent, which is the view bind needs, while the parent still supplies
        // layout params; attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_task_submit, parent, false);
        // When attachToParent is true the parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups run in field-name order and stop at the first absent view, so only one missing id is
     * reported. If both unit3 and working_hours were gone from the layout, id would hold
     * R.id.unit3 at the break and the message would name only that one.
     */
    @NonNull
    public static ActivityTaskSubmitBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step sets id before its search, so a break out of this block leaves id naming
        // exactly the view that was not found, which the code after the block relies on.
        missingId: {
            id = R.id.accumulate_mode;
            LinearLayout accumulateMode = ViewBindings.findChildViewById(rootView, id);
            if (accumulateMode == null) {
                break missingId;
            }

            id = R.id.already_submit_num;
            TextView alreadySubmitNum = ViewBindings.findChildViewById(rootView, id);
            if (alreadySubmitNum == null) {
                break missingId;
            }

            id = R.id.cumulative_count;
            EditText cumulativeCount = ViewBindings.findChildViewById(rootView, id);
            if (cumulativeCount == null) {
                break missingId;
            }

            id = R.id.execution_group;
            TextView executionGroup = ViewBindings.findChildViewById(rootView, id);
            if (executionGroup == null) {
                break missingId;
            }

            id = R.id.is_piece;
            Switch isPiece = ViewBindings.findChildViewById(rootView, id);
            if (isPiece == null) {
                break missingId;
            }

            id = R.id.material_waste_count;
            EditText materialWasteCount = ViewBindings.findChildViewById(rootView, id);
            if (materialWasteCount == null) {
                break missingId;
            }

            id = R.id.operational_waste_count;
            EditText operationalWasteCount = ViewBindings.findChildViewById(rootView, id);
            if (operationalWasteCount == null) {
                break missingId;
            }

            id = R.id.task_submit;
            TextView taskSubmit = ViewBindings.findChildViewById(rootView, id);
            if (taskSubmit == null) {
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
            // The toolbar is found as a plain View and given to CommonToolbarBinding.bind for the
            // lookups inside that subtree; anything that call throws is not caught here.
            CommonToolbarBinding binding_taskSubmitToolbar = CommonToolbarBinding.bind(taskSubmitToolbar);

            id = R.id.task_submit_unpass_num_edit;
            EditText taskSubmitUnpassNumEdit = ViewBindings.findChildViewById(rootView, id);
            if (taskSubmitUnpassNumEdit == null) {
                break missingId;
            }

            id = R.id.unit1;
            TextView unit1 = ViewBindings.findChildViewById(rootView, id);
            if (unit1 == null) {
                break missingId;
            }

            id = R.id.unit2;
            TextView unit2 = ViewBindings.findChildViewById(rootView, id);
            if (unit2 == null) {
                break missingId;
            }

            id = R.id.unit3;
            TextView unit3 = ViewBindings.findChildViewById(rootView, id);
            if (unit3 == null) {
                break missingId;
            }

            id = R.id.unit4;
            TextView unit4 = ViewBindings.findChildViewById(rootView, id);
            if (unit4 == null) {
                break missingId;
            }

            id = R.id.unit5;
            TextView unit5 = ViewBindings.findChildViewById(rootView, id);
            if (unit5 == null) {
                break missingId;
            }

            id = R.id.unit6;
            TextView unit6 = ViewBindings.findChildViewById(rootView, id);
            if (unit6 == null) {
                break missingId;
            }

            id = R.id.working_hours;
            EditText workingHours = ViewBindings.findChildViewById(rootView, id);
            if (workingHours == null) {
                break missingId;
            }

            // Reached only when all lookups succeeded. The cast throws ClassCastException unless
            // bind was given the top view of this layout, whose root is a ConstraintLayout.
            return new ActivityTaskSubmitBinding((ConstraintLayout) rootView, accumulateMode,
                    alreadySubmitNum, cumulativeCount, executionGroup, isPiece,
                    materialWasteCount, operationalWasteCount, taskSubmit, taskSubmitPassNumEdit,
                    binding_taskSubmitToolbar, taskSubmitUnpassNumEdit, unit1, unit2, unit3, unit4,
                    unit5, unit6, workingHours);
        }
        // Reached only by a break. getResourceName turns the integer id into a name of the form
        // package:id/entry, such as one ending in id/unit3, so the message points at the layout
        // entry instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
