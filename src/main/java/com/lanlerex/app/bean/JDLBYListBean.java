/*
 * Wraps a list of GoodsRespBean results with the total count held as text.
 */
package com.lanlerex.app.bean;

import java.io.Serializable;
import java.util.List;

public class JDLBYListBean implements Serializable {

    public List<GoodsRespBean> list;
    public String totalCount;
}
