// Stand-in for the MPAndroidChart chart library, which no registry here serves: a set of colours
// that tell slices apart.
package com.github.mikephil.charting.utils;

import android.graphics.Color;

public class ColorTemplate {

    public static final int[] COLORFUL_COLORS = {
            Color.rgb(230, 80, 60), Color.rgb(40, 130, 210), Color.rgb(250, 190, 40),
            Color.rgb(60, 170, 90), Color.rgb(150, 90, 190)
    };
}
