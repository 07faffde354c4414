/*
 * Connects the fragment_materiel_single layout to typed fields, so callers can reach its fourteen
 * named child views without repeated id lookups. Callers either use an inflate overload, and both
 * overloads end in bind, or they pass an already inflated root straight to bind. bind looks up
 * each id in a fixed order and builds the object only when every view is present. Otherwise it
 * throws an exception that names the first missing id. All fields are final, so a binding stays
 * tied to the one view tree it was built from.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class FragmentMaterielSingleBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns the same ConstraintLayout that
   * bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout tagApplicantRow;

  /**
   * Titles 1 and 5 to 8 have both a label view and a content view bound here. Titles 2 to 4 have
   * only their content views as fields.
   */
  @NonNull
  public final TextView tagTitle1;

  @NonNull
  public final TextView tagTitle1Content;

  @NonNull
  public final TextView tagTitle2Content;

  @NonNull
  public final TextView tagTitle3Content;

  @NonNull
  public final TextView tagTitle4Content;

  @NonNull
  public final TextView tagTitle5;

  @NonNull
  public final TextView tagTitle5Content;

  @NonNull
  public final TextView tagTitle6;

  @NonNull
  public final TextView tagTitle6Content;

  @NonNull
  public final TextView tagTitle7;

  @NonNull
  public final TextView tagTitle7Content;

  @NonNull
  public final TextView tagTitle8;

  @NonNull
  public final TextView tagTitle8Content;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private FragmentMaterielSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout tagApplicantRow, @NonNull TextView tagTitle1,
      @NonNull TextView tagTitle1Content, @NonNull TextView tagTitle2Content,
      @NonNull TextView tagTitle3Content, @NonNull TextView tagTitle4Content,
      @NonNull TextView tagTitle5, @NonNull TextView tagTitle5Content,
      @NonNull TextView tagTitle6, @NonNull TextView tagTitle6Content,
      @NonNull TextView tagTitle7, @NonNull TextView tagTitle7Content,
      @NonNull TextView tagTitle8, @NonNull TextView tagTitle8Content) {
    this.rootView = rootView;
    this.tagApplicantRow = tagApplicantRow;
    this.tagTitle1 = tagTitle1;
    this.tagTitle1Content = tagTitle1Content;
    this.tagTitle2Content = tagTitle2Content;
    this.tagTitle3Content = tagTitle3Content;
    this.tagTitle4Content = tagTitle4Content;
    this.tagTitle5 = tagTitle5;
    this.tagTitle5Content = tagTitle5Content;
    this.tagTitle6 = tagTitle6;
    this.tagTitle6Content = tagTitle6Content;
    this.tagTitle7 = tagTitle7;
    this.tagTitle7Content = tagTitle7Content;
    this.tagTitle8 = tagTitle8;
    this.tagTitle8Content = tagTitle8Content;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMaterielSingleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached and no container layout params apply during
    // inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMaterielSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing attachToRoot as false makes inflate return the layout's own root rather than the
    // parent, and bind needs that root. The parent still supplies layout params, and the view is
    // added by hand below. When attachToParent is true, parent must be non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_materiel_single, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMaterielSingleBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the id whose
    // lookup just failed.
    int id;
    missingId: {
      id = R.id.tag_applicant_row;
      // findChildViewById searches the descendants of rootView, and a null result means no
      // descendant carries this id.
      LinearLayout tagApplicantRow = ViewBindings.findChildViewById(rootView, id);
      if (tagApplicantRow == null) {
        break missingId;
      }

      id = R.id.tag_title1;
      TextView tagTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tagTitle1 == null) {
        break missingId;
      }

      // Example: tag_title1 is found but tag_title1_content is not. The break happens here with id
      // still set to R.id.tag_title1_content, so the error names that resource, and none of the
      // later ids are checked.
      id = R.id.tag_title1_content;
      TextView tagTitle1Content = ViewBindings.findChildViewById(rootView, id);
      if (tagTitle1Content == null) {
        break missingId;
      }

      id = R.id.tag_title2_content;
      TextView tagTitle2Content = ViewBindings.findChildViewById(rootView, id);
      if (tagTitle2Content == null) {
        break missingId;
      }

      id = R.id.tag_title3_content;
      TextView tagTitle3Content = ViewBindings.findChildViewById(rootView, id);
      if (tagTitle3Content == null) {
        break missingId;
      }

      id = R.id.tag_title4_content;
      TextView tagTitle4Content = ViewBindings.findChildViewById(rootView, id);
      if (tagTitle4Content == null) {
        break missingId;
      }

      id = R.id.tag_title5;
      TextView tagTitle5 = ViewBindings.findChildViewById(rootView, id);
      if (tagTitle5 == null) {
        break missingId;
      }

      id = R.id.tag_title5_content;
      TextView tagTitle5Content = ViewBindings.findChildViewById(rootView, id);
      if (tagTitle5Content == null) {
        break missingId;
      }

      id = R.id.tag_title6;
      TextView tagTitle6 = ViewBindings.findChildViewById(rootView, id);
      if (tagTitle6 == null) {
        break missingId;
      }

      id = R.id.tag_title6_content;
      TextView tagTitle6Content = ViewBindings.findChildViewById(rootView, id);
      if (tagTitle6Content == null) {
        break missingId;
      }

      id = R.id.tag_title7;
      TextView tagTitle7 = ViewBindings.findChildViewById(rootView, id);
      if (tagTitle7 == null) {
        break missingId;
      }

      id = R.id.tag_title7_content;
      TextView tagTitle7Content = ViewBindings.findChildViewById(rootView, id);
      if (tagTitle7Content == null) {
        break missingId;
      }

      id = R.id.tag_title8;
      TextView tagTitle8 = ViewBindings.findChildViewById(rootView, id);
      if (tagTitle8 == null) {
        break missingId;
      }

      id = R.id.tag_title8_content;
      TextView tagTitle8Content = ViewBindings.findChildViewById(rootView, id);
      if (tagTitle8Content == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type raises
      // ClassCastException here, even after every lookup has succeeded.
      return new FragmentMaterielSingleBinding((ConstraintLayout) rootView, tagApplicantRow,
          tagTitle1, tagTitle1Content, tagTitle2Content, tagTitle3Content, tagTitle4Content,
          tagTitle5, tagTitle5Content, tagTitle6, tagTitle6Content, tagTitle7, tagTitle7Content,
          tagTitle8, tagTitle8Content);
    }
    // Reached only through a break, never after the return above. getResourceName turns the
    // numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
