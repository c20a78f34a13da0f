package com.lanlerex.app.adapter;

import android.content.Context;

import com.lanlerex.app.bean.HaoDanBean;
import com.zhy.adapter.abslistview.CommonAdapter;
import com.zhy.adapter.abslistview.ViewHolder;

import java.util.List;

// TODO skeleton: filled by its issue
public class TodayHighlightsChildAdapter extends CommonAdapter<HaoDanBean> {

    public TodayHighlightsChildAdapter(Context context, int layoutId, List<HaoDanBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(ViewHolder viewHolder, HaoDanBean item, int position) {
    }
}
