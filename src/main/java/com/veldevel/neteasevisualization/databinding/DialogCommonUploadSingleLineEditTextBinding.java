/*
 * Gives direct access to the five views of the dialog_common_upload_single_line_edit_text layout:
 * a title, an editable content field, a divider view and two text buttons, all under a
 * ConstraintLayout root. A caller either inflates the layout through an inflate overload or passes
 * an already inflated root to bind. Both paths reach bind, which looks up each id once and passes
 * the results to the private constructor. After that, callers read the public fields and getRoot
 * directly.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class DialogCommonUploadSingleLineEditTextBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView alertCancel;

  @NonNull
  public final TextView alertCommit;

  @NonNull
  public final EditText alertContent;

  /**
   * A plain View, since only its presence and position are needed; it carries no text.
   */
  @NonNull
  public final View alertLine;

  @NonNull
  public final TextView alertTitle;

  /**
   * Only bind calls this, after checking every view, so each field stays non-null for the life of
   * the binding.
   */
  private DialogCommonUploadSingleLineEditTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView alertCancel, @NonNull TextView alertCommit, @NonNull EditText alertContent,
      @NonNull View alertLine, @NonNull TextView alertTitle) {
    this.rootView = rootView;
    this.alertCancel = alertCancel;
    this.alertCommit = alertCommit;
    this.alertContent = alertContent;
    this.alertLine = alertLine;
    this.alertTitle = alertTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommonUploadSingleLineEditTextBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflated root gets no layout params from any container; the caller
    // sets them when it adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommonUploadSingleLineEditTextBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params, with attach left false.
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_common_upload_single_line_edit_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommonUploadSingleLineEditTextBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // Lookups run in field order, and the first missing id ends the search. So if alert_commit
      // and alert_title are both absent, the message names alert_commit only.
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
      EditText alertContent = ViewBindings.findChildViewById(rootView, id);
      if (alertContent == null) {
        break missingId;
      }

      id = R.id.alert_line;
      View alertLine = ViewBindings.findChildViewById(rootView, id);
      if (alertLine == null) {
        break missingId;
      }

      id = R.id.alert_title;
      TextView alertTitle = ViewBindings.findChildViewById(rootView, id);
      if (alertTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new DialogCommonUploadSingleLineEditTextBinding((ConstraintLayout) rootView,
          alertCancel, alertCommit, alertContent, alertLine, alertTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
