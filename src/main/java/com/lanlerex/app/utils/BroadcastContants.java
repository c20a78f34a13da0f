package com.lanlerex.app.utils;

/**
 * Actions of the app's in-process broadcasts.
 */
public class BroadcastContants {
    /** The user's information changed: screens showing it reload. */
    public static final String sendUserMessage = "com.lanlerex.app.sendUserMessage";
}
