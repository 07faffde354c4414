/*
 * Binds the dialog_fragment_common_single_tips_alert layout: a title, a content text and cancel
 * and commit buttons, all TextViews under a ConstraintLayout root. The inflate overloads inflate
 * the layout and then call bind; bind also accepts a root inflated elsewhere. It checks the four
 * ids in order and hands them to the private constructor only when all exist. A layout lacking any
 * of them fails at bind with that view's resource name.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class DialogFragmentCommonSingleTipsAlertBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertCancel;

  @NonNull
  public final TextView alertCommit;

  @NonNull
  public final TextView alertContent;

  @NonNull
  public final TextView alertTitle;

  /**
   * Reached only from bind, which has checked every view, so no field is null.
   */
  private DialogFragmentCommonSingleTipsAlertBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertCancel, @NonNull TextView alertCommit, @NonNull TextView alertContent,
      @NonNull TextView alertTitle) {
    this.rootView = rootView;
    this.alertCancel = alertCancel;
    this.alertCommit = alertCommit;
    this.alertContent = alertContent;
    this.alertTitle = alertTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentCommonSingleTipsAlertBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentCommonSingleTipsAlertBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater apply the parent's layout params without
    // adding the view. The addView below attaches it only on request, and a null parent there
    // throws.
    View root = inflater.inflate(R.layout.dialog_fragment_common_single_tips_alert, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentCommonSingleTipsAlertBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Order matters only for the error message: the first missing id in this sequence is the one
      // reported. With alert_cancel and alert_content both absent, it names alert_cancel.
      id = R.id.alert_cancel;
      TextView alertCancel = ViewBindings.findChildViewById(rootView, id);
      if (alertCancel == null) {
        break missingId;
      }

      id = R.id.alert_commit;
      TextView alertCommit = ViewBindings.findChildViewById(rootView, id);
      if (alertCommit == null) {
        break missingId;
      }

      id = R.id.alert_content;
      TextView alertContent = ViewBindings.findChildViewById(rootView, id);
      if (alertContent == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      // A root other than ConstraintLayout throws ClassCastException at this cast.
      return new DialogFragmentCommonSingleTipsAlertBinding((ConstraintLayout) rootView, alertCancel,
          alertCommit, alertContent, alertTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
