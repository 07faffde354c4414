/*
 * Binds the dialog_fragment_other_task_reject_reason layout, an EditText for input and a submit
 * TextView under a LinearLayout root. The inflate overloads inflate the layout and pass it to
 * bind, which can also take an existing root. bind finds both views and builds the instance, or
 * throws NullPointerException naming the first missing one. Callers then read the entered text and
 * attach handlers through the public fields.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class DialogFragmentOtherTaskRejectReasonBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText rejectReasonEditText;

  @NonNull
  public final TextView rejectReasonSubmit;

  /**
   * Only bind calls this, after confirming both views, so neither field is null.
   */
  private DialogFragmentOtherTaskRejectReasonBinding(@NonNull LinearLayout rootView,
      @NonNull EditText rejectReasonEditText, @NonNull TextView rejectReasonSubmit) {
    this.rootView = rootView;
    this.rejectReasonEditText = rejectReasonEditText;
    this.rejectReasonSubmit = rejectReasonSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentOtherTaskRejectReasonBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentOtherTaskRejectReasonBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The addView below attaches on request and throws if
    // parent is null.
    View root = inflater.inflate(R.layout.dialog_fragment_other_task_reject_reason, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentOtherTaskRejectReasonBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The edit text is checked first, so if both views are missing, the error names
      // reject_reason_edit_text.
      id = R.id.reject_reason_edit_text;
      EditText rejectReasonEditText = ViewBindings.findChildViewById(rootView, id);
      if (rejectReasonEditText == null) {
        break missingId;
      }

      id = R.id.reject_reason_submit;
      TextView rejectReasonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (rejectReasonSubmit == null) {
        break missingId;
      }

      // A root that is not a LinearLayout throws ClassCastException here.
      return new DialogFragmentOtherTaskRejectReasonBinding((LinearLayout) rootView,
          rejectReasonEditText, rejectReasonSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
