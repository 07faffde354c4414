/*
 * Binds the rework screen layout to typed view references, so callers can skip repeated
 * findViewById calls. Both inflate overloads build the view tree from activity_rework and pass its
 * root to bind. bind can also wrap a tree that already exists. bind resolves every required id
 * below the root and wraps the included toolbar in a CommonToolbarBinding. It creates an instance
 * only when all lookups succeed, so each public final field is set exactly once and getRoot
 * returns the top-level ConstraintLayout.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivityReworkBinding implements ViewBinding {
    /**
     * Kept private and reachable only through getRoot, which is the ViewBinding way to get the
     * top-level view.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView bottomView;

    @NonNull
    public final ImageView deviceScan;

    @NonNull
    public final CommonToolbarBinding mainBar;

    @NonNull
    public final TextView materialCode;

    @NonNull
    public final TextView materialName;

    @NonNull
    public final TextView materialSpecification;

    @NonNull
    public final EditText materialWasteCount;

    @NonNull
    public final EditText operationalWasteCount;

    @NonNull
    public final TextView orderNumber;

    @NonNull
    public final TextView procedure;

    @NonNull
    public final ImageView processScan;

    @NonNull
    public final EditText qualifiedQuantity;

    @NonNull
    public final EditText remark;

    @NonNull
    public final TextView reworkDevice;

    @NonNull
    public final TextView reworkExecutor;

    @NonNull
    public final NestedScrollView scrollView;

    /**
     * Named after the layout id view, this is a LinearLayout found below the root and is not the
     * root itself, which only getRoot returns.
     */
    @NonNull
    public final LinearLayout view;

    @NonNull
    public final TextView workOrderNumber;

    private ActivityReworkBinding(@NonNull ConstraintLayout rootView, @NonNull CardView bottomView,
            @NonNull ImageView deviceScan, @NonNull CommonToolbarBinding mainBar,
            @NonNull TextView materialCode, @NonNull TextView materialName,
            @NonNull TextView materialSpecification, @NonNull EditText materialWasteCount,
            @NonNull EditText operationalWasteCount, @NonNull TextView orderNumber,
            @NonNull TextView procedure, @NonNull ImageView processScan,
            @NonNull EditText qualifiedQuantity, @NonNull EditText remark,
            @NonNull TextView reworkDevice, @NonNull TextView reworkExecutor,
            @NonNull NestedScrollView scrollView, @NonNull LinearLayout view,
            @NonNull TextView workOrderNumber) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.deviceScan = deviceScan;
        this.mainBar = mainBar;
        this.materialCode = materialCode;
        this.materialName = materialName;
        this.materialSpecification = materialSpecification;
        this.materialWasteCount = materialWasteCount;
        this.operationalWasteCount = operationalWasteCount;
        this.orderNumber = orderNumber;
        this.procedure = procedure;
        this.processScan = processScan;
        this.qualifiedQuantity = qualifiedQuantity;
        this.remark = remark;
        this.reworkDevice = reworkDevice;
        this.reworkExecutor = reworkExecutor;
        this.scrollView = scrollView;
        this.view = view;
        this.workOrderNumber = workOrderNumber;
    }

    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityReworkBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the root gets no parent-specific layout params and stays unattached,
        // so the caller must add getRoot to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityReworkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attachToParent is true. The parent is still used to build the
        // root's layout params, and the addView below does the attaching. Because of this, inflate
        // returns the layout root and not the parent, which is what bind needs.
        View root = inflater.inflate(R.layout.activity_rework, parent, false);
        // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
        // With false, parent may be null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityReworkBinding bind(@NonNull View rootView) {
        // Declared outside the labeled block so that it still holds the last id tried when a
        // lookup breaks out, and the exception can name that view.
        int id;
        // Every failed lookup uses break to leave this block and fall through to the throw.
        // Reaching the return means all required views were found. Lookups run in a fixed order,
        // so only the first missing id is reported. For example, if bottom_view exists but
        // device_scan does not, id is R.id.device_scan on exit and no later id is checked.
        missingId: {
            id = R.id.bottom_view;
            CardView bottomView = ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.device_scan;
            ImageView deviceScan = ViewBindings.findChildViewById(rootView, id);
            if (deviceScan == null) {
                break missingId;
            }

            id = R.id.main_bar;
            // Fetched as a plain View because CommonToolbarBinding wraps it. The null check comes
            // first so that its bind only ever gets a found view.
            View mainBar = ViewBindings.findChildViewById(rootView, id);
            if (mainBar == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so if this call throws, material_code and every
            // later id are never checked.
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

            id = R.id.material_specification;
            TextView materialSpecification = ViewBindings.findChildViewById(rootView, id);
            if (materialSpecification == null) {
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

            id = R.id.order_number;
            TextView orderNumber = ViewBindings.findChildViewById(rootView, id);
            if (orderNumber == null) {
                break missingId;
            }

            id = R.id.procedure;
            TextView procedure = ViewBindings.findChildViewById(rootView, id);
            if (procedure == null) {
                break missingId;
            }

            id = R.id.process_scan;
            ImageView processScan = ViewBindings.findChildViewById(rootView, id);
            if (processScan == null) {
                break missingId;
            }

            id = R.id.qualified_quantity;
            EditText qualifiedQuantity = ViewBindings.findChildViewById(rootView, id);
            if (qualifiedQuantity == null) {
                break missingId;
            }

            id = R.id.remark;
            EditText remark = ViewBindings.findChildViewById(rootView, id);
            if (remark == null) {
                break missingId;
            }

            id = R.id.rework_device;
            TextView reworkDevice = ViewBindings.findChildViewById(rootView, id);
            if (reworkDevice == null) {
                break missingId;
            }

            id = R.id.rework_executor;
            TextView reworkExecutor = ViewBindings.findChildViewById(rootView, id);
            if (reworkExecutor == null) {
                break missingId;
            }

            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }

            // Looked up like any other child; the view with id view must be a LinearLayout, or the
            // assignment fails with ClassCastException.
            id = R.id.view;
            LinearLayout view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.work_order_number;
            TextView workOrderNumber = ViewBindings.findChildViewById(rootView, id);
            if (workOrderNumber == null) {
                break missingId;
            }

            // The cast requires the bound root itself to be a ConstraintLayout. Any other root
            // type throws ClassCastException here even when every child was found.
            return new ActivityReworkBinding((ConstraintLayout) rootView, bottomView, deviceScan,
                    binding_mainBar, materialCode, materialName, materialSpecification,
                    materialWasteCount, operationalWasteCount, orderNumber, procedure, processScan,
                    qualifiedQuantity, remark, reworkDevice, reworkExecutor, scrollView, view,
                    workOrderNumber);
        }
        // getResourceName turns the numeric id into its full package:type/entry name. For example,
        // the message ends in id/work_order_number when that lookup was the one that failed.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported by throwing rather than by returning null, so callers never
        // get a partly filled binding.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
