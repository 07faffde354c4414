/*
 * Gives typed access to the views of R.layout.activity_repair_order_detail. inflate builds the
 * view tree from that layout resource and hands its root to bind. bind looks up 81 descendant
 * views by id in a fixed order and passes them to the private constructor, which stores them in
 * public final fields beside the root. If a lookup finds nothing, bind throws a
 * NullPointerException naming that id instead of returning an instance. The toolbar is kept as a
 * nested CommonToolbarBinding rather than as a view, and no text, listeners or visibility are set
 * here; callers do all of that through the fields.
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
 * Each instance is tied to the one view tree it was bound from, so a second inflate produces a
 * separate tree with its own set of references. Implementing ViewBinding lets generic code reach
 * the root through getRoot without knowing the concrete field list.
 */
public final class ActivityRepairOrderDetailBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the view it receives to that type. It is kept
   * private and reached only through getRoot, so callers can read it but never replace it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is final and is assigned once, in the constructor, from a lookup that
   * bind has already checked for null, so callers can use it without a null check. Declared types
   * must match the widgets in the layout. bind assigns each lookup result to a variable of the
   * field's type, so a mismatch surfaces as a ClassCastException while binding, not later.
   */
  @NonNull
  public final TextView repairOrderDetailAdviceTag;

  /**
   * The two assignment-unit RadioButtons are stored as independent fields. Nothing in this class
   * links their checked states; any such link comes from the layout or from calling code.
   */
  @NonNull
  public final RadioButton repairOrderDetailAssignUnitDepartment;

  @NonNull
  public final RadioButton repairOrderDetailAssignUnitPerson;

  /**
   * The creator and executor image sections each pair a LinearLayout with a RecyclerView. The
   * container and the list are separate lookups, so hiding the container does not clear or detach
   * the list inside it.
   */
  @NonNull
  public final LinearLayout repairOrderDetailCreatorUploadImageLayout;

  /**
   * A RecyclerView shows no items until a caller gives it a layout manager and an adapter. This
   * binding supplies neither, only the reference.
   */
  @NonNull
  public final RecyclerView repairOrderDetailCreatorUploadImageRv;

  /**
   * Fields whose names share a stem and differ by an Arrow or Tag suffix, as with deadline here,
   * are separate views with separate ids. Setting text or visibility on one leaves the others
   * unchanged, so a caller must update each one it needs.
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
   * Container fields typed as ConstraintLayout give one handle for the whole group. Setting
   * visibility on the container affects all of its children at once, without touching each child
   * field.
   */
  @NonNull
  public final ConstraintLayout repairOrderDetailDepartmentLayout;

  @NonNull
  public final TextView repairOrderDetailDepartmentTag;

  @NonNull
  public final TextView repairOrderDetailDescTag;

  @NonNull
  public final ImageView repairOrderDetailDescTemplateArrow;

  @NonNull
  public final TextView repairOrderDetailDeviceCode;

  @NonNull
  public final ImageView repairOrderDetailDeviceCodeArrow;

  @NonNull
  public final TextView repairOrderDetailDeviceCodeTag;

  /**
   * The Container, Folder and HeadLayout triples recur for device, execute, order and solve info.
   * bind looks up each member individually, so removing any one of them from the layout makes
   * binding fail even if the other two remain.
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
  public final TextView repairOrderDetailErrorCodeTag;

  @NonNull
  public final LinearLayout repairOrderDetailExecuteInfoContainer;

  @NonNull
  public final TextView repairOrderDetailExecuteInfoFolder;

  @NonNull
  public final LinearLayout repairOrderDetailExecuteInfoHeadLayout;

  @NonNull
  public final LinearLayout repairOrderDetailExecutorUploadImageLayout;

  @NonNull
  public final RecyclerView repairOrderDetailExecutorUploadImageRv;

  /**
   * The three level TextViews are separate fields rather than an array or list. Code that treats
   * them as a set has to name all three explicitly.
   */
  @NonNull
  public final TextView repairOrderDetailLevel1;

  @NonNull
  public final TextView repairOrderDetailLevel2;

  @NonNull
  public final TextView repairOrderDetailLevel3;

  @NonNull
  public final TextView repairOrderDetailNeedStop;

  /**
   * The second RadioButton pair is stored the same way as the assignment pair. Checking one does
   * not uncheck the other through anything in this class.
   */
  @NonNull
  public final RadioButton repairOrderDetailNeedStopNo;

  @NonNull
  public final RadioButton repairOrderDetailNeedStopYes;

  /**
   * Typed as TextView even though the name says button, so only TextView methods are reachable
   * through this field. Clicks do nothing until a caller attaches a listener.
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
   * The four read-can views are plain TextViews with no state of their own here. Whatever they
   * display is set by callers after binding.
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
   * The advice, error-code, remark and step fields are EditTexts. getText returns whatever the
   * widget holds at the moment of the call, so a value read earlier does not follow later edits.
   */
  @NonNull
  public final EditText repairOrderDetailRepairAdvice;

  @NonNull
  public final ConstraintLayout repairOrderDetailRepairAdviceLayout;

  /**
   * Typed as TextView, not EditText, unlike the advice and error-code fields around it. Code that
   * needs EditText-specific methods on this view would not compile against this field.
   */
  @NonNull
  public final TextView repairOrderDetailRepairDesc;

  @NonNull
  public final ConstraintLayout repairOrderDetailRepairDescLayout;

  @NonNull
  public final EditText repairOrderDetailRepairErrorCode;

  @NonNull
  public final ConstraintLayout repairOrderDetailRepairErrorCodeLayout;

  @NonNull
  public final ConstraintLayout repairOrderDetailRepairLevelLayout;

  @NonNull
  public final EditText repairOrderDetailRepairRemark;

  @NonNull
  public final ConstraintLayout repairOrderDetailRepairRemarkLayout;

  @NonNull
  public final EditText repairOrderDetailRepairStep;

  @NonNull
  public final ImageView repairOrderDetailRepairTemplateArrow;

  @NonNull
  public final ConstraintLayout repairOrderDetailRepairTemplateLayout;

  @NonNull
  public final TextView repairOrderDetailRepairTemplateTag;

  @NonNull
  public final LinearLayout repairOrderDetailSolveInfoContainer;

  @NonNull
  public final TextView repairOrderDetailSolveInfoFolder;

  @NonNull
  public final LinearLayout repairOrderDetailSolveInfoHeadLayout;

  @NonNull
  public final TextView repairOrderDetailStartPauseButton;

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

  @NonNull
  public final TextView repairOrderDetailTemplate;

  /**
   * Holds a nested binding object, not a View. It is built by CommonToolbarBinding.bind from the
   * toolbar's root view, and the toolbar's inner views are reached through this object's own
   * fields.
   */
  @NonNull
  public final CommonToolbarBinding repairOrderDetailToolBar;

  @NonNull
  public final TextView repairOrderPauseReason;

  @NonNull
  public final LinearLayout repairOrderPauseStateLayout;

  /**
   * Private, so bind is the only way to create an instance. It copies references into fields and
   * performs no checks, relying on bind to have rejected null lookups first. Parameter order must
   * match the argument list in bind position for position. Many neighbouring parameters share a
   * type, so a swapped pair would still compile but would wire the wrong view to a field.
   */
  private ActivityRepairOrderDetailBinding(
      @NonNull ConstraintLayout rootView,
      @NonNull TextView repairOrderDetailAdviceTag,
      @NonNull RadioButton repairOrderDetailAssignUnitDepartment,
      @NonNull RadioButton repairOrderDetailAssignUnitPerson,
      @NonNull LinearLayout repairOrderDetailCreatorUploadImageLayout,
      @NonNull RecyclerView repairOrderDetailCreatorUploadImageRv,
      @NonNull TextView repairOrderDetailDeadline,
      @NonNull ImageView repairOrderDetailDeadlineArrow,
      @NonNull TextView repairOrderDetailDeadlineTag,
      @NonNull TextView repairOrderDetailDepartment,
      @NonNull ImageView repairOrderDetailDepartmentArrow,
      @NonNull ConstraintLayout repairOrderDetailDepartmentLayout,
      @NonNull TextView repairOrderDetailDepartmentTag,
      @NonNull TextView repairOrderDetailDescTag,
      @NonNull ImageView repairOrderDetailDescTemplateArrow,
      @NonNull TextView repairOrderDetailDeviceCode,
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
      @NonNull TextView repairOrderDetailErrorCodeTag,
      @NonNull LinearLayout repairOrderDetailExecuteInfoContainer,
      @NonNull TextView repairOrderDetailExecuteInfoFolder,
      @NonNull LinearLayout repairOrderDetailExecuteInfoHeadLayout,
      @NonNull LinearLayout repairOrderDetailExecutorUploadImageLayout,
      @NonNull RecyclerView repairOrderDetailExecutorUploadImageRv,
      @NonNull TextView repairOrderDetailLevel1,
      @NonNull TextView repairOrderDetailLevel2,
      @NonNull TextView repairOrderDetailLevel3,
      @NonNull TextView repairOrderDetailNeedStop,
      @NonNull RadioButton repairOrderDetailNeedStopNo,
      @NonNull RadioButton repairOrderDetailNeedStopYes,
      @NonNull TextView repairOrderDetailOperationButton,
      @NonNull LinearLayout repairOrderDetailOperationLayout,
      @NonNull TextView repairOrderDetailOrderCode,
      @NonNull LinearLayout repairOrderDetailOrderInfoContainer,
      @NonNull TextView repairOrderDetailOrderInfoFolder,
      @NonNull LinearLayout repairOrderDetailOrderInfoHeadLayout,
      @NonNull TextView repairOrderDetailPerson,
      @NonNull ImageView repairOrderDetailPersonArrow,
      @NonNull ConstraintLayout repairOrderDetailPersonLayout,
      @NonNull TextView repairOrderDetailPersonTag,
      @NonNull TextView repairOrderDetailReadCanAssign,
      @NonNull TextView repairOrderDetailReadCanCheck,
      @NonNull TextView repairOrderDetailReadCanEdit,
      @NonNull TextView repairOrderDetailReadCanExecute,
      @NonNull LinearLayout repairOrderDetailReadFunctionLayout,
      @NonNull TextView repairOrderDetailRemarkTag,
      @NonNull EditText repairOrderDetailRepairAdvice,
      @NonNull ConstraintLayout repairOrderDetailRepairAdviceLayout,
      @NonNull TextView repairOrderDetailRepairDesc,
      @NonNull ConstraintLayout repairOrderDetailRepairDescLayout,
      @NonNull EditText repairOrderDetailRepairErrorCode,
      @NonNull ConstraintLayout repairOrderDetailRepairErrorCodeLayout,
      @NonNull ConstraintLayout repairOrderDetailRepairLevelLayout,
      @NonNull EditText repairOrderDetailRepairRemark,
      @NonNull ConstraintLayout repairOrderDetailRepairRemarkLayout,
      @NonNull EditText repairOrderDetailRepairStep,
      @NonNull ImageView repairOrderDetailRepairTemplateArrow,
      @NonNull ConstraintLayout repairOrderDetailRepairTemplateLayout,
      @NonNull TextView repairOrderDetailRepairTemplateTag,
      @NonNull LinearLayout repairOrderDetailSolveInfoContainer,
      @NonNull TextView repairOrderDetailSolveInfoFolder,
      @NonNull LinearLayout repairOrderDetailSolveInfoHeadLayout,
      @NonNull TextView repairOrderDetailStartPauseButton,
      @NonNull TextView repairOrderDetailState,
      @NonNull TextView repairOrderDetailStepTag,
      @NonNull LinearLayout repairOrderDetailSummaryLayout,
      @NonNull TextView repairOrderDetailSupport,
      @NonNull ImageView repairOrderDetailSupportArrow,
      @NonNull TextView repairOrderDetailSupportTag,
      @NonNull TextView repairOrderDetailTemplate,
      @NonNull CommonToolbarBinding repairOrderDetailToolBar,
      @NonNull TextView repairOrderPauseReason,
      @NonNull LinearLayout repairOrderPauseStateLayout) {
    // This is the same object that was passed to bind, already cast to ConstraintLayout there.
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
    this.repairOrderDetailDescTemplateArrow = repairOrderDetailDescTemplateArrow;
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
    this.repairOrderDetailErrorCodeTag = repairOrderDetailErrorCodeTag;
    this.repairOrderDetailExecuteInfoContainer = repairOrderDetailExecuteInfoContainer;
    this.repairOrderDetailExecuteInfoFolder = repairOrderDetailExecuteInfoFolder;
    this.repairOrderDetailExecuteInfoHeadLayout = repairOrderDetailExecuteInfoHeadLayout;
    this.repairOrderDetailExecutorUploadImageLayout = repairOrderDetailExecutorUploadImageLayout;
    this.repairOrderDetailExecutorUploadImageRv = repairOrderDetailExecutorUploadImageRv;
    this.repairOrderDetailLevel1 = repairOrderDetailLevel1;
    this.repairOrderDetailLevel2 = repairOrderDetailLevel2;
    this.repairOrderDetailLevel3 = repairOrderDetailLevel3;
    this.repairOrderDetailNeedStop = repairOrderDetailNeedStop;
    this.repairOrderDetailNeedStopNo = repairOrderDetailNeedStopNo;
    this.repairOrderDetailNeedStopYes = repairOrderDetailNeedStopYes;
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
    this.repairOrderDetailRepairErrorCode = repairOrderDetailRepairErrorCode;
    this.repairOrderDetailRepairErrorCodeLayout = repairOrderDetailRepairErrorCodeLayout;
    this.repairOrderDetailRepairLevelLayout = repairOrderDetailRepairLevelLayout;
    this.repairOrderDetailRepairRemark = repairOrderDetailRepairRemark;
    this.repairOrderDetailRepairRemarkLayout = repairOrderDetailRepairRemarkLayout;
    this.repairOrderDetailRepairStep = repairOrderDetailRepairStep;
    this.repairOrderDetailRepairTemplateArrow = repairOrderDetailRepairTemplateArrow;
    this.repairOrderDetailRepairTemplateLayout = repairOrderDetailRepairTemplateLayout;
    this.repairOrderDetailRepairTemplateTag = repairOrderDetailRepairTemplateTag;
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
    this.repairOrderDetailTemplate = repairOrderDetailTemplate;
    // The nested toolbar binding is stored, not the toolbar view itself.
    this.repairOrderDetailToolBar = repairOrderDetailToolBar;
    this.repairOrderPauseReason = repairOrderPauseReason;
    this.repairOrderPauseStateLayout = repairOrderPauseStateLayout;
  }

  /**
   * Returns the root stored at construction. Every other field of this binding is a descendant of
   * it, because bind searches only below this view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent container. LayoutInflater then gives the root no layout parameters, so
   * layout_width and layout_height on the layout's root element take effect only when some
   * container later supplies parameters.
   */
  @NonNull
  public static ActivityRepairOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates without attaching, then attaches by addView if asked. This way the inflated
   * root is the value handed to bind in both cases. With a non-null parent and attachToParent
   * false, the parent only supplies layout parameters for the root. Precondition: attachToParent
   * true requires a non-null parent, because parent.addView is then called directly.
   */
  @NonNull
  public static ActivityRepairOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false here matters. With true, LayoutInflater returns the parent instead of the inflated
    // root, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_repair_order_detail, parent, false);
    // Example: inflate(inflater, container, true) uses container for layout parameters, adds the
    // root as container's last child, then binds. inflate(inflater, null, true) reaches
    // parent.addView with a null parent and fails with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so the root may already sit in the parent's hierarchy by now.
    // bind searches only below the root, so other children of the parent are never matched.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not only one produced by inflate, so callers that inflate
   * the layout another way can call this directly. It never returns null: the caller gets either a
   * complete binding or an exception.
   */
  @NonNull
  public static ActivityRepairOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be named in the exception.
    int id;
    // The labeled block gives all 81 lookups one shared exit. A break skips the return at the end
    // and falls through to the throw below, with id still holding the lookup that failed. Lookups
    // run in alphabetical order of id name, so when several views are missing only the first in
    // that order is reported. Example: if both repair_order_detail_deadline and
    // repair_order_detail_state are absent, the deadline check breaks first and the message names
    // the deadline id.
    missingId: {
      id = R.id.repair_order_detail_advice_tag;
      // findChildViewById searches the descendants of rootView, skipping rootView itself. Its
      // result is assigned straight to a TextView variable, so a view with this id but a different
      // type fails here with a ClassCastException instead of reaching the null check.
      TextView repairOrderDetailAdviceTag = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailAdviceTag == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_assign_unit_department;
      // RadioButton lookups work the same way, with the cast to RadioButton checked as the result
      // is assigned. A null result breaks out with id set to this radio button's resource id.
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
      // The RecyclerView is returned exactly as the layout created it. This method attaches no
      // adapter or layout manager.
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
      // A container lookup returns only the container. Its children are found by their own
      // lookups, so each nested view still needs its own id in the layout.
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

      id = R.id.repair_order_detail_desc_template_arrow;
      ImageView repairOrderDetailDescTemplateArrow = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailDescTemplateArrow == null) {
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

      id = R.id.repair_order_detail_error_code_tag;
      TextView repairOrderDetailErrorCodeTag = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailErrorCodeTag == null) {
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

      id = R.id.repair_order_detail_level1;
      TextView repairOrderDetailLevel1 = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailLevel1 == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_level2;
      TextView repairOrderDetailLevel2 = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailLevel2 == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_level3;
      TextView repairOrderDetailLevel3 = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailLevel3 == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_need_stop;
      TextView repairOrderDetailNeedStop = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailNeedStop == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_need_stop_no;
      RadioButton repairOrderDetailNeedStopNo = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailNeedStopNo == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_need_stop_yes;
      RadioButton repairOrderDetailNeedStopYes = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailNeedStopYes == null) {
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
      // The EditText is bound with whatever text the layout gave it. This method neither clears
      // nor sets its content.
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
      TextView repairOrderDetailRepairDesc = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailRepairDesc == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_repair_desc_layout;
      ConstraintLayout repairOrderDetailRepairDescLayout = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailRepairDescLayout == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_repair_error_code;
      EditText repairOrderDetailRepairErrorCode = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailRepairErrorCode == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_repair_error_code_layout;
      ConstraintLayout repairOrderDetailRepairErrorCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailRepairErrorCodeLayout == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_repair_level_layout;
      ConstraintLayout repairOrderDetailRepairLevelLayout = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailRepairLevelLayout == null) {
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

      id = R.id.repair_order_detail_repair_template_arrow;
      ImageView repairOrderDetailRepairTemplateArrow = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailRepairTemplateArrow == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_repair_template_layout;
      ConstraintLayout repairOrderDetailRepairTemplateLayout = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailRepairTemplateLayout == null) {
        break missingId;
      }

      id = R.id.repair_order_detail_repair_template_tag;
      TextView repairOrderDetailRepairTemplateTag = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailRepairTemplateTag == null) {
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

      id = R.id.repair_order_detail_template;
      TextView repairOrderDetailTemplate = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailTemplate == null) {
        break missingId;
      }

      // The toolbar is fetched as a plain View because the nested binding's bind takes the
      // toolbar's root view, not a typed widget. The null check here covers only that root view.
      id = R.id.repair_order_detail_tool_bar;
      View repairOrderDetailToolBar = ViewBindings.findChildViewById(rootView, id);
      if (repairOrderDetailToolBar == null) {
        break missingId;
      }
      // Delegates to the toolbar's own bind with the toolbar root. An exception thrown inside that
      // call is not caught by this block, so it leaves this method directly, not through the throw
      // below, and id plays no part in its message.
      CommonToolbarBinding binding_repairOrderDetailToolBar = CommonToolbarBinding.bind(repairOrderDetailToolBar);

      // The last two lookups use ids with the repair_order_pause prefix. They come after every
      // repair_order_detail id because the lookups follow alphabetical order of id name.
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

      // Reached only when all 81 lookups returned non-null. The cast of rootView to
      // ConstraintLayout happens here, after the searches, so a root of another type is caught
      // only once every child has been found, and then as a ClassCastException rather than the
      // missing-view exception. Arguments must line up with the constructor's parameter order.
      return new ActivityRepairOrderDetailBinding((ConstraintLayout) rootView,
          repairOrderDetailAdviceTag, repairOrderDetailAssignUnitDepartment,
          repairOrderDetailAssignUnitPerson, repairOrderDetailCreatorUploadImageLayout,
          repairOrderDetailCreatorUploadImageRv, repairOrderDetailDeadline,
          repairOrderDetailDeadlineArrow, repairOrderDetailDeadlineTag, repairOrderDetailDepartment,
          repairOrderDetailDepartmentArrow, repairOrderDetailDepartmentLayout,
          repairOrderDetailDepartmentTag, repairOrderDetailDescTag,
          repairOrderDetailDescTemplateArrow, repairOrderDetailDeviceCode,
          repairOrderDetailDeviceCodeArrow, repairOrderDetailDeviceCodeTag,
          repairOrderDetailDeviceInfoContainer, repairOrderDetailDeviceInfoFolder,
          repairOrderDetailDeviceInfoHeadLayout, repairOrderDetailDeviceModel,
          repairOrderDetailDeviceModelArrow, repairOrderDetailDeviceModelTag,
          repairOrderDetailDeviceName, repairOrderDetailDeviceNameArrow,
          repairOrderDetailDeviceNameTag, repairOrderDetailErrorCodeTag,
          repairOrderDetailExecuteInfoContainer, repairOrderDetailExecuteInfoFolder,
          repairOrderDetailExecuteInfoHeadLayout, repairOrderDetailExecutorUploadImageLayout,
          repairOrderDetailExecutorUploadImageRv, repairOrderDetailLevel1,
          repairOrderDetailLevel2, repairOrderDetailLevel3, repairOrderDetailNeedStop,
          repairOrderDetailNeedStopNo, repairOrderDetailNeedStopYes, repairOrderDetailOperationButton,
          repairOrderDetailOperationLayout, repairOrderDetailOrderCode,
          repairOrderDetailOrderInfoContainer, repairOrderDetailOrderInfoFolder,
          repairOrderDetailOrderInfoHeadLayout, repairOrderDetailPerson,
          repairOrderDetailPersonArrow, repairOrderDetailPersonLayout, repairOrderDetailPersonTag,
          repairOrderDetailReadCanAssign, repairOrderDetailReadCanCheck,
          repairOrderDetailReadCanEdit, repairOrderDetailReadCanExecute,
          repairOrderDetailReadFunctionLayout, repairOrderDetailRemarkTag,
          repairOrderDetailRepairAdvice, repairOrderDetailRepairAdviceLayout,
          repairOrderDetailRepairDesc, repairOrderDetailRepairDescLayout,
          repairOrderDetailRepairErrorCode, repairOrderDetailRepairErrorCodeLayout,
          repairOrderDetailRepairLevelLayout, repairOrderDetailRepairRemark,
          repairOrderDetailRepairRemarkLayout, repairOrderDetailRepairStep,
          repairOrderDetailRepairTemplateArrow, repairOrderDetailRepairTemplateLayout,
          repairOrderDetailRepairTemplateTag, repairOrderDetailSolveInfoContainer,
          repairOrderDetailSolveInfoFolder, repairOrderDetailSolveInfoHeadLayout,
          repairOrderDetailStartPauseButton, repairOrderDetailState, repairOrderDetailStepTag,
          repairOrderDetailSummaryLayout, repairOrderDetailSupport, repairOrderDetailSupportArrow,
          repairOrderDetailSupportTag, repairOrderDetailTemplate, binding_repairOrderDetailToolBar,
          repairOrderPauseReason, repairOrderPauseStateLayout);
    }
    // Reached only through a break. id then holds the resource id of the failing lookup, and
    // getResourceName turns it into the package:type/entry form, for example
    // <package>:id/repair_order_detail_deadline.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends in this same exception type, whichever lookup failed. Only the
    // resolved name in the message tells the cases apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
