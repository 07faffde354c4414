// Stand-in for CalendarPicker (the library is not served): a Dialog with android.widget.CalendarView
// in which one tap picks the first day of a range and the next the last (the earlier one comes
// first); the range shows above the calendar. Confirm hands it to the OnRangeDatePickListener (one
// day picked: that day twice); cancel cancels the dialog, which tells its OnCancelListener.
package com.github.gzuliyujiang.calendarpicker;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.gzuliyujiang.calendarpicker.core.ColorScheme;

import java.text.DateFormat;
import java.util.Date;
import java.util.GregorianCalendar;

/**
 * Keeps the chosen range in start and end, which both the tap listener and setSelectedDate write.
 * showRange renders the range as text because the platform CalendarView marks only a single date.
 */
public class CalendarPicker extends Dialog {
    private final LinearLayout root;
    private final TextView range;
    private final CalendarView calendar;
    private final Button confirm;
    private Date start, end;
    private OnRangeDatePickListener listener;

    public CalendarPicker(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        range = new TextView(activity);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        range.setPadding(padding, padding, padding, 0);
        range.setTextSize(16);
        calendar = new CalendarView(activity);
        // CalendarView reports only a change of date, so tapping the day that is already selected
        // is ignored and cannot add it a second time.
        calendar.setOnDateChangeListener((view, year, month, day) -> {
            Date date = new GregorianCalendar(year, month, day).getTime();
            if (start == null || end != null) {
                start = date;
                end = null;
            } else if (date.before(start)) {
                end = start;
                start = date;
            } else {
                end = date;
            }
            showRange();
        });
        LinearLayout buttons = new LinearLayout(activity);
        Button cancel = new Button(activity, null, android.R.attr.buttonBarButtonStyle);
        cancel.setText(android.R.string.cancel);
        cancel.setOnClickListener(v -> cancel());
        confirm = new Button(activity, null, android.R.attr.buttonBarButtonStyle);
        confirm.setText(android.R.string.ok);
        confirm.setOnClickListener(v -> {
            dismiss();
            if (listener != null && start != null) listener.onRangeDatePicked(start, end != null ? end : start);
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(range);
        root.addView(calendar);
        root.addView(buttons);
        setContentView(root);
    }

    public void setBackgroundResource(int resId) {
        root.setBackgroundResource(resId);
    }

    public void setColorScheme(ColorScheme scheme) {
        range.setTextColor(scheme.daySelectBackgroundColor());
        confirm.setTextColor(scheme.daySelectBackgroundColor());
    }

    public void setRangeDate(Date minDate, Date maxDate) {
        calendar.setMinDate(minDate.getTime());
        calendar.setMaxDate(maxDate.getTime());
    }

    /** Either may be null: no range chosen yet. */
    public void setSelectedDate(Date startDate, Date endDate) {
        start = startDate;
        end = endDate;
        // The calendar jumps to start only when start lies within the bounds already set.
        // Otherwise the calendar stays where it is, but the text still shows the range.
        if (start != null && start.getTime() >= calendar.getMinDate() && start.getTime() <= calendar.getMaxDate()) {
            calendar.setDate(start.getTime());
        }
        showRange();
    }

    public void setOnRangeDatePickListener(OnRangeDatePickListener listener) {
        this.listener = listener;
    }

    private void showRange() {
        DateFormat format = DateFormat.getDateInstance();
        range.setText(start == null ? "" : format.format(start) + (end == null ? "" : " ~ " + format.format(end)));
    }
}
