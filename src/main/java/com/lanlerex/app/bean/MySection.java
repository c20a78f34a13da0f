/*
 * Extends the adapter library's SectionEntity so a list can mix header rows and content rows, with
 * an extra object slot on headers.
 */
package com.lanlerex.app.bean;

import com.chad.library.adapter.base.entity.SectionEntity;

public class MySection extends SectionEntity<Object> {
    //自定义类，实现分组标题时来获取当前所在大类
    private Object object;

    /**
     * Header built from text alone; object stays null.
     */
    public MySection(boolean isHeader, String header) {
        super(isHeader, header);
    }

    /**
     * Passes the fixed text "header" to the parent, so headers made this way all share that text
     * and carry their real data in object.
     */
    public MySection(boolean isHeader, Object object) {
        super(isHeader, "header");
        this.object = object;
    }

    /**
     * Content row; the data goes to the parent and object stays null.
     */
    public MySection(Object data) {
        super(data);
    }

    public Object getObject() {
        return object;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
