/*
 * Process-wide singleton that keeps at most one broadcast receiver per action name, over
 * LocalBroadcastManager. getInstance creates it on first use. destroy takes an action's receiver
 * out of the map and unregisters it from the same LocalBroadcastManager, which is found through
 * the stored context.
 */
package com.lanlerex.app.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.support.v4.content.LocalBroadcastManager;

import com.lanlerex.app.CaiNiaoApplication;

import java.util.HashMap;
import java.util.Map;

/**
 * In-process broadcasts, one receiver per action, over LocalBroadcastManager.
 */
public class BroadcastManager {
    private static BroadcastManager instance;
    /**
     * The application context, so the singleton never holds an activity. If the first caller
     * passes null, the app's own context is used.
     */
    private final Context context;
    /**
     * Keyed by action; a HashMap with no locking of its own.
     */
    private final Map<String, BroadcastReceiver> receivers = new HashMap<>();

    private BroadcastManager(Context context) {
        this.context = context != null ? context.getApplicationContext() : CaiNiaoApplication.getAppContext();
    }

    /**
     * synchronized so two threads cannot each build an instance. The context given on later calls
     * is ignored.
     */
    public static synchronized BroadcastManager getInstance(Context context) {
        if (instance == null) {
            instance = new BroadcastManager(context);
        }
        return instance;
    }

    /**
     * Unregisters the receiver of the action, if any.
     */
    public void destroy(String action) {
        // remove returns null for an action that has no receiver, which makes the call a no-op.
        BroadcastReceiver receiver = receivers.remove(action);
        if (receiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }
    }
}
