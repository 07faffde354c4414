/*
 * Binds the mould maintenance detail layout, exposing its toolbar binding, two EditText inputs,
 * four image views, two LinearLayout containers, and text views for order, mould, type, user and
 * time details. bind checks all seventeen child ids in the fields' alphabetical order and throws
 * on the first that is missing. The inflate overloads only build the tree and pass its root to
 * bind. Because every field is final and set once in the private constructor, a binding always
 * points at the one view tree it was bound to.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivityMouldMaintenanceDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnRootView;

  @NonNull
  public final TextView createTime;

  @NonNull
  public final TextView endTag;

  /**
   * feedbackContent and maintenanceContent are EditText, so their text can be changed by the user
   * and read back from these fields.
   */
  @NonNull
  public final EditText feedbackContent;

  @NonNull
  public final LinearLayout imageRootView;

  /**
   * The four image fields each have their own id; a missing one fails bind like any other view,
   * even when the others were found.
   */
  @NonNull
  public final ImageView imageTag1;

  @NonNull
  public final ImageView imageTag2;

  @NonNull
  public final ImageView imageTag3;

  @NonNull
  public final ImageView imageTag4;

  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final EditText maintenanceContent;

  @NonNull
  public final TextView maintenanceType;

  @NonNull
  public final TextView mouldCode;

  @NonNull
  public final TextView mouldName;

  @NonNull
  public final TextView responsibleUser;

  @NonNull
  public final TextView startTag;

  @NonNull
  public final TextView workOrderNumber;

  /**
   * Argument order must match the call in bind exactly; eight TextView, four ImageView, two
   * EditText and two LinearLayout parameters sit side by side, so a swap compiles without error.
   */
  private ActivityMouldMaintenanceDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnRootView, @NonNull TextView createTime, @NonNull TextView endTag,
      @NonNull EditText feedbackContent, @NonNull LinearLayout imageRootView,
      @NonNull ImageView imageTag1, @NonNull ImageView imageTag2, @NonNull ImageView imageTag3,
      @NonNull ImageView imageTag4, @NonNull CommonToolbarBinding mainBar,
      @NonNull EditText maintenanceContent, @NonNull TextView maintenanceType,
      @NonNull TextView mouldCode, @NonNull TextView mouldName, @NonNull TextView responsibleUser,
      @NonNull TextView startTag, @NonNull TextView workOrderNumber) {
    this.rootView = rootView;
    this.btnRootView = btnRootView;
    this.createTime = createTime;
    this.endTag = endTag;
    this.feedbackContent = feedbackContent;
    this.imageRootView = imageRootView;
    this.imageTag1 = imageTag1;
    this.imageTag2 = imageTag2;
    this.imageTag3 = imageTag3;
    this.imageTag4 = imageTag4;
    this.mainBar = mainBar;
    this.maintenanceContent = maintenanceContent;
    this.maintenanceType = maintenanceType;
    this.mouldCode = mouldCode;
    this.mouldName = mouldName;
    this.responsibleUser = responsibleUser;
    this.startTag = startTag;
    this.workOrderNumber = workOrderNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMouldMaintenanceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller must place the result via
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMouldMaintenanceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true, so root is the layout's
    // own root for bind; the manual addView then attaches it, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_mould_maintenance_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMouldMaintenanceDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; breaking out of the labeled block leaves it set to
    // the id that returned null.
    int id;
    missingId: {
      id = R.id.btn_root_view;
      LinearLayout btnRootView = ViewBindings.findChildViewById(rootView, id);
      if (btnRootView == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.end_tag;
      TextView endTag = ViewBindings.findChildViewById(rootView, id);
      if (endTag == null) {
        break missingId;
      }

      id = R.id.feedback_content;
      EditText feedbackContent = ViewBindings.findChildViewById(rootView, id);
      if (feedbackContent == null) {
        break missingId;
      }

      id = R.id.image_root_view;
      LinearLayout imageRootView = ViewBindings.findChildViewById(rootView, id);
      if (imageRootView == null) {
        break missingId;
      }

      id = R.id.image_tag1;
      ImageView imageTag1 = ViewBindings.findChildViewById(rootView, id);
      if (imageTag1 == null) {
        break missingId;
      }

      id = R.id.image_tag2;
      ImageView imageTag2 = ViewBindings.findChildViewById(rootView, id);
      if (imageTag2 == null) {
        break missingId;
      }

      // Example: if image_tag1 and image_tag2 exist but image_tag3 does not, the block breaks here
      // at the third, and image_tag4 and every later id are never checked.
      id = R.id.image_tag3;
      ImageView imageTag3 = ViewBindings.findChildViewById(rootView, id);
      if (imageTag3 == null) {
        break missingId;
      }

      id = R.id.image_tag4;
      ImageView imageTag4 = ViewBindings.findChildViewById(rootView, id);
      if (imageTag4 == null) {
        break missingId;
      }

      id = R.id.main_bar;
      // The toolbar is fetched as a plain View; CommonToolbarBinding.bind then binds it, and only
      // that binding is kept.
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.maintenance_content;
      EditText maintenanceContent = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceContent == null) {
        break missingId;
      }

      id = R.id.maintenance_type;
      TextView maintenanceType = ViewBindings.findChildViewById(rootView, id);
      if (maintenanceType == null) {
        break missingId;
      }

      id = R.id.mould_code;
      TextView mouldCode = ViewBindings.findChildViewById(rootView, id);
      if (mouldCode == null) {
        break missingId;
      }

      id = R.id.mould_name;
      TextView mouldName = ViewBindings.findChildViewById(rootView, id);
      if (mouldName == null) {
        break missingId;
      }

      id = R.id.responsible_user;
      TextView responsibleUser = ViewBindings.findChildViewById(rootView, id);
      if (responsibleUser == null) {
        break missingId;
      }

      id = R.id.start_tag;
      TextView startTag = ViewBindings.findChildViewById(rootView, id);
      if (startTag == null) {
        break missingId;
      }

      id = R.id.work_order_number;
      TextView workOrderNumber = ViewBindings.findChildViewById(rootView, id);
      if (workOrderNumber == null) {
        break missingId;
      }

      // All seventeen children are non-null here, so the @NonNull fields hold by construction; the
      // root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityMouldMaintenanceDetailBinding((ConstraintLayout) rootView, btnRootView,
          createTime, endTag, feedbackContent, imageRootView, imageTag1, imageTag2, imageTag3,
          imageTag4, binding_mainBar, maintenanceContent, maintenanceType, mouldCode, mouldName,
          responsibleUser, startTag, workOrderNumber);
    }
    // getResourceName turns the numeric id into package:type/entry form, so the message names the
    // layout id, such as one ending in :id/start_tag, instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
