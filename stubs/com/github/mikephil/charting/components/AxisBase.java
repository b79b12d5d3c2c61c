package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** Stand-in for MPAndroidChart's axis (see BarChart): its labels come from its formatter. */
public class AxisBase extends ComponentBase {

    private ValueFormatter valueFormatter = new ValueFormatter() {
    };
    private boolean drawGridLines = true;

    public ValueFormatter getValueFormatter() {
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter valueFormatter) {
        this.valueFormatter = valueFormatter;
    }

    /**
     * Only stored here; no grid lines are drawn, unlike MPAndroidChart.
     */
    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }
}
