/*
 * Binds the spare-parts in/out detail screen: inflate builds
 * R.layout.activity_spare_parts_enter_and_out_detail and passes the root to bind, which looks up
 * the code, registrant and time text views, a RecyclerView and the toolbar by id. Unlike the
 * ConstraintLayout-rooted bindings, this one expects a LinearLayout root. The toolbar is wrapped
 * in a CommonToolbarBinding, and the first id not found aborts with an exception naming it.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivitySparePartsEnterAndOutDetailBinding implements ViewBinding {
  /**
   * bind casts its argument to LinearLayout, so this binding only fits a layout whose root is a
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView code;

  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView registrant;

  @NonNull
  public final TextView time;

  private ActivitySparePartsEnterAndOutDetailBinding(@NonNull LinearLayout rootView,
      @NonNull TextView code, @NonNull CommonToolbarBinding mainBar,
      @NonNull RecyclerView recyclerView, @NonNull TextView registrant, @NonNull TextView time) {
    this.rootView = rootView;
    this.code = code;
    this.mainBar = mainBar;
    this.recyclerView = recyclerView;
    this.registrant = registrant;
    this.time = time;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySparePartsEnterAndOutDetailBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySparePartsEnterAndOutDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the layout root is what bind receives; with attachToParent
    // true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_spare_parts_enter_and_out_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySparePartsEnterAndOutDetailBinding bind(@NonNull View rootView) {
    int id;
    // The id variable tracks the current lookup, so a break from any step reports that view; for
    // example, if registrant and time are both missing, only registrant is named.
    missingId: {
      id = R.id.code;
      TextView code = ViewBindings.findChildViewById(rootView, id);
      if (code == null) {
        break missingId;
      }

      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // The nested toolbar binding is created before recycler_view, registrant and time are looked
      // up.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.registrant;
      TextView registrant = ViewBindings.findChildViewById(rootView, id);
      if (registrant == null) {
        break missingId;
      }

      id = R.id.time;
      TextView time = ViewBindings.findChildViewById(rootView, id);
      if (time == null) {
        break missingId;
      }

      // The cast to LinearLayout throws ClassCastException if the root has another type.
      return new ActivitySparePartsEnterAndOutDetailBinding((LinearLayout) rootView, code,
          binding_mainBar, recyclerView, registrant, time);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
