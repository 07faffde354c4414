/*
 * Binds the item_common_filter layout, a ConstraintLayout root with an ImageView for the checked
 * mark and a TextView for the name. Both inflate overloads delegate to bind. bind looks up the
 * image first and then the name, returning a holder only when both exist and throwing with the
 * missing id's resource name otherwise.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemCommonFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An ImageView looked up under common_filter_item_checked.
   */
  @NonNull
  public final ImageView commonFilterItemChecked;

  @NonNull
  public final TextView commonFilterItemName;

  /**
   * Private; bind supplies only views it has already found.
   */
  private ItemCommonFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView commonFilterItemChecked, @NonNull TextView commonFilterItemName) {
    this.rootView = rootView;
    this.commonFilterItemChecked = commonFilterItemChecked;
    this.commonFilterItemName = commonFilterItemName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // The parent provides layout params only. The root is attached by addView below when
    // attachToRoot is true.
    View root = inflater.inflate(R.layout.item_common_filter, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Because the image is looked up first, a layout missing both views reports
    // common_filter_item_checked.
    missingId: {
      id = R.id.common_filter_item_checked;
      ImageView commonFilterItemChecked = ViewBindings.findChildViewById(rootView, id);
      if (commonFilterItemChecked == null) {
        break missingId;
      }

      id = R.id.common_filter_item_name;
      TextView commonFilterItemName = ViewBindings.findChildViewById(rootView, id);
      if (commonFilterItemName == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs after both lookups, so a wrong root type shows up as
      // ClassCastException, not the missing-view message.
      return new ItemCommonFilterBinding((ConstraintLayout) rootView, commonFilterItemChecked,
          commonFilterItemName);
    }
    // id still holds the lookup that failed, so getResourceName yields that view's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
