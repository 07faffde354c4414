/*
 * Binds the activity_exception_report layout, whose root is a ConstraintLayout, to typed fields:
 * an EditText, three TextViews, a LinearLayout and the main_bar toolbar wrapped in a
 * CommonToolbarBinding. inflate builds the view tree and hands its root to bind. bind looks up the
 * six ids in a fixed order and throws on the first one not found. Callers then read the public
 * fields directly and reach the root through getRoot.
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

public final class ActivityExceptionReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final LinearLayout footViewTag;

  /**
   * Holds the toolbar's own binding, so the toolbar's inner views are read through this field
   * rather than looked up again by id.
   */
  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final TextView recipient;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TextView typeTv;

  private ActivityExceptionReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText contentEt, @NonNull LinearLayout footViewTag,
      @NonNull CommonToolbarBinding mainBar, @NonNull TextView recipient, @NonNull TextView submit,
      @NonNull TextView typeTv) {
    this.rootView = rootView;
    this.contentEt = contentEt;
    this.footViewTag = footViewTag;
    this.mainBar = mainBar;
    this.recipient = recipient;
    this.submit = submit;
    this.typeTv = typeTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExceptionReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityExceptionReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here, because false stops the inflater from
    // attaching. The addView below attaches the root once, when asked, and fails if parent is
    // null.
    View root = inflater.inflate(R.layout.activity_exception_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExceptionReportBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup so that, after a break, id still names the view that
      // was not found. The checks run in the order content_et, foot_view_tag, main_bar, recipient,
      // submit, type_tv.
      id = R.id.content_et;
      EditText contentEt = ViewBindings.findChildViewById(rootView, id);
      if (contentEt == null) {
        break missingId;
      }

      id = R.id.foot_view_tag;
      LinearLayout footViewTag = ViewBindings.findChildViewById(rootView, id);
      if (footViewTag == null) {
        break missingId;
      }

      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.recipient;
      TextView recipient = ViewBindings.findChildViewById(rootView, id);
      if (recipient == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.type_tv;
      TextView typeTv = ViewBindings.findChildViewById(rootView, id);
      if (typeTv == null) {
        break missingId;
      }

      return new ActivityExceptionReportBinding((ConstraintLayout) rootView, contentEt,
          footViewTag, binding_mainBar, recipient, submit, typeTv);
    }
    // If content_et, foot_view_tag and main_bar are found but recipient is not, the break leaves
    // id as R.id.recipient and the message ends with that id's full resource name. submit and
    // type_tv are then never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
