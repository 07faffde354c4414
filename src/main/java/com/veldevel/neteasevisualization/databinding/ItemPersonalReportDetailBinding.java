/*
 * Binds a ConstraintLayout from item_personal_report_detail to typed references for a divider
 * View, date, title and total TextViews, and a nested RecyclerView. Both inflate overloads end in
 * bind. bind resolves the five children in order and throws a NullPointerException naming the
 * first one missing. Nothing here sets an adapter or layout manager on the RecyclerView.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ItemPersonalReportDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a plain View, so any view class under this id is accepted.
   */
  @NonNull
  public final View personalReportDetailDashLine;

  @NonNull
  public final TextView personalReportDetailDate;

  /**
   * This is typed as RecyclerView, so bind throws ClassCastException if the view under this id is
   * another class.
   */
  @NonNull
  public final RecyclerView personalReportDetailListView;

  @NonNull
  public final TextView personalReportDetailTitle;

  @NonNull
  public final TextView personalReportDetailTotal;

  private ItemPersonalReportDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull View personalReportDetailDashLine, @NonNull TextView personalReportDetailDate,
      @NonNull RecyclerView personalReportDetailListView,
      @NonNull TextView personalReportDetailTitle, @NonNull TextView personalReportDetailTotal) {
    this.rootView = rootView;
    this.personalReportDetailDashLine = personalReportDetailDashLine;
    this.personalReportDetailDate = personalReportDetailDate;
    this.personalReportDetailListView = personalReportDetailListView;
    this.personalReportDetailTitle = personalReportDetailTitle;
    this.personalReportDetailTotal = personalReportDetailTotal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPersonalReportDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPersonalReportDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, so the ConstraintLayout itself is returned. parent
    // must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_personal_report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPersonalReportDetailBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order dash line, date, list, title, total. For example, if the date and
    // total views are both missing, the message names personal_report_detail_date, because the
    // date is checked second.
    missingId: {
      id = R.id.personal_report_detail_dash_line;
      View personalReportDetailDashLine = ViewBindings.findChildViewById(rootView, id);
      if (personalReportDetailDashLine == null) {
        break missingId;
      }

      id = R.id.personal_report_detail_date;
      TextView personalReportDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (personalReportDetailDate == null) {
        break missingId;
      }

      id = R.id.personal_report_detail_list_view;
      RecyclerView personalReportDetailListView = ViewBindings.findChildViewById(rootView, id);
      if (personalReportDetailListView == null) {
        break missingId;
      }

      id = R.id.personal_report_detail_title;
      TextView personalReportDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (personalReportDetailTitle == null) {
        break missingId;
      }

      id = R.id.personal_report_detail_total;
      TextView personalReportDetailTotal = ViewBindings.findChildViewById(rootView, id);
      if (personalReportDetailTotal == null) {
        break missingId;
      }

      // The root is cast, not looked up, so the layout root must be a ConstraintLayout or this
      // throws ClassCastException.
      return new ItemPersonalReportDetailBinding((ConstraintLayout) rootView,
          personalReportDetailDashLine, personalReportDetailDate, personalReportDetailListView,
          personalReportDetailTitle, personalReportDetailTotal);
    }
    // id is left at the failed lookup's id and turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
