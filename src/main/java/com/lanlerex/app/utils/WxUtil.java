/*
 * Sends a picture to WeChat through the SDK's SendMessageToWX request, either from a Bitmap
 * already in hand or from a URL that Glide loads first. Both routes end in send, which wraps the
 * bitmap as an image message, attaches a 150x150 JPEG thumbnail, tags the transaction, and picks
 * chat or Moments. send does nothing when the bitmap or CaiNiaoApplication.api is null.
 */
package com.lanlerex.app.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanlerex.app.CaiNiaoApplication;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import java.io.ByteArrayOutputStream;

/**
 * Shares pictures to WeChat through CaiNiaoApplication.api.
 */
public class WxUtil {
    /**
     * Thumbnail edge in pixels; createScaledBitmap stretches the picture to this square without
     * keeping its aspect ratio.
     */
    private static final int THUMB_SIZE = 150;

    /**
     * Shares the bitmap: scene 0 to a chat, 1 to Moments. tag prefixes the request's transaction.
     */
    public static void sharePicByBitMap(Bitmap bitmap, String tag, int scene, Activity activity) {
        // No description goes with a bitmap shared this way.
        send(bitmap, tag, scene, null);
    }

    /**
     * Loads the image at imageUrl, then shares it like sharePicByBitMap. The description goes with
     * the message and onto the clipboard, so it can be pasted as the post's text.
     */
    public static void sharePicByBitMap2(String imageUrl, final String tag, final int scene, Context context,
                                         final String description) {
        if (context == null || imageUrl == null) {
            return;
        }
        // The clipboard is filled right away, before the image has loaded.
        if (description != null) {
            ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            if (cm != null) {
                cm.setPrimaryClip(ClipData.newPlainText("Label", description));
            }
        }
        // Glide delivers the bitmap on the main thread once loading finishes; if loading fails,
        // nothing is sent.
        Glide.with(context).asBitmap().load(imageUrl).into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                send(resource, tag, scene, description);
            }
        });
    }

    private static void send(Bitmap bitmap, String tag, int scene, String description) {
        if (bitmap == null || CaiNiaoApplication.api == null) {
            return;
        }
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        if (description != null) {
            msg.description = description;
        }
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        msg.thumbData = toBytes(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Appending the current millis makes each transaction string distinct for calls at least a
        // millisecond apart: tag 'img' gives 'img' followed by the time.
        req.transaction = tag + System.currentTimeMillis();
        req.message = msg;
        // Any scene other than 1 goes to a chat.
        req.scene = scene == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        CaiNiaoApplication.api.sendReq(req);
    }

    private static byte[] toBytes(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // JPEG quality 80 applies to the thumbnail only; the full bitmap travels inside the
        // WXImageObject.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }
}
