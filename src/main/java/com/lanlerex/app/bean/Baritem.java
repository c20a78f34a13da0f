/*
 * Plain id and name pair with public string fields and no behaviour.
 */
package com.lanlerex.app.bean;

public class Baritem {
	public String id;
	public String name;
}
