/*
 * Binds a LinearLayout-rooted layout with three TextViews and one EditText to final fields.
 * Construction is private, so instances come only from bind, reached directly for an already
 * inflated view or through either inflate overload. bind checks each child before building, so the
 * fields are set once and are non-null afterwards.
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

public final class QaProcessViewType2LayoutBinding implements ViewBinding {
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

  private QaProcessViewType2LayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView person,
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
  public static QaProcessViewType2LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaProcessViewType2LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false here so the inflater returns the layout's own root, which bind
    // needs. Adding to parent is done separately and requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.qa_process_view_type2_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaProcessViewType2LayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // The labeled block stands in for nested ifs. Any failed lookup breaks out with id still
    // holding the id being searched, and the only normal exit is the return inside the block.
    missingId: {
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

      // The cast assumes the root given to bind is a LinearLayout; a different root class fails
      // here with ClassCastException after all children were found.
      return new QaProcessViewType2LayoutBinding((LinearLayout) rootView, person, remark, submit,
          suggest);
    }
    // Reached only through a break, so id is the first child that could not be found; the throw
    // turns it into a message ending in id/ plus that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
