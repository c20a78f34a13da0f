package com.lanlerex.app.utils;

import android.app.Activity;

import com.luck.picture.lib.PictureSelector;

/**
 * Starts the image picker; the picked images come back to the activity's onActivityResult
 * under request code 188, read there with PictureSelector.obtainMultipleResult.
 */
public class PictureSelectorConfig {
    public static final int CHOOSE_REQUEST = 188;

    /**
     * Picks up to maxNum images.
     */
    public static void initMultiConfig(Activity activity, int maxNum) {
        PictureSelector.create(activity).openGallery(maxNum, CHOOSE_REQUEST);
    }
}
