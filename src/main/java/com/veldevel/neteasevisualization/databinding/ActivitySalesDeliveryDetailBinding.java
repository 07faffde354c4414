/*
 * Binds the sales delivery detail screen's layout to typed fields, so callers reach its inputs,
 * scan icons, labels and tab bar without repeated lookups. A caller gets an instance from one of
 * the inflate methods, which build the view tree and pass it to bind, or calls bind directly on a
 * tree inflated elsewhere. bind resolves every child by id and stops at the first one it cannot
 * find, throwing a NullPointerException that names that id, so every field of a returned instance
 * is non-null. The toolbar is held as its own nested binding rather than as a plain view.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.veldevel.neteasevisualization.R;

/**
 * 销售出货详情
 */
public final class ActivitySalesDeliveryDetailBinding implements ViewBinding {
    /**
     * Top of the inflated tree. It is kept private and exposed only through getRoot, which the
     * ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText amountTag2;

    @NonNull
    public final EditText amountTag3;

    @NonNull
    public final ImageView batchScan1;

    @NonNull
    public final TextView clearTag;

    @NonNull
    public final TextView deliverTime;

    @NonNull
    public final LinearLayout footViewTag;

    /**
     * Holds the nested binding that bind builds from the view with id main_bar, not that view
     * itself.
     */
    @NonNull
    public final CommonToolbarBinding mainBar;

    @NonNull
    public final CommonTabLayout mainTabLayout;

    @NonNull
    public final TextView materialCode;

    @NonNull
    public final TextView materialName;

    @NonNull
    public final TextView orderCode;

    @NonNull
    public final ImageView positionScan1;

    @NonNull
    public final TextView positionText1;

    @NonNull
    public final TextView productionBatchCode1;

    @NonNull
    public final NestedScrollView rootScrollView1;

    @NonNull
    public final EditText salesAmountTag;

    @NonNull
    public final TextView submitTag;

