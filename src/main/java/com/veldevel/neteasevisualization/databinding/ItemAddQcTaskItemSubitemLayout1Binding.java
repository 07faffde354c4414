/*
 * Pairs an inflated sub-item layout with its title text, a RadioGroup and two radio buttons, all
 * exposed as final fields. inflate turns the layout resource into a view and passes it straight to
 * bind; bind alone also works for a view that already exists. bind checks the four ids in a fixed
 * order and throws on the first one missing. The root must be a LinearLayout, because bind casts
 * it to one.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

@SuppressWarnings("all")
public final class ItemAddQcTaskItemSubitemLayout1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton subItemQualified;

  @NonNull
  public final RadioGroup subItemRadioGroup;

  @NonNull
  public final RadioButton subItemUnqualified;

  @NonNull
  public final TextView title;

  /**
   * Reached only from bind after all four lookups succeed, so the fields are never null.
   */
  private ItemAddQcTaskItemSubitemLayout1Binding(@NonNull LinearLayout rootView,
      @NonNull RadioButton subItemQualified, @NonNull RadioGroup subItemRadioGroup,
      @NonNull RadioButton subItemUnqualified, @NonNull TextView title) {
    this.rootView = rootView;
    this.subItemQualified = subItemQualified;
    this.subItemRadioGroup = subItemRadioGroup;
    this.subItemUnqualified = subItemUnqualified;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddQcTaskItemSubitemLayout1Binding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not turned into LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddQcTaskItemSubitemLayout1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the returned view is this layout's root rather than the parent;
    // attachment, if asked for, happens on the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_qc_task_item_subitem_layout1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddQcTaskItemSubitemLayout1Binding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    // Lookups run subItemQualified, subItemRadioGroup, subItemUnqualified, title, so when several
    // are missing the error names the earliest in this order, not in the layout's order.
    missingId: {
      id = R.id.subItemQualified;
      RadioButton subItemQualified = ViewBindings.findChildViewById(rootView, id);
      if (subItemQualified == null) {
        break missingId;
      }

      id = R.id.subItemRadioGroup;
      RadioGroup subItemRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (subItemRadioGroup == null) {
        break missingId;
      }

      id = R.id.subItemUnqualified;
      RadioButton subItemUnqualified = ViewBindings.findChildViewById(rootView, id);
      if (subItemUnqualified == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ItemAddQcTaskItemSubitemLayout1Binding((LinearLayout) rootView, subItemQualified,
          subItemRadioGroup, subItemUnqualified, title);
    }
    // Example: if only title is missing, id is R.id.title and the message reads "Missing required
    // view with ID: " followed by a name of the form package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
