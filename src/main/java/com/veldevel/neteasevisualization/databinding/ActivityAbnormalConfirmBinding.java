/*
 * Gives typed access to the views of the abnormal-confirm layout: its ConstraintLayout root, an
 * included toolbar wrapped in its own binding, a remark input, a user-selection row and two
 * labels. inflate builds the view tree and passes it to bind, which resolves every required child
 * by id and either returns a complete binding or throws, naming the first id it could not find.
 * The private constructor is reached only through bind, so every public field is non-null once an
 * instance exists.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivityAbnormalConfirmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final EditText remark;

  @NonNull
  public final LinearLayout selectUserModule;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextView userName;

  private ActivityAbnormalConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonToolbarBinding mainBar, @NonNull EditText remark,
      @NonNull LinearLayout selectUserModule, @NonNull TextView submitButton,
      @NonNull TextView userName) {
    this.rootView = rootView;
    this.mainBar = mainBar;
    this.remark = remark;
    this.selectUserModule = selectUserModule;
    this.submitButton = submitButton;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbnormalConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbnormalConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the call returns the layout's own root rather than the parent,
    // then attaches it by hand; with attachToParent true, parent must not be null or addView
    // throws.
    View root = inflater.inflate(R.layout.activity_abnormal_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbnormalConfirmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each lookup stores its id in id before the check, so breaking out of this block leaves id
    // naming the missing view.
    missingId: {
      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // The toolbar is an included layout, so its root view is wrapped in its own binding rather
      // than stored directly.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.remark;
      EditText remark = ViewBindings.findChildViewById(rootView, id);
      if (remark == null) {
        break missingId;
      }

      id = R.id.select_user_module;
      LinearLayout selectUserModule = ViewBindings.findChildViewById(rootView, id);
      if (selectUserModule == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // rootView must be the layout's ConstraintLayout root; any other view type makes this cast
      // throw.
      return new ActivityAbnormalConfirmBinding((ConstraintLayout) rootView, binding_mainBar,
          remark, selectUserModule, submitButton, userName);
    }
    // Example: if R.id.remark is absent, id still holds it and the message ends with its resource
    // name, in the form package:id/remark.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
