/*
 * Wraps the repair order detail screen's inflated layout so callers get typed, non-null references
 * to its views instead of calling findViewById. inflate builds the view tree from
 * R.layout.activity_tool_repair_order_detail and hands the root to bind. bind finds each required
 * child by ID in a fixed order, wraps the toolbar's view in its own CommonToolbarBinding, and
 * passes everything to the private constructor, which stores each reference in a final field. If
 * an ID is not found, bind stops at that ID and throws a NullPointerException that names it. The
 * root must be a ConstraintLayout, because bind casts it to one.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

/**
 * Instances hold references only; nothing here sets text, listeners, adapters or visibility, so
 * all screen behaviour lives in the code that uses the binding.
 */
public final class ActivityToolRepairOrderDetailBinding implements ViewBinding {
  /**
   * The same view passed to bind, cast to ConstraintLayout and returned by getRoot; when inflate
   * was called with attachToParent false it has no parent yet, and the caller must attach or set
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by R.id.repair_order_detail_advice_tag; like each public field it is final and cannot be
   * null on a built binding, because bind throws before construction if any lookup fails.
   */
  @NonNull
  public final TextView repairOrderDetailAdviceTag;

  /**
   * Found by R.id.repair_order_detail_assign_unit_department, separately from the other
   * RadioButton below; this class sets no checked state or listener on either one.
   */
  @NonNull
  public final RadioButton repairOrderDetailAssignUnitDepartment;

  @NonNull
  public final RadioButton repairOrderDetailAssignUnitPerson;

  /**
   * Found by R.id.repair_order_detail_creator_upload_image_layout; it is a separate field from the
   * RecyclerView below, so showing or hiding one does nothing to the other unless the layout nests
   * them.
   */
  @NonNull
  public final LinearLayout repairOrderDetailCreatorUploadImageLayout;

  /**
   * This class sets no adapter on this RecyclerView; the code that uses the binding must supply
   * one before it can show any items.
   */
  @NonNull
  public final RecyclerView repairOrderDetailCreatorUploadImageRv;

  /**
   * First of a value, arrow and tag set found by the _deadline, _deadline_arrow and _deadline_tag
   * IDs; the three are looked up independently and nothing here links them.
   */
  @NonNull
  public final TextView repairOrderDetailDeadline;

  @NonNull
  public final ImageView repairOrderDetailDeadlineArrow;

  @NonNull
  public final TextView repairOrderDetailDeadlineTag;

  @NonNull
  public final TextView repairOrderDetailDepartment;

  @NonNull
  public final ImageView repairOrderDetailDepartmentArrow;

  /**
   * Declared as ConstraintLayout, so the layout element with
   * R.id.repair_order_detail_department_layout must be one; another class makes the typed
   * assignment in bind throw ClassCastException.
   */
  @NonNull
  public final ConstraintLayout repairOrderDetailDepartmentLayout;

  @NonNull
  public final TextView repairOrderDetailDepartmentTag;

  @NonNull
  public final TextView repairOrderDetailDescTag;

  @NonNull
  public final TextView repairOrderDetailDeviceCode;

  @NonNull
  public final ImageView repairOrderDetailDeviceCodeArrow;

  @NonNull
  public final TextView repairOrderDetailDeviceCodeTag;

  /**
   * With the folder TextView and head layout below, one of several container, folder and
   * head-layout sets; each set uses its own IDs (_device_info_container, _device_info_folder,
   * _device_info_head_layout), so any expand or collapse wiring happens outside this class.
   */
  @NonNull
  public final LinearLayout repairOrderDetailDeviceInfoContainer;

  @NonNull
  public final TextView repairOrderDetailDeviceInfoFolder;

  @NonNull
  public final LinearLayout repairOrderDetailDeviceInfoHeadLayout;

  @NonNull
  public final TextView repairOrderDetailDeviceModel;

  @NonNull
  public final ImageView repairOrderDetailDeviceModelArrow;

  @NonNull
  public final TextView repairOrderDetailDeviceModelTag;

  @NonNull
  public final TextView repairOrderDetailDeviceName;

  @NonNull
  public final ImageView repairOrderDetailDeviceNameArrow;

