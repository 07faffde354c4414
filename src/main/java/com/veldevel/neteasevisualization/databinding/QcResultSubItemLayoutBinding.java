/*
 * Binds the qc_result_sub_item_layout tree, a LinearLayout root, to eight typed fields. The fields
 * are two LinearLayout groups named type1 and type2, the text and input views around them, a
 * RadioGroup, and two RadioButtons. inflate builds the tree and defers to bind, which resolves
 * every child before the constructor runs. As a result, an instance never exists with a partly
 * filled set of fields. Callers reach the whole tree through getRoot and the individual views
 * through the public fields.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class QcResultSubItemLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton no;

  @NonNull
  public final LinearLayout type1;

  @NonNull
  public final EditText type1Content;

  @NonNull
  public final TextView type1Name;

  @NonNull
  public final LinearLayout type2;

  @NonNull
  public final TextView type2Name;

  @NonNull
  public final RadioGroup type2Radio;

  @NonNull
  public final RadioButton yes;

  private QcResultSubItemLayoutBinding(@NonNull LinearLayout rootView, @NonNull RadioButton no,
      @NonNull LinearLayout type1, @NonNull EditText type1Content, @NonNull TextView type1Name,
      @NonNull LinearLayout type2, @NonNull TextView type2Name, @NonNull RadioGroup type2Radio,
      @NonNull RadioButton yes) {
    this.rootView = rootView;
    this.no = no;
    this.type1 = type1;
    this.type1Content = type1Content;
    this.type1Name = type1Name;
    this.type2 = type2;
    this.type2Name = type2Name;
    this.type2Radio = type2Radio;
    this.yes = yes;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QcResultSubItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and is attached nowhere. The caller
    // must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QcResultSubItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always deferred to the branch below, so bind runs on the same root whether or
    // not it is added to parent. A true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(R.layout.qc_result_sub_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QcResultSubItemLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Each id is searched from rootView, not from type1 or type2. A view such as type1Content is
    // found wherever it sits under the root. For example, if only type2_radio is absent, the first
    // six lookups succeed and the seventh breaks out with id set to R.id.type2_radio.
    missingId: {
      id = R.id.no;
      RadioButton no = ViewBindings.findChildViewById(rootView, id);
      if (no == null) {
        break missingId;
      }

      id = R.id.type1;
      LinearLayout type1 = ViewBindings.findChildViewById(rootView, id);
      if (type1 == null) {
        break missingId;
      }

      id = R.id.type1_content;
      EditText type1Content = ViewBindings.findChildViewById(rootView, id);
      if (type1Content == null) {
        break missingId;
      }

      id = R.id.type1_name;
      TextView type1Name = ViewBindings.findChildViewById(rootView, id);
      if (type1Name == null) {
        break missingId;
      }

      id = R.id.type2;
      LinearLayout type2 = ViewBindings.findChildViewById(rootView, id);
      if (type2 == null) {
        break missingId;
      }

      id = R.id.type2_name;
      TextView type2Name = ViewBindings.findChildViewById(rootView, id);
      if (type2Name == null) {
        break missingId;
      }

      id = R.id.type2_radio;
      RadioGroup type2Radio = ViewBindings.findChildViewById(rootView, id);
      if (type2Radio == null) {
        break missingId;
      }

      id = R.id.yes;
      RadioButton yes = ViewBindings.findChildViewById(rootView, id);
      if (yes == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views. The root must be a
      // LinearLayout, or the cast throws ClassCastException.
      return new QcResultSubItemLayoutBinding((LinearLayout) rootView, no, type1, type1Content,
          type1Name, type2, type2Name, type2Radio, yes);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing child surfaces as NullPointerException, not as a null field, with the id turned
    // into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
