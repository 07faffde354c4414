/*
 * Gives typed access to the activity_quality_anomaly_processing layout: a FrameLayout container
 * and an included toolbar under a LinearLayout root. inflate builds the tree and passes its root
 * to bind. bind finds both views, wraps the toolbar in a CommonToolbarBinding, and throws a
 * NullPointerException naming the first missing ID.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

/**
 * activity_quality_anomaly_processing 레이아웃의 뷰 참조를 보관하는 ActivityQualityAnomalyProcessingBinding 클래스 (ViewBinding)
 */
public final class ActivityQualityAnomalyProcessingBinding implements ViewBinding {
  private final LinearLayout rootView;

  /**
   * Typed as FrameLayout, so the view carrying the container ID must be a FrameLayout or a
   * subclass, or the assignment in bind fails with ClassCastException.
   */
  public final FrameLayout container;

  public final CommonToolbarBinding mainBar;

  private ActivityQualityAnomalyProcessingBinding(LinearLayout rootView, FrameLayout container,
      CommonToolbarBinding mainBar) {
    this.rootView = rootView;
    this.container = container;
    this.mainBar = mainBar;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityQualityAnomalyProcessingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityQualityAnomalyProcessingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quality_anomaly_processing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityQualityAnomalyProcessingBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // container is checked before main_bar, so if both are missing the exception names container.
    missingId: {
      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      return new ActivityQualityAnomalyProcessingBinding((LinearLayout) rootView, container,
          binding_mainBar);
    }
    // Reached only through a break, with id holding whichever of the two IDs was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