  @NonNull
  public final TextView repairOrderDetailDeviceNameTag;

  @NonNull
  public final LinearLayout repairOrderDetailExecuteInfoContainer;

  @NonNull
  public final TextView repairOrderDetailExecuteInfoFolder;

  @NonNull
  public final LinearLayout repairOrderDetailExecuteInfoHeadLayout;

  /**
   * Found by R.id.repair_order_detail_executor_upload_image_layout; it sits apart from the creator
   * image layout and RecyclerView fields above, with its own IDs, so the two image areas can be
   * set up separately.
   */
  @NonNull
  public final LinearLayout repairOrderDetailExecutorUploadImageLayout;

  @NonNull
  public final RecyclerView repairOrderDetailExecutorUploadImageRv;

  /**
   * Declared as TextView even though it may act as a button; click handling must be set through
   * the TextView API by the code that uses the binding.
   */
  @NonNull
  public final TextView repairOrderDetailOperationButton;

  @NonNull
  public final LinearLayout repairOrderDetailOperationLayout;

  @NonNull
  public final TextView repairOrderDetailOrderCode;

  @NonNull
  public final LinearLayout repairOrderDetailOrderInfoContainer;

  @NonNull
  public final TextView repairOrderDetailOrderInfoFolder;

  @NonNull
  public final LinearLayout repairOrderDetailOrderInfoHeadLayout;

  @NonNull
  public final TextView repairOrderDetailPerson;

  @NonNull
  public final ImageView repairOrderDetailPersonArrow;

  @NonNull
  public final ConstraintLayout repairOrderDetailPersonLayout;

  @NonNull
  public final TextView repairOrderDetailPersonTag;

  /**
   * First of four TextViews found by the _read_can_assign, _read_can_check, _read_can_edit and
   * _read_can_execute IDs; each is its own field and lookup, so losing one ID fails bind even if
   * the other three are present.
   */
  @NonNull
  public final TextView repairOrderDetailReadCanAssign;

  @NonNull
  public final TextView repairOrderDetailReadCanCheck;

  @NonNull
  public final TextView repairOrderDetailReadCanEdit;

  @NonNull
  public final TextView repairOrderDetailReadCanExecute;

  @NonNull
  public final LinearLayout repairOrderDetailReadFunctionLayout;

  @NonNull
  public final TextView repairOrderDetailRemarkTag;

  /**
   * Declared as EditText, so callers can read and set its text directly; this class neither reads
   * nor fills any of the four EditText fields.
   */
  @NonNull
  public final EditText repairOrderDetailRepairAdvice;

  @NonNull
  public final ConstraintLayout repairOrderDetailRepairAdviceLayout;

  @NonNull
  public final EditText repairOrderDetailRepairDesc;

  @NonNull
  public final ConstraintLayout repairOrderDetailRepairDescLayout;

  @NonNull
  public final EditText repairOrderDetailRepairRemark;

  @NonNull
  public final ConstraintLayout repairOrderDetailRepairRemarkLayout;

  /**
   * Unlike the advice, desc and remark EditTexts, this field has no matching ConstraintLayout
   * field of its own; the step EditText is bound alone.
   */
  @NonNull
  public final EditText repairOrderDetailRepairStep;

  @NonNull
  public final LinearLayout repairOrderDetailSolveInfoContainer;

  @NonNull
  public final TextView repairOrderDetailSolveInfoFolder;

  @NonNull
  public final LinearLayout repairOrderDetailSolveInfoHeadLayout;

  @NonNull
  public final TextView repairOrderDetailStartPauseButton;

  /**
   * Found by R.id.repair_order_detail_state; it holds a reference only, and no state value is set
   * or kept by this class.
   */
  @NonNull
  public final TextView repairOrderDetailState;

  @NonNull
  public final TextView repairOrderDetailStepTag;

  @NonNull
  public final LinearLayout repairOrderDetailSummaryLayout;

  @NonNull
  public final TextView repairOrderDetailSupport;

  @NonNull
  public final ImageView repairOrderDetailSupportArrow;

  @NonNull
  public final TextView repairOrderDetailSupportTag;

