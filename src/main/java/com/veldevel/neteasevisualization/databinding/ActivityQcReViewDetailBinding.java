/*
 * Binds the activity_qc_re_view_detail layout to a holder of nineteen typed views under a
 * LinearLayout root. These are a toolbar include, ten MyItemView rows, three EditText fields, a
 * RadioGroup, two RadioButton fields, a LinearLayout container and a TextView named submitBtn.
 * inflate builds the tree and hands it to bind. bind resolves every id in a fixed order and throws
 * on the first one missing, so a holder exists only when all nineteen views were found.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.util.MyItemView;

public final class ActivityQcReViewDetailBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class; any other root type fails
   * there with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText concessionCountEt;

  @NonNull
  public final MyItemView createPerson;

  @NonNull
  public final MyItemView deviceItem;

  /**
   * Binding of the included toolbar rather than its root view; the toolbar's inner views are
   * reached through it.
   */
  @NonNull
  public final CommonToolbarBinding mainToolBar;

  @NonNull
  public final MyItemView materialItem;

  @NonNull
  public final RadioButton no;

  @NonNull
  public final MyItemView orderCodeItem;

  @NonNull
  public final MyItemView procedureItem;

  @NonNull
  public final MyItemView qcQuantityItem;

  @NonNull
  public final MyItemView qcTypeItem;

  @NonNull
  public final MyItemView qcUserItem;

  @NonNull
  public final RadioGroup resultGroup;

  @NonNull
  public final EditText reworkQuantityEt;

  @NonNull
  public final EditText scrapQuantityEt;

  @NonNull
  public final TextView submitBtn;

  @NonNull
  public final LinearLayout type2;

  @NonNull
  public final MyItemView unqualifiedItem;

  @NonNull
  public final MyItemView unqualifiedQuantityItem;

  @NonNull
  public final RadioButton yes;

  /**
   * Private, so instances come only from bind after every view has been checked for null.
   */
  private ActivityQcReViewDetailBinding(@NonNull LinearLayout rootView,
      @NonNull EditText concessionCountEt, @NonNull MyItemView createPerson,
      @NonNull MyItemView deviceItem, @NonNull CommonToolbarBinding mainToolBar,
      @NonNull MyItemView materialItem, @NonNull RadioButton no,
      @NonNull MyItemView orderCodeItem, @NonNull MyItemView procedureItem,
      @NonNull MyItemView qcQuantityItem, @NonNull MyItemView qcTypeItem,
      @NonNull MyItemView qcUserItem, @NonNull RadioGroup resultGroup,
      @NonNull EditText reworkQuantityEt, @NonNull EditText scrapQuantityEt,
      @NonNull TextView submitBtn, @NonNull LinearLayout type2,
      @NonNull MyItemView unqualifiedItem, @NonNull MyItemView unqualifiedQuantityItem,
      @NonNull RadioButton yes) {
    this.rootView = rootView;
    this.concessionCountEt = concessionCountEt;
    this.createPerson = createPerson;
    this.deviceItem = deviceItem;
    this.mainToolBar = mainToolBar;
    this.materialItem = materialItem;
    this.no = no;
    this.orderCodeItem = orderCodeItem;
    this.procedureItem = procedureItem;
    this.qcQuantityItem = qcQuantityItem;
    this.qcTypeItem = qcTypeItem;
    this.qcUserItem = qcUserItem;
    this.resultGroup = resultGroup;
    this.reworkQuantityEt = reworkQuantityEt;
    this.scrapQuantityEt = scrapQuantityEt;
    this.submitBtn = submitBtn;
    this.type2 = type2;
    this.unqualifiedItem = unqualifiedItem;
    this.unqualifiedQuantityItem = unqualifiedQuantityItem;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQcReViewDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQcReViewDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is off during inflation so a non-null parent still provides layout parameters.
    // When attachToParent is true the view is added explicitly, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.activity_qc_re_view_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQcReViewDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that is missing.
    int id;
    // id is assigned before each search, so breaking out leaves it holding the first id not found.
    // For example, if create_person and yes are both absent, the message names create_person,
    // since it is checked second and yes last. Reaching the end of the block returns the holder
    // and skips the throw.
    missingId: {
      id = R.id.concession_count_et;
      EditText concessionCountEt = ViewBindings.findChildViewById(rootView, id);
      if (concessionCountEt == null) {
        break missingId;
      }

      id = R.id.create_person;
      MyItemView createPerson = ViewBindings.findChildViewById(rootView, id);
      if (createPerson == null) {
        break missingId;
      }

      id = R.id.device_item;
      MyItemView deviceItem = ViewBindings.findChildViewById(rootView, id);
      if (deviceItem == null) {
        break missingId;
      }

      id = R.id.main_tool_bar;
      // Fetched as a plain View because the include is handed to CommonToolbarBinding.bind rather
      // than stored directly.
      View mainToolBar = ViewBindings.findChildViewById(rootView, id);
      if (mainToolBar == null) {
        break missingId;
      }
      CommonToolbarBinding binding_mainToolBar = CommonToolbarBinding.bind(mainToolBar);

      id = R.id.material_item;
      MyItemView materialItem = ViewBindings.findChildViewById(rootView, id);
      if (materialItem == null) {
        break missingId;
      }

      // Lookups follow the alphabetical order of the field names, which decides which id is
      // reported first when several are missing.
      id = R.id.no;
      RadioButton no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.order_code_item;
      MyItemView orderCodeItem = ViewBindings.findChildViewById(rootView, id);
      if (orderCodeItem == null) {
        break missingId;
      }

      id = R.id.procedure_item;
      MyItemView procedureItem = ViewBindings.findChildViewById(rootView, id);
      if (procedureItem == null) {
        break missingId;
      }

      id = R.id.qc_quantity_item;
      MyItemView qcQuantityItem = ViewBindings.findChildViewById(rootView, id);
      if (qcQuantityItem == null) {
        break missingId;
      }

      id = R.id.qc_type_item;
      MyItemView qcTypeItem = ViewBindings.findChildViewById(rootView, id);
      if (qcTypeItem == null) {
        break missingId;
      }

      id = R.id.qc_user_item;
      MyItemView qcUserItem = ViewBindings.findChildViewById(rootView, id);
      if (qcUserItem == null) {
        break missingId;
      }

      id = R.id.result_group;
      RadioGroup resultGroup = ViewBindings.findChildViewById(rootView, id);
      if (resultGroup == null) {
        break missingId;
      }

      id = R.id.rework_quantity_et;
      EditText reworkQuantityEt = ViewBindings.findChildViewById(rootView, id);
      if (reworkQuantityEt == null) {
        break missingId;
      }

      id = R.id.scrap_quantity_et;
      EditText scrapQuantityEt = ViewBindings.findChildViewById(rootView, id);
      if (scrapQuantityEt == null) {
        break missingId;
      }

      id = R.id.submit_btn;
      // submitBtn is held as a TextView, so only TextView members are reachable through this field
      // without a cast.
      TextView submitBtn = ViewBindings.findChildViewById(rootView, id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.type2;
      LinearLayout type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.unqualified_item;
      MyItemView unqualifiedItem = ViewBindings.findChildViewById(rootView, id);
      if (unqualifiedItem == null) {
        break missingId;
      }

      id = R.id.unqualified_quantity_item;
      MyItemView unqualifiedQuantityItem = ViewBindings.findChildViewById(rootView, id);
      if (unqualifiedQuantityItem == null) {
        break missingId;
      }

      id = R.id.yes;
      RadioButton yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order. Swapping two arguments of the
      // same type, such as two MyItemView rows or two EditText fields, would still compile but
      // attach the wrong views to the fields.
      return new ActivityQcReViewDetailBinding((LinearLayout) rootView, concessionCountEt,
          createPerson, deviceItem, binding_mainToolBar, materialItem, no, orderCodeItem,
          procedureItem, qcQuantityItem, qcTypeItem, qcUserItem, resultGroup, reworkQuantityEt,
          scrapQuantityEt, submitBtn, type2, unqualifiedItem, unqualifiedQuantityItem, yes);
    }
    // getResourceName turns the numeric id into a package:type/entry string, so the exception
    // names the missing view readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
