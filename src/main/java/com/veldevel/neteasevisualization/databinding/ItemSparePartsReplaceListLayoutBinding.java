/*
 * Gives typed access to a list row recording one spare-part replacement, with ten text views for
 * person, times, device and part codes and names, quantity, type and use site under a LinearLayout
 * root. Each inflate path ends in bind. bind resolves the ten children in a fixed nested order and
 * calls the private constructor only once all are found. If any child is absent it throws a
 * NullPointerException carrying the resource name of the first one missing, so a binding never has
 * a null view.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemSparePartsReplaceListLayoutBinding implements ViewBinding {
    public final TextView createPerson;
    public final TextView createTime;
    public final TextView deviceCode;
    public final TextView deviceName;
    public final TextView partCode;
    public final TextView partName;
    public final TextView quantity;
    public final TextView replaceDate;
    /**
     * rootView is private and final, and getRoot is the only way out. getRoot returns it typed as
     * LinearLayout rather than View, so callers can use LinearLayout methods without a cast.
     */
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
        // The single-argument form gives the row no parent layout params and leaves it detached,
        // to be added by the caller.
        return inflate(inflater, null, false);
    }

    public static ItemSparePartsReplaceListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing false here and calling addView separately still applies the parent's layout
        // params when parent is given. parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_spare_parts_replace_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSparePartsReplaceListLayoutBinding bind(View rootView) {
        // The ten lookups nest one inside another, and id is updated just before each. For
        // example, if create_person through part_code resolve but part_name does not, the code
        // falls through with id equal to R.id.part_name.
        int id = R.id.create_person;
        TextView createPerson = (TextView) ViewBindings.findChildViewById(rootView, R.id.create_person);
        if (createPerson != null) {
            id = R.id.create_time;
            TextView createTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.create_time);
            if (createTime != null) {
                id = R.id.device_code;
                TextView deviceCode = (TextView) ViewBindings.findChildViewById(rootView, R.id.device_code);
                if (deviceCode != null) {
                    id = R.id.device_name;
                    TextView deviceName = (TextView) ViewBindings.findChildViewById(rootView, R.id.device_name);
                    if (deviceName != null) {
                        id = R.id.part_code;
                        TextView partCode = (TextView) ViewBindings.findChildViewById(rootView, R.id.part_code);
                        if (partCode != null) {
                            id = R.id.part_name;
                            TextView partName = (TextView) ViewBindings.findChildViewById(rootView, R.id.part_name);
                            if (partName != null) {
                                id = R.id.quantity;
                                TextView quantity = (TextView) ViewBindings.findChildViewById(rootView, R.id.quantity);
                                if (quantity != null) {
                                    id = R.id.replace_date;
                                    TextView replaceDate = (TextView) ViewBindings.findChildViewById(rootView, R.id.replace_date);
                                    if (replaceDate != null) {
                                        id = R.id.type;
                                        TextView type = (TextView) ViewBindings.findChildViewById(rootView, R.id.type);
                                        if (type != null) {
                                            id = R.id.use_site;
                                            TextView useSite = (TextView) ViewBindings.findChildViewById(rootView, R.id.use_site);
                                            if (useSite != null) {
                                                // The constructor takes the views in the same order
                                                // as the lookups above. Adding or reordering a view
                                                // means changing both the nesting and this argument
                                                // list.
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
        // getResourceName gives the qualified name for the id the chain stopped at. concat adds it
        // to the message, so for a missing use_site view the message ends in ":id/use_site".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
