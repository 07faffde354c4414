/*
 * Gives typed access to the activity_statistically_valid_data form: read-only TextViews for order,
 * production order and material details, and EditTexts for qualified quantity, unqualified
 * quantity, weight and remark. It also holds a scan ImageView, a submit TextView, a LinearLayout
 * with id view, and an included toolbar. inflate builds the layout and passes the root to bind.
 * bind resolves all twelve ids in one fixed alphabetical order. It stops at the first absent id
 * with a NullPointerException naming it, so a built instance has no null fields.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivityStatisticallyValidDataBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final CommonToolbarBinding mainBar;

    @NonNull
    public final TextView materialCode;

    @NonNull
    public final TextView materialName;

    @NonNull
    public final TextView orderCode;

    @NonNull
    public final TextView productionOrderCode;

    /**
     * Entry fields are EditText, unlike the TextView fields around them, so a layout declaring a
     * plain TextView under this id fails with ClassCastException during bind.
     */
    @NonNull
    public final EditText qualifiedQuantity;

    @NonNull
    public final EditText remark;

    @NonNull
    public final ImageView scan;

    @NonNull
    public final TextView submit;

    @NonNull
    public final EditText unqualifiedQuantity;

    /**
     * A nested LinearLayout found under the id view; it is a different object from rootView, which
     * getRoot returns.
     */
    @NonNull
    public final LinearLayout view;

    @NonNull
    public final EditText weight;

    private ActivityStatisticallyValidDataBinding(@NonNull LinearLayout rootView,
            @NonNull CommonToolbarBinding mainBar, @NonNull TextView materialCode,
            @NonNull TextView materialName, @NonNull TextView orderCode,
            @NonNull TextView productionOrderCode, @NonNull EditText qualifiedQuantity,
            @NonNull EditText remark, @NonNull ImageView scan, @NonNull TextView submit,
            @NonNull EditText unqualifiedQuantity, @NonNull LinearLayout view,
            @NonNull EditText weight) {
        this.rootView = rootView;
        this.mainBar = mainBar;
        this.materialCode = materialCode;
        this.materialName = materialName;
        this.orderCode = orderCode;
        this.productionOrderCode = productionOrderCode;
        this.qualifiedQuantity = qualifiedQuantity;
        this.remark = remark;
        this.scan = scan;
        this.submit = submit;
        this.unqualifiedQuantity = unqualifiedQuantity;
        this.view = view;
        this.weight = weight;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityStatisticallyValidDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStatisticallyValidDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The root is inflated detached and attached below only on request, so bind always works
        // from this layout's own top view; attaching to a null parent fails.
        View root = inflater.inflate(R.layout.activity_statistically_valid_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStatisticallyValidDataBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception below.
        int id;
        missingId: {
            id = R.id.main_bar;
            View mainBar = ViewBindings.findChildViewById(rootView, id);
            if (mainBar == null) {
                break missingId;
            }
            // The toolbar include is resolved first and bound through CommonToolbarBinding, which
            // applies the same missing-view rule to its own children.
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

            id = R.id.order_code;
            TextView orderCode = ViewBindings.findChildViewById(rootView, id);
            if (orderCode == null) {
                break missingId;
            }

            id = R.id.production_order_code;
            TextView productionOrderCode = ViewBindings.findChildViewById(rootView, id);
            if (productionOrderCode == null) {
                break missingId;
            }

            id = R.id.qualified_quantity;
            // findChildViewById returns whatever type the assignment asks for. The EditText check
            // therefore happens here, at the cast inserted for this assignment.
            EditText qualifiedQuantity = ViewBindings.findChildViewById(rootView, id);
            if (qualifiedQuantity == null) {
                break missingId;
            }

            id = R.id.remark;
            EditText remark = ViewBindings.findChildViewById(rootView, id);
            if (remark == null) {
                break missingId;
            }

            id = R.id.scan;
            // The scan control is an ImageView; a view of another class under this id fails the
            // assignment with ClassCastException, not the missing-view exception.
            ImageView scan = ViewBindings.findChildViewById(rootView, id);
            if (scan == null) {
                break missingId;
            }

            id = R.id.submit;
            TextView submit = ViewBindings.findChildViewById(rootView, id);
            if (submit == null) {
                break missingId;
            }

            id = R.id.unqualified_quantity;
            EditText unqualifiedQuantity = ViewBindings.findChildViewById(rootView, id);
            if (unqualifiedQuantity == null) {
                break missingId;
            }

            id = R.id.view;
            // The lookup under R.id.view must find a LinearLayout, the same class as the root, but
            // it is searched for under the root and stored separately.
            LinearLayout view = ViewBindings.findChildViewById(rootView, id);
            if (view == null) {
                break missingId;
            }

            id = R.id.weight;
            EditText weight = ViewBindings.findChildViewById(rootView, id);
            if (weight == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; the root itself must be a
            // LinearLayout, or the cast throws ClassCastException.
            return new ActivityStatisticallyValidDataBinding((LinearLayout) rootView, binding_mainBar,
                    materialCode, materialName, orderCode, productionOrderCode, qualifiedQuantity,
                    remark, scan, submit, unqualifiedQuantity, view, weight);
        }
        // Example: with remark and weight both absent, the walk breaks at remark, which comes
        // before weight in this order. The message ends with a name of the form package:id/remark,
        // and weight is reported only on a later bind.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
