/*
 * Wraps the activity_splash_screen layout and exposes only its FrameLayout root. inflate builds
 * that layout and passes the root to bind, which looks up no children, so no missing-view error
 * can arise; bind only rejects a null root and casts it.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.veldevel.neteasevisualization.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    private ActivitySplashScreenBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashScreenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashScreenBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at run time. A null root is therefore stopped here rather than
        // yielding a binding whose root is null, since casting null succeeds.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ActivitySplashScreenBinding((FrameLayout) rootView);
    }
}
