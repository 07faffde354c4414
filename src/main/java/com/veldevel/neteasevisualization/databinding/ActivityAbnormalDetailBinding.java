/*
 * Gives typed access to the abnormal-detail layout: a LinearLayout root, a nested scroll view,
 * detail, record and bottom LinearLayouts, labels btn1 to btn3, fold1 and fold2, and an included
 * toolbar with its own binding. Both inflate overloads end in bind, which checks the eleven
 * required children one by one and throws on the first absent id. A returned binding therefore
 * always has all of its fields set.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivityAbnormalDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final TextView btn1;

  @NonNull
  public final TextView btn2;

  @NonNull
  public final TextView btn3;

  @NonNull
  public final LinearLayout detailView;

  @NonNull
  public final TextView fold1;

  @NonNull
  public final TextView fold2;

  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final LinearLayout recordModule;

  @NonNull
  public final LinearLayout recordView;

  @NonNull
  public final NestedScrollView scrollView;

  private ActivityAbnormalDetailBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull TextView btn1, @NonNull TextView btn2,
      @NonNull TextView btn3, @NonNull LinearLayout detailView, @NonNull TextView fold1,
      @NonNull TextView fold2, @NonNull CommonToolbarBinding mainBar,
      @NonNull LinearLayout recordModule, @NonNull LinearLayout recordView,
      @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.detailView = detailView;
    this.fold1 = fold1;
    this.fold2 = fold2;
    this.mainBar = mainBar;
    this.recordModule = recordModule;
    this.recordView = recordView;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is returned unattached and the caller decides where it
   * goes.
   */
  @NonNull
  public static ActivityAbnormalDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAbnormalDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so the inflated root itself comes back; parent only supplies
    // layout params. Adding it afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_abnormal_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAbnormalDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labeled block skips the constructor call; id then still holds the
    // lookup that failed.
    missingId: {
      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.btn1;
      TextView btn1 = ViewBindings.findChildViewById(rootView, id);
      if (btn1 == null) {
        break missingId;
      }

      id = R.id.btn2;
      TextView btn2 = ViewBindings.findChildViewById(rootView, id);
      if (btn2 == null) {
        break missingId;
      }

      id = R.id.btn3;
      TextView btn3 = ViewBindings.findChildViewById(rootView, id);
      if (btn3 == null) {
        break missingId;
      }

      id = R.id.detail_view;
      LinearLayout detailView = ViewBindings.findChildViewById(rootView, id);
      if (detailView == null) {
        break missingId;
      }

      id = R.id.fold1;
      TextView fold1 = ViewBindings.findChildViewById(rootView, id);
      if (fold1 == null) {
        break missingId;
      }

      id = R.id.fold2;
      TextView fold2 = ViewBindings.findChildViewById(rootView, id);
      if (fold2 == null) {
        break missingId;
      }

      // Looked up as a plain View because it is the root of an included toolbar layout, which is
      // bound next through CommonToolbarBinding.
      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.record_module;
      LinearLayout recordModule = ViewBindings.findChildViewById(rootView, id);
      if (recordModule == null) {
        break missingId;
      }

      id = R.id.record_view;
      LinearLayout recordView = ViewBindings.findChildViewById(rootView, id);
      if (recordView == null) {
        break missingId;
      }

      // This resource id is spelled scrollView rather than in snake_case like the others; the
      // lookup needs the exact name.
      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded; the cast requires rootView to be a
      // LinearLayout.
      return new ActivityAbnormalDetailBinding((LinearLayout) rootView, bottomView, btn1, btn2,
          btn3, detailView, fold1, fold2, binding_mainBar, recordModule, recordView, scrollView);
    }
    // Example: with both fold1 and record_view absent, fold1 is checked first, so the message
    // names fold1 only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
