/*
 * Binds the item_common_detail_show_right_value layout, using the same three child ids and field
 * types as the detail-show binding but inflating a different layout resource. The inflate
 * overloads feed the new root to bind. bind resolves key, line and value in that order and returns
 * a holder whose fields are all non-null, or throws naming the first missing id.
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

public final class ItemCommonDetailShowRightValueBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commonDetailShowKey;

  /**
   * Declared as View rather than a subclass, so the layout may place any view type under
   * common_detail_show_line.
   */
  @NonNull
  public final View commonDetailShowLine;

  @NonNull
  public final TextView commonDetailShowValue;

  /**
   * Reached only from bind, so callers cannot build a holder around unchecked views.
   */
  private ItemCommonDetailShowRightValueBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commonDetailShowKey, @NonNull View commonDetailShowLine,
      @NonNull TextView commonDetailShowValue) {
    this.rootView = rootView;
    this.commonDetailShowKey = commonDetailShowKey;
    this.commonDetailShowLine = commonDetailShowLine;
    this.commonDetailShowValue = commonDetailShowValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonDetailShowRightValueBinding inflate(@NonNull LayoutInflater inflater) {
    // A convenience overload that defers attaching: it passes a null parent and false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonDetailShowRightValueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflated detached, even when attachToRoot is true, so that bind always receives the layout's
    // own root rather than the parent; the addView call below does the attaching.
    View root = inflater.inflate(R.layout.item_common_detail_show_right_value, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonDetailShowRightValueBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id naming that lookup. For example, key and line found
    // but value absent gives a message for common_detail_show_value.
    missingId: {
      id = R.id.common_detail_show_key;
      TextView commonDetailShowKey = ViewBindings.findChildViewById(rootView, id);
      if (commonDetailShowKey == null) {
        break missingId;
      }

      id = R.id.common_detail_show_line;
      View commonDetailShowLine = ViewBindings.findChildViewById(rootView, id);
      if (commonDetailShowLine == null) {
        break missingId;
      }

      id = R.id.common_detail_show_value;
      TextView commonDetailShowValue = ViewBindings.findChildViewById(rootView, id);
      if (commonDetailShowValue == null) {
        break missingId;
      }

      // Casting to ConstraintLayout fails with ClassCastException if the layout root is any other
      // type.
      return new ItemCommonDetailShowRightValueBinding((ConstraintLayout) rootView,
          commonDetailShowKey, commonDetailShowLine, commonDetailShowValue);
    }
    // Builds the error text from the id left over from the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
