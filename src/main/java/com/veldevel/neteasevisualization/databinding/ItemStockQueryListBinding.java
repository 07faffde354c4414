/*
 * Binds the four TextViews of one stock query list row under a LinearLayout root. inflate creates
 * the row from its layout and delegates to bind; bind looks up material_code, material_name,
 * specification and stock_num in that order and throws on the first one not found. Because only
 * bind calls the private constructor, every instance holds all four views.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemStockQueryListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView materialCode;

  @NonNull
  public final TextView materialName;

  @NonNull
  public final TextView specification;

  @NonNull
  public final TextView stockNum;

  private ItemStockQueryListBinding(@NonNull LinearLayout rootView, @NonNull TextView materialCode,
      @NonNull TextView materialName, @NonNull TextView specification,
      @NonNull TextView stockNum) {
    this.rootView = rootView;
    this.materialCode = materialCode;
    this.materialName = materialName;
    this.specification = specification;
    this.stockNum = stockNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockQueryListBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the row gets no container layout parameters until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockQueryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false so it returns the row itself; attaching is done below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_stock_query_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockQueryListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: a row lacking both specification and stock_num fails at specification, leaving id
    // as R.id.specification.
    missingId: {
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

      id = R.id.specification;
      TextView specification = ViewBindings.findChildViewById(rootView, id);
      if (specification == null) {
        break missingId;
      }

      id = R.id.stock_num;
      TextView stockNum = ViewBindings.findChildViewById(rootView, id);
      if (stockNum == null) {
        break missingId;
      }

      // Throws ClassCastException if the passed root is not a LinearLayout.
      return new ItemStockQueryListBinding((LinearLayout) rootView, materialCode, materialName,
          specification, stockNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
