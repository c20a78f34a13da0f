/*
 * Serializable holder whose only field is a list of the same type, so instances can nest.
 */
package com.lanlerex.app.adapter;

import java.io.Serializable;
import java.util.List;

class MallBanner implements Serializable {
     public List<MallBanner> list;
}
