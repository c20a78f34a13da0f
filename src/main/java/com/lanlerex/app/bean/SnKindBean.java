/*
 * Serializable id and name node whose list nests child SnKindBean nodes.
 */
package com.lanlerex.app.bean;

import java.io.Serializable;
import java.util.List;

public class SnKindBean implements Serializable {
    public String id;
    public List<SnKindBean> list;
    public String name;
}
