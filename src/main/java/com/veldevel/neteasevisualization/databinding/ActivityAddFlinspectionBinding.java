/*
 * Binds the add_flinspection layout to typed fields. inflate creates the tree, bind looks up its
 * thirteen required children by id, and the private constructor stores them together with the
 * root. The main_bar child is not kept as a view but wrapped in a CommonToolbarBinding. A single
 * missing child stops binding with a NullPointerException that names its resource id.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivityAddFlinspectionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView cancel;

  @NonNull
  public final TextView deviceInfo;

  /**
   * Binding of the toolbar found under main_bar; toolbar views are reached through it, not through
   * fields of this class.
   */
  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final TextView material;

  @NonNull
  public final TextView materialInfo;

  @NonNull
  public final TextView operator;

  @NonNull
  public final TextView procedureName;

  @NonNull
  public final TextView productionOrderCode;

  @NonNull
  public final TextView property;

  @NonNull
  public final TextView qcType;

  @NonNull
  public final TextView qcUser;

  /**
   * Looked up as an ImageView. If the layout puts another view type under the scan id, the
   * assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final ImageView scan;

  @NonNull
  public final TextView submit;

  /**
   * Private, so the only way to get an instance is through bind after every lookup has succeeded.
   */
  private ActivityAddFlinspectionBinding(@NonNull LinearLayout rootView, @NonNull TextView cancel,
      @NonNull TextView deviceInfo, @NonNull CommonToolbarBinding mainBar,
      @NonNull TextView material, @NonNull TextView materialInfo, @NonNull TextView operator,
      @NonNull TextView procedureName, @NonNull TextView productionOrderCode,
      @NonNull TextView property, @NonNull TextView qcType, @NonNull TextView qcUser,
      @NonNull ImageView scan, @NonNull TextView submit) {
    this.rootView = rootView;
    this.cancel = cancel;
    this.deviceInfo = deviceInfo;
    this.mainBar = mainBar;
    this.material = material;
    this.materialInfo = materialInfo;
    this.operator = operator;
    this.procedureName = procedureName;
    this.productionOrderCode = productionOrderCode;
    this.property = property;
    this.qcType = qcType;
    this.qcUser = qcUser;
    this.scan = scan;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFlinspectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching; the tree comes back unattached, held by the
    // binding.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFlinspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false whatever attachToParent says, so inflate returns the layout's own
    // root, which is what bind expects. The parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_add_flinspection, parent, false);
    if (attachToParent) {
      // Passing attachToParent true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFlinspectionBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the exception below.
    int id;
    missingId: {
      // The lookup order decides which id is reported when several are missing: only the first
      // failure is named, and later ids are not checked.
      id = R.id.cancel;
      TextView cancel = ViewBindings.findChildViewById(rootView, id);
      if (cancel == null) {
        break missingId;
      }

      id = R.id.device_info;
      TextView deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }

      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // The found main_bar view is passed to CommonToolbarBinding.bind and the result is stored,
      // so toolbar lookups happen once, here.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.material;
      TextView material = ViewBindings.findChildViewById(rootView, id);
      if (material == null) {
        break missingId;
      }

      id = R.id.material_info;
      TextView materialInfo = ViewBindings.findChildViewById(rootView, id);
      if (materialInfo == null) {
        break missingId;
      }

      id = R.id.operator;
      TextView operator = ViewBindings.findChildViewById(rootView, id);
      if (operator == null) {
        break missingId;
      }

      id = R.id.procedure_name;
      TextView procedureName = ViewBindings.findChildViewById(rootView, id);
      if (procedureName == null) {
        break missingId;
      }

      id = R.id.production_order_code;
      TextView productionOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (productionOrderCode == null) {
        break missingId;
      }

      id = R.id.property;
      TextView property = ViewBindings.findChildViewById(rootView, id);
      if (property == null) {
        break missingId;
      }

      id = R.id.qc_type;
      TextView qcType = ViewBindings.findChildViewById(rootView, id);
      if (qcType == null) {
        break missingId;
      }

      id = R.id.qc_user;
      TextView qcUser = ViewBindings.findChildViewById(rootView, id);
      if (qcUser == null) {
        break missingId;
      }

      id = R.id.scan;
      ImageView scan = ViewBindings.findChildViewById(rootView, id);
      if (scan == null) {
        break missingId;
      }

      id = R.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // Casting rootView to LinearLayout throws ClassCastException if bind is given a tree whose
      // root is another type.
      return new ActivityAddFlinspectionBinding((LinearLayout) rootView, cancel, deviceInfo,
          binding_mainBar, material, materialInfo, operator, procedureName, productionOrderCode,
          property, qcType, qcUser, scan, submit);
    }
    // Reached only by break missingId, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
