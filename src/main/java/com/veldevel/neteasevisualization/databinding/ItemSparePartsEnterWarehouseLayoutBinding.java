/*
 * Gives typed access to an editable row for entering one spare part into stock. The row has text
 * views for code, name, seq and delete, edit fields for quantity and remark, and a scan image, all
 * under a LinearLayout root. inflate creates the view and passes it to bind. bind finds the seven
 * children in a fixed order and either returns a binding with every field set or throws, so no
 * instance ever holds a null view.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemSparePartsEnterWarehouseLayoutBinding implements ViewBinding {
    public final TextView code;
    public final TextView delete;
    public final TextView name;
    /**
     * quantity and remark are EditText fields, so their values come from what the user types,
     * while the other text fields are only written for display.
     */
    public final EditText quantity;
    public final EditText remark;
    private final LinearLayout rootView;
    public final ImageView scan;
    public final TextView seq;

    private ItemSparePartsEnterWarehouseLayoutBinding(LinearLayout rootView, TextView code, TextView delete, TextView name, EditText quantity, EditText remark, ImageView scan, TextView seq) {
        this.rootView = rootView;
        this.code = code;
        this.delete = delete;
        this.name = name;
        this.quantity = quantity;
        this.remark = remark;
        this.scan = scan;
        this.seq = seq;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemSparePartsEnterWarehouseLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSparePartsEnterWarehouseLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout is inflated with the parent's layout params but never attached here. It is
        // added afterwards only on request, so parent may be null only when attachToParent is
        // false.
        View root = inflater.inflate(R.layout.item_spare_parts_enter_warehouse_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSparePartsEnterWarehouseLayoutBinding bind(View rootView) {
        // id tracks the view being sought at each step. If delete is present but name is missing,
        // the chain stops with id at R.id.name, and that name is what the exception reports.
        int id = R.id.code;
        TextView code = (TextView) ViewBindings.findChildViewById(rootView, R.id.code);
        if (code != null) {
            id = R.id.delete;
            TextView delete = (TextView) ViewBindings.findChildViewById(rootView, R.id.delete);
            if (delete != null) {
                id = R.id.name;
                TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
                if (name != null) {
                    id = R.id.quantity;
                    EditText quantity = (EditText) ViewBindings.findChildViewById(rootView, R.id.quantity);
                    if (quantity != null) {
                        id = R.id.remark;
                        EditText remark = (EditText) ViewBindings.findChildViewById(rootView, R.id.remark);
                        if (remark != null) {
                            id = R.id.scan;
                            ImageView scan = (ImageView) ViewBindings.findChildViewById(rootView, R.id.scan);
                            if (scan != null) {
                                id = R.id.seq;
                                TextView seq = (TextView) ViewBindings.findChildViewById(rootView, R.id.seq);
                                if (seq != null) {
                                    // Casting rootView to LinearLayout throws ClassCastException
                                    // if the layout's root is another view type. Each child cast
                                    // above likewise fails on a view of the wrong class.
                                    return new ItemSparePartsEnterWarehouseLayoutBinding((LinearLayout) rootView, code, delete, name, quantity, remark, scan, seq);
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its full resource name, which ends in
        // ":id/scan" when the scan image is absent, so the message points at a named view rather
        // than a number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
