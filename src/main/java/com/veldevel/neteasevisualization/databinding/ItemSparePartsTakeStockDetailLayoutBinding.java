/*
 * Gives typed access to a row in a stock-take detail list, with five text views (code, name,
 * quantity, quantity2, remark) under a LinearLayout root. inflate creates the row view and passes
 * it to bind. bind looks up the children in that order and either returns a binding with every
 * field set or throws naming the first child it cannot find.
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

public final class ItemSparePartsTakeStockDetailLayoutBinding implements ViewBinding {
    public final TextView code;
    public final TextView name;
    public final TextView quantity;
    /**
     * quantity2 is a separate view from quantity, with its own id. Both must be present in the
     * layout for bind to succeed.
     */
    public final TextView quantity2;
    public final TextView remark;
    private final LinearLayout rootView;

    private ItemSparePartsTakeStockDetailLayoutBinding(LinearLayout rootView, TextView code, TextView name, TextView quantity, TextView quantity2, TextView remark) {
        this.rootView = rootView;
        this.code = code;
        this.name = name;
        this.quantity = quantity;
        this.quantity2 = quantity2;
        this.remark = remark;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ItemSparePartsTakeStockDetailLayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ItemSparePartsTakeStockDetailLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false, parent only supplies layout params and may be null. With
        // true, the row is added to parent right after inflation.
        View root = inflater.inflate(R.layout.item_spare_parts_take_stock_detail_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ItemSparePartsTakeStockDetailLayoutBinding bind(View rootView) {
        // id moves forward with each lookup. If code, name and quantity exist but quantity2 does
        // not, the method throws with id at R.id.quantity2.
        int id = R.id.code;
        TextView code = (TextView) ViewBindings.findChildViewById(rootView, R.id.code);
        if (code != null) {
            id = R.id.name;
            TextView name = (TextView) ViewBindings.findChildViewById(rootView, R.id.name);
            if (name != null) {
                id = R.id.quantity;
                TextView quantity = (TextView) ViewBindings.findChildViewById(rootView, R.id.quantity);
                if (quantity != null) {
                    id = R.id.quantity2;
                    TextView quantity2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.quantity2);
                    if (quantity2 != null) {
                        id = R.id.remark;
                        TextView remark = (TextView) ViewBindings.findChildViewById(rootView, R.id.remark);
                        if (remark != null) {
                            // The constructor runs only when all five lookups return non-null, and
                            // rootView must be a LinearLayout for the cast to succeed.
                            return new ItemSparePartsTakeStockDetailLayoutBinding((LinearLayout) rootView, code, name, quantity, quantity2, remark);
                        }
                    }
                }
            }
        }
        // Failure is reported as a NullPointerException rather than a null return, so callers
        // never receive a partly filled binding.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
