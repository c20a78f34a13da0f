/*
 * Labels hourly flash-sale slots, given as strings like "10:00", by comparing their start hour
 * with the current hour. A slot is over once two hours have passed since its start, upcoming while
 * its hour is later than now, and running otherwise. The position field keeps the adapter position
 * of the last running slot bound, and callers read it through getPosition.
 */
package com.lanlerex.app.adapter;

import android.content.Context;
import android.widget.TextView;

import com.lanlerex.app.R;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.Calendar;
import java.util.List;

public class TimesQgAdapter extends CommonAdapter<String> {
    /**
     * Starts at 0. It is not reset when no running slot is bound, so it keeps its earlier value.
     */
    private int position = 0;

    public TimesQgAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    protected void convert(final com.zhy.adapter.recyclerview.base.ViewHolder holder, String slot, int position) {
        holder.setText(R.id.txt_time, slot);
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        String start_str = slot.split(":")[0];
        // Strips the zero of hours like "08" to get 8. "00" is left whole so it does not turn into
        // an empty string.
        int start = Integer.valueOf((start_str.startsWith("0") && !start_str.startsWith("00")) ? start_str.replace("0", "") : start_str);
        TextView txt_status = holder.getView(R.id.txt_status);
        TextView txt_time = holder.getView(R.id.txt_time);
        // At hour 14, slot 12 is over (12 <= 12), slot 13 is running and slot 15 is upcoming, so
        // each slot runs for its own hour and the next.
        if ((hour - 2) >= start) {
            holder.setText(R.id.txt_status, "已开抢");
            txt_status.setTextColor(mContext.getResources().getColor(R.color.light1_gray));
            txt_time.setTextColor(mContext.getResources().getColor(R.color.light1_gray));
        } else if (start > hour) {
            holder.setText(R.id.txt_status, "即将开抢");
            txt_status.setTextColor(mContext.getResources().getColor(R.color.light1_gray));
            txt_time.setTextColor(mContext.getResources().getColor(R.color.light1_gray));
        } else {
            holder.setText(R.id.txt_status, "正在开抢");
            txt_status.setTextColor(mContext.getResources().getColor(R.color.white));
            txt_time.setTextColor(mContext.getResources().getColor(R.color.white));
            // Writes the field, not the parameter of the same name.
            this.position = position;
        }
    }
}
