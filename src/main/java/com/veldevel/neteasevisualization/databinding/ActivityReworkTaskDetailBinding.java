/*
 * Wraps the rework task detail layout in an object whose fields point at its views: mostly text
 * labels, two progress bars, a footer LinearLayout, a header FrameLayout and a scroll container.
 * Both inflate overloads build the tree and hand its root to bind, and bind can also be called
 * directly on a tree inflated elsewhere. bind walks the required ids in alphabetical order of
 * their names and stops at the first absent one, throwing with that id's resource name. Only a
 * full set of successful lookups reaches the private constructor.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

/**
 * Instances are fixed holders: every field is final and assigned once, and the private constructor
 * keeps creation inside bind.
 */
public final class ActivityReworkTaskDetailBinding implements ViewBinding {
    /**
     * fgBindBtn, fgFinishBtn and fgStartOrPauseBtn are typed as TextView, so callers attach click
     * handling to plain text views rather than to Button instances.
     */
    @NonNull
    public final TextView fgBindBtn;

    @NonNull
    public final TextView fgCurrentProcedureName;

    /**
     * The bars and their titles are separate views, so fgCurrentProgress and fgTotalProgress are
     * updated apart from fgCurrentProgressTitle and fgTotalProgressTitle.
     */
    @NonNull
    public final ProgressBar fgCurrentProgress;

    @NonNull
    public final TextView fgCurrentProgressTitle;

    @NonNull
    public final TextView fgExecuteCount;

    @NonNull
    public final TextView fgFinishBtn;

    @NonNull
    public final LinearLayout fgFootGrid;

    @NonNull
    public final TextView fgMaterialCode;

    @NonNull
    public final TextView fgMaterialName;

    @NonNull
    public final TextView fgOrderCode;

    @NonNull
    public final TextView fgOriginSequence;

    @NonNull
    public final TextView fgProductionBatchCode;

    @NonNull
    public final TextView fgSpecification;

    @NonNull
    public final TextView fgStartOrPauseBtn;

    @NonNull
    public final ProgressBar fgTotalProgress;

    @NonNull
    public final TextView fgTotalProgressTitle;

    @NonNull
    public final TextView fgType;

    /**
     * Only the FrameLayout itself is resolved here; any children it holds are not part of this
     * binding.
     */
    @NonNull
    public final FrameLayout headContent;

    @NonNull
    public final CommonToolbarBinding mainBar;

    /**
     * Not exposed as a field; callers reach it through getRoot. It is declared after the others
     * but assigned first in the constructor, and field order has no effect on construction.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Distinct from rootView: this is a NestedScrollView found below the root, not the root
     * itself.
     */
    @NonNull
    public final NestedScrollView rootScrollView;

