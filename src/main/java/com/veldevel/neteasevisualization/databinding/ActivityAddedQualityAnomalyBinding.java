/*
 * Binds the activity_added_quality_anomaly layout, rooted in a LinearLayout, to typed fields.
 * inflate creates the layout and passes its root to bind; bind looks up each field's view ID
 * beneath the root and builds the instance only when all are found, otherwise throwing a
 * NullPointerException that names the first absent ID. The view at main_bar is wrapped in a
 * CommonToolbarBinding, so its inner views are reached through that nested binding.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

/**
 * Instances come only from bind, directly or through inflate.
 */
public final class ActivityAddedQualityAnomalyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText abnormalDescription;

  @NonNull
  public final TextView department;

  @NonNull
  public final TextView issue;

  /**
   * Nested binding over the included toolbar found at main_bar; it is built before the remaining
   * lookups, so bind may still throw afterwards if a later ID is missing.
   */
  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final TextView materialInfo;

  @NonNull
  public final EditText orderNumber;

  @NonNull
  public final ImageView orderNumberScan;

  @NonNull
  public final TextView person;

  @NonNull
  public final TextView place;

  /**
   * qty1 to qty3 are EditText while qty4 is a TextView; each field's type must match the view the
   * layout declares under that ID, or the lookup's assignment fails with ClassCastException.
   */
  @NonNull
  public final EditText qty1;

  @NonNull
  public final EditText qty2;

  @NonNull
  public final EditText qty3;

  @NonNull
  public final TextView qty4;

  @NonNull
  public final TextView specification;

  @NonNull
  public final TextView submit;

  @NonNull
  public final EditText supplier;

  @NonNull
  public final TextView time;

  /**
   * Stores views that bind has already found; nothing here checks them again.
   */
  private ActivityAddedQualityAnomalyBinding(@NonNull LinearLayout rootView,
      @NonNull EditText abnormalDescription, @NonNull TextView department, @NonNull TextView issue,
      @NonNull CommonToolbarBinding mainBar, @NonNull TextView materialInfo,
      @NonNull EditText orderNumber, @NonNull ImageView orderNumberScan, @NonNull TextView person,
      @NonNull TextView place, @NonNull EditText qty1, @NonNull EditText qty2,
      @NonNull EditText qty3, @NonNull TextView qty4, @NonNull TextView specification,
      @NonNull TextView submit, @NonNull EditText supplier, @NonNull TextView time) {
    this.rootView = rootView;
    this.abnormalDescription = abnormalDescription;
    this.department = department;
    this.issue = issue;
    this.mainBar = mainBar;
    this.materialInfo = materialInfo;
    this.orderNumber = orderNumber;
    this.orderNumberScan = orderNumberScan;
    this.person = person;
    this.place = place;
    this.qty1 = qty1;
    this.qty2 = qty2;
    this.qty3 = qty3;
    this.qty4 = qty4;
    this.specification = specification;
    this.submit = submit;
    this.supplier = supplier;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddedQualityAnomalyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the returned root is not in any view tree until
    // added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddedQualityAnomalyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the layout's own root, which bind needs, rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_added_quality_anomaly, parent, false);
    // Needs a non-null parent when true; the root is added only after inflating.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddedQualityAnomalyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // Leaving this block by break is the only way to reach the error code after it.
    missingId: {
      // id tracks the ID being looked up, so after a break it names the missing one; with this
      // order, a layout missing both department and time reports department.
      id = R.id.abnormal_description;
      EditText abnormalDescription = ViewBindings.findChildViewById(rootView, id);
      if (abnormalDescription == null) {
        break missingId;
      }

      id = R.id.department;
      TextView department = ViewBindings.findChildViewById(rootView, id);
      if (department == null) {
        break missingId;
      }

      id = R.id.issue;
      TextView issue = ViewBindings.findChildViewById(rootView, id);
      if (issue == null) {
        break missingId;
      }

      id = R.id.main_bar;
      // Found as a plain View because the toolbar's inner views are resolved by
      // CommonToolbarBinding.bind on the next step.
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.material_info;
      TextView materialInfo = ViewBindings.findChildViewById(rootView, id);
      if (materialInfo == null) {
        break missingId;
      }

      id = R.id.order_number;
      EditText orderNumber = ViewBindings.findChildViewById(rootView, id);
      if (orderNumber == null) {
        break missingId;
      }

      id = R.id.order_number_scan;
      ImageView orderNumberScan = ViewBindings.findChildViewById(rootView, id);
      if (orderNumberScan == null) {
        break missingId;
      }

      id = R.id.person;
      TextView person = ViewBindings.findChildViewById(rootView, id);
      if (person == null) {
        break missingId;
      }

      id = R.id.place;
      TextView place = ViewBindings.findChildViewById(rootView, id);
      if (place == null) {
        break missingId;
      }

      id = R.id.qty1;
      EditText qty1 = ViewBindings.findChildViewById(rootView, id);
      if (qty1 == null) {
        break missingId;
      }

      id = R.id.qty2;
      EditText qty2 = ViewBindings.findChildViewById(rootView, id);
      if (qty2 == null) {
        break missingId;
      }

      id = R.id.qty3;
      EditText qty3 = ViewBindings.findChildViewById(rootView, id);
      if (qty3 == null) {
        break missingId;
      }

      id = R.id.qty4;
      TextView qty4 = ViewBindings.findChildViewById(rootView, id);
      if (qty4 == null) {
        break missingId;
      }

      id = R.id.specification;
      TextView specification = ViewBindings.findChildViewById(rootView, id);
      if (specification == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.supplier;
      EditText supplier = ViewBindings.findChildViewById(rootView, id);
      if (supplier == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast needs rootView to be a LinearLayout, which is true for the root that inflate
      // produces.
      return new ActivityAddedQualityAnomalyBinding((LinearLayout) rootView, abnormalDescription,
          department, issue, binding_mainBar, materialInfo, orderNumber, orderNumberScan, person,
          place, qty1, qty2, qty3, qty4, specification, submit, supplier, time);
    }
    // getResourceName turns the ID into package:type/entry form, so a missing qty4 gives a message
    // ending in id/qty4.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
