/*
 * Holds popup settings that only its Builder can set, through the private constructor and direct
 * field writes. Each setter changes the one config the Builder made and returns the Builder for
 * chaining; build hands out that same object.
 */
package com.lanlerex.app.widget.pop;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Settings of a BasePopupWindow, made with its Builder.
 */
public class CustomPopuWindConfig {
    private Context context;
    /**
     * Defaults to full width, with the height wrapped to the content.
     */
    private int with = ViewGroup.LayoutParams.MATCH_PARENT;
    private int hight = ViewGroup.LayoutParams.WRAP_CONTENT;
    private boolean focusable;
    private boolean outsideTouchable;
    /**
     * -1 stands for no animation style.
     */
    private int animation = -1;
    /**
     * No Builder setter touches this or backgroundAlpha, so they keep false and 0.5.
     */
    private boolean touMing;
    private float backgroundAlpha = 0.5f;

    private CustomPopuWindConfig() {
    }

    public Context getContext() {
        return context;
    }

    public int getWith() {
        return with;
    }

    public int getHight() {
        return hight;
    }

    public boolean isFocusable() {
        return focusable;
    }

    public boolean isOutsideTouchable() {
        return outsideTouchable;
    }

    /**
     * The animation style, or -1 for none.
     */
    public int getAnimation() {
        return animation;
    }

    /**
     * true: the window behind is not dimmed.
     */
    public boolean isTouMing() {
        return touMing;
    }

    /**
     * Alpha of the window behind while the popup shows.
     */
    public float getBackgroundAlpha() {
        return backgroundAlpha;
    }

    public static class Builder {
        /**
         * The Builder makes this once, so setter calls after build still change the config already
         * returned.
         */
        private final CustomPopuWindConfig config = new CustomPopuWindConfig();

        public Builder(Context context) {
            config.context = context;
        }

        public Builder setOutSideTouchable(boolean outsideTouchable) {
            config.outsideTouchable = outsideTouchable;
            return this;
        }

        public Builder setFocusable(boolean focusable) {
            config.focusable = focusable;
            return this;
        }

        public Builder setAnimation(int animation) {
            config.animation = animation;
            return this;
        }

        public Builder setWith(int with) {
            config.with = with;
            return this;
        }

        /**
         * Stores the height despite the setter's name.
         */
        public Builder setHigh(int hight) {
            config.hight = hight;
            return this;
        }

        public CustomPopuWindConfig build() {
            return config;
        }
    }
}
