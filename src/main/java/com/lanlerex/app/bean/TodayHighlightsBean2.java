/*
 * A titled section of HaoDanBean goods: a heading plus the goods listed under it, with setters so
 * a section can be built in code.
 */
package com.lanlerex.app.bean;

import java.io.Serializable;
import java.util.List;

public class TodayHighlightsBean2 implements Serializable {

    private String title;
    private List<HaoDanBean> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<HaoDanBean> getList() {
        return list;
    }

    public void setList(List<HaoDanBean> list) {
        this.list = list;
    }
}
