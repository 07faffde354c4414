/*
 * Holds typed references into one LinearLayout-rooted form layout with three TextViews and one
 * EditText. Both inflate overloads funnel into bind, which looks up every child by id and only
 * then calls the private constructor. A binding therefore never exists with a null field, and a
 * layout lacking any child fails at bind time with a NullPointerException naming the first missing
 * id.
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

public final class QaProcessViewType1LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView person;

  @NonNull
  public final EditText remark;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView suggest;

  private QaProcessViewType1LayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView person,
      @NonNull EditText remark, @NonNull TextView submit, @NonNull TextView suggest) {
    this.rootView = rootView;
    this.person = person;
    this.remark = remark;
    this.submit = submit;
    this.suggest = suggest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaProcessViewType1LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaProcessViewType1LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters, and attachToParent is honoured by the
    // explicit addView instead. The one-argument inflate passes a null parent with false, which
    // skips that branch.
    View root = inflater.inflate(R.layout.qa_process_view_type1_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaProcessViewType1LayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still names the view that
      // failed. The lookups run in a fixed order and the first miss is the one reported.
      id = R.id.person;
      TextView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.remark;
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.suggest;
      TextView suggest = ViewBindings.findChildViewById(rootView, id);
      if (suggest == null) {
        break missingId;
      }

      return new QaProcessViewType1LayoutBinding((LinearLayout) rootView, person, remark, submit,
          suggest);
    }
    // getResourceName turns the numeric id into a readable name of the form package:id/entry. For
    // example, if only remark is absent, person is found, id is set to R.id.remark, the block
    // breaks, and the message ends in id/remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
