// Stand-in for the JAnalytics SDK's CountEvent: a named count event.
package cn.jiguang.analytics.android.api;

public class CountEvent {

    private final String eventId;

    public CountEvent(String eventId) {
        this.eventId = eventId;
    }
}
