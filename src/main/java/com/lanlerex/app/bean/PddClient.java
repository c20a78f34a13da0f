package com.lanlerex.app.bean;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

/**
 * Signing is the open-platform MD5 scheme: secret + every key and value in ascending key order
 * + secret, MD5, upper-case hex. For example {b=2, a=1} with secret "s" signs "sa1b2s".
 */
public class PddClient {

    public static String data_type = "JSON";
    public static String version = "V1";
    public static String client_id = "";
    /**
     * Secret behind getSign1. The back end checking that sign must use the same value.
     */
    private static String client_secret = "";

    /**
     * Signs with the built-in client secret.
     */
    public static String getSign1(Map<String, String> params) {
        return getSign3(params, client_secret);
    }

    /**
     * Signs with the given secret (the Taobao TOP md5 sign uses this same scheme).
     */
    public static String getSign3(Map<String, String> params, String secret) {
        if (secret == null) {
            secret = "";
        }
        StringBuilder sb = new StringBuilder(secret);
        for (Map.Entry<String, String> e : new TreeMap<>(params).entrySet()) {
            // A null value is left out, key included.
            if (e.getKey() != null && e.getValue() != null) {
                sb.append(e.getKey()).append(e.getValue());
            }
        }
        sb.append(secret);
        return md5(sb.toString());
    }

    private static String md5(String s) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02X", b & 0xff));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
