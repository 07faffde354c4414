/*
 * Binds a LinearLayout-rooted view tree from
 * R.layout.item_quality_anomaly_process_record_list_layout with nine children: eight TextViews and
 * one nested LinearLayout. Both inflate overloads build the tree and hand the root to bind. bind
 * resolves each id in a fixed order, calls the private constructor only once all nine are present,
 * and otherwise throws a NullPointerException naming the first absent id.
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

public final class ItemQualityAnomalyProcessRecordListLayoutBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot. It is a different LinearLayout from amountView,
   * which sits somewhere below it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount1;

  @NonNull
  public final TextView amount2;

  @NonNull
  public final LinearLayout amountView;

  @NonNull
  public final TextView content;

  @NonNull
  public final TextView content1;

  @NonNull
  public final TextView downLine;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView topLine;

  private ItemQualityAnomalyProcessRecordListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView amount1, @NonNull TextView amount2, @NonNull LinearLayout amountView,
      @NonNull TextView content, @NonNull TextView content1, @NonNull TextView downLine,
      @NonNull TextView time, @NonNull TextView title, @NonNull TextView topLine) {
    this.rootView = rootView;
    this.amount1 = amount1;
    this.amount2 = amount2;
    this.amountView = amountView;
    this.content = content;
    this.content1 = content1;
    this.downLine = downLine;
    this.time = time;
    this.title = title;
    this.topLine = topLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQualityAnomalyProcessRecordListLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemQualityAnomalyProcessRecordListLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params for the root while false defers attaching. The check below
    // adds the root only when asked to. If attachToParent is true, parent must not be null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.item_quality_anomaly_process_record_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemQualityAnomalyProcessRecordListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups follow alphabetical order of id name, from amount1 to top_line. If both
      // amount_view and content are absent, for example, only amount_view is reported.
      id = R.id.amount1;
      TextView amount1 = ViewBindings.findChildViewById(rootView, id);
      if (amount1 == null) {
        break missingId;
      }

      id = R.id.amount2;
      TextView amount2 = ViewBindings.findChildViewById(rootView, id);
      if (amount2 == null) {
        break missingId;
      }

      // Unlike the other eight, this id must resolve to a LinearLayout. findChildViewById is
      // generic, so a view of another class here raises a ClassCastException at this assignment
      // instead of breaking out of the block.
      id = R.id.amount_view;
      LinearLayout amountView = ViewBindings.findChildViewById(rootView, id);
      if (amountView == null) {
        break missingId;
      }

      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.content1;
      TextView content1 = ViewBindings.findChildViewById(rootView, id);
      if (content1 == null) {
        break missingId;
      }

      id = R.id.down_line;
      TextView downLine = ViewBindings.findChildViewById(rootView, id);
      if (downLine == null) {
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

      id = R.id.top_line;
      TextView topLine = ViewBindings.findChildViewById(rootView, id);
      if (topLine == null) {
        break missingId;
      }

      // Both rootView and amountView must be LinearLayouts. A root of any other class throws a
      // ClassCastException at this cast, even though every lookup above has succeeded.
      return new ItemQualityAnomalyProcessRecordListLayoutBinding((LinearLayout) rootView, amount1,
          amount2, amountView, content, content1, downLine, time, title, topLine);
    }
    // id is left at the lookup that broke out of the block. For example, if everything before
    // down_line is found but down_line is not, down_line is named, and time, title and top_line
    // are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
