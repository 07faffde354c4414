/*
 * Binds the item_common_multi_list_head layout, a ConstraintLayout root with a header TextView and
 * an ImageView whose id is task_detail_list_head_image. Both inflate overloads end in bind. bind
 * finds the text first and then the image, and returns a holder only when both are present.
 * Otherwise it throws, naming the one it could not find.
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

public final class ItemCommonMultiListHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView commonMultiListHeadText;

  /**
   * Bound from the id task_detail_list_head_image, which is named differently from the text view's
   * common_multi_list_head_text.
   */
  @NonNull
  public final ImageView taskDetailListHeadImage;

  /**
   * Private; bind calls it only once both children are found.
   */
  private ItemCommonMultiListHeadBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView commonMultiListHeadText, @NonNull ImageView taskDetailListHeadImage) {
    this.rootView = rootView;
    this.commonMultiListHeadText = commonMultiListHeadText;
    this.taskDetailListHeadImage = taskDetailListHeadImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonMultiListHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonMultiListHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToRoot) {
    // Inflated detached so that bind gets this layout's root; the parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.item_common_multi_list_head, parent, false);
    if (attachToRoot) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonMultiListHeadBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The text is checked first, so a layout missing both views reports
    // common_multi_list_head_text.
    missingId: {
      id = R.id.common_multi_list_head_text;
      TextView commonMultiListHeadText = ViewBindings.findChildViewById(rootView, id);
      if (commonMultiListHeadText == null) {
        break missingId;
      }

      id = R.id.task_detail_list_head_image;
      ImageView taskDetailListHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (taskDetailListHeadImage == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout; another root type throws ClassCastException here.
      return new ItemCommonMultiListHeadBinding((ConstraintLayout) rootView, commonMultiListHeadText,
          taskDetailListHeadImage);
    }
    // Reached only through a break; id names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
