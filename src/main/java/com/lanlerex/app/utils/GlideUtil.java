/*
 * Static helpers that start Glide image loads, either into an ImageView or only into Glide's
 * cache. Each method builds its request options (disk cache strategy, priority, placeholder and
 * error drawables, a rounded-corner transform) and hands the load to Glide.with(context), so loads
 * are asynchronous and no state is shared between calls. Seven of the nine methods return early
 * when the target view is null; setGif and the cache-only overload do not check.
 */
package com.lanlerex.app.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanlerex.app.R;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import static com.bumptech.glide.request.RequestOptions.bitmapTransform;

public class GlideUtil {

    /**
     * 加载本地pic
     */
    public static void setGlideImage(Context context, int resID, ImageView targetView) {
        // With no view there is nothing to load into, so no request is started.
        if (targetView == null){
            return;
        }
        // The image comes from an app resource, so nothing is written to the disk cache; the
        // memory cache is still used.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        Glide.with(context).load(resID).apply(options).into(targetView);
    }

    /**
     * 加载图片地址
     */
    public static void setGlideImage(Context context, String imageUri, ImageView targetView) {
        if (targetView == null){
            return;
        }
        // RESOURCE stores the decoded result on disk rather than the raw download, and HIGH asks
        // Glide to schedule this load ahead of normal-priority requests.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .priority(Priority.HIGH);
        Glide.with(context).load(imageUri).apply(options).into(targetView);
    }

    public static void setGlideImage(Context context, String imageUri, ImageView targetView, int errorImage) {
        if (targetView == null)
            return;
        // The same drawable is shown while loading and again if the load fails.
        RequestOptions options = new RequestOptions()
                .placeholder(errorImage)
                .error(errorImage)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .priority(Priority.HIGH);
        Glide.with(context).load(imageUri).apply(options).into(targetView);
    }

    public static void setGlideImageMake(Context context, String imageUri, ImageView targetView) {
        if (targetView == null){
            return;
        }
        // The options match the two-argument-view String overload, so both methods behave the
        // same.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .priority(Priority.HIGH);
        Glide.with(context).load(imageUri).apply(options).into(targetView);
    }
    public static void setGlideImageMake(Context context, String imageUri) {
        // DATA stores the original fetched bytes on disk, so a later load of the same URI can be
        // decoded without fetching it again.
        RequestOptions options = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.DATA)
                .priority(Priority.HIGH);
        // Loads into an empty target so the image is only fetched and cached
        Glide.with(context).load(imageUri).apply(options).into(new SimpleTarget<Drawable>() {
            // The callback is empty, so the loaded drawable is discarded once ready.
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {

            }
        });
    }

    /**
     * 加载gif图片
     */
    public static void setGif(Context context, int resID, ImageView targetView) {
        // Skipping both caches means the GIF is decoded from the resource on every call.
        RequestOptions options = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE);
        // targetView is not checked, so a null view reaches Glide.
        Glide.with(context).asGif().load(resID).apply(options).into(targetView);
    }

    /**
     * 加载 图片地址 和圆角
     */
    public static void setGlideImageRoundedCornersMake(Context context, String imgUrl, ImageView view) {
        if (view == null){
            return;
        }
        // The corners are rounded with radius 10 and margin 0, and one fixed app image serves as
        // both placeholder and error image.
        Glide.with(context)
                .load(imgUrl)
                .placeholder(R.mipmap.bg_first_newuser_welfare)
                .error(R.mipmap.bg_first_newuser_welfare)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(bitmapTransform(new RoundedCornersTransformation(10, 0))).into(view);
    }

    public static void setGlideImageRoundedCornersMake(Context context, String imgUrl, ImageView view,int defaultImageId) {
        if (view == null){
            return;
        }
        // The placeholder comes from the caller, while failures still show the fixed app image.
        Glide.with(context)
                .load(imgUrl)
                .placeholder(defaultImageId)
                .error(R.mipmap.bg_first_newuser_welfare)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(bitmapTransform(new RoundedCornersTransformation(10, 0))).into(view);
    }

    public static void setGlideImageRoundedCornersErrorMake(Context context, String imgUrl, ImageView view,int defaultImageId) {
        if (view == null){
            return;
        }
        // This is the reverse of the overload above: the placeholder is the fixed app image and
        // the error image comes from the caller.
        Glide.with(context)
                .load(imgUrl)
                .placeholder(R.mipmap.bg_first_newuser_welfare)
                .error(defaultImageId)
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .apply(bitmapTransform(new RoundedCornersTransformation(10, 0))).into(view);
    }

}