    /**
     * Private, so instances come only from bind, which has already checked that none of these
     * arguments is null.
     */
    private ActivitySalesDeliveryDetailBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText amountTag2, @NonNull EditText amountTag3,
            @NonNull ImageView batchScan1, @NonNull TextView clearTag,
            @NonNull TextView deliverTime, @NonNull LinearLayout footViewTag,
            @NonNull CommonToolbarBinding mainBar, @NonNull CommonTabLayout mainTabLayout,
            @NonNull TextView materialCode, @NonNull TextView materialName,
            @NonNull TextView orderCode, @NonNull ImageView positionScan1,
            @NonNull TextView positionText1, @NonNull TextView productionBatchCode1,
            @NonNull NestedScrollView rootScrollView1, @NonNull EditText salesAmountTag,
            @NonNull TextView submitTag) {
        // Only assignments happen here. No view is configured, so listeners, text and visibility
        // must be set by the caller after binding.
        this.rootView = rootView;
        this.amountTag2 = amountTag2;
        this.amountTag3 = amountTag3;
        this.batchScan1 = batchScan1;
        this.clearTag = clearTag;
        this.deliverTime = deliverTime;
        this.footViewTag = footViewTag;
        this.mainBar = mainBar;
        this.mainTabLayout = mainTabLayout;
        this.materialCode = materialCode;
        this.materialName = materialName;
        this.orderCode = orderCode;
        this.positionScan1 = positionScan1;
        this.positionText1 = positionText1;
        this.productionBatchCode1 = productionBatchCode1;
        this.rootScrollView1 = rootScrollView1;
        this.salesAmountTag = salesAmountTag;
        this.submitTag = submitTag;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the same ConstraintLayout that bind cast from its argument, for example to pass
        // to setContentView.
        return rootView;
    }

    @NonNull
    public static ActivitySalesDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout root gets no layout params derived from a parent and is
        // attached nowhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySalesDeliveryDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the root's layout params are generated from it. Attaching is
        // always deferred by passing false, so the addView below is the only place the view joins
        // the parent.
        View root = inflater.inflate(R.layout.activity_sales_delivery_detail, parent, false);
        // When attachToParent is true the parent must be non-null, otherwise addView throws a
        // NullPointerException despite the @Nullable annotation.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySalesDeliveryDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets any failed lookup jump past the constructor call to the error
        // code below. The label and the String declared after the block can share the name
        // missingId because labels live in their own namespace.
        missingId: {
            // id is overwritten before each lookup, so at a break it holds exactly the id that
            // came back null. Lookups run in this order, so if both deliver_time and order_code
            // are missing the error names deliver_time.
            id = R.id.amount_tag2;
            // The result is assigned to a typed local. If the layout declares a different view
            // class under this id, the assignment throws ClassCastException instead of reaching
            // the missing-id error.
            EditText amountTag2 = ViewBindings.findChildViewById(rootView, id);
            if (amountTag2 == null) {
                break missingId;
            }

            id = R.id.amount_tag3;
            EditText amountTag3 = ViewBindings.findChildViewById(rootView, id);
            if (amountTag3 == null) {
                break missingId;
            }

            id = R.id.batch_scan1;
            ImageView batchScan1 = ViewBindings.findChildViewById(rootView, id);
            if (batchScan1 == null) {
                break missingId;
            }

            id = R.id.clear_tag;
            TextView clearTag = ViewBindings.findChildViewById(rootView, id);
            if (clearTag == null) {
                break missingId;
            }

            id = R.id.deliver_time;
            TextView deliverTime = ViewBindings.findChildViewById(rootView, id);
            if (deliverTime == null) {
                break missingId;
            }

            id = R.id.foot_view_tag;
            LinearLayout footViewTag = ViewBindings.findChildViewById(rootView, id);
            if (footViewTag == null) {
                break missingId;
            }

            id = R.id.main_bar;
            // main_bar is fetched as a plain View because it is the root of an included layout. It
            // is then handed to CommonToolbarBinding.bind, and any exception from that call
            // propagates unchanged, outside the missing-id handling below.
            View mainBar = ViewBindings.findChildViewById(rootView, id);
            if (mainBar == null) {
                break missingId;
            }
            CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

            id = R.id.main_tab_layout;
            CommonTabLayout mainTabLayout = ViewBindings.findChildViewById(rootView, id);
            if (mainTabLayout == null) {
                break missingId;
            }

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

            id = R.id.position_scan1;
            ImageView positionScan1 = ViewBindings.findChildViewById(rootView, id);
            if (positionScan1 == null) {
                break missingId;
            }

            id = R.id.position_text1;
            TextView positionText1 = ViewBindings.findChildViewById(rootView, id);
            if (positionText1 == null) {
                break missingId;
            }

            id = R.id.production_batch_code1;
            TextView productionBatchCode1 = ViewBindings.findChildViewById(rootView, id);
            if (productionBatchCode1 == null) {
                break missingId;
            }

            id = R.id.root_scroll_view1;
            NestedScrollView rootScrollView1 = ViewBindings.findChildViewById(rootView, id);
            if (rootScrollView1 == null) {
                break missingId;
            }

            id = R.id.sales_amount_tag;
            EditText salesAmountTag = ViewBindings.findChildViewById(rootView, id);
            if (salesAmountTag == null) {
                break missingId;
            }

            id = R.id.submit_tag;
            TextView submitTag = ViewBindings.findChildViewById(rootView, id);
            if (submitTag == null) {
                break missingId;
            }

            // Reached only when all seventeen lookups have succeeded. The cast throws
            // ClassCastException if the root passed in is not a ConstraintLayout.
            return new ActivitySalesDeliveryDetailBinding((ConstraintLayout) rootView, amountTag2,
                    amountTag3, batchScan1, clearTag, deliverTime, footViewTag, binding_mainBar,
                    mainTabLayout, materialCode, materialName, orderCode, positionScan1,
                    positionText1, productionBatchCode1, rootScrollView1, salesAmountTag, submitTag);
        }
        // Reached only through a break. getResourceName turns the numeric id into a readable name
        // of the form package:id/entry for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Because this is thrown as a NullPointerException, callers that catch only other
        // exception types will not intercept a layout mismatch.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
