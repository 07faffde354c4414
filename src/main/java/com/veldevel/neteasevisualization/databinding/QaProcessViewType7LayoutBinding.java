/*
 * Exposes two TextViews from a LinearLayout-rooted layout as final fields. inflate creates the
 * view tree and hands its root to bind, which looks up both children and builds the holder only if
 * both are present; otherwise it throws NullPointerException naming the missing id.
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

public final class QaProcessViewType7LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView person;

  @NonNull
  public final TextView submit;

  private QaProcessViewType7LayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView person,
      @NonNull TextView submit) {
    this.rootView = rootView;
    this.person = person;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaProcessViewType7LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaProcessViewType7LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so the inflater returns this layout's root for bind. Attaching to
    // parent is done separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.qa_process_view_type7_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaProcessViewType7LayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // id is stored before each lookup so the error path can report which one failed. person is
      // checked first, so a layout missing both children reports person.
      id = R.id.person;
      TextView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Both children were checked for null before this point; the cast additionally requires the
      // root to be a LinearLayout.
      return new QaProcessViewType7LayoutBinding((LinearLayout) rootView, person, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
