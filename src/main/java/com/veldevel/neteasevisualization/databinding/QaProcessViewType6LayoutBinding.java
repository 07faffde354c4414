/*
 * Holds typed references to the children of a LinearLayout-rooted layout with one EditText and
 * three TextViews. Both inflate overloads inflate the layout and delegate to bind, which finds
 * each child by id and calls the private constructor only when all four exist. Otherwise it throws
 * a NullPointerException naming the first id it could not resolve.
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

public final class QaProcessViewType6LayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText costAmount;

  @NonNull
  public final TextView person;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView total;

  private QaProcessViewType6LayoutBinding(@NonNull LinearLayout rootView,
      @NonNull EditText costAmount, @NonNull TextView person, @NonNull TextView submit,
      @NonNull TextView total) {
    this.rootView = rootView;
    this.costAmount = costAmount;
    this.person = person;
    this.submit = submit;
    this.total = total;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QaProcessViewType6LayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QaProcessViewType6LayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach forced to false returns the layout's root instead of parent, which is
    // what bind must receive. Adding to parent is then explicit and requires parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.qa_process_view_type6_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QaProcessViewType6LayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The resource id uses the underscore form cost_amount, while the field is costAmount. A
      // missing view is reported under the resource name, ending in id/cost_amount, not the field
      // name.
      id = R.id.cost_amount;
      EditText costAmount = ViewBindings.findChildViewById(rootView, id);
      if (costAmount == null) {
        break missingId;
      }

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

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      // The root is cast to LinearLayout after all lookups succeed, so a root of another class
      // throws ClassCastException rather than the missing-view error.
      return new QaProcessViewType6LayoutBinding((LinearLayout) rootView, costAmount, person,
          submit, total);
    }
    // The lookup order is cost_amount, person, submit, total; if person and total are both
    // missing, only person appears in this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
