/*
 * Holds typed references to the views of the activity_new_qc_task_detail layout, so callers reach
 * each one as a field instead of looking ids up one by one. Callers either use one of the two
 * inflate methods, which both end in bind, or call bind on a root that is already inflated. bind
 * looks up every required child by id in a fixed order and builds the object only when all of them
 * are found. The include with id main_bar is wrapped in its own CommonToolbarBinding, so its
 * children are reached through mainBar. Once built, the object holds only final references and
 * keeps no other state.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;
import com.veldevel.neteasevisualization.util.MyInputItemView;
import com.veldevel.neteasevisualization.util.MyItemView;

@SuppressWarnings("all")
public final class ActivityNewQcTaskDetailBinding implements ViewBinding {
  /**
   * Backs getRoot(). bind sets the public rootView field from the same root object, so both names
   * refer to one view; the underscore is needed because Java fields cannot share a name.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final MyInputItemView actualQcQuantityItem;

  @NonNull
  public final TextView add1;

  @NonNull
  public final TextView add2;

  @NonNull
  public final ImageView addImage;

  @NonNull
  public final MyItemView amount;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final MyItemView concessionCountItem;

  @NonNull
  public final MyItemView createPerson;

  @NonNull
  public final MyItemView deviceItem;

  @NonNull
  public final RecyclerView fileRecyclerView;

  @NonNull
  public final TextView fold1;

  @NonNull
  public final TextView fold2;

  @NonNull
  public final TextView headerTitle;

  @NonNull
  public final LinearLayout infoView1;

  @NonNull
  public final LinearLayout infoView2;

  @NonNull
  public final LinearLayout infoView3;

  @NonNull
  public final LinearLayout listView1;

  @NonNull
  public final LinearLayout listView2;

  /**
   * A nested binding, not a plain view: bind wraps the included layout found under main_bar, and
   * the toolbar's own child views are read through this object's fields.
   */
  @NonNull
  public final CommonToolbarBinding mainBar;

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

  /**
   * bind looks up this group and the yes and no buttons separately and does not check that the
   * buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final MyItemView reworkCountItem;

  /**
   * Refers to the same ConstraintLayout that getRoot() returns, because bind passes that one root
   * object for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView saveButton;

  @NonNull
  public final MyItemView scrappedCountItem;

  @NonNull
  public final TextView sopButton;

  @NonNull
  public final MyItemView specification;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final MyInputItemView unqualifiedQuantityItem;

  @NonNull
  public final RadioButton yes;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   * The constructor stores each argument as it is and adds no checks of its own.
   */
  private ActivityNewQcTaskDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull MyInputItemView actualQcQuantityItem, @NonNull TextView add1,
      @NonNull TextView add2, @NonNull ImageView addImage, @NonNull MyItemView amount,
      @NonNull LinearLayout bottomView, @NonNull MyItemView concessionCountItem,
      @NonNull MyItemView createPerson, @NonNull MyItemView deviceItem,
      @NonNull RecyclerView fileRecyclerView, @NonNull TextView fold1, @NonNull TextView fold2,
      @NonNull TextView headerTitle, @NonNull LinearLayout infoView1,
      @NonNull LinearLayout infoView2, @NonNull LinearLayout infoView3,
      @NonNull LinearLayout listView1, @NonNull LinearLayout listView2,
      @NonNull CommonToolbarBinding mainBar, @NonNull MyItemView materialItem,
      @NonNull RadioButton no, @NonNull MyItemView orderCodeItem,
      @NonNull MyItemView procedureItem, @NonNull MyItemView qcQuantityItem,
      @NonNull MyItemView qcTypeItem, @NonNull MyItemView qcUserItem,
      @NonNull RadioGroup radioGroup, @NonNull RecyclerView recyclerView1,
      @NonNull RecyclerView recyclerView2, @NonNull MyItemView reworkCountItem,
      @NonNull ConstraintLayout rootView2, @NonNull TextView saveButton,
      @NonNull MyItemView scrappedCountItem, @NonNull TextView sopButton,
      @NonNull MyItemView specification, @NonNull TextView submitButton,
      @NonNull MyInputItemView unqualifiedQuantityItem, @NonNull RadioButton yes) {
    this.rootView_ = rootView;
    this.actualQcQuantityItem = actualQcQuantityItem;
    this.add1 = add1;
    this.add2 = add2;
    this.addImage = addImage;
    this.amount = amount;
    this.bottomView = bottomView;
    this.concessionCountItem = concessionCountItem;
    this.createPerson = createPerson;
    this.deviceItem = deviceItem;
    this.fileRecyclerView = fileRecyclerView;
    this.fold1 = fold1;
    this.fold2 = fold2;
    this.headerTitle = headerTitle;
    this.infoView1 = infoView1;
    this.infoView2 = infoView2;
    this.infoView3 = infoView3;
    this.listView1 = listView1;
    this.listView2 = listView2;
    this.mainBar = mainBar;
    this.materialItem = materialItem;
    this.no = no;
    this.orderCodeItem = orderCodeItem;
    this.procedureItem = procedureItem;
    this.qcQuantityItem = qcQuantityItem;
    this.qcTypeItem = qcTypeItem;
    this.qcUserItem = qcUserItem;
    this.radioGroup = radioGroup;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.reworkCountItem = reworkCountItem;
    this.rootView = rootView2;
    this.saveButton = saveButton;
    this.scrappedCountItem = scrappedCountItem;
    this.sopButton = sopButton;
    this.specification = specification;
    this.submitButton = submitButton;
    this.unqualifiedQuantityItem = unqualifiedQuantityItem;
    this.yes = yes;
  }

  /**
   * Returns the top view of the layout, which is the exact view bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  /**
   * With no parent, LayoutInflater ignores the layout_ attributes on the XML root and attaches
   * nothing. The caller must place the returned root in a container itself.
   */
  @NonNull
  public static ActivityNewQcTaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewQcTaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is fixed at false lets the inflater build the root's
    // LayoutParams for that parent without adding the root to it yet.
    View root = inflater.inflate(R.layout.activity_new_qc_task_detail, parent, false);
    // Attaching happens here through addView rather than inside inflate. If attachToParent is true
    // and parent is null, this line throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view, but the root must be a ConstraintLayout and must contain every listed id
   * among its descendants. Otherwise the method throws, so it never returns a partly filled
   * binding.
   */
  @NonNull
  public static ActivityNewQcTaskDetailBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Labeled block: a failed lookup breaks past the return and lands on the throw below. Lookups
    // run in the order written here, so only the first missing id is ever reported.
    missingId: {
      // id is set before each search, so after a break it still names the view that was not found.
      id = R.id.actual_qc_quantity_item;
      // ViewBindings.findChildViewById searches only the descendants of the root, never the root
      // itself, and returns null when nothing matches; the assignment then infers the declared
      // view type.
      MyInputItemView actualQcQuantityItem = ViewBindings.findChildViewById(rootView, id);
      if (actualQcQuantityItem == null) {
        break missingId;
      }

      id = R.id.add1;
      TextView add1 = ViewBindings.findChildViewById(rootView, id);
      if (add1 == null) {
        break missingId;
      }

      id = R.id.add2;
      TextView add2 = ViewBindings.findChildViewById(rootView, id);
      if (add2 == null) {
        break missingId;
      }

      id = R.id.add_image;
      ImageView addImage = ViewBindings.findChildViewById(rootView, id);
      if (addImage == null) {
        break missingId;
      }

      id = R.id.amount;
      MyItemView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.concession_count_item;
      MyItemView concessionCountItem = ViewBindings.findChildViewById(rootView, id);
      if (concessionCountItem == null) {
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

      id = R.id.file_recycler_view;
      RecyclerView fileRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (fileRecyclerView == null) {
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

      id = R.id.header_title;
      TextView headerTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerTitle == null) {
        break missingId;
      }

      id = R.id.info_view1;
      LinearLayout infoView1 = ViewBindings.findChildViewById(rootView, id);
      if (infoView1 == null) {
        break missingId;
      }

      id = R.id.info_view2;
      LinearLayout infoView2 = ViewBindings.findChildViewById(rootView, id);
      if (infoView2 == null) {
        break missingId;
      }

      id = R.id.info_view3;
      LinearLayout infoView3 = ViewBindings.findChildViewById(rootView, id);
      if (infoView3 == null) {
        break missingId;
      }

      id = R.id.list_view1;
      LinearLayout listView1 = ViewBindings.findChildViewById(rootView, id);
      if (listView1 == null) {
        break missingId;
      }

      id = R.id.list_view2;
      LinearLayout listView2 = ViewBindings.findChildViewById(rootView, id);
      if (listView2 == null) {
        break missingId;
      }

      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // The included view is found as a plain View first, then bound as its own subtree. The
      // include's root must keep id main_bar for the lookup above to succeed.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.material_item;
      MyItemView materialItem = ViewBindings.findChildViewById(rootView, id);
      if (materialItem == null) {
        break missingId;
      }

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

      id = R.id.radio_group;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.recycler_view1;
      RecyclerView recyclerView1 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.rework_count_item;
      MyItemView reworkCountItem = ViewBindings.findChildViewById(rootView, id);
      if (reworkCountItem == null) {
        break missingId;
      }

      // The root becomes the rootView field by a cast rather than by a lookup, because
      // findChildViewById skips the root. If the root is not a ConstraintLayout, this cast throws
      // ClassCastException before the later ids are checked.
      ConstraintLayout rootView2 = (ConstraintLayout) rootView;

      id = R.id.save_button;
      TextView saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scrapped_count_item;
      MyItemView scrappedCountItem = ViewBindings.findChildViewById(rootView, id);
      if (scrappedCountItem == null) {
        break missingId;
      }

      id = R.id.sop_button;
      TextView sopButton = ViewBindings.findChildViewById(rootView, id);
      if (sopButton == null) {
        break missingId;
      }

      id = R.id.specification;
      MyItemView specification = ViewBindings.findChildViewById(rootView, id);
      if (specification == null) {
        break missingId;
      }

      id = R.id.submit_button;
      TextView submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      id = R.id.unqualified_quantity_item;
      MyInputItemView unqualifiedQuantityItem = ViewBindings.findChildViewById(rootView, id);
      if (unqualifiedQuantityItem == null) {
        break missingId;
      }

      id = R.id.yes;
      RadioButton yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded, so each @NonNull field holds a real view. The
      // root is cast again for the first argument, so getRoot() and rootView end up as one object.
      return new ActivityNewQcTaskDetailBinding((ConstraintLayout) rootView, actualQcQuantityItem,
          add1, add2, addImage, amount, bottomView, concessionCountItem, createPerson, deviceItem,
          fileRecyclerView, fold1, fold2, headerTitle, infoView1, infoView2, infoView3, listView1,
          listView2, binding_mainBar, materialItem, no, orderCodeItem, procedureItem,
          qcQuantityItem, qcTypeItem, qcUserItem, radioGroup, recyclerView1, recyclerView2,
          reworkCountItem, rootView2, saveButton, scrappedCountItem, sopButton, specification,
          submitButton, unqualifiedQuantityItem, yes);
    }
    // Turns the numeric id into its full resource name in the package:type/entry form. For
    // example, a missing add2 gives a name ending in :id/add2, so the message shows a readable
    // name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Both inflate methods pass this exception on to their caller. A layout that drops or renames
    // any listed id therefore fails as soon as it is bound, rather than later when the field is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
