// Stand-in for the KdCharge (EV charging) SDK: the charging service cannot run here.
package com.kd.charge.entrance;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import java.util.HashMap;

public class KdCharge {

    private static final KdCharge INSTANCE = new KdCharge();

    public static KdCharge getInstance() {
        return INSTANCE;
    }

    /** Tells the user with a Toast that the service is not available here. */
    public void startService(HashMap<String, String> params) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Context context = currentApplication();
                if (context != null) {
                    Toast.makeText(context, "充电服务在此不可用", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    // The caller passes no Context, so the running application is looked up.
    private static Context currentApplication() {
        try {
            return (Context) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            return null;
        }
    }
}
