/*
 * Binds the four TextViews of one stock-take list row under a LinearLayout root. inflate creates
 * the row from its layout and hands it to bind, which looks up code, end_time, executor and
 * start_time in that order and throws on the first one missing. Only bind calls the private
 * constructor, so every instance holds all four views.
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

public final class ItemSparePartsTakeStockListLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final TextView endTime;

  @NonNull
  public final TextView executor;

  @NonNull
  public final TextView startTime;

  private ItemSparePartsTakeStockListLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView code, @NonNull TextView endTime, @NonNull TextView executor,
      @NonNull TextView startTime) {
    this.rootView = rootView;
    this.code = code;
    this.endTime = endTime;
    this.executor = executor;
    this.startTime = startTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSparePartsTakeStockListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the row carries no layout parameters from a container until it is added
    // to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSparePartsTakeStockListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false so it returns the row itself; attaching happens below, and requires
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_spare_parts_take_stock_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSparePartsTakeStockListLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup, e.g. a row lacking executor reports R.id.executor
    // even if start_time is also absent.
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.end_time;
      TextView endTime = ViewBindings.findChildViewById(rootView, id);
      if (endTime == null) {
        break missingId;
      }

      id = R.id.executor;
      TextView executor = ViewBindings.findChildViewById(rootView, id);
      if (executor == null) {
        break missingId;
      }

      id = R.id.start_time;
      TextView startTime = ViewBindings.findChildViewById(rootView, id);
      if (startTime == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a LinearLayout.
      return new ItemSparePartsTakeStockListLayoutBinding((LinearLayout) rootView, code, endTime,
          executor, startTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
