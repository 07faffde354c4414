/*
 * Binds the item_common_single_text_with_line_multi_choose layout: a ConstraintLayout root holding
 * a TextView and an ImageView. inflate builds the root and delegates to bind. bind resolves both
 * children by id in a fixed order and only then constructs the binding, so a caller never receives
 * a binding with a null field. The first view that cannot be found is named in the
 * NullPointerException thrown from bind.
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

public final class ItemCommonSingleTextWithLineMultiChooseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCommonSingleTextMulti;

  @NonNull
  public final ImageView itemCommonSingleTextMultiChooseImage;

  private ItemCommonSingleTextWithLineMultiChooseBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCommonSingleTextMulti,
      @NonNull ImageView itemCommonSingleTextMultiChooseImage) {
    this.rootView = rootView;
    this.itemCommonSingleTextMulti = itemCommonSingleTextMulti;
    this.itemCommonSingleTextMultiChooseImage = itemCommonSingleTextMultiChooseImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonSingleTextWithLineMultiChooseBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true the parent must be non-null, since it is dereferenced to add the
   * root; with false it may be null.
   */
  @NonNull
  public static ItemCommonSingleTextWithLineMultiChooseBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_common_single_text_with_line_multi_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonSingleTextWithLineMultiChooseBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The text is looked up before the image. If both are missing, only the text view's id is
      // reported, because the block is left at the first failure.
      id = R.id.item_common_single_text_multi;
      TextView itemCommonSingleTextMulti = ViewBindings.findChildViewById(rootView, id);
      if (itemCommonSingleTextMulti == null) {
        break missingId;
      }

      // Overwriting id drops the text view's id, which no longer matters since that view was
      // already found.
      id = R.id.item_common_single_text_multi_choose_image;
      ImageView itemCommonSingleTextMultiChooseImage = ViewBindings.findChildViewById(rootView, id);
      if (itemCommonSingleTextMultiChooseImage == null) {
        break missingId;
      }

      return new ItemCommonSingleTextWithLineMultiChooseBinding((ConstraintLayout) rootView,
          itemCommonSingleTextMulti, itemCommonSingleTextMultiChooseImage);
    }
    // Example: if the image is absent, id still holds
    // R.id.item_common_single_text_multi_choose_image at the break, so that resource's name ends
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
