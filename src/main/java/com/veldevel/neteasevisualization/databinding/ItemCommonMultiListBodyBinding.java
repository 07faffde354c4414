/*
 * Binds the item_common_multi_list_body layout, a ConstraintLayout root with a key TextView, a
 * value TextView and a line typed as plain View. inflate builds the view tree and passes it to
 * bind. bind checks key, line and value in that order and either returns a holder with all fields
 * non-null or throws naming the first absent id.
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

public final class ItemCommonMultiListBodyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commonMultiListKey;

  /**
   * Kept as View, so the layout may use any view class for common_multi_list_line.
   */
  @NonNull
  public final View commonMultiListLine;

  @NonNull
  public final TextView commonMultiListValue;

  /**
   * Private; it stores views that bind has already found.
   */
  private ItemCommonMultiListBodyBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commonMultiListKey, @NonNull View commonMultiListLine,
      @NonNull TextView commonMultiListValue) {
    this.rootView = rootView;
    this.commonMultiListKey = commonMultiListKey;
    this.commonMultiListLine = commonMultiListLine;
    this.commonMultiListValue = commonMultiListValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonMultiListBodyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonMultiListBodyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent only shapes layout params here; addView below attaches the root when requested.
    View root = inflater.inflate(R.layout.item_common_multi_list_body, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonMultiListBodyBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break leaves id at the lookup that failed. For example, with the key present but the line
    // absent, the message names common_multi_list_line.
    missingId: {
      id = R.id.common_multi_list_key;
      TextView commonMultiListKey = ViewBindings.findChildViewById(rootView, id);
      if (commonMultiListKey == null) {
        break missingId;
      }

      id = R.id.common_multi_list_line;
      View commonMultiListLine = ViewBindings.findChildViewById(rootView, id);
      if (commonMultiListLine == null) {
        break missingId;
      }

      id = R.id.common_multi_list_value;
      TextView commonMultiListValue = ViewBindings.findChildViewById(rootView, id);
      if (commonMultiListValue == null) {
        break missingId;
      }

      // A non-ConstraintLayout root throws ClassCastException here, after all three lookups have
      // passed.
      return new ItemCommonMultiListBodyBinding((ConstraintLayout) rootView, commonMultiListKey,
          commonMultiListLine, commonMultiListValue);
    }
    // Maps the leftover id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