  /**
   * Holds the binding produced by CommonToolbarBinding.bind for the view with
   * R.id.repair_order_detail_tool_bar, not that view itself, so the toolbar's inner views are
   * reached through this object.
   */
  @NonNull
  public final CommonToolbarBinding repairOrderDetailToolBar;

  /**
   * The field name follows its ID, R.id.repair_order_pause_reason, which has no detail segment;
   * renaming the ID in the layout would change this field's name as well.
   */
  @NonNull
  public final TextView repairOrderPauseReason;

  @NonNull
  public final LinearLayout repairOrderPauseStateLayout;

  /**
   * Private, so bind is the only way to get an instance; it does no checks of its own and relies
   * on bind having resolved every argument to a non-null view of the right type.
   */
  private ActivityToolRepairOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView repairOrderDetailAdviceTag,
      @NonNull RadioButton repairOrderDetailAssignUnitDepartment,
      @NonNull RadioButton repairOrderDetailAssignUnitPerson,
      @NonNull LinearLayout repairOrderDetailCreatorUploadImageLayout,
      @NonNull RecyclerView repairOrderDetailCreatorUploadImageRv,
      @NonNull TextView repairOrderDetailDeadline, @NonNull ImageView repairOrderDetailDeadlineArrow,
      @NonNull TextView repairOrderDetailDeadlineTag,
      @NonNull TextView repairOrderDetailDepartment,
      @NonNull ImageView repairOrderDetailDepartmentArrow,
      @NonNull ConstraintLayout repairOrderDetailDepartmentLayout,
      @NonNull TextView repairOrderDetailDepartmentTag,
      @NonNull TextView repairOrderDetailDescTag, @NonNull TextView repairOrderDetailDeviceCode,
      @NonNull ImageView repairOrderDetailDeviceCodeArrow,
      @NonNull TextView repairOrderDetailDeviceCodeTag,
      @NonNull LinearLayout repairOrderDetailDeviceInfoContainer,
      @NonNull TextView repairOrderDetailDeviceInfoFolder,
      @NonNull LinearLayout repairOrderDetailDeviceInfoHeadLayout,
      @NonNull TextView repairOrderDetailDeviceModel,
      @NonNull ImageView repairOrderDetailDeviceModelArrow,
      @NonNull TextView repairOrderDetailDeviceModelTag,
      @NonNull TextView repairOrderDetailDeviceName,
      @NonNull ImageView repairOrderDetailDeviceNameArrow,
      @NonNull TextView repairOrderDetailDeviceNameTag,
      @NonNull LinearLayout repairOrderDetailExecuteInfoContainer,
      @NonNull TextView repairOrderDetailExecuteInfoFolder,
      @NonNull LinearLayout repairOrderDetailExecuteInfoHeadLayout,
      @NonNull LinearLayout repairOrderDetailExecutorUploadImageLayout,
      @NonNull RecyclerView repairOrderDetailExecutorUploadImageRv,
      @NonNull TextView repairOrderDetailOperationButton,
      @NonNull LinearLayout repairOrderDetailOperationLayout,
      @NonNull TextView repairOrderDetailOrderCode,
      @NonNull LinearLayout repairOrderDetailOrderInfoContainer,
      @NonNull TextView repairOrderDetailOrderInfoFolder,
      @NonNull LinearLayout repairOrderDetailOrderInfoHeadLayout,
      @NonNull TextView repairOrderDetailPerson, @NonNull ImageView repairOrderDetailPersonArrow,
      @NonNull ConstraintLayout repairOrderDetailPersonLayout,
      @NonNull TextView repairOrderDetailPersonTag,
      @NonNull TextView repairOrderDetailReadCanAssign,
      @NonNull TextView repairOrderDetailReadCanCheck,
      @NonNull TextView repairOrderDetailReadCanEdit,
      @NonNull TextView repairOrderDetailReadCanExecute,
      @NonNull LinearLayout repairOrderDetailReadFunctionLayout,
      @NonNull TextView repairOrderDetailRemarkTag, @NonNull EditText repairOrderDetailRepairAdvice,
      @NonNull ConstraintLayout repairOrderDetailRepairAdviceLayout,
      @NonNull EditText repairOrderDetailRepairDesc,
      @NonNull ConstraintLayout repairOrderDetailRepairDescLayout,
      @NonNull EditText repairOrderDetailRepairRemark,
      @NonNull ConstraintLayout repairOrderDetailRepairRemarkLayout,
      @NonNull EditText repairOrderDetailRepairStep,
      @NonNull LinearLayout repairOrderDetailSolveInfoContainer,
      @NonNull TextView repairOrderDetailSolveInfoFolder,
      @NonNull LinearLayout repairOrderDetailSolveInfoHeadLayout,
      @NonNull TextView repairOrderDetailStartPauseButton,
      @NonNull TextView repairOrderDetailState, @NonNull TextView repairOrderDetailStepTag,
      @NonNull LinearLayout repairOrderDetailSummaryLayout,
      @NonNull TextView repairOrderDetailSupport, @NonNull ImageView repairOrderDetailSupportArrow,
      @NonNull TextView repairOrderDetailSupportTag,
      @NonNull CommonToolbarBinding repairOrderDetailToolBar,
      @NonNull TextView repairOrderPauseReason, @NonNull LinearLayout repairOrderPauseStateLayout) {
    // Stores each argument in the final field of the same name; with dozens of same-typed TextView
    // parameters, an argument out of order in bind's call would still compile but wire a field to
    // the wrong view.
    this.rootView = rootView;
    this.repairOrderDetailAdviceTag = repairOrderDetailAdviceTag;
    this.repairOrderDetailAssignUnitDepartment = repairOrderDetailAssignUnitDepartment;
    this.repairOrderDetailAssignUnitPerson = repairOrderDetailAssignUnitPerson;
    this.repairOrderDetailCreatorUploadImageLayout = repairOrderDetailCreatorUploadImageLayout;
    this.repairOrderDetailCreatorUploadImageRv = repairOrderDetailCreatorUploadImageRv;
    this.repairOrderDetailDeadline = repairOrderDetailDeadline;
    this.repairOrderDetailDeadlineArrow = repairOrderDetailDeadlineArrow;
    this.repairOrderDetailDeadlineTag = repairOrderDetailDeadlineTag;
    this.repairOrderDetailDepartment = repairOrderDetailDepartment;
    this.repairOrderDetailDepartmentArrow = repairOrderDetailDepartmentArrow;
    this.repairOrderDetailDepartmentLayout = repairOrderDetailDepartmentLayout;
    this.repairOrderDetailDepartmentTag = repairOrderDetailDepartmentTag;
    this.repairOrderDetailDescTag = repairOrderDetailDescTag;
    this.repairOrderDetailDeviceCode = repairOrderDetailDeviceCode;
    this.repairOrderDetailDeviceCodeArrow = repairOrderDetailDeviceCodeArrow;
    this.repairOrderDetailDeviceCodeTag = repairOrderDetailDeviceCodeTag;
    this.repairOrderDetailDeviceInfoContainer = repairOrderDetailDeviceInfoContainer;
    this.repairOrderDetailDeviceInfoFolder = repairOrderDetailDeviceInfoFolder;
    this.repairOrderDetailDeviceInfoHeadLayout = repairOrderDetailDeviceInfoHeadLayout;
    this.repairOrderDetailDeviceModel = repairOrderDetailDeviceModel;
    this.repairOrderDetailDeviceModelArrow = repairOrderDetailDeviceModelArrow;
    this.repairOrderDetailDeviceModelTag = repairOrderDetailDeviceModelTag;
    this.repairOrderDetailDeviceName = repairOrderDetailDeviceName;
    this.repairOrderDetailDeviceNameArrow = repairOrderDetailDeviceNameArrow;
    this.repairOrderDetailDeviceNameTag = repairOrderDetailDeviceNameTag;
    this.repairOrderDetailExecuteInfoContainer = repairOrderDetailExecuteInfoContainer;
    this.repairOrderDetailExecuteInfoFolder = repairOrderDetailExecuteInfoFolder;
    this.repairOrderDetailExecuteInfoHeadLayout = repairOrderDetailExecuteInfoHeadLayout;
    this.repairOrderDetailExecutorUploadImageLayout = repairOrderDetailExecutorUploadImageLayout;
    this.repairOrderDetailExecutorUploadImageRv = repairOrderDetailExecutorUploadImageRv;
    this.repairOrderDetailOperationButton = repairOrderDetailOperationButton;
    this.repairOrderDetailOperationLayout = repairOrderDetailOperationLayout;
    this.repairOrderDetailOrderCode = repairOrderDetailOrderCode;
    this.repairOrderDetailOrderInfoContainer = repairOrderDetailOrderInfoContainer;
    this.repairOrderDetailOrderInfoFolder = repairOrderDetailOrderInfoFolder;
    this.repairOrderDetailOrderInfoHeadLayout = repairOrderDetailOrderInfoHeadLayout;
    this.repairOrderDetailPerson = repairOrderDetailPerson;
    this.repairOrderDetailPersonArrow = repairOrderDetailPersonArrow;
    this.repairOrderDetailPersonLayout = repairOrderDetailPersonLayout;
    this.repairOrderDetailPersonTag = repairOrderDetailPersonTag;
    this.repairOrderDetailReadCanAssign = repairOrderDetailReadCanAssign;
    this.repairOrderDetailReadCanCheck = repairOrderDetailReadCanCheck;
    this.repairOrderDetailReadCanEdit = repairOrderDetailReadCanEdit;
    this.repairOrderDetailReadCanExecute = repairOrderDetailReadCanExecute;
    this.repairOrderDetailReadFunctionLayout = repairOrderDetailReadFunctionLayout;
    this.repairOrderDetailRemarkTag = repairOrderDetailRemarkTag;
    this.repairOrderDetailRepairAdvice = repairOrderDetailRepairAdvice;
    this.repairOrderDetailRepairAdviceLayout = repairOrderDetailRepairAdviceLayout;
    this.repairOrderDetailRepairDesc = repairOrderDetailRepairDesc;
    this.repairOrderDetailRepairDescLayout = repairOrderDetailRepairDescLayout;
    this.repairOrderDetailRepairRemark = repairOrderDetailRepairRemark;
    this.repairOrderDetailRepairRemarkLayout = repairOrderDetailRepairRemarkLayout;
    this.repairOrderDetailRepairStep = repairOrderDetailRepairStep;
    this.repairOrderDetailSolveInfoContainer = repairOrderDetailSolveInfoContainer;
    this.repairOrderDetailSolveInfoFolder = repairOrderDetailSolveInfoFolder;
    this.repairOrderDetailSolveInfoHeadLayout = repairOrderDetailSolveInfoHeadLayout;
    this.repairOrderDetailStartPauseButton = repairOrderDetailStartPauseButton;
    this.repairOrderDetailState = repairOrderDetailState;
    this.repairOrderDetailStepTag = repairOrderDetailStepTag;
    this.repairOrderDetailSummaryLayout = repairOrderDetailSummaryLayout;
    this.repairOrderDetailSupport = repairOrderDetailSupport;
    this.repairOrderDetailSupportArrow = repairOrderDetailSupportArrow;
    this.repairOrderDetailSupportTag = repairOrderDetailSupportTag;
    this.repairOrderDetailToolBar = repairOrderDetailToolBar;
    this.repairOrderPauseReason = repairOrderPauseReason;
    this.repairOrderPauseStateLayout = repairOrderPauseStateLayout;
  }

  /**
   * Returns the stored root without inflating again, so every call gives the same instance the
   * binding was built from.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attaching, so the inflater has no parent from which to build layout
   * params for the root; the caller attaches the returned root itself.
   */
  @NonNull
  public static ActivityToolRepairOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: when attachToParent is true, parent must not be null, since the root is added to
   * it with parent.addView after inflation.
   */
  @NonNull
  public static ActivityToolRepairOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attaching, so the inflater returns the
    // layout's own root rather than the parent; passing parent still lets the inflater build
    // layout params of the parent's type.
    View root = inflater.inflate(R.layout.activity_tool_repair_order_detail, parent, false);
    if (attachToParent) {
      // Adding happens here, after inflation, so the view handed to bind below is always the
      // inflated root and never the parent.
      parent.addView(root);
    }
    // Inflation and lookup are two steps: inflate builds the tree, and bind is the single place
    // that checks it, so both inflate overloads fail the same way on a missing ID.
    return bind(root);
  }

  /**
   * Can also be called on a view tree inflated elsewhere, as long as it holds every required ID
   * and its root is a ConstraintLayout; the first failed check ends the call.
   */
  @NonNull
  public static ActivityToolRepairOrderDetailBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which the message after the block needs.
    int id;
    // Each lookup breaks out of this block on null, and the success path returns from inside it,
    // so the code after the block runs only when an ID is missing. For example, if
    // repair_order_detail_deadline is absent, the first five lookups pass, id is set to the
    // deadline ID, the lookup gives null, and the break leaves id naming that ID.
    missingId: {
      id = R.id.repair_order_detail_advice_tag;
      // findChildViewById searches beneath rootView, and the generic result is cast to the
      // declared type at assignment; a view that has this ID but an incompatible class throws
      // ClassCastException instead of taking the missing-ID path.
      TextView repairOrderDetailAdviceTag = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailAdviceTag == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_assign_unit_department;
      // The lookup order matches the constructor's parameter order, so when several IDs are
      // missing only the first one in this order is reported.
      RadioButton repairOrderDetailAssignUnitDepartment = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailAssignUnitDepartment == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_assign_unit_person;
      RadioButton repairOrderDetailAssignUnitPerson = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailAssignUnitPerson == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_creator_upload_image_layout;
      LinearLayout repairOrderDetailCreatorUploadImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailCreatorUploadImageLayout == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_creator_upload_image_rv;
      // Only presence and type are checked; the RecyclerView is handed over without an adapter, so
      // an empty list here is normal right after bind.
      RecyclerView repairOrderDetailCreatorUploadImageRv = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailCreatorUploadImageRv == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_deadline;
      TextView repairOrderDetailDeadline = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailDeadline == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_deadline_arrow;
      ImageView repairOrderDetailDeadlineArrow = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailDeadlineArrow == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_deadline_tag;
      TextView repairOrderDetailDeadlineTag = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailDeadlineTag == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_department;
      TextView repairOrderDetailDepartment = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailDepartment == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_department_arrow;
      ImageView repairOrderDetailDepartmentArrow = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailDepartmentArrow == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_department_layout;
      // This is the first lookup whose declared type is ConstraintLayout; like the other typed
      // lookups, a layout element of a different class fails at the assignment, not at the null
      // check.
      ConstraintLayout repairOrderDetailDepartmentLayout = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailDepartmentLayout == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_department_tag;
      TextView repairOrderDetailDepartmentTag = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailDepartmentTag == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_desc_tag;
      TextView repairOrderDetailDescTag = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailDescTag == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_device_code;
      TextView repairOrderDetailDeviceCode = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailDeviceCode == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_device_code_arrow;
      ImageView repairOrderDetailDeviceCodeArrow = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailDeviceCodeArrow == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_device_code_tag;
      TextView repairOrderDetailDeviceCodeTag = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailDeviceCodeTag == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_device_info_container;
      // The container, folder and head-layout lookups for each section are three separate checks,
      // so a layout that drops only the folder view still fails bind at this section.
      LinearLayout repairOrderDetailDeviceInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailDeviceInfoContainer == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_device_info_folder;
      TextView repairOrderDetailDeviceInfoFolder = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailDeviceInfoFolder == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_device_info_head_layout;
      LinearLayout repairOrderDetailDeviceInfoHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailDeviceInfoHeadLayout == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_device_model;
      TextView repairOrderDetailDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailDeviceModel == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_device_model_arrow;
      ImageView repairOrderDetailDeviceModelArrow = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailDeviceModelArrow == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_device_model_tag;
      TextView repairOrderDetailDeviceModelTag = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailDeviceModelTag == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_device_name;
      TextView repairOrderDetailDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailDeviceName == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_device_name_arrow;
      ImageView repairOrderDetailDeviceNameArrow = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailDeviceNameArrow == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_device_name_tag;
      TextView repairOrderDetailDeviceNameTag = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailDeviceNameTag == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_execute_info_container;
      LinearLayout repairOrderDetailExecuteInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailExecuteInfoContainer == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_execute_info_folder;
      TextView repairOrderDetailExecuteInfoFolder = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailExecuteInfoFolder == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_execute_info_head_layout;
      LinearLayout repairOrderDetailExecuteInfoHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailExecuteInfoHeadLayout == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_executor_upload_image_layout;
      LinearLayout repairOrderDetailExecutorUploadImageLayout = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailExecutorUploadImageLayout == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_executor_upload_image_rv;
      RecyclerView repairOrderDetailExecutorUploadImageRv = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailExecutorUploadImageRv == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_operation_button;
      TextView repairOrderDetailOperationButton = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailOperationButton == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_operation_layout;
      LinearLayout repairOrderDetailOperationLayout = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailOperationLayout == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_order_code;
      TextView repairOrderDetailOrderCode = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailOrderCode == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_order_info_container;
      LinearLayout repairOrderDetailOrderInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailOrderInfoContainer == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_order_info_folder;
      TextView repairOrderDetailOrderInfoFolder = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailOrderInfoFolder == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_order_info_head_layout;
      LinearLayout repairOrderDetailOrderInfoHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailOrderInfoHeadLayout == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_person;
      TextView repairOrderDetailPerson = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailPerson == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_person_arrow;
      ImageView repairOrderDetailPersonArrow = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailPersonArrow == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_person_layout;
      ConstraintLayout repairOrderDetailPersonLayout = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailPersonLayout == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_person_tag;
      TextView repairOrderDetailPersonTag = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailPersonTag == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_read_can_assign;
      TextView repairOrderDetailReadCanAssign = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailReadCanAssign == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_read_can_check;
      TextView repairOrderDetailReadCanCheck = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailReadCanCheck == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_read_can_edit;
      TextView repairOrderDetailReadCanEdit = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailReadCanEdit == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_read_can_execute;
      TextView repairOrderDetailReadCanExecute = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailReadCanExecute == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_read_function_layout;
      LinearLayout repairOrderDetailReadFunctionLayout = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailReadFunctionLayout == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_remark_tag;
      TextView repairOrderDetailRemarkTag = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailRemarkTag == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_repair_advice;
      // The EditText lookups accept any EditText subclass, since the assignment only needs the
      // found view to be assignable to EditText.
      EditText repairOrderDetailRepairAdvice = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailRepairAdvice == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_repair_advice_layout;
      ConstraintLayout repairOrderDetailRepairAdviceLayout = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailRepairAdviceLayout == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_repair_desc;
      EditText repairOrderDetailRepairDesc = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailRepairDesc == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_repair_desc_layout;
      ConstraintLayout repairOrderDetailRepairDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailRepairDescLayout == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_repair_remark;
      EditText repairOrderDetailRepairRemark = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailRepairRemark == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_repair_remark_layout;
      ConstraintLayout repairOrderDetailRepairRemarkLayout = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailRepairRemarkLayout == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_repair_step;
      EditText repairOrderDetailRepairStep = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailRepairStep == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_solve_info_container;
      LinearLayout repairOrderDetailSolveInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailSolveInfoContainer == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_solve_info_folder;
      TextView repairOrderDetailSolveInfoFolder = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailSolveInfoFolder == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_solve_info_head_layout;
      LinearLayout repairOrderDetailSolveInfoHeadLayout = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailSolveInfoHeadLayout == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_start_pause_button;
      TextView repairOrderDetailStartPauseButton = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailStartPauseButton == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_state;
      TextView repairOrderDetailState = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailState == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_step_tag;
      TextView repairOrderDetailStepTag = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailStepTag == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_summary_layout;
      LinearLayout repairOrderDetailSummaryLayout = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailSummaryLayout == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_support;
      TextView repairOrderDetailSupport = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailSupport == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_support_arrow;
      ImageView repairOrderDetailSupportArrow = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailSupportArrow == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_support_tag;
      TextView repairOrderDetailSupportTag = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailSupportTag == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_tool_bar;
      // Found as a plain View because its type is not checked here; the nested bind on the next
      // line decides what the toolbar view must contain.
      View repairOrderDetailToolBar = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailToolBar == null) {
        break missingId;
      }
      // Runs before the last two lookups, so if CommonToolbarBinding.bind throws, a missing pause
      // reason or pause state ID will not be reported by this method.
      CommonToolbarBinding binding_repairOrderDetailToolBar = CommonToolbarBinding.bind(repairOrderDetailToolBar);

      id = R.id.repair_order_pause_reason;
      TextView repairOrderPauseReason = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderPauseReason == null) {
        break missingId;
      }

      id = R.id.repair_order_pause_state_layout;
      LinearLayout repairOrderPauseStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderPauseStateLayout == null) {
        break missingId;
      }

      // The cast of rootView happens only here, after all lookups pass, so a root that is not a
      // ConstraintLayout throws ClassCastException even when every ID is present.
      return new ActivityToolRepairOrderDetailBinding((ConstraintLayout) rootView,
          repairOrderDetailAdviceTag, repairOrderDetailAssignUnitDepartment,
          repairOrderDetailAssignUnitPerson, repairOrderDetailCreatorUploadImageLayout,
          repairOrderDetailCreatorUploadImageRv, repairOrderDetailDeadline,
          repairOrderDetailDeadlineArrow, repairOrderDetailDeadlineTag, repairOrderDetailDepartment,
          repairOrderDetailDepartmentArrow, repairOrderDetailDepartmentLayout,
          repairOrderDetailDepartmentTag, repairOrderDetailDescTag, repairOrderDetailDeviceCode,
          repairOrderDetailDeviceCodeArrow, repairOrderDetailDeviceCodeTag,
          repairOrderDetailDeviceInfoContainer, repairOrderDetailDeviceInfoFolder,
          repairOrderDetailDeviceInfoHeadLayout, repairOrderDetailDeviceModel,
          repairOrderDetailDeviceModelArrow, repairOrderDetailDeviceModelTag,
          repairOrderDetailDeviceName, repairOrderDetailDeviceNameArrow,
          repairOrderDetailDeviceNameTag, repairOrderDetailExecuteInfoContainer,
          repairOrderDetailExecuteInfoFolder, repairOrderDetailExecuteInfoHeadLayout,
          repairOrderDetailExecutorUploadImageLayout, repairOrderDetailExecutorUploadImageRv,
          repairOrderDetailOperationButton, repairOrderDetailOperationLayout,
          repairOrderDetailOrderCode, repairOrderDetailOrderInfoContainer,
          repairOrderDetailOrderInfoFolder, repairOrderDetailOrderInfoHeadLayout,
          repairOrderDetailPerson, repairOrderDetailPersonArrow, repairOrderDetailPersonLayout,
          repairOrderDetailPersonTag, repairOrderDetailReadCanAssign,
          repairOrderDetailReadCanCheck, repairOrderDetailReadCanEdit,
          repairOrderDetailReadCanExecute, repairOrderDetailReadFunctionLayout,
          repairOrderDetailRemarkTag, repairOrderDetailRepairAdvice,
          repairOrderDetailRepairAdviceLayout, repairOrderDetailRepairDesc,
          repairOrderDetailRepairDescLayout, repairOrderDetailRepairRemark,
          repairOrderDetailRepairRemarkLayout, repairOrderDetailRepairStep,
          repairOrderDetailSolveInfoContainer, repairOrderDetailSolveInfoFolder,
          repairOrderDetailSolveInfoHeadLayout, repairOrderDetailStartPauseButton,
          repairOrderDetailState, repairOrderDetailStepTag, repairOrderDetailSummaryLayout,
          repairOrderDetailSupport, repairOrderDetailSupportArrow, repairOrderDetailSupportTag,
          binding_repairOrderDetailToolBar, repairOrderPauseReason, repairOrderPauseStateLayout);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full
    // package:type/entry name so the message names the view instead of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws at bind time, so a binding with a null @NonNull field is never built; callers see the
    // failure where the layout and this class disagree, not later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
