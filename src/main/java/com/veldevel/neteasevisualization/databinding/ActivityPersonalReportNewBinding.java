/*
 * Exposes the views of the activity_personal_report_new layout as fields: three MPAndroidChart
 * HorizontalBarChart views, the text labels and layouts around them, and the included toolbar as a
 * nested CommonToolbarBinding. inflate builds the tree from the layout, and bind looks up all
 * thirteen ids under the root in turn, creating the toolbar binding when its turn comes, then
 * passes everything to the private constructor. A missing view, in this layout or inside the
 * included toolbar, aborts binding with a NullPointerException, so an instance exists only with
 * all fields filled.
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

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.veldevel.neteasevisualization.R;

public final class ActivityPersonalReportNewBinding implements ViewBinding {
  /**
   * Root ConstraintLayout, private and returned by getRoot; the cast in bind fixes its type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout personalReportListLayout;

  @NonNull
  public final TextView personalReportNew12Month;

  @NonNull
  public final TextView personalReportNew30Day;

  /**
   * One of three HorizontalBarChart fields. They differ only by the id each was found under, so
   * which chart is which comes solely from the matching id in bind.
   */
  @NonNull
  public final HorizontalBarChart personalReportNewChart12Months;

  @NonNull
  public final HorizontalBarChart personalReportNewChart30Days;

  @NonNull
  public final HorizontalBarChart personalReportNewChartThisYear;

  @NonNull
  public final TextView personalReportNewDesc;

  @NonNull
  public final TextView personalReportNewDetail;

  @NonNull
  public final LinearLayout personalReportNewSalary;

  @NonNull
  public final LinearLayout personalReportNewTabs;

  @NonNull
  public final TextView personalReportNewThisYear;

  /**
   * A nested binding rather than a view; the toolbar's children are reached through its own
   * fields.
   */
  @NonNull
  public final CommonToolbarBinding personalReportNewToolbar;

  @NonNull
  public final TextView personalReportNewTotalSalary;

  /**
   * Fourteen parameters, many of the same type: six TextViews, three LinearLayouts and three
   * charts. Arguments must stay in this order at the call in bind, since swapping two same-typed
   * views still compiles but fills the wrong fields.
   */
  private ActivityPersonalReportNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout personalReportListLayout, @NonNull TextView personalReportNew12Month,
      @NonNull TextView personalReportNew30Day,
      @NonNull HorizontalBarChart personalReportNewChart12Months,
      @NonNull HorizontalBarChart personalReportNewChart30Days,
      @NonNull HorizontalBarChart personalReportNewChartThisYear,
      @NonNull TextView personalReportNewDesc, @NonNull TextView personalReportNewDetail,
      @NonNull LinearLayout personalReportNewSalary, @NonNull LinearLayout personalReportNewTabs,
      @NonNull TextView personalReportNewThisYear,
      @NonNull CommonToolbarBinding personalReportNewToolbar,
      @NonNull TextView personalReportNewTotalSalary) {
    this.rootView = rootView;
    this.personalReportListLayout = personalReportListLayout;
    this.personalReportNew12Month = personalReportNew12Month;
    this.personalReportNew30Day = personalReportNew30Day;
    this.personalReportNewChart12Months = personalReportNewChart12Months;
    this.personalReportNewChart30Days = personalReportNewChart30Days;
    this.personalReportNewChartThisYear = personalReportNewChartThisYear;
    this.personalReportNewDesc = personalReportNewDesc;
    this.personalReportNewDetail = personalReportNewDetail;
    this.personalReportNewSalary = personalReportNewSalary;
    this.personalReportNewTabs = personalReportNewTabs;
    this.personalReportNewThisYear = personalReportNewThisYear;
    this.personalReportNewToolbar = personalReportNewToolbar;
    this.personalReportNewTotalSalary = personalReportNewTotalSalary;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonalReportNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonalReportNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent supplies layout params, while false keeps inflate from attaching. The
    // conditional addView does the attaching and needs a non-null parent when the flag is true.
    View root = inflater.inflate(R.layout.activity_personal_report_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonalReportNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow id-name order, and each stores its id first. The first null breaks out, so a
    // tree missing both personal_report_new_desc and personal_report_new_tabs reports only desc,
    // which is checked earlier.
    missingId: {
      id = R.id.personal_report_list_layout;
      LinearLayout personalReportListLayout = ViewBindings.findChildViewById(rootView, id);
      if (personalReportListLayout == null) {
        break missingId;
      }

      id = R.id.personal_report_new_12_month;
      TextView personalReportNew12Month = ViewBindings.findChildViewById(rootView, id);
      if (personalReportNew12Month == null) {
        break missingId;
      }

      id = R.id.personal_report_new_30_day;
      TextView personalReportNew30Day = ViewBindings.findChildViewById(rootView, id);
      if (personalReportNew30Day == null) {
        break missingId;
      }

      id = R.id.personal_report_new_chart_12_months;
      // The generic findChildViewById takes HorizontalBarChart from the variable's type, so a view
      // with this id but of another class fails with ClassCastException here rather than returning
      // null.
      HorizontalBarChart personalReportNewChart12Months = ViewBindings.findChildViewById(rootView, id);
      if (personalReportNewChart12Months == null) {
        break missingId;
      }

      id = R.id.personal_report_new_chart_30_days;
      HorizontalBarChart personalReportNewChart30Days = ViewBindings.findChildViewById(rootView, id);
      if (personalReportNewChart30Days == null) {
        break missingId;
      }

      id = R.id.personal_report_new_chart_this_year;
      HorizontalBarChart personalReportNewChartThisYear = ViewBindings.findChildViewById(rootView, id);
      if (personalReportNewChartThisYear == null) {
        break missingId;
      }

      id = R.id.personal_report_new_desc;
      TextView personalReportNewDesc = ViewBindings.findChildViewById(rootView, id);
      if (personalReportNewDesc == null) {
        break missingId;
      }

      id = R.id.personal_report_new_detail;
      TextView personalReportNewDetail = ViewBindings.findChildViewById(rootView, id);
      if (personalReportNewDetail == null) {
        break missingId;
      }

      id = R.id.personal_report_new_salary;
      LinearLayout personalReportNewSalary = ViewBindings.findChildViewById(rootView, id);
      if (personalReportNewSalary == null) {
        break missingId;
      }

      id = R.id.personal_report_new_tabs;
      LinearLayout personalReportNewTabs = ViewBindings.findChildViewById(rootView, id);
      if (personalReportNewTabs == null) {
        break missingId;
      }

      id = R.id.personal_report_new_this_year;
      TextView personalReportNewThisYear = ViewBindings.findChildViewById(rootView, id);
      if (personalReportNewThisYear == null) {
        break missingId;
      }

      id = R.id.personal_report_new_toolbar;
      // Typed as View because only the included layout's root is needed; the checks for its inner
      // views happen in CommonToolbarBinding.bind on the next line.
      View personalReportNewToolbar = ViewBindings.findChildViewById(rootView, id);
      if (personalReportNewToolbar == null) {
        break missingId;
      }
      // Runs before personal_report_new_total_salary is checked, so a broken toolbar layout is
      // reported even if total_salary is also missing.
      CommonToolbarBinding binding_personalReportNewToolbar = CommonToolbarBinding.bind(personalReportNewToolbar);

      id = R.id.personal_report_new_total_salary;
      TextView personalReportNewTotalSalary = ViewBindings.findChildViewById(rootView, id);
      if (personalReportNewTotalSalary == null) {
        break missingId;
      }

      // Argument order mirrors the constructor parameters. The (ConstraintLayout) cast fails with
      // ClassCastException for a root of another class.
      return new ActivityPersonalReportNewBinding((ConstraintLayout) rootView,
          personalReportListLayout, personalReportNew12Month, personalReportNew30Day,
          personalReportNewChart12Months, personalReportNewChart30Days,
          personalReportNewChartThisYear, personalReportNewDesc, personalReportNewDetail,
          personalReportNewSalary, personalReportNewTabs, personalReportNewThisYear,
          binding_personalReportNewToolbar, personalReportNewTotalSalary);
    }
    // Resolves the id to its full resource name, so in the case above the message ends in
    // <package>:id/personal_report_new_desc.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
