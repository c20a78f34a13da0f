/*
 * Wraps PopupWindow so subclasses supply only a content view and a dismiss hook, with size, focus,
 * outside touch, animation and background dimming taken from a CustomPopuWindConfig. The
 * constructor runs init, which calls the subclass getView before the subclass constructor body
 * runs. show only dims the screen and leaves positioning to subclasses, while the dismiss listener
 * restores full alpha and then calls onDiss.
 */
package com.lanlerex.app.widget.pop;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.lanlerex.app.utils.DisplayUtils;

public abstract class BasePopupWindow extends PopupWindow {
	private CustomPopuWindConfig config;

	public BasePopupWindow(CustomPopuWindConfig config) {
		super(config.getContext());
		this.config = config;
		init();
	}

	/**
	 * 返回内容视图
	 */
	public abstract View getView(Context context);

	/**
	 * 覆盖该方法进行取消窗口之后的逻辑处理
	 */
	public abstract void onDiss();

	/**
	 * 初始化
	 */
	public void init() {
		setContentView(getView(config.getContext()));
		setWidth(config.getWith());
		setHeight(config.getHight());
		setFocusable(config.isFocusable());
		setOutsideTouchable(config.isOutsideTouchable());
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
		update();
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// An animation value of -1 or lower keeps the platform default style.
		if (config.getAnimation() > -1)
			setAnimationStyle(config.getAnimation());
		setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss() {
				if (!config.isTouMing())
					DisplayUtils.setBackgroundAlpha(1f,
							config.getContext());
				onDiss();
			}
		});
	}

	public void show(View view) {
		// 修改背景的透明度
		if (!config.isTouMing())
			DisplayUtils.setBackgroundAlpha(config.getBackgroundAlpha(),
					config.getContext());
	}
}
