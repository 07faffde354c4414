/*
 * Binds the views of the activity_user_info layout. bind looks up nine required children under the
 * ConstraintLayout root: two text views, three image views, a bottom LinearLayout, a RecyclerView
 * and two name text views. It stores them in final fields through the private constructor. inflate
 * only builds the tree and defers to bind, so both entry points apply the same checks. No nested
 * binding is involved.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivityUserInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView changePwdBtn;

  @NonNull
  public final TextView logoutBtn;

  @NonNull
  public final ImageView userBg;

  @NonNull
  public final LinearLayout userBottomLayout;

  @NonNull
  public final ImageView userHeadImage;

  @NonNull
  public final ImageView userInfoLeft;

  @NonNull
  public final RecyclerView userInfoListView;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView userSubName;

  private ActivityUserInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView changePwdBtn, @NonNull TextView logoutBtn, @NonNull ImageView userBg,
      @NonNull LinearLayout userBottomLayout, @NonNull ImageView userHeadImage,
      @NonNull ImageView userInfoLeft, @NonNull RecyclerView userInfoListView,
      @NonNull TextView userName, @NonNull TextView userSubName) {
    this.rootView = rootView;
    this.changePwdBtn = changePwdBtn;
    this.logoutBtn = logoutBtn;
    this.userBg = userBg;
    this.userBottomLayout = userBottomLayout;
    this.userHeadImage = userHeadImage;
    this.userInfoLeft = userInfoLeft;
    this.userInfoListView = userInfoListView;
    this.userName = userName;
    this.userSubName = userSubName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root comes back unattached and without layout params from
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the layout root, while the parent still
    // shapes its layout params. When attachToParent is true the parent must be non-null, because
    // addView is called on it.
    View root = inflater.inflate(R.layout.activity_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view is reported by name below.
    int id;
    // The nine lookups run in the order of the fields. For example, if user_head_image is absent,
    // the break fires after four successful lookups. The message then names user_head_image, and
    // user_info_left and the views after it are never checked.
    missingId: {
      id = R.id.change_pwd_btn;
      TextView changePwdBtn = ViewBindings.findChildViewById(rootView, id);
      if (changePwdBtn == null) {
        break missingId;
      }

      id = R.id.logout_btn;
      TextView logoutBtn = ViewBindings.findChildViewById(rootView, id);
      if (logoutBtn == null) {
        break missingId;
      }

      id = R.id.user_bg;
      ImageView userBg = ViewBindings.findChildViewById(rootView, id);
      if (userBg == null) {
        break missingId;
      }

      id = R.id.user_bottom_layout;
      LinearLayout userBottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (userBottomLayout == null) {
        break missingId;
      }

      id = R.id.user_head_image;
      ImageView userHeadImage = ViewBindings.findChildViewById(rootView, id);
      if (userHeadImage == null) {
        break missingId;
      }

      id = R.id.user_info_left;
      ImageView userInfoLeft = ViewBindings.findChildViewById(rootView, id);
      if (userInfoLeft == null) {
        break missingId;
      }

      id = R.id.user_info_list_view;
      RecyclerView userInfoListView = ViewBindings.findChildViewById(rootView, id);
      if (userInfoListView == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      id = R.id.user_sub_name;
      TextView userSubName = ViewBindings.findChildViewById(rootView, id);
      if (userSubName == null) {
        break missingId;
      }

      // All nine views are non-null here. The root cast still requires the layout's top element to
      // be a ConstraintLayout.
      return new ActivityUserInfoBinding((ConstraintLayout) rootView, changePwdBtn, logoutBtn,
          userBg, userBottomLayout, userHeadImage, userInfoLeft, userInfoListView, userName,
          userSubName);
    }
    // This is reached only through a break, when id holds the failed lookup. getResourceName turns
    // that id into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
