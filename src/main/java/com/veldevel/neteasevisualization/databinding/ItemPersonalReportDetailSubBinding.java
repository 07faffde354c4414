/*
 * Binds a LinearLayout row from item_personal_report_detail_sub to typed references for its
 * amount, name and salary TextViews. The inflate overloads inflate the layout unattached,
 * optionally add it to the parent, and pass it to bind. bind resolves the three TextViews by id
 * and throws a NullPointerException with the resource name of the first one missing.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemPersonalReportDetailSubBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView personalReportDetailSubAmount;

  @NonNull
  public final TextView personalReportDetailSubName;

  @NonNull
  public final TextView personalReportDetailSubSalary;

  /**
   * The constructor is private and is reached only from bind, once all three views are non-null.
   */
  private ItemPersonalReportDetailSubBinding(@NonNull LinearLayout rootView,
      @NonNull TextView personalReportDetailSubAmount,
      @NonNull TextView personalReportDetailSubName,
      @NonNull TextView personalReportDetailSubSalary) {
    this.rootView = rootView;
    this.personalReportDetailSubAmount = personalReportDetailSubAmount;
    this.personalReportDetailSubName = personalReportDetailSubName;
    this.personalReportDetailSubSalary = personalReportDetailSubSalary;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalReportDetailSubBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with a null parent and no attach, so the returned root
    // is not in any hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalReportDetailSubBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is kept unattached here so that it is what bind receives. addView below needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.item_personal_report_detail_sub, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalReportDetailSubBinding bind(@NonNull View rootView) {
    int id;
    // Checked in the order amount, name, salary. When name and salary are both missing, the
    // message names personal_report_detail_sub_name.
    missingId: {
      id = R.id.personal_report_detail_sub_amount;
      TextView personalReportDetailSubAmount = ViewBindings.findChildViewById(rootView, id);
      if (personalReportDetailSubAmount == null) {
        break missingId;
      }

      id = R.id.personal_report_detail_sub_name;
      TextView personalReportDetailSubName = ViewBindings.findChildViewById(rootView, id);
      if (personalReportDetailSubName == null) {
        break missingId;
      }

      id = R.id.personal_report_detail_sub_salary;
      TextView personalReportDetailSubSalary = ViewBindings.findChildViewById(rootView, id);
      if (personalReportDetailSubSalary == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root. Another root type throws ClassCastException instead
      // of the missing-view exception.
      return new ItemPersonalReportDetailSubBinding((LinearLayout) rootView,
          personalReportDetailSubAmount, personalReportDetailSubName, personalReportDetailSubSalary);
    }
    // id still holds the id of the failed lookup, and it is converted to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
