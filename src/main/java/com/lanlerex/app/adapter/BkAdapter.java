/*
 * Binds each goods row to a feed card: name, images, prices, a computed reward, relative post
 * time, and buttons for copying, sharing and saving images. Copy and share go through the network.
 * The share-count button calls whetherBindingTbRid, which on a "Y" binding calls
 * getGoodsMsgRequest, which calls getTkl, which calls share(). The copy buttons call getTkl
 * directly, and it puts text on the clipboard. Each request captures currentItem when it is sent
 * and writes it back on success, so a row bound in between does not change which goods the next
 * step uses. Login-gated actions cast mContext to MainActivity.
 */
package com.lanlerex.app.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.reflect.TypeToken;
import com.lljjcoder.style.citylist.Toast.ToastUtils;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.TextHttpResponseHandler;
import com.lanlerex.app.MainActivity;
import com.lanlerex.app.R;
import com.lanlerex.app.activity.BindTaoBao;
import com.lanlerex.app.activity.PromotionDetailsActivity;
import com.lanlerex.app.activity.ShareUtilsActivity;
import com.lanlerex.app.activity.TaskBigImgActivity;
import com.lanlerex.app.bean.BkBean;
import com.lanlerex.app.bean.PromotionDetailsBean;
import com.lanlerex.app.bean.Response;
import com.lanlerex.app.common.SPUtils;
import com.lanlerex.app.https.HttpUtils;
import com.lanlerex.app.https.onOKJsonHttpResponseHandler;
import com.lanlerex.app.utils.BitmapUtils;
import com.lanlerex.app.utils.ImgUtils;
import com.lanlerex.app.utils.RelativeDateFormat;
import com.lanlerex.app.utils.StringUtils;

import cz.msebera.android.httpclient.Header;

import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Binds BkBean.BKItem rows. The shared fields currentItem, spTkl and data hold per-click state,
 * and the network helpers read them. Every click handler therefore stores its own row in
 * currentItem before calling them, and each reply puts back the row its request was sent for.
 */
public class BkAdapter extends BaseQuickAdapter<BkBean.BKItem, BaseViewHolder> {

    /**
     * Two-decimal pattern, for example 3.5 formats as "3.50".
     */
    DecimalFormat df = new DecimalFormat("0.00");
    /**
     * Parses create_time values in year-month-day hour:minute:second form; convert shows the raw
     * string when parsing fails.
     */
    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    /**
     * Row the next network step works on. convert overwrites it on every bind, so each handler
     * reassigns it just before starting a request.
     */
    public BkBean.BKItem currentItem = null;
    /**
     * Detail response from the latest successful getGoodsMsgRequest; null until one arrives.
     */
    PromotionDetailsBean data = null;
    /**
     * Image URLs appended by each successful detail response.
     */
    List<String> images = new ArrayList<>();
    /**
     * Command string from the latest getTkl success. share() and the clipboard text embed it with
     * the currency sign removed.
     */
    String spTkl = "";
    /**
     * goods_id of the last row whose full name-plus-command text was copied.
     */
    String goodId = "";

