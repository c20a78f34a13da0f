/*
 * RecyclerView adapter for message-centre articles. onCreateViewHolder inflates item_msg_com, and
 * MsgViewHolder looks up its four TextViews once per view. onBindViewHolder fills in date, read
 * count, title and description for each position. Tapping a row passes the article id and title to
 * NewsActivity.actionStart.
 */
package com.lanlerex.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlerex.app.R;
import com.lanlerex.app.activity.NewsActivity;
import com.lanlerex.app.bean.MessageCenterBean;

import java.util.List;

public class ComMsgAdapter extends RecyclerView.Adapter<ComMsgAdapter.MsgViewHolder> {

    private Context context;
    /**
     * Held by reference. getItemCount reads its size on every call, so callers that change the
     * list must notify the adapter.
     */
    private List<MessageCenterBean.MessageCenterChildBean> datas;

    public ComMsgAdapter(Context context, List<MessageCenterBean.MessageCenterChildBean> datas) {
        this.context = context;
        this.datas = datas;
    }

    @Override
    public ComMsgAdapter.MsgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself; parent only
        // supplies layout params.
        View v = LayoutInflater.from(context).inflate(R.layout.item_msg_com, parent, false);
        return new MsgViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MsgViewHolder holder, int position) {
        // Declared final so the click listener keeps this row's item, rather than looking it up by
        // position after the list has changed.
        final MessageCenterBean.MessageCenterChildBean item = datas.get(position);
        holder.tvDate.setText(item.getPubtime());
        // The click count is followed by the read label, e.g. 12 shows as "12已读".
        holder.tvReadCount.setText(item.getClicknum() + "已读");
        holder.tvTitle.setText(item.getTitle());
        holder.tvContent.setText(item.getDescription());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewsActivity.actionStart(context,item.getArticle_id(),item.getTitle());
            }
        });

    }

    @Override
    public int getItemCount() {
        return datas.size();
    }


    /**
     * Caches view lookups so binding does not call findViewById again.
     */
    class MsgViewHolder extends RecyclerView.ViewHolder {

        public TextView tvDate;
        public TextView tvTitle;
        public TextView tvContent;
        public TextView tvReadCount;

        public MsgViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvReadCount = itemView.findViewById(R.id.tv_readcount);
        }
    }

}
