/*
 * Gives typed access to an editable row for taking one spare part out of stock. It holds the same
 * seven child views as the stock-entry row plus a stockQuantity text view, all under a
 * LinearLayout root. inflate creates the row and passes it to bind. bind walks the eight children
 * in a fixed order, updating id before each lookup, and either returns a binding with all fields
 * non-null or throws naming the first missing view.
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

public final class ItemSparePartsOutWarehouseLayoutBinding implements ViewBinding {
    public final TextView code;
    public final TextView delete;
    public final TextView name;
    /**
     * quantity and remark are editable input fields. stockQuantity, by contrast, is a plain
     * TextView for display next to the entered quantity.
     */
    public final EditText quantity;
    public final EditText remark;
    private final LinearLayout rootView;
    public final ImageView scan;
    public final TextView seq;
    /**
     * This field is the only one missing from the entry-row binding, so a layout reused from that
     * row fails in bind at this lookup.
     */
    public final TextView stockQuantity;

    private ItemSparePartsOutWarehouseLayoutBinding(LinearLayout rootView, TextView code, TextView delete, TextView name, EditText quantity, EditText remark, ImageView scan, TextView seq, TextView stockQuantity) {
        this.rootView = rootView;
        this.code = code;
        this.delete = delete;
        this.name = name;
        this.quantity = quantity;
        this.remark = remark;
        this.scan = scan;
        this.seq = seq;
        this.stockQuantity = stockQuantity;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemSparePartsOutWarehouseLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSparePartsOutWarehouseLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflation never attaches the view itself; attaching happens below only when asked. This
        // means the returned root is always the row, even after it is added to parent.
        View root = inflater.inflate(R.layout.item_spare_parts_out_warehouse_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSparePartsOutWarehouseLayoutBinding bind(View rootView) {
        // The nesting means each lookup runs only if every earlier one succeeded. A missing delete
        // view, for example, skips the remaining six lookups and leaves id at R.id.delete.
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
                                    // stock_quantity is checked last. A layout that has the other
                                    // seven views but not this one reaches here and reports
                                    // stock_quantity as missing.
                                    id = R.id.stock_quantity;
                                    TextView stockQuantity = (TextView) ViewBindings.findChildViewById(rootView, R.id.stock_quantity);
                                    if (stockQuantity != null) {
                                        return new ItemSparePartsOutWarehouseLayoutBinding((LinearLayout) rootView, code, delete, name, quantity, remark, scan, seq, stockQuantity);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed branch comes to this point, and the id left by the last assignment picks
        // which name goes into the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
