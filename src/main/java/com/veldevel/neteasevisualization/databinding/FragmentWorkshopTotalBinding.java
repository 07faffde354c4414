/*
 * Binds the fragment_workshop_total layout, whose root is a ConstraintLayout. It binds twelve
 * children: three ImageViews, three numbered LinearLayouts, three TextViews, a further
 * LinearLayout, a ViewPager and a plain View. inflate produces the tree from the layout resource
 * and passes it to bind, which resolves the children by id one after another. bind stops at the
 * first absent child with a NullPointerException naming it, and otherwise builds an instance
 * through the private constructor. Every field of a returned instance is therefore non-null and
 * refers to a view inside the tree returned by getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.veldevel.neteasevisualization.R;

/**
 * The image, layout and text fields come in parallel sets numbered 0 to 2 by name. bind resolves
 * each whole set, images then layouts then texts, before moving to the next.
 */
public final class FragmentWorkshopTotalBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView workshop2Image0;

  @NonNull
  public final ImageView workshop2Image1;

  @NonNull
  public final ImageView workshop2Image2;

  @NonNull
  public final LinearLayout workshop2Layout0;

  @NonNull
  public final LinearLayout workshop2Layout1;

  @NonNull
  public final LinearLayout workshop2Layout2;

  @NonNull
  public final TextView workshop2Text0;

  @NonNull
  public final TextView workshop2Text1;

  @NonNull
  public final TextView workshop2Text2;

  @NonNull
  public final LinearLayout workshop2TotalLayout;

  @NonNull
  public final ViewPager workshop2TotalViewpager;

  /**
   * Declared as plain View, so callers get only View members. findChildViewById is generic in its
   * return type, so the declared type decides what the lookup yields without an explicit cast.
   */
  @NonNull
  public final View workshopLine;

  private FragmentWorkshopTotalBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView workshop2Image0, @NonNull ImageView workshop2Image1,
      @NonNull ImageView workshop2Image2, @NonNull LinearLayout workshop2Layout0,
      @NonNull LinearLayout workshop2Layout1, @NonNull LinearLayout workshop2Layout2,
      @NonNull TextView workshop2Text0, @NonNull TextView workshop2Text1,
      @NonNull TextView workshop2Text2, @NonNull LinearLayout workshop2TotalLayout,
      @NonNull ViewPager workshop2TotalViewpager, @NonNull View workshopLine) {
    this.rootView = rootView;
    this.workshop2Image0 = workshop2Image0;
    this.workshop2Image1 = workshop2Image1;
    this.workshop2Image2 = workshop2Image2;
    this.workshop2Layout0 = workshop2Layout0;
    this.workshop2Layout1 = workshop2Layout1;
    this.workshop2Layout2 = workshop2Layout2;
    this.workshop2Text0 = workshop2Text0;
    this.workshop2Text1 = workshop2Text1;
    this.workshop2Text2 = workshop2Text2;
    this.workshop2TotalLayout = workshop2TotalLayout;
    this.workshop2TotalViewpager = workshop2TotalViewpager;
    this.workshopLine = workshopLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkshopTotalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing attach as false keeps the inflater from adding the root itself; the parent only
   * provides layout parameters. The later addView attaches it on request and needs a non-null
   * parent in that case.
   */
  @NonNull
  public static FragmentWorkshopTotalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_workshop_total, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkshopTotalBinding bind(@NonNull View rootView) {
    // id is rewritten before each of the twelve lookups, so the break leaves it on the first
    // missing child. For example, if the three images are present but workshop2_layout0 is absent,
    // id equals R.id.workshop2_layout0 and no later view is searched. The thrown message then
    // names workshop2_layout0.
    int id;
    missingId: {
      id = R.id.workshop2_image0;
      ImageView workshop2Image0 = ViewBindings.findChildViewById(rootView, R.id.workshop2_image0);
      if (workshop2Image0 == null) {
        break missingId;
      }

      id = R.id.workshop2_image1;
      ImageView workshop2Image1 = ViewBindings.findChildViewById(rootView, R.id.workshop2_image1);
      if (workshop2Image1 == null) {
        break missingId;
      }

      id = R.id.workshop2_image2;
      ImageView workshop2Image2 = ViewBindings.findChildViewById(rootView, R.id.workshop2_image2);
      if (workshop2Image2 == null) {
        break missingId;
      }

      id = R.id.workshop2_layout0;
      LinearLayout workshop2Layout0 = ViewBindings.findChildViewById(rootView, R.id.workshop2_layout0);
      if (workshop2Layout0 == null) {
        break missingId;
      }

      id = R.id.workshop2_layout1;
      LinearLayout workshop2Layout1 = ViewBindings.findChildViewById(rootView, R.id.workshop2_layout1);
      if (workshop2Layout1 == null) {
        break missingId;
      }

      id = R.id.workshop2_layout2;
      LinearLayout workshop2Layout2 = ViewBindings.findChildViewById(rootView, R.id.workshop2_layout2);
      if (workshop2Layout2 == null) {
        break missingId;
      }

      id = R.id.workshop2_text0;
      TextView workshop2Text0 = ViewBindings.findChildViewById(rootView, R.id.workshop2_text0);
      if (workshop2Text0 == null) {
        break missingId;
      }

      id = R.id.workshop2_text1;
      TextView workshop2Text1 = ViewBindings.findChildViewById(rootView, R.id.workshop2_text1);
      if (workshop2Text1 == null) {
        break missingId;
      }

      id = R.id.workshop2_text2;
      TextView workshop2Text2 = ViewBindings.findChildViewById(rootView, R.id.workshop2_text2);
      if (workshop2Text2 == null) {
        break missingId;
      }

      id = R.id.workshop2_total_layout;
      LinearLayout workshop2TotalLayout = ViewBindings.findChildViewById(rootView, R.id.workshop2_total_layout);
      if (workshop2TotalLayout == null) {
        break missingId;
      }

      id = R.id.workshop2_total_viewpager;
      ViewPager workshop2TotalViewpager = ViewBindings.findChildViewById(rootView, R.id.workshop2_total_viewpager);
      if (workshop2TotalViewpager == null) {
        break missingId;
      }

      // Last lookup; workshopLine is matched only by id, so a view of any type with that id
      // satisfies it.
      id = R.id.workshop_line;
      View workshopLine = ViewBindings.findChildViewById(rootView, R.id.workshop_line);
      if (workshopLine == null) {
        break missingId;
      }

      // The root is cast only after all twelve children are found. A root that is not a
      // ConstraintLayout therefore throws ClassCastException only when no child is missing.
      return new FragmentWorkshopTotalBinding((ConstraintLayout) rootView, workshop2Image0,
          workshop2Image1, workshop2Image2, workshop2Layout0, workshop2Layout1, workshop2Layout2,
          workshop2Text0, workshop2Text1, workshop2Text2, workshop2TotalLayout,
          workshop2TotalViewpager, workshopLine);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
