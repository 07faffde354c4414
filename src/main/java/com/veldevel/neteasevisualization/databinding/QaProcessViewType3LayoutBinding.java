/*
 * Gives typed access to the children of a LinearLayout-rooted layout holding one EditText and two
 * TextViews. The inflate overloads inflate the layout and delegate to bind, which resolves the
 * three children in order and builds the instance only if all are present; otherwise it throws
 * NullPointerException naming the missing id.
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

public final class QaProcessViewType3LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText remark;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView suggest;

  private QaProcessViewType3LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText remark, @NonNull TextView submit, @NonNull TextView suggest) {
    this.rootView = rootView;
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
  public static QaProcessViewType3LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaProcessViewType3LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout's root rather than parent, which bind
    // depends on. parent must not be null when attachToParent is true, since addView is called on
    // it directly.
    View root = inflater.inflate(R.layout.qa_process_view_type3_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaProcessViewType3LayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Lookups go remark, submit, suggest, and id is updated before each one. If both submit and
      // suggest are missing, only submit is reported because the block exits at the first null.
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

      // The root is cast to LinearLayout; if bind is given a view of another class, this throws
      // ClassCastException instead of the missing-view error below.
      return new QaProcessViewType3LayoutBinding((LinearLayout) rootView, remark, submit, suggest);
    }
    // Converts the failing numeric id to a package:id/entry name so the exception message
    // identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
