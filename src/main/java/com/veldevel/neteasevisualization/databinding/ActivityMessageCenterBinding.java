/*
 * Binds the message center layout: a toolbar wrapped in its own binding, a sliding tab strip and a
 * view pager. bind checks the three children in that order and builds the instance only when all
 * are present; otherwise it throws with the missing id's resource name. inflate creates the tree
 * first and then delegates to bind, so both paths apply the same checks.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.veldevel.neteasevisualization.R;

public final class ActivityMessageCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolbarBinding messageCenterToolBar;

  @NonNull
  public final SlidingTabLayout messageTabLayout;

  @NonNull
  public final ViewPager messageViewPager;

  private ActivityMessageCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolbarBinding messageCenterToolBar,
      @NonNull SlidingTabLayout messageTabLayout, @NonNull ViewPager messageViewPager) {
    this.rootView = rootView;
    this.messageCenterToolBar = messageCenterToolBar;
    this.messageTabLayout = messageTabLayout;
    this.messageViewPager = messageViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_message_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageCenterBinding bind(@NonNull View rootView) {
    // id is rewritten before each lookup, so when a break leaves the labeled block it holds the id
    // whose lookup returned null.
    int id;
    missingId: {
      id = R.id.message_center_tool_bar;
      View messageCenterToolBar = ViewBindings.findChildViewById(rootView, id);
      if (messageCenterToolBar == null) {
        break missingId;
      }
      // The toolbar is found as a plain View and then handed to CommonToolbarBinding.bind; only
      // the resulting binding is kept.
      CommonToolbarBinding binding_messageCenterToolBar = CommonToolbarBinding.bind(messageCenterToolBar);

      id = R.id.message_tab_layout;
      SlidingTabLayout messageTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (messageTabLayout == null) {
        break missingId;
      }

      id = R.id.message_view_pager;
      ViewPager messageViewPager = ViewBindings.findChildViewById(rootView, id);
      if (messageViewPager == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ActivityMessageCenterBinding((ConstraintLayout) rootView,
          binding_messageCenterToolBar, messageTabLayout, messageViewPager);
    }
    // Reached only through a break; when all three lookups succeed, the method returns above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
