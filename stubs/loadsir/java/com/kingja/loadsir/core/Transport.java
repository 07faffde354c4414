// Stand-in for LoadSir's Transport (the library is not served): changes a state's view, given to
// LoadService.setCallBack.
package com.kingja.loadsir.core;

import android.content.Context;
import android.view.View;

public interface Transport {
    void order(Context context, View view);
}
