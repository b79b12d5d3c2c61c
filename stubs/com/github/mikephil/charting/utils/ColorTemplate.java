package com.github.mikephil.charting.utils;

/** Stand-in for MPAndroidChart's colour lists (see BarChart). */
public class ColorTemplate {

    /** Five light colours. */
    public static final int[] VORDIPLOM_COLORS = {
            0xFF64B5F6, 0xFF81C784, 0xFFFFD54F, 0xFFFF8A65, 0xFFBA68C8
    };
}
