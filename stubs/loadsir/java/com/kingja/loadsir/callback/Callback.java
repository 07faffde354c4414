// Stand-in for LoadSir's Callback (the library is not served): one state a LoadService can show,
// given by the layout onCreateView returns.
package com.kingja.loadsir.callback;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public abstract class Callback {
    public interface OnReloadListener {
        void onReload(View v);
    }

    /** The layout of this state. */
    protected abstract int onCreateView();

    /** Inflates this state's layout for parent; tapping it calls listener. */
    public View obtainView(ViewGroup parent, OnReloadListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(onCreateView(), parent, false);
        view.setOnClickListener(listener::onReload);
        return view;
    }
}
