/*
 * Draws a translucent white rounded track across the padded area, then an opaque fill whose width
 * is the padded width times progress/100. setProgress stores the value and requests a redraw.
 */
package com.lanlerex.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A horizontal bar filled to progress out of 100 (the user's experience on the "me" tab).
 */
public class TimeAxisProgressBarView extends View {
    private static final int MAX = 100;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private int progress;

    public TimeAxisProgressBarView(Context context) {
        super(context);
    }

    public TimeAxisProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgress(int progress) {
        // Out-of-range values are clamped: -5 becomes 0, 150 becomes 100.
        this.progress = Math.max(0, Math.min(MAX, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        // A corner radius of half the height makes both ends round.
        float r = h / 2;
        paint.setColor(0x33FFFFFF);
        rect.set(left, top, left + width, top + h);
        canvas.drawRoundRect(rect, r, r, paint);
        paint.setColor(0xFFFFD25F);
        // width is a float, so nothing is truncated: width 300 at progress 40 fills 120 px from
        // left; at 0 the fill is empty.
        rect.set(left, top, left + width * progress / MAX, top + h);
        canvas.drawRoundRect(rect, r, r, paint);
    }
}
