/*
 * Binds one row layout, rooted in a LinearLayout, to typed fields for its image, two text inputs,
 * a nested LinearLayout, a TextView and a MyItemView. bind resolves all six children by id and
 * builds the holder only when every one is found. Both inflate overloads inflate the layout and
 * then delegate to bind. Because the constructor is private and called only from bind, fields are
 * assigned once and are non-null for the life of the binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.util.MyItemView;

public final class QcReasonItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final EditText remarkEt;

  /**
   * A LinearLayout child distinct from rootView, resolved by its own id, so a container inside the
   * row can be handled without touching the row's root.
   */
  @NonNull
  public final LinearLayout remarkView;

  @NonNull
  public final TextView seq;

  @NonNull
  public final EditText unqualifiedQuantityEt;

  @NonNull
  public final MyItemView unqualifiedReasonItem;

  private QcReasonItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull ImageView delete,
      @NonNull EditText remarkEt, @NonNull LinearLayout remarkView, @NonNull TextView seq,
      @NonNull EditText unqualifiedQuantityEt, @NonNull MyItemView unqualifiedReasonItem) {
    this.rootView = rootView;
    this.delete = delete;
    this.remarkEt = remarkEt;
    this.remarkView = remarkView;
    this.seq = seq;
    this.unqualifiedQuantityEt = unqualifiedQuantityEt;
    this.unqualifiedReasonItem = unqualifiedReasonItem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QcReasonItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QcReasonItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; with attach false the inflater returns the row's
    // own root, which bind casts to LinearLayout. Attaching follows via addView and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.qc_reason_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QcReasonItemLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups run delete, remark_et, remark_view, seq, unqualified_quantity_et,
      // unqualified_reason_item, each storing its id first so a failure names the right view. Ids
      // with underscores map to camelCase fields, so the error text shows the underscore form.
      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.remark_et;
      EditText remarkEt = ViewBindings.findChildViewById(rootView, id);
      if (remarkEt == null) {
        break missingId;
      }

      id = R.id.remark_view;
      LinearLayout remarkView = ViewBindings.findChildViewById(rootView, id);
      if (remarkView == null) {
        break missingId;
      }

      id = R.id.seq;
      TextView seq = ViewBindings.findChildViewById(rootView, id);
      if (seq == null) {
        break missingId;
      }

      id = R.id.unqualified_quantity_et;
      EditText unqualifiedQuantityEt = ViewBindings.findChildViewById(rootView, id);
      if (unqualifiedQuantityEt == null) {
        break missingId;
      }

      id = R.id.unqualified_reason_item;
      // The result is typed by the variable it is assigned to. A view of a class other than
      // MyItemView under this id makes the assignment throw ClassCastException rather than reach
      // the missing-view path.
      MyItemView unqualifiedReasonItem = ViewBindings.findChildViewById(rootView, id);
      if (unqualifiedReasonItem == null) {
        break missingId;
      }

      // Arguments are positional, and two pairs share a type (two EditTexts, two LinearLayouts
      // counting the root), so their order must match the constructor's parameter list.
      return new QcReasonItemLayoutBinding((LinearLayout) rootView, delete, remarkEt, remarkView,
          seq, unqualifiedQuantityEt, unqualifiedReasonItem);
    }
    // Example: if seq is absent, delete, remark_et and remark_view are found, id is set to
    // R.id.seq, the block breaks, and the message ends in id/seq.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
