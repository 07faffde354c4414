/*
 * Holds typed references to the views of the activity_warehouse_input_edit layout. That layout has
 * a ConstraintLayout root with two linear layouts, an image, a button, a text field, a TabLayout,
 * a ViewPager, and an included toolbar that is wrapped in its own CommonToolbarBinding. Instances
 * come only from inflate or bind. inflate builds the view tree and passes it to bind, which looks
 * up each id in turn. bind then either builds the binding from all of the views or throws an
 * exception naming the first id it could not find.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.veldevel.neteasevisualization.R;

public final class ActivityWarehouseInputEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  /**
   * This is a nested binding, not a View, so the toolbar's own child views are reached through its
   * fields.
   */
  @NonNull
  public final CommonToolbarBinding centerToolBar;

  @NonNull
  public final ImageView tagAddIcon;

  @NonNull
  public final Button tagDone;

  @NonNull
  public final EditText tagRemark;

  @NonNull
  public final LinearLayout tagRemarkLayout;

  @NonNull
  public final TabLayout tagTabLayout;

  @NonNull
  public final ViewPager tagViewpager;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so each public field is
   * non-null for the whole life of the instance.
   */
  private ActivityWarehouseInputEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull CommonToolbarBinding centerToolBar,
      @NonNull ImageView tagAddIcon, @NonNull Button tagDone, @NonNull EditText tagRemark,
      @NonNull LinearLayout tagRemarkLayout, @NonNull TabLayout tagTabLayout,
      @NonNull ViewPager tagViewpager) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.centerToolBar = centerToolBar;
    this.tagAddIcon = tagAddIcon;
    this.tagDone = tagDone;
    this.tagRemark = tagRemark;
    this.tagRemarkLayout = tagRemarkLayout;
    this.tagTabLayout = tagTabLayout;
    this.tagViewpager = tagViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWarehouseInputEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // to anything, so the caller must place getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWarehouseInputEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This inflates activity_warehouse_input_edit; bind then throws unless every id it looks up is
    // there.
    View root = inflater.inflate(R.layout.activity_warehouse_input_edit, parent, false);
    // Attaching happens here rather than inside the inflater. When attachToParent is true, parent
    // must be non-null, or this call throws a NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWarehouseInputEditBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is assigned before each lookup so that a break leaves it holding the id that failed.
      // The lookups go in alphabetical order of id name, so if several views are missing, only the
      // first in that order is reported.
      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.center_tool_bar;
      View centerToolBar = ViewBindings.findChildViewById(rootView, id);
      if (centerToolBar == null) {
        break missingId;
      }
      // The nested binding is built only after the include's root view has been found, and it is
      // built from that view rather than from rootView.
      CommonToolbarBinding binding_centerToolBar = CommonToolbarBinding.bind(centerToolBar);

      id = R.id.tag_add_icon;
      ImageView tagAddIcon = ViewBindings.findChildViewById(rootView, id);
      if (tagAddIcon == null) {
        break missingId;
      }

      id = R.id.tag_done;
      Button tagDone = ViewBindings.findChildViewById(rootView, id);
      if (tagDone == null) {
        break missingId;
      }

      id = R.id.tag_remark;
      EditText tagRemark = ViewBindings.findChildViewById(rootView, id);
      if (tagRemark == null) {
        break missingId;
      }

      id = R.id.tag_remark_layout;
      LinearLayout tagRemarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagRemarkLayout == null) {
        break missingId;
      }

      id = R.id.tag_tab_layout;
      TabLayout tagTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tagTabLayout == null) {
        break missingId;
      }

      id = R.id.tag_viewpager;
      ViewPager tagViewpager = ViewBindings.findChildViewById(rootView, id);
      if (tagViewpager == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type ends in a
      // ClassCastException rather than the missing-id exception.
      return new ActivityWarehouseInputEditBinding((ConstraintLayout) rootView, bottomView,
          binding_centerToolBar, tagAddIcon, tagDone, tagRemark, tagRemarkLayout, tagTabLayout,
          tagViewpager);
    }
    // This is reached only through a break. For example, if tag_done is absent, id is still
    // R.id.tag_done and the message ends with a name of the form package:id/tag_done.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
