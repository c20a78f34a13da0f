/*
 * Stores the title rectangles from onPositionDataProvide and the page and fraction from
 * onPageScrolled. Each draw interpolates a bar between the current title and the next by that
 * fraction. Colours cycle through the given list by page and fall back to white.
 */
package com.lanlerex.app.widget.indicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;

import com.lanlerex.app.widget.indicator.buildins.UIUtil;
import com.lanlerex.app.widget.indicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A short rounded line at the bottom, under the selected title, sliding with the pager.
 * MODE_MATCH_EDGE spans the whole title; MODE_EXACTLY is a fixed width centred on it.
 */
public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_MATCH_EDGE = 0;
    /**
     * Any mode value other than MODE_EXACTLY draws as match-edge.
     */
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF lineRect = new RectF();
    private final float lineHeight;
    /**
     * Used only in MODE_EXACTLY; like lineHeight, it is converted from dp to pixels once at
     * construction.
     */
    private final float lineWidth;
    private int mode = MODE_MATCH_EDGE;
    private List<Integer> colors = new ArrayList<>();
    private List<Rect> positions = new ArrayList<>();
    private int position;
    private float offset;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 20);
    }

    public void setMode(int mode) {
        this.mode = mode;
        invalidate();
    }

    public void setColors(Integer... colors) {
        // An empty argument list leaves the bar white.
        this.colors = Arrays.asList(colors);
        invalidate();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        this.position = position;
        this.offset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        // A selection made while the pager is still between pages is ignored; the following
        // onPageScrolled calls carry the bar there.
        if (offset == 0f) {
            this.position = position;
            invalidate();
        }
    }

    @Override
    public void onPositionDataProvide(List<Rect> positions) {
        this.positions = positions;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (positions.isEmpty()) {
            return;
        }
        // Clamped so a page beyond the known titles uses the last one; on the last title next
        // equals cur, so the bar stays put.
        int cur = Math.max(0, Math.min(positions.size() - 1, position));
        int next = Math.min(positions.size() - 1, cur + 1);
        Rect a = positions.get(cur);
        Rect b = positions.get(next);
        float left;
        float right;
        if (mode == MODE_EXACTLY) {
            // Centres 50 and 180, bar 60 px, offset 0.5: left = 50 − 30 + 65 = 85, right = 145.
            left = a.centerX() - lineWidth / 2 + (b.centerX() - a.centerX()) * offset;
            right = left + lineWidth;
        } else {
            // Match-edge with offset 0.5, title a spanning 0–100 and b spanning 100–260: the bar
            // spans 50–180.
            left = a.left + (b.left - a.left) * offset;
            right = a.right + (b.right - a.right) * offset;
        }
        // With three colours, page 4 picks index 1.
        paint.setColor(colors.isEmpty() ? Color.WHITE : colors.get(cur % colors.size()));
        // The bar sits on the bottom edge, lineHeight tall, with fully rounded ends.
        lineRect.set(left, getHeight() - lineHeight, right, getHeight());
        canvas.drawRoundRect(lineRect, lineHeight / 2, lineHeight / 2, paint);
    }
}
