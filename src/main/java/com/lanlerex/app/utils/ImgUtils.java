package com.lanlerex.app.utils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves images to the shared picture folder (external storage /tkysave) and lets the gallery
 * know about them.
 */
public class ImgUtils {
    private static final String DIR = "tkysave";

    /**
     * Saves the bitmap under a time-stamped name; true when it was written.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bitmap) {
        return !"".equals(saveImageToGallery2(context, bitmap));
    }

    /**
     * Saves the bitmap under a time-stamped name; the file's path, or "" when it was not written.
     */
    public static String saveImageToGallery2(Context context, Bitmap bitmap) {
        String fileName = System.currentTimeMillis() + ".jpg";
        if (saveImageToGallery2(context, bitmap, fileName)) {
            return new File(getDir(), fileName).getAbsolutePath();
        }
        return "";
    }

    /**
     * Saves the bitmap as external storage /tkysave/fileName; true when it was written.
     */
    public static boolean saveImageToGallery2(Context context, Bitmap bitmap, String fileName) {
        if (bitmap == null || fileName == null) {
            return false;
        }
        File dir = getDir();
        if (!dir.exists() && !dir.mkdirs()) {
            return false;
        }
        File file = new File(dir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            if (!bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos)) {
                return false;
            }
            fos.flush();
        } catch (IOException e) {
            return false;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException ignored) {
                }
            }
        }
        if (context != null) {
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        }
        return true;
    }

    private static File getDir() {
        return new File(Environment.getExternalStorageDirectory(), DIR);
    }
}