    /**
     * Argument order must match the call in bind. Many parameters share the TextView type, so
     * swapping two of them would still compile and silently bind the wrong views.
     */
    private ActivityReworkTaskDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView fgBindBtn, @NonNull TextView fgCurrentProcedureName,
            @NonNull ProgressBar fgCurrentProgress, @NonNull TextView fgCurrentProgressTitle,
            @NonNull TextView fgExecuteCount, @NonNull TextView fgFinishBtn,
            @NonNull LinearLayout fgFootGrid, @NonNull TextView fgMaterialCode,
            @NonNull TextView fgMaterialName, @NonNull TextView fgOrderCode,
            @NonNull TextView fgOriginSequence, @NonNull TextView fgProductionBatchCode,
            @NonNull TextView fgSpecification, @NonNull TextView fgStartOrPauseBtn,
            @NonNull ProgressBar fgTotalProgress, @NonNull TextView fgTotalProgressTitle,
            @NonNull TextView fgType, @NonNull FrameLayout headContent,
            @NonNull CommonToolbarBinding mainBar, @NonNull NestedScrollView rootScrollView) {
        this.rootView = rootView;
        this.fgBindBtn = fgBindBtn;
        this.fgCurrentProcedureName = fgCurrentProcedureName;
        this.fgCurrentProgress = fgCurrentProgress;
        this.fgCurrentProgressTitle = fgCurrentProgressTitle;
        this.fgExecuteCount = fgExecuteCount;
        this.fgFinishBtn = fgFinishBtn;
        this.fgFootGrid = fgFootGrid;
        this.fgMaterialCode = fgMaterialCode;
        this.fgMaterialName = fgMaterialName;
        this.fgOrderCode = fgOrderCode;
        this.fgOriginSequence = fgOriginSequence;
        this.fgProductionBatchCode = fgProductionBatchCode;
        this.fgSpecification = fgSpecification;
        this.fgStartOrPauseBtn = fgStartOrPauseBtn;
        this.fgTotalProgress = fgTotalProgress;
        this.fgTotalProgressTitle = fgTotalProgressTitle;
        this.fgType = fgType;
        this.headContent = headContent;
        this.mainBar = mainBar;
        this.rootScrollView = rootScrollView;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReworkTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and false: the returned root is unattached and gets no parent-specific
        // layout params, so the caller must add getRoot to a hierarchy.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReworkTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // This class inflates activity_rework_task_detail, so bind looks up IDs in that layout.
        // The IDs must exist in that file for binding to succeed.
        View root = inflater.inflate(R.layout.activity_rework_task_detail, parent, false);
        // attachToParent true requires a non-null parent; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so when a view is missing the exception is thrown with the
        // root already added to parent.
        return bind(root);
    }

    @NonNull
    public static ActivityReworkTaskDetailBinding bind(@NonNull View rootView) {
        // Kept outside the labeled block so that after a break it still names the lookup that
        // failed.
        int id;
        // A break from any check jumps past the return to the throw at the end. For example, if
        // fg_bind_btn exists but fg_current_procedure_name does not, id stays at
        // R.id.fg_current_procedure_name and no later id is looked up.
        missingId: {
            // Ids are checked in alphabetical order of their names, and that order decides which
            // view is reported when several are absent.
            id = R.id.fg_bind_btn;
            // The view under fg_bind_btn must be a TextView.
            TextView fgBindBtn = ViewBindings.findChildViewById(rootView, id);
            // A null result means no view with this id exists below rootView.
            if (fgBindBtn == null) {
                break missingId;
            }

            id = R.id.fg_current_procedure_name;
            TextView fgCurrentProcedureName = ViewBindings.findChildViewById(rootView, id);
            if (fgCurrentProcedureName == null) {
                break missingId;
            }

            id = R.id.fg_current_progress;
            ProgressBar fgCurrentProgress = ViewBindings.findChildViewById(rootView, id);
            if (fgCurrentProgress == null) {
                break missingId;
            }

            // Each view's class must match the declared type, or the cast fails at runtime.
            id = R.id.fg_current_progress_title;
            TextView fgCurrentProgressTitle = ViewBindings.findChildViewById(rootView, id);
            if (fgCurrentProgressTitle == null) {
                break missingId;
            }

            id = R.id.fg_execute_count;
            TextView fgExecuteCount = ViewBindings.findChildViewById(rootView, id);
            if (fgExecuteCount == null) {
                break missingId;
            }

            id = R.id.fg_finish_btn;
            TextView fgFinishBtn = ViewBindings.findChildViewById(rootView, id);
            if (fgFinishBtn == null) {
                break missingId;
            }

            id = R.id.fg_foot_grid;
            // The view behind fg_foot_grid must be a LinearLayout. A different class gives a
            // ClassCastException, not the missing-view error.
            LinearLayout fgFootGrid = ViewBindings.findChildViewById(rootView, id);
            if (fgFootGrid == null) {
                break missingId;
            }

            id = R.id.fg_material_code;
            TextView fgMaterialCode = ViewBindings.findChildViewById(rootView, id);
            if (fgMaterialCode == null) {
                break missingId;
            }

            id = R.id.fg_material_name;
            TextView fgMaterialName = ViewBindings.findChildViewById(rootView, id);
            if (fgMaterialName == null) {
                break missingId;
            }

            id = R.id.fg_order_code;
            TextView fgOrderCode = ViewBindings.findChildViewById(rootView, id);
            if (fgOrderCode == null) {
                break missingId;
            }

            id = R.id.fg_origin_sequence;
            TextView fgOriginSequence = ViewBindings.findChildViewById(rootView, id);
            if (fgOriginSequence == null) {
                break missingId;
            }

            id = R.id.fg_production_batch_code;
            TextView fgProductionBatchCode = ViewBindings.findChildViewById(rootView, id);
            if (fgProductionBatchCode == null) {
                break missingId;
            }

            id = R.id.fg_specification;
            TextView fgSpecification = ViewBindings.findChildViewById(rootView, id);
            if (fgSpecification == null) {
                break missingId;
            }

            id = R.id.fg_start_or_pause_btn;
            TextView fgStartOrPauseBtn = ViewBindings.findChildViewById(rootView, id);
            if (fgStartOrPauseBtn == null) {
                break missingId;
            }

            id = R.id.fg_total_progress;
            // The view behind fg_total_progress must be a ProgressBar for this assignment to
            // succeed.
            ProgressBar fgTotalProgress = ViewBindings.findChildViewById(rootView, id);
            if (fgTotalProgress == null) {
                break missingId;
            }

            id = R.id.fg_total_progress_title;
            TextView fgTotalProgressTitle = ViewBindings.findChildViewById(rootView, id);
            if (fgTotalProgressTitle == null) {
                break missingId;
            }

            id = R.id.fg_type;
            TextView fgType = ViewBindings.findChildViewById(rootView, id);
            if (fgType == null) {
                break missingId;
            }

            // headContent must be a FrameLayout; any other view class under this id throws
            // ClassCastException on assignment.
            id = R.id.head_content;
            FrameLayout headContent = ViewBindings.findChildViewById(rootView, id);
            if (headContent == null) {
                break missingId;
            }

            id = R.id.main_bar;
            // main_bar holds the included toolbar. Its own binding validates the children
            // inside it.
            View mainBar = ViewBindings.findChildViewById(rootView, id);
            if (mainBar == null) {
                break missingId;
            }
            // Called only after the null check, so it gets a found view. If it throws,
            // root_scroll_view is never checked.
            CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

            id = R.id.root_scroll_view;
            // root_scroll_view must resolve to a NestedScrollView under the root for the detail
            // screen to bind.
            NestedScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
            if (rootScrollView == null) {
                break missingId;
            }

            // The root passed to bind must itself be a ConstraintLayout, or this cast throws even
            // though every child lookup succeeded.
            return new ActivityReworkTaskDetailBinding((ConstraintLayout) rootView, fgBindBtn,
                    fgCurrentProcedureName, fgCurrentProgress, fgCurrentProgressTitle,
                    fgExecuteCount, fgFinishBtn, fgFootGrid, fgMaterialCode, fgMaterialName,
                    fgOrderCode, fgOriginSequence, fgProductionBatchCode, fgSpecification,
                    fgStartOrPauseBtn, fgTotalProgress, fgTotalProgressTitle, fgType, headContent,
                    binding_mainBar, rootScrollView);
        }
        // Turns the int id into its full package:type/entry name. A failure on root_scroll_view,
        // for example, yields a message ending in id/root_scroll_view.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null means a caller either gets a fully bound object or
        // nothing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
