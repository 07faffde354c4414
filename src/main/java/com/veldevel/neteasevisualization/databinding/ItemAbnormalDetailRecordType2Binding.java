/*
 * Binds the item_abnormal_detail_record_type2 layout, whose ConstraintLayout root holds sixteen
 * required child views of four types, to public final fields. Both inflate overloads funnel into
 * bind, and bind can also wrap a view inflated elsewhere. bind tries the ids one after another in
 * the order the fields are declared. The first null result jumps out of the labelled block, and
 * the shared id variable then names that view in the thrown exception. Only after all sixteen are
 * found does the private constructor run.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemAbnormalDetailRecordType2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView eventReason;

  /**
   * files is a LinearLayout, unlike the many TextView fields, and bind requires that type for this
   * id.
   */
  @NonNull
  public final LinearLayout files;

  @NonNull
  public final TextView handler;

  @NonNull
  public final LinearLayout line;

  @NonNull
  public final TextView operatorTv;

  @NonNull
  public final CardView point;

  @NonNull
  public final TextView processMode;

  @NonNull
  public final TextView remark;

  /**
   * A HorizontalScrollView. The id must resolve to this type, or bind throws ClassCastException on
   * assignment.
   */
  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final TextView state;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text5;

  @NonNull
  public final TextView time;

  /**
   * Private, so instances come only from bind, which has already checked that all sixteen views
   * are present.
   */
  private ItemAbnormalDetailRecordType2Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView eventReason, @NonNull LinearLayout files, @NonNull TextView handler,
      @NonNull LinearLayout line, @NonNull TextView operatorTv, @NonNull CardView point,
      @NonNull TextView processMode, @NonNull TextView remark,
      @NonNull HorizontalScrollView scrollView, @NonNull TextView state, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextView text4,
      @NonNull TextView text5, @NonNull TextView time) {
    this.rootView = rootView;
    this.eventReason = eventReason;
    this.files = files;
    this.handler = handler;
    this.line = line;
    this.operatorTv = operatorTv;
    this.point = point;
    this.processMode = processMode;
    this.remark = remark;
    this.scrollView = scrollView;
    this.state = state;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.text4 = text4;
    this.text5 = text5;
    this.time = time;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbnormalDetailRecordType2Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbnormalDetailRecordType2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflater call. When attachToParent is true, the root is added
    // afterwards with addView, so bind always receives the item root rather than the parent.
    View root = inflater.inflate(R.layout.item_abnormal_detail_record_type2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAbnormalDetailRecordType2Binding bind(@NonNull View rootView) {
    // Declared outside the labelled block so its last value survives a break and reaches the error
    // path.
    int id;
    missingId: {
      // Each step sets id before the lookup, and this order fixes which view is reported when
      // several are missing.
      id = R.id.event_reason;
      TextView eventReason = ViewBindings.findChildViewById(rootView, id);
      if (eventReason == null) {
        break missingId;
      }

      id = R.id.files;
      LinearLayout files = ViewBindings.findChildViewById(rootView, id);
      if (files == null) {
        break missingId;
      }

      id = R.id.handler;
      TextView handler = ViewBindings.findChildViewById(rootView, id);
      if (handler == null) {
        break missingId;
      }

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

      id = R.id.point;
      CardView point = ViewBindings.findChildViewById(rootView, id);
      if (point == null) {
        break missingId;
      }

      id = R.id.process_mode;
      TextView processMode = ViewBindings.findChildViewById(rootView, id);
      if (processMode == null) {
        break missingId;
      }

      id = R.id.remark;
      TextView remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      // Lookup covers the whole subtree under the root, so a view such as scroll_view need not be
      // a direct child.
      id = R.id.scroll_view;
      HorizontalScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.text4;
      TextView text4 = ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }

      id = R.id.text5;
      TextView text5 = ViewBindings.findChildViewById(rootView, id);
      if (text5 == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout root, and the sixteen views are passed in field
      // order.
      return new ItemAbnormalDetailRecordType2Binding((ConstraintLayout) rootView, eventReason,
          files, handler, line, operatorTv, point, processMode, remark, scrollView, state, text1,
          text2, text3, text4, text5, time);
    }
    // Reached only via break. For example, with event_reason and files present but handler absent,
    // the message ends in id/handler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
