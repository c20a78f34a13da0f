/*
 * Makes an ImageSpan sit centred on the middle of the text. getSize reports the drawable's width
 * and, when the image is taller than the font, stretches the line metrics evenly around the text's
 * centre. draw translates the drawable so its centre meets that same point.
 */
package com.lanlerex.app.utils;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * An image span centred vertically on the text line (the platform label before a title).
 */
public class VerticalImageSpan extends ImageSpan {

    public VerticalImageSpan(Drawable drawable) {
        super(drawable);
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // The drawable's bounds must already be set; their right edge is the span's width.
        Rect rect = getDrawable().getBounds();
        if (fm != null) {
            Paint.FontMetricsInt pfm = paint.getFontMetricsInt();
            fm.ascent = pfm.ascent;
            fm.descent = pfm.descent;
            fm.top = pfm.top;
            fm.bottom = pfm.bottom;
            // Example: ascent -30 and descent 10 give a font height of 40 and a centre of -10. A
            // 60px image then sets ascent and top to -40, and descent and bottom to 20.
            int fontHeight = pfm.descent - pfm.ascent;
            int drHeight = rect.bottom - rect.top;
            if (drHeight > fontHeight) {
                // A taller image makes the line tall enough to hold it around the text's centre.
                int centre = pfm.ascent + fontHeight / 2;
                fm.ascent = fm.top = centre - drHeight / 2;
                fm.descent = fm.bottom = centre + drHeight - drHeight / 2;
            }
        }
        return rect.right;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom,
                     Paint paint) {
        Drawable drawable = getDrawable();
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // y is the baseline; adding half of descent plus ascent (a negative number) moves up to
        // the text's middle. Subtracting half of bounds.bottom, which is half the height when
        // bounds start at 0, centres the image there.
        int centre = y + (fm.descent + fm.ascent) / 2;
        canvas.save();
        canvas.translate(x, centre - drawable.getBounds().bottom / 2);
        drawable.draw(canvas);
        canvas.restore();
    }
}
