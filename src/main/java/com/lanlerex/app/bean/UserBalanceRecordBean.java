/*
 * An empty serializable type with no fields, so parsing into it keeps nothing.
 */
package com.lanlerex.app.bean;

import java.io.Serializable;

public class UserBalanceRecordBean implements Serializable {
}
