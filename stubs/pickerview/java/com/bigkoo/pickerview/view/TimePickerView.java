// Stand-in for Android-PickerView's TimePickerView (the library is not served): wheels for the
// year, month, day, hour, minute and second that setType asks for, kept within the range (1900 to
// 2100 unless setRangDate says otherwise), turned to setDate's moment or now; confirm
// (or returnData()) hands the moment they show to the OnTimeSelectListener. With setLayoutRes the
// wheels are the WheelViews of that layout with the ids year, month, day, hour, min and second.
package com.bigkoo.pickerview.view;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.R;
import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.view.WheelView;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final int[] IDS = {R.id.year, R.id.month, R.id.day, R.id.hour, R.id.min, R.id.second};
    private static final int[] MIN = {0, 0, 1, 0, 0, 0};
    private static final int[] MAX = {0, 11, 31, 23, 59, 59};

    private final WheelView[] wheels = new WheelView[6];
    /** The chosen value of each field, the range's ends, and the value each wheel's first item stands for. */
    private final int[] value = new int[6], from = new int[6], to = new int[6], first = new int[6];

    public TimePickerView(PickerOptions options) {
        super(options);
        Calendar start = options.startDate != null ? options.startDate : new GregorianCalendar(1900, 0, 1);
        Calendar end = options.endDate != null ? options.endDate : new GregorianCalendar(2100, 11, 31, 23, 59, 59);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        if (date.before(start)) date = start;
        if (date.after(end)) date = end;
        for (int i = 0; i < 6; i++) {
            value[i] = date.get(FIELDS[i]);
            from[i] = start.get(FIELDS[i]);
            to[i] = end.get(FIELDS[i]);
        }
        View layout;
        if (options.layoutRes != 0) {
            layout = LayoutInflater.from(options.context).inflate(options.layoutRes, null);
            for (int i = 0; i < 6; i++) wheels[i] = layout.findViewById(IDS[i]);
        } else {
            LinearLayout row = new LinearLayout(options.context);
            for (int i = 0; i < 6; i++) {
                wheels[i] = new WheelView(options.context);
                row.addView(wheels[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            layout = defaultLayout(row);
        }
        for (int i = 0; i < 6; i++) {
            if (wheels[i] == null) continue;
            if (!options.type[i]) wheels[i].setVisibility(View.GONE);
            int field = i;
            wheels[i].setOnValueChangedListener((picker, oldIndex, newIndex) -> {
                value[field] = first[field] + newIndex;
                refresh();
            });
        }
        refresh();
        setContentView(layout);
        if (options.customListener != null) options.customListener.customLayout(layout);
    }

    /** Keeps each field within the range, given the fields above it, and shows the wheels' items. */
    private void refresh() {
        boolean atStart = true, atEnd = true;
        for (int i = 0; i < 6; i++) {
            int max = i == 0 ? to[0] : i == 2 ? new GregorianCalendar(value[0], value[1], 1).getActualMaximum(Calendar.DAY_OF_MONTH) : MAX[i];
            int lo = atStart || i == 0 ? from[i] : MIN[i];
            int hi = Math.max(lo, atEnd ? Math.min(to[i], max) : max);
            value[i] = Math.max(lo, Math.min(hi, value[i]));
            first[i] = lo;
            atStart &= value[i] == from[i];
            atEnd &= value[i] == to[i];
            if (wheels[i] == null) continue;
            String[] items = new String[hi - lo + 1];
            for (int k = 0; k < items.length; k++) items[k] = (i == 1 ? lo + k + 1 : lo + k) + options.labels[i];
            wheels[i].setItems(items, value[i] - lo);
        }
    }

    @Override
    public void returnData() {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(
                    new GregorianCalendar(value[0], value[1], value[2], value[3], value[4], value[5]).getTime(), root);
        }
    }
}
