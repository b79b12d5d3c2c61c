package com.lcodecore.tkrefreshlayout.header.progresslayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for TwinklingRefreshLayout's progress header (see TwinklingRefreshLayout): a circle in
 * the first colour of its scheme.
 */
public class ProgressLayout extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int[] colors = new int[0];

    public ProgressLayout(Context context) {
        super(context);
    }

    public void setColorSchemeResources(int... colorResIds) {
        colors = new int[colorResIds.length];
        for (int i = 0; i < colorResIds.length; i++) {
            colors[i] = ContextCompat.getColor(getContext(), colorResIds[i]);
        }
        invalidate();
    }

    /**
     * Draws a still circle in the first colour, where the library's header spins an arc that
     * cycles through the colours.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        if (colors.length > 0) {
            paint.setColor(colors[0]);
            canvas.drawCircle(getWidth() / 2f, getHeight() / 2f,
                    Math.min(getWidth(), getHeight()) / 4f, paint);
        }
    }
}
