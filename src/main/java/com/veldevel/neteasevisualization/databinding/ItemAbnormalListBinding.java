/*
 * Binds each row of the item_abnormal_list layout: a LinearLayout root with nine required
 * TextViews exposed as public final fields. A row is created by inflate, which hands the new view
 * to bind, or bind is used alone on an existing view. bind resolves the nine ids in sequence and
 * throws on the first one not found, so a constructed object never holds a null view.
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

public final class ItemAbnormalListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView currentExecutor;

  @NonNull
  public final TextView eventCode;

  @NonNull
  public final TextView eventType;

  @NonNull
  public final TextView materialInfo;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView submitTime;

  @NonNull
  public final TextView submitterName;

  @NonNull
  public final TextView triggerTime;

  @NonNull
  public final TextView workOrderCode;

  /**
   * Private, so the only path to an instance is bind after every lookup has succeeded.
   */
  private ItemAbnormalListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView currentExecutor, @NonNull TextView eventCode, @NonNull TextView eventType,
      @NonNull TextView materialInfo, @NonNull TextView status, @NonNull TextView submitTime,
      @NonNull TextView submitterName, @NonNull TextView triggerTime,
      @NonNull TextView workOrderCode) {
    this.rootView = rootView;
    this.currentExecutor = currentExecutor;
    this.eventCode = eventCode;
    this.eventType = eventType;
    this.materialInfo = materialInfo;
    this.status = status;
    this.submitTime = submitTime;
    this.submitterName = submitterName;
    this.triggerTime = triggerTime;
    this.workOrderCode = workOrderCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAbnormalListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row comes back detached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAbnormalListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it shape layout params while leaving the row
    // detached. attachToParent is never forwarded to the inflater, so root is always the row
    // itself.
    View root = inflater.inflate(R.layout.item_abnormal_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAbnormalListBinding bind(@NonNull View rootView) {
    // Keeps the id of the current lookup so the code after the block can name it.
    int id;
    missingId: {
      // Lookups run in this order, so if current_executor and status are both absent,
      // current_executor is the one reported.
      id = R.id.current_executor;
      TextView currentExecutor = ViewBindings.findChildViewById(rootView, id);
      if (currentExecutor == null) {
        break missingId;
      }

      id = R.id.event_code;
      TextView eventCode = ViewBindings.findChildViewById(rootView, id);
      if (eventCode == null) {
        break missingId;
      }

      id = R.id.event_type;
      TextView eventType = ViewBindings.findChildViewById(rootView, id);
      if (eventType == null) {
        break missingId;
      }

      id = R.id.material_info;
      TextView materialInfo = ViewBindings.findChildViewById(rootView, id);
      if (materialInfo == null) {
        break missingId;
      }

      id = R.id.status;
      TextView status = ViewBindings.findChildViewById(rootView, id);
      if (status == null) {
        break missingId;
      }

      id = R.id.submit_time;
      TextView submitTime = ViewBindings.findChildViewById(rootView, id);
      if (submitTime == null) {
        break missingId;
      }

      id = R.id.submitter_name;
      TextView submitterName = ViewBindings.findChildViewById(rootView, id);
      if (submitterName == null) {
        break missingId;
      }

      id = R.id.trigger_time;
      TextView triggerTime = ViewBindings.findChildViewById(rootView, id);
      if (triggerTime == null) {
        break missingId;
      }

      id = R.id.work_order_code;
      TextView workOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (workOrderCode == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new ItemAbnormalListBinding((LinearLayout) rootView, currentExecutor, eventCode,
          eventType, materialInfo, status, submitTime, submitterName, triggerTime, workOrderCode);
    }
    // getResourceName maps the int id back to a name. For example, the message ends in
    // id/work_order_code when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
