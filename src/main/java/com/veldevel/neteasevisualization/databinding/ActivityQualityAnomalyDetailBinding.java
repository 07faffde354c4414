/*
 * Holds typed references to the views of the activity_quality_anomaly_detail layout, so callers
 * need no findViewById calls of their own. Either inflate overload creates the layout and hands
 * its root to bind. bind looks up twenty-four children by ID, wraps the included toolbar in a
 * CommonToolbarBinding, and passes everything to the private constructor. It stops at the first
 * child that is absent and throws a NullPointerException naming that ID, so a returned instance
 * never holds a null reference. Every field is final and set once, so a binding stays tied to the
 * one view tree it was built from.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

/**
 * activity_quality_anomaly_detail 레이아웃의 뷰 참조를 보관하는 ActivityQualityAnomalyDetailBinding 클래스 (ViewBinding)
 */
public final class ActivityQualityAnomalyDetailBinding implements ViewBinding {
  /**
   * Root LinearLayout of the layout; kept private and reached only through getRoot, which the
   * ViewBinding interface requires.
   */
  private final LinearLayout rootView;

  public final TextView abnormalDescription;

  public final TextView bizCode;

  public final LinearLayout bottomView;

  public final TextView btn1;

  public final TextView btn2;

  public final TextView btn3;

  public final TextView createPerson;

  public final TextView createTime;

  public final TextView issue;

  /**
   * Not a View but the binding of the included toolbar layout, so the toolbar's own children are
   * reached through this object.
   */
  public final CommonToolbarBinding mainBar;

  public final TextView materialInfo;

  public final TextView orderCode;

  public final TextView person;

  public final TextView place;

  public final TextView qty1;

  public final TextView qty2;

  public final TextView qty3;

  public final TextView qty4;

  public final RecyclerView recyclerView;

  public final TextView specification;

  public final TextView state;

  public final TextView supplier;

  public final TextView time;

  public final TextView updateTime;

  /**
   * Private, so instances come only from bind, which has already checked every argument against
   * null.
   */
  private ActivityQualityAnomalyDetailBinding(LinearLayout rootView,
      TextView abnormalDescription, TextView bizCode, LinearLayout bottomView, TextView btn1,
      TextView btn2, TextView btn3, TextView createPerson, TextView createTime, TextView issue,
      CommonToolbarBinding mainBar, TextView materialInfo, TextView orderCode, TextView person,
      TextView place, TextView qty1, TextView qty2, TextView qty3, TextView qty4,
      RecyclerView recyclerView, TextView specification, TextView state, TextView supplier,
      TextView time, TextView updateTime) {
    this.rootView = rootView;
    this.abnormalDescription = abnormalDescription;
    this.bizCode = bizCode;
    this.bottomView = bottomView;
    this.btn1 = btn1;
    this.btn2 = btn2;
    this.btn3 = btn3;
    this.createPerson = createPerson;
    this.createTime = createTime;
    this.issue = issue;
    this.mainBar = mainBar;
    this.materialInfo = materialInfo;
    this.orderCode = orderCode;
    this.person = person;
    this.place = place;
    this.qty1 = qty1;
    this.qty2 = qty2;
    this.qty3 = qty3;
    this.qty4 = qty4;
    this.recyclerView = recyclerView;
    this.specification = specification;
    this.state = state;
    this.supplier = supplier;
    this.time = time;
    this.updateTime = updateTime;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout parameters from a container; suited to
   * setContentView(binding.getRoot()).
   */
  public static ActivityQualityAnomalyDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so layout parameters can be computed from it, with
   * attach always false; the view is then added by hand. Passing attachToParent true with a null
   * parent therefore fails at addView with a NullPointerException.
   */
  public static ActivityQualityAnomalyDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_quality_anomaly_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * id is reassigned before each lookup, so when a check breaks out of the labeled block it still
   * holds the ID of the missing view, and only that ID is reported.
   */
  public static ActivityQualityAnomalyDetailBinding bind(View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the same order as the constructor parameters. The first null result ends the
    // search, so a later missing view is not reported until the earlier one is present.
    missingId: {
      id = R.id.abnormal_description;
      TextView abnormalDescription = ViewBindings.findChildViewById(rootView, id);
      if (abnormalDescription == null) {
        break missingId;
      }

      id = R.id.biz_code;
      TextView bizCode = ViewBindings.findChildViewById(rootView, id);
      if (bizCode == null) {
        break missingId;
      }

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

      id = R.id.create_person;
      TextView createPerson = ViewBindings.findChildViewById(rootView, id);
      if (createPerson == null) {
        break missingId;
      }

      id = R.id.create_time;
      TextView createTime = ViewBindings.findChildViewById(rootView, id);
      if (createTime == null) {
        break missingId;
      }

      id = R.id.issue;
      TextView issue = ViewBindings.findChildViewById(rootView, id);
      if (issue == null) {
        break missingId;
      }

      id = R.id.main_bar;
      // Fetched as a plain View because the toolbar comes from an included layout; it is turned
      // into its own binding only after the null check.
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

      id = R.id.order_code;
      TextView orderCode = ViewBindings.findChildViewById(rootView, id);
      if (orderCode == null) {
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
      TextView qty1 = ViewBindings.findChildViewById(rootView, id);
      if (qty1 == null) {
        break missingId;
      }

      id = R.id.qty2;
      TextView qty2 = ViewBindings.findChildViewById(rootView, id);
      if (qty2 == null) {
        break missingId;
      }

      id = R.id.qty3;
      TextView qty3 = ViewBindings.findChildViewById(rootView, id);
      if (qty3 == null) {
        break missingId;
      }

      id = R.id.qty4;
      TextView qty4 = ViewBindings.findChildViewById(rootView, id);
      if (qty4 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.specification;
      TextView specification = ViewBindings.findChildViewById(rootView, id);
      if (specification == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.supplier;
      TextView supplier = ViewBindings.findChildViewById(rootView, id);
      if (supplier == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      id = R.id.update_time;
      TextView updateTime = ViewBindings.findChildViewById(rootView, id);
      if (updateTime == null) {
        break missingId;
      }

      // The cast requires the root of the layout to be a LinearLayout; any other root type fails
      // here with ClassCastException, after all lookups have succeeded.
      return new ActivityQualityAnomalyDetailBinding((LinearLayout) rootView, abnormalDescription,
          bizCode, bottomView, btn1, btn2, btn3, createPerson, createTime, issue, binding_mainBar,
          materialInfo, orderCode, person, place, qty1, qty2, qty3, qty4, recyclerView,
          specification, state, supplier, time, updateTime);
    }
    // Reached only by a break. For example, if biz_code is absent, id is R.id.biz_code and the
    // message reads "Missing required view with ID: " followed by a name of the form
    // package:id/biz_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
