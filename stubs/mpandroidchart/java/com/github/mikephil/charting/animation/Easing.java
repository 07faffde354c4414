// Stand-in for MPAndroidChart's Easing (the library is not served): the easing curve the app hands to
// PieChart.animateY (this stand-in's charts draw their final state at once, so it is not applied).
package com.github.mikephil.charting.animation;

import android.animation.TimeInterpolator;

public class Easing {

    public interface EasingFunction extends TimeInterpolator {
    }

    public static final EasingFunction EaseInOutQuad = t -> t < .5f ? 2f * t * t : 1f - 2f * (1f - t) * (1f - t);
}
