/*
 * Binds the header_error_detail layout, a ConstraintLayout root with two TextViews resolved by id.
 * inflate builds the tree from the layout resource and passes it to bind. bind either returns an
 * instance holding both text views or throws a NullPointerException naming the first one it could
 * not find.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class HeaderErrorDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView errorDetailHeaderCode;

  @NonNull
  public final TextView errorDetailHeaderState;

  private HeaderErrorDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView errorDetailHeaderCode, @NonNull TextView errorDetailHeaderState) {
    this.rootView = rootView;
    this.errorDetailHeaderCode = errorDetailHeaderCode;
    this.errorDetailHeaderState = errorDetailHeaderState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderErrorDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters during inflation; the root is attached by addView
   * only when requested, which requires a non-null parent.
   */
  @NonNull
  public static HeaderErrorDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_error_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderErrorDetailBinding bind(@NonNull View rootView) {
    // The code view is checked before the state view. If error_detail_header_code is missing, the
    // second lookup never runs and the message names error_detail_header_code even if the state
    // view is also absent.
    int id;
    missingId: {
      id = R.id.error_detail_header_code;
      TextView errorDetailHeaderCode = ViewBindings.findChildViewById(rootView, R.id.error_detail_header_code);
      if (errorDetailHeaderCode == null) {
        break missingId;
      }

      id = R.id.error_detail_header_state;
      TextView errorDetailHeaderState = ViewBindings.findChildViewById(rootView, R.id.error_detail_header_state);
      if (errorDetailHeaderState == null) {
        break missingId;
      }

      return new HeaderErrorDetailBinding((ConstraintLayout) rootView, errorDetailHeaderCode,
          errorDetailHeaderState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
