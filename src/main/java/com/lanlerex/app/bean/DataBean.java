package com.lanlerex.app.bean;

import java.io.Serializable;

/**
 * No caller reads a field of it; LoginActivity only writes it back to JSON.
 */
public class DataBean implements Serializable {
}
