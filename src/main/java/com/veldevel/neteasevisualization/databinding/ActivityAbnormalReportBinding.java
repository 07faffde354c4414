/*
 * Maps the views of the activity_abnormal_report layout, whose root is a ConstraintLayout, onto
 * typed final fields. inflate builds the tree and passes its root to bind. bind looks up five
 * required children in a fixed order and wraps the included toolbar in a CommonToolbarBinding. It
 * either returns a complete instance or throws, naming the first missing id.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivityAbnormalReportBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView eventName;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final LinearLayout submitBtn;

  /**
   * Reachable only from bind, which supplies only views it found, so no field is ever null.
   */
  private ActivityAbnormalReportBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardView, @NonNull TextView eventName, @NonNull FrameLayout frameLayout,
      @NonNull CommonToolbarBinding mainBar, @NonNull LinearLayout submitBtn) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.eventName = eventName;
    this.frameLayout = frameLayout;
    this.mainBar = mainBar;
    this.submitBtn = submitBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAbnormalReportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbnormalReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the returned View is the layout root, not parent; attaching is
    // then done by hand, which throws if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.activity_abnormal_report, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbnormalReportBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id being searched, so a break reports it. With card_view present and
    // event_name absent, the message names event_name, and frame_layout, main_bar and submit_btn
    // are never looked up.
    missingId: {
      id = R.id.card_view;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      id = R.id.event_name;
      TextView eventName = ViewBindings.findChildViewById(rootView, id);
      if (eventName == null) {
        break missingId;
      }

      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.submit_btn;
      LinearLayout submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here.
      return new ActivityAbnormalReportBinding((ConstraintLayout) rootView, cardView, eventName,
          frameLayout, binding_mainBar, submitBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
