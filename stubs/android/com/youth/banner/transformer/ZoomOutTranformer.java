// Stand-in for youth banner 1.4's transformer.ZoomOutTranformer: pages shrink and fade as they leave.
package com.youth.banner.transformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class ZoomOutTranformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float scale = 1 + Math.abs(position) * -0.15f;
        if (position < -1 || position > 1) {
            scale = 0.85f;
        }
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setPivotX(page.getWidth() * 0.5f);
        page.setPivotY(page.getHeight() * 0.5f);
        page.setAlpha(position < -1 || position > 1 ? 0 : Math.max(0.5f, 1 - Math.abs(position) * 0.5f));
    }
}
