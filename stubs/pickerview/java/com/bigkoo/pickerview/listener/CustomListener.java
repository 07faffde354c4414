// Stand-in for Android-PickerView's CustomListener (the library is not served): gets the view
// inflated from the layout passed to setLayoutRes, to wire up its own buttons.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface CustomListener {
    void customLayout(View v);
}