    public BkAdapter(int layoutResId, List<BkBean.BKItem> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BkBean.BKItem item) {
        // Scrolling rebinds other rows and moves this field, which is why the click handlers below
        // set it again.
        currentItem = item;
        helper.setText(R.id.txt_content, item.goods_name);
        Glide.with(mContext).load(R.drawable.ic_launcher).into((ImageView) helper.getView(R.id.img_head));
        Glide.with(mContext).load(R.drawable.ic_launcher).into((ImageView) helper.getView(R.id.good_img));
        // Glide replaces the launcher-icon request above with this one on the same ImageView, so
        // the icon only shows until sola_image loads.
        Glide.with(mContext).load(item.sola_image).into((ImageView) helper.getView(R.id.good_img));
        helper.setText(R.id.good_txt, item.title);
        // couponmoney must be non-null, because the line after the if calls toString on it.
        if(!"".equals(item.couponmoney)){
            helper.getView(R.id.good_item).setVisibility(View.VISIBLE);
        }
        // Only a trailing ".00" is dropped. "5.00" shows as "¥5", while "5.50" stays "¥5.50".
        helper.setText(R.id.tx3, "¥" + (item.couponmoney.toString().replace(".00", "")));
        helper.setText(R.id.good_price, "¥" + item.itemendprice);
        helper.setText(R.id.tx4, "已分享" + item.volume);
        helper.setText(R.id.txt_nickname, "好物社");
        try {
            // A parseable time is shown as relative text; on ParseException the catch shows
            // create_time unchanged.
            helper.setText(R.id.txt_time, RelativeDateFormat.format(format.parse(item.create_time)));
        } catch (ParseException e) {
            e.printStackTrace();
            helper.setText(R.id.txt_time, item.create_time);
        }
        helper.setText(R.id.txt_share_num, item.volume);
        // Highest reward: price after coupon x user rate x commission rate; without a usable coupon the full price is used
        try {
            // Example: price 100, coupon 20, the default rate 50, commission 10 gives 80 × 0.5 ×
            // 10 / 100 = 4.0. That formats as "4.00" and displays "¥4". The catch runs when
            // Double.valueOf rejects commission_rate.
            helper.setText(R.id.txt_high_yj, "最高奖:" + "¥" + String.format("%.2f",
                    ((StringUtils.doStringToDouble(item.zk_final_price) - StringUtils.doStringToDouble(item.coupon_amount))
                            * (SPUtils.getIntData(mContext, "rate", 50) / 100f) * Double.valueOf(item.commission_rate) / 100)).replace(".00", ""));
        }catch (NumberFormatException numberFormatException){
            helper.setText(R.id.txt_high_yj, "最高奖:" + "¥" + String.format("%.2f",
                    (StringUtils.doStringToDouble(item.zk_final_price) * (SPUtils.getIntData(mContext, "rate", 50) / 100f) * StringUtils.doStringToDouble(item.commission_rate) / 100)).replace(".00", ""));
        }
        // The coupon-amount text is hidden for every row.
        helper.getView(R.id.txt_coupon_amount).setVisibility(View.GONE);
        helper.setText(R.id.txt_desc, item.description);
        GridView gridView = helper.getView(R.id.item_grid);
        // Image URLs shared by the thumbnail grid and the full-screen viewer opened from it.
        final List<String> list = new ArrayList<>();

        helper.getView(R.id.ll_shequ).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        // Copies the goods name plus the command. getTkl(false, false) takes the clipboard branch
        // that includes the name.
        helper.getView(R.id.txt_copy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SPUtils.getStringData(mContext, "token", ""))) {
                    ((MainActivity) mContext).gotoLogin();
                } else {
                    currentItem = item;
                    getTkl(false, false);
                }
            }
        });

        // Uses small_images when present; otherwise the single pict_url, which may itself be null.
        if (item.small_images != null) {
            list.addAll(item.small_images);
        } else {
            list.add(item.pict_url);
        }
        // Grid width is two thirds of the screen, for example 1080 px gives 720 px.
        gridView.setLayoutParams(new LinearLayout.LayoutParams(BitmapUtils.getScreenWith(mContext) * 2 / 3, ViewGroup.LayoutParams.WRAP_CONTENT));
        // At most four thumbnails are shown. The viewer receives the full list, so a tapped
        // position 0–3 still points at the same image.
        gridView.setAdapter(new GridVIewAdapter(mContext, R.layout.shequ_item_grid, list.size() > 4 ? list.subList(0, 4) : list, 0));
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ArrayList<String> paths = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    paths.add(list.get(i));
                }
                Intent intent = new Intent(mContext, TaskBigImgActivity.class);
                intent.putStringArrayListExtra("paths", paths);
                intent.putExtra("title", "图片");
                intent.putExtra("position", position);
                mContext.startActivity(intent);
            }
        });
        // Tapping the card opens the detail screen, passing goods_id under the key num_iid.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("num_iid", item.goods_id);
                Intent intent = new Intent(mContext, PromotionDetailsActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        // Start of the share flow, which first checks the account binding on the server.
        helper.getView(R.id.txt_share_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("sharenum", item.toString());
                if (TextUtils.isEmpty(SPUtils.getStringData(mContext, "token", ""))) {
                    ((MainActivity) mContext).gotoLogin();
                } else {
                    currentItem = item;
                    whetherBindingTbRid(item.goods_id);
                }
            }
        });

        helper.getView(R.id.tool_box).setVisibility(View.VISIBLE);
        // Copies only the goods name, without a network call.
        helper.getView(R.id.lv_wa).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SPUtils.getStringData(mContext, "token", ""))) {
                    ((MainActivity) mContext).gotoLogin();
                } else {
                    currentItem = item;
                    ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData mClipData = ClipData.newPlainText("Label", currentItem.goods_name);
                    cm.setPrimaryClip(mClipData);
                    ToastUtils.showShortToast(mContext, "文案已复制");
                }
            }
        });

        // Copies only the command text, via getTkl(false, true).
        helper.getView(R.id.lv_kl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(SPUtils.getStringData(mContext, "token", ""))) {
                    ((MainActivity) mContext).gotoLogin();
                } else {
                    currentItem = item;
                    getTkl(false, true);
                }
            }
        });
        // No login check here. Each URL is fetched as a bitmap and saved to the gallery when it
        // arrives. The loads finish asynchronously, after the toast below has already shown.
        helper.getView(R.id.lv_sc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                currentItem = item;
                List<String> urls = new ArrayList<String>();
                if (currentItem.small_images != null) {
                    urls.addAll(currentItem.small_images);
                } else {
                    urls.add(currentItem.pict_url);
                }
                final List<Bitmap> list = new ArrayList<>();
                for (int i = 0; i < urls.size(); i++) {
                    Glide.with(mContext).asBitmap().load(urls.get(i)).into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                            list.add(resource);
                            ImgUtils.saveImageToGallery(mContext, resource);
                        }
                    });
                }
                ToastUtils.showShortToast(mContext, "素材已保存至相册");

            }
        });
        // Returning true consumes the long press, so no further long-click handling runs on the
        // text.
        helper.getView(R.id.txt_content).setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    /**
     * Posts with no parameters. A data.is_binding value of "Y" continues to
     * getGoodsMsgRequest(true, id), which ends in share(). Any other value opens the BindTaoBao
     * screen. Failures do nothing, and malformed JSON is only printed.
     */
    private void whetherBindingTbRid(final String id) {
        // Captures the row at send time; onSuccess restores it before continuing.
        final BkBean.BKItem item = currentItem;
        RequestParams params = new RequestParams();
        HttpUtils.postUpload("https://api.shop.example//app.php?c=User&a=whetherBindingTbRid", params, new TextHttpResponseHandler() {
            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                currentItem = item;
                try {
                    JSONObject object = new JSONObject(responseString);
                    JSONObject obj = object.getJSONObject("data");
                    // optString returns "" for a missing field, so a missing field opens the
                    // binding screen. A missing "data" object throws in getJSONObject and lands in
                    // the catch.
                    if ("Y".equals(obj.optString("is_binding"))) {
                        getGoodsMsgRequest(true, id);
                    } else {
                        mContext.startActivity(new Intent(mContext, BindTaoBao.class));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
            }
        });
    }

    /**
     * Needs spTkl set by getTkl first. Sends the row's image URLs and a text made of the goods
     * name, a separator and the command.
     */
    private void share() {
        if (currentItem == null) {
            return;
        }
        Bundle bundle = new Bundle();
        if (currentItem != null) {
            ArrayList<String> urls = new ArrayList<String>();
            if (currentItem.small_images != null) {
                urls.addAll(currentItem.small_images);
            } else {
                urls.add(currentItem.pict_url);
            }
            bundle.putStringArrayList("urls", urls);
        }
        Intent intent = new Intent(mContext, ShareUtilsActivity.class);//创建Intent
        // The URL list travels as a nested Bundle under the key "bitmap", holding the list "urls".
        intent.putExtra("bitmap", bundle);
        intent.putExtra("content", currentItem.goods_name + "\n-----------------------\n复制这条信息(" + spTkl.replace("¥", "") + ")\n打开【手机Tao宝】即可查看");
        mContext.startActivity(intent);//启动
    }

    /**
     * On success appends the goods images to images, then requests the command. getTkl reads
     * currentItem.goods_id, not numIid.
     */
    private void getGoodsMsgRequest(final Boolean isShare, final String numIid) {
        // Same capture-and-restore as in the other requests, so getTkl later reads this row's
        // goods_id.
        final BkBean.BKItem item = currentItem;
        RequestParams params = new RequestParams();
        params.put("num_iid", numIid);
        HttpUtils.post("https://api.shop.example//app.php?c=Tbk&a=getGoodsMsg", params, new onOKJsonHttpResponseHandler<PromotionDetailsBean>(new TypeToken<Response<PromotionDetailsBean>>() {
        }) {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.d("taokeyunfail7", "" + responseString);
                ToastUtils.showShortToast(mContext, responseString);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onSuccess(int statusCode, Response<PromotionDetailsBean> response) {
                currentItem = item;
                if (response.isSuccess()) {
                    data = response.getData();
                    if (data != null) {

                        // The small_images field is typed Object, so both a list and a single
                        // string are accepted; any other type adds nothing.
                        PromotionDetailsBean.SmallImagesBean small_images = data.getSmall_images();
                        if (small_images != null) {
                            Object smallImage = small_images.getSmall_images();
                            if (smallImage != null) {
                                if (smallImage instanceof List) {
                                    images.addAll((List<String>) smallImage);
                                } else if (smallImage instanceof String) {
                                    images.add((String) smallImage);
                                }
                            }
                        } else {
                            images.add(data.getPict_url());
                        }
                        // Reached only when data is non-null. A successful response without data
                        // stops silently.
                        getTkl(isShare, false);
                    }
                } else {
                    Log.d("taokeyunfail8", response.getMsg());
                    ToastUtils.showShortToast(mContext, response.getMsg());
                }

            }
        });
    }

    /**
     * isShare chooses share() over the clipboard. onlyTky chooses command-only text over name plus
     * command. The request sends currentItem.goods_id.
     */
    private void getTkl(final Boolean isShare, final Boolean onlyTky) {
        final BkBean.BKItem item = currentItem;
        RequestParams params = new RequestParams();
        params.put("num_iid", currentItem.goods_id);
        HttpUtils.post("https://api.shop.example//app.php?c=Tbk&a=getTkl", params, new TextHttpResponseHandler() {
            @Override
            public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                Log.d("taokeyunfail9", "" + responseString);
                ToastUtils.showShortToast(mContext, responseString);
            }

            @Override
            public void onStart() {
                super.onStart();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(int statusCode, Header[] headers, String responseString) {
                currentItem = item;
                try {
                    JSONObject object = new JSONObject(responseString);
                    // optInt yields 0 when "code" is absent, so such a reply takes the success
                    // branch. A missing "data" there throws in getJSONObject and is only printed.
                    int code = object.optInt("code");
                    String msg = object.optString("msg");
                    if (code == 0) {
                        JSONObject obj = object.getJSONObject("data");
                        // getString throws when tbk_pwd is missing, so nothing is copied or shared
                        // in that case.
                        spTkl = obj.getString("tbk_pwd");
                        if (isShare) {
                            share();
                        } else {
                            ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                            ClipData mClipData = null;
                            if (onlyTky) {
                                // Both currency-sign forms are stripped before the command is
                                // wrapped in the copy-this-message text.
                                mClipData = ClipData.newPlainText("Label", "-----------------------\n复制这条信息(" + spTkl.replace("¥", "").replace("￥", "") + ")\n打开【手机Tao宝】即可查看");
                                cm.setPrimaryClip(mClipData);
                                ToastUtils.showShortToast(mContext, "淘口令已复制");
                            } else {
                                mClipData = ClipData.newPlainText("Label", currentItem.goods_name + "\n-----------------------\n复制这条信息(" + spTkl.replace("¥", "").replace("￥", "") + ")\n打开【手机Tao宝】即可查看");
                                Log.d("taokeyunfail9", currentItem.description);
                                cm.setPrimaryClip(mClipData);
                                ToastUtils.showShortToast(mContext, "复制成功");
                                // Only the full-text copy records goodId; the command-only copy
                                // leaves it unchanged.
                                goodId = currentItem.goods_id;
                            }
                        }
                    } else {
                        ToastUtils.showShortToast(mContext, "非淘宝客商品");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }
}
