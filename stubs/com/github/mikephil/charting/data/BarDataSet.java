package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

import java.util.List;

/** Stand-in for MPAndroidChart's bar data set (see BarChart): entries whose colours repeat. */
public class BarDataSet implements IBarDataSet {

    private final List<BarEntry> entries;
    private final String label;
    private int[] colors = {0xFF2F80ED};
    private boolean drawValues = true;

    public BarDataSet(List<BarEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColors(int... colors) {
        this.colors = colors;
    }

    /**
     * Only stored: no values are drawn above the bars, whereas MPAndroidChart draws them by
     * default.
     */
    public void setDrawValues(boolean enabled) {
        drawValues = enabled;
    }

    @Override
    public int getEntryCount() {
        return entries.size();
    }

    @Override
    public BarEntry getEntryForIndex(int index) {
        return entries.get(index);
    }

    @Override
    public int getColor(int index) {
        return colors[index % colors.length];
    }
}
