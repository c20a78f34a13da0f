/*
 * Draws the ImageView's content clipped to a rounded rectangle the size of the whole view. The
 * corner radius is a fixed 6dp, converted to pixels once at construction.
 */
package com.lanlerex.app.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView with rounded corners.
 */
public class RoundImageView2 extends ImageView {
    private final Path path = new Path();
    private final RectF rect = new RectF();
    private float radius;

    public RoundImageView2(Context context) {
        this(context, null);
    }

    public RoundImageView2(Context context, AttributeSet attrs) {
        super(context, attrs);
        radius = 6 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The path and rect are reused and rebuilt on each draw, so a size change is followed
        // without allocating. save and restore keep the clip from affecting later drawing on the
        // canvas.
        path.reset();
        rect.set(0, 0, getWidth(), getHeight());
        path.addRoundRect(rect, radius, radius, Path.Direction.CW);
        canvas.save();
        canvas.clipPath(path);
        super.onDraw(canvas);
        canvas.restore();
    }
}
