/*
 * Binds SuCaiBean posts with author avatar, name, time, text, share count and a one-column grid of
 * images parsed from mob_img. Tapping an image opens TaskBigImgActivity with all paths and the
 * tapped index. Tapping the share count asks MainActivity to log in when no token is stored.
 * Otherwise it opens ShareUtilsActivity with full image URLs and the post text. mob_img is parsed
 * twice: raw for the grid and cleaned for sharing.
 */
package com.lanlerex.app.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlerex.app.MainActivity;
import com.lanlerex.app.R;
import com.lanlerex.app.activity.ShareUtilsActivity;
import com.lanlerex.app.activity.TaskBigImgActivity;
import com.lanlerex.app.bean.SuCaiBean;
import com.lanlerex.app.common.SPUtils;

import java.util.ArrayList;
import java.util.List;

public class SuCaiAdapter extends BaseQuickAdapter<SuCaiBean, BaseViewHolder> {

    public SuCaiAdapter(Context context, int layoutResId, List<SuCaiBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SuCaiBean item) {

        TextView content = helper.getView(R.id.txt_content);
        content.setText(item.getMob_text());
        // Hidden only for an exactly empty string, so a null text leaves the view visible.
        if ("".equals(item.getMob_text())) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
        }

        ImageView image = helper.getView(R.id.img_head);
        Glide.with(mContext).load(item.getAvatar()).into(image);
        helper.setText(R.id.txt_nickname, item.getNickname());
        helper.setText(R.id.txt_time, item.getPubtime());
        helper.setText(R.id.txt_share_num, item.getShare_num());

        // These views of the shared layout are always hidden in this list.
        helper.getView(R.id.txt_high_yj).setVisibility(View.GONE);
        helper.getView(R.id.ll_shequ).setVisibility(View.GONE);
        helper.getView(R.id.txt_coupon_amount).setVisibility(View.GONE);


        final GridView gridView = helper.getView(R.id.item_grid);
        // Treats mob_img as a bracketed, comma-separated list. Brackets are removed and the rest
        // is split, with any quotes kept, e.g. ["a.jpg","b.jpg"] gives "a.jpg" and "b.jpg" still
        // in quotes.
        String image_str = item.getMob_img().replace("[", "").replace("]", "");
        String[] image_arr = image_str.split(",");
        final List<String> list = new ArrayList<>();
        for (int i = 0; i < image_arr.length; i++) {
            list.add(image_arr[i]);
        }
        GridVIewAdapter gridVIewAdapter = new GridVIewAdapter(mContext, R.layout.shequ_item_grid, list, 1);
        gridView.setAdapter(gridVIewAdapter);
        gridView.setNumColumns(1);

        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Copied into an ArrayList because putStringArrayListExtra takes that type.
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
        // An empty mob_img was still split into one empty entry above, so the grid is hidden here
        // instead.
        if ("".equals(item.getMob_img())) {
            gridView.setVisibility(View.GONE);
        } else {
            gridView.setVisibility(View.VISIBLE);
        }
        helper.getView(R.id.txt_share_num).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No stored token means not logged in. The cast needs the adapter's context to be
                // a MainActivity, otherwise it throws.
                if (TextUtils.isEmpty(SPUtils.getStringData(mContext, "token", ""))) {
                    ((MainActivity) mContext).gotoLogin();//登录
                } else {

                    if (item == null) return;
                    Bundle bundle = new Bundle();
                    if (item != null) {
                        String image_str = item.getMob_img().replace("[", "").replace("]", "");
                        String[] image_arr = image_str.split(",");
                        ArrayList<String> urls = new ArrayList<>();
                        for (int i = 0; i < image_arr.length; i++) {
                            // Unlike the grid list, quotes and backslashes are stripped and each
                            // path gets the fixed base URL, so "a.jpg" becomes the base URL
                            // followed by a.jpg.
                            urls.add("https://api.shop.example/" + image_arr[i].replace("\"", "").replace("\\", ""));
                        }
                        bundle.putStringArrayList("urls", urls);
                    }
                    Intent intent = new Intent(mContext, ShareUtilsActivity.class);
                    // The URL list travels in a Bundle under the extra key "bitmap", with the list
                    // itself under "urls".
                    intent.putExtra("bitmap", bundle);
                    intent.putExtra("content", item.getMob_text());
                    mContext.startActivity(intent);
                }
            }
        });
    }
}
