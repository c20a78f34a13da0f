/*
 * One selectable option, holding only its text value.
 */
package com.lanlerex.app.bean;

import java.io.Serializable;

public class Selectbean implements Serializable {

    private String value;

    public String getValue() {
        return value;
    }
}
