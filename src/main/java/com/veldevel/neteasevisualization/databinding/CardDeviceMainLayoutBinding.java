/*
 * Binds the card_device_main_layout views: a GridLayout and three LinearLayout containers beneath
 * a LinearLayout root. bind looks them up in the order grid, then first, second and third
 * container, and stops at the first ID it cannot find. It then throws a NullPointerException
 * carrying that ID's resource name; otherwise it passes all four views to the private constructor.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.gridlayout.widget.GridLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

/**
 * Binding for card_device_main_layout: a grid and three item containers.
 */
public final class CardDeviceMainLayoutBinding implements ViewBinding {
  /**
   * bind casts the incoming view to LinearLayout, so binding a root of another class fails with a
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final GridLayout gridView;

  @NonNull
  public final LinearLayout itemTag1;

  @NonNull
  public final LinearLayout itemTag2;

  @NonNull
  public final LinearLayout itemTag3;

  private CardDeviceMainLayoutBinding(@NonNull LinearLayout rootView, @NonNull GridLayout gridView,
      @NonNull LinearLayout itemTag1, @NonNull LinearLayout itemTag2,
      @NonNull LinearLayout itemTag3) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.itemTag1 = itemTag1;
    this.itemTag2 = itemTag2;
    this.itemTag3 = itemTag3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CardDeviceMainLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CardDeviceMainLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates card_device_main_layout; bind then requires that layout to contain all four IDs
    // below, else it throws.
    View root = inflater.inflate(R.layout.card_device_main_layout, parent, false);
    if (attachToParent) {
      // Callers asking to attach must pass a non-null parent, since the view is added to it by
      // hand here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CardDeviceMainLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Only the IDs and the root's class are checked, not which layout the views came from, so any
    // LinearLayout root holding these four IDs binds successfully.
    missingId: {
      id = R.id.grid_view;
      GridLayout gridView = ViewBindings.findChildViewById(rootView, id);
      if (gridView == null) {
        break missingId;
      }

      id = R.id.item_tag1;
      LinearLayout itemTag1 = ViewBindings.findChildViewById(rootView, id);
      if (itemTag1 == null) {
        break missingId;
      }

      id = R.id.item_tag2;
      LinearLayout itemTag2 = ViewBindings.findChildViewById(rootView, id);
      if (itemTag2 == null) {
        break missingId;
      }

      id = R.id.item_tag3;
      LinearLayout itemTag3 = ViewBindings.findChildViewById(rootView, id);
      if (itemTag3 == null) {
        break missingId;
      }

      return new CardDeviceMainLayoutBinding((LinearLayout) rootView, gridView, itemTag1, itemTag2,
          itemTag3);
    }
    // The labeled block ends with a return on success, so this line runs only after a break. For
    // example, a layout lacking item_tag2 ends with id set to R.id.item_tag2, and item_tag3 is
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
