package com.lanlerex.app.adapter;

import android.content.Context;
import android.graphics.Bitmap;

import com.lanlerex.app.bean.BannerBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

// TODO skeleton: filled by its issue
public class InviteAdapter extends CommonAdapter<BannerBean> {

    public InviteAdapter(Context context, String url, List<BannerBean> datas) {
        super(context, 0, datas);
    }

    @Override
    protected void convert(ViewHolder holder, BannerBean item, int position) {
    }

    public Bitmap getBitmap(int position) {
        return null;
    }
}
