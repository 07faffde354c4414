// Stand-in for MPAndroidChart's ColorTemplate (the library is not served): the named colour palettes
// the app cycles through for its slices and lines (the colours are this stand-in's own choice).
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public abstract class ColorTemplate {
    public static final int[] PASTEL_COLORS = {Color.rgb(174, 198, 232), Color.rgb(255, 187, 164),
            Color.rgb(178, 223, 174), Color.rgb(222, 190, 230), Color.rgb(250, 226, 160)};
    public static final int[] JOYFUL_COLORS = {Color.rgb(232, 79, 112), Color.rgb(255, 162, 40),
            Color.rgb(250, 220, 50), Color.rgb(90, 200, 120), Color.rgb(60, 160, 240)};
    public static final int[] LIBERTY_COLORS = {Color.rgb(200, 230, 225), Color.rgb(140, 200, 195),
            Color.rgb(100, 170, 175), Color.rgb(70, 130, 150), Color.rgb(45, 95, 120)};
    public static final int[] COLORFUL_COLORS = {Color.rgb(190, 40, 70), Color.rgb(245, 125, 20),
            Color.rgb(245, 200, 0), Color.rgb(110, 170, 50), Color.rgb(30, 110, 180)};
    public static final int[] VORDIPLOM_COLORS = {Color.rgb(190, 245, 150), Color.rgb(250, 250, 150),
            Color.rgb(250, 210, 150), Color.rgb(150, 215, 250), Color.rgb(250, 150, 160)};
    public static final int[] MATERIAL_COLORS = {Color.rgb(33, 150, 243), Color.rgb(76, 175, 80),
            Color.rgb(255, 152, 0), Color.rgb(233, 30, 99), Color.rgb(103, 58, 183)};
}
