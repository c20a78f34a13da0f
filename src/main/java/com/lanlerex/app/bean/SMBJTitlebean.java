/*
 * Serializable set of public string fields for one goods record, including name, price, code,
 * trademark, spec and maker details. imgList holds several image strings.
 */
package com.lanlerex.app.bean;

import java.io.Serializable;
import java.util.List;

public class SMBJTitlebean implements Serializable {
    public String goodsName;
    public String ycg;
    public String note;
    public List<String> imgList;
    public String code;
    public String remark;
    public String price;
    public String img;
    public String ret_code;
    public String trademark;
    public String spec;

    public String sptmImg;

    public String manuAddress;
    public String manuName;
}
