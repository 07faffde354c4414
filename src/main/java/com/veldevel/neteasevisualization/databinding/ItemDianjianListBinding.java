/*
 * Binds the item_dianjian_list layout's ten required TextViews to typed fields, so callers reach
 * each view without looking it up again. Either inflate overload builds the view tree and hands it
 * to bind. bind looks up each child id in a fixed order and builds the holder only when all ten
 * are found; otherwise it throws, naming the first id that is missing. The fields are final and
 * set once in the private constructor, so a binding always refers to the same views.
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
public final class ItemDianjianListBinding implements ViewBinding {
  /**
   * Root of the item; bind casts the view it is given to LinearLayout, so the layout's top element
   * must be one.
   */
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
   * Private so that instances come only from bind, which has already checked that every argument
   * is non-null.
   */
  private ItemDianjianListBinding(@NonNull LinearLayout rootView,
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

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is not attached
   * anywhere.
   */
  @NonNull
  public static ItemDianjianListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes parent to the inflater with attachToRoot false so that parent can supply the root's
   * layout params, then adds the root by hand only when asked; attachToParent true needs a
   * non-null parent.
   */
  @NonNull
  public static ItemDianjianListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_dianjian_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that is already inflated, such as a recycled item view, not only the
   * result of inflate.
   */
  @NonNull
  public static ItemDianjianListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.actual_execute_user;
      // findChildViewById returns null when no descendant carries this id, and that null is the
      // only way to leave the block early.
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

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ItemDianjianListBinding((LinearLayout) rootView, actualExecuteUser, checkUser,
          codeTv, deviceCodeTv, deviceNameTv, endTimeTv, planExecuteDate, planExecuteUser,
          startTimeTv, stateTv);
    }
    // id still holds the lookup that failed; for example, if check_user is absent, the message
    // ends with its full resource name in the form package:id/check_user.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
