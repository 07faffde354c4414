// Stand-in for CalendarPicker's ColorScheme (the library is not served): the colour the chosen
// range is shown in.
package com.github.gzuliyujiang.calendarpicker.core;

public class ColorScheme {
    private int daySelectBackgroundColor = 0xFF2196F3;

    public ColorScheme daySelectBackgroundColor(int color) {
        daySelectBackgroundColor = color;
        return this;
    }

    public int daySelectBackgroundColor() {
        return daySelectBackgroundColor;
    }
}
