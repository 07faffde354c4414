/*
 * Binds an inflated list item layout to ten text views, so callers fill in device, user, date and
 * state text through fields. The inflate methods inflate the layout resource and hand the root to
 * bind; bind may also wrap a view that already exists. bind looks up the ten ids in alphabetical
 * order of their names and returns the holder only when every one is found. Otherwise it throws
 * with the resource name of the first missing id. Each lookup is typed by assignment, so a view of
 * another class under one of these ids throws ClassCastException. The root must be a LinearLayout.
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
public final class ItemBaoyangListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actualExecuteUser;

  @NonNull
  public final TextView checkUser;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final TextView deviceCodeTv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView planExecuteDate;

  @NonNull
  public final TextView planExecuteUser;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView stateTv;

  /**
   * Arguments follow the same order as bind's lookups; only bind calls this, so all ten fields are
   * non-null.
   */
  private ItemBaoyangListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actualExecuteUser, @NonNull TextView checkUser, @NonNull TextView codeTv,
      @NonNull TextView deviceCodeTv, @NonNull TextView deviceNameTv, @NonNull TextView endTimeTv,
      @NonNull TextView planExecuteDate, @NonNull TextView planExecuteUser,
      @NonNull TextView startTimeTv, @NonNull TextView stateTv) {
    this.rootView = rootView;
    this.actualExecuteUser = actualExecuteUser;
    this.checkUser = checkUser;
    this.codeTv = codeTv;
    this.deviceCodeTv = deviceCodeTv;
    this.deviceNameTv = deviceNameTv;
    this.endTimeTv = endTimeTv;
    this.planExecuteDate = planExecuteDate;
    this.planExecuteUser = planExecuteUser;
    this.startTimeTv = startTimeTv;
    this.stateTv = stateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBaoyangListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the XML root's layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBaoyangListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so this method gets the layout's own root back; the inflater would return
    // the parent if asked to attach.
    View root = inflater.inflate(R.layout.item_baoyang_list, parent, false);
    if (attachToParent) {
      // Manual attach; attachToParent true with a null parent fails with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBaoyangListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Each step sets id before its lookup, so after any break id is the one that failed; the
    // closing return means the throw is reached only by a break.
    missingId: {
      id = R.id.actual_execute_user;
      TextView actualExecuteUser = ViewBindings.findChildViewById(rootView, id);
      if (actualExecuteUser == null) {
        break missingId;
      }

      id = R.id.check_user;
      TextView checkUser = ViewBindings.findChildViewById(rootView, id);
      if (checkUser == null) {
        break missingId;
      }

      id = R.id.code_tv;
      TextView codeTv = ViewBindings.findChildViewById(rootView, id);
      if (codeTv == null) {
        break missingId;
      }

      id = R.id.device_code_tv;
      TextView deviceCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceCodeTv == null) {
        break missingId;
      }

      id = R.id.device_name_tv;
      TextView deviceNameTv = ViewBindings.findChildViewById(rootView, id);
      if (deviceNameTv == null) {
        break missingId;
      }

      id = R.id.end_time_tv;
      TextView endTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (endTimeTv == null) {
        break missingId;
      }

      id = R.id.plan_execute_date;
      TextView planExecuteDate = ViewBindings.findChildViewById(rootView, id);
      if (planExecuteDate == null) {
        break missingId;
      }

      id = R.id.plan_execute_user;
      TextView planExecuteUser = ViewBindings.findChildViewById(rootView, id);
      if (planExecuteUser == null) {
        break missingId;
      }

      id = R.id.start_time_tv;
      TextView startTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (startTimeTv == null) {
        break missingId;
      }

      id = R.id.state_tv;
      TextView stateTv = ViewBindings.findChildViewById(rootView, id);
      if (stateTv == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemBaoyangListBinding((LinearLayout) rootView, actualExecuteUser, checkUser,
          codeTv, deviceCodeTv, deviceNameTv, endTimeTv, planExecuteDate, planExecuteUser,
          startTimeTv, stateTv);
    }
    // Example: first eight views present and start_time_tv absent; id is R.id.start_time_tv and
    // the message ends with package:id/start_time_tv, even if state_tv is missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
