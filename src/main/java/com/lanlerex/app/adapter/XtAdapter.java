/*
 * Lists articles with their title, description and publish time. Tapping a row hands the article
 * id and title to NewsActivity.actionStart, which starts the article screen.
 */
package com.lanlerex.app.adapter;

import android.content.Context;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.lanlerex.app.R;
import com.lanlerex.app.activity.NewsActivity;
import com.lanlerex.app.bean.MessageCenterBean;

import java.util.List;

/**
 * 商学院文章：标题、摘要和时间，点击打开文章
 */
public class XtAdapter extends BaseQuickAdapter<MessageCenterBean.MessageCenterChildBean, BaseViewHolder> {

    public XtAdapter(Context context, int layoutResId, List<MessageCenterBean.MessageCenterChildBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final MessageCenterBean.MessageCenterChildBean item) {
        helper.setText(R.id.txt_title, item.getTitle());
        helper.setText(R.id.txt_desc, item.getDescription());
        helper.setText(R.id.txt_time, item.getPubtime());
        // Set on every bind and replacing the earlier listener, so a reused row opens the article
        // it currently shows.
        helper.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsActivity.actionStart(mContext, item.getArticle_id(), item.getTitle());
            }
        });
    }
}
