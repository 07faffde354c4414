/*
 * Gives typed access to a list row showing four text views (code, registrant, time, type) under a
 * LinearLayout root, so callers set row text through final fields instead of repeated lookups.
 * Either inflate overload creates the row view and passes it to bind, which finds each child in a
 * fixed order and builds the binding through the private constructor. A view that is already
 * inflated can go straight to bind.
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

public final class ItemSparePartsEnterAndOutListLayoutBinding implements ViewBinding {
    public final TextView code;
    public final TextView registrant;
    private final LinearLayout rootView;
    public final TextView time;
    public final TextView type;

    private ItemSparePartsEnterAndOutListLayoutBinding(LinearLayout rootView, TextView code, TextView registrant, TextView time, TextView type) {
        this.rootView = rootView;
        this.code = code;
        this.registrant = registrant;
        this.time = time;
        this.type = type;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemSparePartsEnterAndOutListLayoutBinding inflate(LayoutInflater inflater) {
        // A null parent gives the row no parent layout params, and the row stays detached.
        return inflate(inflater, null, false);
    }

    public static ItemSparePartsEnterAndOutListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false and then adding the view by hand keeps the parent's
        // layout params while still returning the row itself. When attachToParent is true, parent
        // must be non-null or addView fails.
        View root = inflater.inflate(R.layout.item_spare_parts_enter_and_out_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSparePartsEnterAndOutListLayoutBinding bind(View rootView) {
        // id always holds the child currently being looked up. When a lookup returns null, control
        // drops out with id naming the first missing view; for example, if code is found but
        // registrant is not, id stays at R.id.registrant.
        int id = R.id.code;
        TextView code = (TextView) ViewBindings.findChildViewById(rootView, R.id.code);
        if (code != null) {
            id = R.id.registrant;
            TextView registrant = (TextView) ViewBindings.findChildViewById(rootView, R.id.registrant);
            if (registrant != null) {
                id = R.id.time;
                TextView time = (TextView) ViewBindings.findChildViewById(rootView, R.id.time);
                if (time != null) {
                    id = R.id.type;
                    TextView type = (TextView) ViewBindings.findChildViewById(rootView, R.id.type);
                    if (type != null) {
                        return new ItemSparePartsEnterAndOutListLayoutBinding((LinearLayout) rootView, code, registrant, time, type);
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
