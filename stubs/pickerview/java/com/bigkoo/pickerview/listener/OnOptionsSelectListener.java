// Stand-in for Android-PickerView's OnOptionsSelectListener (the library is not served): gets the
// chosen option's index when an options picker is confirmed (one wheel here: options2 and options3
// are 0).
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
