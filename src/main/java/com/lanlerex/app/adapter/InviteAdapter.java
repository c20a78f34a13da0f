/*
 * Shows invite posters that each carry the same QR code for the invite link, and can draw a
 * separate share image for one poster. The url given to the constructor feeds both the QR code in
 * every row and the share image. qrCode turns text into a black-and-white QR_SIZE-square bitmap
 * pixel by pixel, and convert and getBitmap each call it, encoding afresh every time.
 */
package com.lanlerex.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.lanlerex.app.R;
import com.lanlerex.app.bean.BannerBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Collections;
import java.util.List;

/**
 * 邀请海报：海报图加邀请链接的二维码
 */
public class InviteAdapter extends CommonAdapter<BannerBean> {

    /**
     * Side length in pixels of every QR bitmap; the share image is sized from it.
     */
    private static final int QR_SIZE = 240;
    private String url;

    public InviteAdapter(Context context, String url, List<BannerBean> datas) {
        super(context, R.layout.item_invite, datas);
        this.url = url;
    }

    @Override
    protected void convert(ViewHolder holder, BannerBean item, int position) {
        // The poster path is relative to a fixed base; the QR code on the next line is rebuilt
        // from url on each bind.
        Glide.with(mContext).load("https://api.shopapp.example/" + item.getImg()).into((ImageView) holder.getView(R.id.iv_poster));
        ((ImageView) holder.getView(R.id.iv_qr)).setImageBitmap(qrCode(url));
    }

    /**
     * 生成要分享的海报：标题 + 二维码；没有该海报时为 null
     */
    public Bitmap getBitmap(int position) {
        // An index outside the list gives null instead of throwing.
        if (position < 0 || position >= mDatas.size()) {
            return null;
        }
        // Width and height follow from QR_SIZE: 480 by 720 pixels.
        Bitmap poster = Bitmap.createBitmap(QR_SIZE * 2, QR_SIZE * 3, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(poster);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint();
        paint.setTextSize(36);
        // The title is drawn on one line at (40, 80) in 36-pixel text, with no wrapping.
        canvas.drawText(mDatas.get(position).getTitle(), 40, 80, paint);
        // The QR code sits at x = 240 / 2 = 120 and y = 720 − 240 − 40 = 440, which centres it
        // across the 480-pixel width and leaves a 40-pixel bottom margin.
        canvas.drawBitmap(qrCode(url), QR_SIZE / 2, QR_SIZE * 3 - QR_SIZE - 40, null);
        return poster;
    }

    /**
     * The QR code of text (UTF-8), QR_SIZE square; the goods details screens' share posters use it too.
     */
    public static Bitmap qrCode(String url) {
        Bitmap bitmap = Bitmap.createBitmap(QR_SIZE, QR_SIZE, Bitmap.Config.ARGB_8888);
        try {
            // The UTF-8 hint lets non-ASCII text encode; the matrix is read back with the same
            // QR_SIZE bounds as the bitmap.
            BitMatrix matrix = new QRCodeWriter().encode(url, BarcodeFormat.QR_CODE, QR_SIZE, QR_SIZE, Collections.singletonMap(EncodeHintType.CHARACTER_SET, "UTF-8"));
            for (int x = 0; x < QR_SIZE; x++) {
                for (int y = 0; y < QR_SIZE; y++) {
                    // One setPixel per module pixel, 240 × 240 = 57,600 calls.
                    bitmap.setPixel(x, y, matrix.get(x, y) ? Color.BLACK : Color.WHITE);
                }
            }
        } catch (WriterException e) {
            // If encoding fails, the bitmap is still returned, fully transparent, since no pixel
            // was set.
            e.printStackTrace();
        }
        return bitmap;
    }
}
