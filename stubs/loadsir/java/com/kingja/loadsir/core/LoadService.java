// Stand-in for LoadSir's LoadService (the library is not served): wraps the registered content in a
// FrameLayout that shows either the content (SuccessCallback) or one state's view.
package com.kingja.loadsir.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kingja.loadsir.callback.Callback;
import com.kingja.loadsir.callback.SuccessCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LoadService<T> {
    private final FrameLayout layout;
    private final Callback.OnReloadListener listener;
    private final List<Callback> callbacks;
    private final Map<Class<?>, View> views = new HashMap<>();

    LoadService(Object target, Callback.OnReloadListener listener, List<Callback> callbacks,
                Class<? extends Callback> defaultCallback) {
        View content = target instanceof Activity
                ? ((ViewGroup) ((Activity) target).findViewById(android.R.id.content)).getChildAt(0)
                : (View) target;
        ViewGroup parent = (ViewGroup) content.getParent();
        int index = parent.indexOfChild(content);
        ViewGroup.LayoutParams params = content.getLayoutParams();
        parent.removeViewAt(index);
        layout = new FrameLayout(content.getContext());
        parent.addView(layout, index, params);
        layout.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        views.put(SuccessCallback.class, content);
        this.listener = listener;
        this.callbacks = callbacks;
        showCallback(defaultCallback != null ? defaultCallback : SuccessCallback.class);
    }

    public void showSuccess() {
        showCallback(SuccessCallback.class);
    }

    /** Shows the state of the given class, which must have been added to LoadSir's builder. */
    public void showCallback(Class<? extends Callback> state) {
        View shown = view(state);
        for (View view : views.values()) view.setVisibility(view == shown ? View.VISIBLE : View.GONE);
    }

    /** Hands the view of the given state to transport, e.g. to set its text before it shows. */
    public LoadService<T> setCallBack(Class<? extends Callback> state, Transport transport) {
        transport.order(layout.getContext(), view(state));
        return this;
    }

    private View view(Class<? extends Callback> state) {
        View shown = views.get(state);
        if (shown == null) {
            for (Callback callback : callbacks) {
                if (callback.getClass() == state) shown = callback.obtainView(layout, listener);
            }
            if (shown == null) throw new IllegalArgumentException(state.getName() + " was not added to LoadSir");
            shown.setVisibility(View.GONE);
            views.put(state, shown);
            layout.addView(shown);
        }
        return shown;
    }
}
