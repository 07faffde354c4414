/*
 * Gives typed access to the views of the activity_production_task_list_detail layout, so callers
 * read fields instead of repeating id lookups. Both inflate overloads build the view tree from
 * that layout and pass its root to bind. bind looks up 31 child views by id in a fixed order,
 * wraps the view found under main_bar in a CommonToolbarBinding, and hands everything to the
 * private constructor. An instance therefore exists only when every lookup succeeded. The first
 * lookup that comes back null ends bind with a NullPointerException naming that id.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.flyco.tablayout.CommonTabLayout;
import com.veldevel.neteasevisualization.R;

/**
 * All view references are final and set once by the private constructor. inflate and bind are the
 * only ways to get an instance, and it points at the same views for its whole lifetime.
 */
public final class ActivityProductionTaskListDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind fills it by casting the view it was given
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addFf;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final LinearLayout footGrid;

  /**
   * Holds a nested binding rather than a view. bind finds the main_bar view as a plain View and
   * passes it to CommonToolbarBinding.bind, so the toolbar's own children are reached through this
   * object.
   */
  @NonNull
  public final CommonToolbarBinding mainBar;

  /**
   * Declared with the tab library's CommonTabLayout type, and bind assigns the looked-up view to
   * that type. If main_tab_layout in the layout is some other class, bind fails with a
   * ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final CommonTabLayout mainTabLayout;

  @NonNull
  public final TextView material;

  @NonNull
  public final TextView property;

  @NonNull
  public final TextView returnOrGetMaterial;

  /**
   * A child found by id, separate from rootView: the ConstraintLayout returned by getRoot is the
   * outer view, not this scroll container.
   */
  @NonNull
  public final NestedScrollView rootScrollView;

  @NonNull
  public final ImageView scxqBindBtn;

  @NonNull
  public final TextView scxqCurrentProcedureName;

  @NonNull
  public final TextView scxqDeviceCode;

  @NonNull
  public final TextView scxqExecuteCount;

  @NonNull
  public final TextView scxqMaterialCode;

  @NonNull
  public final LinearLayout scxqMaterialInfoView;

  @NonNull
  public final TextView scxqMaterialName;

  @NonNull
  public final TextView scxqOrderCode;

  @NonNull
  public final TextView scxqProductionBatchCode;

  @NonNull
  public final TextView scxqQcButton;

  @NonNull
  public final LinearLayout scxqQcResultView;

  @NonNull
  public final TextView scxqRemark;

  @NonNull
  public final TextView scxqSopBtn;

  @NonNull
  public final TextView scxqSpecification;

  @NonNull
  public final TextView scxqStartOrPauseBtn;

  @NonNull
  public final ProgressBar scxqTotalProgress;

  @NonNull
  public final TextView scxqTotalProgressTitle;

  @NonNull
  public final TextView selfCheck;

  @NonNull
  public final TextView taskRemind;

  @NonNull
  public final TextView trademark;

  @NonNull
  public final LinearLayout view1;

  @NonNull
  public final LinearLayout view2;

  /**
   * Does no checking of its own and relies on bind having rejected every null. The parameter order
   * must match the argument order in bind's final call: many neighbouring parameters share the
   * TextView type, so a swap would still compile.
   */
  private ActivityProductionTaskListDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addFf, @NonNull TextView customerName, @NonNull LinearLayout footGrid,
      @NonNull CommonToolbarBinding mainBar, @NonNull CommonTabLayout mainTabLayout,
      @NonNull TextView material, @NonNull TextView property, @NonNull TextView returnOrGetMaterial,
      @NonNull NestedScrollView rootScrollView, @NonNull ImageView scxqBindBtn,
      @NonNull TextView scxqCurrentProcedureName, @NonNull TextView scxqDeviceCode,
      @NonNull TextView scxqExecuteCount, @NonNull TextView scxqMaterialCode,
      @NonNull LinearLayout scxqMaterialInfoView, @NonNull TextView scxqMaterialName,
      @NonNull TextView scxqOrderCode, @NonNull TextView scxqProductionBatchCode,
      @NonNull TextView scxqQcButton, @NonNull LinearLayout scxqQcResultView,
      @NonNull TextView scxqRemark, @NonNull TextView scxqSopBtn, @NonNull TextView scxqSpecification,
      @NonNull TextView scxqStartOrPauseBtn, @NonNull ProgressBar scxqTotalProgress,
      @NonNull TextView scxqTotalProgressTitle, @NonNull TextView selfCheck,
      @NonNull TextView taskRemind, @NonNull TextView trademark, @NonNull LinearLayout view1,
      @NonNull LinearLayout view2) {
    this.rootView = rootView;
    this.addFf = addFf;
    this.customerName = customerName;
    this.footGrid = footGrid;
    this.mainBar = mainBar;
    this.mainTabLayout = mainTabLayout;
    this.material = material;
    this.property = property;
    this.returnOrGetMaterial = returnOrGetMaterial;
    this.rootScrollView = rootScrollView;
    this.scxqBindBtn = scxqBindBtn;
    this.scxqCurrentProcedureName = scxqCurrentProcedureName;
    this.scxqDeviceCode = scxqDeviceCode;
    this.scxqExecuteCount = scxqExecuteCount;
    this.scxqMaterialCode = scxqMaterialCode;
    this.scxqMaterialInfoView = scxqMaterialInfoView;
    this.scxqMaterialName = scxqMaterialName;
    this.scxqOrderCode = scxqOrderCode;
    this.scxqProductionBatchCode = scxqProductionBatchCode;
    this.scxqQcButton = scxqQcButton;
    this.scxqQcResultView = scxqQcResultView;
    this.scxqRemark = scxqRemark;
    this.scxqSopBtn = scxqSopBtn;
    this.scxqSpecification = scxqSpecification;
    this.scxqStartOrPauseBtn = scxqStartOrPauseBtn;
    this.scxqTotalProgress = scxqTotalProgress;
    this.scxqTotalProgressTitle = scxqTotalProgressTitle;
    this.selfCheck = selfCheck;
    this.taskRemind = taskRemind;
    this.trademark = trademark;
    this.view1 = view1;
    this.view2 = view2;
  }

  /**
   * Returns the same view object bind was given, typed as ConstraintLayout. When the instance came
   * from inflate, this is the outermost view of the inflated layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root's layout_ attributes from the XML
   * are not turned into LayoutParams here.
   */
  @NonNull
  public static ActivityProductionTaskListDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductionTaskListDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets attachToRoot false, so parent serves only to build LayoutParams for
    // the root and the returned view is the layout root itself. Attaching at this point would
    // return the parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.activity_production_task_list_detail, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing view surfaces here as the NullPointerException from bind, after the root may
    // already have been added to parent.
    return bind(root);
  }

  /**
   * Works on a view tree from any source, as long as it contains every id this method looks up.
   * The given view must itself be a ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static ActivityProductionTaskListDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out of this labelled block to the throw below, with id still
    // holding the id that failed; only full success reaches the return inside.
    missingId: {
      // id is assigned before each lookup so the error path can name the missing view. For
      // example, if add_ff is found but customer_name is absent, the block is left with id equal
      // to R.id.customer_name and no later view is checked.
      id = R.id.add_ff;
      TextView addFf = ViewBindings.findChildViewById(rootView, id);
      if (addFf == null) {
        break missingId;
      }

      id = R.id.customer_name;
      TextView customerName = ViewBindings.findChildViewById(rootView, id);
      if (customerName == null) {
        break missingId;
      }

      id = R.id.foot_grid;
      LinearLayout footGrid = ViewBindings.findChildViewById(rootView, id);
      if (footGrid == null) {
        break missingId;
      }

      id = R.id.main_bar;
      // Looked up as a plain View because it is not stored directly; the next step wraps it.
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // Runs only after the null check above, so CommonToolbarBinding.bind is always passed a view
      // that was found.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.main_tab_layout;
      CommonTabLayout mainTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainTabLayout == null) {
        break missingId;
      }

      id = R.id.material;
      TextView material = ViewBindings.findChildViewById(rootView, id);
      if (material == null) {
        break missingId;
      }

      id = R.id.property;
      TextView property = ViewBindings.findChildViewById(rootView, id);
      if (property == null) {
        break missingId;
      }

      id = R.id.return_or_get_material;
      TextView returnOrGetMaterial = ViewBindings.findChildViewById(rootView, id);
      if (returnOrGetMaterial == null) {
        break missingId;
      }

      id = R.id.root_scroll_view;
      NestedScrollView rootScrollView = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollView == null) {
        break missingId;
      }

      id = R.id.scxq_bind_btn;
      ImageView scxqBindBtn = ViewBindings.findChildViewById(rootView, id);
      if (scxqBindBtn == null) {
        break missingId;
      }

      id = R.id.scxq_current_procedure_name;
      TextView scxqCurrentProcedureName = ViewBindings.findChildViewById(rootView, id);
      if (scxqCurrentProcedureName == null) {
        break missingId;
      }

      id = R.id.scxq_device_code;
      TextView scxqDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (scxqDeviceCode == null) {
        break missingId;
      }

      id = R.id.scxq_execute_count;
      TextView scxqExecuteCount = ViewBindings.findChildViewById(rootView, id);
      if (scxqExecuteCount == null) {
        break missingId;
      }

      id = R.id.scxq_material_code;
      TextView scxqMaterialCode = ViewBindings.findChildViewById(rootView, id);
      if (scxqMaterialCode == null) {
        break missingId;
      }

      id = R.id.scxq_material_info_view;
      LinearLayout scxqMaterialInfoView = ViewBindings.findChildViewById(rootView, id);
      if (scxqMaterialInfoView == null) {
        break missingId;
      }

      id = R.id.scxq_material_name;
      TextView scxqMaterialName = ViewBindings.findChildViewById(rootView, id);
      if (scxqMaterialName == null) {
        break missingId;
      }

      id = R.id.scxq_order_code;
      TextView scxqOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (scxqOrderCode == null) {
        break missingId;
      }

      id = R.id.scxq_production_batch_code;
      TextView scxqProductionBatchCode = ViewBindings.findChildViewById(rootView, id);
      if (scxqProductionBatchCode == null) {
        break missingId;
      }

      id = R.id.scxq_qc_button;
      TextView scxqQcButton = ViewBindings.findChildViewById(rootView, id);
      if (scxqQcButton == null) {
        break missingId;
      }

      id = R.id.scxq_qc_result_view;
      LinearLayout scxqQcResultView = ViewBindings.findChildViewById(rootView, id);
      if (scxqQcResultView == null) {
        break missingId;
      }

      id = R.id.scxq_remark;
      TextView scxqRemark = ViewBindings.findChildViewById(rootView, id);
      if (scxqRemark == null) {
        break missingId;
      }

      id = R.id.scxq_sop_btn;
      TextView scxqSopBtn = ViewBindings.findChildViewById(rootView, id);
      if (scxqSopBtn == null) {
        break missingId;
      }

      id = R.id.scxq_specification;
      TextView scxqSpecification = ViewBindings.findChildViewById(rootView, id);
      if (scxqSpecification == null) {
        break missingId;
      }

      id = R.id.scxq_start_or_pause_btn;
      TextView scxqStartOrPauseBtn = ViewBindings.findChildViewById(rootView, id);
      if (scxqStartOrPauseBtn == null) {
        break missingId;
      }

      id = R.id.scxq_total_progress;
      ProgressBar scxqTotalProgress = ViewBindings.findChildViewById(rootView, id);
      if (scxqTotalProgress == null) {
        break missingId;
      }

      id = R.id.scxq_total_progress_title;
      TextView scxqTotalProgressTitle = ViewBindings.findChildViewById(rootView, id);
      if (scxqTotalProgressTitle == null) {
        break missingId;
      }

      id = R.id.self_check;
      TextView selfCheck = ViewBindings.findChildViewById(rootView, id);
      if (selfCheck == null) {
        break missingId;
      }

      id = R.id.task_remind;
      TextView taskRemind = ViewBindings.findChildViewById(rootView, id);
      if (taskRemind == null) {
        break missingId;
      }

      id = R.id.trademark;
      TextView trademark = ViewBindings.findChildViewById(rootView, id);
      if (trademark == null) {
        break missingId;
      }

      id = R.id.view1;
      LinearLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // Last lookup; once this passes, every required view has been confirmed non-null.
      id = R.id.view2;
      LinearLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded; the cast here is the one point where the root's
      // own type is checked.
      return new ActivityProductionTaskListDetailBinding((ConstraintLayout) rootView, addFf,
          customerName, footGrid, binding_mainBar, mainTabLayout, material, property,
          returnOrGetMaterial, rootScrollView, scxqBindBtn, scxqCurrentProcedureName, scxqDeviceCode,
          scxqExecuteCount, scxqMaterialCode, scxqMaterialInfoView, scxqMaterialName, scxqOrderCode,
          scxqProductionBatchCode, scxqQcButton, scxqQcResultView, scxqRemark, scxqSopBtn,
          scxqSpecification, scxqStartOrPauseBtn, scxqTotalProgress, scxqTotalProgressTitle,
          selfCheck, taskRemind, trademark, view1, view2);
    }
    // getResourceName turns the numeric id into its full resource name in package:id/entry form,
    // so the message shows the id as written in the layout XML.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown on purpose even though nothing was dereferenced, so callers
    // of inflate and bind see this type for any missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
