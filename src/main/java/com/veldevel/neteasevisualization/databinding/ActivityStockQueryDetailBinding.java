/*
 * Holds typed references to the views of the stock-query detail screen, so callers never look
 * children up by id themselves. Callers get an instance either through inflate, which builds the
 * layout and passes its root to bind, or by calling bind on a root they inflated already. bind
 * resolves each required child in a fixed order and fails on the first absent one, naming its
 * resource. The included toolbar is exposed as its own nested binding rather than a raw view, and
 * getRoot returns the top-level ConstraintLayout for use as the screen's content.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivityStockQueryDetailBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, the single accessor the ViewBinding interface
   * asks for.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout bottomView;

  @NonNull
  public final LinearLayout headerView;

  @NonNull
  public final LinearLayout infoBar;

  /**
   * Not a view but the binding of the included toolbar layout, built in bind from the view found
   * under main_bar.
   */
  @NonNull
  public final CommonToolbarBinding mainBar;

  @NonNull
  public final TextView materialCode;

  @NonNull
  public final TextView materialName;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView stockIn;

  @NonNull
  public final TextView stockOut;

  @NonNull
  public final TextView totalNum;

  /**
   * Private so that instances only come out of bind, which has already confirmed that every
   * argument was found.
   */
  private ActivityStockQueryDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout bottomView, @NonNull LinearLayout headerView,
      @NonNull LinearLayout infoBar, @NonNull CommonToolbarBinding mainBar,
      @NonNull TextView materialCode, @NonNull TextView materialName,
      @NonNull RecyclerView recyclerView, @NonNull TextView stockIn, @NonNull TextView stockOut,
      @NonNull TextView totalNum) {
    this.rootView = rootView;
    this.bottomView = bottomView;
    this.headerView = headerView;
    this.infoBar = infoBar;
    this.mainBar = mainBar;
    this.materialCode = materialCode;
    this.materialName = materialName;
    this.recyclerView = recyclerView;
    this.stockIn = stockIn;
    this.stockOut = stockOut;
    this.totalNum = totalNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStockQueryDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStockQueryDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the parent only supplies layout parameters; attaching
    // is done by hand below, which lets bind receive the layout root itself in both cases.
    View root = inflater.inflate(R.layout.activity_stock_query_detail, parent, false);
    // When attachToParent is true the parent must be non-null, because it is dereferenced on the
    // next line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStockQueryDetailBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: a missing view breaks out with id still holding that view's resource id,
    // which skips the successful return at the end.
    missingId: {
      // Each id is assigned before its lookup. For example, if bottom_view is found but
      // header_view is not, id equals R.id.header_view at the break, and the ids after it are
      // never checked.
      id = R.id.bottom_view;
      LinearLayout bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }

      id = R.id.header_view;
      LinearLayout headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.info_bar;
      LinearLayout infoBar = ViewBindings.findChildViewById(rootView, id);
      if (infoBar == null) {
        break missingId;
      }

      id = R.id.main_bar;
      View mainBar = ViewBindings.findChildViewById(rootView, id);
      if (mainBar == null) {
        break missingId;
      }
      // The toolbar is first located as a plain View, then wrapped in its own binding, which
      // resolves the toolbar's inner children.
      CommonToolbarBinding binding_mainBar = CommonToolbarBinding.bind(mainBar);

      id = R.id.material_code;
      TextView materialCode = ViewBindings.findChildViewById(rootView, id);
      if (materialCode == null) {
        break missingId;
      }

      id = R.id.material_name;
      TextView materialName = ViewBindings.findChildViewById(rootView, id);
      if (materialName == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.stock_in;
      TextView stockIn = ViewBindings.findChildViewById(rootView, id);
      if (stockIn == null) {
        break missingId;
      }

      id = R.id.stock_out;
      TextView stockOut = ViewBindings.findChildViewById(rootView, id);
      if (stockOut == null) {
        break missingId;
      }

      id = R.id.total_num;
      TextView totalNum = ViewBindings.findChildViewById(rootView, id);
      if (totalNum == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new ActivityStockQueryDetailBinding((ConstraintLayout) rootView, bottomView,
          headerView, infoBar, binding_mainBar, materialCode, materialName, recyclerView, stockIn,
          stockOut, totalNum);
    }
    // Turns the numeric id into its full resource name for the message. The String shares its name
    // with the label, which is legal because Java keeps labels and variables in separate
    // namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
