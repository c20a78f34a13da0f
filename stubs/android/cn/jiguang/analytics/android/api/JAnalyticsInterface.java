// Stand-in for the JAnalytics SDK's JAnalyticsInterface: there is no analytics service here; events are dropped.
package cn.jiguang.analytics.android.api;

import android.content.Context;

public class JAnalyticsInterface {

    public static void onEvent(Context context, CountEvent event) {
    }
}
