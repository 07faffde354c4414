/*
 * Binds the QC task detail row to ten typed children: five TextViews, a RadioGroup, two
 * RadioButtons, an EditText and a RecyclerView. Both inflate methods end in bind, which searches
 * the root for each ID in turn and throws at the first missing one, so a returned object has every
 * field set. The class only stores these views; it sets no listener, adapter or selection on any
 * of them.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemQcTaskDetailLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView maxValue;

    @NonNull
    public final TextView mixValue;

    @NonNull
    public final TextView nameTv;

    /**
     * Looked up by its own ID, like the buttons below; bind does not check which group each button
     * sits in.
     */
    @NonNull
    public final RadioGroup resultGroup;

    /**
     * Found by result_item_0 directly under the root, not through resultGroup.
     */
    @NonNull
    public final RadioButton resultItem0;

    @NonNull
    public final RadioButton resultItem1;

    @NonNull
    public final TextView unitType;

    @NonNull
    public final EditText unqualifiedCountEt;

    /**
     * Stored with no adapter or layout manager set by this class.
     */
    @NonNull
    public final RecyclerView valueList;

    @NonNull
    public final TextView wayTv;

    private ItemQcTaskDetailLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView maxValue,
            @NonNull TextView mixValue, @NonNull TextView nameTv, @NonNull RadioGroup resultGroup,
            @NonNull RadioButton resultItem0, @NonNull RadioButton resultItem1, @NonNull TextView unitType,
            @NonNull EditText unqualifiedCountEt, @NonNull RecyclerView valueList, @NonNull TextView wayTv) {
        this.rootView = rootView;
        this.maxValue = maxValue;
        this.mixValue = mixValue;
        this.nameTv = nameTv;
        this.resultGroup = resultGroup;
        this.resultItem0 = resultItem0;
        this.resultItem1 = resultItem1;
        this.unitType = unitType;
        this.unqualifiedCountEt = unqualifiedCountEt;
        this.valueList = valueList;
        this.wayTv = wayTv;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQcTaskDetailLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the root's XML layout attributes produce no LayoutParams and the row
        // stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQcTaskDetailLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies LayoutParams only. The true case of attachToParent is handled by
        // addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.item_qc_task_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQcTaskDetailLayoutBinding bind(@NonNull View rootView) {
        // Look up each required child in order; the first one missing is reported by name.
        int id;
        missingId: {
            id = R.id.max_value;
            TextView maxValue = ViewBindings.findChildViewById(rootView, id);
            if (maxValue == null) {
                break missingId;
            }

            id = R.id.mix_value;
            TextView mixValue = ViewBindings.findChildViewById(rootView, id);
            if (mixValue == null) {
                break missingId;
            }

            id = R.id.name_tv;
            TextView nameTv = ViewBindings.findChildViewById(rootView, id);
            if (nameTv == null) {
                break missingId;
            }

            id = R.id.result_group;
            // findChildViewById is generic, so a view of another class at result_group throws
            // ClassCastException on this assignment instead of returning null.
            RadioGroup resultGroup = ViewBindings.findChildViewById(rootView, id);
            if (resultGroup == null) {
                break missingId;
            }

            id = R.id.result_item_0;
            RadioButton resultItem0 = ViewBindings.findChildViewById(rootView, id);
            if (resultItem0 == null) {
                break missingId;
            }

            id = R.id.result_item_1;
            RadioButton resultItem1 = ViewBindings.findChildViewById(rootView, id);
            if (resultItem1 == null) {
                break missingId;
            }

            id = R.id.unit_type;
            TextView unitType = ViewBindings.findChildViewById(rootView, id);
            if (unitType == null) {
                break missingId;
            }

            id = R.id.unqualified_count_et;
            // The same holds here: the ID must name an EditText or a subclass, not a plain
            // TextView.
            EditText unqualifiedCountEt = ViewBindings.findChildViewById(rootView, id);
            if (unqualifiedCountEt == null) {
                break missingId;
            }

            id = R.id.value_list;
            RecyclerView valueList = ViewBindings.findChildViewById(rootView, id);
            if (valueList == null) {
                break missingId;
            }

            id = R.id.way_tv;
            TextView wayTv = ViewBindings.findChildViewById(rootView, id);
            if (wayTv == null) {
                break missingId;
            }

            // The root cast comes after all ten lookups, so a wrong root type surfaces as
            // ClassCastException, not as a missing-view message.
            return new ItemQcTaskDetailLayoutBinding((LinearLayout) rootView, maxValue, mixValue, nameTv,
                    resultGroup, resultItem0, resultItem1, unitType, unqualifiedCountEt, valueList, wayTv);
        }
        // Example: if value_list is missing, the eight earlier lookups succeed, id stays
        // R.id.value_list, and the message names it.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
