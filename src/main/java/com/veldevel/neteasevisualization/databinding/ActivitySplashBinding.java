/*
 * Gives typed access to the activity_splash layout, whose root is a ConstraintLayout holding a
 * version TextView, a second description TextView and a logo ImageView. inflate builds the layout
 * and passes its root to bind. bind checks app_version_text, splash_desc2 and splash_logo in that
 * order and throws a NullPointerException naming the first absent one.
 */
package com.veldevel.neteasevisualization.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.veldevel.neteasevisualization.R;

public final class ActivitySplashBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView appVersionText;

    @NonNull
    public final TextView splashDesc2;

    @NonNull
    public final ImageView splashLogo;

    private ActivitySplashBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView appVersionText, @NonNull TextView splashDesc2,
            @NonNull ImageView splashLogo) {
        this.rootView = rootView;
        this.appVersionText = appVersionText;
        this.splashDesc2 = splashDesc2;
        this.splashLogo = splashLogo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so that bind gets this layout's root; parent, if given, only
        // supplies the layout params.
        View root = inflater.inflate(R.layout.activity_splash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySplashBinding bind(@NonNull View rootView) {
        // A missing view breaks out with its id, which names it in the exception below.
        int id;
        missingId: {
            id = R.id.app_version_text;
            TextView appVersionText = ViewBindings.findChildViewById(rootView, id);
            if (appVersionText == null) {
                break missingId;
            }

            id = R.id.splash_desc2;
            TextView splashDesc2 = ViewBindings.findChildViewById(rootView, id);
            if (splashDesc2 == null) {
                break missingId;
            }

            id = R.id.splash_logo;
            // The logo is looked up last, so an absent logo is reported only when both text views
            // are present.
            ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
            if (splashLogo == null) {
                break missingId;
            }

            // Unlike the LinearLayout-rooted layouts, this one requires a ConstraintLayout at the
            // top, or the cast throws ClassCastException.
            return new ActivitySplashBinding((ConstraintLayout) rootView, appVersionText,
                    splashDesc2, splashLogo);
        }
        // Example: with splash_desc2 absent, id is R.id.splash_desc2, and the exception text is
        // the fixed prefix joined to a name ending in :id/splash_desc2.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
