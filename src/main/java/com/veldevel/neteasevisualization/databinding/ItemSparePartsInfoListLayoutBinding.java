/*
 * Gives typed access to a read-only list row with three text views (code, name, quantity) under a
 * LinearLayout root. inflate creates the row and hands it to bind. bind looks up the children one
 * at a time and returns a complete binding, or throws with the name of the first view it cannot
 * find.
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

public final class ItemSparePartsInfoListLayoutBinding implements ViewBinding {
    public final TextView code;
    public final TextView name;
    public final TextView quantity;
    private final LinearLayout rootView;

    private ItemSparePartsInfoListLayoutBinding(LinearLayout rootView, TextView code, TextView name, TextView quantity) {
        this.rootView = rootView;
        this.code = code;
        this.name = name;
        this.quantity = quantity;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemSparePartsInfoListLayoutBinding inflate(LayoutInflater inflater) {
        // Passes a null parent with attach false, so the row is created with no parent layout
        // params.
        return inflate(inflater, null, false);
    }

    public static ItemSparePartsInfoListLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.item_spare_parts_info_list_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSparePartsInfoListLayoutBinding bind(View rootView) {
        // Before each lookup, id is set to the view being sought. If quantity is missing after
        // code and name are found, the exception names quantity.
        int id = R.id.code;
        TextView code = (TextView) ViewBindings.findChildViewById(rootView, R.id.code);
        if (code != null) {
            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
            if (name != null) {
                id = R.id.quantity;
                TextView quantity = (TextView) ViewBindings.findChildViewById(rootView, R.id.quantity);
                if (quantity != null) {
                    // The root must itself be a LinearLayout, otherwise this cast throws
                    // ClassCastException.
                    return new ItemSparePartsInfoListLayoutBinding((LinearLayout) rootView, code, name, quantity);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
