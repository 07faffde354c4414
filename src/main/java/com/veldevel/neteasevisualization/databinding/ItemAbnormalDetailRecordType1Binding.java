/*
 * Binds the item_abnormal_detail_record_type1 layout to seven typed child views under a
 * ConstraintLayout root. Callers inflate through either inflate overload or pass an existing view
 * to bind. In both paths bind resolves every child before the constructor runs, so no field is
 * null on a returned object. The views are searched among the root's descendants, not the root
 * itself.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemAbnormalDetailRecordType1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike most fields this is a LinearLayout. The view found for this id must be of that type, or
   * the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView operatorTv;

  /**
   * point is a CardView, and the id must resolve to that type for bind to succeed.
   */
  @NonNull
  public final CardView point;

  @NonNull
  public final TextView remark;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  private ItemAbnormalDetailRecordType1Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout line, @NonNull TextView operatorTv, @NonNull CardView point,
      @NonNull TextView remark, @NonNull TextView state, @NonNull TextView time,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.line = line;
    this.operatorTv = operatorTv;
    this.point = point;
    this.remark = remark;
    this.state = state;
    this.time = time;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbnormalDetailRecordType1Binding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbnormalDetailRecordType1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false, so the inflater returns the item root itself. A non-null parent still
    // shapes its layout params, and addView attaches it only on request.
    View root = inflater.inflate(R.layout.item_abnormal_detail_record_type1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAbnormalDetailRecordType1Binding bind(@NonNull View rootView) {
    // Holds the last id tried, and the error path reads it to report the missing view.
    int id;
    missingId: {
      id = R.id.line;
      LinearLayout line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.operator_tv;
      TextView operatorTv = ViewBindings.findChildViewById(rootView, id);
      if (operatorTv == null) {
        break missingId;
      }

      // The order of lookups decides which id is reported: if point and remark are both absent,
      // point is named.
      id = R.id.point;
      CardView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ItemAbnormalDetailRecordType1Binding((ConstraintLayout) rootView, line,
          operatorTv, point, remark, state, time, title);
    }
    // Only reached via break. getResourceName turns the int id into a readable name, such as one
    // ending in id/point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
