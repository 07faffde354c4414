/*
 * Wraps the item_weixiu_list layout, whose root is a LinearLayout holding nine TextViews, in a
 * holder with one typed field per view. Both inflate overloads pass through bind. bind looks each
 * child up by ID in a fixed order and then either builds the holder through the private
 * constructor or throws on the first ID it cannot find. The holder stores only the references it
 * was given and sets no text itself.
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

public final class ItemWeixiuListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView actualRepairUser;

  @NonNull
  public final TextView codeTv;

  @NonNull
  public final TextView deviceCodeTv;

  @NonNull
  public final TextView deviceNameTv;

  @NonNull
  public final TextView endTimeTv;

  @NonNull
  public final TextView errorCode;

  @NonNull
  public final TextView planRepairUser;

  @NonNull
  public final TextView startTimeTv;

  @NonNull
  public final TextView stateTv;

  /**
   * Only bind calls this, and only after every lookup has returned a view, so none of the
   * arguments is null here.
   */
  private ItemWeixiuListBinding(@NonNull LinearLayout rootView,
      @NonNull TextView actualRepairUser, @NonNull TextView codeTv,
      @NonNull TextView deviceCodeTv, @NonNull TextView deviceNameTv, @NonNull TextView endTimeTv,
      @NonNull TextView errorCode, @NonNull TextView planRepairUser, @NonNull TextView startTimeTv,
      @NonNull TextView stateTv) {
    this.rootView = rootView;
    this.actualRepairUser = actualRepairUser;
    this.codeTv = codeTv;
    this.deviceCodeTv = deviceCodeTv;
    this.deviceNameTv = deviceNameTv;
    this.endTimeTv = endTimeTv;
    this.errorCode = errorCode;
    this.planRepairUser = planRepairUser;
    this.startTimeTv = startTimeTv;
    this.stateTv = stateTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWeixiuListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWeixiuListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but false lets the inflater build layout params suited to the parent's type
    // without adding the view, so attaching happens in the separate step below.
    View root = inflater.inflate(R.layout.item_weixiu_list, parent, false);
    // A true attachToParent needs a non-null parent, or the addView call throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWeixiuListBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it still holds the ID of the view that was
    // missing.
    int id;
    // Any failed lookup breaks out of this labeled block to the error path below, instead of
    // nesting nine if statements.
    missingId: {
      id = R.id.actual_repair_user;
      TextView actualRepairUser = ViewBindings.findChildViewById(rootView, id);
      if (actualRepairUser == null) {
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

      id = R.id.error_code;
      TextView errorCode = ViewBindings.findChildViewById(rootView, id);
      if (errorCode == null) {
        break missingId;
      }

      id = R.id.plan_repair_user;
      TextView planRepairUser = ViewBindings.findChildViewById(rootView, id);
      if (planRepairUser == null) {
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

      // The cast throws ClassCastException if bind is handed a root that is not a LinearLayout.
      return new ItemWeixiuListBinding((LinearLayout) rootView, actualRepairUser, codeTv,
          deviceCodeTv, deviceNameTv, endTimeTv, errorCode, planRepairUser, startTimeTv,
          stateTv);
    }
    // Example: if actual_repair_user is found but code_tv is not, id still equals R.id.code_tv,
    // and getResourceName turns it into a package:id/code_tv style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
