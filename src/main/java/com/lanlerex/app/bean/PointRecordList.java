/*
 * Puts point records in display order. groupList buckets records by the month taken from
 * create_time and flattens the buckets. It then sorts every record newest first by parsed
 * create_time and marks the first record of each month run as a header. The returned beans are the
 * same objects passed in, with is_header and header written in place. PointRecordGroup wraps
 * either a header title or one record as a SectionEntity.
 */
package com.lanlerex.app.bean;

import android.util.Log;

import com.chad.library.adapter.base.entity.SectionEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PointRecordList {

    private List<PointRecordBean> list;

    public List<PointRecordBean> getList() {
        return list;
    }

    public void setList(List<PointRecordBean> list) {
        this.list = list;
    }

    public static class PointRecordBean {

        private String id;
        private String user_id;
        private int point;
        private int all_point;
        private String create_time;
        private String action;
        private String action_zh;
        private String action_symbol;
        /**
         * Public and set only by groupList; on a bean that never passes through it, is_header
         * stays false and header stays null.
         */
        public boolean is_header;
        public String header;


        /**
         * Takes the characters at indexes 5 and 6 of create_time, which in the yyyy-MM-dd HH:mm:ss
         * form parsed below are the two month digits, so a month part of 04 yields 04月. A null or
         * shorter create_time throws.
         */
        public String getMonth() {
            return create_time.substring(5,7)+"月";
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUser_id() {
            return user_id;
        }

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public int getPoint() {
            return point;
        }

        public void setPoint(int point) {
            this.point = point;
        }

        public int getAll_point() {
            return all_point;
        }

        public void setAll_point(int all_point) {
            this.all_point = all_point;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getAction_zh() {
            return action_zh;
        }

        public void setAction_zh(String action_zh) {
            this.action_zh = action_zh;
        }

        public String getAction_symbol() {
            return action_symbol;
        }

        public void setAction_symbol(String action_symbol) {
            this.action_symbol = action_symbol;
        }
    }

    /**
     * Precondition: list is non-null and every create_time has at least 7 characters, because
     * getMonth runs on each bean. An empty list yields an empty result.
     */
    public static List<PointRecordBean> groupList(List<PointRecordBean> list){
        // The map only buckets beans by month. HashMap key order is unspecified, and the sort
        // below reorders the whole list anyway.
        Map<String, List<PointRecordBean>> map = new HashMap<>();
        for (PointRecordBean bean : list) {
            String month = bean.getMonth();
            List<PointRecordBean> items = map.get(month);
            if (items == null) {
                items = new ArrayList<>();
                items.add(bean);
                map.put(month,items);
            }else{
                items.add(bean);
            }
        }
        // Flattening copies references, so mData holds each input bean exactly once.
        List<PointRecordBean> mData = new ArrayList<>();
        for (String month : map.keySet()) {
            for(int i=0;i<map.get(month).size();i++) {
                PointRecordBean pointRecordBean = map.get(month).get(i);
                mData.add(pointRecordBean);
            }
        }
        // newest first
        Collections.sort(mData, new Comparator<PointRecordBean>() {
            @Override
            public int compare(PointRecordBean o1, PointRecordBean o2) {
                // A new formatter is built for every comparison. If either time fails to parse,
                // the stack trace is printed and 0 is returned, so the pair counts as equal.
                // Because Collections.sort is stable, such pairs keep their flattened order.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                try {
                    Date d1 = simpleDateFormat.parse(o1.getCreate_time());
                    Date d2 = simpleDateFormat.parse(o2.getCreate_time());
                    // The arguments are swapped, so a later o1 gives a negative result and sorts
                    // ahead of o2.
                    return d2.compareTo(d1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                return 0;
            }
        });
        // This must run after the sort, because each bean is compared with its predecessor. For
        // sorted months 05月, 05月, 04月 the flags come out true, false, true and the headers 05月,
        // "", 04月.
        for (int i = 0; i < mData.size(); i++) {
            PointRecordBean pointRecordBean = mData.get(i);
            // Only the newest bean of each month, the first of its month after the sort, is
            // flagged as a header and carries the month text. Every other bean gets "".
            pointRecordBean.is_header = i == 0 || !pointRecordBean.getMonth().equals(mData.get(i - 1).getMonth());
            pointRecordBean.header = pointRecordBean.is_header ? pointRecordBean.getMonth() : "";
        }
        Log.i("PointRecord", mData.toString());
        return mData;
    }

    /**
     * Section-list entry built either as a header carrying its title or as a row wrapping one
     * PointRecordBean. Both constructors pass their arguments straight to SectionEntity.
     */
    public static class PointRecordGroup extends SectionEntity<PointRecordBean>{

        public PointRecordGroup(boolean isHeader, String header) {
            super(isHeader, header);
        }

        public PointRecordGroup(PointRecordBean pointRecordBean) {
            super(pointRecordBean);
        }
    }
}
