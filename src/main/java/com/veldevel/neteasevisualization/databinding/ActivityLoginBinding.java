/*
 * Maps the views of activity_login onto typed fields: a check box, two edit fields, a logo, a
 * commit view and two text views named policy and protocol. inflate creates the layout and gives
 * its root to bind. bind finds each child by id, in a fixed order, and either returns a full
 * holder or throws a NullPointerException naming the first id it cannot find. No view here is a
 * nested binding, so every field is a plain view.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

/**
 * Instances come only from bind or inflate, and all seven fields are non-null in any holder
 * returned.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final TextView loginCommit;

  @NonNull
  public final ImageView loginLogo;

  /**
   * The two EditText fields share a type, so the constructor's argument order alone keeps them
   * from being stored under each other's names.
   */
  @NonNull
  public final EditText loginPwdEdit;

  @NonNull
  public final EditText loginUsernameEdit;

  @NonNull
  public final TextView policy;

  @NonNull
  public final TextView protocol;

  /**
   * The parameter order matches the lookup order in bind and the call at its end.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView, @NonNull CheckBox checkBox,
      @NonNull TextView loginCommit, @NonNull ImageView loginLogo, @NonNull EditText loginPwdEdit,
      @NonNull EditText loginUsernameEdit, @NonNull TextView policy, @NonNull TextView protocol) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.loginCommit = loginCommit;
    this.loginLogo = loginLogo;
    this.loginPwdEdit = loginPwdEdit;
    this.loginUsernameEdit = loginUsernameEdit;
    this.policy = policy;
    this.protocol = protocol;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    // Attaching after inflation keeps root as the inflated view passed to bind; a true flag needs
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be named in the exception.
    int id;
    // When a lookup fails, execution jumps past this block with id naming the view that failed;
    // later ids are never checked.
    missingId: {
      id = R.id.check_box;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.login_commit;
      TextView loginCommit = ViewBindings.findChildViewById(rootView, id);
      if (loginCommit == null) {
        break missingId;
      }

      id = R.id.login_logo;
      ImageView loginLogo = ViewBindings.findChildViewById(rootView, id);
      if (loginLogo == null) {
        break missingId;
      }

      id = R.id.login_pwd_edit;
      EditText loginPwdEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginPwdEdit == null) {
        break missingId;
      }

      id = R.id.login_username_edit;
      EditText loginUsernameEdit = ViewBindings.findChildViewById(rootView, id);
      if (loginUsernameEdit == null) {
        break missingId;
      }

      id = R.id.policy;
      TextView policy = ViewBindings.findChildViewById(rootView, id);
      if (policy == null) {
        break missingId;
      }

      // protocol is the last lookup, so reaching its check means every earlier view was found.
      id = R.id.protocol;
      TextView protocol = ViewBindings.findChildViewById(rootView, id);
      if (protocol == null) {
        break missingId;
      }

      // A root other than a ConstraintLayout throws ClassCastException at this cast.
      return new ActivityLoginBinding((ConstraintLayout) rootView, checkBox, loginCommit, loginLogo,
          loginPwdEdit, loginUsernameEdit, policy, protocol);
    }
    // getResourceName turns the id into its package-qualified name, for example one ending in
    // id/login_logo, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
