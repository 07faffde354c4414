// Stand-in for CalendarPicker's range listener (the library is not served): gets the first and last
// day of the range when the picker is confirmed.
package com.github.gzuliyujiang.calendarpicker;

import java.util.Date;

public interface OnRangeDatePickListener {
    void onRangeDatePicked(Date startDate, Date endDate);
}
