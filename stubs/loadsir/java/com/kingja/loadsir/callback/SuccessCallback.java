// Stand-in for LoadSir's SuccessCallback (the library is not served): the state that shows the
// registered content itself.
package com.kingja.loadsir.callback;

public class SuccessCallback extends Callback {
    @Override
    protected int onCreateView() {
        return 0;
    }
}
