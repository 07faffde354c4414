package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

/**
 * View binding for a replacement record row with ten read-only text fields covering the device,
 * the part, the quantity, the dates and the creator.
 */
public final class ItemSparePartsReplaceListLayoutBinding implements ViewBinding {
    public final TextView createPerson;
    public final TextView createTime;
    public final TextView deviceCode;
    public final TextView deviceName;
    public final TextView partCode;
    public final TextView partName;
    public final TextView quantity;
    public final TextView replaceDate;
    private final LinearLayout rootView;
    public final TextView type;
    public final TextView useSite;

    private ItemSparePartsReplaceListLayoutBinding(LinearLayout rootView, TextView createPerson, TextView createTime, TextView deviceCode, TextView deviceName, TextView partCode, TextView partName, TextView quantity, TextView replaceDate, TextView type, TextView useSite) {
        this.rootView = rootView;
        this.createPerson = createPerson;
        this.createTime = createTime;
        this.deviceCode = deviceCode;
        this.deviceName = deviceName;
        this.partCode = partCode;
        this.partName = partName;
        this.quantity = quantity;
        this.replaceDate = replaceDate;
        this.type = type;
        this.useSite = useSite;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemSparePartsReplaceListLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and attaches only on request, so layout params come from parent either
     * way.
     */
    public static ItemSparePartsReplaceListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_spare_parts_replace_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Ten lookups are nested in field order. Each updates id before searching, so the exception
     * names the first absent view; later views are not checked once one fails.
     */
    public static ItemSparePartsReplaceListLayoutBinding bind(View rootView) {
        int id = R.id.day;
        TextView createPerson = (TextView) ViewBindings.findChildViewById(rootView, R.id.day);
        if (createPerson != null) {
            id = R.id.decelerate;
            TextView createTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.decelerate);
            if (createTime != null) {
                id = R.id.device_info_use_count_layout;
                TextView deviceCode = (TextView) ViewBindings.findChildViewById(rootView, R.id.device_info_use_count_layout);
                if (deviceCode != null) {
                    id = R.id.dialog_commit;
                    TextView deviceName = (TextView) ViewBindings.findChildViewById(rootView, R.id.dialog_commit);
                    if (deviceName != null) {
                        // Raw numeric ids here and below must match the generated resource table;
                        // if resources are regenerated with different values, these lookups return
                        // null and binding throws.
                        id = 2131231816;
                        TextView partCode = (TextView) ViewBindings.findChildViewById(rootView, 2131231816);
                        if (partCode != null) {
                            id = R.id.produce_process_tool_bar;
                            TextView partName = (TextView) ViewBindings.findChildViewById(rootView, R.id.produce_process_tool_bar);
                            if (partName != null) {
                                id = R.id.report_process_produce_order;
                                TextView quantity = (TextView) ViewBindings.findChildViewById(rootView, R.id.report_process_produce_order);
                                if (quantity != null) {
                                    id = R.id.showHome;
                                    TextView replaceDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.showHome);
                                    if (replaceDate != null) {
                                        id = 2131232691;
                                        TextView type = (TextView) ViewBindings.findChildViewById(rootView, 2131232691);
                                        if (type != null) {
                                            id = 2131232731;
                                            TextView useSite = (TextView) ViewBindings.findChildViewById(rootView, 2131232731);
                                            if (useSite != null) {
                                                // Root must be a LinearLayout.
                                                return new ItemSparePartsReplaceListLayoutBinding((LinearLayout) rootView, createPerson, createTime, deviceCode, deviceName, partCode, partName, quantity, replaceDate, type, useSite);
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
