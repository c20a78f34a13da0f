package com.lanlerex.app.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlerex.app.bean.MessageCenterBean;

import java.util.List;

// TODO skeleton: filled by its issue
public class XtAdapter extends BaseQuickAdapter<MessageCenterBean.MessageCenterChildBean, BaseViewHolder> {

    public XtAdapter(Context context, int layoutResId, List<MessageCenterBean.MessageCenterChildBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageCenterBean.MessageCenterChildBean item) {
    }
}
