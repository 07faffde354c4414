/*
 * Collects the views of the activity_multitask_detail layout: a LinearLayout root, eleven
 * TextViews including qty1 to qty5, an ImageView, a RecyclerView, and main_bar held as a
 * CommonToolbarBinding. Both inflate overloads reach bind, which checks fourteen ids one after
 * another and passes the found views to the private constructor in the same order as its
 * parameters. Instances exist only when every id was found; otherwise bind throws a
 * NullPointerException naming the first id that was missing.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivityMultitaskDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayout, so callers get the concrete type without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView add;

  @NonNull
  public final TextView bottomBtn;

  @NonNull
  public final TextView deviceInfo;

  @NonNull
  public final ImageView deviceScan;

  /**
   * Holds the binding made from main_bar, so the toolbar is reached through that object and not as
   * a raw view.
   */
  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final TextView materialInfo;

  @NonNull
  public final TextView procedure;

  /**
   * qty1 to qty5 are five separate TextView fields, each bound from its own id; the code does not
   * group them into a list.
   */
  @NonNull
  public final TextView qty1;

  @NonNull
  public final TextView qty2;

  @NonNull
  public final TextView qty3;

  @NonNull
  public final TextView qty4;

  @NonNull
  public final TextView qty5;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView specification;

  /**
   * The argument order here must match the call in bind exactly; swapping two TextView parameters
   * would still compile but would wire the wrong views.
   */
  private ActivityMultitaskDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView add,
      @NonNull TextView bottomBtn, @NonNull TextView deviceInfo, @NonNull ImageView deviceScan,
      @NonNull CommonToolbarBinding mainBar, @NonNull TextView materialInfo,
      @NonNull TextView procedure, @NonNull TextView qty1, @NonNull TextView qty2,
      @NonNull TextView qty3, @NonNull TextView qty4, @NonNull TextView qty5,
      @NonNull RecyclerView recyclerView, @NonNull TextView specification) {
    this.rootView = rootView;
    this.add = add;
    this.bottomBtn = bottomBtn;
    this.deviceInfo = deviceInfo;
    this.deviceScan = deviceScan;
    this.mainBar = mainBar;
    this.materialInfo = materialInfo;
    this.procedure = procedure;
    this.qty1 = qty1;
    this.qty2 = qty2;
    this.qty3 = qty3;
    this.qty4 = qty4;
    this.qty5 = qty5;
    this.recyclerView = recyclerView;
    this.specification = specification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMultitaskDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMultitaskDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed to the inflater even when attachToParent is set, so the call returns the
    // layout root that bind expects, not the parent.
    View root = inflater.inflate(R.layout.activity_multitask_detail, parent, false);
    // If attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all fourteen ids in a fixed order; the first missing one decides the error. For
   * example, if both qty3 and specification are absent, the break happens at qty3 and only qty3 is
   * reported.
   */
  @NonNull
  public static ActivityMultitaskDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its id can be reported below.
    int id;
    missingId: {
      id = R.id.add;
      TextView add = ViewBindings.findChildViewById(rootView, id);
      if (add == null) {
        break missingId;
      }

      id = R.id.bottom_btn;
      TextView bottomBtn = ViewBindings.findChildViewById(rootView, id);
      if (bottomBtn == null) {
        break missingId;
      }

      id = R.id.device_info;
      TextView deviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (deviceInfo == null) {
        break missingId;
      }

      id = R.id.device_scan;
      ImageView deviceScan = ViewBindings.findChildViewById(rootView, id);
      if (deviceScan == null) {
        break missingId;
      }

      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // Bound as soon as main_bar is found, which is the fifth lookup; the nine lookups after it
      // can still fail and discard this binding.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.material_info;
      TextView materialInfo = ViewBindings.findChildViewById(rootView, id);
      if (materialInfo == null) {
        break missingId;
      }

      id = R.id.procedure;
      TextView procedure = ViewBindings.findChildViewById(rootView, id);
      if (procedure == null) {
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

      id = R.id.qty5;
      TextView qty5 = ViewBindings.findChildViewById(rootView, id);
      if (qty5 == null) {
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

      // The cast needs a LinearLayout root, or it throws ClassCastException; the arguments follow
      // the constructor's parameter order.
      return new ActivityMultitaskDetailBinding((LinearLayout) rootView, add, bottomBtn,
          deviceInfo, deviceScan, binding_mainBar, materialInfo, procedure, qty1, qty2, qty3, qty4,
          qty5, recyclerView, specification);
    }
    // Names the id of the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException carrying the resource name, so the failure points at the
    // layout id rather than at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
