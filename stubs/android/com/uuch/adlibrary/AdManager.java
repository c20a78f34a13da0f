// Stand-in for the uuch adlibrary's AdManager: a plain dialog showing the first ad's image.
package com.uuch.adlibrary;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.uuch.adlibrary.bean.AdInfo;

import java.util.List;

public class AdManager {

    public interface OnImageClickListener {
        void onImageClick(View view, AdInfo info);
    }

    private final Activity activity;
    /**
     * Only the first entry is ever shown, while the adlibrary's dialog pages through every entry
     * in a ViewPager.
     */
    private final List<AdInfo> adInfos;
    private OnImageClickListener onImageClickListener;
    private View.OnClickListener onCloseClickListener;
    private boolean overScreen;
    // Kept only: a single image is shown, so there are no pages to animate.
    private ViewPager.PageTransformer pageTransformer;
    private Dialog dialog;

    public AdManager(Activity activity, List<AdInfo> adInfos) {
        this.activity = activity;
        this.adInfos = adInfos;
    }

    public AdManager setOnImageClickListener(OnImageClickListener listener) {
        this.onImageClickListener = listener;
        return this;
    }

    public AdManager setOnCloseClickListener(View.OnClickListener listener) {
        this.onCloseClickListener = listener;
        return this;
    }

    public AdManager setOverScreen(boolean overScreen) {
        this.overScreen = overScreen;
        return this;
    }

    public AdManager setPageTransformer(ViewPager.PageTransformer transformer) {
        this.pageTransformer = transformer;
        return this;
    }

    /** Shows the first AdInfo's image with a close button below it; animType is not used. */
    public void showAdDialog(int animType) {
        if (activity == null || activity.isFinishing() || adInfos == null || adInfos.isEmpty()) {
            return;
        }
        final AdInfo info = adInfos.get(0);
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);

        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        content.setPadding(padding, padding, padding, padding);

        ImageView image = new ImageView(activity);
        image.setAdjustViewBounds(true);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onImageClickListener != null) {
                    onImageClickListener.onImageClick(v, info);
                }
            }
        });
        content.addView(image, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        TextView close = new TextView(activity);
        close.setText("关闭");
        close.setTextColor(Color.WHITE);
        close.setGravity(Gravity.CENTER);
        close.setPadding(padding, padding / 2, padding, padding / 2);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissAdDialog();
                if (onCloseClickListener != null) {
                    onCloseClickListener.onClick(v);
                }
            }
        });
        content.addView(close, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            if (overScreen) {
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
        Glide.with(activity).load(info.getActivityImg()).into(image);
        dialog.show();
    }

    public void dismissAdDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
