package com.lanlerex.app.adapter;

import android.content.Context;

import com.lanlerex.app.bean.SetBean;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

// TODO skeleton: filled by its issue
public class HomeIconAdapter extends CommonAdapter<SetBean> {

    public HomeIconAdapter(Context context, int layoutId, List<SetBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder holder, SetBean item, int position) {
    }
}
