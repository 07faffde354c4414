/*
 * Gives typed access to the activity_quality_anomaly_process_record layout, which holds an
 * included toolbar and a recycler view under a LinearLayout root. inflate builds the tree and
 * passes its root to bind. bind finds both children, wraps the toolbar in its own binding, and
 * throws a NullPointerException naming the first missing ID. A returned binding therefore always
 * has both references set.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

/**
 * activity_quality_anomaly_process_record 레이아웃의 뷰 참조를 보관하는 ActivityQualityAnomalyProcessRecordBinding 클래스 (ViewBinding)
 */
public final class ActivityQualityAnomalyProcessRecordBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final CommonToolbarBinding mainBar;

  public final RecyclerView recyclerView;

  private ActivityQualityAnomalyProcessRecordBinding(LinearLayout rootView,
      CommonToolbarBinding mainBar, RecyclerView recyclerView) {
    this.rootView = rootView;
    this.mainBar = mainBar;
    this.recyclerView = recyclerView;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityQualityAnomalyProcessRecordBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation. When attachToParent is true it
   * must be non-null, because the view is added with addView afterwards.
   */
  public static ActivityQualityAnomalyProcessRecordBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quality_anomaly_process_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityQualityAnomalyProcessRecordBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // main_bar is checked first, so if both views are absent only main_bar is reported.
    missingId: {
      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityQualityAnomalyProcessRecordBinding((LinearLayout) rootView, binding_mainBar,
          recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
