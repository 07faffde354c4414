/*
 * Holds typed references to the eight TextViews of the item_error layout so that a list row can
 * fill them directly. The inflate overloads create the view tree and always finish in bind. bind
 * resolves the ids one after another, stops at the first one it cannot find and reports that id in
 * a NullPointerException. A binding is immutable once built, and getRoot gives back the same
 * LinearLayout that bind received.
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

@SuppressWarnings("all")
public final class ItemErrorBinding implements ViewBinding {
  /**
   * Same object that was passed to bind; the cast in bind requires the layout root to be a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView itemErrorAlarmTime;

  @NonNull
  public final TextView itemErrorCode;

  @NonNull
  public final TextView itemErrorMaterialCode;

  @NonNull
  public final TextView itemErrorPreBeat;

  @NonNull
  public final TextView itemErrorProcess;

  @NonNull
  public final TextView itemErrorRealBeat;

  @NonNull
  public final TextView itemErrorState;

  @NonNull
  public final TextView itemErrorType;

  /**
   * Only bind calls this, after each lookup has returned a non-null view.
   */
  private ItemErrorBinding(@NonNull LinearLayout rootView,
      @NonNull TextView itemErrorAlarmTime, @NonNull TextView itemErrorCode,
      @NonNull TextView itemErrorMaterialCode, @NonNull TextView itemErrorPreBeat,
      @NonNull TextView itemErrorProcess, @NonNull TextView itemErrorRealBeat,
      @NonNull TextView itemErrorState, @NonNull TextView itemErrorType) {
    this.rootView = rootView;
    this.itemErrorAlarmTime = itemErrorAlarmTime;
    this.itemErrorCode = itemErrorCode;
    this.itemErrorMaterialCode = itemErrorMaterialCode;
    this.itemErrorPreBeat = itemErrorPreBeat;
    this.itemErrorProcess = itemErrorProcess;
    this.itemErrorRealBeat = itemErrorRealBeat;
    this.itemErrorState = itemErrorState;
    this.itemErrorType = itemErrorType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form that inflates with no parent and no attachment.
   */
  @NonNull
  public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for layout params during inflation; attaching happens through addView
   * when attachToParent is true, which then needs parent to be non-null.
   */
  @NonNull
  public static ItemErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on a root that was inflated elsewhere as well as on one from inflate.
   */
  @NonNull
  public static ItemErrorBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.item_error_alarm_time;
      // A null result means the layout has no view with this id and sends control to the throw
      // below.
      TextView itemErrorAlarmTime = ViewBindings.findChildViewById(rootView, id);
      if (itemErrorAlarmTime == null) {
        break missingId;
      }

      id = R.id.item_error_code;
      TextView itemErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (itemErrorCode == null) {
        break missingId;
      }

      id = R.id.item_error_material_code;
      TextView itemErrorMaterialCode = ViewBindings.findChildViewById(rootView, id);
      if (itemErrorMaterialCode == null) {
        break missingId;
      }

      id = R.id.item_error_pre_beat;
      TextView itemErrorPreBeat = ViewBindings.findChildViewById(rootView, id);
      if (itemErrorPreBeat == null) {
        break missingId;
      }

      id = R.id.item_error_process;
      TextView itemErrorProcess = ViewBindings.findChildViewById(rootView, id);
      if (itemErrorProcess == null) {
        break missingId;
      }

      id = R.id.item_error_real_beat;
      TextView itemErrorRealBeat = ViewBindings.findChildViewById(rootView, id);
      if (itemErrorRealBeat == null) {
        break missingId;
      }

      id = R.id.item_error_state;
      TextView itemErrorState = ViewBindings.findChildViewById(rootView, id);
      if (itemErrorState == null) {
        break missingId;
      }

      id = R.id.item_error_type;
      TextView itemErrorType = ViewBindings.findChildViewById(rootView, id);
      if (itemErrorType == null) {
        break missingId;
      }

      // Every local here is known to be non-null, because each failed lookup left the block before
      // this point.
      return new ItemErrorBinding((LinearLayout) rootView, itemErrorAlarmTime, itemErrorCode,
          itemErrorMaterialCode, itemErrorPreBeat, itemErrorProcess, itemErrorRealBeat,
          itemErrorState, itemErrorType);
    }
    // For example, if item_error_pre_beat is missing, id still equals R.id.item_error_pre_beat and
    // the message names it as package:id/item_error_pre_beat.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
