/*
 * Plain holder for a name with a key and a value, all strings.
 */
package com.lanlerex.app.bean;

public class KeyValueBean {

    public String name;
    public String key;
    public String value;
}
