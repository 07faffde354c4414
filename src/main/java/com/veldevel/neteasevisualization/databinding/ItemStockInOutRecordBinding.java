/*
 * Binds the seven TextViews of one stock in/out record row, all children of a LinearLayout root. A
 * caller either inflates the row layout with inflate, optionally adding it to a parent, or passes
 * an existing row to bind. bind resolves each id in a fixed order and throws NullPointerException
 * naming the first id it cannot find, so any instance returned holds all seven views. The fields
 * are final and set once in the private constructor.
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

public final class ItemStockInOutRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView amount;

  @NonNull
  public final TextView positionName;

  @NonNull
  public final TextView productionBatchCode;

  @NonNull
  public final TextView stockInOutType;

  @NonNull
  public final TextView time;

  @NonNull
  public final TextView warehouseName;

  @NonNull
  public final TextView workerName;

  private ItemStockInOutRecordBinding(@NonNull LinearLayout rootView, @NonNull TextView amount,
      @NonNull TextView positionName, @NonNull TextView productionBatchCode,
      @NonNull TextView stockInOutType, @NonNull TextView time, @NonNull TextView warehouseName,
      @NonNull TextView workerName) {
    this.rootView = rootView;
    this.amount = amount;
    this.positionName = positionName;
    this.productionBatchCode = productionBatchCode;
    this.stockInOutType = stockInOutType;
    this.time = time;
    this.warehouseName = warehouseName;
    this.workerName = workerName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemStockInOutRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no layout parameters from a container are applied yet.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemStockInOutRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater returning the new row rather than the parent, which bind needs; the
    // parent is still passed so layout parameters fit it.
    View root = inflater.inflate(R.layout.item_stock_in_out_record, parent, false);
    // A true attachToParent with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemStockInOutRecordBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Lookups run in the field order below, so when several views are absent the earliest one is
    // named; e.g. missing time and worker_name reports R.id.time.
    missingId: {
      id = R.id.amount;
      TextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.position_name;
      TextView positionName = ViewBindings.findChildViewById(rootView, id);
      if (positionName == null) {
        break missingId;
      }

      id = R.id.production_batch_code;
      TextView productionBatchCode = ViewBindings.findChildViewById(rootView, id);
      if (productionBatchCode == null) {
        break missingId;
      }

      id = R.id.stock_in_out_type;
      TextView stockInOutType = ViewBindings.findChildViewById(rootView, id);
      if (stockInOutType == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.warehouse_name;
      TextView warehouseName = ViewBindings.findChildViewById(rootView, id);
      if (warehouseName == null) {
        break missingId;
      }

      id = R.id.worker_name;
      TextView workerName = ViewBindings.findChildViewById(rootView, id);
      if (workerName == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new ItemStockInOutRecordBinding((LinearLayout) rootView, amount, positionName,
          productionBatchCode, stockInOutType, time, warehouseName, workerName);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
