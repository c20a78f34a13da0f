/*
 * Groups a host, a Tenant_Id and a token as plain public strings.
 */
package com.lanlerex.app.bean;

public class CZJYComBean {
    public String host;
    public String Tenant_Id;
    public String token;
}
