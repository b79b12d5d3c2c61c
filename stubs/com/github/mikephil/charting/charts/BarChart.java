/*
 * Draws only the bars and the x labels. The legend, description, left axis, grid lines and the
 * values above the bars, which MPAndroidChart draws by default, never appear, and the x labels
 * show even when the x axis is disabled, where MPAndroidChart hides them.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.ComponentBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Stand-in for MPAndroidChart's bar chart (not served by the registry), with the members that the
 * app calls: it draws one bar for each entry of its data sets, in their colours, scaled to the
 * largest value, and under each whole x the label that the x axis's formatter gives. The setters
 * that only tune the real chart's look keep their value.
 */
public class BarChart extends View {

    /** Share of its slot that a bar fills. */
    private static final float BAR_WIDTH = 0.85f;

    private final ComponentBase description = new ComponentBase();
    private final ComponentBase legend = new ComponentBase();
    private final XAxis xAxis = new XAxis();
    private final AxisBase axisLeft = new AxisBase();
    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BarData data;
    private int maxVisibleValueCount;
    private boolean pinchZoom;
    private boolean scaleEnabled;
    private boolean drawBarShadow;
    private boolean drawGridBackground;
    private boolean fitBars;
    private int animationMillisY;

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        labelPaint.setColor(Color.DKGRAY);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(12 * getResources().getDisplayMetrics().scaledDensity);
    }

    public ComponentBase getDescription() {
        return description;
    }

    public ComponentBase getLegend() {
        return legend;
    }

    public XAxis getXAxis() {
        return xAxis;
    }

    public AxisBase getAxisLeft() {
        return axisLeft;
    }

    public BarData getData() {
        return data;
    }

    public void setData(BarData data) {
        this.data = data;
        invalidate();
    }

    public void setMaxVisibleValueCount(int count) {
        maxVisibleValueCount = count;
    }

    public void setPinchZoom(boolean enabled) {
        pinchZoom = enabled;
    }

    public void setScaleEnabled(boolean enabled) {
        scaleEnabled = enabled;
    }

    public void setDrawBarShadow(boolean enabled) {
        drawBarShadow = enabled;
    }

    public void setDrawGridBackground(boolean enabled) {
        drawGridBackground = enabled;
    }

    public void setFitBars(boolean enabled) {
        fitBars = enabled;
    }

    /**
     * Only keeps the duration: the bars appear at full height at once, whereas MPAndroidChart
     * grows them from zero over that time.
     */
    public void animateY(int durationMillis) {
        animationMillisY = durationMillis;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        float minX = Float.MAX_VALUE;
        float maxX = -Float.MAX_VALUE;
        float maxY = 0;
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                minX = Math.min(minX, entry.getX());
                maxX = Math.max(maxX, entry.getX());
                maxY = Math.max(maxY, entry.getY());
            }
        }
        if (minX > maxX) {
            return;
        }
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float labelHeight = labelPaint.getTextSize() * 2;
        float bottom = getHeight() - getPaddingBottom() - labelHeight;
        // Each whole x has a slot of its own, the bar in its middle.
        float slot = (getWidth() - left - getPaddingRight()) / (maxX - minX + 1);
        for (IBarDataSet set : data.getDataSets()) {
            for (int i = 0; i < set.getEntryCount(); i++) {
                BarEntry entry = set.getEntryForIndex(i);
                float center = left + (entry.getX() - minX + 0.5f) * slot;
                float height = maxY == 0 ? 0 : (bottom - top) * entry.getY() / maxY;
                barPaint.setColor(set.getColor(i));
                canvas.drawRect(center - slot * BAR_WIDTH / 2, bottom - height,
                        center + slot * BAR_WIDTH / 2, bottom, barPaint);
            }
        }
        for (float x = (float) Math.ceil(minX); x <= maxX; x++) {
            canvas.drawText(xAxis.getValueFormatter().getAxisLabel(x, xAxis),
                    left + (x - minX + 0.5f) * slot, bottom + labelHeight * 0.75f, labelPaint);
        }
    }
}
