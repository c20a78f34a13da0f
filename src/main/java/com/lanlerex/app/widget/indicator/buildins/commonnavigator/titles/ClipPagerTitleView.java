/*
 * Measures itself to its text plus padding and draws the text centred. Its one colour depends on
 * the selected flag, which the navigator sets through onSelected and onDeselected. The whole text
 * switches colour at once; scroll progress does not change it.
 */
package com.lanlerex.app.widget.indicator.buildins.commonnavigator.titles;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import com.lanlerex.app.widget.indicator.buildins.UIUtil;
import com.lanlerex.app.widget.indicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * A tab title: its text in the text colour, or in the clip colour while selected.
 */
public class ClipPagerTitleView extends View implements IPagerTitleView {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String text = "";
    private int textColor = Color.BLACK;
    private int clipColor = Color.RED;
    private boolean selected;

    public ClipPagerTitleView(Context context) {
        super(context);
        // Sized in scaled pixels, so the user's font size setting applies.
        paint.setTextSize(16 * context.getResources().getDisplayMetrics().scaledDensity);
        int padding = UIUtil.dip2px(context, 10);
        setPadding(padding, 0, padding, 0);
    }

    public void setText(String text) {
        this.text = text == null ? "" : text;
        // Width depends on the text, so a new text needs a new measure as well as a redraw.
        requestLayout();
        invalidate();
    }

    public String getText() {
        return text;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
        invalidate();
    }

    public void setClipColor(int clipColor) {
        this.clipColor = clipColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        // Text 90.3 px wide with 27 px padding on each side: 144.8 + 0.5 gives 145. resolveSize
        // lets an exact spec, such as a weighted adjust-mode slot, win over this size.
        int w = (int) (paint.measureText(text) + getPaddingLeft() + getPaddingRight() + 0.5f);
        int h = (int) (fm.descent - fm.ascent + getPaddingTop() + getPaddingBottom() + 0.5f);
        setMeasuredDimension(resolveSize(w, widthMeasureSpec), resolveSize(h, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics fm = paint.getFontMetrics();
        float x = (getWidth() - paint.measureText(text)) / 2;
        // ascent is negative: with ascent −40 and descent 10, y = height/2 + 15, which centres the
        // glyph box vertically.
        float y = getHeight() / 2f - (fm.ascent + fm.descent) / 2;
        paint.setColor(selected ? clipColor : textColor);
        canvas.drawText(text, x, y, paint);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // index and totalCount are not used.
        selected = true;
        invalidate();
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        selected = false;
        invalidate();
    }
}
