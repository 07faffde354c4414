/*
 * Exposes the children of a LinearLayout-rooted layout containing three TextViews and one EditText
 * as final public fields. Every path to an instance passes through bind, which resolves all four
 * children first. As a result, holders are built complete or not at all, and a missing id surfaces
 * as a NullPointerException carrying that id's resource name.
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

public final class QaProcessViewType4LayoutBinding implements ViewBinding {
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

  private QaProcessViewType4LayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView person,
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
  public static QaProcessViewType4LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaProcessViewType4LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the inflated root; attaching is a separate step so the
    // inflater hands back the layout's own root for bind. With attachToParent true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.qa_process_view_type4_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaProcessViewType4LayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup first stores its id, so the error path below can report exactly which child
      // stopped the sequence. The order is person, remark, submit, suggest, and the first miss
      // wins.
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

      // The constructor receives only values already checked for null, which is what lets the
      // fields carry NonNull; the cast requires a LinearLayout root.
      return new QaProcessViewType4LayoutBinding((LinearLayout) rootView, person, remark, submit,
          suggest);
    }
    // Example: if submit is absent, id holds R.id.submit at the break, and the message ends in
    // id/submit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
