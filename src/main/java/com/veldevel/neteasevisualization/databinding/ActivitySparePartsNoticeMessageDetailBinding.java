/*
 * Maps the activity_spare_parts_notice_message_detail layout onto typed fields. inflate creates
 * the view tree and passes its root to bind, which checks the ids from info1 through title4 one at
 * a time and stops at the first one not found. On success the toolbar include is wrapped in its
 * own binding and every view goes to the private constructor. On failure the missing id's resource
 * name goes into a NullPointerException.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

/**
 * Binding for the activity_spare_parts_notice_message_detail layout: nine info views, the toolbar
 * include, a moreInfo container and two titles. The object is built only after all thirteen lookups
 * succeed.
 */
public final class ActivitySparePartsNoticeMessageDetailBinding implements ViewBinding {
  /**
   * Root of the inflated layout and the value of getRoot. It is the same view that was passed to
   * bind, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView info1;

  @NonNull
  public final TextView info2;

  @NonNull
  public final TextView info3;

  @NonNull
  public final TextView info4;

  @NonNull
  public final TextView info5;

  @NonNull
  public final TextView info6;

  @NonNull
  public final TextView info7;

  @NonNull
  public final TextView info8;

  @NonNull
  public final TextView info9;

  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final LinearLayout moreInfo;

  /**
   * Only title3 and title4 are bound; the binding holds no title1 or title2 field.
   */
  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  /**
   * Stores the views as given. The constructor is private, so bind is the single way to get an
   * instance, and bind has already rejected every null.
   */
  private ActivitySparePartsNoticeMessageDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView info1, @NonNull TextView info2, @NonNull TextView info3,
      @NonNull TextView info4, @NonNull TextView info5, @NonNull TextView info6,
      @NonNull TextView info7, @NonNull TextView info8, @NonNull TextView info9,
      @NonNull CommonToolbarBinding mainBar, @NonNull LinearLayout moreInfo,
      @NonNull TextView title3, @NonNull TextView title4) {
    this.rootView = rootView;
    this.info1 = info1;
    this.info2 = info2;
    this.info3 = info3;
    this.info4 = info4;
    this.info5 = info5;
    this.info6 = info6;
    this.info7 = info7;
    this.info8 = info8;
    this.info9 = info9;
    this.mainBar = mainBar;
    this.moreInfo = moreInfo;
    this.title3 = title3;
    this.title4 = title4;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySparePartsNoticeMessageDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the new tree stands alone until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySparePartsNoticeMessageDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself. With true, LayoutInflater
    // would return parent and bind would search the wrong tree.
    View root = inflater.inflate(R.layout.activity_spare_parts_notice_message_detail, parent, false);
    if (attachToParent) {
      // parent is marked @Nullable, but reaching this line with a null parent throws
      // NullPointerException. attachToParent true needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySparePartsNoticeMessageDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // Thirteen lookups run in declaration order. A break skips the constructor and lands on the
    // exception after the block.
    missingId: {
      id = R.id.info1;
      // findChildViewById returns the type it is assigned to. A view under info1 that is not a
      // TextView therefore fails here with ClassCastException instead of returning null.
      TextView info1 = ViewBindings.findChildViewById(rootView, id);
      if (info1 == null) {
        break missingId;
      }

      id = R.id.info2;
      TextView info2 = ViewBindings.findChildViewById(rootView, id);
      if (info2 == null) {
        break missingId;
      }

      id = R.id.info3;
      TextView info3 = ViewBindings.findChildViewById(rootView, id);
      if (info3 == null) {
        break missingId;
      }

      id = R.id.info4;
      TextView info4 = ViewBindings.findChildViewById(rootView, id);
      if (info4 == null) {
        break missingId;
      }

      id = R.id.info5;
      TextView info5 = ViewBindings.findChildViewById(rootView, id);
      if (info5 == null) {
        break missingId;
      }

      id = R.id.info6;
      TextView info6 = ViewBindings.findChildViewById(rootView, id);
      if (info6 == null) {
        break missingId;
      }

      id = R.id.info7;
      TextView info7 = ViewBindings.findChildViewById(rootView, id);
      if (info7 == null) {
        break missingId;
      }

      id = R.id.info8;
      TextView info8 = ViewBindings.findChildViewById(rootView, id);
      if (info8 == null) {
        break missingId;
      }

      id = R.id.info9;
      TextView info9 = ViewBindings.findChildViewById(rootView, id);
      if (info9 == null) {
        break missingId;
      }

      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // Nested binding for the included toolbar, built from the include's root view before the
      // remaining lookups.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.more_info;
      // moreInfo must be a LinearLayout. Another container type under more_info fails at this
      // assignment.
      LinearLayout moreInfo = ViewBindings.findChildViewById(rootView, id);
      if (moreInfo == null) {
        break missingId;
      }

      id = R.id.title3;
      TextView title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.title4;
      TextView title4 = ViewBindings.findChildViewById(rootView, id);
      if (title4 == null) {
        break missingId;
      }

      // The root cast assumes the layout's top view is a LinearLayout.
      return new ActivitySparePartsNoticeMessageDetailBinding((LinearLayout) rootView, info1, info2,
          info3, info4, info5, info6, info7, info8, info9, binding_mainBar, moreInfo, title3,
          title4);
    }
    // Turns the numeric id into its package:type/name form, for example ending in id/info5 when
    // info5 is the first view absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
