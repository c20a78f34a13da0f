package com.lanlerex.app.activity;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.lanlerex.app.common.T;
import com.lanlerex.app.utils.WxUtil;

import java.io.File;
import java.util.ArrayList;

/**
 * Share helpers of the goods screens: a saved picture's media-store Uri, the clipboard, and the
 * share targets of the details screens' share panel.
 */
public class NewShareActivity {

    /**
     * The content Uri of a saved picture, inserting it into the media store when it is not there yet.
     */
    public static Uri getImageContentUri(Context context, File file) {
        String path = file.getAbsolutePath();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media._ID}, MediaStore.Images.Media.DATA + "=? ", new String[]{path}, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    return Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + cursor.getInt(0));
                }
            } finally {
                cursor.close();
            }
        }
        if (!file.exists()) {
            return Uri.fromFile(file);
        }
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DATA, path);
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        return uri == null ? Uri.fromFile(file) : uri;
    }

    public static void copy(Context context, String text, String toast) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("Label", text));
        T.showShort(context, toast);
    }

    /**
     * type 0 WeChat friends, 1 Moments (through the WeChat SDK), 2 QQ, 3 QZone (through ShareUtilsActivity).
     * Stops with a hint when the target app is not installed.
     */
    public static void share(Activity activity, int type, ArrayList<String> urls, String content) {
        String pkg = type < 2 ? "com.tencent.mm" : type == 2 ? "com.tencent.mobileqq" : "com.qzone";
        if (activity.getPackageManager().getLaunchIntentForPackage(pkg) == null) {
            T.showShort(activity, type < 2 ? "请安装微信客户端" : type == 2 ? "请安装QQ客户端" : "请安装QQ空间客户端");
            return;
        }
        if (type < 2) {
            WxUtil.sharePicByBitMap2(urls.isEmpty() ? null : urls.get(0), "goods", type, activity, content);
            return;
        }
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("urls", urls);
        activity.startActivity(new Intent(activity, ShareUtilsActivity.class).putExtra("bitmap", bundle).putExtra("content", content));
    }
}
