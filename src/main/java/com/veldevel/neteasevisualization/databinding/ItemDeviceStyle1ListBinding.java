/*
 * Binds the item_device_style1_list layout, whose LinearLayout root is exposed twice: through
 * getRoot and through the public rootView field. bind finds person_name, selected_tag and
 * sub_title by id and casts the root to fill both root references, so the two point to the same
 * view. A missing child triggers a NullPointerException naming its id.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemDeviceStyle1ListBinding implements ViewBinding {
  /**
   * Returned by getRoot; the trailing underscore keeps it apart from the public rootView field.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final TextView personName;

  /**
   * Not looked up by id: bind sets it from the root itself, so it is the same object as rootView_.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView selectedTag;

  @NonNull
  public final TextView subTitle;

  private ItemDeviceStyle1ListBinding(@NonNull LinearLayout rootView_,
      @NonNull TextView personName, @NonNull LinearLayout rootView, @NonNull ImageView selectedTag,
      @NonNull TextView subTitle) {
    this.rootView_ = rootView_;
    this.personName = personName;
    this.rootView = rootView;
    this.selectedTag = selectedTag;
    this.subTitle = subTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemDeviceStyle1ListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDeviceStyle1ListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_device_style1_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Inside this static method, rootView is the parameter rather than the field of the same name;
   * the local rootView_ holds its LinearLayout cast.
   */
  @NonNull
  public static ItemDeviceStyle1ListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.person_name;
      TextView personName = ViewBindings.findChildViewById(rootView, id);
      if (personName == null) {
        break missingId;
      }

      // The cast happens between lookups, so a root that is not a LinearLayout throws
      // ClassCastException even when selected_tag or sub_title is also missing.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.selected_tag;
      ImageView selectedTag = ViewBindings.findChildViewById(rootView, id);
      if (selectedTag == null) {
        break missingId;
      }

      id = R.id.sub_title;
      TextView subTitle = ViewBindings.findChildViewById(rootView, id);
      if (subTitle == null) {
        break missingId;
      }

      // The root is passed twice, once through a fresh cast and once as rootView_, which fills
      // both getRoot's field and the public rootView.
      return new ItemDeviceStyle1ListBinding((LinearLayout) rootView, personName, rootView_,
          selectedTag, subTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
